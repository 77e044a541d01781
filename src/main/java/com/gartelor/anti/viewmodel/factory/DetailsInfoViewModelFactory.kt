package com.gartelor.anti.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.DetailsInfoViewModel

/**
 * Passes the shared MainViewModel into DetailsInfoViewModel, which the default factory cannot do.
 */
class DetailsInfoViewModelFactory(private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and every call builds a DetailsInfoViewModel. Use this factory only
     * for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DetailsInfoViewModel(mainViewModel) as T
    }
}
