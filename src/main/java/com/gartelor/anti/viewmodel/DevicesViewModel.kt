/*
 * Exposes every stored Device from the app database as LiveData. Both the database handle and the
 * mediator are created lazily on first access.
 */
package com.gartelor.anti.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device

class DevicesViewModel(application: Application) : AndroidViewModel(application) {

    private val dataBase: AppDataBase by lazy { AppDataBase.getInstance(getApplication()) }

    val devicesLiveData: LiveData<List<Device>> by lazy {

        MediatorLiveData<List<Device>>().apply {
            // Each list the DAO query emits is passed to observers unchanged.
            addSource(dataBase.deviceDao().getAllDevice(), this::setValue)
        }
    }

}
