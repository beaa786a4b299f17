package com.lorbevel.best_ringtone.free2017.ui.ai

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Một phần thân `initData()` của [ScreenAiProcessFragment]: thu thập uiState và applyState
 * trong hai coroutine riêng.
 */
internal fun CoroutineScope.launchInitData(fragment: ScreenAiProcessFragment) {
    // Collect suspends until its flow ends, so each flow needs its own coroutine for applyState to
    // be collected alongside uiState.
    launch {
        fragment.viewModel.uiState.collect(RenderUiStateCollector(fragment))
    }
    launch {
        fragment.viewModel.applyState.collect(ApplyStateCollector(fragment))
    }
}
