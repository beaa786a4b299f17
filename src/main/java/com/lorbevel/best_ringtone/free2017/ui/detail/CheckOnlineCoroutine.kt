package com.lorbevel.best_ringtone.free2017.ui.detail

/**
 * Checks whether the ringtone is online.
 * - Returns the inverse of the view model's download check for the current ringtone.
 */
suspend fun DetailFragment.checkOnlineCoroutine(): Boolean {
    // Inverted: returns true whenever checkDownload returns false for ringtoneDetail.
    return !viewModel.checkDownload(ringtoneDetail)
}
