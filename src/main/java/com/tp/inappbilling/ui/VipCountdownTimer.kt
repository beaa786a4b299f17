/*
 * Shows the remaining sale time on the activity's countdown views once per second and closes the
 * activity when the time runs out.
 */
package com.tp.inappbilling.ui

import android.os.CountDownTimer
import java.util.Locale

internal class VipCountdownTimer(
    timeRemainingVip: Long,
    private val activity: IapChristmasSaleOffActivity
) : CountDownTimer(timeRemainingVip, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        val seconds: Long = millisUntilFinished / 1000 % 60
        val minutes: Long = millisUntilFinished / (1000 * 60) % 60

        val hours: Long = millisUntilFinished / (1000 * 60 * 60) % 24

        // Days are not capped, so they can show more than two digits.
        val days: Long = millisUntilFinished / (1000 * 60 * 60 * 24)

        val locale = Locale.getDefault()

        activity.binding.layoutCountdownTimer.tvDays.text = String.format(locale,"%02d", days)
        activity.binding.layoutCountdownTimer.tvHours.text = String.format(locale,"%02d", hours)
        activity.binding.layoutCountdownTimer.tvMinutes.text = String.format(locale,"%02d", minutes)
        activity.binding.layoutCountdownTimer.tvSeconds.text = String.format(locale,"%02d", seconds)
    }

    override fun onFinish() {
        // The sale screen closes when the countdown reaches zero.
        activity.finish()
    }
}
