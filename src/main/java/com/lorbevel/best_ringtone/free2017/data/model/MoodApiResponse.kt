/*
 * Holds a mood ringtone API reply: a message, a status code and a map of keys to MoodRingtoneData,
 * each with defaults.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoodApiResponse(
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "data") val data: Map<String, MoodRingtoneData> = emptyMap()
)
