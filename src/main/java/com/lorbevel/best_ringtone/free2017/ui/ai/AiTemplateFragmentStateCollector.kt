/*
 * Receives each AiTemplateUiState emitted by the flow and passes it straight to the fragment's
 * renderState, one state at a time.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import kotlinx.coroutines.flow.FlowCollector

class AiTemplateFragmentStateCollector(private val fragment: AiTemplateFragment) : FlowCollector<AiTemplateUiState> {
    override suspend fun emit(value: AiTemplateUiState) {
        emitState(value)
    }

    public suspend fun emitState(it: AiTemplateUiState) {
        fragment.renderState(it)
    }
}
