/*
 * Hides the detail screen's floating play view after a ten-second suspension; cancelling the
 * calling coroutine during the delay skips the hide.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import com.tp.inappbilling.utils.hide
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FloatingPlayHider(private val fragment: CollectionDetailFragment) {

    suspend fun hideAfterDelay() {
        delay(10000.toDuration(DurationUnit.MILLISECONDS))
        fragment.binding.tvPlayFloating.hide()
    }
}
