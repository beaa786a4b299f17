/*
 * Status record read from JSON, where a missing request_id or status defaults to an empty string
 * and a missing result to null.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicStatusData(
    @Json(name = "request_id")
    val request_id: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "result")
    val result: MusicResult? = null
)
