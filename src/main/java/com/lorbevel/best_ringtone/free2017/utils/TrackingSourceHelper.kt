package com.lorbevel.best_ringtone.free2017.utils

import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import tpmonitoring.MonitoringSdk

/**
 * Where a tracked alarm flow was opened from, and whether the user changed a mood alarm's times by
 * swiping the slider (read when the create-mood-alarm event is sent, then cleared).
 */
object TrackingSourceHelper {

    private var userSwipedTime = false

    /** The screen the screens last recorded in the app session. */
    fun currentScreenName(): String = AppSessionMng.getInstance().currentScreen

    /** Sends the monitoring events collected so far. */
    fun trackFlush() {
        MonitoringSdk.flush()
    }

    fun isUserSwipedTime(): Boolean = userSwipedTime

    fun setUserSwipedTime(swiped: Boolean) {
        userSwipedTime = swiped
    }

    fun clearUserSwipedTime() {
        userSwipedTime = false
    }
}
