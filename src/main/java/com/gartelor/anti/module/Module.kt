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
    // HomeViewModel and BasicInfoViewModel receive the activity's MainViewModel from their caller,
    // since the definition above would build a new one.
    viewModel { (mainViewModel: MainViewModel) -> HomeViewModel(androidApplication(), mainViewModel) }
    viewModel { (mainViewModel: MainViewModel) -> BasicInfoViewModel(mainViewModel) }
}
