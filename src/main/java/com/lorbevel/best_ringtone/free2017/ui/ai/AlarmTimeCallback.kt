/*
 * Handles the alarm-time dialog's outcomes for the ringtone on the AI screen. A save schedules the
 * alarm through the fragment's alarm view model, marks alarm creation done in preferences and
 * tracks the save. It then stops playback and moves on to the notification-permission step. A
 * change or a cancel only sends tracking. All three outcomes use resolveAlarmTracking for the
 * ringtone and template ids. They take the flow name from the template's entry point and fall back
 * to the session's current flow.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm

class AlarmTimeCallback(
    private val ringtone: Ringtone,
    private val screenFragment: ScreenAiProcessFragment,
    private val dialog: AlarmTimeDialog,
) : AlarmTimeDialog.AlarmListener {

    /**
     * Trả về mã nhạc chuông dùng cho tracking và templateId khi báo thức dùng nhạc chuông AI.
     */
    private fun resolveAlarmTracking(alarm: Alarm): Pair<Int, String?> {
        // The first case matches this ringtone by URL, local file path or label. Blank alarm
        // fields never match, so two empty URLs do not count as equal.
        val idRingtone = if (
            alarm.ringtoneUrl.isNotBlank() && alarm.ringtoneUrl == ringtone.url ||
            (
                alarm.localRingtonePath.isNotBlank() &&
                    !ringtone.file.isNullOrBlank() &&
                    alarm.localRingtonePath == ringtone.file
                ) ||
            (alarm.label.isNotBlank() && alarm.label == ringtone.name)
        ) {
            // For example, an alarm whose URL equals ringtone.url gives -3 after a successful AI
            // generation and -4 otherwise.
            if (screenFragment.viewModel.isAiGeneratedSuccess) -3 else -4
        } else if (
            alarm.ringtoneUrl == "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3" ||
            alarm.ringtoneUrl == "01_global/19_sport/01_football/03_20260515/Ring06OT06260515001.mp3" ||
            alarm.label == "Alarm Clock Short"
        ) {
            -2
        } else {
            // A non-numeric or empty idRingtone gives -1. For example, "abc" gives -1 and "42"
            // gives 42.
            alarm.idRingtone.toIntOrNull() ?: -1
        }

        // Only the two matched-ringtone codes carry a template id, and a blank templateId becomes
        // null.
        val idTemplate =
            if (idRingtone == -4 || idRingtone == -3) {
                screenFragment.templateData?.templateId?.takeIf { it.isNotBlank() }
            } else {
                null
            }
        return idRingtone to idTemplate
    }

    override fun onAlarmSaved(alarm: Alarm) {
        // If a list dialog is registered under this tag among this dialog's child fragments, it is
        // closed before the alarm is scheduled.
        val dialogFragment = dialog.childFragmentManager.findFragmentByTag("DialogUpdateListAlarm") as? DialogUpdateListAlarm
        dialogFragment?.dismissAllowingStateLoss()
        
        // Fill in the local path from the ringtone file when the alarm has none
        val alarmToSchedule = if (alarm.localRingtonePath.isBlank() && !ringtone.file.isNullOrBlank()) {
            // For example, an alarm with a blank path and ringtone.file "a.mp3" is scheduled with
            // localRingtonePath "a.mp3". A non-blank path is kept unchanged.
            alarm.copy(localRingtonePath = ringtone.file ?: "")
        } else {
            alarm
        }

        screenFragment.alarmViewModel.scheduleAlarm(alarmToSchedule)
        if (!dialog.preferencesNew.hasCreateAlarmDone) {
            dialog.preferencesNew.hasCreateAlarmDone = true
        }
        val (idRingtone, idTemplate) = resolveAlarmTracking(alarmToSchedule)
        // A null or blank template entryPoint falls through to appSessionApp.currentFlowPlay(). A
        // non-blank one is used as it stands.
        val flowPlay = screenFragment.templateData?.entryPoint.orEmpty().ifBlank { dialog.appSessionApp.currentFlowPlay() }
        // soundAlarm separates outcomes: 1 on save, -1 on change, 0 on cancel, while userAction
        // stays create_new.
        screenFragment.alarmViewModel.trackingCreateAlarm(
            alarm = alarmToSchedule,
            userAction = "create_new",
            soundAlarm = 1,
            fromUI = flowPlay,
            ringtoneId = idRingtone,
            hashTag = idTemplate
        )
        // Teardown runs after tracking. It hides the waiting dialog, stops both AI and regular
        // playback, and then continues to the notification-permission prompt.
        screenFragment.hideDialogWaitingDownloadToSetting()
        screenFragment.stopRingtoneAI()
        screenFragment.ringtonePlayer.stopPlayer()
        screenFragment.handlerConfirmPermissionNotify()
    }

    override fun onAlarmChanged(currentAlarm: Alarm) {
        val (idRingtone, idTemplate) = resolveAlarmTracking(currentAlarm)
        val flowPlay = screenFragment.templateData?.entryPoint.orEmpty().ifBlank { dialog.appSessionApp.currentFlowPlay() }
        screenFragment.alarmViewModel.trackingCreateAlarm(
            alarm = currentAlarm,
            userAction = "create_new",
            soundAlarm = -1,
            fromUI = flowPlay,
            ringtoneId = idRingtone,
            hashTag = idTemplate
        )
    }

    override fun onAlarmCancelled(currentAlarm: Alarm) {
        val (idRingtone, idTemplate) = resolveAlarmTracking(currentAlarm)
        val flowPlay = screenFragment.templateData?.entryPoint.orEmpty().ifBlank { dialog.appSessionApp.currentFlowPlay() }
        screenFragment.alarmViewModel.trackingCreateAlarm(
            alarm = currentAlarm,
            userAction = "create_new",
            soundAlarm = 0,
            fromUI = flowPlay,
            ringtoneId = idRingtone,
            hashTag = idTemplate
        )
    }
}
