/*
 * Reports a ring as downloaded when its file is neither null nor empty, and hands the ring back
 * unchanged.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel

fun downloadRingtoneCheck(
    aiRing: AiRingModel,
    onCheckComplete: (isDownloaded: Boolean, ring: AiRingModel) -> Unit
) {
    val isDownloaded = !aiRing.file.isNullOrEmpty()
    onCheckComplete(isDownloaded, aiRing)
}
