/*
 * Reads and writes MatchObjectJson with Moshi, using a list adapter for the data array and one
 * String adapter shared by message and status. All three keys are required. A JSON null throws
 * unexpectedNull as soon as its key is read, and a key still absent at the end of the object
 * throws missingProperty. The constructor is therefore called directly, with no defaulting path.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchObjectJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchObjectJson>() {
  /**
   * Index 2 is the JSON key "status", which fills the statusCode property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

  /**
   * Built from a parameterized MutableList type so each element is decoded by the adapter Moshi
   * supplies for MatchApiModel.
   */
  private val mutableListOfMatchApiModelAdapter:
      JsonAdapter<MutableList<MatchApiModel>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      MatchApiModel::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * 37 is the exact result length: a 21-character prefix, the 15-character class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MatchObjectJson").append(')') }

  override fun fromJson(reader: JsonReader): MatchObjectJson {
    var data_: MutableList<MatchApiModel>? = null
    var message: String? = null
    var statusCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Error messages name the property data_, after the local, while the JSON name stays data.
        0 -> data_ = mutableListOfMatchApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        1 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        2 -> statusCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statusCode", "status", reader)
      }
    }
    reader.endObject()
    return MatchObjectJson(
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        message ?: throw Util.missingProperty("message", "message", reader),
        statusCode ?: throw Util.missingProperty("statusCode", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MatchObjectJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    mutableListOfMatchApiModelAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }
}
