package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A ringtone entry of the S3 settings file (Settings.ringtones). */
@JsonClass(generateAdapter = true)
data class RingtoneS3(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "path") val path: String,
    @Json(name = "hometype") val hometype: String
)
