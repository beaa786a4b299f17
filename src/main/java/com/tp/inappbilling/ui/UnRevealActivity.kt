/*
 * Hides a view with a shrinking circular clip centred at (x, y), then finishes the activity once
 * the 500 ms animation ends.
 */
package com.tp.inappbilling.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.max

fun unRevealActivity(view: View, x: Int, y: Int, activity: IAPActivity) {
    // The start radius is 1.1 times the larger side, for example 1100 for a 1000 by 600 view.
    val finalRadius = max(view.width, view.height) * 1.1
    val circularReveal: Animator =
        ViewAnimationUtils.createCircularReveal(view, x, y, finalRadius.toFloat(), 0f)

    circularReveal.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The view is made invisible before finishing, so it stays hidden once the clip has
            // shrunk to zero.
            view.visibility = View.INVISIBLE
            activity.finish()
        }
    })
    circularReveal.duration = 500
    circularReveal.start()
}
