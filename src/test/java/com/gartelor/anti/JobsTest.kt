/*
 * Robolectric tests that drive MainActivity through whole user flows against a BatteryStandIn that
 * answers the app's requests. Most tests begin with start, which loads
 * launcher/battery.properties, overrides the chosen keys, hands the BatteryStandIn to Host.prepare
 * and launches the activity. finish passes the controller and the stand to Host.finish after every
 * test. Helpers click views, answer the latest AlertDialog, pick drawer items and advance the main
 * looper with run or waitFor. Assertions then read view texts, bindings, MMKV keys, the device
 * table, the notification manager and the requests the BatteryStandIn has recorded.
 */
package com.gartelor.anti

import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.gartelor.anti.battery.BatteryStandIn
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.databinding.FragmentAlarmBinding
import com.gartelor.anti.databinding.FragmentBasicInfoBinding
import com.gartelor.anti.databinding.FragmentDetailsInfoBinding
import com.gartelor.anti.fragment.InfoFragment
import com.gartelor.anti.host.Host
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.viewmodel.HomeViewModel
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration
import java.util.Properties
import kotlin.concurrent.thread

/** One test a job of shared/JOBS.md, each from the launcher's start with the battery stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JobsTest {
    /**
     * Set by start, or directly by startsFromLauncher. battery throws until it has been set.
     */
    private var stand: BatteryStandIn? = null
    private val battery get() = stand!!
    /**
     * finish closes this controller after the test. activity reads through it, so once a test
     * replaces the controller, activity refers to the new activity.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val activity get() = controller!!.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * Looked up again on every use. Inserts go through io, so they run on a worker thread and
     * complete before the test continues.
     */
    private val dao get() = AppDataBase.getInstance(Host.app).deviceDao()

    private fun start(vararg values: Pair<String, String>) {
        val properties = Properties()
        // The path is relative to the directory the tests run from. The file supplies the default
        // battery values.
        File("launcher/battery.properties").reader().use { properties.load(it) }
        // A pair passed to start replaces the file's value for the same key. For example,
        // start("cells" to "3320,3318,3325,2900") changes only cells.
        values.forEach { (key, value) -> properties.setProperty(key, value) }
        stand = BatteryStandIn(properties)
        // prepare is called before launch, so the BatteryStandIn is registered before the activity
        // starts.
        Host.prepare(battery)
        controller = Host.launch()
        // One default run of 300 ms lets the first screen settle before the test does anything.
        run()
    }

    /**
     * Runs after every test, including a failed one, with whatever controller and stand were set
     * at that point.
     */
    @After
    fun finish() = Host.finish(controller, stand)

    /**
     * Hands the span to Host.run as a Duration, 300 ms unless the caller gives another value.
     * Callers pass longer spans where asynchronous work has to finish.
     */
    private fun run(ms: Long = 300) = Host.run(Duration.ofMillis(ms))

    /** Draws frames, as the screen does, so that animations such as the drawer's run. */
    private fun frames() = repeat(40) {
        // Drawing onto a 360 × 720 bitmap and then idling 16 ms, forty times over, moves the main
        // looper on by 40 × 16 = 640 ms of frames.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(360, 720, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * The cast throws if the most recently shown dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Clicks one button of the latest dialog, the positive one unless another is given, then runs
     * the looper so the click's handler takes effect.
     */
    private fun answer(button: Int = DialogInterface.BUTTON_POSITIVE) {
        dialog().getButton(button).performClick()
        run()
    }
    /**
     * Checks done, then runs the looper for 100 ms, and repeats until done is true or ms of
     * wall-clock time have passed. It never fails on a timeout itself, so the assertion that
     * follows reports the failure.
     */
    private fun waitFor(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) run(100)
    }
    /**
     * Starts a thread and joins it, so the block finishes before the test goes on. An exception
     * thrown inside stays on that thread.
     */
    private fun io(block: () -> Unit) = thread { block() }.join()
    private fun drawerItem(id: Int) {
        // Fires the menu item's action as a tap would, without opening the drawer first.
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        run()
    }
    /**
     * Walks the view tree depth-first in child order. A TextView, which includes a Button, gives
     * its own text. A ViewGroup gives the texts of its children. Any other view gives nothing.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * The navigation host's primary navigation child is the fragment of the current destination.
     * Either !! throws if that fragment is missing.
     */
    private fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!
    private fun infoPage(index: Int): Fragment {
        // Switching the page and waiting 1.5 s gives the page's fragment time to build its view
        // and start loading. The index is then used both for the pager and for
        // InfoFragment.fragments.
        view<ViewPager>(R.id.viewPager).currentItem = index
        run(1500)
        return (current() as InfoFragment).fragments[index]
    }

    /** Home's search, then the battery's row switch and its dialog: ends on the info screen. */
    private fun connect() {
        view<View>(R.id.searchBtn).performClick()
        // Waits up to 5 s for the scan to produce a first row, and treats that row as the battery.
        waitFor(5000) { view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) != null }
        val row = view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<SwitchCompat>(R.id.connectSwitch).performClick()
        // Confirms the dialog that the switch opens.
        answer()
        // Waits up to 10 s for the connection to reach the info screen, then 1 s more so its pages
        // can begin to fill.
        waitFor(10000) { nav.currentDestination?.id == R.id.infoFragment }
        run(1000)
    }

    @Test
    fun startsFromLauncher() {
        // Uses empty properties instead of the file and launches LaunchActivity directly rather
        // than going through start.
        stand = BatteryStandIn(Properties())
        Host.prepare(battery)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // LaunchActivity starts the communication service as soon as it is set up. Reading
        // nextStartedService also takes it off Robolectric's queue.
        assertEquals(CommunicateServiceName, shadowOf(Host.app).nextStartedService.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        // At 1.9 s no activity has started yet, but by 2.1 s MainActivity has. The launcher moves
        // on somewhere between those two points.
        assertNull(shadowOf(Host.app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(Host.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // fade_in must be the entering animation. The launcher finishes itself, so back never
        // returns to it.
        assertEquals(R.anim.fade_in, shadowOf(launch.get()).pendingTransitionEnterAnimationResourceId)
        assertTrue(launch.get().isFinishing)
        // MainActivity is built from the exact Intent the launcher sent.
        controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        run()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(activity.supportActionBar != null)
        // Exactly one service connection is bound once MainActivity is set up.
        assertEquals(1, shadowOf(Host.app).boundServiceConnections.size)
    }

    @Test
    fun guides() {
        start()
        val tips = listOf(R.string.setting_tip, R.string.search_device_tip, R.string.scan_code_tip).map { activity.getString(it) }
        // Only texts that match one of the three tips count, so the rest of the screen's text does
        // not affect the check.
        fun shown() = texts(activity.window.decorView).filter { it in tips }
        for (tip in tips) {
            // The tips appear one at a time, in the order setting, search, scan code. A tap on the
            // topmost child of the content view moves to the next tip.
            assertEquals(listOf(tip), shown())
            (activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }).performClick()
            run()
        }
        // After the third tap no tip is left on screen.
        assertEquals(emptyList<String>(), shown())
        // A second launch shows no tips either, so having seen the guide is remembered across
        // launches.
        controller = Host.launch()
        run()
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun drawerAndTitles() {
        start()
        val drawer = view<DrawerLayout>(R.id.drawer_layout)
        // rightIcon opens the drawer on the END side.
        view<View>(R.id.rightIcon).performClick()
        frames()
        assertTrue(drawer.isDrawerOpen(Gravity.END))
        // Back closes the open drawer first and leaves the home destination unchanged.
        activity.onBackPressed()
        frames()
        assertFalse(drawer.isDrawerOpen(Gravity.END))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        val items = mapOf(
            R.id.nav_bluetooth_setting to R.id.bltSettingFragment, R.id.nav_about to R.id.aboutFragment,
            R.id.nav_contact to R.id.contactFragment, R.id.nav_manul to R.id.manualFragment,
            R.id.nav_notice to R.id.noticeFragment, R.id.nav_language to R.id.languageFragment,
            R.id.nav_device to R.id.devicesFragment
        )
        // Each menu item is picked from the previous item's screen, without going home in between.
        for ((item, destination) in items) {
            drawerItem(item)
            assertEquals(destination, nav.currentDestination?.id)
        }
        drawerItem(R.id.nav_language)
        assertEquals(activity.getString(R.string.language_fragment_label), text(R.id.titleTv))
        drawerItem(R.id.nav_about)
        assertEquals(activity.getString(R.string.about_fragment_label), text(R.id.titleTv))
        // Away from home, the app bar hides rightIcon, gains elevation and locks the drawer
        // closed.
        assertEquals(View.GONE, view<View>(R.id.rightIcon).visibility)
        assertTrue(view<View>(R.id.appBarLayout).elevation > 0)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END))
        nav.popBackStack(R.id.homeFragment, false)
        run()
        // Back at home, the title is empty again and rightIcon is visible.
        assertEquals("", text(R.id.titleTv))
        assertEquals(View.VISIBLE, view<View>(R.id.rightIcon).visibility)
    }

    @Test
    fun findAndConnect() {
        start()
        // The device table and MMKV both name the battery's address "Garage", so its scan row
        // shows that name instead of the advertised one.
        io { dao.insert(Device(battery.address, "Garage", lastConnectionTime = 1000L)) }
        MMKV.defaultMMKV().putString(battery.address, "Garage")
        view<View>(R.id.searchBtn).performClick()
        run(1500)
        val other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:02")
        shadowOf(other).setName("BMS-OTHER")
        // Every registered LE scan callback receives a result for a second device at -70 dBm.
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(other, null, -70, 0L)) }
        run(1000)
        val list = view<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView).take(2) }
        // Takes the first two texts of each row, name then address: the battery first, then the
        // other device.
        assertEquals(listOf(listOf("Garage", battery.address), listOf("BMS-OTHER", "A4:C1:38:00:00:02")), rows)
        @Suppress("UNCHECKED_CAST")
        val garage = (list.adapter as RecyclerAdapter<Device>).getDataList()[0]
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwitchCompat>(R.id.connectSwitch).performClick()
        assertEquals(activity.getString(R.string.connect_tip), message())
        answer()
        waitFor(10000) { nav.currentDestination?.id == R.id.infoFragment }
        assertEquals(R.id.infoFragment, nav.currentDestination?.id)
        // That same object now holds connectState 2.
        assertEquals(2, garage.connectState)
        // Opened again while connected: a connected device not yet in the list goes on top.
        drawerItem(R.id.nav_device)
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(other, null, -70, 0L)) }
        run(1000)
        // Posting a device that is not yet listed, with connectState 2, should put it in first
        // place, ahead of the stored row and the scanned row.
        activity.mViewModel.bleStateLiveData.value = Device("A4:C1:38:00:00:05", "BMS-NEW", 2)
        run()
        val shown = view<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("BMS-NEW", "Garage", "BMS-OTHER"), (0 until shown.adapter!!.itemCount).map { texts(shown.findViewHolderForAdapterPosition(it)!!.itemView)[0] })
    }

    @Test
    fun scanCode() {
        start()
        view<View>(R.id.scanBtn).performClick()
        run()
        assertEquals(R.id.scanCodeFragment, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, view<View>(R.id.switchFlashlightButton).visibility)
        fun decoded(text: String) {
            // Reaches the scanner fragment's private capture field and its private returnResult
            // method through reflection, so a decoded QR result can be fed in without a camera.
            val capture = current().javaClass.getDeclaredField("capture").apply { isAccessible = true }.get(current())
            val returnResult = capture.javaClass.getDeclaredMethod("returnResult", BarcodeResult::class.java).apply { isAccessible = true }
            returnResult.invoke(capture, BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
            run()
        }
        decoded("no battery here")
        // Text that names no known battery leaves the scanner open.
        assertEquals(R.id.scanCodeFragment, nav.currentDestination?.id)
        // The named battery advertising twice connects once and goes back once, to the scanner.
        decoded("x/BMS-OTHER")
        val other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:02")
        shadowOf(other).setName("BMS-OTHER")
        repeat(2) { shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(other, null, -70, 0L)) } }
        run()
        assertEquals(R.id.scanCodeFragment, nav.currentDestination?.id)
        // Scanning the BatteryStandIn's own name after the slash connects to its address.
        decoded("x/${battery.name}")
        waitFor(10000) { activity.mViewModel.bleStateLiveData.value?.connectState == 2 }
        assertEquals(2, activity.mViewModel.bleStateLiveData.value?.connectState)
        assertEquals(battery.address, activity.mViewModel.bleStateLiveData.value?.address)
    }

    @Test
    fun homeWhileConnected() {
        start()
        // Three stored devices, with lastConnectionTime values of 3000, 1000 and 2000.
        io {
            dao.insert(Device(battery.address, "BMS-12V100", lastConnectionTime = 3000L))
            dao.insert(Device("A4:C1:38:00:00:03", "Older", lastConnectionTime = 1000L))
            dao.insert(Device("A4:C1:38:00:00:04", "Newer", lastConnectionTime = 2000L))
        }
        run()
        // The by-lazy mViewModel property is stored in the field mViewModel$delegate. Reading that
        // field shows HomeViewModel holds the activity's own MainViewModel.
        val home = current().javaClass.getDeclaredField("mViewModel\$delegate").apply { isAccessible = true }.get(current()) as Lazy<*>
        assertTrue((home.value as HomeViewModel).mainViewModel === activity.mViewModel)
        val list = view<RecyclerView>(R.id.recyclerView)
        // All three stored devices are listed before any connection.
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        answer()
        // Clicking a stored row and confirming connects. The level text reaching 76% marks the
        // connected view as filled.
        waitFor(10000) { text(R.id.levelTv) == "76%" }
        assertEquals(View.VISIBLE, view<View>(R.id.connectedLayout).visibility)
        assertEquals("BMS-12V100", text(R.id.deviceNameTv))
        assertEquals(battery.address, text(R.id.deviceAddressTv))
        assertEquals("76%", text(R.id.levelTv))
        // The connected battery leaves the list, and the remaining rows run newest
        // lastConnectionTime first: Newer (2000), then Older (1000).
        assertEquals(listOf("Newer", "Older"), (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView)[0] })
        MMKV.defaultMMKV().putString("A4:C1:38:00:00:03", "Older")
        // Long-pressing Older opens a popup. Its delete action removes the row and also the MMKV
        // name saved for that address.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.delete, 0)
        run(500)
        assertEquals(listOf("Newer"), (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView)[0] })
        assertNull(MMKV.defaultMMKV().decodeString("A4:C1:38:00:00:03", null))
        // The connected view's switch, once confirmed, disconnects and hides connectedLayout.
        view<SwitchCompat>(R.id.connectSwitch).performClick()
        answer()
        run()
        assertEquals(View.GONE, view<View>(R.id.connectedLayout).visibility)
    }

    @Test
    fun basicInfo() {
        start()
        connect()
        val page = infoPage(0).requireView()
        val shown = texts(page)
        // The full list of texts is used as the failure message, so a mismatch shows what the page
        // actually held.
        assertTrue(shown.toString(), shown.containsAll(listOf("13.28V", "100Ah")))
        val binding = DataBindingUtil.getBinding<FragmentBasicInfoBinding>(page)!!
        // The status and health texts are read from the page's binding rather than found among the
        // plain texts.
        assertEquals("Discharging", binding.statusTv.text.toString())
        assertEquals("Perfect", binding.perfectTv.text.toString())
        view<View>(R.id.alarmBt).performClick()
        run()
        assertEquals(R.id.alarmFragment, nav.currentDestination?.id)
    }

    @Test
    fun details() {
        // Four cells, with the last one far below the other three.
        start("cells" to "3320,3318,3325,2900")
        connect()
        val binding = DataBindingUtil.getBinding<FragmentDetailsInfoBinding>(infoPage(1).requireView())!!
        // Waits for the remaining-time text, which can arrive later than the other values.
        waitFor(5000) { binding.timeTv.text.toString() == "14h 36m" }
        assertEquals("13.28V", binding.voltageTv.text.toString())
        assertEquals(76f, binding.vRingProgress.progress)
        assertEquals("-5.2A", binding.currentTv.text.toString())
        assertEquals("14h 36m", binding.timeTv.text.toString())
        assertEquals("Temp: 24℃", binding.tempTv.text.toString())
        // Millivolts are shown in volts with two decimals: 3318 becomes 3.32V, 3325 becomes 3.33V
        // and 2900 becomes 2.90V.
        assertEquals(listOf("3.32V", "3.32V", "3.33V", "2.90V"), listOf(binding.cellVoltage0Tv, binding.cellVoltage1Tv, binding.cellVoltage2Tv, binding.cellVoltage3Tv).map { it.text.toString() })
        val icons = listOf(binding.cell0Im, binding.cell1Im, binding.cell2Im, binding.cell3Im).map { shadowOf(it.drawable).createdFromResId }
        // createdFromResId shows which drawable each cell icon came from. The third and fourth
        // cells use the red icon.
        assertEquals(listOf(R.drawable.ic_battery_80, R.drawable.ic_battery_80, R.drawable.ic_batter_80_red, R.drawable.ic_batter_80_red), icons)
        assertTrue(texts(binding.root).contains("Cycle life: 37"))
    }

    @Test
    fun history() {
        // Four records, separated by semicolons, each made of a date and time followed by two
        // numbers.
        start("records" to "2026-11-02 08:30/0/0;2000-01-01 00:00/3/0;2026-11-10 17:45/10/0;2026-11-10 17:46/10/1")
        connect()
        val page = infoPage(2)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor(15000) { list.adapter!!.itemCount > 0 }
        val rows = (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        // Three rows come back from the four records. The 2000-01-01 record is not shown, the rest
        // run newest first, and dates lose their leading zeros, so 2026-11-02 08:30 becomes
        // 2026.11.2 8:30.
        assertEquals(listOf(
            listOf("2026.11.10 17:46", "Current returned to normal"),
            listOf("2026.11.10 17:45", "Short circuit protection"),
            listOf("2026.11.2 8:30", "Cell charging overvoltage protection")), rows)
        // Counts the requests whose fourth byte is 0x33 before the refresh, so the count
        // afterwards can be compared with it.
        val asked = battery.requests.count { it[3] == 0x33.toByte() }
        val refresh = page.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        run()
        waitFor(15000) { list.adapter!!.itemCount > 0 }
        // The refresh sent at least one more such request, and the list again holds three rows
        // rather than six.
        assertTrue(battery.requests.count { it[3] == 0x33.toByte() } > asked)
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun alarms() {
        // voltageState is 12 and the first of four cell states is 4.
        start("voltageState" to "12", "cellStates" to "4,0,0,0")
        connect()
        infoPage(0)
        view<View>(R.id.alarmBt).performClick()
        run(1500)
        val binding = DataBindingUtil.getBinding<FragmentAlarmBinding>(current().requireView())!!
        val colours = listOf(binding.errorView1, binding.errorView2, binding.errorView3, binding.errorView4, binding.errorView5,
            binding.errorView6, binding.errorView7, binding.errorView8, binding.errorView9).map { (it.background as ColorDrawable).color }
        val red = colours[0]
        val green = colours[2]
        assertTrue(red != green)
        // The first two indicators are red and the other seven green. Both colours are taken from
        // the views themselves.
        assertEquals(listOf(red, red, green, green, green, green, green, green, green), colours)
    }

    @Test
    fun notices() {
        start("voltageState" to "12")
        drawerItem(R.id.nav_notice)
        val mmkv = MMKV.defaultMMKV()
        // Turns on the alarm, vibration, sound and low-capacity switches, one at a time.
        for (id in listOf(R.id.alarmSwitch, R.id.vibrationSwitch, R.id.soundSwitch, R.id.lowNoticeSwitch)) {
            view<View>(id).performClick()
            run()
        }
        // Each switch saves its own MMKV boolean.
        assertTrue(listOf("alarm_notice", "vibration", "sound", "low_capacity_notice").all { mmkv.getBoolean(it, false) })
        // Turning the alarm switch off also turns vibration and sound off, both on screen and in
        // MMKV.
        view<View>(R.id.alarmSwitch).performClick()
        run()
        assertFalse(mmkv.getBoolean("vibration", true) || mmkv.getBoolean("sound", true))
        assertFalse(view<CompoundButton>(R.id.vibrationSwitch).isChecked || view<CompoundButton>(R.id.soundSwitch).isChecked)
        // Alarm and sound are switched back on, while vibration stays off.
        for (id in listOf(R.id.alarmSwitch, R.id.soundSwitch)) {
            view<View>(id).performClick()
            run()
        }
        nav.popBackStack(R.id.homeFragment, false)
        run()
        connect()
        // With voltageState 12, the battery-overvoltage text appears both in a dialog and as
        // notification 110, with a period and a newline added.
        val alarm = activity.getString(R.string.battery_overvoltage_protection) + ".\n"
        assertEquals(alarm, message())
        val notifications = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(alarm, notifications.getNotification(110)?.extras?.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun bluetoothSettings() {
        start()
        connect()
        drawerItem(R.id.nav_bluetooth_setting)
        run()
        assertEquals("BMS-12V100", text(R.id.nameTv))
        assertEquals(battery.address, text(R.id.addressTv))
        assertEquals(View.VISIBLE, view<View>(R.id.bltLayout).visibility)
        // Opens the rename dialog, types the name and confirms it.
        fun rename(name: String) {
            view<View>(R.id.renameBtn).performClick()
            dialog().findViewById<TextInputEditText>(R.id.nameInputEdt)!!.setText(name)
            answer()
        }
        // Both a four-letter and a thirteen-letter name are refused with rename_tip, and each
        // refusal dialog is then dismissed.
        for (name in listOf("abcd", "abcdefghijklm")) {
            rename(name)
            assertEquals(activity.getString(R.string.rename_tip), message())
            answer()
        }
        rename("Garage-1")
        // The wait ends only when the new name is shown and connectState is 2 again.
        waitFor(10000) { text(R.id.nameTv) == "Garage-1" && activity.mViewModel.bleStateLiveData.value?.connectState == 2 }
        run()
        assertEquals("Garage-1", text(R.id.nameTv))
        // The new name reaches the BatteryStandIn, MMKV and the device table.
        assertEquals("Garage-1", battery.name)
        assertEquals("Garage-1", MMKV.defaultMMKV().decodeString(battery.address, null))
        var stored: String? = null
        io { stored = AppDataBase.getInstance(Host.app).query("select name from device", null).use { it.moveToFirst(); it.getString(0) } }
        assertEquals("Garage-1", stored)
        // bltSleepBtn, once confirmed, returns home with connectState 0.
        view<Button>(R.id.bltSleepBtn).performClick()
        answer()
        run()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(0, activity.mViewModel.bleStateLiveData.value?.connectState)
    }

    @Test
    fun batterySleep() {
        start()
        connect()
        drawerItem(R.id.nav_bluetooth_setting)
        run()
        // The switch opens a dialog. Confirming it sends a request whose fourth byte is 0x44,
        // closes every dialog and returns home with connectState 0.
        view<View>(R.id.sleepSwitch).performClick()
        run()
        answer()
        waitFor(5000) { nav.currentDestination?.id == R.id.homeFragment }
        assertTrue(battery.requests.any { it[3] == 0x44.toByte() })
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(0, activity.mViewModel.bleStateLiveData.value?.connectState)
    }

    @Test
    fun language() {
        start()
        drawerItem(R.id.nav_language)
        // English starts out checked.
        assertTrue(view<CompoundButton>(R.id.englishCheck).isChecked)
        view<View>(R.id.chineseCardView).performClick()
        run()
        // Choosing Chinese stores zh under the language key and relabels the drawer menu straight
        // away.
        assertEquals("zh", MMKV.defaultMMKV().getString("language", ""))
        assertEquals("语言", view<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_language).title)
        drawerItem(R.id.nav_language)
        assertTrue(view<CompoundButton>(R.id.chineseCheck).isChecked)
        assertFalse(view<CompoundButton>(R.id.englishCheck).isChecked)
    }

    @Test
    fun manual() {
        start()
        drawerItem(R.id.nav_manul)
        val list = view<RecyclerView>(R.id.recyclerView)
        // Twelve manual pages in a two-column grid. Tapping position 3 opens the fourth page
        // full-screen as 4/12.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        run()
        assertEquals(R.id.fullManualFragment, nav.currentDestination?.id)
        assertEquals("4/12", text(R.id.pageTv))
        // next moves to 5/12, and two taps on prev then land on 3/12.
        view<View>(R.id.nextBtn).performClick()
        assertEquals("5/12", text(R.id.pageTv))
        view<View>(R.id.prevBtn).performClick()
        view<View>(R.id.prevBtn).performClick()
        assertEquals("3/12", text(R.id.pageTv))
    }

    @Test
    fun aboutAndContact() {
        start()
        drawerItem(R.id.nav_about)
        assertEquals("Current Version: 1.0.2", text(R.id.versionTv))
        view<View>(R.id.websiteTv).performClick()
        val about = shadowOf(Host.app).nextStartedActivity
        drawerItem(R.id.nav_contact)
        view<View>(R.id.webContent).performClick()
        val contact = shadowOf(Host.app).nextStartedActivity
        for (intent in listOf(about, contact)) {
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // The about screen's website text and the contact screen's web entry both start
            // ACTION_VIEW with the same address.
            assertEquals("https://www.vendor.example", intent.dataString)
        }
    }

    @Test
    fun service() {
        start("voltageState" to "12")
        connect()
        // Waits until the battery has received at least six requests.
        waitFor(10000) { battery.requests.size >= 6 }
        val types = battery.requests.map { it[3].toInt() }
        // The first three requests carry 0x32, 0x41 and 0x31 in their fourth byte, and 0x32
        // appears at least twice more after them.
        assertEquals(listOf(0x32, 0x41, 0x31), types.take(3))
        assertTrue(types.drop(3).count { it == 0x32 } >= 2)
        var stored: List<Device>? = null
        io { stored = AppDataBase.getInstance(Host.app).query("select * from device", null).use { c ->
            generateSequence { if (c.moveToNext()) Device(c.getString(0), c.getString(1), lastConnectionTime = c.getLong(4)) else null }.toList() } }
        // There is exactly one device row. It belongs to the battery, carries its advertised name
        // and has a positive time.
        assertEquals(battery.address, stored!!.single().address)
        assertEquals("BMS-12V100", stored!!.single().name)
        assertTrue(stored!!.single().lastConnectionTime > 0)
        val notifications = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun alarm() = notifications.getNotification(110)?.extras?.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertEquals(activity.getString(R.string.battery_overvoltage_protection) + ".\n", alarm())
        // Changing the property while connected makes a later reading replace the alarm
        // notification with return_to_normal.
        battery.values.setProperty("voltageState", "0")
        waitFor(5000) { alarm() == activity.getString(R.string.return_to_normal) }
        assertEquals(activity.getString(R.string.return_to_normal), alarm())
        // Pausing the activity disconnects and goes back home.
        controller!!.pause()
        run()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(0, activity.mViewModel.bleStateLiveData.value?.connectState)
    }

    private companion object {
        /**
         * Compared by class name, so the test never needs to reference the service class itself.
         */
        const val CommunicateServiceName = "com.gartelor.anti.service.CommunicateService"
    }
}
