/*
 * Models a paged ringtone response: a wrapper with message, page id and status strings around a
 * nested list of ringtones, where every field takes a default when the JSON omits it.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadMoreHomeRingSite(
    @Json(name = "data")
    val `data`: LoadMoreModel = LoadMoreModel(),
    @Json(name = "message")
    val message: String = "",
    @Json(name = "pageId")
    val pageId: String = "",
    @Json(name = "status")
    val status: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class LoadMoreModel(
        @Json(name = "loadmore")
        val loadmore: List<Ringtone> = listOf()
    )
}
