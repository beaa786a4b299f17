/*
 * Fills the ringing screen for an alarm. It sets the label, then starts preview shake tracking and
 * music or syncs the session state, and finally applies the mood background.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

private fun RingingActivity.setupAlarmCoroutine(alarm: Alarm) {
    binding.tvAlarmLabel.text = getLabelAlarm(alarm)

    if (isPreviewMode){
        eventTrackingManager.logEvent("preview_alarm_shake")
        setupPreviewSensingAndMusic(alarm)
    }else{
        syncSessionState()
    }

    updateBackgroundAlarmFromMood(alarm)
}
