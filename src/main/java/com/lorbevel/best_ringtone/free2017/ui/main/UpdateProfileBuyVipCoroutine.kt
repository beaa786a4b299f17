/*
 * Records the trial start time, marks the saved or newly created user profile as TRIAL with the
 * current GMT offset, stores it as JSON in preferences, then sends it.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.google.gson.Gson

internal suspend fun updateProfileBuyVipCoroutine(activity: MainActivity) {
    activity.preferencesNew.timeStartTrialVip = System.currentTimeMillis()
    val userProfile = activity.userProfileViewModel.createOrGetSaveProfileUser()
    userProfile.properties.purchasingStatus = "TRIAL"
    userProfile.properties.timezone = CommonUtils.getGmtOffsetString()

    // Serialized after both edits, so the stored JSON matches what is sent.
    activity.preferencesNew.profileUserNew = Gson().toJson(userProfile)
    activity.userProfileViewModel.sendAccessProfileUser(userProfile)
}
