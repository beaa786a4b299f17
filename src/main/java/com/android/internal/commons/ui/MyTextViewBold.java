/*
 * A text view that sets the typeface from AppUtils.getTypeface when it is built.
 */
package com.android.internal.commons.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.M;

import com.android.internal.commons.AppUtils;

/**
 * A text view that applies the app's bold typeface.
 */
public class MyTextViewBold extends M {
    public MyTextViewBold(Context context) {
        // Passing null attributes sends this through the two-argument constructor, so both
        // constructors apply the typeface.
        this(context, null);
    }

    public MyTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        setTypeface(AppUtils.getTypeface(getContext()));
    }
}
