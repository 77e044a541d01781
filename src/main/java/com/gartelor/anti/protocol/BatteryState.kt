/*
 * Holds one battery status snapshot and carries it between Android components through Parcel.
 * BatteryState writes its ints in a fixed order, with the nested Alarm and the Cell list at set
 * positions. The parcel constructor and readFromParcel read them back in that same order, so a new
 * field must go into all three at the same spot. Alarm can also be built from a two-byte bit field
 * by parse, and emptyAlarm supplies the all-false fallback when a parcel yields no alarm. isChange
 * compares two snapshots on a few status fields only.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable
import com.gartelor.anti.expansion.bitToBoolean

data class BatteryState(
    var proVersion: Int, //协议版本
    var voltageState: Int, //电压状态：0=正常，1过压，2欠压
    var currentState: Int, //电流状态：0=正常，1静置状态，2充电电流过大，3放电电流过大
    var temperatureState: Int, //温度状态：0=正常，1充电低温，2充电高温，3放电低温，4放电高温
    var auxiliaryState: Int, //辅助状态：0=正常，1加热，2风扇满档制冷，3消防，4制冷
    var abnormalState: Int, //异常状态：0=正常，1漏电异常
    var alarm: Alarm, //报警
    var voltage: Int, //电压mv
    var current: Int, //电流ma
    var totalChargingEnergy: Int, //累计充电度数wh
    var totalDischargeEnergy: Int, //累计放电度数wh
    var remainingTime: Int, //预计剩余时间s
    var cycleTimes: Int, //循环次数
    var soc: Int, //电量百分比2位
    var effectiveCapacity: Int, //当前有效容量ah
    var cellSeriesCount: Int, //电池串数
    var cells: List<Cell>, //单体电池状态
    var cellTemperature1: Int, //电芯温度1 °C
    var cellTemperature2: Int, //电芯温度2 °C
    var boardTemperature: Int, //板子温度 °C
    var boxTemperature: Int, //环境温度 °C
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. A null alarm becomes emptyAlarm() and a
     * null cell list becomes an empty mutable list, so neither field is ever null afterwards.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Alarm::class.java.classLoader) ?: Alarm.emptyAlarm(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(Cell.CREATOR) ?: mutableListOf(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    /**
     * Refills this existing instance from a parcel instead of creating a new one, using the same
     * read order as the constructor and the same null fallbacks. The alarm and cells fields are
     * replaced with new objects, not updated in place.
     */
    fun readFromParcel(parcel: Parcel) {
        proVersion = parcel.readInt()
        voltageState = parcel.readInt()
        currentState = parcel.readInt()
        temperatureState = parcel.readInt()
        auxiliaryState = parcel.readInt()
        abnormalState = parcel.readInt()
        alarm = parcel.readParcelable(Alarm::class.java.classLoader) ?: Alarm.emptyAlarm()
        voltage = parcel.readInt()
        current = parcel.readInt()
        totalChargingEnergy = parcel.readInt()
        totalDischargeEnergy = parcel.readInt()
        remainingTime = parcel.readInt()
        cycleTimes = parcel.readInt()
        soc = parcel.readInt()
        effectiveCapacity = parcel.readInt()
        cellSeriesCount = parcel.readInt()
        cells = parcel.createTypedArrayList(Cell.CREATOR) ?: mutableListOf()
        cellTemperature1 = parcel.readInt()
        cellTemperature2 = parcel.readInt()
        boardTemperature = parcel.readInt()
        boxTemperature = parcel.readInt()
    }

    /**
     * The write order here defines the parcel layout. writeParcelable stores class information
     * before the alarm's bytes, so readParcelable can find Alarm's creator. writeTypedList writes
     * a count and then each Cell without a class name, which is why the readers must pass
     * Cell.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(proVersion)
        parcel.writeInt(voltageState)
        parcel.writeInt(currentState)
        parcel.writeInt(temperatureState)
        parcel.writeInt(auxiliaryState)
        parcel.writeInt(abnormalState)
        parcel.writeParcelable(alarm, flags)
        parcel.writeInt(voltage)
        parcel.writeInt(current)
        parcel.writeInt(totalChargingEnergy)
        parcel.writeInt(totalDischargeEnergy)
        parcel.writeInt(remainingTime)
        parcel.writeInt(cycleTimes)
        parcel.writeInt(soc)
        parcel.writeInt(effectiveCapacity)
        parcel.writeInt(cellSeriesCount)
        parcel.writeTypedList(cells)
        parcel.writeInt(cellTemperature1)
        parcel.writeInt(cellTemperature2)
        parcel.writeInt(boardTemperature)
        parcel.writeInt(boxTemperature)
    }

    /**
     * Returns true for null or when any watched value differs. It compares whether any cell has
     * state 4 in each snapshot, whether any cell has state 2, and then voltageState, currentState
     * and temperatureState. Example: the old snapshot has one cell at state 4 and the new one has
     * none, so the first equality is false and the result is true. Cell state 1, voltages, soc,
     * the alarm and the other fields never affect the result.
     */
    fun isChange(state: BatteryState?): Boolean {
        if (state == null) {
            return true
        }
        return !(state.cells.any {
            it.state == 4
        } == cells.any {
            it.state == 4
        } && state.cells.any {
            it.state == 2
        } == cells.any {
            it.state == 2
        } && state.voltageState == voltageState && state.currentState == currentState && state.temperatureState == temperatureState)
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<BatteryState> {
        override fun createFromParcel(parcel: Parcel): BatteryState {
            return BatteryState(parcel)
        }

        override fun newArray(size: Int): Array<BatteryState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One series cell takes two ints in the parcel: its voltage first, then its state code.
     * isChange only looks at the state codes 2 and 4.
     */
    data class Cell(
        var voltage: Int, //电压单位mv
        var state: Int, //状态：0=正常，1充电电压过高，2放电电压过低，4均衡状态
    ) : Parcelable {
        /**
         * The reads must match the order used in writeToParcel below: voltage, then state.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(voltage)
            parcel.writeInt(state)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Cell> {
            override fun createFromParcel(parcel: Parcel): Cell {
                return Cell(parcel)
            }

            override fun newArray(size: Int): Array<Cell?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Sixteen flags whose declaration order matches the bit order used by parse and the byte order
     * used by the parcel methods.
     */
    data class Alarm(
        var cellChargingOverVoltage: Boolean, //单体充电过压报警
        var cellOverDischargeUnderVoltage: Boolean, //单体过放欠压报警
        var chargingOverVoltage: Boolean, //充电过压告警
        var overDischargeUnderVoltage: Boolean, //过放欠压告警
        var chargingLowTemperature: Boolean, //充电低温告警
        var chargingHighTemperature: Boolean, //充电高温告警
        var dischargingLowTemperature: Boolean, //放电低温告警
        var dischargingHighTemperature: Boolean, //放电高温告警
        var chargingOverCurrent: Boolean, //充电过电流告警
        var dischargingOverCurrent: Boolean, //放电过电流告警
        var socTooLow: Boolean, //SOC过低告警
        var requestReduceChargingPower: Boolean, //请求降低充电功率
        var requestReduceDischargingPower: Boolean, //请求降低放电功率
        var requestStopCharging: Boolean, //请求禁止充电
        var requestStopDischarging: Boolean, //请求禁止放电
        var reserved: Boolean, //保留位
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Alarm> {
            override fun createFromParcel(parcel: Parcel): Alarm {
                return Alarm(parcel)
            }

            override fun newArray(size: Int): Array<Alarm?> {
                return arrayOfNulls(size)
            }

            /**
             * Accepts only exactly two bytes; any other length, including an empty array, throws a
             * plain Throwable. Callers must therefore catch Throwable, not just Exception. Byte 0
             * fills the first eight flags from bit index 0 to 7 as passed to bitToBoolean, and
             * byte 1 fills the last eight the same way. For example, the flag at byte 1, index 2
             * becomes socTooLow.
             */
            @Throws(Throwable::class)
            fun parse(byteArray: ByteArray): Alarm {
                if (byteArray.size != 2) {
                    throw  Throwable("解析异常")
                }
                return Alarm(
                    byteArray[0].bitToBoolean(0),
                    byteArray[0].bitToBoolean(1),
                    byteArray[0].bitToBoolean(2),
                    byteArray[0].bitToBoolean(3),
                    byteArray[0].bitToBoolean(4),
                    byteArray[0].bitToBoolean(5),
                    byteArray[0].bitToBoolean(6),
                    byteArray[0].bitToBoolean(7),
                    byteArray[1].bitToBoolean(0),
                    byteArray[1].bitToBoolean(1),
                    byteArray[1].bitToBoolean(2),
                    byteArray[1].bitToBoolean(3),
                    byteArray[1].bitToBoolean(4),
                    byteArray[1].bitToBoolean(5),
                    byteArray[1].bitToBoolean(6),
                    byteArray[1].bitToBoolean(7),
                )
            }

            /**
             * Builds a new all-false instance on every call. Because the fields are mutable,
             * changing one holder's alarm does not affect another's.
             */
            fun emptyAlarm(): Alarm {
                return Alarm(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                )
            }
        }

        /**
         * Reads one byte per flag, and any nonzero byte counts as true. The order must match
         * writeToParcel exactly.
         */
        constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        )

        /**
         * Writes 1 or 0 for each flag in declaration order, giving sixteen bytes in total.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (cellChargingOverVoltage) 1 else 0)
            parcel.writeByte(if (cellOverDischargeUnderVoltage) 1 else 0)
            parcel.writeByte(if (chargingOverVoltage) 1 else 0)
            parcel.writeByte(if (overDischargeUnderVoltage) 1 else 0)
            parcel.writeByte(if (chargingLowTemperature) 1 else 0)
            parcel.writeByte(if (chargingHighTemperature) 1 else 0)
            parcel.writeByte(if (dischargingLowTemperature) 1 else 0)
            parcel.writeByte(if (dischargingHighTemperature) 1 else 0)
            parcel.writeByte(if (chargingOverCurrent) 1 else 0)
            parcel.writeByte(if (dischargingOverCurrent) 1 else 0)
            parcel.writeByte(if (socTooLow) 1 else 0)
            parcel.writeByte(if (requestReduceChargingPower) 1 else 0)
            parcel.writeByte(if (requestReduceDischargingPower) 1 else 0)
            parcel.writeByte(if (requestStopCharging) 1 else 0)
            parcel.writeByte(if (requestStopDischarging) 1 else 0)
            parcel.writeByte(if (reserved) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
