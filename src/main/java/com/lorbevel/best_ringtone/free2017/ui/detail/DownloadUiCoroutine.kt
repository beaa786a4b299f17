/*
 * Runs the download check on the IO dispatcher and stores its result as the set-ringtone online
 * flag. When that result is false, ringtone setting is enabled.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadUiCoroutine(it: Ringtone, fragment: DetailRequestFragment) {
    // withContext suspends until the check finishes, so the flag below is always written with its
    // result.
    val isOnline = withContext(
        context = Dispatchers.IO,
        block = {
            downloadCheckCoroutine(fragment)
        }
    )
    AppLogger.logDebug("Detail downloadUI: ${it.name}, isOnline: $isOnline")
    fragment.viewModel.setRingtone.isOnline = isOnline
    if (!isOnline) {
        fragment.availableSetRing()
    }
}
