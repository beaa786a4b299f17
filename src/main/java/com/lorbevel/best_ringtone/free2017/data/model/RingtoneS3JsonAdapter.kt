/*
 * Converts RingtoneS3 values to and from a JSON object with the string keys id, name, path and
 * hometype. All four keys are read and written through one shared Moshi String adapter. fromJson
 * collects each key into a local, skips unknown keys, and builds the object only after the closing
 * brace. Every key must therefore appear with a non-null value. toJson writes the four keys in
 * that same fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RingtoneS3JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RingtoneS3>() {
  /**
   * The order of keys here sets the index that selectName returns: 0 id, 1 name, 2 path, 3
   * hometype. The when branches in fromJson match on these indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "hometype")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RingtoneS3").append(')') }

  override fun fromJson(reader: JsonReader): RingtoneS3 {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var path: String? = null
    var hometype: String? = null
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. A JSON null for any known
      // key throws at once instead of being stored.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        3 -> hometype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hometype",
            "hometype", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty throws here.
    return RingtoneS3(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        hometype = hometype ?: throw Util.missingProperty("hometype", "hometype", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RingtoneS3?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("hometype")
    stringAdapter.toJson(writer, value_.hometype)
    writer.endObject()
  }
}
