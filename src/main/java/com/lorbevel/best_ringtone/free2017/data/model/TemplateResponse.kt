package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The AI ringtone templates from the server. */
data class TemplateResponse(
    @Json(name = "data") val data: List<TemplateResponseModel> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
)
