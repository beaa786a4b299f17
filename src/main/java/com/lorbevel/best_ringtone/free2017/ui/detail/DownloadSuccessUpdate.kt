/*
 * After a ringtone download succeeds, copies the detail's file and online state into the matching
 * entry of listAllRings, saves the session, records the ringtone's id and hashtags as downloaded,
 * then asks the profile view model to send a download update.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal suspend fun DetailFragment.downloadSuccessUpdate(ringtone: Ringtone) {
    // map is called only for its side effects: entries are changed in place and the returned list
    // is discarded. Matching uses ringtoneDetail's id, not the ringtone argument.
    listAllRings.map {
        if (it.id == ringtoneDetail.id) {
            // Entries change only when the detail has a non-empty file path; a null isOnline
            // counts as online.
            if (ringtoneDetail.file?.isNotEmpty() == true) {
                it.online(ringtoneDetail.isOnline ?: true)
                it.file = ringtoneDetail.file
            }
        }
    }
    // The download is counted before the download ids and hashtags are recorded.
    appSessionApp.saveSession(preferencesNew)
    preferencesNew.apply {
        updateContentIdsDownloaded(ringtone.id)
        updateHashtagDownloaded(ringtone.listHashtags)
    }
    userProfileViewModel.sendUpdateDownProfileUser()
}
