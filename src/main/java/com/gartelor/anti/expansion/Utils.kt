package com.gartelor.anti.expansion

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 *  显示 Toast
 */
fun Context.toast(msg: String) =
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

/**
 * Uses activity, which is null once the fragment is detached.
 */
fun Fragment.toast(msg: String) =
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

fun Fragment.showPopup(view: View, menuId: Int, onMenuItemClick: (MenuItem) -> Unit) {
    val menu = PopupMenu(context, view)
    menu.menuInflater.inflate(menuId, menu.menu)
    menu.show()
    // Returning true marks the click as handled.
    menu.setOnMenuItemClickListener { item ->
        onMenuItemClick(item)
        true
    }
}


/*
     * 校验数据正确性
     */

/**
 * 校验CRC
 * @return 是否正确
 */
fun ByteArray.checkCRC16(): Boolean {
    // Fewer than two bytes cannot hold a CRC, so such input is rejected before CRC16M sees it.
    if (this.size < 2) return false
    return CRC16M.checkBuf(this)
}


/*
    16进制 toString
 */
fun ByteArray.toHex(): String = CRC16M.getBufHexStr(this)


/**
 * 字节数组 转 int
 * @param pair 范围  从小端开始读取  first 起点  second终点
 */
fun ByteArray.reverseSummation(pair: Pair<Int, Int>): Int {
    // The range is inclusive at both ends and must lie inside the array, or a Throwable is thrown.
    if (pair.first < 0 || pair.first > pair.second || pair.second >= this.size) {
        throw Throwable("reverseSummation parameter error")
    } else {
        var result = 0
        for (i in pair.first..pair.second) {
            // Little-endian: bytes {0x10, 0x27} at first..first+1 give 0x10 + 0x27 shl 8 = 10000.
            // More than four bytes shift past the top of an Int.
            result += this[i].toRInt().shl((i - pair.first).times(8))
        }
        return result
    }
}

/**
 * 传入字节的对应位数 确定是对应位数的真值
 * @receiver 去除符号并且 0 <= index <= 7
 * @param index 位数
 * @return 1 ture 0 false
 */
fun Byte.bitToBoolean(index: Int): Boolean {
    // Index 0 is the lowest bit; the else branch below is never reached after this check.
    if (index < 0 || 7 < index) {
        throw Throwable("参数错误！")
    }
    return when (index) {
        0 -> ((this.toRInt().and(0x01)).shr(0)) == 1
        1 -> ((this.toRInt().and(0x02)).shr(1)) == 1
        2 -> ((this.toRInt().and(0x04)).shr(2)) == 1
        3 -> ((this.toRInt().and(0x08)).shr(3)) == 1
        4 -> ((this.toRInt().and(0x10)).shr(4)) == 1
        5 -> ((this.toRInt().and(0x20)).shr(5)) == 1
        6 -> ((this.toRInt().and(0x40)).shr(6)) == 1
        7 -> ((this.toRInt().and(0x80)).shr(7)) == 1
        else -> throw Throwable("参数错误！")
    }
}

/**
 * 当前数 转 长度为n的 ByteArray
 * 默认为小端
 * 如：存 0x80003560 Len = 4
 * 4 ByteArray = {0x60， 0x35， 0x00， 0x80}
 */
fun Int.toByteArray(len: Int) =
    ByteArray(len) { this.shr(it.times(8)).toByte() }


/**
 * 检测从 index 起的 8 个字节是否有非零值
 */
fun ByteArray.isRecord(index: Int) =
    if (index + 8 <= this.size) this.slice(index until index + 8).any { it.toRInt() != 0 } else false


/**
 * 处理符号
 */
fun Byte.toRInt() = this.toInt().and(0xFF)
