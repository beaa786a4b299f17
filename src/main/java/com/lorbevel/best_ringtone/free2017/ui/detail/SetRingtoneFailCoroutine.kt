/*
 * Handles a failed ringtone set for both fragment types: it records a setting event with the none
 * status, closes the waiting dialog, pauses 200 ms and then shows a short toast built from the
 * result's set type.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import kotlinx.coroutines.delay
import android.widget.Toast
import kotlin.time.Duration.Companion.milliseconds

// Launched from setRingtoneFail
internal suspend fun DetailFragment.setRingtoneFailCoroutine(result: SetRingtoneResult?) {
    // Only this variant attaches the ringtone to the recorded event.
    tpMetricsLoggerHelper.getSettingEvent().setRingtone(ringtoneDetail).setState(AppConstants.statusNone).record()

    hideDialogWaitingSetting()
    delay(200)

    // A null result or null set type means no toast is shown, but the event and dialog steps above
    // still run.
    result?.ringSetType?.let { ringSetType ->
        android.widget.Toast.makeText(
            appContext,
            ringSetType.getToast(false),
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}

internal suspend fun DetailRequestFragment.setRingtoneFailCoroutine(result: SetRingtoneResult?) {
    result?.ringSetType
    tpMetricsLoggerHelper.getSettingEvent().setState(AppConstants.statusNone).record()

    hideDialogWaitingSetting()
    delay(200.milliseconds)

    result?.ringSetType?.getToast(false)?.let { msg ->
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
