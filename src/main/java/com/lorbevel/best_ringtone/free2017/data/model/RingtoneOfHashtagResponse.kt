package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** A page of ringtones of a hashtag or type, as the server sends it. */
data class RingtoneOfHashtagResponse(
    @Json(name = "data") val data: List<Ringtone> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "hasnext") val hasnext: Boolean = false
)
