/*
 * Holds a ServerInfo list of per-country entries. Each entry has a country string defaulting to
 * empty and a single HomeDataModel defaulting to HomeDataModel().
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class S3RingSiteObject(
  @Json(name = "ServerInfo")
  val ServerInfo: List<S3RingSiteModel>
) {
  @JsonClass(generateAdapter = true)
  data class S3RingSiteModel(
    @Json(name = "country")
    val country: String = "",
    @Json(name = "ringtones")
    val ringtones: HomeDataModel = HomeDataModel()
  )
}
