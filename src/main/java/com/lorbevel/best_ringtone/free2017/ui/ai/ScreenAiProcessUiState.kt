/*
 * Holds the AI processing screen's generation state and playback position, starting as Loading,
 * not playing, at zero progress with both times "00:00".
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

data class ScreenAiProcessUiState(
    val processState: AiGenerationState = AiGenerationState.Loading,
    val isPlaying: Boolean = false,
    val progress: Float = 0f,
    val currentTimeString: String = "00:00",
    val totalDurationString: String = "00:00"
)
