/*
 * Reassembles frames from chunks in a 256-byte buffer: a chunk starting with 0x7e restarts it, and
 * when the bytes written equal the length byte at index 5, ProFrame.parse runs and valid frames
 * reach processCallback.
 */
package com.gartelor.anti.protocol

import com.gartelor.anti.expansion.toRInt

class ProProcessor(

    private val  processCallback : (ProFrame) -> Unit) {
    //当前写入位置
    private var writeIndex = 0
    private var bytes = ByteArray(256)

    fun bonding(byteArray: ByteArray){
        if (byteArray.isEmpty() || byteArray.size > bytes.size) return
        if (byteArray[0] == 0x7e.toByte()){ //检测是否是包头
            writeIndex = 0 //如果是写入位置归0
        }else if (writeIndex + byteArray.size >= 256){
            writeIndex = 0 //满了之后归0
        }
        //将数据字节流中的数据写入到缓冲区中
        byteArray.copyInto(bytes,writeIndex)
        writeIndex += byteArray.size
        // Waits until more than eight bytes have arrived, so the length byte at index 5 has been
        // written.
        if (writeIndex > 8) {
            val frameLength = bytes[5].toRInt() //读取总长度,代表总共有多少字节
            if (writeIndex == frameLength) { //数据长度正合适
                ProFrame.parse(bytes.copyOf(frameLength))?.run {
                    processCallback.invoke(this) //解析数据帧
                }

            }

        }

    }


}
