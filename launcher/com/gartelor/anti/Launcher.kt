package com.gartelor.anti

import com.gartelor.anti.battery.BatteryStandIn
import com.gartelor.anti.host.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.Properties

/**
 * Starts the app as its launcher would, with the battery stand-in in reach, and saves what the
 * screen shows (an example, not a test): mvn -q test -Dtest=Launcher [-Dbattery=FILE]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val values = Properties()
        // A missing battery file leaves the properties empty instead of failing. -Dbattery names
        // another file in place of launcher/battery.properties.
        File(System.getProperty("battery") ?: "launcher/battery.properties").takeIf { it.exists() }?.reader()?.use { values.load(it) }
        Host.prepare(BatteryStandIn(values))
        val activity = Host.launch().get()
        // Gives the main screen a second of real time to load its data before the window is drawn.
        Host.run(Duration.ofSeconds(1))
        println("Screen: " + Host.screenshot(activity, "home"))
    }
}
