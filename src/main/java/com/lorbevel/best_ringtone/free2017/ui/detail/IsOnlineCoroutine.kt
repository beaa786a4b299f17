/*
 * Reports online when checkDownload says the ringtone is not downloaded.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

suspend fun isOnlineCoroutine(fragment: DetailFragment): Boolean {
    return !fragment.viewModel.checkDownload(fragment.ringtoneDetail)
}
