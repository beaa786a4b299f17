/*
 * Network model for one match, read through a Moshi generated adapter; id, the two flags and
 * isBestMatch take their defaults when the JSON omits them.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchNetworkModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "idMatch") val idMatch: String,
    @Json(name = "timeMatch") val timeMatch: Long,
    @Json(name = "groupName") val groupName: String,
    @Json(name = "teamA") val teamA: String,
    @Json(name = "teamB") val teamB: String,
    @Json(name = "flagA") val flagA: String = "",
    @Json(name = "flagB") val flagB: String = "",
    @Json(name = "isBestMatch") val isBestMatch: Boolean = false
){
    /**
     * isActive is declared outside the constructor, so equals, hashCode and copy ignore it, and
     * only code inside this class can change it.
     */
    var isActive: Boolean = false
        private set
}
