/*
 * Holds one page of ringtone results from the API, mapped from JSON, with paging fields that
 * default to no next page and offset zero, and an optional artist list.
 */
package com.lorbevel.best_ringtone.free2017.data.remote.response

import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RingtoneResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "status")
    val status : Int,
    @Json(name = "hasnext")
    val hasnext : Boolean = false,
    @Json(name = "nextoffset")
    val nextoffset : Int = 0,
    @Json(name = "data")
    val data: List<Ringtone>,
    @Json(name = "artistHashtags")
    val artists : List<Artist>?
)
