/*
 * Passes each collected ScreenAiProcessUiState to the fragment's renderUiState, one emission at a
 * time.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import kotlinx.coroutines.flow.FlowCollector

internal class RenderUiStateCollector(private val fragment: ScreenAiProcessFragment) : FlowCollector<ScreenAiProcessUiState> {
    override suspend fun emit(value: ScreenAiProcessUiState) {
        fragment.renderUiState(value)
    }
}
