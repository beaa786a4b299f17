package com.lorbevel.best_ringtone.free2017.data.model

/**
 * Playback state of the bedtime sleep sound, as the ringing service or the preview player
 * publishes it.
 */
data class PlayerStateAlarm(
    val isPlaying: Boolean = false,
    val progressMs: Long = 0L,
    val durationMs: Long = 0L,
    val soundName: String = ""
)
