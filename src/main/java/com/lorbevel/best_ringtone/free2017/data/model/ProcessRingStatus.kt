/*
 * Maps a seven-key JSON object to a data class; Moshi handles it through
 * ProcessRingStatusJsonAdapter, and because every property has a default, keys missing from the
 * JSON keep those defaults.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessRingStatus(
    @Json(name = "id")
    var id: String = "",
    @Json(name = "name")
    var name: String = "",
    @Json(name = "url")
    var url: String? = "",
    @Json(name = "processStatus")
    var processStatus: Int? = 0,
    @Json(name = "createdDate")
    var createdDate: Long? = 0,
    @Json(name = "updateType")
    var updateType: Int? = 0,
    @Json(name = "purchased")
    var purchased: Int? = 0
)
