/*
 * Adapts a Boolean callback to resume a suspended coroutine once, dropping results that arrive
 * after cancellation or an earlier resume.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BooleanResumeCallback(private val continuation: CancellableContinuation<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (continuation.isActive) continuation.resume(result)
    }
}
