/*
 * Waits 300 ms, then calls loadNativeAds; cancelling the coroutine during the wait skips the load.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun RingtoneAdapter.scrollLoadCoroutine() {
    delay(300.milliseconds)
    loadNativeAds()
}
