package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The "more apps" list from the server. */
data class AppResponse(
    @Json(name = "data") val data: List<App> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
) {
    data class App(
        @Json(name = "id") val id: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "url") val url: String = ""
    )
}
