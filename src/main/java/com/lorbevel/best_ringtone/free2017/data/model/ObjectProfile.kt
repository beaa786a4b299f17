/*
 * Moshi JSON model of a profile record: an item id plus a nested bag of device, account, location,
 * campaign and usage fields. Moshi's code generator builds an adapter for each class at compile
 * time, and each property is read from and written to the JSON key in its @Json name. The outer
 * object holds exactly one Properties instance. Callers can create an empty profile and fill in
 * fields afterwards, because every property has a default.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields have defaults, so the generated adapter uses them when a key is absent: JSON without
 * "itemId" decodes to an empty string. Because the fields are non-null, an explicit JSON null for
 * either key makes the generated adapter throw JsonDataException instead.
 */
@JsonClass(generateAdapter = true)
data class ObjectProfile (
    @Json(name = "properties") val properties:  Properties = Properties(),
    @Json(name = "itemId") val itemId: String = ""
) {
    /**
     * Every field is a nullable var that defaults to null, so an absent key decodes to null.
     * Counters such as nbPlay can therefore tell "never reported" (null) apart from 0. Timestamps
     * are plain strings and are not parsed or checked here. Because this is a data class with
     * mutable fields, changing a field also changes its equals and hashCode results.
     */
    @JsonClass(generateAdapter = true)
    data class Properties(
        @Json(name = "packageName") var packageName: String? = null,
        @Json(name = "purchasingStatus") var purchasingStatus: String? = null,
        @Json(name = "mobileId") var mobileId: String? = null,
        @Json(name = "deviceModel") var deviceModel: String? = null,
        @Json(name = "appVersion") var appVersion: String? = null,
        @Json(name = "email") var email: String? = null,
        @Json(name = "displayName") var displayName: String? = null,
        @Json(name = "accessToken") var accessToken: String? = null,
        @Json(name = "fcmToken") var fcmToken: String? = null,
        @Json(name = "photoUrl") var photoUrl: String? = null,
        // user info
        @Json(name = "country") var country: String? = null,
        @Json(name = "language") var language: String? = null,
        @Json(name = "city") var city: String? = null,
        @Json(name = "gender") var gender: String? = null,
        @Json(name = "ageRange") var ageRange: String? = null,
        @Json(name = "timezone") var timezone: String? = null,
        @Json(name = "deviceId") var deviceId: String? = null,
        @Json(name = "network") var network: String? = null,
        @Json(name = "campaign") var campaign: String? = null,
        // first seen
        @Json(name = "firstSeen") var firstSeen: String? = null,
        // last seen
        @Json(name = "lastSeen") var lastSeen: String? = null,

        // last play
        @Json(name = "lastPlay") var lastPlay: String? = null,
        // number of plays
        @Json(name = "nbPlay") var nbPlay: Int? = null,
        // last played tone id
        @Json(name = "lastPlayedId") var lastPlayedId: String? = null,
        // last download
        @Json(name = "lastDownload") var lastDownload: String? = null,
        // number of downloads
        @Json(name = "nbDownload") var nbDownload: Int? = null,
        // hashtags downloaded
        @Json(name = "hashtagsDownloaded") var hashtagsDownloaded: List<String>? = null,
        // contentIds downloaded
        @Json(name = "contentIdsDownloaded") var contentIdsDownloaded: List<String>? = null,
        // last setting
        @Json(name = "lastSetting") var lastSetting: String? = null,
        // number of settings
        @Json(name = "nbSetting") var nbSetting: Int? = null,
        // last set tone id
        @Json(name = "lastSettingId") var lastSettingId: String? = null,
        // last favorite
        @Json(name = "lastFavorite") var lastFavorite: String? = null,
        // number of favorites
        @Json(name = "nbFavorite") var nbFavorite: Int? = null,
        // hashtags favorited
        @Json(name = "hashtagsFavorite") var hashtagsFavorite: List<String>? = null,
        // last favorited tone id
        @Json(name = "lastFavoriteId") var lastFavoriteId: String? = null


    )

}
