package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import kotlinx.coroutines.delay

// Launched from setRingtoneFail
internal suspend fun DetailFragment.setRingtoneFailCoroutine(result: SetRingtoneResult?) {
    tpMetricsLoggerHelper.getSettingEvent().setRingtone(ringtoneDetail).setState(AppConstants.statusNone).record()

    hideDialogWaitingSetting()
    // Short pause after hiding the dialog, before the toast shows.
    delay(200)

    // No toast when the result or its set type is null; the event is still sent.
    result?.ringSetType?.let { ringSetType ->
        android.widget.Toast.makeText(
            appContext,
            ringSetType.getToast(false),
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
