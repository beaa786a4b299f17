package com.lorbevel.best_ringtone.free2017.ui.detail

import android.widget.Toast
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun DetailRequestFragment.setRingtoneFail(result: SetRingtoneResult?) {
    result?.ringSetType
    tpMetricsLoggerHelper.getSettingEvent().setState(AppConstants.statusNone).record()

    hideDialogWaitingSetting()
    // Waits 200 ms after hiding the waiting dialog before any toast.
    delay(200.milliseconds)

    // Null result or null message shows no toast.
    result?.ringSetType?.getToast(false)?.let { msg ->
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
