/*
 * Records the application object as a global instance when the process starts, then sets up MMKV
 * storage, Koin injection with appModule and the default Calligraphy font, in that order. The
 * companion also offers a helper that switches the locale of a given context's resources in place.
 */
package com.gartelor.anti.app

import android.app.Application
import android.content.Context
import com.gartelor.anti.R
import com.gartelor.anti.module.appModule
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlin.properties.Delegates
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class App : Application() {

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        var instance: App by Delegates.notNull()

        fun initialLanguage(context: Context?, local: Locale) {
            // A null context makes the call a no-op.
            context ?: return
            val resources = context.resources
            val configuration = resources.configuration
            val displayMetrics = context.resources.displayMetrics
            configuration.locale = local
            // This changes the shared Resources of that context, so later string lookups through
            // it use the new locale.
            context.resources.updateConfiguration(configuration, displayMetrics)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the other setup steps so that any of them can already read App.instance.
        instance = this
        initialMMKV()
        initialKoin()
        initialTTF()
    }

    private fun initialMMKV() {
        MMKV.initialize(this)
    }

    private fun initialKoin() {
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(appModule)
        }
    }

    private fun initialTTF() {
        CalligraphyConfig.initDefault(
            CalligraphyConfig.Builder()
                .setDefaultFontPath("Ping-Hei-Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        )
    }

}
