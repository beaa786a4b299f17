/*
 * Lets the length of a ViewPager page-change animation be set. On construction, reflection
 * replaces ViewPager's private scroller with a DurationScroller that uses a decelerating curve,
 * and setScrollDuration passes durations to that instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager

class ViewPagerCustomDuration(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    private var mScroller: DurationScroller? = null

    init {
        init()
    }

    constructor(context: Context) : this(context, null) {
        init()
    }

    // Swaps ViewPager's private scroller for one whose duration can be set.
    private fun init() {
        try {
            val viewPager = ViewPager::class.java
            val scroller = viewPager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            mScroller = DurationScroller(context, DecelerateInterpolator())
            scroller.set(this, mScroller)
        } catch (e: Exception) {
        }
    }

    /**
     * Needs the scroller swap in init to have worked; otherwise mScroller stays null and the !!
     * throws.
     */
    fun setScrollDuration(duration: Int) {
        mScroller!!.setDuration(duration)
    }
}
