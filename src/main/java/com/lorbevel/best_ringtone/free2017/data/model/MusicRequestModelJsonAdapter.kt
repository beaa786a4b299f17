/*
 * Converts MusicRequestModel to and from a JSON object with request_id, user_id and status, all
 * read through one String adapter. Each key found clears a mask bit, and absent keys fall back to
 * constructor defaults through a cached reflective constructor. toJson always writes all three
 * keys.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MusicRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("request_id", "user_id", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "request_id")

  @Volatile
  private var constructorRef: Constructor<MusicRequestModel>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MusicRequestModel").append(')')
  }

  override fun fromJson(reader: JsonReader): MusicRequestModel {
    var requestId: String? = null
    var userId: String? = null
    var status: String? = null
    // Bits 0x1, 0x2 and 0x4 stand for request_id, user_id and status; a bit still set after the
    // loop marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here; only an absent key gets the default.
          requestId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("request_id", "request_id", reader)
          mask0 = mask0 and (0xffffffff - 0x1).toInt()
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("user_id", "user_id", reader)
          mask0 = mask0 and (0xffffffff - 0x2).toInt()
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and (0xffffffff - 0x4).toInt()
        }
        -1 -> {
          // Unrecognised keys are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits were cleared, so every variable is non-null and the plain
    // constructor is used.
    if (mask0 == 0xfffffff8.toInt()) {
      return MusicRequestModel(
          request_id = requestId as String,
          user_id = userId as String,
          status = status as String
      )
    }
    // Example: if only status arrived, mask0 is 0xfffffffb, so the constructor uses defaults for
    // request_id and user_id; the final null fills the marker parameter.
    val localConstructorRef = constructorRef
    val constructor: Constructor<MusicRequestModel> =
        localConstructorRef ?: MusicRequestModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return constructor.newInstance(
        requestId,
        userId,
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MusicRequestModel?) {
    // Null is rejected; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.request_id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
