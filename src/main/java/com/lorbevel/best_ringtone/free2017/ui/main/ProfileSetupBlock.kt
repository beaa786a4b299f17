/*
 * Two seconds in, loads or creates the saved profile and fills an empty timezone or FCM token, and
 * a city or country of "OT", from preferences. It then sets the purchasing status and sends the
 * profile. The profile JSON is written back only when a status branch ran.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay

internal class ProfileSetupBlock(private val activity: MainActivity) {

    suspend fun execute() {
        delay(2000)
        val profileUser = activity.userProfileViewModel.createOrGetSaveProfileUser()
        val timezone = CommonUtils.getGmtOffsetString()

        val currentTime = System.currentTimeMillis()
        val properties = profileUser.properties
        if (properties.timezone.isNullOrEmpty()) {
            properties.timezone = timezone
        }
        if (properties.city == "OT") {
            properties.city = activity.preferencesNew.city
        }
        if (properties.country == "OT") {
            properties.country = activity.preferencesNew.country
        }
        if (properties.fcmToken.isNullOrEmpty()) {
            properties.fcmToken = activity.preferencesNew.fcmToken
        }

        val trialStart = activity.preferencesNew.timeStartTrialVip
        // The trial is treated as over 3 days (in ms) after it started
        val isTrialExpired = currentTime - trialStart > 259200000L

        var isSave = false

        // A start time of zero means there is no trial, so this is skipped. Example: a start four
        // days ago is past three days, so the start is reset to 0 and non-VIP users get
        // TRIAL_CANCELED.
        if (activity.preferencesNew.timeStartTrialVip > 0 && isTrialExpired) {
            activity.preferencesNew.timeStartTrialVip = 0
            if (!activity.billingManager.isVip())
                profileUser.properties.purchasingStatus = "TRIAL_CANCELED"
            isSave = true
        }
        // This check runs after the trial one, so BLOCK_ADS wins when both apply.
        if (activity.preferencesNew.blockAds) {
            profileUser.properties.purchasingStatus = "BLOCK_ADS"
            isSave = true
        }

        if (isSave) {
            profileUser.properties.timezone = timezone
            activity.preferencesNew.profileUserNew = Gson().toJson(profileUser)
        }

        activity.userProfileViewModel.sendAccessProfileUser(profileUser)
    }
}
