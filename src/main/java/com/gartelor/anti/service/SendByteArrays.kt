package com.gartelor.anti.service

import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.expansion.toByteArray
import java.util.Calendar

val sendObtainInfo by lazy {
    byteArrayOf()
}

val sendObtainState by lazy {
    byteArrayOf()
}

/*得到记录次数*/
val sendObtainRecordCount by lazy {
    byteArrayOf()
}
/*睡眠电池电量*/
val sendSleepBatteryBlt by lazy {
    byteArrayOf()
}

/*得到异常*/
fun obtainAbnormal(index: Int): ByteArray {
    var result = byteArrayOf()
    result += toByteArray(index, 2)
    val crc = CRC16M()
    crc.update(result, result.size)
    result += toByteArray(crc.value, 2).reversedArray()
    return result
}

/*重命名*/
fun renameBytes(newName: String): ByteArray {
    val newNameByte = newName.toByteArray()
    var result = byteArrayOf()
    result += toByteArray(newNameByte.size + 8, 1)
    result += newNameByte
    val crc = CRC16M()
    crc.update(result, result.size)
    result += toByteArray(crc.value, 2).reversedArray()
    return result
}

/*设置BMS时钟*/
fun setBMSClock(): ByteArray {
    var result = byteArrayOf()
    val calendar = Calendar.getInstance()
    var b = byteArrayOf(
        (calendar[Calendar.YEAR] - 2000).toByte(),
        (calendar[Calendar.MONTH] + 1).toByte(),
        (calendar[Calendar.DATE]).toByte(),
        (calendar[Calendar.HOUR_OF_DAY]).toByte(),
        (calendar[Calendar.MINUTE]).toByte(),
    )
    result += b
    val crc = CRC16M()
    crc.update(result, 11)
    result += toByteArray(crc.value, 2).reversedArray()
    return result
}
