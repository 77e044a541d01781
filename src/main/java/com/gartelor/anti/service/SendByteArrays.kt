/*
 * Builds command frames as byte arrays to send to the device. Each frame starts with 0x7E, 0x00,
 * 0xFF and two command bytes, may carry a payload, and ends with a CRC16M checksum over everything
 * before it. The byte after the command equals the whole frame length including the CRC. Fixed
 * frames are built once on first use; frames with arguments are rebuilt on each call.
 */
package com.gartelor.anti.service

import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.expansion.toByteArray
import java.util.Calendar

val sendObtainInfo by lazy {
    // 0x08 is the 6 header bytes plus 2 CRC bytes.
    withCRC(byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x31, 0x31, 0x08))
}

val sendObtainState by lazy {
    withCRC(byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x32, 0x31, 0x08))
}

/*得到记录次数*/
val sendObtainRecordCount by lazy {
    withCRC(byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x33, 0x31, 0x08))
}
/*睡眠电池电量*/
val sendSleepBatteryBlt by lazy {
    withCRC(byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x44, 0x30, 0x08))
}

/*得到异常*/
fun obtainAbnormal(index: Int): ByteArray {
    var result = byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x33, 0x30, 0x0A)
    // 6 header bytes, 2 index bytes and 2 CRC bytes give the 0x0A length.
    result += index.toByteArray(2)
    val crc = CRC16M()
    crc.update(result, result.size)
    result += crc.value.toByteArray(2).reversedArray()
    return result
}

/*重命名*/
fun renameBytes(newName: String): ByteArray {
    val newNameByte = newName.toByteArray()
    var result = byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x46, 0x30)
    // 5 header bytes, this byte, the name and 2 CRC bytes; a 3-byte name gives 11.
    result += (newNameByte.size + 8).toByteArray(1)
    result += newNameByte
    val crc = CRC16M()
    crc.update(result, result.size)
    result += crc.value.toByteArray(2).reversedArray()
    return result
}

/*设置BMS时钟*/
fun setBMSClock(): ByteArray {
    var result = byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x41, 0x30, 0x0D)
    val calendar = Calendar.getInstance()
    result += byteArrayOf(
        (calendar[Calendar.YEAR] - 2000).toByte(),
        (calendar[Calendar.MONTH] + 1).toByte(),
        (calendar[Calendar.DATE]).toByte(),
        (calendar[Calendar.HOUR_OF_DAY]).toByte(),
        (calendar[Calendar.MINUTE]).toByte(),
    )
    val crc = CRC16M()
    // 11 covers the 6 header bytes plus the 5 date bytes, which is the whole frame so far.
    crc.update(result, 11)
    result += crc.value.toByteArray(2).reversedArray()
    return result
}

/*加上CRC*/
fun withCRC(head: ByteArray): ByteArray {
    val crc = CRC16M()
    crc.update(head, head.size)
    // The checksum is appended with the two bytes from toByteArray in reversed order.
    return head + crc.value.toByteArray(2).reversedArray()
}
