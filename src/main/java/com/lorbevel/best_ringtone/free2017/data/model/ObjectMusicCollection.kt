package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The music (artist hashtag) collections from the server. */
data class ObjectMusicCollection(
    @Json(name = "data") val data: List<MusicCollection> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
)
