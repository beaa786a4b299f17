/*
 * Holds the response envelope: a mutable list of MatchApiModel, a message, and the JSON "status"
 * key stored as statusCode.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchObjectJson(
  @field:Json(name = "data") val data: MutableList<MatchApiModel>,
  @field:Json(name = "message") val message: String,
  @field:Json(name = "status") val statusCode: String
)
