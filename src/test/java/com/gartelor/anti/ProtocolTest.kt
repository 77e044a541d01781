/*
 * Checks the battery protocol layer from raw bytes upward: the CRC, `ProFrame.parse` and its frame
 * types, the request builders, each typed parser, chunk assembly in `ProProcessor`, and the
 * little-endian byte helpers. The `frame` helper builds a frame from a type pair and a payload,
 * and `parsed` runs it through `ProFrame.parse`. This lets most tests state only the payload
 * bytes. The fixture `exampleFrameByteArray`, split into `byteArrayList`, serves as a known good
 * frame for both CRC and chunking. Every test runs under Robolectric, and `Host.finish(null,
 * null)` is called after each one.
 */
package com.gartelor.anti

import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.expansion.bitToBoolean
import com.gartelor.anti.expansion.byteArrayList
import com.gartelor.anti.expansion.exampleFrameByteArray
import com.gartelor.anti.expansion.reverseSummation
import com.gartelor.anti.expansion.toByteArray
import com.gartelor.anti.expansion.toHex
import com.gartelor.anti.host.Host
import com.gartelor.anti.protocol.ProFrame
import com.gartelor.anti.protocol.ProProcessor
import com.gartelor.anti.service.obtainAbnormal
import com.gartelor.anti.service.renameBytes
import com.gartelor.anti.service.sendObtainInfo
import com.gartelor.anti.service.sendObtainRecordCount
import com.gartelor.anti.service.sendObtainState
import com.gartelor.anti.service.sendSleepBatteryBlt
import com.gartelor.anti.service.setBMSClock
import com.gartelor.anti.service.withCRC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The battery protocol: frames, CRC, parsing, chunk assembly and the byte helpers. */
@RunWith(RobolectricTestRunner::class)
class ProtocolTest {
    /**
     * Runs after every test, so each test ends with the same `Host.finish` call whatever it did.
     */
    @After
    fun finish() = Host.finish(null, null)

    /**
     * The length byte counts the payload plus 8, which is the six header bytes and the two bytes
     * `withCRC` adds, so an empty payload gives length 8; `toByte()` truncates larger lengths.
     */
    private fun frame(type: Int, secondary: Int, data: ByteArray) =
        withCRC(byteArrayOf(0x7E, 0x01, 0xFF.toByte(), type.toByte(), secondary.toByte(), (data.size + 8).toByte()) + data)

    /**
     * The `!!` turns a rejected frame into an immediate test failure instead of a null passed to
     * the parser under test.
     */
    private fun parsed(type: Int, secondary: Int, data: ByteArray) = ProFrame.parse(frame(type, secondary, data))!!

    @Test
    fun crcOfTheExampleFrame() {
        val crc = CRC16M()
        // The count leaves out the last two bytes, so the CRC covers everything but the checksum
        // itself.
        crc.update(exampleFrameByteArray, exampleFrameByteArray.size - 2)
        // `toByteArray` writes low byte first (see the last test), so reversing prints the high
        // byte first: the value is 0x714B.
        assertEquals("71 4B", crc.value.toByteArray(2).reversedArray().toHex())
        assertTrue(CRC16M.checkBuf(exampleFrameByteArray))
        // Changing one payload byte must make the whole-buffer check fail.
        val changed = exampleFrameByteArray.copyOf().also { it[10] = 1 }
        assertFalse(CRC16M.checkBuf(changed))
    }

    @Test
    fun parseChecksHeaderLengthAndCrc() {
        assertEquals(ProFrame.TYPE_STATE_INFO, ProFrame.parse(exampleFrameByteArray)!!.getFrameType())
        // Seven bytes is shorter than any frame, since the smallest frame is 8 bytes.
        assertNull(ProFrame.parse(exampleFrameByteArray.copyOf(7)))
        assertNull(ProFrame.parse(exampleFrameByteArray.copyOf().also { it[0] = 0x7F }))
        // `copyOf` pads one zero byte, so the buffer no longer matches its declared length and is
        // refused.
        assertNull(ProFrame.parse(exampleFrameByteArray.copyOf(exampleFrameByteArray.size + 1)))
        assertNull(ProFrame.parse(exampleFrameByteArray.copyOf().also { it[47] = 0 }))
    }

    @Test
    fun frameTypesNeedBothTypeBytes() {
        // `to` groups from the left, so each key is the pair (type, secondary) and the value is
        // the frame type; 0x31/0x30 and 0x45/0x30 give -1, so neither byte alone decides the type.
        val types = mapOf(0x31 to 0x31 to 0, 0x32 to 0x31 to 1, 0x60 to 0x30 to 2, 0x33 to 0x31 to 3,
            0x33 to 0x30 to 4, 0x44 to 0x30 to 5, 0x46 to 0x30 to 6, 0x41 to 0x30 to 7, 0x31 to 0x30 to -1, 0x45 to 0x30 to -1)
        for ((pair, type) in types) assertEquals(type, parsed(pair.first, pair.second, byteArrayOf()).getFrameType())
    }

    @Test
    fun requestFramesAreWholeFramesOfTheirType() {
        // Every request builder must produce a complete frame that parses, has the expected type,
        // and goes from address 0 to 0xFF.
        val requests = mapOf(sendObtainInfo to 0, sendObtainState to 1, sendObtainRecordCount to 3, obtainAbnormal(300) to 4,
            sendSleepBatteryBlt to 5, renameBytes("Garage-1") to 6, setBMSClock() to 7)
        for ((bytes, type) in requests) {
            val frame = ProFrame.parse(bytes)
            assertNotNull(bytes.toHex(), frame)
            assertEquals(type, frame!!.getFrameType())
            assertEquals(0 to 0xFF, frame.sourceAddress to frame.destinationAddress)
        }
        // The 300 travels as a two-byte little-endian value in data bytes 0..1.
        assertEquals(300, ProFrame.parse(obtainAbnormal(300))!!.data.reverseSummation(0 to 1))
        assertEquals("Garage-1", String(ProFrame.parse(renameBytes("Garage-1"))!!.data))
        val clock = ProFrame.parse(setBMSClock())!!.data
        // The first clock byte is the year minus 2000, and the clock payload is five bytes long.
        assertEquals(Calendar.getInstance()[Calendar.YEAR] - 2000, clock[0].toInt())
        assertEquals(5, clock.size)
    }

    @Test
    fun eachParserRefusesAnotherTypeAndShortData() {
        // The type pair 0x99/0x99 matches no known frame and carries 100 data bytes, so each
        // parser can only fail on the type check.
        val other = parsed(0x99, 0x99, ByteArray(100))
        val parsers = listOf<(ProFrame) -> Any>({ it.parseSetting() }, { it.parseState() }, { it.parseAlarm() },
            { it.parseRecordCount() }, { it.parseRecordInfo() }, { it.parseSleepBlt() }, { it.parseRename() }, { it.parseClock() })
        parsers.forEach { parser -> assertThrows(Throwable::class.java) { parser(other) } }
        // Each frame is too short for its parser; for example, the 31-byte state payload says in
        // byte 30 that two cells follow but carries none.
        val short = listOf(parsed(0x31, 0x31, ByteArray(75)), parsed(0x32, 0x31, ByteArray(30)),
            parsed(0x32, 0x31, ByteArray(31).also { it[30] = 2 }), parsed(0x60, 0x30, ByteArray(1)),
            parsed(0x33, 0x31, ByteArray(1)), parsed(0x33, 0x30, ByteArray(3)), parsed(0x44, 0x30, ByteArray(2)),
            parsed(0x46, 0x30, ByteArray(0)), parsed(0x41, 0x30, ByteArray(2)))
        // The state parser appears twice because two short state frames are tested, which keeps
        // `zip` aligned with `short`.
        val shortParsers = listOf(parsers[0], parsers[1], parsers[1]) + parsers.drop(2)
        short.zip(shortParsers).forEach { (frame, parser) -> assertThrows(Throwable::class.java) { parser(frame) } }
    }

    @Test
    fun parseStateReadsCellsAndTemperatures() {
        // The layout traced here is: bytes 1..3 hold the voltage, current and temperature states;
        // bytes 7..8 hold the alarm bits; 9..10 hold the voltage; 11..14 hold the signed current,
        // so -5200 survives.
        var data = byteArrayOf(1, 12, 3, 5, 0) + 0.toByteArray(2) + byteArrayOf(0x01, 0x80.toByte())
        data += 13280.toByteArray(2) + (-5200).toByteArray(4) + 1000.toByteArray(4) + 2000.toByteArray(4)
        // Byte 27 is the SOC and 28..29 the effective capacity. Byte 30 is the cell count (2), and
        // each cell is 2 bytes of voltage plus 1 byte of state.
        data += 90.toByteArray(2) + 37.toByteArray(2) + byteArrayOf(76) + 950.toByteArray(2) + byteArrayOf(2)
        data += 3320.toByteArray(2) + byteArrayOf(4) + 2900.toByteArray(2) + byteArrayOf(2) + byteArrayOf(25, 26, 27, 24)
        val state = parsed(0x32, 0x31, data).parseState()
        assertEquals(listOf(12, 3, 5), listOf(state.voltageState, state.currentState, state.temperatureState))
        assertEquals(listOf(13280, -5200, 1000, 2000, 90, 37, 76, 950), listOf(state.voltage, state.current,
            state.totalChargingEnergy, state.totalDischargeEnergy, state.remainingTime, state.cycleTimes, state.soc, state.effectiveCapacity))
        assertEquals(listOf(3320 to 4, 2900 to 2), state.cells.map { it.voltage to it.state })
        assertEquals(listOf(25, 26, 27, 24), listOf(state.cellTemperature1, state.cellTemperature2, state.boardTemperature, state.boxTemperature))
        // 0x01 sets bit 0 of the first alarm byte (cell over-voltage while charging), and 0x80
        // sets bit 7 of the second (reserved).
        assertTrue(state.alarm.cellChargingOverVoltage && state.alarm.reserved && !state.alarm.chargingOverCurrent)
    }

    @Test
    fun parseSettingAlarmAndRecordCount() {
        // The nominal capacity sits at data offset 13 as two little-endian bytes inside a 76-byte
        // payload.
        val setting = ByteArray(76).also { 120.toByteArray(2).copyInto(it, 13) }
        assertEquals(120, parsed(0x31, 0x31, setting).parseSetting().nominalCapacity)
        // The same two bytes that give cell over-voltage in a state's alarm give discharge
        // over-current in an alarm frame, so the two bit maps differ.
        val alarm = parsed(0x60, 0x30, byteArrayOf(0x01, 0x80.toByte())).parseAlarm()
        assertTrue(alarm.dischargeOverCurrent && alarm.reserved)
        assertFalse(alarm.chargingOverCurrent || alarm.monomerVoltageTooLow)
        // Bytes 2, 1 read little-endian give 0x0102 = 258.
        assertEquals(258, parsed(0x33, 0x31, byteArrayOf(2, 1)).parseRecordCount())
    }

    @Test
    fun parseRecordInfoMapsBitsInOrder() {
        // The first two bytes hold 10 and the next two hold the index 40.
        var data = 10.toByteArray(2) + 40.toByteArray(2)
        // A record is year offset (26 → 2026), month, day, hour, minute, two flag bytes and an
        // effective byte.
        data += byteArrayOf(26, 11, 20, 17, 46, 0x01, 0x04, 1)
        data += ByteArray(8)
        // The three trailing bytes are too few for another 8-byte record, so only two records come
        // out.
        data += byteArrayOf(1, 2, 3)
        val records = parsed(0x33, 0x30, data).parseRecordInfo()
        assertEquals(40, records.index)
        assertEquals(2, records.records.size)
        val first = records.records[0]
        assertEquals(listOf(2026, 11, 20, 17, 46), listOf(first.year, first.month, first.day, first.hour, first.minute))
        assertTrue(first.cellChargingOverVoltageProtection && first.shortCircuitProtection && first.troubleRelease && first.isEffective)
        assertFalse(first.cellOverDischargeUnderVoltageProtection || first.chargingOverCurrentProtection)
        assertFalse(records.records[1].isEffective)
    }

    @Test
    fun oneByteRepliesMeanSuccessOnZero() {
        // These one-byte replies report success when the byte is 0, and failure otherwise.
        assertTrue(parsed(0x44, 0x30, byteArrayOf(0)).parseSleepBlt())
        assertFalse(parsed(0x46, 0x30, byteArrayOf(1)).parseRename())
        assertTrue(parsed(0x41, 0x30, byteArrayOf(0)).parseClock())
    }

    @Test
    fun processorJoinsChunksAndRestartsOnAHeader() {
        val frames = mutableListOf<ProFrame>()
        val processor = ProProcessor { frames += it }
        // The chunks fed in order must yield exactly one frame, equal to the one parsed from the
        // unsplit example.
        byteArrayList.forEach { processor.bonding(it) }
        assertEquals(listOf(ProFrame.parse(exampleFrameByteArray)), frames)
        // The first chunk is fed alone and then the full sequence follows; only one more frame
        // appears, so a new header drops the partial frame.
        processor.bonding(byteArrayList[0])
        byteArrayList.forEach { processor.bonding(it) }
        assertEquals(2, frames.size)
        // A 257-byte run of zeros and an empty chunk must both be absorbed without producing a
        // frame or throwing.
        processor.bonding(ByteArray(257))
        processor.bonding(byteArrayOf())
        assertEquals(2, frames.size)
    }

    @Test
    fun byteHelpersKeepTheirBounds() {
        val bytes = byteArrayOf(0x10, 0x27, 0x9C.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte())
        // 0x10, 0x27 read low byte first is 0x2710 = 10000. Bytes 2..5 give 0xFFFFFF9C = -100, so
        // four bytes read as a signed Int.
        assertEquals(10000, bytes.reverseSummation(0 to 1))
        assertEquals(-100, bytes.reverseSummation(2 to 5))
        // The ranges are inclusive: a negative start, an end before the start, or an end past the
        // last index all throw.
        for (range in listOf(-1 to 1, 3 to 2, 4 to 6)) assertThrows(Throwable::class.java) { bytes.reverseSummation(range) }
        // Bit 0 is the lowest bit, so 0x81 sets positions 0 and 7.
        assertEquals(listOf(true, false, false, false, false, false, false, true), (0..7).map { 0x81.toByte().bitToBoolean(it) })
        for (index in listOf(-1, 8)) assertThrows(Throwable::class.java) { 0x81.toByte().bitToBoolean(index) }
        assertEquals("60 35 00 80", 0x80003560.toInt().toByteArray(4).toHex())
    }
}
