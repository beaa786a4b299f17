/*
 * Writes the current hashtag name into the session caption at once, and into the session title one
 * second later.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

// Coroutine coop: delay(1000ms) prior to updating title state
internal suspend fun DetailFragment.hashtagDetailCoroutine() {
    AppSessionMng.getInstance().caption = viewModel.currentHashtagName
    delay(1000.milliseconds)
    AppSessionMng.getInstance().title = viewModel.currentHashtagName
}
