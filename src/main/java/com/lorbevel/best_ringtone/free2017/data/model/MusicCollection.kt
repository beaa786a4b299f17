/*
 * Holds one collection record that MusicCollectionJsonAdapter reads from and writes to JSON; every
 * property has a default, so any key may be missing from the input.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicCollection(
  @field:Json(name = "id") val id: String = "",
  @field:Json(name = "hashtags") val hashtags: String = "",
  @field:Json(name = "country") val country: String? = "",
  @field:Json(name = "name") val name: String? = "",
  @field:Json(name = "keywords") val keywords: String? = "",
  @field:Json(name = "hashtagList") val hashtagList: List<MusicArtist>? = null,
  var isSelected: Boolean = false
)
