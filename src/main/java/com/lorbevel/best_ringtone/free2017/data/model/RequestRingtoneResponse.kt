/*
 * Response parsed by Moshi. Every property has a default, so a missing data, message or statusCode
 * key yields an empty list or an empty string.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestRingtoneResponse(
    @Json(name = "data")
    val `data`: List<ProcessRingStatus>? = listOf(),
    @Json(name = "message")
    val message: String = "",
    @Json(name = "statusCode")
    val statusCode: String = ""
)
