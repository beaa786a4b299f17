/*
 * Suspends the calling coroutine for 200 milliseconds without blocking its thread.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun delayCoroutine() {
    delay(200.milliseconds)
}
