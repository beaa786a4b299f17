/*
 * Drives the shake-mission screen from a stream of remaining shake counts. Each count is ignored
 * unless the session is in the shake mission and the count lies between 0 and the shake goal.
 * Otherwise the screen switches to the counter view, updates the count text and animates a
 * progress fill towards the completed fraction. When the count reaches zero, completion is tracked
 * once and the alarm is dismissed 1.5 seconds later.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import alarm.SessionState
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.invisible
import com.tp.inappbilling.utils.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RemainingShakesCollector(
    private val activity: RingingActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        with(activity) {
            AppLogger.logInfo("ALarmR1 --> setupObserver collect remainingShakes remaining : $value")
            reloadBannerOnceOnFirstShake()

            val maxShakes = shakeStateManager.shakeGoal
            val remaining = value

            // Counts outside 0..goal, such as -1 or goal + 1, and emissions in any other session
            // state leave the screen untouched; the banner reload above still runs for them.
            if (sessionManager.getState() != SessionState.SHAKE_MISSION || remaining !in 0..maxShakes) {
                return
            }

            trackTriggerShakeOnce()

            binding.apply {
                viewBg.hide()
                viewProgressBg.show()
                btnSnooze.hide()
                btnDismiss.hide()
                containerShakeToDismiss.hide()
                tvCurrentTime.invisible()
                tvAlarmLabel.invisible()
                containerCountShake.show()
                tvCountShake.show()
                tvCountLeft.show()

                tvCountLeft.text = "$remaining ${getString(R.string.value_shake_left)}"
                val displayNumber = remaining
                tvCountShake.text = "$displayNumber"

                // Fraction of the goal already done: with a goal of 20 and 5 left, (20 - 5) / 20 =
                // 0.75.
                val targetPercent =
                    (maxShakes - remaining).toFloat() / maxShakes.toFloat()

                // Grow the progress background towards the new shake percentage
                ValueAnimator.ofFloat(currentProgressPercent, targetPercent).apply {
                    duration = 250L
                    addUpdateListener { animation ->
                        val params = viewProgressBg.layoutParams as ConstraintLayout.LayoutParams
                        params.matchConstraintPercentHeight = animation.animatedValue as Float
                        viewProgressBg.layoutParams = params
                    }
                    start()
                }

                // Stored right away so that the next animation starts from this target, even if
                // this animation is still running.
                currentProgressPercent = targetPercent

                if (remaining == 0) {
                    // This flag limits the completion event to one per screen, even if zero is
                    // emitted again.
                    if (!isShakeCompletedTracked) {
                        isShakeCompletedTracked = true
                        val snoozeCount = getCompletedSnoozeCount()
                        trackingButtonClick(
                            "shake_completed",
                            snoozeCount.takeIf { it != 0 } ?: 0,
                            snoozeCount,
                            "trigger_shake",
                        )
                    }

                    tvCountLeft.text = getString(R.string.value_done_shake)
                    tvCountShake.hide()
                    ivShakeDone.show()

                    // If no alarm object is held, the id comes from the launching intent's
                    // ALARM_ID extra, and is -1 when that extra is absent.
                    val alarmId = alarm?.id ?: intent.getIntExtra("ALARM_ID", -1)

                    // Runs in the activity's lifecycle scope, so the delayed dismissal is
                    // cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        delay(1500)
                        dismissAlarm(alarmId)
                    }
                }
            }
        }
    }
}
