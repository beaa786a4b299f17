/*
 * A list view that measures itself at the full height of all its items and writes that height into
 * its layout params, so it never needs to scroll itself.
 */
package com.android.internal.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A {@link android.widget.ListView} that takes the full height needed
 * by its items instead of scrolling on its own.
 */
public class NonScrollListView extends ListView {
    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that still fits, and AT_MOST lets every item be measured.
        int measureHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureHeight);
        ViewGroup.LayoutParams params = getLayoutParams();
        // The layout params must already exist here, because they are read without a null check.
        params.height = getMeasuredHeight();
    }
}
