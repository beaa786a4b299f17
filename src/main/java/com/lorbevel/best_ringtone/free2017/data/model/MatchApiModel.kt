package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class cho một trận đấu từ API
 */
@JsonClass(generateAdapter = true)
data class MatchApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "stageLabel") val stageLabel: String?,
    @Json(name = "group") val group: String?,
    @Json(name = "startTime") val startTime: Long,
    @Json(name = "bestMatch") val bestMatch: Int,
    @Json(name = "homeTeam") val homeTeam: TeamApiResponse,
    @Json(name = "awayTeam") val awayTeam: TeamApiResponse
)
