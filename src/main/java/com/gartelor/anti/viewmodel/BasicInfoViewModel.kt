/*
 * Derives display values for the basic info screen from MainViewModel's device state stream. Each
 * value is a lazily created map over deviceStateLiveData. Some of them also read the current
 * deviceInfoLiveData value inside the mapping.
 */
package com.gartelor.anti.viewmodel

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gartelor.anti.MainViewModel

class BasicInfoViewModel(private val mainViewModel: MainViewModel) : ViewModel() {

    /*查询soc*/
    val socLiveData by lazy {
        Transformations.map(mainViewModel.deviceStateLiveData) {
            it.soc
        }
    };

    /*查询电压*/
    val voltageLiveData by lazy {
        // Voltage arrives in thousandths of a volt, so 12345 becomes "12.35V".
        Transformations.map(mainViewModel.deviceStateLiveData) {
            "${String.format("%.2f", it.voltage / 1000.0)}" + "V"
        }
    }

    /*查询容量*/
    val capacityLiveData by lazy {
        // Device info is read only when a state update arrives, so capacity is refreshed only on
        // state changes and shows 0 until info exists.
        Transformations.map(mainViewModel.deviceStateLiveData) {
            "${mainViewModel.deviceInfoLiveData.value?.nominalCapacity ?: 0}" + "Ah"
        }
    }

    /*查询状态*/
    val statusLiveData by lazy {
        Transformations.map(mainViewModel.deviceStateLiveData) {
            // Codes 1–4 show Discharging, 10–12 show Charging, and anything else shows Standby.
            when (it.currentState) {
                1, 2, 3, 4 -> {
                    "Discharging"
                }
                10, 11, 12 -> {
                    "Charging"
                }
                else -> {
                    "Standby"
                }
            }
        }
    }

    /*查询状态*/
    val perfectLiveData by lazy {
        Transformations.map(mainViewModel.deviceStateLiveData) {
            val nowCapacity = mainViewModel.deviceInfoLiveData.value?.nominalCapacity
            // Before device info arrives, the result defaults to Perfect.
            if (nowCapacity == null) {
                "Perfect"
            } else {
                // effectiveCapacity is scaled by 0.1 before comparison. With a nominal capacity of
                // 100, a value of 950 (95) gives Perfect, 850 (85) gives Good, and 700 (70) gives
                // Service.
                if (it.effectiveCapacity * 0.1f > nowCapacity * 0.9f) {
                    "Perfect"
                } else if (it.effectiveCapacity * 0.1f <= nowCapacity * 0.9f && it.effectiveCapacity * 0.1f >= nowCapacity * 0.8f) {
                    "Good"
                } else {
                    "Service"
                }
            }
        }
    }
}
