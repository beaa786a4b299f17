/*
 * Converts RegisterResponse to and from JSON for Moshi. fromJson reads the data, status and
 * message keys with type-specific adapters, skips unknown keys, and clears one bit of mask0 for
 * each key found. With all three keys present, the constructor is called directly. Otherwise the
 * synthetic defaults constructor, looked up once and cached, receives the mask so that absent
 * properties take their defaults. toJson always writes all three keys.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterResponse>() {
  /**
   * Index order here (data 0, status 1, message 2) is what the when branches and mask bits rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message")

  private val nullableObjectProfileAdapter: JsonAdapter<ObjectProfile?> =
      moshi.adapter(ObjectProfile::class.java, emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<RegisterResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RegisterResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterResponse {
    var data: ObjectProfile? = null
    var status: Int? = null
    var message: String? = null
    // Starts with all bits set; each bit cleared below marks a key that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Parsing the nested object is delegated to whatever adapter Moshi supplies for
          // ObjectProfile.
          data = nullableObjectProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared. A body carrying only status leaves 0xfffffffd, so
    // data and message take their null defaults through reflection, giving the same values a
    // direct call with nulls would.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return com.lorbevel.best_ringtone.free2017.data.model.RegisterResponse(
          data = data,
          status = status,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (kotlin.jvm.internal.DefaultConstructorMarker last parameter)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types are the three properties, an int mask and the
        // DefaultConstructorMarker, matching the Kotlin defaults constructor.
        localConstructor =
            com.lorbevel.best_ringtone.free2017.data.model.RegisterResponse::class.java.getDeclaredConstructor(ObjectProfile::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          data,
          status,
          message,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableObjectProfileAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
