/*
 * Reacts to navigation actions on the alarm screen: an add action calls addAlarmNew, a set-success
 * action may open a dialog, and other actions are ignored.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAlarmSetSuccess
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmActionCollector(
    private val fragment: AlarmFragment,
) : FlowCollector<SharedNavigationViewModel.NavigationAction> {
    override suspend fun emit(value: SharedNavigationViewModel.NavigationAction) {
        when (value) {
            is SharedNavigationViewModel.NavigationAction.AddAlarm -> {
                fragment.addAlarmNew()
            }
            is SharedNavigationViewModel.NavigationAction.ShowAlarmSetSuccess -> {
                // The dialog appears only for shake alarms and only once, since the flag is set
                // before showing; the alarm id is kept for a later preview.
                if (value.alarm.isShake && !fragment.preferencesNew.didShowSetAlarmSuccess) {
                    fragment.preferencesNew.didShowSetAlarmSuccess = true
                    fragment.alarmIdPreview = value.alarm.id
                    val dialog = DialogAlarmSetSuccess.newInstance()
                    // The tag lookup stops a second copy from being shown while one is already
                    // attached.
                    if (fragment.parentFragmentManager.findFragmentByTag("DialogAlarmSetSuccess") == null) {
                        dialog.show(fragment.parentFragmentManager, "DialogAlarmSetSuccess")
                    }
                }
            }
            else -> {}
        }
    }
}
