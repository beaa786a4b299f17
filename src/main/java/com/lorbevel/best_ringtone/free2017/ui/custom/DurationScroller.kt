package com.lorbevel.best_ringtone.free2017.ui.custom

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * The scroller that ViewPagerCustomDuration puts into its pager: every page scroll takes the set
 * duration.
 */
class DurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    private var scrollDuration = 250

    fun setDuration(duration: Int) {
        scrollDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
