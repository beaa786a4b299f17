package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ObjectProfile_PropertiesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ObjectProfile.Properties>() {
  /**
   * The index of each name is the branch that reads it in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "packageName", "purchasingStatus", "mobileId", "deviceModel", "appVersion",
      "email", "displayName", "accessToken", "fcmToken", "photoUrl",
      "country", "language", "city", "gender", "ageRange",
      "timezone", "deviceId", "network", "campaign", "firstSeen",
      "lastSeen", "lastPlay", "nbPlay", "lastPlayedId", "lastDownload",
      "nbDownload", "hashtagsDownloaded", "contentIdsDownloaded", "lastSetting", "nbSetting",
      "lastSettingId", "lastFavorite", "nbFavorite", "hashtagsFavorite", "lastFavoriteId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packageName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nbPlay")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hashtagsDownloaded")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ObjectProfile.Properties").append(')') }

  override fun fromJson(reader: JsonReader): ObjectProfile.Properties {
    // Every property is a nullable var that defaults to null, so each key read is assigned to a
    // fresh instance and absent keys stay null.
    val result = ObjectProfile.Properties()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result.packageName = nullableStringAdapter.fromJson(reader)
        1 -> result.purchasingStatus = nullableStringAdapter.fromJson(reader)
        2 -> result.mobileId = nullableStringAdapter.fromJson(reader)
        3 -> result.deviceModel = nullableStringAdapter.fromJson(reader)
        4 -> result.appVersion = nullableStringAdapter.fromJson(reader)
        5 -> result.email = nullableStringAdapter.fromJson(reader)
        6 -> result.displayName = nullableStringAdapter.fromJson(reader)
        7 -> result.accessToken = nullableStringAdapter.fromJson(reader)
        8 -> result.fcmToken = nullableStringAdapter.fromJson(reader)
        9 -> result.photoUrl = nullableStringAdapter.fromJson(reader)
        10 -> result.country = nullableStringAdapter.fromJson(reader)
        11 -> result.language = nullableStringAdapter.fromJson(reader)
        12 -> result.city = nullableStringAdapter.fromJson(reader)
        13 -> result.gender = nullableStringAdapter.fromJson(reader)
        14 -> result.ageRange = nullableStringAdapter.fromJson(reader)
        15 -> result.timezone = nullableStringAdapter.fromJson(reader)
        16 -> result.deviceId = nullableStringAdapter.fromJson(reader)
        17 -> result.network = nullableStringAdapter.fromJson(reader)
        18 -> result.campaign = nullableStringAdapter.fromJson(reader)
        19 -> result.firstSeen = nullableStringAdapter.fromJson(reader)
        20 -> result.lastSeen = nullableStringAdapter.fromJson(reader)
        21 -> result.lastPlay = nullableStringAdapter.fromJson(reader)
        22 -> result.nbPlay = nullableIntAdapter.fromJson(reader)
        23 -> result.lastPlayedId = nullableStringAdapter.fromJson(reader)
        24 -> result.lastDownload = nullableStringAdapter.fromJson(reader)
        25 -> result.nbDownload = nullableIntAdapter.fromJson(reader)
        26 -> result.hashtagsDownloaded = nullableListOfStringAdapter.fromJson(reader)
        27 -> result.contentIdsDownloaded = nullableListOfStringAdapter.fromJson(reader)
        28 -> result.lastSetting = nullableStringAdapter.fromJson(reader)
        29 -> result.nbSetting = nullableIntAdapter.fromJson(reader)
        30 -> result.lastSettingId = nullableStringAdapter.fromJson(reader)
        31 -> result.lastFavorite = nullableStringAdapter.fromJson(reader)
        32 -> result.nbFavorite = nullableIntAdapter.fromJson(reader)
        33 -> result.hashtagsFavorite = nullableListOfStringAdapter.fromJson(reader)
        34 -> result.lastFavoriteId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ObjectProfile.Properties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packageName")
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.name("purchasingStatus")
    nullableStringAdapter.toJson(writer, value_.purchasingStatus)
    writer.name("mobileId")
    nullableStringAdapter.toJson(writer, value_.mobileId)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value_.deviceModel)
    writer.name("appVersion")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("fcmToken")
    nullableStringAdapter.toJson(writer, value_.fcmToken)
    writer.name("photoUrl")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("ageRange")
    nullableStringAdapter.toJson(writer, value_.ageRange)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("network")
    nullableStringAdapter.toJson(writer, value_.network)
    writer.name("campaign")
    nullableStringAdapter.toJson(writer, value_.campaign)
    writer.name("firstSeen")
    nullableStringAdapter.toJson(writer, value_.firstSeen)
    writer.name("lastSeen")
    nullableStringAdapter.toJson(writer, value_.lastSeen)
    writer.name("lastPlay")
    nullableStringAdapter.toJson(writer, value_.lastPlay)
    writer.name("nbPlay")
    nullableIntAdapter.toJson(writer, value_.nbPlay)
    writer.name("lastPlayedId")
    nullableStringAdapter.toJson(writer, value_.lastPlayedId)
    writer.name("lastDownload")
    nullableStringAdapter.toJson(writer, value_.lastDownload)
    writer.name("nbDownload")
    nullableIntAdapter.toJson(writer, value_.nbDownload)
    writer.name("hashtagsDownloaded")
    nullableListOfStringAdapter.toJson(writer, value_.hashtagsDownloaded)
    writer.name("contentIdsDownloaded")
    nullableListOfStringAdapter.toJson(writer, value_.contentIdsDownloaded)
    writer.name("lastSetting")
    nullableStringAdapter.toJson(writer, value_.lastSetting)
    writer.name("nbSetting")
    nullableIntAdapter.toJson(writer, value_.nbSetting)
    writer.name("lastSettingId")
    nullableStringAdapter.toJson(writer, value_.lastSettingId)
    writer.name("lastFavorite")
    nullableStringAdapter.toJson(writer, value_.lastFavorite)
    writer.name("nbFavorite")
    nullableIntAdapter.toJson(writer, value_.nbFavorite)
    writer.name("hashtagsFavorite")
    nullableListOfStringAdapter.toJson(writer, value_.hashtagsFavorite)
    writer.name("lastFavoriteId")
    nullableStringAdapter.toJson(writer, value_.lastFavoriteId)
    writer.endObject()
  }
}
