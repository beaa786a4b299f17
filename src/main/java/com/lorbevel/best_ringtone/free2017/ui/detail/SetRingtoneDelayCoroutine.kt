package com.lorbevel.best_ringtone.free2017.ui.detail

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** Waits briefly, optionally shows the waiting dialog, then sets the ringtone. */
suspend fun DetailFragment.setRingtoneDelayCoroutine(isDownCache: Boolean) {
    // Waits 200 ms first. Cancellation during the wait skips both the dialog and the set.
    delay(200.milliseconds)
    if (isDownCache) {
        showDialogWaitingSetting(mType)
    }
    viewModel.setRingtone(appContext, mType, ringtoneDetail, mContactUri)
}
