/*
 * Reads and writes MusicResult as a JSON object with one download_url key, using a nullable String
 * adapter taken from the given Moshi. fromJson tracks in a bit mask whether that key appeared. If
 * it did, fromJson calls the constructor directly; if not, it uses a cached reflective constructor
 * that applies the parameter's default.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusicResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("download_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "download_url")

  @Volatile
  private var constructorRef: Constructor<MusicResult>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MusicResult").append(')') }

  override fun fromJson(reader: JsonReader): MusicResult {
    var download_url: String? = null
    // Set bits mark parameters left to their defaults. Reading download_url clears bit 0, turning
    // -1 into 0xfffffffe, which selects the direct constructor call below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          download_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, and a repeated download_url
          // overwrites the earlier one.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return MusicResult(
        download_url =  download_url,
      )
    } else {
      // Looked up on first use and kept in the volatile field; concurrent first calls may each do
      // the lookup.
      val localConstructor: Constructor<MusicResult> = this.constructorRef ?:
          MusicResult::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          download_url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MusicResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("download_url")
    nullableStringAdapter.toJson(writer, value_.download_url)
    writer.endObject()
  }
}
