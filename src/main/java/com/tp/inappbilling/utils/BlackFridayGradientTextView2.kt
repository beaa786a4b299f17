/*
 * Text view painted with a diagonal gradient that defaults to two colours and can be switched to
 * any colour array through setChanged. The chosen colours live in customColors. onLayout builds
 * the shader from them whenever the layout changes, and setChanged can rerun that step itself once
 * the view has a width.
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

class BlackFridayGradientTextView2 : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /** Colours set by [setChanged]; null keeps the black friday pair. */
    private var customColors: IntArray? = null

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // With the default pair, null positions put the start colour at 0 and the fourth
            // colour at 1. A custom array must hold at least two colours, or the LinearGradient
            // constructor throws.
            val textShader: Shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(), customColors ?: intArrayOf(
                    ContextCompat.getColor(context, R.color.black_friday_gradient_start),
                    ContextCompat.getColor(context, R.color.black_friday_gradient_fourth),
                ), null, Shader.TileMode.CLAMP
            )
            paint.setShader(textShader)
        }
    }

    /** Paints the text gradient with [colors] from now on; [changed] relayouts at once. */
    fun setChanged(changed: Boolean, colors: IntArray) {
        customColors = colors
        // The width > 0 check skips the rebuild before the first layout, when the shader would
        // span zero pixels; the next changed layout then uses the new colours. Passing false only
        // stores the colours until that layout.
        if (changed && width > 0) onLayout(true, left, top, right, bottom)
    }
}
