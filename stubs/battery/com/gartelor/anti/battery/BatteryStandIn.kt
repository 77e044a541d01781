/*
 * Stand-in for the lithium battery (a device, not rebuilt): it plugs into Robolectric's Bluetooth
 * shadows, advertises its name and address to BLE scans and, once the app connects, offers service
 * ffe0 with characteristic ffe1 (write, notify) and descriptor 2902. It answers each request frame
 * the app writes with the frame the app parses, built at that moment from the values it was given,
 * and sends it in BLE-sized chunks from a thread of its own, as a real stack calls back on binder
 * threads.
 */
package com.gartelor.anti.battery

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.expansion.toByteArray
import com.gartelor.anti.service.withCRC
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.Properties
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BatteryStandIn(val values: Properties) : ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    var name: String = values.getProperty("name", "BMS-12V100")
    val address: String = values.getProperty("address", "A4:C1:38:00:00:01")
    /** Every request frame the app wrote, in order. */
    val requests = mutableListOf<ByteArray>()
    private val thread = Executors.newSingleThreadScheduledExecutor { Thread(it, "battery-binder").apply { isDaemon = true } }
    private lateinit var device: BluetoothDevice
    private var gatt: BluetoothGatt? = null
    private var appCallback: BluetoothGattCallback? = null
    private val characteristic = BluetoothGattCharacteristic(
        UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE
    ).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    private val service = BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        .apply { addCharacteristic(characteristic) }

    private fun int(key: String, default: Int) = values.getProperty(key)?.trim()?.toInt() ?: default
    private fun ints(key: String, default: String) = values.getProperty(key, default).split(",").map { it.trim().toInt() }

    /**
     * Takes the GATT connections made to its address and advertises every half second: each
     * running scan hears it on the main thread, as a real stack delivers scan results.
     */
    fun plugIn() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor(this)
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val main = Handler(Looper.getMainLooper())
        thread.scheduleWithFixedDelay({
            val result = ScanResult(device, null, -60, System.nanoTime())
            main.post { scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) } }
        }, 0, 500, TimeUnit.MILLISECONDS)
    }

    /** Stops advertising and answering. */
    fun unplug() = thread.shutdownNow()

    override fun onNewGattConnection(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = shadowOf(gatt)
        appCallback = shadow.gattCallback
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(characteristic)
        // Sees what the app writes; everything else reaches the app unchanged.
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = appCallback!!.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = appCallback!!.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = appCallback!!.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val request = c.value.copyOf()
                synchronized(requests) { requests += request }
                thread.execute { runCatching { answer(request) }.onFailure { it.printStackTrace() } }
            }
        })
        thread.schedule({ gatt.connect() }, 100, TimeUnit.MILLISECONDS)
    }

    /** Drops the link from the battery's side. */
    fun dropLink() {
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
    }

    private fun answer(request: ByteArray) {
        if (request.size < 8 || request[0] != 0x7E.toByte() || request[5].toInt() and 0xFF != request.size || !CRC16M.checkBuf(request)) return
        val data = request.copyOfRange(6, request.size - 2)
        when ((request[3].toInt() and 0xFF) to (request[4].toInt() and 0xFF)) {
            0x31 to 0x31 -> send(0x31, 0x31, info())
            0x32 to 0x31 -> send(0x32, 0x31, state())
            0x33 to 0x31 -> send(0x33, 0x31, records().size.toByteArray(2))
            0x33 to 0x30 -> send(0x33, 0x30, records(data[0].toInt() and 0xFF or (data[1].toInt() and 0xFF shl 8)))
            0x41 to 0x30 -> send(0x41, 0x30, byteArrayOf(0))
            0x46 to 0x30 -> {
                name = String(data)
                shadowOf(device).setName(name)
                send(0x46, 0x30, byteArrayOf(0))
            }
            0x44 to 0x30 -> {
                send(0x44, 0x30, byteArrayOf(0))
                thread.schedule({ dropLink() }, 300, TimeUnit.MILLISECONDS)
            }
        }
    }

    /** Setting info: 76 bytes in the order ProFrame.parseSetting reads them. */
    private fun info(): ByteArray {
        val data = ByteArray(76)
        data[2] = ints("cells", "3300,3300,3300,3300").size.toByte()
        int("nominalCapacity", 100).toByteArray(2).copyInto(data, 13)
        return data
    }

    /** State: 31 fixed bytes, 3 a cell, then 4 temperatures, as ProFrame.parseState reads them. */
    private fun state(): ByteArray {
        val cells = ints("cells", "3300,3300,3300,3300")
        val cellStates = ints("cellStates", cells.joinToString(",") { "0" })
        var data = byteArrayOf(1, int("voltageState", 0).toByte(), int("currentState", 0).toByte(), int("temperatureState", 0).toByte(), 0)
        data += 0.toByteArray(2) + 0.toByteArray(2)
        data += int("voltage", cells.sum()).toByteArray(2) + int("current", 0).toByteArray(4)
        data += int("chargeEnergy", 0).toByteArray(4) + int("dischargeEnergy", 0).toByteArray(4)
        data += int("remainingTime", 0).toByteArray(2) + int("cycles", 0).toByteArray(2)
        data += byteArrayOf(int("soc", 50).toByte()) + int("effectiveCapacity", 1000).toByteArray(2)
        data += byteArrayOf(cells.size.toByte())
        cells.forEachIndexed { i, mv -> data += mv.toByteArray(2) + byteArrayOf(cellStates[i].toByte()) }
        return data + ints("temperatures", "25,25,25,25").map { it.toByte() }
    }

    /** History: "yyyy-MM-dd HH:mm/flag bit/released" entries, separated by ";". */
    private fun records() = values.getProperty("records", "").split(";").filter { it.isNotBlank() }.map { it.trim() }

    /** Ten record slots from index (echoed where the app reads it); slots past the history are empty. */
    private fun records(index: Int): ByteArray {
        val history = records()
        var data = 10.toByteArray(2) + index.toByteArray(2)
        for (slot in index until index + 10) {
            val record = history.getOrNull(slot)
            if (record == null) {
                data += ByteArray(8)
                continue
            }
            val (time, bit, released) = record.split("/")
            val (y, mo, d, h, mi) = time.split("-", " ", ":").map { it.toInt() }
            val flags = 1 shl bit.toInt()
            data += byteArrayOf((y - 2000).toByte(), mo.toByte(), d.toByte(), h.toByte(), mi.toByte(),
                (flags and 0xFF).toByte(), (flags shr 8).toByte(), released.toByte())
        }
        return data
    }

    private fun send(instruction: Int, secondary: Int, data: ByteArray) {
        val frame = withCRC(byteArrayOf(0x7E, 0x01, 0xFF.toByte(), instruction.toByte(), secondary.toByte(), (data.size + 8).toByte()) + data)
        val callback = appCallback ?: return
        val link = gatt ?: return
        frame.toList().chunked(20).forEach {
            characteristic.value = it.toByteArray()
            callback.onCharacteristicChanged(link, characteristic)
        }
    }
}
