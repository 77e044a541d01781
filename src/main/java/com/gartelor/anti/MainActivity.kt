/*
 * Hosts the navigation graph in nav_host_fragment and drives a shared toolbar and end-side drawer
 * from it, while turning view model events into dialogs and guidance tips. onCreate runs toolbar,
 * view, subscription and connection setup in that order, and the view step must assign
 * navController before any destination change or drawer event arrives. Each destination change
 * sets isHostFragment and then calls barStateChange, which sets the title, menu icon, elevation
 * and drawer lock. On the three host destinations it also restores the drawer to the state
 * remembered in drawerLayoutStatus. The service is bound in onCreate and unbound in onDestroy,
 * while onPause disconnects the device and returns to home.
 */
package com.gartelor.anti

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.gartelor.anti.app.LAST_TIME
import com.gartelor.anti.app.TIPS_SEARCH
import com.gartelor.anti.app.TIPS_SETTING
import com.gartelor.anti.expansion.alert
import com.gartelor.anti.expansion.showGuidance
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.tencent.mmkv.MMKV

import org.koin.androidx.viewmodel.ext.android.viewModel

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Acts as its own drawer item listener, registered in initializeView, so menu clicks arrive at
 * onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var navController: NavController
    val mViewModel by viewModel<MainViewModel>()
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Destination ids whose drawer open or closed state is remembered and restored by
     * barStateChange.
     */
    private val hostFragments by lazy {
        setOf(
            R.id.homeFragment,
            R.id.infoFragment,
            R.id.alarmFragment
        )
    }
    private var alarmDialog: AlertDialog? = null
    private var socDialog: AlertDialog? = null
    /**
     * Starts true so drawer events before the first destination callback are still recorded.
     */
    private var isHostFragment = true
    /**
     * Last drawer state seen while on a host destination; barStateChange replays it when a host
     * destination is shown again.
     */
    private var drawerLayoutStatus = false
    private val mmkv by lazy { MMKV.defaultMMKV() }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val rightIcon by lazy { findViewById<ImageView>(R.id.rightIcon) }
    private val appBarLayout by lazy { findViewById<AppBarLayout>(R.id.appBarLayout) }
    private val drawer_layout by lazy { findViewById<DrawerLayout>(R.id.drawer_layout) }
    private val nav_view by lazy { findViewById<NavigationView>(R.id.nav_view) }

    /**
     * Writes to the custom titleTv, because initializeToolbar turns off the action bar's own
     * title.
     */
    override fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.titleTv).text = title
    }

    /**
     * The order matters: initializeView sets navController, which the observers in initializeSub
     * read when bleState events arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initializeToolbar()
        initializeView()
        initializeSub()
        initializeConnection()
    }

    private fun initializeToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        rightIcon.setImageResource(R.drawable.ic_menu)
        rightIcon.setOnClickListener {
            drawer_layout.openDrawer(Gravity.END)
        }
    }

    private fun initializeView() {
        mViewModel.showGuidanceWithId(TIPS_SETTING)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()
        setupActionBarWithNavController(navController)
        nav_view.setNavigationItemSelectedListener(this)
        navController.addOnDestinationChangedListener(destinationChangeListener)
        drawer_layout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // Only host destinations update the remembered state, so opening or closing the
                // drawer elsewhere does not overwrite it.
                if (isHostFragment) drawerLayoutStatus = true
            }

            override fun onDrawerClosed(drawerView: View) {
                if (isHostFragment) drawerLayoutStatus = false
            }
        })
    }

    private fun initializeSub() {
        // The TIPS_SETTING tip is anchored to rightIcon. When it finishes, it requests
        // TIPS_SEARCH, which this observer ignores because it reacts only to TIPS_SETTING.
        mViewModel.tipShowWithIdLiveData.observe(this, {
            if (it == TIPS_SETTING)
                showGuidance(this, rightIcon, TIPS_SETTING, R.string.setting_tip) {
                    mViewModel.showGuidanceWithId(TIPS_SEARCH)
                }
        })
        mViewModel.lowSocLiveData.observe(this, {
            val currentTime = System.currentTimeMillis()
            val lastTime = mmkv.decodeLong(LAST_TIME, 0)
            // A low charge event is dropped, not queued, while the previous dialog is still
            // visible.
            if (socDialog?.isShowing == true)
                return@observe
            // Throttles the dialog to one per 300000 ms, using a time stored in MMKV so the limit
            // holds across restarts. With a last time of 1000000, an event at 1200000 is skipped
            // and one at 1300000 is shown. The default of 0 lets the first event through.
            if (currentTime - lastTime < 5 * 60 * 1000)
                return@observe
            // Stored before the dialog is built, so events arriving during the next five minutes
            // are skipped even after the dialog is dismissed.
            mmkv.encode(LAST_TIME, currentTime)
            socDialog = alert {
                titleId = R.string.notice_fragment_label
                messageId = R.string.soc_too_low
                positiveTextId = R.string.ok
            }
        })
        mViewModel.alarmDialogLiveData.observe(this, {
            // While an alarm dialog is showing, newer alarm messages are discarded rather than
            // replacing it.
            if (alarmDialog?.isShowing == true)
                return@observe
            alarmDialog = alert {
                titleId = R.string.notice_fragment_label
                message = it
                positiveTextId = R.string.ok
            }
        })
        mViewModel.bleStateLiveData.observe(this, {
            if (it.connectState == 0) {
                when (navController.currentDestination?.id) {
                    R.id.homeFragment, R.id.devicesFragment, R.id.scanCodeFragment -> {
                    }
                }
            }
        })
    }

    private fun initializeConnection() {
        mViewModel.bindService(this)
    }

    /**
     * Runs on every destination change, including the start destination, and keeps the toolbar and
     * drawer in line with the current screen.
     */
    private val destinationChangeListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            isHostFragment = hostFragments.contains(destination.id)
            // homeFragment passes an empty string, which clears the title. infoFragment passes
            // null, which leaves whatever title was last set.
            when (destination.id) {
                R.id.homeFragment -> barStateChange(
                    "",
                    rightIconState = true,
                    appBarLayoutElevation = false,
                    drawerLayoutLockState = true
                )
                R.id.infoFragment -> barStateChange(
                    null,
                    rightIconState = true,
                    appBarLayoutElevation = false,
                    drawerLayoutLockState = true
                )
                R.id.alarmFragment -> barStateChange(
                    getString(R.string.alarm_fragment_label),
                    rightIconState = true,
                    appBarLayoutElevation = false,
                    drawerLayoutLockState = true
                )
                R.id.noticeFragment -> barStateChange(
                    getString(R.string.notice_fragment_label),
                    rightIconState = false,
                    appBarLayoutElevation = true,
                    drawerLayoutLockState = false
                )
                R.id.languageFragment -> barStateChange(
                    getString(R.string.language_fragment_label),
                    rightIconState = false,
                    appBarLayoutElevation = true,
                    drawerLayoutLockState = false
                )
                R.id.bltSettingFragment -> barStateChange(
                    getString(R.string.blt_fragment_label),
                    rightIconState = false,
                    appBarLayoutElevation = true,
                    drawerLayoutLockState = false
                )
                R.id.devicesFragment -> barStateChange(
                    getString(R.string.devices_fragment_label),
                    rightIconState = false,
                    appBarLayoutElevation = true,
                    drawerLayoutLockState = false
                )
                R.id.scanCodeFragment -> barStateChange(
                    getString(R.string.scan_label),
                    rightIconState = false,
                    appBarLayoutElevation = true,
                    drawerLayoutLockState = false
                )
                R.id.aboutFragment -> barStateChange(
                    getString(R.string.about_fragment_label),
                    rightIconState = false,
                    appBarLayoutElevation = true,
                    drawerLayoutLockState = false
                )
                R.id.contactFragment -> barStateChange(
                    getString(R.string.contact_fragment_label),
                    rightIconState = false,
                    appBarLayoutElevation = false,
                    drawerLayoutLockState = false
                )
                R.id.manualFragment -> barStateChange(
                    getString(R.string.manul),
                    rightIconState = false,
                    appBarLayoutElevation = true,
                    drawerLayoutLockState = false
                )
            }
        }

    /**
     * Device selection navigates with an empty bleName and returns without closing the drawer
     * explicitly. The devices destination locks the drawer closed, which also hides it.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_device) {
            navController.navigate(
                R.id.devicesFragment,
                bundleOf("bleName" to "")
            )
            return true
        }
        navController.navigate(
            when (item.itemId) {
                R.id.nav_bluetooth_setting -> R.id.bltSettingFragment
                R.id.nav_about -> R.id.aboutFragment
                R.id.nav_contact -> R.id.contactFragment
                R.id.nav_manul -> R.id.manualFragment
                R.id.nav_notice -> R.id.noticeFragment
                R.id.nav_language -> R.id.languageFragment
                else -> R.id.homeFragment
            }
        )
        // Because the new destination is usually not a host destination, this close does not clear
        // drawerLayoutStatus. Example: open the drawer on home (status true), pick About, and the
        // drawer closes while status stays true. Navigating back to home then reopens the drawer.
        drawer_layout.closeDrawer(Gravity.END)
        return true
    }

    private fun barStateChange(
        msg: String?,
        rightIconState: Boolean,
        appBarLayoutElevation: Boolean,
        drawerLayoutLockState: Boolean
    ) {
        // A null title leaves the current title text untouched.
        msg?.let { title = msg }
        rightIcon.visibility = if (rightIconState) View.VISIBLE else View.GONE
        // Elevation is either the appbar_elevation dimension or 0, which is used on the host
        // screens and the contact screen.
        appBarLayout.elevation = if (appBarLayoutElevation) resources.getDimension(R.dimen.appbar_elevation) else 0f
        // True leaves the drawer to its default behaviour. False locks it closed, so it cannot be
        // swiped open on secondary screens.
        drawer_layout.setDrawerLockMode(if (drawerLayoutLockState) DrawerLayout.LOCK_MODE_UNDEFINED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Runs after isHostFragment is updated by the destination listener, so only host
        // destinations reopen or close the drawer from memory.
        if (isHostFragment) {
            if (drawerLayoutStatus) drawer_layout.openDrawer(Gravity.END)
            else drawer_layout.closeDrawer(Gravity.END)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the nav graph handle Up first and falls back to the activity's default when there
        // is no destination to return to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and only navigates when the drawer is already closed.
        if (drawer_layout.isDrawerOpen(Gravity.END)) drawer_layout.closeDrawer(Gravity.END)
        else super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The Calligraphy font wrapper is applied only below Android Q. From Q onward the base
        // context is used unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onPause() {
        mViewModel.disconnectDevice()
        // Pops everything above homeFragment while keeping home itself, so the activity shows home
        // when resumed. This runs together with the device disconnect.
        navController.popBackStack(R.id.homeFragment,false)
        super.onPause()
    }

    override fun onDestroy() {
        // Matches the bindService call made in onCreate through initializeConnection.
        mViewModel.unBindService(this)
        super.onDestroy()
    }
}
