/*
 * Ends the splash screen after a native ad fails. It can wait so the splash lasts to about second
 * five, then records the splash event time, hides the ad container and opens the main activity
 * with false.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideView
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun failNativeAdsSplashCoroutine(
    timeRemain: Int,
    activity: SplashActivity,
) {
    val timeLoad = 12 - timeRemain
    AppLogger.logInfo("OptimizeAds --> handleShowFailNativeAdsSplash timeRemain = $timeRemain , timeLoad = $timeLoad")
    // timeLoad is 12 minus timeRemain. For example, timeRemain 10 gives timeLoad 2 and a 3000 ms
    // wait, while timeLoad 5 or more, or below 0, skips the wait.
    if (timeLoad in 0..4) {
        val delayTime = (5 - timeLoad).toLong() * 1000
        AppLogger.logInfo("OptimizeAds --> delay Show native splash Ad = $delayTime")
        delay(delayTime.milliseconds)
    }
    activity.recordEventTimeInSplash()
    with(activity.binding) {
        containerAds.hideView()
    }
    activity.gotoMainActivity(false)
}
