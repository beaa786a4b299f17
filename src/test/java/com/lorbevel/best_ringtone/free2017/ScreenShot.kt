package com.lorbevel.best_ringtone.free2017

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.io.FileOutputStream

/**
 * Draws a view (an activity's decor view, a dialog's window) to a PNG file; the class drawing needs @GraphicsMode(NATIVE).
 * Running view and layout animations are ended first: the host's drawing clock stands still, so a row fading in would stay at its first frame.
 */
object ScreenShot {
    fun write(view: View, file: File) {
        endAnimations(view)
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        // A test that lays a list out by hand leaves it where it put it: the screen's own layout is drawn.
        forceLayout(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.left + width, view.top + height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }

    private fun forceLayout(view: View) {
        view.forceLayout()
        if (view is ViewGroup) (0 until view.childCount).forEach { forceLayout(view.getChildAt(it)) }
    }

    private fun endAnimations(view: View) {
        view.clearAnimation()
        if (view is ViewGroup) {
            view.layoutAnimation = null
            (0 until view.childCount).forEach { endAnimations(view.getChildAt(it)) }
        }
    }
}
