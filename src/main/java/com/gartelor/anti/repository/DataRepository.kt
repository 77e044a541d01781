/*
 * Implements Repository on top of a bound CommunicateService and MMKV storage. bindService binds
 * to the service. On connection, the binder is wrapped as ICommunicateInterface and
 * batteryCallback is registered on it, so service events return through that stub. batteryService
 * is null until the connection is made and again after a disconnect. Stored battery info is read
 * from MMKV's default instance.
 */
package com.gartelor.anti.repository

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.gartelor.anti.ICommunicateCallback
import com.gartelor.anti.ICommunicateInterface
import com.gartelor.anti.app.INFO
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.protocol.BatteryAlarm
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState
import com.gartelor.anti.service.CommunicateService
import com.tencent.mmkv.MMKV

class DataRepository(val context: Application) : Repository {

    /**
     * Opened lazily, so the default instance is fetched only on the first read.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    private var batteryService: ICommunicateInterface? = null

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            batteryService = ICommunicateInterface.Stub.asInterface(service)
            // Registered on each connection, so after the service reconnects the stub is
            // registered again with the new interface.
            batteryService?.addInfoCallback(batteryCallback)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Called when the service's process goes away. The binding stays in place, and a later
            // reconnect calls onServiceConnected again.
            batteryService = null
        }
    }

    /**
     * A Binder stub, so it can be handed to the service across processes.
     */
    private val batteryCallback = object : ICommunicateCallback.Stub() {

        override fun onConnectStateChange(name: String, address: String, state: Int) {

        }

        override fun onBatteryInfoChange(info: BatteryInfo) {

        }

        override fun onBatteryRenameCallback(success: Boolean) {

        }

        override fun onBatteryBleSleepCallback(success: Boolean) {

        }

        override fun onBatteryStateChange(state: BatteryState) {

        }

        override fun onRecordCountCallback(totalCount: Int) {

        }

        override fun onBatteryAlarm(alarm: BatteryAlarm) {

        }

        override fun onRecordCallback(record: BatteryRecord) {

        }

    }

    override fun bindService() {
        val intent = Intent(context, CommunicateService::class.java)
        // BIND_AUTO_CREATE starts the service if it isn't running and keeps it alive until
        // unbindService.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun unbindService() {
        // Must follow bindService. Unbinding a connection that isn't bound throws
        // IllegalArgumentException.
        context.unbindService(connection)
    }

    override fun connectBattery(name: String, mac: String) {

    }

    override fun obtainConnectState(callback: DataCallback<Device>) {

    }

    /**
     * Reads the stored BatteryInfo under the "battery_info" key; null when nothing was stored.
     */
    override fun obtainBatteryInfo(): BatteryInfo? = mmkv.decodeParcelable(INFO, BatteryInfo::class.java)

    override fun rename(name: String): Boolean {
        return true
    }

    override fun obtainSleep(): Boolean {
        return true
    }

    override fun obtainBatteryState(callback: DataCallback<BatteryState>) {

    }

    override fun obtainRecords(callback: DataCallback<BatteryRecord>) {

    }
}
