package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The home page's ringtone groups as the server sends them (S3 ring site, home page). */
data class HomeDataModel(
    @Json(name = "cateMood") val cateMood: List<Ringtone> = emptyList(),
    @Json(name = "global") val global: List<Ringtone> = emptyList(),
    @Json(name = "campaign") val campaign: List<Ringtone> = emptyList(),
    @Json(name = "hashtag") val hashtag: List<Ringtone> = emptyList(),
    @Json(name = "region_age") val region_age: List<Ringtone> = emptyList(),
    @Json(name = "topdown") val topdown: List<Ringtone> = emptyList(),
    @Json(name = "trending") val trending: List<Ringtone> = emptyList(),
    @Json(name = "newItems") val newItems: List<Ringtone> = emptyList(),
)
