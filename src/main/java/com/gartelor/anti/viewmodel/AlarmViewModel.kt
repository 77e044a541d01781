/*
 * Turns each device state update from MainViewModel into indicator colors for the alarm screen.
 * Every exposed LiveData maps the same deviceStateLiveData source and is recomputed on each
 * emission. Each one is red when one specific state code matches and green otherwise.
 */
package com.gartelor.anti.viewmodel

import android.graphics.Color
import androidx.lifecycle.Transformations
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.base.BaseViewModel

class AlarmViewModel(mainViewModel: MainViewModel) : BaseViewModel() {
    /**
     * Red is shown for an active alarm and green for a clear one.
     */
    private val error = Color.parseColor("#E53935")
    private val normal = Color.parseColor("#43A047")

    /*过度充电状态*/
    val cellOverChargeLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // A single cell reporting state 4 turns the whole indicator red.
        if (it.cells.any { it.state == 4 })
            error
        else
            normal
    }

    /*过度电压*/
    val overChargeLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // This checks the pack-level voltageState, while the cell check above looks at individual
        // cells.
        if (it.voltageState == 12)
            error
        else
            normal
    }

    /*充电时温度过高*/
    val chargingHighTemLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        if (it.temperatureState == 12)
            error
        else
            normal
    }

    /*过度放电状态*/
    val cellOverDischargeLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // This is the per-cell counterpart of the state-2 voltage check below.
        if (it.cells.any { it.state == 2 })
            error
        else
            normal
    }

    /*电压过低*/
    val overDischargeLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        if (it.voltageState == 2)
            error
        else
            normal
    }

    /*放电时温度过高*/
    val disChargingHighTemLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // temperatureState codes 12, 5 and 14 each drive a different indicator.
        if (it.temperatureState == 5)
            error
        else
            normal
    }

    /*短路问题*/
    val shortCircuitLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // In BasicInfoViewModel, currentState 4 also counts as Discharging.
        if (it.currentState == 4)
            error
        else
            normal
    }

    /*过度电流*/
    val overCurrentLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // Two codes raise this alarm; 3 falls in the discharging range and 12 in the charging
        // range used by statusLiveData.
        if (it.currentState == 3 || it.currentState == 12)
            error
        else
            normal
    }

    /*充电时温度过低*/
    val chargingLowTemLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        if (it.temperatureState == 14)
            error
        else
            normal
    }


}
