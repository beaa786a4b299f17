/*
 * A preview event starts RingingActivity in preview mode for the alarm the fragment remembered,
 * and other events are ignored.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.content.Intent
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessDialogCollector(
    private val fragment: AlarmFragment,
) : FlowCollector<SharedNavigationViewModel.NavigationEvent> {
    override suspend fun emit(value: SharedNavigationViewModel.NavigationEvent) {
        when (value) {
            is SharedNavigationViewModel.NavigationEvent.PreviewAction -> {
                // A null context means the fragment is detached, so the event is dropped.
                val ctx = fragment.context ?: return
                val intent = Intent(ctx, RingingActivity::class.java).apply {
                    // alarmIdPreview is set by AlarmActionCollector when the success dialog is
                    // shown.
                    putExtra("ALARM_ID", fragment.alarmIdPreview)
                    putExtra("IS_PREVIEW", true)
                }
                fragment.startActivity(intent)
            }
            else -> {}
        }
    }
}
