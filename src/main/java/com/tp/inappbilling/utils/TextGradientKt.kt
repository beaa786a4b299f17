package com.tp.inappbilling.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Paints the text with a left-to-right gradient through the given colour resources. */
fun TextView.setTextGradient(colorResIds: IntArray) {
    val colors = colorResIds.map { ContextCompat.getColor(context, it) }.toIntArray()
    val width = paint.measureText(text.toString()).coerceAtLeast(1f)
    paint.shader = LinearGradient(0f, 0f, width, textSize, colors, null, Shader.TileMode.CLAMP)
    invalidate()
}

/** The same left-to-right gradient, through colours given as "#RRGGBB" strings. */
fun TextView.applyGradient(colors: Array<String>) {
    val width = paint.measureText(text.toString()).coerceAtLeast(1f)
    paint.shader = LinearGradient(
        0f, 0f, width, textSize, colors.map { Color.parseColor(it) }.toIntArray(), null, Shader.TileMode.CLAMP
    )
    invalidate()
}

/** Back to the plain text colour. */
fun TextView.clearTextGradient() {
    paint.shader = null
    invalidate()
}
