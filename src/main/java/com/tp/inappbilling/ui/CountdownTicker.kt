/*
 * Counts down once per second, showing remaining minutes and seconds as two-digit text, and closes
 * the activity when time runs out.
 */
package com.tp.inappbilling.ui

import android.os.CountDownTimer
import java.util.Locale

class CountdownTicker(
    millisInFuture: Long,
    private val activity: IapSaleOffHolidayActivity
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        // Hours are dropped: 3725000 ms gives 3725 s, shown as 02:05.
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        activity.binding.tvMinutes.text = String.format(Locale.getDefault(), "%02d", minutes)
        activity.binding.tvSeconds.text = String.format(Locale.getDefault(), "%02d", seconds)
    }

    override fun onFinish() {
        activity.finish()
    }
}
