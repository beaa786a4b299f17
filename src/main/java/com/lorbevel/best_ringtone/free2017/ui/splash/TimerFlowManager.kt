package com.lorbevel.best_ringtone.free2017.ui.splash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The splash countdown: after [timeDelay] ms, one tick a second (0, 1, 2, …) from CountdownFlow.
 * SplashViewModel turns the ticks into the next-screen signal; [timerCheckAds] is the period the
 * session gives for the ad checks that run beside it.
 */
class TimerFlowManager(private val timeDelay: Long, val timerCheckAds: Long) {
    val onCountDownFlow: Flow<Int> = flow {
        if (timeDelay > 0) delay(timeDelay)
        CountdownFlow().execute(this)
    }
}
