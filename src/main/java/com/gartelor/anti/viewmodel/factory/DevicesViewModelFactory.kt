/*
 * Builds a DevicesViewModel from the Application for whatever class is requested. Extending
 * AndroidViewModelFactory keeps the application available as a property.
 */
package com.gartelor.anti.viewmodel.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.viewmodel.DevicesViewModel

/**
 * Same pattern as the other factories, here for DevicesViewModel.
 */
class DevicesViewModelFactory(val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DevicesViewModel(application) as T
    }
}
