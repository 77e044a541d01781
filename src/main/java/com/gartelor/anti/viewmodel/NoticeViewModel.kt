/*
 * Backs four notification switches with LiveData values read from MMKV booleans that default to
 * false. A switch callback picks the setting by view id, posts the new state to the matching
 * LiveData and writes it to MMKV. Turning the alarm switch off also forces vibration and sound off
 * in both places. Each LiveData is built lazily, so its starting value is read from MMKV on first
 * access.
 */
package com.gartelor.anti.viewmodel

import android.app.Application
import android.widget.CompoundButton
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartelor.anti.R
import com.gartelor.anti.app.SETTINGS_ALARM_NOTICE
import com.gartelor.anti.app.SETTINGS_LOW_CAPACITY_NOTICE
import com.gartelor.anti.app.SETTINGS_SOUND
import com.gartelor.anti.app.SETTINGS_VIBRATION
import com.tencent.mmkv.MMKV

class NoticeViewModel(application: Application) : AndroidViewModel(application) {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    val alarmNoticeLiveData by lazy { MutableLiveData(mmkv.getBoolean(SETTINGS_ALARM_NOTICE, false)) }

    val vibrationLiveData by lazy { MutableLiveData(mmkv.getBoolean(SETTINGS_VIBRATION, false)) }

    val soundLiveData by lazy { MutableLiveData(mmkv.getBoolean(SETTINGS_SOUND, false)) }

    val lowCapacityNoticeLiveData by lazy {
        MutableLiveData(
            mmkv.getBoolean(
                SETTINGS_LOW_CAPACITY_NOTICE,
                false
            )
        )
    }

    /**
     * Ids other than the four matched here are ignored. postValue hands the value to the main
     * thread later, while each MMKV write happens at once.
     */
    fun onSwitchChange(switchButton: CompoundButton, isChecked: Boolean) {
        when (switchButton.id) {
            R.id.alarmSwitch -> {
                alarmNoticeLiveData.postValue(isChecked)
                mmkv.putBoolean(SETTINGS_ALARM_NOTICE, isChecked)
                // Example: unchecking alarm stores false for alarm, vibration and sound. Checking
                // alarm again leaves vibration and sound false until their own switches change.
                if (!isChecked) {
                    mmkv.putBoolean(SETTINGS_VIBRATION, false)
                    mmkv.putBoolean(SETTINGS_SOUND, false)
                    vibrationLiveData.postValue(false)
                    soundLiveData.postValue(false)
                }
            }

            R.id.vibrationSwitch -> {
                vibrationLiveData.postValue(isChecked)
                mmkv.putBoolean(SETTINGS_VIBRATION, isChecked)
            }

            R.id.soundSwitch -> {
                soundLiveData.postValue(isChecked)
                mmkv.putBoolean(SETTINGS_SOUND, isChecked)
            }

            R.id.lowNoticeSwitch -> {
                lowCapacityNoticeLiveData.postValue(isChecked)
                mmkv.putBoolean(SETTINGS_LOW_CAPACITY_NOTICE, isChecked)
            }
        }
    }

}
