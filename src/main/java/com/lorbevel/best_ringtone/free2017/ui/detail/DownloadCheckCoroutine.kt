package com.lorbevel.best_ringtone.free2017.ui.detail

// Coroutine extension running on IO dispatcher – invoked from settingClickCoroutine
internal suspend fun DetailFragment.downloadCheckCoroutine(): Boolean {
    // True means a download is needed, the negation of checkDownload.
    return !viewModel.checkDownload(ringtoneDetail)
}
