/*
 * Returns the negation of the view model's checkDownload result for the detail ringtone.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

internal suspend fun handlerOnlineCheckCoroutine(fragment: DetailRequestFragment): Boolean {
    val checkDownload = fragment.viewModel.checkDownload(
        ringtone = fragment.ringtoneDetail
    )
    return !checkDownload
}
