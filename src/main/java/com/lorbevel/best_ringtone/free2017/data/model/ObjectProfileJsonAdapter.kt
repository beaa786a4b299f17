package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ObjectProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ObjectProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "itemId")

  private val propertiesAdapter: JsonAdapter<ObjectProfile.Properties> =
      moshi.adapter(ObjectProfile.Properties::class.java, emptySet(), "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  @Volatile
  private var constructorRef: Constructor<ObjectProfile>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ObjectProfile").append(')') }

  override fun fromJson(reader: JsonReader): ObjectProfile {
    reader.beginObject()
    // Bit 0 is properties, bit 1 itemId; a bit is cleared once its key is read.
    var mask0 = -1
    var properties: ObjectProfile.Properties? = null
    var itemId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          properties = propertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("properties",
              "properties", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return ObjectProfile(
          properties = properties as ObjectProfile.Properties,
          itemId = itemId as String
      )
    } else {
      // Absent keys keep their declared defaults through the defaults constructor.
      val localConstructor: Constructor<ObjectProfile> = this.constructorRef ?:
          ObjectProfile::class.java.getDeclaredConstructor(ObjectProfile.Properties::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(properties, itemId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ObjectProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    propertiesAdapter.toJson(writer, value_.properties)
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.endObject()
  }
}
