package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A 24-hour dial showing the sleep range from bedtime to wake-up as an arc. The two ends of the arc
 * can be dragged; times are minutes of the day, moved in steps of five minutes.
 */
class SleepClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 18 * density
        color = Color.parseColor("#33FFFFFF")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 18 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val arcRect = RectF()

    private var startMinutes = 22 * 60
    private var endMinutes = 6 * 60
    private var dragging = NONE
    private var onChanging: ((Int, Int) -> Unit)? = null
    private var onChanged: ((Int, Int) -> Unit)? = null

    fun setTimeRange(startMin: Int, endMin: Int) {
        startMinutes = normalize(startMin)
        endMinutes = normalize(endMin)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setOnTimeRangeChanging(listener: (Int, Int) -> Unit) {
        onChanging = listener
    }

    fun setOnTimeRangeChanged(listener: (Int, Int) -> Unit) {
        onChanged = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = progressPaint.strokeWidth
        val size = min(width, height) - 2 * inset
        if (size <= 0) return
        arcRect.set((width - size) / 2f, (height - size) / 2f, (width + size) / 2f, (height + size) / 2f)
        canvas.drawOval(arcRect, trackPaint)
        val sweep = normalize(endMinutes - startMinutes) * DEGREES_PER_MINUTE
        canvas.drawArc(arcRect, angleOf(startMinutes), sweep, false, progressPaint)
        drawHandle(canvas, startMinutes)
        drawHandle(canvas, endMinutes)
    }

    private fun drawHandle(canvas: Canvas, minutes: Int) {
        val rad = Math.toRadians(angleOf(minutes).toDouble())
        val r = arcRect.width() / 2
        canvas.drawCircle(
            arcRect.centerX() + (r * cos(rad)).toFloat(),
            arcRect.centerY() + (r * sin(rad)).toFloat(),
            progressPaint.strokeWidth * 0.7f,
            handlePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val minutes = minutesAt(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = if (distance(minutes, startMinutes) <= distance(minutes, endMinutes)) START else END
                parent?.requestDisallowInterceptTouchEvent(true)
                move(minutes)
            }
            MotionEvent.ACTION_MOVE -> if (dragging != NONE) move(minutes)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging != NONE) {
                dragging = NONE
                onChanged?.invoke(startMinutes, endMinutes)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun move(minutes: Int) {
        if (dragging == START) startMinutes = minutes else endMinutes = minutes
        invalidate()
        onChanging?.invoke(startMinutes, endMinutes)
    }

    private fun minutesAt(x: Float, y: Float): Int {
        if (hypot(x - width / 2f, y - height / 2f) == 0f) return startMinutes
        val degrees = Math.toDegrees(atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble())) + 90
        val raw = (normalizeDegrees(degrees) / DEGREES_PER_MINUTE).roundToInt()
        return normalize((raw + STEP / 2) / STEP * STEP)
    }

    private fun angleOf(minutes: Int): Float = minutes * DEGREES_PER_MINUTE - 90f

    private fun distance(a: Int, b: Int): Int = min(normalize(a - b), normalize(b - a))

    private fun normalize(minutes: Int): Int = ((minutes % DAY) + DAY) % DAY

    private fun normalizeDegrees(d: Double): Double = ((d % 360) + 360) % 360

    private companion object {
        const val DAY = 24 * 60
        const val STEP = 5
        const val DEGREES_PER_MINUTE = 360f / DAY
        const val NONE = 0
        const val START = 1
        const val END = 2
    }
}
