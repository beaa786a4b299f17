package com.tp.inappbilling.utils

import android.app.Activity

/** Where a paywall's reveal starts when no tapped view was given: the window's centre. */
object ClickPointHelper {
    fun getPoint(activity: Activity): Pair<Int, Int> {
        val metrics = activity.resources.displayMetrics
        return Pair(metrics.widthPixels / 2, metrics.heightPixels / 2)
    }
}
