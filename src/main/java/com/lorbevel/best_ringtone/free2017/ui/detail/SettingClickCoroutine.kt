package com.lorbevel.best_ringtone.free2017.ui.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Launched from setupOnClickListener — checks the download state off the main thread
internal suspend fun DetailFragment.settingClickCoroutine() {
    // The download check runs on IO; the click animation waits for its result.
    val needDownload = withContext(Dispatchers.IO) {
        downloadCheckCoroutine()
    }
    animateClick(binding.layoutSetting)

    if (needDownload) {
        onClickDownloadRing()
        isClickDownload = true
    } else {
        // Re-fires the layout's own click listener rather than calling a handler directly.
        binding.layoutSetting.performClick()
        showHideDefault()
    }
}
