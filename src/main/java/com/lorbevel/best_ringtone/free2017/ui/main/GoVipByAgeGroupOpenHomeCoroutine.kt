/*
 * After a 300 ms pause, decides whether the home screen should auto-open the VIP purchase flow.
 * Every path that skips it marks the main IAP flow finished, except the ringtone-request label
 * path, which just returns.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import iap.DefaultValues
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun goVipByAgeGroupOpenHomeCoroutine(activity: MainActivity, isCampaignUser: Boolean) {
    delay(300.milliseconds)

    // Checked first, so the open-count limit wins even on the first call.
    if (activity.viewModel.isMaxCountOpenIapHome()) {
        AppLogger.logInfo("[RT-4545] | MainActivity -> goVipByAgeGroupOpenHome: Blocked by countOpen >= 3 (isCampaignUser = $isCampaignUser, countOpen = ${activity.viewModel.currentCountOpenIapHome})")
        activity.navViewModel.setMainIapFlowFinished(true)
        return
    }

    // getAndSet(true) returns the old value and leaves the flag set, so later calls take the else
    // branch while it stays true; a call blocked by the label below has still set it.
    if (!activity.isCallShowIapHome.getAndSet(true)) {
        if (activity.appSessionApp.getLabel() == "request_ringtone_ready" || activity.appSessionApp.getLabel() == "request_ringtone_empty") {
            AppLogger.logInfo("[RT-4545] | MainActivity -> goVipByAgeGroupOpenHome: Blocked by ntfTypeRequestRingtone")
            return
        }

        AppLogger.logInfo("[RT-4545] | MainActivity -> goVipByAgeGroupOpenHome: Calling goVipByAgeGroup(HOME_AUTO)")
        activity.goVipByAgeGroup(DefaultValues.IapSourceInstance.homeAuto())
    } else {
        AppLogger.logInfo("[RT-4545] | MainActivity -> goVipByAgeGroupOpenHome: isCallShowIapHome already true")
        activity.navViewModel.setMainIapFlowFinished(true)
    }
}
