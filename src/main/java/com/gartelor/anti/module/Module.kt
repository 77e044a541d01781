package com.gartelor.anti.module

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.BasicInfoViewModel
import com.gartelor.anti.viewmodel.HomeViewModel
import com.tencent.mmkv.MMKV

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // One MMKV instance is shared by the whole app.
    single {
        MMKV.defaultMMKV()
    }
    viewModel { MainViewModel(androidApplication()) }
    // HomeViewModel and BasicInfoViewModel receive the MainViewModel that Koin resolves from the
    // definition above.
    viewModel { HomeViewModel(androidApplication(), get<MainViewModel>()) }
    viewModel { BasicInfoViewModel(get<MainViewModel>()) }
}
