/*
 * Collects the view model's uiState and renders each state until the flow completes or the
 * coroutine is cancelled.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

class AiTemplateFragmentStateLoader(private val fragment: AiTemplateFragment) {
    suspend fun load() {
        fragment.viewModel.uiState.collect(AiTemplateFragmentStateCollector(fragment))
    }
}
