/*
 * Tests the rules the app's jobs rely on. These are BatteryState change detection, alarm texts,
 * and how `DetailsInfoViewModel` and `BasicInfoViewModel` map a state onto display values. They
 * also cover the alarm and low-charge dialogs, header and footer positions in `RecyclerAdapter`,
 * parcels through the AIDL stub and proxy, and the data-binding mapper's tag checks. Each test
 * pushes a `BatteryState` built by `state(...)` into the shared `MainViewModel` and reads the
 * derived LiveData back through `shown`. `shown` attaches observers first, because derived
 * LiveData stays empty without them. Nominal capacity arrives separately through `info`, so tests
 * that need it set `deviceInfoLiveData` before showing a state.
 */
package com.gartelor.anti

import android.os.Binder
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.expansion.getAlarmContentText
import com.gartelor.anti.expansion.isAbnormal
import com.gartelor.anti.host.Host
import com.gartelor.anti.protocol.BatteryAlarm
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.RecyclerViewHolder
import com.gartelor.anti.viewmodel.BasicInfoViewModel
import com.gartelor.anti.viewmodel.DetailsInfoViewModel
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The rules under the jobs: state changes, alarm texts, the view models' mappings, the dialogs,
 *  the adapter's positions, the AIDL parcels and the binding mapper's checks. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @After
    fun finish() = Host.finish(null, null)

    /**
     * JUnit builds a new test instance per test, so each test gets its own `MainViewModel`,
     * created on first use after Robolectric has set up the application.
     */
    private val main by lazy { MainViewModel(Host.app) }

    /**
     * The defaults describe a quiet battery: all states 0, 13200 mV, SOC 50, effective capacity
     * 1000, and four 3300 mV cells whose states default to 0.
     */
    private fun state(voltageState: Int = 0, currentState: Int = 0, temperatureState: Int = 0, voltage: Int = 13200,
                      current: Int = 0, soc: Int = 50, effectiveCapacity: Int = 1000, remainingTime: Int = 0,
                      cells: List<Int> = listOf(3300, 3300, 3300, 3300), cellStates: List<Int> = cells.map { 0 }) =
        BatteryState(1, voltageState, currentState, temperatureState, 0, 0, BatteryState.Alarm.emptyAlarm(), voltage, current,
            0, 0, remainingTime, 0, soc, effectiveCapacity, cells.size, cells.zip(cellStates) { v, s -> BatteryState.Cell(v, s) }, 25, 25, 25, 25)

    /**
     * The parcel holds 48 ints, each equal to its index except index 10, which carries the nominal
     * capacity.
     */
    private fun info(nominalCapacity: Int) = Parcel.obtain().run {
        repeat(48) { writeInt(if (it == 10) nominalCapacity else it) }
        // The position is rewound so the `BatteryInfo` constructor reads from the first int.
        setDataPosition(0)
        BatteryInfo(this)
    }

    /** Shows [state] and returns what [data] then holds, as the bound screens observe it. */
    private fun <T> shown(state: BatteryState, vararg data: LiveData<*>, last: () -> LiveData<T>): T? {
        // Transformed LiveData computes nothing until it has an observer, so every source and the
        // result are observed before the state is set.
        data.forEach { it.observeForever {} }
        last().observeForever {}
        main.deviceStateLiveData.value = state
        return last().value
    }

    @Test
    fun stateChangeLooksAtStatesNotValues() {
        val base = state()
        // A null previous state always counts as a change.
        assertTrue(base.isChange(null))
        // Different voltage and SOC with equal states is not a change.
        assertFalse(base.isChange(state(voltage = 12000, soc = 10)))
        assertTrue(base.isChange(state(voltageState = 2)))
        assertTrue(base.isChange(state(cellStates = listOf(4, 0, 0, 0))))
        // Moving the abnormal cell state from cell 0 to cell 2 is not a change either.
        assertFalse(state(cellStates = listOf(4, 0, 0, 0)).isChange(state(cellStates = listOf(0, 0, 4, 0))))
    }

    @Test
    fun alarmTextListsEachProtectionAndCurrent12IsNotAbnormal() {
        val app = Host.app
        // A quiet state gives an empty text and is not abnormal.
        assertEquals("", app.getAlarmContentText(state()))
        assertFalse(state().isAbnormal())
        val both = state(voltageState = 12, cellStates = listOf(0, 2, 0, 0))
        // Each protection adds its own line ending in ".\n", listed with the battery's voltage
        // protection before the cell's.
        assertEquals(app.getString(R.string.battery_overvoltage_protection) + ".\n" + app.getString(R.string.cell_undervoltage_protection) + ".\n",
            app.getAlarmContentText(both))
        assertTrue(both.isAbnormal())
        val overcurrent = state(currentState = 12)
        assertEquals(app.getString(R.string.overcurrent_protection) + ".\n", app.getAlarmContentText(overcurrent))
        // Current state 12 still adds an over-current line, yet `isAbnormal` stays false for it.
        assertFalse(overcurrent.isAbnormal())
    }

    @Test
    fun currentGaugeBandsAndClamps() {
        val details = DetailsInfoViewModel(main)
        // The charging and discharging bands differ: 10000 and -15000 both map to about 16.67, and
        // the gauge clamps at 100 and -100. The tolerance is 0.01.
        val gauge = mapOf(10000 to 16.67f, 35000 to 50f, 80000 to 83.33f, 200000 to 100f,
            -15000 to -16.67f, -60000 to -50f, -195000 to -83.33f, -400000 to -100f)
        for ((current, value) in gauge) assertEquals("$current", value, shown(state(current = current)) { details.currentPercentLiveData }!!, 0.01f)
        // -599 mA still reads 0.0A while -600 reads -0.6A, so small currents show as zero.
        assertEquals("0.0A", shown(state(current = -599)) { details.currentLiveData })
        assertEquals("-0.6A", shown(state(current = -600)) { details.currentLiveData })
        // 8500 mV reads 0%, 15000 mV reads 100% and 11800 mV reads 50%.
        assertEquals(0, shown(state(voltage = 8500)) { details.voltagePercentLiveData })
        assertEquals(100, shown(state(voltage = 15000)) { details.voltagePercentLiveData })
        assertEquals(50, shown(state(voltage = 11800)) { details.voltagePercentLiveData })
    }

    @Test
    fun remainingTimeFollowsTheCurrentState() {
        val details = DetailsInfoViewModel(main)
        main.deviceInfoLiveData.value = info(100)
        // While charging (current state 10), the time is the reported `remainingTime` in minutes:
        // 125 gives "2h 5m".
        assertEquals("2h 5m", shown(state(currentState = 10, remainingTime = 125), details.remainingState) { details.timeLiveData })
        // While discharging (state 3), the report is ignored and the time is derived from SOC 50,
        // the 10 A draw and the nominal capacity of 100, which gives "5h 0m".
        assertEquals("5h 0m", shown(state(currentState = 3, soc = 50, current = -10000), details.remainingState) { details.timeLiveData })
        assertEquals("0h 0m", shown(state(currentState = 0), details.remainingState) { details.timeLiveData })
        // Without an observer on `remainingState`, a discharging state hides the remaining-time
        // row.
        assertEquals(View.GONE, shown(state(currentState = 3)) { details.remainingVisible })
    }

    @Test
    fun cellsPastA400mVSpreadAreMarked() {
        val details = DetailsInfoViewModel(main)
        // A 400 mV spread (3700 - 3300) is still even, so every cell keeps the normal icon.
        val even = shown(state(cells = listOf(3300, 3700, 3500, 3400))) { details.cellsInfoLiveData }!!
        assertTrue(even.all { it.first == R.drawable.ic_battery_80 })
        val spread = shown(state(cells = listOf(3300, 3701, 3500, 3400))) { details.cellsInfoLiveData }!!
        // At a 401 mV spread, the lowest (3300) and highest (3701) cells switch to the red icon
        // and the others stay normal.
        assertEquals(listOf(R.drawable.ic_batter_80_red, R.drawable.ic_batter_80_red, R.drawable.ic_battery_80, R.drawable.ic_battery_80),
            spread.map { it.first })
    }

    @Test
    fun basicStatusAndHealthBands() {
        val basic = BasicInfoViewModel(main)
        assertEquals(listOf("Standby", "Discharging", "Discharging", "Charging", "Charging", "Standby"),
            listOf(0, 1, 4, 10, 12, 5).map { shown(state(currentState = it)) { basic.statusLiveData } })
        // Before any `BatteryInfo` arrives, health reads Perfect whatever the capacity.
        assertEquals("Perfect", shown(state(effectiveCapacity = 500)) { basic.perfectLiveData })
        main.deviceInfoLiveData.value = info(100)
        // With nominal 100, capacity above 900 is Perfect, 800 through 900 is Good, and below 800
        // is Service.
        assertEquals(listOf("Perfect", "Good", "Good", "Service"),
            listOf(901, 900, 800, 799).map { shown(state(effectiveCapacity = it)) { basic.perfectLiveData } })
        // Millivolts are shown as volts with two decimals: 12345 gives 12.35V.
        assertEquals("12.35V", shown(state(voltage = 12345)) { basic.voltageLiveData })
        assertEquals("100Ah", shown(state()) { basic.capacityLiveData })
    }

    @Test
    fun dialogsFollowTheNoticeSettings() {
        val mmkv = MMKV.defaultMMKV()
        val dialogs = mutableListOf<String>()
        val low = mutableListOf<Boolean>()
        main.alarmDialogLiveData.observeForever { dialogs += it }
        main.lowSocLiveData.observeForever { low += it }
        // The private callback is reached by reflection, so reports take the same path as ones
        // from the service.
        val callback = main.javaClass.getDeclaredField("conCallback").apply { isAccessible = true }.get(main) as ICommunicateCallback
        fun report(state: BatteryState) {
            callback.onBatteryStateChange(state)
            // Idling the main looper delivers anything the callback posted before the asserts run.
            ShadowLooper.idleMainLooper()
        }
        report(state(voltageState = 12, soc = 10))
        // With both notice settings off, neither dialog fires even for over-voltage at SOC 10.
        assertEquals(emptyList<String>(), dialogs)
        assertEquals(emptyList<Boolean>(), low)
        mmkv.putBoolean("alarm_notice", true)
        mmkv.putBoolean("low_capacity_notice", true)
        report(state(voltageState = 12, soc = 20))
        report(state(voltageState = 12, soc = 20, voltage = 12000))
        // The second report changes only the voltage, which is not a state change, so one alarm
        // dialog appears.
        assertEquals(listOf(Host.app.getString(R.string.battery_overvoltage_protection) + ".\n"), dialogs)
        // Both SOC-20 reports raise the low-charge signal.
        assertEquals(2, low.size)
        report(state(soc = 20, current = 500))
        report(state(soc = 21))
        // Neither a positive current of 500 at SOC 20 nor SOC 21 adds another low-charge signal.
        assertEquals(2, low.size)
    }

    @Test
    fun lowChargeDialogAtMostOnceInFiveMinutes() {
        Host.prepare(null)
        val activity = Host.launch().get()
        fun lowCharge(): Boolean {
            // Each call clears the previous dialog and the shadow's record, so `getLatestDialog`
            // sees only this call's dialog.
            ShadowDialog.getLatestDialog()?.dismiss()
            ShadowDialog.reset()
            activity.mViewModel.lowSocLiveData.value = true
            return ShadowDialog.getLatestDialog()?.isShowing == true
        }
        assertTrue(lowCharge())
        // A second request right after the first shows nothing, because the `last_time` value in
        // MMKV is now recent.
        assertFalse(lowCharge())
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("last_time", System.currentTimeMillis() - Duration.ofMinutes(4).toMillis())
        assertFalse(lowCharge())
        // Once `last_time` is more than five minutes old, the dialog shows again.
        mmkv.encode("last_time", System.currentTimeMillis() - Duration.ofMinutes(5).toMillis() - 1000)
        assertTrue(lowCharge())
    }

    @Test
    fun headerAndFooterShiftPositions() {
        val bound = mutableListOf<Pair<String, Int>>()
        val adapter = object : RecyclerAdapter<String>(android.R.layout.simple_list_item_1, mutableListOf("a", "b", "c")) {
            override fun convert(holder: RecyclerViewHolder, item: String, position: Int) { bound += item to position }
        }
        adapter.addHeader(android.R.layout.simple_list_item_1)
        adapter.addFooter(android.R.layout.simple_list_item_1)
        // The count is one header, three items and one footer.
        assertEquals(5, adapter.itemCount)
        // View type 0 is the header, 1 an item and 2 the footer.
        assertEquals(listOf(0, 1, 1, 1, 2), (0 until 5).map { adapter.getItemViewType(it) })
        val parent = FrameLayout(Host.app)
        (0 until 5).forEach { adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(it)), it) }
        // `convert` receives adapter positions, so with a header "a" is bound at 1; header and
        // footer are not passed to `convert`.
        assertEquals(listOf("a" to 1, "b" to 2, "c" to 3), bound)
    }

    @Test
    fun parcelsCrossTheAidlStubAndProxy() {
        val received = mutableListOf<Any>()
        val stub = object : ICommunicateCallback.Stub() {
            override fun onConnectStateChange(name: String, address: String, state: Int) { received += Device(address, name, state) }
            override fun onBatteryInfoChange(info: BatteryInfo) { received += info }
            override fun onBatteryStateChange(batteryState: BatteryState) { received += batteryState }
            override fun onBatteryAlarm(alarm: BatteryAlarm) { received += alarm }
            override fun onRecordCountCallback(totalCount: Int) { received += totalCount }
            override fun onRecordCallback(record: BatteryRecord) { received += record }
            override fun onBatteryBleSleepCallback(success: Boolean) { received += success }
            override fun onBatteryRenameCallback(success: Boolean) { received += success }
        }
        // A plain `Binder` has no local interface, so `asInterface` returns a proxy. Its calls are
        // written to a parcel and handed through `onTransact` to the stub, which reads them back.
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = stub.onTransact(code, data, reply!!, flags)
        }
        val proxy = ICommunicateCallback.Stub.asInterface(remote)
        val record = BatteryRecord(40, listOf(BatteryRecord.Record(2026, 11, 20, 17, 46, shortCircuitProtection = true, troubleRelease = true, isEffective = true)))
        val sent = listOf(info(100), state(voltageState = 12, cellStates = listOf(4, 0, 0, 2)),
            BatteryAlarm(socTooLow = true, reserved = true), record)
        proxy.onBatteryInfoChange(sent[0] as BatteryInfo)
        proxy.onBatteryStateChange(sent[1] as BatteryState)
        proxy.onBatteryAlarm(sent[2] as BatteryAlarm)
        proxy.onRecordCallback(record)
        proxy.onConnectStateChange("BMS", "A4:C1:38:00:00:01", 2)
        // Every object must equal the one sent after the parcel round trip, and the connection
        // call arrives as a `Device` built from address, name and state.
        assertEquals(sent + Device("A4:C1:38:00:00:01", "BMS", 2), received)
    }

    @Test
    fun binderMapperChecksTheRootTag() {
        val mapper = DataBinderMapperImpl()
        val view = View(Host.app)
        // An untagged root view is refused with a `RuntimeException`.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_alarm) }
        view.tag = "layout/home_fragment_0"
        // A tag for another layout is refused with an `IllegalArgumentException`.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_alarm) }
        // `activity_main` gets no binding from this mapper and returns null.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main))
        assertEquals(R.layout.home_fragment, mapper.getLayoutId("layout/home_fragment_0"))
        // `layout/activity_main_0` is not a tag this mapper knows, so it maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"))
        assertEquals("mainViewModel", mapper.convertBrIdToString(BR.mainViewModel))
    }
}
