/*
 * Hides the suspending fade of a view behind an interface, so callers can await a change in alpha.
 * The default version wraps an ObjectAnimator in a cancellable coroutine, which resumes when the
 * animation ends.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

interface AlphaAnimator {
    suspend fun animateAlpha(view: View, targetAlpha: Float, durationMs: Long)
}

/** Animates the view's alpha with an ObjectAnimator and resumes when it ends. */
object DefaultAlphaAnimator : AlphaAnimator {
    override suspend fun animateAlpha(view: View, targetAlpha: Float, durationMs: Long) =
        suspendCancellableCoroutine<Unit> { cont ->
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, targetAlpha).setDuration(durationMs)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also fires after a cancel, and the isActive check avoids
                    // resuming a continuation that was already cancelled.
                    if (cont.isActive) cont.resumeWith(Result.success(Unit))
                }
            })
            // Cancelling the caller's coroutine stops the animator, so alpha stays wherever it had
            // reached.
            cont.invokeOnCancellation { animator.cancel() }
            animator.start()
        }
}
