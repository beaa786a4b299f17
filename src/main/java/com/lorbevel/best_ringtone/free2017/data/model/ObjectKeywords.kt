package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The trending search keywords: the first entry holds them comma-separated. */
data class ObjectKeywords(
    @Json(name = "data") val data: List<KeywordsData> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
) {
    data class KeywordsData(@Json(name = "keyword") val keyword: String? = null)
}
