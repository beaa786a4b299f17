/*
 * Scales this layout's drawing by one factor on both axes, about its centre: setScaleBoth stores
 * the factor and requests a redraw, and onDraw applies it before the usual LinearLayout drawing.
 */
package com.android.internal.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that scales its drawing around its centre.
 */
public class CustomLinearLayout extends LinearLayout {
    private float scale = 1f;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = this.getWidth();
        int y = this.getHeight();

        // The pivot uses integer halves, so a width of 301 gives a pivot x of 150.
        canvas.scale(scale, scale, x/2, y/2);
        super.onDraw(canvas);
    }

    public void setScaleBoth (float s) {
        this.scale = s;
        invalidate();
    }
}
