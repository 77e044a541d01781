package com.gartelor.anti.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.AlarmViewModel

/**
 * Passes the shared MainViewModel into AlarmViewModel, which the default factory cannot do.
 */
class AlarmViewModelFactory(private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and every call builds an AlarmViewModel. Use this factory only for
     * that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AlarmViewModel(mainViewModel) as T
    }
}
