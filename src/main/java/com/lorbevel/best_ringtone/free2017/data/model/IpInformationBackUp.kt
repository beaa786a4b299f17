/*
 * Holds a shorter IP lookup result of five strings; the two country fields come from the keys
 * country_short and country_long, and missing keys default to empty strings.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpInformationBackUp(
    @field:Json(name = "ip")
    val ip: String = "",
    @field:Json(name = "city")
    val city: String = "",
    @field:Json(name = "region")
    val region: String = "",
    @field:Json(name = "country_short")
    val countrySort: String = "",
    @field:Json(name = "country_long")
    val countryLong: String = ""
)
