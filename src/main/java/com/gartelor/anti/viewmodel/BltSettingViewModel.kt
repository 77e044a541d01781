/*
 * Exposes Bluetooth battery settings to a screen by mapping the shared MainViewModel's BLE state
 * into a visibility value and a disconnected flag, and by passing sleep, disconnect and rename
 * actions on to it. At construction it hands its own sleep and rename LiveData to MainViewModel
 * and starts observing every stored device, copying each emitted list into a locked list.
 * onCleared removes that observer. A rename looks the device up in that list on a background
 * coroutine, then updates the database, MMKV and MainViewModel in that order.
 */
package com.gartelor.anti.viewmodel

import android.app.Application
import android.bluetooth.BluetoothProfile
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BltSettingViewModel(application: Application, val mainViewModel: MainViewModel) :
    AndroidViewModel(application) {

    private val dataBase by lazy {
        AppDataBase.getInstance(getApplication())
    }

    /**
     * 获取当前电池连接的状态
     */
    val connectStatusLiveData: LiveData<Int> = Transformations.map(mainViewModel.bleStateLiveData) {
        // Only STATE_CONNECTED gives VISIBLE; connecting and disconnecting map to GONE, the same
        // as disconnected.
        if(it.connectState == BluetoothProfile.STATE_CONNECTED)
            View.VISIBLE
        else
            View.GONE
    }

    /**
    当前电池是否已断开连接
     */
    val disConnectedLiveData = Transformations.map(mainViewModel.bleStateLiveData) {
        (it.connectState == BluetoothProfile.STATE_DISCONNECTED)
    }

    /**
     * This is the same LiveData instance as the BLE state source, so it carries the whole state
     * object.
     */
    val batteryNameLiveData = mainViewModel.bleStateLiveData

    val sleepBltLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val renameLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Guarded by its own monitor. It starts empty, so a rename before the first database emission
     * finds nothing and writes nothing.
     */
    val devices = ArrayList<Device>()

    // Every list the database emits replaces devices; rename reads them on another thread.
    private val devicesObserver = Observer<List<Device>> {
        synchronized(devices) {
            devices.clear()
            devices.addAll(it)
        }
    }

    /**
     * 查询已经存在的蓝牙数据库
     */
    private val devicesLiveData: LiveData<List<Device>> by lazy {
        val data = MediatorLiveData<List<Device>>()
        // MediatorLiveData forwards only while it has an active observer; the observeForever call
        // in init keeps it active.
        data.addSource(dataBase.deviceDao().getAllDevice()) {
            data.value = it
        }
        data
    }

    /**
     * 绑定蓝牙休眠的状态
     */
    init {
        // MainViewModel keeps these references, so a later instance of this class replaces them.
        mainViewModel.deviceBltSleepLiveData = sleepBltLiveData
        mainViewModel.deviceRenameLiveData = renameLiveData
        devicesLiveData.observeForever(devicesObserver)
    }

    override fun onCleared() {
        // Without this, the forever observer would keep this ViewModel and its list referenced
        // after clearing.
        devicesLiveData.removeObserver(devicesObserver)
    }

    fun sleepBatteryBlt() {
        mainViewModel.sleepBatteryBlt()
    }

    fun disconnect() {
        mainViewModel.disconnectDevice()
    }

    fun renameBattery(newName: String, address: String): Job =
        GlobalScope.launch(Dispatchers.Default) {
            // Nothing is written while no stored device has this address.
            val device = synchronized(devices) { devices.firstOrNull { it.address == address } } ?: return@launch
            // This changes the shared Device held in devices before the write, so the list shows
            // the new name even if the update then throws.
            device.name = newName
            dataBase.deviceDao().updateDevice(device)
            MMKV.defaultMMKV().putString(address,newName)
            mainViewModel.renameBattery(newName)
        }

}
