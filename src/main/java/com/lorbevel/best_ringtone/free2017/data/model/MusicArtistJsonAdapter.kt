/*
 * Converts MusicArtist to and from a JSON object with seven keys. Each value goes through a
 * delegate adapter that the Moshi instance supplies at construction. fromJson records in a bit
 * mask which keys appeared. If all seven appeared it calls the primary constructor; otherwise it
 * calls a constructor looked up by reflection, which fills the absent properties with their
 * defaults and is cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicArtistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MusicArtist>() {
  /**
   * The key order sets the index that selectName returns, so the when branches and mask bits in
   * fromJson depend on it: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hashtag", "name", "score",
      "type", "url", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  /**
   * Looked up on the first read that lacks a key and reused afterwards; concurrent first reads may
   * each look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MusicArtist>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MusicArtist").append(')') }

  override fun fromJson(reader: JsonReader): MusicArtist {
    var id: String? = null
    var hashtag: String? = null
    var name: String? = null
    var score: Int? = null
    var type: String? = null
    var url: String? = null
    var isSelected: Boolean? = false
    // All bits start set and each key read clears its own bit, so a bit still set among the low
    // seven marks a property that should take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means a key not listed in options; its name and value are skipped, so unknown
      // keys are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id, hashtag, name or isSelected throws instead of being
          // stored, while score, type and url accept null.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask = mask and (1.inv()).toInt()
        }
        1 -> {
          hashtag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtag",
              "hashtag", reader)
          mask = mask and (2.inv()).toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask = mask and (4.inv()).toInt()
        }
        3 -> {
          score = nullableIntAdapter.fromJson(reader)
          mask = mask and (8.inv()).toInt()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x10.inv()).toInt()
        }
        5 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x20.inv()).toInt()
        }
        6 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask = mask and (0x40.inv()).toInt()
        }
        else -> {  }
      }
    }
    reader.endObject()
    // All seven properties were present: call the primary constructor directly
    return if (mask == 0xffffff80.toInt()) {
      MusicArtist(
        id = id!!,
        hashtag = hashtag!!,
        name = name!!,
        score = score,
        type = type,
        url = url,
        isSelected = isSelected!!
      )
    } else {
      // Example: JSON without score and url leaves bits 0x08 and 0x20 set, so mask is 0xffffffa8
      // and this constructor uses the defaults for those two properties. The trailing Int and
      // marker parameters receive the mask and a null, matching Kotlin's constructor for default
      // arguments.
      val localConstructor = constructorRef ?:
          MusicArtist::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
              Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      localConstructor.newInstance(
          id,
          hashtag,
          name,
          score,
          type,
          url,
          isSelected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MusicArtist?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("hashtag")
    stringAdapter.toJson(writer, value_.hashtag)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
