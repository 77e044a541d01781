/*
 * Runs a bound foreground service that keeps one Bluetooth LE GATT link to a battery, polls it,
 * and passes parsed results to a single client callback. Binding posts the ongoing notification
 * and returns the ICommunicateInterface stub. From there, connectDevice opens the link,
 * gattCallback discovers services and enables notifications, and a successful
 * notification-descriptor write starts the polling coroutine. Incoming characteristic values go
 * through proProcessor into processorCallback, which caches the latest info, state and alarm,
 * records the device and raises alarm notifications. Every outgoing write runs in a coroutine
 * under one mutex, and shouldPause holds back polling while a sleep or rename reply is awaited.
 */
package com.gartelor.anti.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.gartelor.anti.ICommunicateCallback
import com.gartelor.anti.ICommunicateInterface
import com.gartelor.anti.MainActivity
import com.gartelor.anti.R
import com.gartelor.anti.app.ALARM_NOTIFICATION_ID
import com.gartelor.anti.app.NOR_CHANNEL_ID
import com.gartelor.anti.app.NOR_CHANNEL_NAME
import com.gartelor.anti.app.NOTIFICATION_REQUEST_CODE
import com.gartelor.anti.app.PERMANENT_NOTIFICATION_ID
import com.gartelor.anti.app.SEND_STATE_INTERVAL
import com.gartelor.anti.app.SETTINGS_SOUND
import com.gartelor.anti.app.SETTINGS_VIBRATION
import com.gartelor.anti.app.SOUND_CHANNEL_ID
import com.gartelor.anti.app.SOUND_CHANNEL_NAME
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.expansion.alarm
import com.gartelor.anti.expansion.getAlarmContentText
import com.gartelor.anti.expansion.isAbnormal
import com.gartelor.anti.expansion.toHex
import com.gartelor.anti.protocol.BatteryAlarm
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryState
import com.gartelor.anti.protocol.ProFrame
import com.gartelor.anti.protocol.ProProcessor
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mu.KLogging

/**
 * The service is its own CoroutineScope on Dispatchers.Default, so every launch below is a child
 * of job and stops when onDestroy cancels it.
 */
class CommunicateService : Service(), CoroutineScope {

    /**
     * With a SupervisorJob, a failure in one child coroutine does not cancel its siblings, such as
     * the polling loop.
     */
    private val job by lazy { SupervisorJob() }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    private val mutex = Mutex()
    private val dataBase by lazy { AppDataBase.getInstance(this) }
    private val mmkv by lazy { MMKV.defaultMMKV() }
    /**
     * These two UUIDs pick out the single characteristic that carries both outgoing requests and
     * incoming notifications.
     */
    private val serviceUUID by lazy { UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb") }
    private val characterUUID by lazy { UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb") }
    private val descriptorUUID by lazy { UUID.fromString("00002902-0000-1000-8000-00805f9b34fb") }

    /**
     * This is assigned only in onBind. noticeProcessor depends on that, and state frames can only
     * arrive after a client has bound and called connectDevice.
     */
    private lateinit var notificationManager: NotificationManager

    /**
     * Both the disconnect callback and disconnectGatt cancel this job, and each matching
     * descriptor write replaces it with a new polling coroutine.
     */
    private var monitoringSendJob: Job? = null
    /**
     * Only one client is served. addInfoCallback replaces it and onUnbind clears it.
     */
    private var mCallback: ICommunicateCallback? = null
    private var bltDevice: BluetoothDevice? = null
    private var bluetoothGatt: BluetoothGatt? = null
    private var gattCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * The last info, state and alarm are kept so that a newly added callback can be replayed the
     * current picture at once.
     */
    private var currentBatteryInfo: BatteryInfo? = null
    private var currentBatteryState: BatteryState? = null
    private var currentBatteryAlarm: BatteryAlarm? = null
    /**
     * These stay empty until connectDevice runs, and processorCallback saves the device under
     * them.
     */
    private var currentName: String = ""
    private var currentAddress: String = ""
    /**
     * It starts at 0, which equals BluetoothProfile.STATE_DISCONNECTED.
     */
    private var currentConnectState: Int = 0
    /**
     * This is set true just before a sleep or rename write and cleared when the matching reply
     * frame arrives. While it is true, the loop in startMonitoring skips its state polls.
     */
    private var shouldPause: Boolean = false

    private val bltAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * The lazy delegate defers construction until first use, by which time processorCallback,
     * declared below, already holds its lambda.
     */
    private val proProcessor by lazy { ProProcessor(processorCallback) }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            currentConnectState = newState
            // The display name is read from MMKV under the device address, with the advertised
            // name as the default. A name stored earlier by a setting frame therefore wins over
            // the one the battery advertises.
            val mapName = mmkv.decodeString(gatt.device.address, gatt.device.name)
            mCallback?.onConnectStateChange(mapName, gatt.device.address, newState)
            // status is only logged, and the state handling below does not depend on it.
            status.takeIf { it == BluetoothGatt.GATT_SUCCESS }?.let {
                logger.info { "GATT_SUCCESS" }
            }
            when (newState) {
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // On disconnect, polling stops and the GATT object is closed and cleared, so
                    // the next communicateGatt starts from nothing.
                    monitoringSendJob?.cancel()
                    bluetoothGatt?.close()
                    bluetoothGatt = null
                    bltDevice = null
                }
                BluetoothProfile.STATE_CONNECTED -> {
                    // The discovery result arrives in onServicesDiscovered.
                    bluetoothGatt?.discoverServices()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            gattCharacteristic = bluetoothGatt?.getService(serviceUUID)?.getCharacteristic(characterUUID)
            // The battery pushes values only after notifications are enabled both locally and by
            // writing ENABLE_NOTIFICATION_VALUE to the descriptors, and each descriptor write
            // reports back in onDescriptorWrite.
            bluetoothGatt?.setCharacteristicNotification(gattCharacteristic, true)
            gattCharacteristic?.descriptors?.forEach {
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                bluetoothGatt?.writeDescriptor(it)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Polling starts only once a descriptor is confirmed to hold the enable value, so no
            // request goes out before replies can be received.
            if (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE.contentEquals(descriptor.value)) {
                monitoringSendJob = startMonitoring()
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            logger.error { "接收:${characteristic.value.toHex()}" }
            // proProcessor was constructed with processorCallback, which is where the ProFrame
            // objects it builds from these bytes are delivered.
            proProcessor.bonding(characteristic.value)
        }
    }

    /**
     * This dispatches each frame by its type, updates the cached values and forwards them to the
     * client callback when one is set.
     */
    private val processorCallback: (ProFrame) -> Unit = {
        when (it.getFrameType()) {
            ProFrame.TYPE_SETTING_INFO -> {
                currentBatteryInfo = it.parseSetting()
                currentBatteryInfo?.let {
                    mCallback?.onBatteryInfoChange(it)
                }
                // A setting frame confirms the link. The name is saved under the address in MMKV,
                // where onConnectionStateChange reads it back, and a Device row is stored with the
                // current time.
                mmkv.putString(currentAddress, currentName)
                dataBase.deviceDao().insert(Device(currentAddress, currentName, lastConnectionTime = System.currentTimeMillis()))
            }
            ProFrame.TYPE_STATE_INFO -> {
                val batteryState = it.parseState()
                mCallback?.onBatteryStateChange(batteryState)
                // The comparison must run before currentBatteryState is overwritten. Reversing the
                // two lines would compare the new state with itself.
                noticeProcessor(currentBatteryState, batteryState)
                currentBatteryState = batteryState
            }
            ProFrame.TYPE_ALARM_INFO -> {
                currentBatteryAlarm = it.parseAlarm()
                currentBatteryAlarm?.let {
                    mCallback?.onBatteryAlarm(it)
                }
            }
            ProFrame.TYPE_RECORD_COUNT -> {
                mCallback?.onRecordCountCallback(it.parseRecordCount())
            }
            ProFrame.TYPE_RECORD_INFO -> {
                mCallback?.onRecordCallback(it.parseRecordInfo())
            }
            ProFrame.TYPE_SLEEP_BLT -> {
                // The reply clears shouldPause so polling resumes, and the link is dropped only if
                // the battery confirms it went to sleep.
                shouldPause = false
                val sleepBlt = it.parseSleepBlt()
                mCallback?.onBatteryBleSleepCallback(sleepBlt)
                sleepBlt.takeIf { sleep -> sleep }?.let { disconnectGatt() }
            }
            ProFrame.TYPE_RENAME -> {
                shouldPause = false
                val renamed = it.parseRename()
                mCallback?.onBatteryRenameCallback(renamed)
                // The battery advertises its new name only after the link is made again.
                if (renamed) renameReConnect()
            }
            // The clock reply is only logged.
            ProFrame.TYPE_CLOCK -> logger.info { "Set Clock:${it.parseClock()}" }
        }
    }

    /**
     * Each bind creates the notification channels on Android O and later and returns a fresh stub.
     * The normal channel has low importance and the sound channel high.
     */
    override fun onBind(intent: Intent): IBinder? {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val normalChannel = NotificationChannel(NOR_CHANNEL_ID, NOR_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(normalChannel)
            notificationManager.createNotificationChannel(NotificationChannel(SOUND_CHANNEL_ID, SOUND_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH))
        }
        val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_REQUEST_CODE, Intent(this, MainActivity::class.java), 0)
        val notification = NotificationCompat.Builder(this, NOR_CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentIntent(pendingIntent)
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(getString(R.string.notification_text))
            .build()
        // The permanent notification keeps the service in the foreground while it holds the link.
        startForeground(PERMANENT_NOTIFICATION_ID, notification)
        return object : ICommunicateInterface.Stub() {
            override fun connectDevice(name: String, address: String) {
                // Name and address are stored before connecting, so frames from the new link are
                // saved under them.
                currentName = name
                currentAddress = address
                communicateGatt(address)
            }

            override fun disConnectDevice(name: String, address: String) {
                // A request for any device other than the current one is ignored.
                if (currentAddress == address) {
                    disconnectGatt()
                }
            }

            override fun addInfoCallback(communicateCallback: ICommunicateCallback?) {
                // A new callback first gets the current connection state. Cached info, state and
                // alarm are replayed only while connected. Passing null replays nothing and just
                // clears the callback.
                communicateCallback?.let {
                    it.onConnectStateChange(currentName, currentAddress, currentConnectState)
                    if (currentConnectState == BluetoothProfile.STATE_CONNECTED) {
                        currentBatteryInfo?.let { info -> it.onBatteryInfoChange(info) }
                        currentBatteryState?.let { state -> it.onBatteryStateChange(state) }
                        currentBatteryAlarm?.let { alarm -> it.onBatteryAlarm(alarm) }
                    }
                }
                mCallback = communicateCallback
            }

            override fun obtainRecordCount() {
                sendObtainRecordCount()
            }

            override fun obtainRecord(index: Int) {
                sendObtainRecord(index)
            }

            override fun sleepBatteryBlt() {
                sendSleepBatteryBlt()
            }

            override fun renameBattery(newName: String) {
                // The new name is shown to the client at once, before the battery has confirmed
                // the rename.
                currentName = newName
                mCallback?.onConnectStateChange(currentName, currentAddress, currentConnectState)
                sendBatteryRename(newName)
            }
        }
    }

    private fun communicateGatt(address: String) {
        // Any previous link is torn down first, so at most one GATT connection is opened from here
        // at a time.
        disconnectGatt()

        if (!bltAdapter.isEnabled) bltAdapter.enable()
        bltDevice = bltAdapter.getRemoteDevice(address)
        bluetoothGatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // autoConnect is false, so this makes a direct connection attempt. Results come back
            // through gattCallback.
            bltDevice?.connectGatt(this, false, gattCallback)
        } else {
            bltDevice?.connectGatt(this, false, gattCallback)
        }
    }

    /**
     * The loop sends a state request, a clock setting and an info request 300 ms apart, then a
     * state request every SEND_STATE_INTERVAL. With the 200 ms wait inside each send and an
     * uncontended lock, the three writes go out at about 200, 700 and 1200 ms after launch.
     */
    private fun startMonitoring() = launch {
        mutex.withLock { sendCharacteristic(sendObtainState) }
        delay(300)
        mutex.withLock { sendCharacteristic(setBMSClock()) }
        delay(300)
        mutex.withLock { sendCharacteristic(sendObtainInfo) }
        // The loop ends only when the job is cancelled by a disconnect or by onDestroy.
        while (isActive) {
            delay(SEND_STATE_INTERVAL)
            // A paused tick still waits the full interval before checking again.
            if (!shouldPause) {
                mutex.withLock { sendCharacteristic(sendObtainState) }
            }
        }
    }

    private fun sendObtainRecordCount() = launch {
        mutex.withLock {
            sendCharacteristic(sendObtainRecordCount)
        }
    }

    private fun sendObtainRecord(index: Int) = launch {
        mutex.withLock {
            sendCharacteristic(obtainAbnormal(index))
        }
    }

    private fun sendSleepBatteryBlt() = launch {
        // The flag is set before waiting for the lock, so later loop ticks skip their poll until
        // the reply frame clears it in processorCallback.
        shouldPause = true
        mutex.withLock {
            sendCharacteristic(sendSleepBatteryBlt)
        }
    }

    private fun sendBatteryRename(newName: String) = launch {
        // Same pause as for sleep, released when the rename reply arrives.
        shouldPause = true
        mutex.withLock {
            sendCharacteristic(renameBytes(newName))
        }
    }

    /**
     * The characteristic holds one pending value and a write is dropped while another is in
     * flight, so callers serialise through the mutex.
     */
    private suspend fun sendCharacteristic(byteArray: ByteArray) {
        // Because this wait runs while the caller holds the mutex, consecutive writes are at least
        // 200 ms apart.
        delay(200)
        gattCharacteristic?.value = byteArray
        bluetoothGatt?.writeCharacteristic(gattCharacteristic)
        logger.info { "发送:${byteArray.toHex()}" }
    }

    private fun renameReConnect() = launch {
        disconnectGatt()
        // There is a 3000 ms gap between dropping the link and reconnecting to the same address.
        delay(3000)
        communicateGatt(currentAddress)
    }

    private fun disconnectGatt() {
        // The client is told the link is down immediately, without waiting for the GATT callback,
        // and polling is cancelled here as well.
        currentConnectState = BluetoothProfile.STATE_DISCONNECTED
        mCallback?.onConnectStateChange(currentName, currentAddress, currentConnectState)
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        monitoringSendJob?.cancel()
    }

    /**
     * No notification is raised when the state has not changed, or for a first state with no alarm
     * text. A change from an abnormal state to one with no alarm text produces the
     * return_to_normal message. For example, with no earlier state and non-empty text, a
     * notification is shown with that text.
     */
    private fun noticeProcessor(lastState: BatteryState?, newState: BatteryState) {
        if (!newState.isChange(lastState)) return
        var content = getAlarmContentText(newState)
        if (lastState == null && content.isEmpty()) return
        if (lastState != null && lastState.isAbnormal() && content.isEmpty()) {
            content = getString(R.string.return_to_normal)
        }
        val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_REQUEST_CODE, Intent(this, MainActivity::class.java), 0)
        val notification = NotificationCompat.Builder(this, NOR_CHANNEL_ID)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentIntent(pendingIntent)
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(content)
        // Below Android O the notification sets its own default sound. From O on, the
        // low-importance normal channel decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notification.setDefaults(NotificationCompat.DEFAULT_SOUND)
        } else {
            notification.setChannelId(NOR_CHANNEL_ID)
        }
        val sound = mmkv.getBoolean(SETTINGS_SOUND, false)
        // Vibration and sound follow the stored settings, each false when never set.
        this.alarm(mmkv.getBoolean(SETTINGS_VIBRATION, false), sound)
        // The fixed ALARM_NOTIFICATION_ID makes each alarm replace the one before it.
        notificationManager.notify(ALARM_NOTIFICATION_ID, notification.build())
    }

    /**
     * The companion supplies the logger used throughout.
     */
    companion object : KLogging()

    override fun onUnbind(intent: Intent?): Boolean {
        /**
         * Only the callback is dropped on unbind. The link and polling carry on until the service
         * is destroyed.
         */
        mCallback = null
        return super.onUnbind(intent)
    }

    /** Polling and any pending reconnect end with the service, and so does the link. */
    override fun onDestroy() {
        job.cancel()
        bluetoothGatt?.close()
        super.onDestroy()
    }

}
