/*
 * Hands every emitted alarm list to the fragment's adapter through submitList, so the shown list
 * follows the view model.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmListCollector(
    private val fragment: AlarmFragment,
) : FlowCollector<List<Alarm>> {
    override suspend fun emit(value: List<Alarm>) {
        fragment.alarmAdapter.submitList(value)
    }
}
