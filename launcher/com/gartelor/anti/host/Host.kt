package com.gartelor.anti.host

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Camera
import android.media.RingtoneManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.gartelor.anti.LaunchActivity
import com.gartelor.anti.MainActivity
import com.gartelor.anti.battery.BatteryStandIn
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.service.CommunicateService
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * The Android host's part, done the way a device does it: permissions granted, an enabled
 * Bluetooth adapter, a camera and a default notification sound, the battery stand-in plugged in,
 * the launcher intent, and the CommunicateService binder handed to the app when it binds.
 */
object Host {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun prepare(battery: BatteryStandIn?) {
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        // Grants every permission the manifest requests, so no runtime prompt stops the app. The
        // !! fails if the manifest requests none.
        shadowOf(app).grantPermissions(*packageInfo.requestedPermissions!!)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        // Registers one back-facing camera at index 0, alongside the camera and flash features
        // declared above.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Makes the default notification sound playable media, 500 ms long with no preparation
        // delay, so a MediaPlayer given it can prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), ShadowMediaPlayer.MediaInfo(500, 0))
        val intent = Intent(app, CommunicateService::class.java)
        // The service is created once here, and its binder is what every later bindService to
        // CommunicateService receives.
        val service = Robolectric.buildService(CommunicateService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CommunicateService::class.java), service.onBind(intent))
        battery?.plugIn()
    }

    /** Starts the app from its launcher intent and returns the main screen it opens. */
    fun launch(): ActivityController<MainActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup()
        // Waits 2100 ms of real time for LaunchActivity to start the next activity before that
        // start is read.
        run(Duration.ofMillis(2100))
        val next = shadowOf(app).nextStartedActivity
        // MainActivity is built from the intent LaunchActivity started, so any extras it put there
        // reach it.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * Ends the app as the system ends its process, so that the next test starts it anew: the
     * activity is paused and destroyed, and the process-wide Koin context and database go.
     */
    fun finish(controller: ActivityController<*>?, battery: BatteryStandIn?) {
        // The battery is unplugged first, then the activity is destroyed, then Koin and the
        // database are cleared.
        battery?.unplug()
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        // Clears the static "instance" field so the next test's AppDataBase access opens a new
        // database. This throws if the field is renamed.
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Lets the main thread and the app's background threads run for a while of real time. */
    fun run(duration: Duration) {
        // The deadline is real time. The loop body runs at least once, even for a zero duration.
        val end = System.nanoTime() + duration.toNanos()
        do {
            // Each round advances the main looper 50 ms and sleeps 20 ms so background threads
            // progress. One second allows at most 50 rounds, up to 2.5 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.nanoTime() < end)
    }

    /** Draws the window into target/NAME.png and returns the file. */
    fun screenshot(activity: AppCompatActivity, name: String): File {
        val view = activity.window.decorView.rootView
        // Each side is at least 1 because createBitmap rejects zero, which a view not yet laid out
        // has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; the absolute form is what is returned and
        // printed.
        val file = File("target/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
