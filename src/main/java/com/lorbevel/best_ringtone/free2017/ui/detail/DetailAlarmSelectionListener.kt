package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm

/**
 * Handles Alarm selection results.
 * - onAlarmsSelected: Receives the list of alarms the user "Checked".
 * - onApply: Opens the new-alarm flow for the ringtone.
 */
class DetailAlarmSelectionListener(
    private val fragment: DetailFragment,
    private val ringtone: Ringtone,
) : DialogUpdateListAlarm.SelectionListener {
    override fun onAlarmsSelected(selectedAlarms: List<Alarm>) {
        // The checked alarms are forwarded unchanged, including an empty list.
        fragment.handlerApplySoundListAlarm(ringtone, selectedAlarms)
    }

    /**
     * Cancelling changes no alarm and does not notify the fragment.
     */
    override fun onCancel() {
    }

    override fun onApply() {
        // Opens the new-alarm flow from this dialog with 0 and false as its fixed arguments.
        fragment.handlerProcessDialogSetNewAlarm(ringtone, 0, false)
    }
}
