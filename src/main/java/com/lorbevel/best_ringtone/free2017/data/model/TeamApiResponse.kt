package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** One team of a match from the API (MatchApiModel.homeTeam / awayTeam): its name and flag image url. */
data class TeamApiResponse(
    @Json(name = "name") val name: String = "",
    @Json(name = "flag") val flag: String = ""
)
