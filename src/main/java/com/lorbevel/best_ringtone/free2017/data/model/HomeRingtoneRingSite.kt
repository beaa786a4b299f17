package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The home page from the ring site: its ringtone groups and the onboarding categories. */
data class HomeRingtoneRingSite(
    @Json(name = "data") val data: HomeDataModel = HomeDataModel(),
    @Json(name = "categoriesOnboard") val categoriesOnboard: List<CategoryOnboardItem> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "pageId") val pageId: String = ""
)
