/*
 * Data class for a three-key JSON object whose properties all default to null; Moshi converts it
 * with RegisterResponseJsonAdapter, and data nests an ObjectProfile.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    @Json(name = "data")
    var data: ObjectProfile ?= null,
    @Json(name = "status")
    var status: Int? = null,
    @Json(name = "message")
    var message: String? = null
)
