/*
 * Holds one artist entry read by Moshi, plus a local isSelected flag and a derived image address.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.config.StorageConfig

@JsonClass(generateAdapter = true)
data class MusicArtist(
    @Json(name = "id") val id: String = "",
    @Json(name = "hashtag") val hashtag: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "score") val score: Int? = 0,
    @Json(name = "type") val type: String? = "",
    @Json(name = "url") val url: String? = "",
    var isSelected: Boolean = false
) {
    /**
     * Recomputed on every read: it is empty when url is null or empty, otherwise it is the
     * StorageConfig.selectStoragePath("") prefix followed by url.
     */
    val fullImageUrl: String
        get() {
           return if (url.isNullOrEmpty()) "" else "${StorageConfig.selectStoragePath("")}${url}"
        }
}
