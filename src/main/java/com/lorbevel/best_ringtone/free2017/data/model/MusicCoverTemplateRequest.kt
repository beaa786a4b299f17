/*
 * Holds user and template details that are mapped to JSON under snake_case keys; user_id has no
 * default and must always be supplied, while the rest default to empty strings or false.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicCoverTemplateRequest(
  @Json(name = "user_id") val user_id: String,
  @Json(name = "user_name") val user_name: String = "",
  @Json(name = "template_id") val template_id: String = "",
  @Json(name = "language") val language: String = "",
  @Json(name = "is_vip_user") val is_vip_user: Boolean = false
)
