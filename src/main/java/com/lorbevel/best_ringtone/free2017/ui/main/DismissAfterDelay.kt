/*
 * Waits 1.5 seconds, then unpauses the session; if the calling coroutine is cancelled during the
 * wait, paused stays unchanged.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** Tự [AppSessionMng.paused] false sau delay. */
internal suspend fun dismissAfterDelay(session: AppSessionMng) {
    delay(1500.milliseconds)
    session.paused = false
}
