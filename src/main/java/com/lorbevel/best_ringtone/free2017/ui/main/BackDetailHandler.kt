/*
 * Decides what follows a return from a detail screen, based on the InterAlarmState flags. The
 * explore-alarm case goes straight to the alarm tab. Otherwise the function may clear the
 * session's premium flag and show the invite-login layout, or wait one second and show the
 * invite-VIP layout. Each of those paths then schedules AdConfig.paused back to false through
 * postDelayed. The consent case returns without touching anything.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.postDelayed
import app.ads.config.AdConfig
import events.InterAlarmState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun handleBackDetail(activity: MainActivity, state: InterAlarmState) {
    AppLogger.logInfo("RT3843 ----> MainActivity onBackDetailEvent, isShowInterSuccess: ${state.isShowInter},isExploreAlarm: ${state.isExploreAlarm}")

    if (state.isExploreAlarm) {
        activity.appSessionApp.firstLaunch = false
        activity.gotoTabAlarm()
        return
    }

    val appSession = AppSessionMng.instance

    // Branch order matters: consentGiven is checked only when isShowInter is true, so it never
    // cancels the first branch's work.
    if (!state.isShowInter) {
        if (appSession.premium) {
            appSession.premium = false
            activity.showLayoutInviteLogin(activity.lifecycleScope)
        }
        postDelayed { resetSessionFlagFirst() }
    }
    else if (AdConfig.consentGiven) {
        return
    }
    else if (appSession.index >= 3 || 1 != activity.appSessionApp.isReady) {
        if (appSession.premium) {
            appSession.premium = false
            activity.showLayoutInviteLogin(activity.lifecycleScope)
        }
        postDelayed { resetSessionFlagSecond() }

    }
    else {
        // delay suspends the caller's coroutine, so the VIP layout appears one second after the
        // event arrives.
        delay(1000.milliseconds)
        activity.showLayoutInviteVip(activity.lifecycleScope)
        postDelayed { resetSessionFlagThird() }
    }
}

/**
 * All three helpers do the same thing.
 */
private fun resetSessionFlagFirst() { AdConfig.paused = false }
private fun resetSessionFlagSecond() { AdConfig.paused = false }
private fun resetSessionFlagThird() { AdConfig.paused = false }
