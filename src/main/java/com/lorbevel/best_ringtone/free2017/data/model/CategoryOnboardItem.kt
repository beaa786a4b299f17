/*
 * Describes one onboarding category: its id, name, url, ringtone count and ringtone list. When a
 * key is absent, the value defaults to zero, an empty string or an empty list.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryOnboardItem(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "ringtones")
    val ringtones: List<Ringtone> = emptyList(),
)
