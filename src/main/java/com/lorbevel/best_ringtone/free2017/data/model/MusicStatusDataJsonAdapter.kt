/*
 * Maps MusicStatusData to and from a JSON object with request_id, status and result keys. One
 * String adapter serves both string keys, and result is delegated to the MusicResult adapter from
 * Moshi. fromJson clears one mask bit per key it meets and uses the direct constructor only when
 * all three were seen. Otherwise the cached reflective constructor fills in defaults for the
 * absent ones.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicStatusDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusicStatusData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("request_id", "status",
      "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "request_id")

  private val nullableMusicResultAdapter: JsonAdapter<MusicResult?> =
      moshi.adapter(MusicResult::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<MusicStatusData>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MusicStatusData").append(')') }

  override fun fromJson(reader: JsonReader): MusicStatusData {
    var request_id: String? = null
    var status: String? = null
    var result: MusicResult? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here throws through Util.unexpectedNull, whereas an absent key
          // falls back to the empty-string default.
          request_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request_id",
              "request_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Only result accepts an explicit null, and a null result still counts as present for
          // the mask.
          result = nullableMusicResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 gives 0xfffffff8. For example, JSON with only status gives -1 and
    // 0xfffffffd = 0xfffffffd, so the reflective path runs, request_id takes its empty default and
    // result takes null.
    if (mask0 == 0xfffffff8.toInt()) {
      return MusicStatusData(
        request_id = request_id as String,
        status = status as String,
        result = result,
      )
    } else {
      val localConstructor: Constructor<MusicStatusData> = this.constructorRef ?:
          MusicStatusData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          MusicResult::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The Int mask tells the constructor which parameters to replace with defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          request_id,
          status,
          result,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MusicStatusData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.request_id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("result")
    nullableMusicResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
