/*
 * Reacts to the user data becoming ready by logging its FCM token and country, then asking the
 * view model to send the access profile.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.data.model.DataUser
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

internal fun readyStateCoroutine(
    user: DataUser,
    activity: SplashActivity,
) {
    AppLogger.logInfo(
        "OptimizeAds " +
            "---> Splash observeReadyState userDataReady: " +
            "fcmToken:${user.fcmToken}, " +
            "country: ${user.country}",
    )
    activity.viewModel.sendAccessProfileUser()
}
