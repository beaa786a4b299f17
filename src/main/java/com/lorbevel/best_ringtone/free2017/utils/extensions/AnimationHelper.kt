package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.transition.TransitionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Scales the view up to 1.5x and back to 1x. Each half takes duration / 2, so the default 500 ms
 * gives 250 ms up and 250 ms down.
 */
fun View.pulseScale(container: ViewGroup, duration: Long = 500) {
    val upScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.5f)
    val upScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.5f)
    val downScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.5f, 1f)
    val downScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.5f, 1f)

    val setUp = AnimatorSet().apply {
        playTogether(upScaleX, upScaleY)
        this.duration = duration / 2
    }

    val setDown = AnimatorSet().apply {
        playTogether(downScaleX, downScaleY)
        this.duration = duration / 2
    }

    val fullAnim = AnimatorSet().apply {
        playSequentially(setUp, setDown)
        // An AnimatorSet's interpolator is applied to its child animations, so both halves ease in
        // and out.
        interpolator = AccelerateDecelerateInterpolator()
    }

    TransitionManager.beginDelayedTransition(container)

    // Start the animation
    fullAnim.start()
}

/**
 * Plays a sequential fade-in/fade-out on a single View by swapping its text.
 *
 * @param target           the TextView to animate.
 * @param texts            list of strings to show sequentially.
 * @param fadeInMs         duration for fade-in (ms).
 * @param holdMs           how long to keep fully visible before fading out (ms).
 * @param fadeOutMs        duration for fade-out (ms).
 * @param gapMs            gap between fade-out of one item and fade-in of next (ms).
 * @param repeat           if true, loop the sequence indefinitely until cancelled.
 * @param driver           AlphaAnimator used for the alpha animations.
 *
 * Usage:
 *   lifecycleScope.launch {
 *       playSequentialFadeText(binding.tvToast, listOf("Saved", "Deleted", "Updated"))
 *   }
 */
suspend fun playSequentialFadeText(
    target: TextView,
    texts: List<CharSequence>,
    fadeInMs: Long = 1_000L,
    holdMs: Long = 600L,
    fadeOutMs: Long = 400L,
    gapMs: Long = 120L,
    repeat: Boolean = false,
    driver: AlphaAnimator = DefaultAlphaAnimator
) {
    // An empty list throws IllegalArgumentException before the view is touched.
    require(texts.isNotEmpty()) { "texts must not be empty" }
    var completed = false
    try {
        do {
            for (i in texts.indices) {
                val isLast = i == texts.lastIndex
                // Only the final item of a non-repeating run skips the fade-out and gap, so it
                // stays visible after the call returns.
                val willHold = !(isLast && !repeat)

                // Fade in, hold, then fade out unless this is the final item
                showWithFade(
                    view = target,
                    text = texts[i],
                    fadeInMs = fadeInMs,
                    holdMs = holdMs,
                    fadeOutMs = fadeOutMs,
                    driver = driver,
                    hideAtEnd = willHold
                )

                // Optional short gap before next item
                if (willHold && gapMs > 0) delay(gapMs)
            }
        } while (repeat)
        // Reached only when the sequence finishes normally. Cancellation or an exception leaves
        // this false, so the finally block hides the view.
        completed = true
    } finally {
        // Hide the view only when the sequence was interrupted
        if (!completed) {
            withContext(NonCancellable + Dispatchers.Main.immediate) {
                target.alpha = 0f
                target.visibility = View.GONE
            }
        }
    }
}

suspend fun showWithFade(
    view: TextView,
    text: CharSequence,
    fadeInMs: Long,
    holdMs: Long,
    fadeOutMs: Long,
    driver: AlphaAnimator,
    hideAtEnd: Boolean
) {
    // View properties are set on the main thread. The alpha is reset to 0 so that every fade-in
    // starts from fully transparent.
    withContext(Dispatchers.Main.immediate) {
        view.text = text
        view.visibility = View.VISIBLE
        view.alpha = 0f
    }
    driver.animateAlpha(view, 1f, fadeInMs)

    if (holdMs > 0) delay(holdMs)

    if (hideAtEnd) {
        driver.animateAlpha(view, 0f, fadeOutMs)
        // GONE after the fade-out, so the hidden view takes no layout space during the gap.
        withContext(Dispatchers.Main.immediate) { view.visibility = View.GONE }
    } else {
        // Keep visible and ensure alpha at 1f
        withContext(Dispatchers.Main.immediate) {
            view.alpha = 1f
            view.visibility = View.VISIBLE
        }
    }
}
