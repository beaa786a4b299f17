/*
 * Applies an alarm from a new intent. A non-null alarm replaces the current alarm, vibration flag,
 * label and background, and the session state is synced either way.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

private fun RingingActivity.applyNewAlarm(newAlarm: Alarm?) {
    if (newAlarm != null) {
        alarm = newAlarm
        isVibrating = newAlarm.isVibrate
        binding.tvAlarmLabel.text = getLabelAlarm(newAlarm)
        updateBackgroundAlarmFromMood(newAlarm)
    }
    syncSessionState()
}
