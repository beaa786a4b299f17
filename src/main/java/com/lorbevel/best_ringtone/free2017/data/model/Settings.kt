package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The S3 settings file of a country: its page id and ringtones. */
@JsonClass(generateAdapter = true)
data class Settings(
    @Json(name = "country") val country: String
) {
    @Json(name = "pageId")
    var pageId: String = ""

    @Json(name = "ringtones")
    var ringtones: List<RingtoneS3> = emptyList()
}
