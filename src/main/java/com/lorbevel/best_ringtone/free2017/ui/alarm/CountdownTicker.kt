/*
 * Counts down once per second on RingingActivity's time label and advances the activity's shared
 * elapsed counter. From three elapsed seconds on, it shows the native ad popup or flags it for
 * later, and it calls onCountdownComplete at zero.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Locale

internal suspend fun CoroutineScope.countdownTicker(
    activity: RingingActivity,
    durationMs: Long
) {
    // Integer division drops partial seconds, so 2500 ms gives two ticks.
    var secondsLeft = (durationMs / 1000).toInt()

    while (secondsLeft > 0 && isActive) {
        val min = secondsLeft / 60
        val sec = secondsLeft % 60
        // For example, 90 seconds left shows 01:30.
        activity.binding.tvCurrentTime.text = String.format(Locale.getDefault(), "%02d:%02d", min, sec)

        delay(1_000)

        secondsLeft--
        activity.countdownElapsedSeconds++

        // Sau 3 giây thì hiện popup quảng cáo native
        if (activity.countdownElapsedSeconds >= 3 &&
            !activity.isNativeAdPopupShown
        ) {
            val ad = activity.loadedNativeAd
            if (ad != null) {
                activity.showNativeAdPopup(ad)
            } else {
                // Ad chưa load kịp, set flag để hiện popup khi load xong
                activity.shouldShowPopupWhenLoaded = true
            }
        }
    }

    // This is skipped when cancellation ends the loop, so completion fires only after a full
    // countdown.
    if (secondsLeft <= 0) {
        activity.onCountdownComplete()
    }
}
