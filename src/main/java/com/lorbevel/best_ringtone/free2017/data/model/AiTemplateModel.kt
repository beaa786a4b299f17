/*
 * Carries one template's text, media URLs and lyric as a Serializable data class, so its instances
 * can go through Java serialization.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import java.io.Serializable

/**
 * Only the first five properties have no defaults; the var ones, such as isPlaying and isSelected,
 * can still change after construction.
 */
data class AiTemplateModel(
    val id: Int,
    val template: String,
    val description: String,
    val url: String,
    val imageUrl: String,
    val videoUrl: String = "",
    val videoThumb: String = "",
    var isPlaying: Boolean = false,
    var isSelected: Boolean = false,
    val templateBeatUrl: String = "",
    val templateVoiceUrl: String = "",
    val templateVoiceText: String = "",
    var lyric: String = "",
    val isCover: Int = 0,
    var hashtagName1: String? = null,
    var hashtagName2: String? = null,
    var hasVideo: Int = 0
) : Serializable
