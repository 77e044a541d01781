/*
 * Reads the status codes in a BatteryState. One function reports whether any protection condition
 * is active, and another turns each active condition into a localized line for an alarm message.
 * Both compare cell, voltage, temperature and current states against fixed codes.
 */
package com.gartelor.anti.expansion

import android.content.Context
import com.gartelor.anti.R
import com.gartelor.anti.protocol.BatteryState

/**
 * Returns true as soon as any listed code matches, whether in a cell or in the pack-level voltage,
 * temperature or current state.
 */
fun BatteryState.isAbnormal(): Boolean {
    return cells.any { it.state == 4 } || voltageState == 12 || temperatureState == 12 ||
            cells.any { it.state == 2 } || voltageState == 2 ||
            temperatureState == 5 || currentState == 4 || currentState == 3 || temperatureState == 14

}

/**
 * Appends one resource string, plus a period and newline, for each active condition in a fixed
 * order, and returns an empty string when nothing matches. Example: a cell at state 4 with
 * currentState 3 gives two lines.
 */
fun Context.getAlarmContentText(state: BatteryState): String {
    val builder = StringBuilder()
    if (state.cells.any { it.state == 4 }) {
        builder.append(getString(R.string.cell_overvoltage_protection) + ".\n")
    }
    if (state.voltageState == 12) {
        builder.append(getString(R.string.battery_overvoltage_protection) + ".\n")
    }
    if (state.temperatureState == 12) {
        builder.append(getString(R.string.over_temperature_charging_protection) + ".\n")
    }

    if (state.cells.any { it.state == 2 }) {
        builder.append(getString(R.string.cell_undervoltage_protection) + ".\n")
    }
    if (state.voltageState == 2) {
        builder.append(getString(R.string.battery_undervoltage_protection) + ".\n")
    }
    if (state.temperatureState == 5) {
        builder.append(getString(R.string.over_temperature_discharging_protection) + ".\n")
    }
    if (state.currentState == 4) {
        builder.append(getString(R.string.short_circuit_protection) + ".\n")
    }
    // Either of these current codes adds the same overcurrent line.
    if (state.currentState == 3 || state.currentState == 12) {
        builder.append(getString(R.string.overcurrent_protection) + ".\n")
    }
    if (state.temperatureState == 14) {
        builder.append(getString(R.string.low_temperature_charging_protection) + ".\n")
    }
    return builder.toString()
}
