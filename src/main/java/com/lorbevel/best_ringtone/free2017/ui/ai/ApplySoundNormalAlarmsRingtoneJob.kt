/*
 * Points each given alarm, and the stored default alarm sound, at one ringtone URI, then reports
 * the outcome to the caller on the main dispatcher.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applySoundNormalAlarmsRingtoneJob(
    alarmsToUpdate: List<Alarm>,
    viewModel: ScreenAiProcessViewModel,
    ringtoneUri: String,
    onComplete: (success: Boolean) -> Unit
) {
    try {
        if (alarmsToUpdate.isNotEmpty()) {
            val updatedAlarms = alarmsToUpdate.map {
                it.copy(ringtoneUrl = ringtoneUri)
            }
            viewModel.alarmUseCase.saveAlarms(updatedAlarms)
        }
        // This runs even when the list is empty, so the default still changes with no alarms to
        // save.
        viewModel.preferencesNew.defaultAlarmUri = ringtoneUri
        withContext(Dispatchers.Main) {
            onComplete(true)
        }
    } catch (e: Exception) {
        AppLogger.logDebug("Error applySoundNormalAlarmsRingtone: ${e.message}")
        // A failed save or preference write still calls back, with false.
        withContext(Dispatchers.Main) {
            onComplete(false)
        }
    }
}
