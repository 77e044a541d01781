/*
 * Builds the HomeViewModel for a ViewModelProvider, handing it the Application and the given
 * MainViewModel.
 */
package com.gartelor.anti.viewmodel.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.HomeViewModel

class HomeViewModelFactory(private val mainViewModel: MainViewModel, val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any requested class gets a HomeViewModel, unchecked-cast to T.
        return HomeViewModel(application, mainViewModel) as T
    }

}
