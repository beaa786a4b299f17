/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException during layout is logged instead
 * of crashing, and so smooth scrolls run at a fixed speed. A far-away target is first jumped to
 * within 15 items, so the smooth scroll only covers the remaining distance.
 */
package com.lorbevel.best_ringtone.free2017.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class WrapContentLinearLayoutManager(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Milliseconds to scroll one inch; dividing by densityDpi gives milliseconds per pixel, for
     * example 50 / 480 ≈ 0.104 on a 480 dpi screen.
     */
    internal val milliSecondsPerInch = 50f
    private val TAG_NAME = this::class.java.simpleName

    private val linearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return milliSecondsPerInch / displayMetrics.densityDpi
        }

        // Hands the direction lookup to this layout manager so the scroller knows which way to
        // move toward the target.
        override fun computeScrollVectorForPosition(targetPosition: Int) =
            this@WrapContentLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            AppLogger.logDebugWithTag(TAG_NAME, "meet a IOOBE in RecyclerView")
        }

    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        var shouldTempPosition: Int? = null
        val startPositionTempScroll = 15
        val first = findFirstVisibleItemPosition()
        val last = findLastVisibleItemPosition()

        // Far targets: jump close to the target first, then scroll smoothly the rest of the way.
        if (position > last + startPositionTempScroll || position < first - startPositionTempScroll) {
            // Example: with items 10 to 20 visible and a target of 100, 100 > 35, so the list
            // jumps to 85 and smooth-scrolls the last 15 items; a target of 30 scrolls directly.
            shouldTempPosition =
                if (first > position) position + startPositionTempScroll else position - startPositionTempScroll
        }
        linearSmoothScroller.targetPosition = position


        shouldTempPosition?.let {
            scrollToPositionWithOffset(it,0)
            startSmoothScroll(linearSmoothScroller)
        } ?: startSmoothScroll(linearSmoothScroller)
    }
}
