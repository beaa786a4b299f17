/*
 * Rotates the search box's query hint through four string resources on the main thread, each
 * change sliding the text field down 30 px while fading it in over 300 ms. start shows the current
 * hint and queues a delayed runnable, whose animation's fade-in end queues the next one, so the
 * cycle chains itself. The running flag is checked at every stage, so stop halts the chain and
 * resets the SearchView's own offset and alpha.
 */
package com.lorbevel.best_ringtone.free2017.ui.search

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class AnimatedSearchView {
    private var searchView: SearchView? = null
    /**
     * Wraps modulo hints.size, so with four hints it runs 0, 1, 2, 3, 0.
     */
    private var hintIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The single pending delayed callback, kept so it can be removed.
     */
    private var animationRunnable: Runnable? = null
    private val hints = arrayOf(
        MainApp.appContext.getString(R.string.text_search_hint_1),
        MainApp.appContext.getString(R.string.text_search_hint_2),
        MainApp.appContext.getString(R.string.text_search_hint_3),
        MainApp.appContext.getString(R.string.text_search_hint_4)
    )
    /**
     * A callback or animation end already in flight checks this and does nothing once stop has
     * cleared it.
     */
    private var running = false

    fun start(searchView: SearchView) {
        this.searchView = searchView
        // hintIndex is not reset, so a restart after stop resumes from the last hint shown.
        searchView.queryHint = hints[hintIndex]
        running = true
        scheduleNextAnimation()
    }

    fun stop() {
        running = false
        animationRunnable?.let { handler.removeCallbacks(it) }
        animationRunnable = null
        searchView?.apply {
            translationY = 0f
            alpha = 1f
        }
    }

    private fun scheduleNextAnimation() {
        try {
            if (!running) return
            // Dropping any earlier callback keeps at most one hint change pending.
            animationRunnable?.let { handler.removeCallbacks(it) }
            animationRunnable = null
            animationRunnable = Runnable {
                if (!running) return@Runnable
                animateQueryHint()
            }
            // Later changes come 3000 ms after the previous 300 ms fade-in ends, about 3.3 s
            // apart.
            handler.postDelayed(animationRunnable!!, 3000)
        } catch (e: Exception) {
            AppLogger.logDebug("Error AnimatedSearchView scheduleNextAnimation: ${e.message}")
        }
    }

    private fun animateQueryHint() {
        if (!running) return
        val searchView = this.searchView ?: return

        // If the inner text field is missing, this returns without rescheduling, so the rotation
        // ends.
        val searchTextView = searchView.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text) ?: return

        hintIndex = (hintIndex + 1) % hints.size
        searchView.queryHint = hints[hintIndex]

        // Start values are set before the animators run so the new hint never shows at rest first.
        searchTextView.translationY = 30f
        searchTextView.alpha = 0f

        val moveDown = ObjectAnimator.ofFloat(searchTextView, "translationY", 30f, 0f)
        val fadeIn = ObjectAnimator.ofFloat(searchTextView, "alpha", 0f, 1f)
        moveDown.duration = 300
        fadeIn.duration = 300
        moveDown.interpolator = AccelerateDecelerateInterpolator()
        fadeIn.interpolator = AccelerateDecelerateInterpolator()

        // The next hint change is queued once the fade-in has finished
        fadeIn.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationEnd(animation: android.animation.Animator) {
                if (running) {
                    scheduleNextAnimation()
                }
            }
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        moveDown.start()
        fadeIn.start()
    }
}
