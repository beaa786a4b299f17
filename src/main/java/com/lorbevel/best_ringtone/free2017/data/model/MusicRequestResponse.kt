/*
 * Response wrapper pairing a code string with a MusicRequestModel; both default when missing.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicRequestResponse(
    @Json(name = "code")
    val code: String = "",
    @Json(name = "data")
    val data: MusicRequestModel = MusicRequestModel()
)
