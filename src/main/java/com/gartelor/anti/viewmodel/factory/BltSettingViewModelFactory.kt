/*
 * Builds the BltSettingViewModel for a ViewModelProvider, passing it the Application and the
 * shared MainViewModel.
 */
package com.gartelor.anti.viewmodel.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.BltSettingViewModel

class BltSettingViewModelFactory(val application: Application, val mainViewModel: MainViewModel) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields a BltSettingViewModel, unchecked-cast to
        // T.
        return BltSettingViewModel(application, mainViewModel) as T
    }
}
