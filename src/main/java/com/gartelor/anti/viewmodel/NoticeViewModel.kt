package com.gartelor.anti.viewmodel

import android.app.Application
import android.widget.CompoundButton
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartelor.anti.R
import com.tencent.mmkv.MMKV

class NoticeViewModel(application: Application) : AndroidViewModel(application) {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * Each flag reads false when its key has never been stored.
     */
    val alarmNoticeLiveData by lazy { MutableLiveData(mmkv.getBoolean("alarm_notice", false)) }

    val vibrationLiveData by lazy { MutableLiveData(mmkv.getBoolean("vibration", false)) }

    val soundLiveData by lazy { MutableLiveData(mmkv.getBoolean("sound", false)) }

    val lowCapacityNoticeLiveData by lazy {
        MutableLiveData(
            mmkv.getBoolean(
                "low_capacity_notice",
                false
            )
        )
    }

    /**
     * Clicks from switches with any other id are ignored.
     */
    fun onSwitchChange(switchButton: CompoundButton, isChecked: Boolean) {
        when (switchButton.id) {
            R.id.alarmSwitch -> {
                // postValue delivers on the main thread later, while the MMKV write below happens
                // immediately.
                alarmNoticeLiveData.postValue(isChecked)
                mmkv.putBoolean("alarm_notice", isChecked)
                // Turning the alarm off also forces vibration and sound off, both stored and
                // shown, so neither stays enabled under a disabled alarm.
                if (!isChecked) {
                    mmkv.putBoolean("vibration", false)
                    mmkv.putBoolean("sound", false)
                    vibrationLiveData.postValue(false)
                    soundLiveData.postValue(false)
                }
            }

            R.id.vibrationSwitch -> {
                vibrationLiveData.postValue(isChecked)
                mmkv.putBoolean("vibration", isChecked)
            }

            R.id.soundSwitch -> {
                soundLiveData.postValue(isChecked)
                mmkv.putBoolean("sound", isChecked)
            }

            R.id.lowNoticeSwitch -> {
                lowCapacityNoticeLiveData.postValue(isChecked)
                mmkv.putBoolean("low_capacity_notice", isChecked)
            }
        }
    }

}
