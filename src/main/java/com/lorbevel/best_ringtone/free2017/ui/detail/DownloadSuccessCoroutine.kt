/*
 * Records a finished download: copies the detail ringtone's file and online state onto matching
 * list entries, saves the session, stores the id and hashtags as downloaded, and then triggers a
 * profile update.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal suspend fun downloadSuccessCoroutine(fragment: DetailRequestFragment, ringtone: Ringtone) {
    val listRingtone = fragment.listAllRings
    listRingtone.forEach { ringItem ->
        if (ringItem.id == fragment.ringtoneDetail.id) {
            fragment.ringtoneDetail.file?.let {
                if (it.length > 0) {
                    ringItem.online(
                        fragment.ringtoneDetail.isOnline ?: true
                    )
                    ringItem.file = fragment.ringtoneDetail.file
                    // This leaves only the current lambda call, so the scan still visits later
                    // items.
                    return@forEach
                }
            }
        }
    }
    fragment.appSessionApp.saveSession(fragment.preferencesNew)
    fragment.preferencesNew
        .updateContentIdsDownloaded(ringtone.id)
    fragment.preferencesNew.updateHashtagDownloaded(ringtone.listHashtags)
    fragment.userProfileViewModel.sendUpdateDownProfileUser()
}
