/*
 * Turns the device state from MainViewModel into display values for a battery details screen. Each
 * property is a separate map over the same source, converting millivolt and milliamp readings into
 * formatted strings, gauge percentages, visibility flags and per-cell icons. timeLiveData also
 * reads remainingState's latest value and deviceInfoLiveData's nominal capacity, so its result
 * depends on those being current.
 */
package com.gartelor.anti.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R

import kotlin.math.abs

class DetailsInfoViewModel(private val mainViewModel: MainViewModel) : ViewModel() {

    val voltageLiveData: LiveData<String> =
        Transformations.map(mainViewModel.deviceStateLiveData) { "${"%.2f".format(it.voltage / 1000f)}V" }

    /**
     * Linear scale from 9 V (0) to 14.6 V (100); e.g. 11800 mV gives 11.8, then (2.8 * 100 / 5.6)
     * = 50.
     */
    val voltagePercentLiveData: LiveData<Int> =
        Transformations.map(mainViewModel.deviceStateLiveData) {
            val voltageF = it.voltage / 1000f
            when {
                voltageF <= 9 -> 0
                voltageF >= 14.6 -> 100
                else -> ((voltageF - 9) * 100 / 5.6).toInt()
            }
        }

    /**
     * Readings under 600 mA in either direction display as zero.
     */
    val currentLiveData: LiveData<String> =
        Transformations.map(mainViewModel.deviceStateLiveData) { if (abs(it.current) < 600) "0.0A" else "${it.current / 1000f}A" }

    // Maps the current (A, clamped to -300..110) onto a piecewise-linear gauge value
    val currentPercentLiveData: LiveData<Float> =
        Transformations.map(mainViewModel.deviceStateLiveData) {
            var value: Float
            var current = it.current / 1000f
            if (current < -300) {
                current = -300f
            }
            if (current > 110) {
                current = 110f
            }
            when {
                // Each 120-unit segment divided by 3.6 covers a third of the range: 0..20 A,
                // 20..50 A and 50..110 A map to 0..33.3, 33.3..66.7 and 66.7..100; e.g. 35 A gives
                // (120 + 60) / 3.6 = 50.
                current > 0 -> {
                    value = when {
                        current in 0.0..20.0 -> {
                            (current / 20 * 120 + 0) / 3.6f
                        }
                        current > 20 && current <= 50 -> {
                            (120f + (current - 20) / 30 * 120f) / 3.6f
                        }
                        current > 50 && current <= 110 -> {
                            (240f + (current - 50) / 60 * 120) / 3.6f
                        }
                        else -> {
                            0f
                        }
                    }
                }

                // Discharge mirrors this with negative results: 0..-30 A, -30..-90 A and -90..-300
                // A map to 0..-33.3, -33.3..-66.7 and -66.7..-100; zero current lands here and
                // yields 0.
                current <= 0 && current >= -30 -> {
                    value = (current / 30 * 120 + 0) / 3.6f
                }

                current < -30 && current >= -90 -> {
                    value = ((-(current + 30)) / 60 * 120 + 120) / -3.6f
                }
                current < -90 && current >= -300 -> {
                    value = ((-(current + 90)) / 210 * 120 + 240) / -3.6f
                }
                else -> value = 0f
            }
            value
        }

    val remainingVisible: LiveData<Int> =
        Transformations.map(mainViewModel.deviceStateLiveData) {
            when (it.currentState) {
                10, 11, 12 -> View.VISIBLE
                else -> View.GONE
            }
        }

    /**
     * State codes 1 to 4 count as discharge and 10 to 12 as charge; every other code counts as no
     * load.
     */
    val remainingState: LiveData<CurrentState> =
        Transformations.map(mainViewModel.deviceStateLiveData) {
            when (it.currentState) {
                1, 2, 3, 4 -> CurrentState.Discharge
                10, 11, 12 -> CurrentState.Charge
                else -> CurrentState.NoLoad
            }
        }

    val timeLiveData: LiveData<String> =
        Transformations.map(mainViewModel.deviceStateLiveData) {
            // remainingState.value is refreshed only while remainingState has an active observer;
            // without one it stays null and this returns "0h 0m".
            if (remainingState.value == CurrentState.Charge)
                "${it.remainingTime / 60}h ${it.remainingTime % 60}m"
            else if (remainingState.value == CurrentState.Discharge) {
                // Minutes = capacity × soc percent ÷ |current| in amps × 60; e.g. capacity 100,
                // soc 50 and 10000 mA give 300, shown as "5h 0m". Missing device info gives 0.
                val capacity = mainViewModel.deviceInfoLiveData.value?.nominalCapacity ?: 0
                val time = (capacity * it.soc * 0.01f / (abs(it.current) / 1000f) * 60f).toInt()
                "${time / 60}h ${time % 60}m"
            } else "0h 0m"
        }

    val tempLiveData: LiveData<String> =
        Transformations.map(mainViewModel.deviceStateLiveData) { "Temp: ${it.boxTemperature}℃" }

    val cycleTimesLiveData: LiveData<String> =
        Transformations.map(mainViewModel.deviceStateLiveData) { "Cycle life: ${it.cycleTimes}" }

    val cellsInfoLiveData: LiveData<List<Pair<Int, String>>> =
        Transformations.map(mainViewModel.deviceStateLiveData) {
            val list = mutableListOf<Int>()
            // The highest and lowest cells are flagged red when they differ by more than 400 mV;
            // e.g. 3300, 3350 and 3750 mV flag the 3750 and 3300 cells.
            it.cells.sortedBy { z -> z.voltage }.apply {
                if ((this.last().voltage - this.first().voltage) > 400) {
                    list.add(it.cells.indexOf(this.last()))
                    list.add(it.cells.indexOf(this.first()))
                }
            }
            it.cells.mapIndexed { index, cell ->
                val icon = if (list.contains(index)) R.drawable.ic_batter_80_red else R.drawable.ic_battery_80
                icon to "${"%.2f".format(cell.voltage / 1000f)}V"
            }
        }

}
