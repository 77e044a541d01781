/*
 * Adds an alarm helper on Context that can vibrate the device and play the default notification
 * sound; each can be switched on independently.
 */
package com.gartelor.anti.expansion

import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

fun Context.alarm(vibration: Boolean, sound: Boolean) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (vibration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The pattern alternates off and on durations in milliseconds: 100 wait, 100 buzz, 100
            // wait, 100 buzz. The -1 plays it once without repeating.
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(100L, 100L, 100L, 100L),
                    -1
                )
            )
        } else {
            // Older releases use the array overload with the same one-shot pattern.
            vibrator.vibrate(longArrayOf(100L, 100L, 100L, 100L), -1)
        }
    }
    if (sound) {
        // Plays the user's default notification sound once; nothing here stops it.
        val ringtone = RingtoneManager.getRingtone(
            this,
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        )
        ringtone.play()
    }
}
