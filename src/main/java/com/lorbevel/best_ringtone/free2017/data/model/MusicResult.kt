/*
 * Holds an optional download_url, which is null when the key is absent.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicResult(
    @Json(name = "download_url")
    val download_url: String? = null
)
