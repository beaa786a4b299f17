/*
 * Reads and writes a Settings object as a JSON object with the keys country, pageId and ringtones,
 * using a String adapter and a List<RingtoneS3> adapter taken from Moshi at construction. fromJson
 * gathers each known key into a local and skips unknown keys, then builds Settings from country
 * alone and overlays the other two only when they appeared. toJson writes all three keys in a
 * fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
  /**
   * Positions 0, 1 and 2 are the branch numbers in fromJson's when, so reordering these names
   * without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "pageId", "ringtones")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  private val listOfRingtoneS3Adapter: JsonAdapter<List<RingtoneS3>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RingtoneS3::class.java), emptySet(),
      "ringtones")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Settings").append(')') }

  override fun fromJson(reader: JsonReader): Settings {
    reader.beginObject()
    var country: String? = null
    var pageId: String? = null
    var ringtones: List<RingtoneS3>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys throws at once rather than falling back
        // to a default.
        0 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        1 -> pageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId",
            "pageId", reader)
        2 -> ringtones = listOfRingtoneS3Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ringtones", "ringtones", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing country throws here; pageId and ringtones are set after construction, so for
    // {"country":"US"} both keep whatever the Settings constructor gave them.
    return Settings(
        country = country ?: throw Util.missingProperty("country", "country", reader)
    ).also {
        it.pageId = pageId ?: it.pageId
        it.ringtones = ringtones ?: it.ringtones
    }
  }

  override fun toJson(writer: JsonWriter, value_: Settings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("pageId")
    stringAdapter.toJson(writer, value_.pageId)
    writer.name("ringtones")
    listOfRingtoneS3Adapter.toJson(writer, value_.ringtones)
    writer.endObject()
  }
}
