package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** Search suggestions from the server. */
data class ObjectSuggestionJson(
    @Json(name = "data") val data: List<Suggestion> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
)
