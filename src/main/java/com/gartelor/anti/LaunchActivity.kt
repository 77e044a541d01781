package com.gartelor.anti

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gartelor.anti.app.LAUNCH_TIME
import com.gartelor.anti.service.CommunicateService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val service = Intent(applicationContext, CommunicateService::class.java)
        // From API 26 (O) a background start of a plain service is disallowed, so
        // startForegroundService is used; the service must then call startForeground promptly or
        // the system stops the app.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service)
        else startService(service)


        // Show the launch screen for two seconds, then open the main screen
        GlobalScope.launch(Dispatchers.Main) {
            // GlobalScope is not tied to this activity, so a screen that was left or recreated
            // during the two seconds opens nothing.
            delay(LAUNCH_TIME)
            if (isFinishing || isDestroyed) return@launch
            startActivity(Intent(this@LaunchActivity, MainActivity::class.java))
            // Must follow startActivity to apply the fade to this transition.
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            finish()
        }

    }
}
