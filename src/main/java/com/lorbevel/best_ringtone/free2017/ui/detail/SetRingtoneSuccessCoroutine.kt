package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult

// Launched from setRingtoneSuccess: persists the set ringtone and updates the user profile
internal suspend fun DetailFragment.setRingtoneSuccessCoroutine(result: SetRingtoneResult) {
    // The set is counted before the last setting id is written into preferencesNew.
    appSessionApp.updateSessionPreferences(preferencesNew)
    // A null ring id is stored as an empty string.
    preferencesNew.lastSettingId = result.ringId ?: ""

    userProfileViewModel.sendUpdateSetProfileUser()
}

internal suspend fun DetailRequestFragment.setRingtoneSuccessCoroutine(result: SetRingtoneResult) {
    appSessionApp.updateSessionPreferences(preferencesNew)
    // A null ringId is stored as an empty string.
    preferencesNew.lastSettingId = result.ringId ?: ""
    userProfileViewModel.sendUpdateSetProfileUser()
}
