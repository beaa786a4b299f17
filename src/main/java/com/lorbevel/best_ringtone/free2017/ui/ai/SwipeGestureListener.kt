/*
 * Detects an upward fling and expands the next template only once, using a BooleanRef shared with
 * the fragment as a one-shot latch.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SwipeGestureListener(
    private val isExpanded: Ref.BooleanRef,
    private val fragment: ScreenAiProcessFragment
) : GestureDetector.SimpleOnGestureListener() {
    private val minDistance = 60
    private val minVelocity = 60
    /**
     * Returning true claims the gesture, so the detector keeps receiving the later events it needs
     * to report a fling.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        e1 ?: return false
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x

        // A fast upward swipe expands the next template, only once
        if (abs(diffY) > abs(diffX)) {
            // Upward motion makes diffY negative. For example, a swipe ending 80 px above its
            // start at 200 px/s passes both limits of 60.
            if (diffY < -minDistance && abs(velocityY) > minVelocity) {
                if (!isExpanded.element) {
                    isExpanded.element = true
                    fragment.expandNextTemplateToFullScreen()
                }
                return true
            }
        }
        return false
    }
}
