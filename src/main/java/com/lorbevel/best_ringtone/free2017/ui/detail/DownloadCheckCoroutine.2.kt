package com.lorbevel.best_ringtone.free2017.ui.detail

/**
 * Returns the inverse of checkDownload; callers treat true as online.
 */
internal suspend fun downloadCheckCoroutine(fragment: DetailRequestFragment): Boolean {
    val checkDownload = fragment.viewModel.checkDownload(
        ringtone = fragment.ringtoneDetail
    )
    return !checkDownload
}
