package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** An artist found by a search: its hashtag, name and number of ringtones. */
data class Artist(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "hashtag") val hashtag: String = "",
    @Json(name = "ringtoneCount") val ringtoneCount: Int = 0
)
