/*
 * Drops clicks that arrive within defaultInterval milliseconds of the last accepted one, using the
 * monotonic elapsedRealtime clock, with the timestamp kept per listener instance.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < defaultInterval) {
            return
        }

        lastClickTime = currentTime
        onSafeCLick(v)
    }
}
