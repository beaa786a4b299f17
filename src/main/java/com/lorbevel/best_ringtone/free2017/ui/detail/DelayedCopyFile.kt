/*
 * Waits half a second, then asks the view model to copy the current ringtone's file.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import kotlin.time.Duration.Companion.milliseconds

// Coroutine delay(500ms) then callCopyFile
internal suspend fun DetailFragment.delayedCopyFile() {
    kotlinx.coroutines.delay(500.milliseconds)
    viewModel.callCopyFile(appContext,ringtoneDetail)
}
