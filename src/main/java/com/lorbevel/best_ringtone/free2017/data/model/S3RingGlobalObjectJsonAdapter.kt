/*
 * Reads and writes S3RingGlobalObject as a JSON object whose only known key, ServerInfo, holds an
 * array of S3RingGlobalModel. Each array element goes through whatever adapter Moshi returns for
 * List<S3RingGlobalModel>. Unlike the fields of the nested model, ServerInfo has no default, so
 * fromJson throws if the key is absent or null.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.lorbevel.best_ringtone.free2017.data.model.S3RingGlobalObject.S3RingGlobalModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class S3RingGlobalObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<S3RingGlobalObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ServerInfo")

  private val listOfS3RingGlobalModelAdapter: JsonAdapter<List<S3RingGlobalModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, S3RingGlobalModel::class.java),
      emptySet(), "ServerInfo")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("S3RingGlobalObject").append(')') }

  override fun fromJson(reader: JsonReader): S3RingGlobalObject {
    reader.beginObject()
    var ServerInfo: List<S3RingGlobalModel>? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key other than ServerInfo. That key is then skipped along
      // with its whole value, including nested arrays and objects.
      when (reader.selectName(options)) {
        0 -> ServerInfo = listOfS3RingGlobalModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ServerInfo", "ServerInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null ServerInfo here means the key never appeared, since an explicit null already threw
    // inside the loop.
    return S3RingGlobalObject(
        ServerInfo = ServerInfo ?: throw Util.missingProperty("ServerInfo", "ServerInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: S3RingGlobalObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ServerInfo")
    listOfS3RingGlobalModelAdapter.toJson(writer, value_.ServerInfo)
    writer.endObject()
  }
}
