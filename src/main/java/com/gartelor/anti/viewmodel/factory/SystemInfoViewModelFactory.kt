package com.gartelor.anti.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.SystemInfoViewModel

/**
 * Passes the shared MainViewModel into SystemInfoViewModel, which the default factory cannot do.
 */
class SystemInfoViewModelFactory(private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and every call builds a SystemInfoViewModel. Use this factory only for
     * that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SystemInfoViewModel(mainViewModel) as T
    }
}
