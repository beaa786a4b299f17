package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** A page of ringtones from the server (top, trending, collection, notification lists). */
data class ObjectJson(
    @Json(name = "data") val data: List<Ringtone> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "hasnext") val hasnext: Boolean = false
)
