package com.gartelor.anti.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.BasicInfoViewModel

/**
 * Passes the shared MainViewModel into BasicInfoViewModel, which the default factory cannot do.
 */
class BasicInfoViewModelFactory(private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and every call builds a BasicInfoViewModel. Use this factory only for
     * that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BasicInfoViewModel(mainViewModel) as T
    }
}
