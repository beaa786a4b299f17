/*
 * Immutable snapshot of the music selector screen, holding collections, artists, AI banner details
 * and any error.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.MusicArtist
import com.lorbevel.best_ringtone.free2017.data.model.MusicCollection

/**
 * Every field has a default, so an empty state can be built with no arguments.
 */
data class MusicSelectorUiState(
        val collections: List<MusicCollection> = emptyList(),
        val artists: List<MusicArtist> = emptyList(),
        val showArtistFilter: Boolean = false,
        val isAiAlarmTab: Boolean = false,
        val aiBannerTemplateId: String = "-1",
        val aiBannerLyric: String = "",
        val aiBannerThumb: String = "",
        val userNameGenAi: String = "",
        val error: Throwable? = null
)
