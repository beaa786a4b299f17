/*
 * Holds one category response: a list of ringtones, a message, a status read from the "status"
 * key, and a hasnext flag, each with a default used when the key is absent.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryJson(
    @Json(name = "data")
    val data: List<Ringtone> = emptyList(),
    @Json(name = "message")
    val message: String = "",
    @Json(name = "status")
    val statusCode: String = "",
    val hasnext: Boolean = false,
)
