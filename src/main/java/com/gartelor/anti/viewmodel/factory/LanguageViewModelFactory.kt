package com.gartelor.anti.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.LanguageViewModel

/**
 * Passes the shared MainViewModel into LanguageViewModel, which the default factory cannot do.
 */
class LanguageViewModelFactory(private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and every call builds a LanguageViewModel. Use this factory only for
     * that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LanguageViewModel(mainViewModel) as T
    }
}
