/*
 * Holds an IP lookup result as nine strings, each read from the JSON key of the same name; a key
 * missing from the input leaves its field as an empty string.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpInformation(
    @Json(name = "ip")
    val ip: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "region")
    val region: String = "",
    @Json(name = "country")
    val country: String = "",
    @Json(name = "loc")
    val loc: String = "",
    @Json(name = "org")
    val org: String = "",
    @Json(name = "postal")
    val postal: String = "",
    @Json(name = "timezone")
    val timezone: String = "",
    @Json(name = "readme")
    val readme: String = ""
)
