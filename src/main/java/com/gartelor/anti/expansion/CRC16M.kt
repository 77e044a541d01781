package com.gartelor.anti.expansion

/**
 * CRC-16/MODBUS (reflected polynomial 0xA001, initial value 0xFFFF) of the battery frames. value
 * holds the CRC with its two bytes swapped, so value.toByteArray(2).reversedArray() puts the low
 * byte first, as the frames carry it.
 */
class CRC16M {
    /**
     * Running state kept across update calls, so every frame needs a new CRC16M.
     */
    private var crc = 0xFFFF

    /**
     * swap(0xFFFF) is 0xFFFF, so a fresh instance's value is the initial CRC.
     */
    var value = swap(crc)
        private set

    /**
     * Only the first len bytes are read; len must not exceed bytes.size.
     */
    fun update(bytes: ByteArray, len: Int) {
        for (i in 0 until len) {
            crc = crc xor bytes[i].toRInt()
            repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1 }
        }
        value = swap(crc)
    }

    companion object {
        /**
         * Exchanges the two low bytes: swap(0x1234) = 0x3412.
         */
        private fun swap(crc: Int) = (crc and 0xFF).shl(8) or (crc ushr 8)

        /** True when the last two bytes are the CRC of all the bytes before them. */
        @JvmStatic
        fun checkBuf(bytes: ByteArray): Boolean {
            val crc = CRC16M()
            // bytes must hold at least two bytes, the CRC itself.
            crc.update(bytes, bytes.size - 2)
            return crc.value.toByteArray(2).reversedArray().contentEquals(bytes.copyOfRange(bytes.size - 2, bytes.size))
        }

        /**
         * Two upper-case hex digits per byte, joined by spaces: {0x0A, 0xFF} gives "0A FF".
         */
        @JvmStatic
        fun getBufHexStr(bytes: ByteArray) = bytes.joinToString(" ") { "%02X".format(it) }
    }
}
