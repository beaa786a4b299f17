/*
 * Suspends for 1.5 seconds, then finishes the ringing activity; if the coroutine is cancelled
 * first, finish is skipped.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import kotlinx.coroutines.delay

private suspend fun RingingActivity.finishAfterDelay() {
    delay(1500)
    finish()
}
