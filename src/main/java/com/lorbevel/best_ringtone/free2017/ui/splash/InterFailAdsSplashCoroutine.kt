/*
 * Ends the splash screen after an interstitial ad fails, with the same timing as the native
 * fallback. It may wait, then records the splash time, hides the ad container and opens the main
 * activity with false.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideView
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun interFailAdsSplashCoroutine(
    timeRemain: Int,
    activity: SplashActivity,
) {
    val timeLoad = 12 - timeRemain
    AppLogger.logInfo("OptimizeAds --> handleShowInterAdsSplash timeRemain = $timeRemain , timeLoad = $timeLoad")
    // With timeRemain 12, timeLoad is 0 and the wait is 5000 ms. With timeRemain 7 or less,
    // timeLoad reaches 5 and there is no wait.
    if (timeLoad in 0..4) {
        val delayTime = (5 - timeLoad).toLong() * 1000
        AppLogger.logInfo("OptimizeAds --> delay Show Inter splash Ad = $delayTime")
        delay(delayTime.milliseconds)
    }
    activity.recordEventTimeInSplash()
    with(activity.binding) {
        containerAds.hideView()
    }
    activity.gotoMainActivity(false)
}
