/*
 * Converts MusicRequestResponse to and from JSON with a code string and a nested data object,
 * handing data to whatever adapter Moshi supplies for MusicRequestModel. fromJson tracks the keys
 * it reads in a bitmask. It uses the plain constructor only when both keys arrived, and otherwise
 * a cached reflective constructor that applies defaults.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicRequestResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MusicRequestResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  /**
   * This delegate parses and writes the whole nested object, so its own rules for missing or
   * unknown inner keys apply inside data.
   */
  private val musicRequestModelAdapter: JsonAdapter<MusicRequestModel> =
      moshi.adapter<MusicRequestModel>(MusicRequestModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<MusicRequestResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MusicRequestResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MusicRequestResponse {
    var code: String? = null
    var data_: MusicRequestModel? = null
    // Bit 0x1 marks code and 0x2 marks data; reading a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and (0xffffffff - 0x1).toInt()
        }
        1 -> {
          // A JSON null for data throws; only an absent data key falls back to the default.
          data_ = musicRequestModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and (0xffffffff - 0x2).toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with both low bits cleared, so both keys were read.
    if (mask0 == 0xfffffffc.toInt()) {
      return MusicRequestResponse(
          code = code as String,
          data = data_ as MusicRequestModel
      )
    }
    val localConstructorRef = constructorRef
    // For example, a body with only code gives mask0 0xfffffffd; bit 0x2 tells the constructor to
    // use the default data, and the trailing null fills the marker parameter.
    val constructor: Constructor<MusicRequestResponse> =
        localConstructorRef ?: MusicRequestResponse::class.java.getDeclaredConstructor(String::class.java,
            MusicRequestModel::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return constructor.newInstance(
        code,
        data_,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MusicRequestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("data")
    musicRequestModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
