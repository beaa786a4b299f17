package com.lorbevel.best_ringtone.free2017.moodanimation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * A sky drawn for a mood: a gradient of the mood's colours with clouds drifting across it while the
 * animation runs. Nothing is drawn below [bottomInset], the height of the panel over the view.
 */
class MoodAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var mood: Mood2 = Mood2.CALM
        set(value) {
            field = value
            skyPaint.shader = null
            invalidate()
        }

    var bottomInset: Float = 0f
        set(value) {
            field = value
            skyPaint.shader = null
            invalidate()
        }

    private val skyPaint = Paint()
    private val cloudPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(90, 255, 255, 255) }
    private var running = false
    private var offset = 0f
    private var lastFrame = 0L

    fun start() {
        if (running) return
        running = true
        lastFrame = 0L
        postInvalidateOnAnimation()
    }

    fun stop() {
        running = false
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        running = false
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        skyPaint.shader = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val skyBottom = (height - bottomInset).coerceAtLeast(0f)
        if (width == 0 || skyBottom == 0f) return
        if (skyPaint.shader == null) {
            skyPaint.shader = LinearGradient(
                0f, 0f, 0f, skyBottom,
                mood.topColor.toInt(), mood.bottomColor.toInt(), Shader.TileMode.CLAMP
            )
        }
        canvas.drawRect(0f, 0f, width.toFloat(), skyBottom, skyPaint)
        val span = width * 1.5f
        for (i in 0 until CLOUDS) {
            val x = ((i * span / CLOUDS + offset) % span) - width * 0.25f
            val y = skyBottom * (0.15f + 0.2f * (i % 3))
            val r = skyBottom * 0.06f * (1 + i % 2)
            canvas.drawCircle(x, y, r, cloudPaint)
            canvas.drawCircle(x + r, y + r * 0.3f, r * 0.8f, cloudPaint)
        }
        if (running) {
            val now = System.nanoTime()
            if (lastFrame != 0L) offset += (now - lastFrame) / 1e9f * SPEED_DP * resources.displayMetrics.density * mood.speed
            lastFrame = now
            postInvalidateOnAnimation()
        }
    }

    private companion object {
        const val CLOUDS = 5
        const val SPEED_DP = 12f
    }
}
