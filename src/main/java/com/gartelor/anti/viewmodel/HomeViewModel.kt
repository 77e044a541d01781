/*
 * Exposes the stored device list and deletes devices. The list comes from the DAO through a
 * MediatorLiveData that passes each emitted list on unchanged. Deletion runs on the IO dispatcher
 * and clears both the MMKV entry keyed by the device address and the database row.
 */
package com.gartelor.anti.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(application: Application, val mainViewModel: MainViewModel) :
    AndroidViewModel(application) {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    private val dataBase: AppDataBase by lazy { AppDataBase.getInstance(getApplication()) }

    val devicesLiveData: LiveData<List<Device>> by lazy {
        val mediatorLiveData: MediatorLiveData<List<Device>> = MediatorLiveData()
        mediatorLiveData.addSource(
            dataBase.deviceDao().getAllDevice(),
            mediatorLiveData::setValue
        )
        mediatorLiveData
    }

    /**
     * GlobalScope ties the job to no ViewModel lifecycle, so clearing this ViewModel does not
     * cancel it. The returned Job lets a caller wait for it or cancel it.
     */
    fun deleteDevice(device: Device): Job = GlobalScope.launch(Dispatchers.IO) {
        mmkv.remove(device.address)
        dataBase.deviceDao().deleteDevice(device)
    }

}
