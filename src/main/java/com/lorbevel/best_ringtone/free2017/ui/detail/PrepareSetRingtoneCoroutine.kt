/*
 * Waits 200 ms and shows the waiting dialog for the chosen type when asked. It then has the view
 * model set the detail ringtone for that type and contact.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun prepareSetRingtoneCoroutine(
    stateWaiting: Boolean,
    fragment: DetailRequestFragment,
) {
    delay(200.milliseconds)
    if (stateWaiting) {
        fragment.showDialogWaitingSetting(fragment.mType)
    }
    fragment.viewModel
        .setRingtone(
            fragment.appContext,
            fragment.mType, fragment.ringtoneDetail, fragment.mContactUri
        )
}
