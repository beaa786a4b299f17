/*
 * Reads and writes S3RingSiteObject as a JSON object whose one known key, ServerInfo, holds an
 * array of S3RingSiteModel. Each element is handled by the adapter Moshi returns for
 * List<S3RingSiteModel>, and other keys are skipped with their values. ServerInfo has no default,
 * so fromJson throws when it is absent or null. For any non-null value, toJson writes it.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.lorbevel.best_ringtone.free2017.data.model.S3RingSiteObject.S3RingSiteModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class S3RingSiteObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<S3RingSiteObject>() {
  /**
   * selectName returns 0 for ServerInfo and -1 for anything else, which the when in fromJson
   * matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ServerInfo")

  private val listOfS3RingSiteModelAdapter: JsonAdapter<List<S3RingSiteModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, S3RingSiteModel::class.java),
      emptySet(), "ServerInfo")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("S3RingSiteObject").append(')') }

  override fun fromJson(reader: JsonReader): S3RingSiteObject {
    reader.beginObject()
    var ServerInfo: List<S3RingSiteModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ServerInfo = listOfS3RingSiteModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ServerInfo", "ServerInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with ServerInfo still null means the key never appeared. missingProperty then
    // throws rather than building an object without the list.
    return S3RingSiteObject(
        ServerInfo = ServerInfo ?: throw Util.missingProperty("ServerInfo", "ServerInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: S3RingSiteObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ServerInfo")
    listOfS3RingSiteModelAdapter.toJson(writer, value_.ServerInfo)
    writer.endObject()
  }
}
