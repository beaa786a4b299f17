package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

/**
 * Updates favorite profile in background and sends updates.
 * - Saves last favorite id and hashtags.
 * - Notifies user profile updates.
 */
suspend fun DetailFragment.updateFavoriteProfileCoroutine(ringtone: Ringtone?) {
    // A null ringtone throws here, before preferences are synced or written.
    val listHashtag = ringtone!!.listHashtags

    appSessionApp.syncWithPreferences(preferencesNew)

    preferencesNew.lastFavoriteId = ringtone.id
    preferencesNew.updateHashtagFavorite(listHashtag)

    // Sent only after both preference writes.
    userProfileViewModel.sendUpdateFavoriteProfileUser()
}
