/*
 * A ViewPager whose field "n" is set through reflection to a DurationScroller with a decelerating
 * interpolator, so that setScrollDuration can change how long page scrolls take.
 */
package com.android.internal.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A {@link ViewPager} whose page scroll duration can be changed.
 */
public class ViewPagerCustomDuration extends ViewPager {

    private DurationScroller scroller = null;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        initScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Replaces the pager's scroller through reflection.
     */
    private void initScroller() {
        try {
            // Looks up ViewPager's declared field "n" by name and makes it writable before the new
            // scroller is assigned to it.
            Field mScroller = ViewPager.class.getDeclaredField("n");
            mScroller.setAccessible(true);

            scroller = new DurationScroller(getContext(), new DecelerateInterpolator());
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    /**
     * 设置自定义动画时间长度
     *
     * @param duration
     */
    public void setScrollDuration(int duration) {
        // This relies on initScroller having set scroller, because any exception there is ignored
        // and leaves scroller null.
        scroller.setDuration(duration);
    }
}
