/*
 * Holds a ServerInfo list of per-country entries. Each entry's country string and Ringtone list
 * fall back to empty when the JSON omits them.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class S3RingGlobalObject(
  @Json(name = "ServerInfo")
  val ServerInfo: List<S3RingGlobalModel>
) {
  @JsonClass(generateAdapter = true)
  data class S3RingGlobalModel(
    @Json(name = "country")
    val country: String = "",
    @Json(name = "ringtones")
    val ringtones: List<Ringtone> = emptyList()
  )
}
