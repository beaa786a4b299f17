/*
 * Immutable snapshot of the mood-sound player screen, replaced through copy; position, duration
 * and progress cover every loop of a sound.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.playsound

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

data class PlayMoodSoundUiState(
    val currentRingtone: Ringtone? = null,
    val isPlaying: Boolean = false,
    val currentPositionMs: Long = 0L,
    val totalDurationMs: Long = 15_000L,
    val progressPercentage: Int = 0,
    val isLoading: Boolean = false,
    val currentLoopCount: Int = 0

)
