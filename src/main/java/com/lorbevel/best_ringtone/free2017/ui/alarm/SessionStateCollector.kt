/*
 * Reacts to each emitted session state by updating the ringing activity. It starts the countdown
 * UI, shows the ringing UI, leaves the shake mission to the remaining-shakes collector, or
 * finishes the activity on idle.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import alarm.SessionState
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.flow.FlowCollector

internal class SessionStateCollector(
    private val activity: RingingActivity
) : FlowCollector<SessionState> {

    override suspend fun emit(value: SessionState) {
        with(activity) {
            AppLogger.logInfo("AlarmR1 ---> RingingActivity collected sessionState: $value")

            when (value) {
                SessionState.COUNTDOWN -> {
                    val countdownMillis = sessionManager.getRemainingCountdownMillis()

                    // The countdown UI starts only when time is left and no countdown job is
                    // active, so repeated COUNTDOWN emissions do not start a second one.
                    if (countdownMillis > 0L && (countdownJob == null || !countdownJob!!.isActive)) {
                        startCountdownUi(countdownMillis)
                    }
                }

                SessionState.RINGING -> {
                    alarm ?: return
                    // The ringing UI is set up only when an alarm is present and no countdown job
                    // is running.
                    if (countdownJob?.isActive == true) return

                    setupRingingUi()
                }

                SessionState.SHAKE_MISSION -> {
                    // Shake mission UI is driven by the remaining-shakes collector.
                }

                // Finishing is skipped when the activity is already finishing or destroyed, so
                // repeated IDLE emissions do not call finish again.
                SessionState.IDLE -> {
                    if (!isFinishing && !isDestroyed) {
                        finish()
                    }
                }
            }
        }
    }
}
