package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult

internal suspend fun DetailRequestFragment.setRingtoneSuccess(result: SetRingtoneResult) {
    appSessionApp.updateSessionPreferences(preferencesNew)
    // A null ringId is stored as an empty string.
    preferencesNew.lastSettingId = result.ringId ?: ""
    userProfileViewModel.sendUpdateSetProfileUser()
}
