/*
 * View helpers that switch visibility between VISIBLE and GONE, run guarded tasks on the main
 * thread, and play a two-stage animation in the lifecycle scope. awaitAnimationEnd turns each
 * animator's end callback into a suspension, so the stages run in order and stop when the scope is
 * cancelled.
 */
package com.tp.inappbilling.utils

import android.os.Handler
import logging.DebugLogger as AppLogger
import android.os.Looper
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

fun View.hide(): View {
    // The assignment is skipped when the view is already GONE, and the view is returned for
    // chaining.
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
    return this
}

fun postDelayed(
    delay: Long = 0,
    task: () -> Unit,
): Runnable {
    // The main looper makes task run on the UI thread from any calling thread, and exceptions are
    // logged, not thrown.
    val handler = Handler(Looper.getMainLooper())
    val runnable =
        Runnable {
            try {
                task()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log("Handler-PostDelay-Exception: ${e.message}")
            }
        }
    handler.postDelayed(runnable, delay)
    return runnable
}

fun View.show(): View {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
    return this
}

fun View.startRocketLaunchAnimation(
    lifecycleOwner: LifecycleOwner,
    onAnimationEnd: () -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        val displayMetrics = context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels.toFloat()
        try {
            // The reset makes a repeated launch start from rest. The view first dips 100 dp, then
            // moves to 1.2 screen heights up, for example -2400 px on a 2000 px screen.
            translationY = 0f
            awaitAnimationEnd(
                animate()
                    .translationY(100f * displayMetrics.density)
                    .setDuration(1000L)
                    .setInterpolator(DecelerateInterpolator()),
            )

            // Rocket launch upwards
            awaitAnimationEnd(
                animate()
                    .translationY(-screenHeight * 1.2f)
                    .setDuration(1400L)
                    .setInterpolator(AccelerateInterpolator()),
            )

            onAnimationEnd()
        } catch (e: Exception) {
            // Cancelling the scope also lands here, because CancellationException is an Exception,
            // so onAnimationEnd still runs.
            onAnimationEnd()
            animate().cancel()
        }
    }
}

private suspend fun awaitAnimationEnd(animator: ViewPropertyAnimator) {
    suspendCancellableCoroutine<Unit> { continuation ->
        animator.withEndAction { if (continuation.isActive) continuation.resume(Unit) }
        continuation.invokeOnCancellation { animator.cancel() }
        animator.start()
    }
}

fun View.setVisibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
