/*
 * Waits 500 ms, then opens an alarm time dialog filled in from the alarm; saving schedules the
 * alarm and then runs the notification-permission step.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun alarmDialogCoroutine(
    alarm: Alarm,
    fragment: DetailFragment,
    confirmSystem: Boolean,
    systemAlarmIndex: Int
) {
    delay(500.milliseconds)

    val repeatDaysData = alarm.repeatDays
    // With no stored repeat days, every entry except ONCE_TIME starts checked; otherwise an entry
    // is checked only if its javaDay is in repeatDays, so repeatDays [2] checks only the entry
    // whose javaDay is 2.
    val repeatUiModel = RepeatSet.entries.map {
        RepeatUiModel(
            it,
            if (repeatDaysData.isEmpty()) {
                it != RepeatSet.ONCE_TIME
            } else {
                repeatDaysData.contains(it.javaDay)
            }
        )
    }
    val repeatDataList = ArrayList(repeatUiModel)
    AppLogger.logInfo("RT-3950 showAlarmDialog alarm: $alarm")
    val dialog = AlarmTimeDialog.newInstance(
        id = alarm.id,
        hour = alarm.hour,
        minute = alarm.minute,
        repeatDays = repeatDataList,
        musicName = alarm.label,
        musicUrl = alarm.ringtoneUrl,
        vibrateEnabled = alarm.isVibrate,
        shakeEnabledV2 = alarm.isShake,
        idRingtone = fragment.ringtoneDetail.id,
    )

    dialog.setListener(object : AlarmTimeDialog.AlarmListener {
        override fun onAlarmSaved(alarm: Alarm) {
            fragment.alarmViewModel.scheduleAlarm(alarm)
            fragment.handlerConfirmPermissionNotify()
        }

        override fun onAlarmChanged(currentAlarm: Alarm) {
            // A change prompts to apply the alarm as the system alarm only when confirmSystem is
            // set, and passes systemAlarmIndex through.
            if (confirmSystem) {
                fragment.showDialogConfirmApplySystemAlarm(systemAlarmIndex)
            }
        }
    })
    // Showing is skipped when a dialog with this tag is already attached, so repeated calls don't
    // stack dialogs.
    if (fragment.childFragmentManager.findFragmentByTag("AlarmTimeDialog") == null) {
        dialog.show(fragment.childFragmentManager, "AlarmTimeDialog")
    }
}
