/*
 * Forwards each ApplyState it collects to the fragment's handleAlarmApplyState, one value at a
 * time on the collecting coroutine.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyStateCollector(private val fragment: ScreenAiProcessFragment) : FlowCollector<ScreenAiProcessViewModel.ApplyState> {
    override suspend fun emit(value: ScreenAiProcessViewModel.ApplyState) {
        fragment.handleAlarmApplyState(value)
    }
}
