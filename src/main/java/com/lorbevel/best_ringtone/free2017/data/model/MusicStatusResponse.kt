/*
 * Top-level status response, where an absent code becomes 0 and an absent data becomes a default
 * MusicStatusData.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicStatusResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: MusicStatusData = MusicStatusData()
)
