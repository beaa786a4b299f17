package com.lorbevel.best_ringtone.free2017.ui.splash.preview

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

/**
 * What the ringtone preview cards show: the cards, the one playing ([currentIndex], which the
 * cards call [cardIndex]), and whether the cards are still loading, playing or preparing audio.
 */
data class UiState2(
    val ringtones: List<Ringtone> = emptyList(),
    val currentIndex: Int = 0,
    val isLoading: Boolean = true,
    val isPlaying: Boolean = false,
    val isPreparing: Boolean = false,
) {
    val cardIndex: Int get() = currentIndex
    val currentRingtone: Ringtone? get() = ringtones.getOrNull(currentIndex)
}

/** Playback position of the current card, in milliseconds. */
data class ProgressState(
    val currentProgressMs: Int = 0,
    val totalDurationMs: Int = 0,
) {
    val currentPosition: Int get() = currentProgressMs
    val duration: Int get() = totalDurationMs
}
