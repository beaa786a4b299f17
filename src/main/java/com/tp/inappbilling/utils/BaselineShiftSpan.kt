/*
 * Draws a span's text shifted up by a fixed margin, while layout still measures it with the
 * paint's normal width and font metrics.
 */
package com.tp.inappbilling.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class BaselineShiftSpan(private val margin: Float) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Canvas y grows downward, so baseline 40 with margin 6 draws at 34.
        val adjustedY = y - margin
        canvas.drawText(text, start, end, x, adjustedY, paint) // Adjust Y-coordinate
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // fm is null when only the width is needed.
        fm?.apply {
            val fontMetricsInt = paint.fontMetricsInt
            top = fontMetricsInt.top
            ascent = fontMetricsInt.ascent
            descent = fontMetricsInt.descent
            bottom = fontMetricsInt.bottom
        } // Copy the paint's font metrics
        return Math.round(paint.measureText(text, start, end))
    }
}
