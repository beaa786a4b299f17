/*
 * Shows every emitted string as a long toast; messages that arrive while the fragment has no
 * context are dropped.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ToastCollector(
    private val fragment: AlarmFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.context?.let { ctx ->
            Toast.makeText(ctx, value, Toast.LENGTH_LONG).show()
        }
    }
}
