/*
 * Moves the view model's UI state to a failure that carries the given error text.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import kotlinx.coroutines.flow.update

fun handleFailureUpdate(
    viewModel: ScreenAiProcessViewModel,
    error: String
) {
    viewModel._uiState.update { it.copy(processState = AiGenerationState.Failure(error)) }
}
