/*
 * Models an alarm screen's state as idle, a loaded Alarm, or an error message.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

sealed class AlarmState {
    object AlarmIdle : AlarmState()
    data class Success(val alarm: Alarm) : AlarmState()
    data class Error(val message: String) : AlarmState()
}
