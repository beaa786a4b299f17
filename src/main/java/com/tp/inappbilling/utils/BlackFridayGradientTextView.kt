/*
 * Text view whose text is painted with a five-colour linear gradient running diagonally across its
 * bounds. The shader is rebuilt in onLayout only when the layout reports a change, so the gradient
 * follows the current width and height.
 */
package com.tp.inappbilling.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tp.inappbilling.R

class BlackFridayGradientTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Skipping unchanged layout passes avoids allocating a new shader on every layout.
        if (changed) {
            // The gradient runs from the top-left to the bottom-right corner. Null positions
            // spread the five colours evenly at 0, 0.25, 0.5, 0.75 and 1, and CLAMP extends the
            // end colours past those corners.
            val textShader: Shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(), intArrayOf(
                    ContextCompat.getColor(context, R.color.black_friday_gradient_start),
                    ContextCompat.getColor(context, R.color.black_friday_gradient_second),
                    ContextCompat.getColor(context, R.color.black_friday_gradient_middle),
                    ContextCompat.getColor(context, R.color.black_friday_gradient_fourth),
                    ContextCompat.getColor(context, R.color.black_friday_gradient_end),
                ), null, Shader.TileMode.CLAMP
            )
            // A shader on the paint takes the place of the plain text colour when the text is
            // drawn.
            paint.setShader(textShader)
        }
    }
}
