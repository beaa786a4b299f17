/*
 * Maps MusicStatusResponse to and from a JSON object with code and data keys, using Moshi's Int
 * adapter and the MusicStatusData adapter for the nested object. fromJson follows the same mask
 * scheme as the other adapters here. If both keys are seen it calls the constructor directly;
 * otherwise a cached reflective constructor applies the defaults.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusicStatusResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val musicStatusDataAdapter: JsonAdapter<MusicStatusData> =
      moshi.adapter(MusicStatusData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<MusicStatusResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MusicStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): MusicStatusResponse {
    // Starts at 0 so a value can still be passed to the primitive int parameter when the key never
    // appears; the mask then makes the constructor use its own default.
    var code: Int? = 0
    var data: MusicStatusData? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for data throws, reporting the property as data_ and the JSON name as
          // data.
          data = musicStatusDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 gives 0xfffffffc. With only code present the mask is 0xfffffffe, so
    // the reflective path runs and data takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MusicStatusResponse(
        code = code ?: 0,
        data = data as MusicStatusData,
      )
    } else {
      val localConstructor: Constructor<MusicStatusResponse> = this.constructorRef ?:
          MusicStatusResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          MusicStatusData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          code ?: 0,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MusicStatusResponse?) {
    // Both keys are always written for a non-null value; a null value throws, so callers that need
    // null output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    musicStatusDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
