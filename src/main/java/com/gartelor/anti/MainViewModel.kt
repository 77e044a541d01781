/*
 * Connects the UI to CommunicateService through a bound IPC interface and republishes the
 * service's callbacks as LiveData. bindService binds through connection, and onServiceConnected
 * stores mService and registers conCallback. Until that happens, and again after a disconnect, the
 * command methods do nothing. Each callback posts its value with postValue, so it can run off the
 * main thread. Battery-state updates also pass through dialogTips, which reads MMKV settings and
 * may raise an alarm dialog or a low-charge flag, using lastState across calls to skip repeated
 * alarms.
 */
package com.gartelor.anti

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartelor.anti.app.SETTINGS_ALARM_NOTICE
import com.gartelor.anti.app.SETTINGS_LOW_CAPACITY_NOTICE
import com.gartelor.anti.app.SETTINGS_SOUND
import com.gartelor.anti.app.SETTINGS_VIBRATION
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.expansion.alarm
import com.gartelor.anti.expansion.getAlarmContentText
import com.gartelor.anti.protocol.BatteryAlarm
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState
import com.gartelor.anti.service.CommunicateService
import com.tencent.mmkv.MMKV
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mu.KLogging

/**
 * The coroutine context is Dispatchers.Default plus a SupervisorJob, so a failing child coroutine
 * does not cancel its siblings.
 */
class MainViewModel(context: Application) : AndroidViewModel(context), CoroutineScope {

    companion object : KLogging()

    // iPC
    private var mService: ICommunicateInterface? = null

    // 其他作用域支持
    private val job: CompletableJob by lazy {
        SupervisorJob()
    }
    private val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    val tipShowWithIdLiveData by lazy { MutableLiveData<String>() }
    val bleStateLiveData by lazy { MutableLiveData<Device>() }
    val deviceInfoLiveData by lazy { MutableLiveData<BatteryInfo>() }

    val deviceStateLiveData by lazy { MutableLiveData<BatteryState>() }

    val deviceAlarmLiveData by lazy {
        // Starts with a default BatteryAlarm, so observers receive a value before the first alarm
        // callback.
        MutableLiveData<BatteryAlarm>(BatteryAlarm())
    }
    val lowSocLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val alarmDialogLiveData by lazy { MutableLiveData<String>() }


    val deviceRecordCountLiveData by lazy { MutableLiveData<Int>() }
    val deviceRecordsLiveData by lazy { MutableLiveData<BatteryRecord>() }

    /**
     * These two start as null and are posted to only if the caller assigns them first; a sleep or
     * rename result that arrives while they are null is dropped.
     */
    var deviceBltSleepLiveData: MutableLiveData<Boolean>? = null
    var deviceRenameLiveData: MutableLiveData<Boolean>? = null

    fun bindService(context: Context) {
        val intent = Intent(context, CommunicateService::class.java)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    fun unBindService(activity: Context) {
        // Must pair with bindService on the same context, since unbindService rejects a connection
        // that was never bound.
        activity.unbindService(connection)
    }

    /**
     * Runs on GlobalScope rather than this view model's scope, so the job is not tied to the view
     * model's job.
     */
    fun showGuidanceWithId(tipId: String) = GlobalScope.launch(Dispatchers.Default) {
        tipShowWithIdLiveData.postValue(tipId)
    }

    fun connectDevice(name: String, address: String) {
        mService?.connectDevice(name, address)
    }

    /**
     * Uses the last device that bleStateLiveData holds; if no connect-state callback has been
     * applied yet, no disconnect is sent.
     */
    fun disconnectDevice() {
        bleStateLiveData.value?.let {
            mService?.disConnectDevice(it.name, it.address)
        }
    }

    fun obtainRecords(index: Int) {
        mService?.obtainRecord(index)
    }

    fun sleepBatteryBlt() {
        mService?.sleepBatteryBlt()
    }

    fun renameBattery(newName: String) {
        mService?.renameBattery(newName)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job


    // AIDL
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The callback is registered as soon as the binder is available, so no state change
            // from the service is routed here before this point.
            mService = ICommunicateInterface.Stub.asInterface(service)
            mService?.addInfoCallback(conCallback)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Commands become no-ops until onServiceConnected runs again, which also registers the
            // callback again.
            mService = null
        }
    }

    /**
     * A Stub implementation lets the service call back into this object through the binder.
     */
    private val conCallback: ICommunicateCallback.Stub = object : ICommunicateCallback.Stub() {
        override fun onConnectStateChange(name: String, address: String, state: Int) {
            bleStateLiveData.postValue(Device(address, name, state))
        }

        override fun onBatteryInfoChange(info: BatteryInfo) {
            deviceInfoLiveData.postValue(info)
        }

        override fun onBatteryStateChange(batteryState: BatteryState) {
            deviceStateLiveData.postValue(batteryState)
            dialogTips(batteryState)
        }

        override fun onBatteryAlarm(alarm: BatteryAlarm) {
            deviceAlarmLiveData.postValue(alarm)
        }

        override fun onRecordCountCallback(totalCount: Int) {
            deviceRecordCountLiveData.postValue(totalCount)
        }

        override fun onRecordCallback(record: BatteryRecord) {
            deviceRecordsLiveData.postValue(record)
        }

        override fun onBatteryBleSleepCallback(success: Boolean) {
            deviceBltSleepLiveData?.postValue(success)
        }

        override fun onBatteryRenameCallback(success: Boolean) {
            deviceRenameLiveData?.postValue(success)
        }
    }

    /**
     * The last state that passed the change check while alarm notices were enabled; changes that
     * arrive while notices are off do not update it.
     */
    private var lastState: BatteryState? = null

    // UI逻辑
    private fun dialogTips(state: BatteryState) {
        val alarmNotice: Boolean = mmkv.getBoolean(SETTINGS_ALARM_NOTICE, false)
        val lowCapacityNotice: Boolean = mmkv.getBoolean(SETTINGS_LOW_CAPACITY_NOTICE, false)
        val vibration: Boolean = mmkv.getBoolean(SETTINGS_VIBRATION, false)
        val sound: Boolean = mmkv.getBoolean(SETTINGS_SOUND, false)

        // The first state always compares against null. A state that isChange reports as unchanged
        // from lastState raises no repeat dialog.
        if (alarmNotice && state.isChange(lastState)) {
            lastState = state
            val content = getApplication<Application>().getAlarmContentText(state)
            // A blank text means there is nothing to alarm about, so neither the dialog nor the
            // vibration or sound is triggered.
            if (content.isNotBlank()) {
                alarmDialogLiveData.postValue(content)
                getApplication<Application>().alarm(vibration, sound)
            }
        }
        // There is no dedupe here. For example, current -2 with soc 15, or current 0 with soc 20,
        // posts true and alarms on every state update, while soc 21 or any positive current does
        // not.
        if (lowCapacityNotice && state.current <= 0 && state.soc <= 20) {
            lowSocLiveData.postValue(true)
            getApplication<Application>().alarm(vibration, sound)
        }

    }

}
