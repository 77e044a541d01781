/*
 * Defines the data layer: binding the service, connecting, and querying info, state and records.
 * Asynchronous results come back through DataCallback, while info, rename and sleep return
 * directly.
 */
package com.gartelor.anti.repository

import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState

interface Repository {
    fun bindService()

    /**
     * Pairs with bindService and releases that binding.
     */
    fun unbindService()

    fun obtainConnectState(callback: DataCallback<Device>)

    fun obtainBatteryInfo(): BatteryInfo?

    fun connectBattery(name: String, mac: String)

    fun obtainBatteryState(callback: DataCallback<BatteryState>)

    fun obtainRecords(callback: DataCallback<BatteryRecord>)

    fun rename(name: String): Boolean

    fun obtainSleep(): Boolean

}
