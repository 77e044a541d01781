/*
 * Defines the stored device row, keyed by Bluetooth address, and builds one from a scanned
 * BluetoothDevice.
 */
package com.gartelor.anti.database.entity

import android.bluetooth.BluetoothDevice
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tencent.mmkv.MMKV

@Entity
data class Device(
    @PrimaryKey var address: String = "",
    var name: String = "unKnown",
    var connectState: Int = 0,
    var electricity: Int = 0,
    var lastConnectionTime: Long = 0L,
) {
    companion object {

        fun fromBluetoothDevice(bluetoothDevice: BluetoothDevice): Device {
            val kv = MMKV.defaultMMKV()
            // A name saved in MMKV under the device address takes priority over the radio-reported
            // name. If neither exists, "unKnown" is used. The other fields keep their zero
            // defaults.
            val name =
                kv.decodeString(bluetoothDevice.address, bluetoothDevice.name ?: "unKnown")
            return Device(bluetoothDevice.address, name)
        }
    }
}
