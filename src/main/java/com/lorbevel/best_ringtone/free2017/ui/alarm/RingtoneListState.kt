/*
 * Tracks ringtone list loading as idle, in progress, an error message, or the loaded ringtones on
 * success.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

sealed class RingtoneListState {
    object RingtoneIdle : RingtoneListState()
    object RingtoneLoading : RingtoneListState()
    data class Error(val message: String) : RingtoneListState()
    data class Success(val list: List<Ringtone>) : RingtoneListState()
}
