package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.view.View

interface AlphaAnimator {
    /**
     * Suspends, so callers must call it from a coroutine.
     */
    suspend fun animateAlpha(view: View, targetAlpha: Float, durationMs: Long)
}
