package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The ringtone categories from the server. */
data class ObjectCateJson(
    @Json(name = "data") val data: List<Category> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
) {
    data class Category(
        @Json(name = "id") val id: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "url") val url: String = ""
    )
}
