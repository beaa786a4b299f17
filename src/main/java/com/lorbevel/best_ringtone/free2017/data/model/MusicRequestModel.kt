/*
 * Request record with request_id, user_id and status, each defaulting to an empty string when
 * absent.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicRequestModel(
    @Json(name = "request_id")
    val request_id: String = "",
    @Json(name = "user_id")
    val user_id: String = "",
    @Json(name = "status")
    val status: String = ""
)
