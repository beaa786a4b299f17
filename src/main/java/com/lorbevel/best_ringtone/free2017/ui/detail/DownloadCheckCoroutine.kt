package com.lorbevel.best_ringtone.free2017.ui.detail

// Coroutine extension running on IO dispatcher – invoked from settingClickCoroutine
internal suspend fun DetailFragment.downloadCheckCoroutine(): Boolean {
    // True means a download is needed, the negation of checkDownload.
    return !viewModel.checkDownload(ringtoneDetail)
}

/**
 * Returns the inverse of checkDownload; callers treat true as online.
 */
internal suspend fun downloadCheckCoroutine(fragment: DetailRequestFragment): Boolean {
    val checkDownload = fragment.viewModel.checkDownload(
        ringtone = fragment.ringtoneDetail
    )
    return !checkDownload
}
