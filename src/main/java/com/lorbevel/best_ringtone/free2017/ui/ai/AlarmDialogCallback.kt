/*
 * Routes the alarm-list dialog's events for one ringtone back to ScreenAiProcessFragment.
 * Selecting alarms or applying calls the fragment's handlers, and a cancel is tracked only when
 * neither of those came first.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm

class AlarmDialogCallback(
    private val screenFragment: ScreenAiProcessFragment,
    private val ringtone: Ringtone,
    private val alarmDialog: DialogUpdateListAlarm,
) : DialogUpdateListAlarm.SelectionListener {
    /**
     * Both positive callbacks set this flag, and onCancel checks it, so a cancel that follows a
     * selection or an apply is not tracked.
     */
    private var handled = false
    override fun onAlarmsSelected(selectedAlarms: List<Alarm>) {
        handled = true
        screenFragment.handlerApplySoundListAlarm(ringtone, selectedAlarms)
    }

    override fun onApply() {
        handled = true
        val dialog = alarmDialog.childFragmentManager.findFragmentByTag("DialogUpdateListAlarm") as? DialogUpdateListAlarm
        dialog?.dismissAllowingStateLoss()
        screenFragment.handlerProcessDialogSetNewAlarm(ringtone)
    }

    override fun onCancel() {
        if (!handled) {
            screenFragment.viewModel.trackingApplyAiAlarmCancel()
        }
    }
}
