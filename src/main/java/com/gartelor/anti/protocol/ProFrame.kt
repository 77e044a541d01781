/*
 * Models one framed message of a byte protocol and decodes its data field into typed results.
 * parse rejects a raw buffer unless it starts with 0x7e, its size equals the length byte at index
 * 5, and it passes checkCRC16; it then copies out the four address and type bytes and the data
 * between the six-byte header and the two trailing bytes. getFrameType maps the instruction and
 * secondary type pair to a TYPE_ constant. Each parseX method checks that constant and the data
 * size before reading fixed offsets, and throws Throwable on a mismatch.
 */
package com.gartelor.anti.protocol

import android.util.Log
import com.gartelor.anti.expansion.bitToBoolean
import com.gartelor.anti.expansion.checkCRC16
import com.gartelor.anti.expansion.reverseSummation
import com.gartelor.anti.expansion.toRInt

/**
 * totalLength counts the whole frame, so for frames built by parse data.size is always totalLength
 * minus 8; the default of 8 fits an empty data field.
 */
data class ProFrame(
    var sourceAddress  :  Int   = 0, //源地址
    var destinationAddress   : Int   = 0xff,   //目标地址
    var instructionType      : Int   = 0x32 , //指令类型
    var secondaryType     : Int   = 0x31, //次要类型
    var totalLength    : Int   = 8, //总长度，包括CRC位
    var data        : ByteArray//数据位-数据域
) {


    companion object {
        /**
         * 解析字节流返回ProFrame对象
         * @param byteArray 字节流
         * @return ProFrame对象
         */
        fun parse(byteArray: ByteArray): ProFrame? {
            // Eight bytes is the smallest frame accepted: six header bytes plus two trailing
            // bytes, which leaves an empty data field.
            if (byteArray.size < 8) return null
            if (byteArray[0] != 0x7e.toByte()) return null
            // The length byte is masked to 0..255, so a frame is at most 255 bytes, and the array
            // must match it exactly, with no extra trailing bytes.
            val len = byteArray[5].toInt() and 0xff
            if (byteArray.size != len) return null
            // A failed check only logs and returns null, like the other rejections, so callers
            // just see no frame.
            if (!byteArray.checkCRC16()) {
                Log.v("frame_parser","CRC16校验失败")
                return null
            }
            // Header bytes are masked to 0..255; the data field drops the first six and the last
            // two bytes, e.g. len 12 gives data from bytes 6..9, size 4.
            return ProFrame(
                byteArray[1].toInt() and 0xff,
                byteArray[2].toInt() and 0xff,
                byteArray[3].toInt() and 0xff,
                byteArray[4].toInt() and 0xff,
                len,
                byteArray.copyOfRange(6, len - 2)
            )
        }

        /**
         * Values returned by getFrameType; TYPE_UNKNOWN covers every instruction and secondary
         * pair not listed there.
         */
        const val TYPE_SETTING_INFO  = 0 //设置信息
        const val TYPE_STATE_INFO    = 1 //状态信息
        const val TYPE_ALARM_INFO    = 2 //报警信息
        const val TYPE_RECORD_COUNT  = 3 //记录数量
        const val TYPE_RECORD_INFO   = 4 //记录信息
        const val TYPE_SLEEP_BLT     = 5 //休眠蓝牙
        const val TYPE_RENAME        = 6 //重命名
        const val TYPE_CLOCK         = 7 //时钟
        const val TYPE_UNKNOWN       = -1 //未知
    }

    /**
     * Overridden because a data class compares ByteArray by reference; here data is compared by
     * content, so two frames parsed from identical bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProFrame
        if (sourceAddress != other.sourceAddress) return false
        if (destinationAddress != other.destinationAddress) return false
        if (instructionType != other.instructionType) return false
        if (secondaryType != other.secondaryType) return false
        if (totalLength != other.totalLength) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    /**
     * Kept consistent with equals by hashing data by content rather than by identity.
     */
    override fun hashCode(): Int {
        var result = sourceAddress
        result = 31 * result + destinationAddress
        result = 31 * result + instructionType
        result = 31 * result + secondaryType
        result = 31 * result + totalLength
        result = 31 * result + data.contentHashCode()
        return result
    }

    /**
     * 通过指令类型和次要类型判断是哪条数据帧
     * 如果指令类型不符合，返回-1
     * @return 帧类型
     */
    fun getFrameType(): Int {
        // Only these eight exact pairs are recognized, e.g. instruction 0x33 with secondary 0x31
        // is a record count, while 0x33 with 0x30 is record info.
        return when {
            instructionType == 0x31 && secondaryType == 0x31 -> TYPE_SETTING_INFO //设置信息
            instructionType == 0x32 && secondaryType == 0x31 -> TYPE_STATE_INFO //状态信息
            instructionType == 0x60 && secondaryType == 0x30 -> TYPE_ALARM_INFO //报警信息
            instructionType == 0x33 && secondaryType == 0x31 -> TYPE_RECORD_COUNT  //记录数量
            instructionType == 0x33 && secondaryType == 0x30 -> TYPE_RECORD_INFO //记录信息
            instructionType == 0x44 && secondaryType == 0x30 -> TYPE_SLEEP_BLT //休眠蓝牙
            instructionType == 0x46 && secondaryType == 0x30 -> TYPE_RENAME //重命名
            instructionType == 0x41 && secondaryType == 0x30 -> TYPE_CLOCK //时钟
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_SETTING_INFO 是返回设置信息
     */
    @Throws(Throwable::class)
    fun parseSetting(): BatteryInfo {
        // The highest index read is 75, so 76 data bytes are required and extra bytes are ignored;
        // multi-byte fields use inclusive index pairs, since each next field starts one past the
        // previous pair's end, e.g. 6 to 9 spans four bytes.
        if (getFrameType() != TYPE_SETTING_INFO || data.size < 76) {
            throw  Throwable("协议类型错误！")
        }
        // Arguments are positional, so their order must match the BatteryInfo constructor exactly.
        return BatteryInfo(
            data[0].toRInt(),
            data[1].toRInt(),
            data[2].toRInt(),
            data[3].toRInt(),
            data[4].toRInt(),
            data[5].toRInt(),
            data.reverseSummation(6 to 9),
            data[10].toRInt(),
            data[11].toRInt(),
            data[12].toRInt(),
            data.reverseSummation(13 to 14),
            data[15].toRInt(),
            data.reverseSummation(16 to 17),
            data.reverseSummation(18 to 19),
            data.reverseSummation(20 to 21),
            data.reverseSummation(22 to 23),
            data.reverseSummation(24 to 25),
            data.reverseSummation(26 to 27),
            data.reverseSummation(28 to 29),
            data.reverseSummation(30 to 31),
            data.reverseSummation(32 to 33),
            data.reverseSummation(34 to 35),
            data.reverseSummation(36 to 37),
            data.reverseSummation(38 to 39),
            data.reverseSummation(40 to 41),
            data.reverseSummation(42 to 43),
            data.reverseSummation(44 to 45),
            data.reverseSummation(46 to 47),
            data.reverseSummation(48 to 49),
            data.reverseSummation(50 to 51),
            data.reverseSummation(52 to 53),
            data.reverseSummation(54 to 55),
            data.reverseSummation(56 to 57),
            data.reverseSummation(58 to 59),
            data.reverseSummation(60 to 61),
            data.reverseSummation(62 to 63),
            data[64].toRInt(),
            data[65].toRInt(),
            data[66].toRInt(),
            data[67].toRInt(),
            data[68].toRInt(),
            data[69].toRInt(),
            data[70].toRInt(),
            data[71].toRInt(),
            data[72].toRInt(),
            data[73].toRInt(),
            data[74].toRInt(),
            data[75].toRInt()
        )
    }

    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_STATE_INFO 是返回状态信息
     */
    @Throws(Throwable::class)
    fun parseState(): BatteryState {
        // 31 bytes cover the fixed fields up to the cell count at index 30; the full length is
        // checked once that count is known.
        if (getFrameType() != TYPE_STATE_INFO || data.size < 31) {
            throw  Throwable("解析数据类型出错")
        }
        // i holds the last index read, and every ++i advances it before reading, so cell data
        // starts at 31.
        var i = 30
        val cellCount = data[i].toRInt()
        // Each cell takes three bytes and four bytes follow the cells, so n cells need 35 + 3n
        // bytes; e.g. 2 cells use 31..36 and the tail 37..40, which needs 41 bytes.
        if (cellCount < 0 || data.size < 35 + cellCount * 3) {
            throw  Throwable("解析数据类型出错")
        }
        val cells = arrayOfNulls<BatteryState.Cell>(cellCount)
        // 每个电芯占3字节：2字节数值 + 1字节等级
        for (c in 0 until cellCount) {
            // Kotlin evaluates the pair left to right, so the value comes from i+1 to i+2 and the
            // level from i+3; for the first cell these are 31, 32 and 33.
            val value = data.reverseSummation(++i to ++i)
            val level = data[++i].toRInt()
            cells[c] = BatteryState.Cell(value, level)
        }
        // Fixed fields come from indices 0..29; after the loop i is 30 + 3n, and the last four
        // arguments read i+1 to i+4 in argument order.
        return BatteryState(
            data[0].toRInt(),
            data[1].toRInt(),
            data[2].toRInt(),
            data[3].toRInt(),
            data[4].toRInt(),
            data.reverseSummation(5 to 6),
            BatteryState.Alarm.CREATOR.parse(data.copyOfRange(7, 9)),
            data.reverseSummation(9 to 10),
            data.reverseSummation(11 to 14),
            data.reverseSummation(15 to 18),
            data.reverseSummation(19 to 22),
            data.reverseSummation(23 to 24),
            data.reverseSummation(25 to 26),
            data[27].toRInt(),
            data.reverseSummation(28 to 29),
            cellCount,
            cells.filterNotNull(),
            data[++i].toRInt(),
            data[++i].toRInt(),
            data[++i].toRInt(),
            data[++i].toRInt()
        )
    }

    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_ALARM_INFO 是返回报警信息
     */
    @Throws(Throwable::class)
    fun  parseAlarm(): BatteryAlarm {
        // Each of the two bytes gives eight flags, bit 0 through bit 7 in order, so the
        // constructor receives 16 booleans; bytes past index 1 are ignored.
        if (getFrameType() != TYPE_ALARM_INFO || data.size < 2) {
            throw Throwable("帧类型错误!")
        }
        return BatteryAlarm(
            data[0].bitToBoolean(0),
            data[0].bitToBoolean(1),
            data[0].bitToBoolean(2),
            data[0].bitToBoolean(3),
            data[0].bitToBoolean(4),
            data[0].bitToBoolean(5),
            data[0].bitToBoolean(6), //温感检测2
            data[0].bitToBoolean(7),
            data[1].bitToBoolean(0),//电芯pack欠压
            data[1].bitToBoolean(1),// 预差异
            data[1].bitToBoolean(2),  //过放低压
            data[1].bitToBoolean(3),//pack温度传感
            data[1].bitToBoolean(4),  //mos温度传感
            data[1].bitToBoolean(5),
            data[1].bitToBoolean(6),//充电检测
            data[1].bitToBoolean(7)
        )
    }


    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_RECORD_COUNT 是返回历史记录数量
     */
    @Throws(Throwable::class)
    fun parseRecordCount(): Int {
        if (getFrameType() != TYPE_RECORD_COUNT || data.size < 2) {
            throw Throwable("帧类型错误!")
        }
        // The count is the first two data bytes combined by reverseSummation.
        return data.reverseSummation(0 to 1)
    }

    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_RECORD_INFO 是返回历史信息
     */
    @Throws(Throwable::class)
    fun parseRecordInfo(): BatteryRecord {
        if (getFrameType() != TYPE_RECORD_INFO || data.size < 4) {
            throw  Throwable("帧类型错误!")
        }
        val seq = data.reverseSummation(0 to 1) //记录序列
        val num = data.reverseSummation(2 to 3) //记录数量
        // Each record is eight bytes after the four-byte header; integer division drops a partial
        // record, e.g. 30 data bytes give (30 - 4) / 8 = 3 records and two unread bytes.
        val nums = (data.size - 4) / 8
        var i = 4
        val records = arrayOfNulls<BatteryRecord.Record>(nums)
        for (n in 0 until nums) {
            // Per record: year as an offset from 2000, month, day, hour, minute, two flag bytes
            // and a type byte, read in that order.
            val y = 2000 + data[i++].toRInt()
            val m = data[i++].toRInt()
            val d = data[i++].toRInt()
            val hh = data[i++].toRInt()
            val mm = data[i++].toRInt()
            val b1 = data[i++]
            val b2 = data[i++]
            val type = data[i++].toRInt()
            // After the eight reads i points past the record, so i - 3 and i - 2 are the indices
            // of b1 and b2; the last flag is whether reverseSummation over those two flag bytes is
            // nonzero.
            records[n] = BatteryRecord.Record(
                y,
                m,
                d,
                hh,
                mm,
                b1.bitToBoolean(0),
                b1.bitToBoolean(1),
                b1.bitToBoolean(2),
                b1.bitToBoolean(3),
                b1.bitToBoolean(4),
                b1.bitToBoolean(5),
                b1.bitToBoolean(6),
                b1.bitToBoolean(7),
                b2.bitToBoolean(0),
                b2.bitToBoolean(1),
                b2.bitToBoolean(2),
                b2.bitToBoolean(3),  //预差异
                b2.bitToBoolean(4), //放电欠压
                b2.bitToBoolean(5),   //pack 温感
                b2.bitToBoolean(6),
                b2.bitToBoolean(7),
                type == 1, // true 为静音， false 为开
                data.reverseSummation(i - 3 to i - 2) != 0 //上电还是断电
            )
        }
        // num comes from the header rather than from records.size, so it can differ from the
        // number of records decoded from this frame.
        return BatteryRecord(
            num,
            records = records.filterNotNull()
        )
    }

    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_SLEEP_BLT 是返回休眠蓝牙
     */
    @Throws(Throwable::class)
    fun parseSleepBlt(): Boolean {
        // This reply carries exactly one data byte; a zero byte yields true and any other value
        // yields false.
        if (getFrameType() != TYPE_SLEEP_BLT || data.size != 1) {
            throw Throwable("帧类型错误!")
        }
        return data[0].toRInt() == 0
    }

    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_RENAME 是返回重命名
     */
    @Throws(Throwable::class)
    fun  parseRename(): Boolean {
        // Same one-byte rule as parseSleepBlt: true only when the byte is zero.
        if (getFrameType() != TYPE_RENAME || data.size != 1) {
            throw  Throwable("帧类型错误!")
        }
        return data[0].toRInt() == 0
    }

    /**
     * 解析数据帧
     * 该帧是字节为 type TYPE_CLOCK 是返回时钟
     */
    fun parseClock ():Boolean {
        // Same check and result as parseRename; a mismatch still throws Throwable even though no
        // @Throws is declared.
        if (getFrameType()!= TYPE_CLOCK || data.size != 1) {
            throw Throwable("帧类型错误!")
        }
        return  data[0].toRInt() == 0
    }


}
