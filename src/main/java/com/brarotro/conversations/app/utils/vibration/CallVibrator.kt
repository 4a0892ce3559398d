/*
 * Repeats a call vibration pattern until stop cancels it. Devices without a vibrator are skipped.
 */
package com.brarotro.conversations.app.utils.vibration

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect

class CallVibrator(val context: Context) {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val pattern = longArrayOf(0, 500, 1000)  // OFF ON OFF

    fun stop() {
        vibrator.cancel()
    }

    fun vibrate() {
        if (!vibrator.hasVibrator()) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 loops the whole pattern: a 0 ms wait, 500 ms on, then 1000 ms off.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            vibrator.vibrate(pattern, 0)
        }
    }
}
