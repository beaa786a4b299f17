/*
 * Converts MusicCollection to and from a JSON object with seven keys, including a nested list of
 * MusicArtist objects. fromJson reads the keys in any order and skips unknown ones. It clears one
 * mask bit per key found and then chooses between the primary constructor and a cached reflective
 * constructor that supplies defaults for the missing properties. toJson always writes the same
 * seven keys in options order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MusicCollection>() {
  /**
   * Position in this list is the index that selectName returns; the when branches and mask bits in
   * fromJson rely on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hashtags", "country",
      "name", "keywords", "hashtagList", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  /**
   * Each element of hashtagList goes through whatever adapter the Moshi instance supplies for
   * MusicArtist.
   */
  private val nullableListOfMusicArtistAdapter: JsonAdapter<List<MusicArtist>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MusicArtist::class.java),
      emptySet(), "hashtagList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  @Volatile
  private var constructorRef: Constructor<MusicCollection>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MusicCollection").append(')') }

  override fun fromJson(reader: JsonReader): MusicCollection {
    var id: String? = null
    var hashtags: String? = null
    var country: String? = null
    var name: String? = null
    var keywords: String? = null
    var hashtagList: List<MusicArtist>? = null
    var isSelected: Boolean? = false
    // Example: a body with only id and hashtags clears bits 0x01 and 0x02, leaving 0xfffffffc, so
    // country, name, keywords, hashtagList and isSelected take their defaults through the
    // reflective constructor.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask = mask and (1.inv()).toInt()
        }
        1 -> {
          // id and hashtags reject JSON null. country, name, keywords and hashtagList keep a null
          // exactly as read, even though the class defaults them to empty strings or null.
          hashtags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtags",
              "hashtags", reader)
          mask = mask and (2.inv()).toInt()
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv()).toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv()).toInt()
        }
        4 -> {
          keywords = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x10.inv()).toInt()
        }
        5 -> {
          hashtagList = nullableListOfMusicArtistAdapter.fromJson(reader)
          mask = mask and (0x20.inv()).toInt()
        }
        6 -> {
          // isSelected is read under its own name even though the data class gives it no Json
          // annotation; a null value here throws.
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
      MusicCollection(
        id = id!!,
        hashtags = hashtags!!,
        country = country,
        name = name,
        keywords = keywords,
        hashtagList = hashtagList,
        isSelected = isSelected!!
      )
    } else {
      // The parameter types follow the seven properties in order, then the mask and the marker.
      // Any change to MusicCollection's property types or order must be made here and in the
      // newInstance argument order as well.
      val localConstructor = constructorRef ?:
          MusicCollection::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Boolean::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it }
      localConstructor.newInstance(
          id,
          hashtags,
          country,
          name,
          keywords,
          hashtagList,
          isSelected,
          mask,
          null
      )
    }
  }

  /**
   * Writes every key in options order, including isSelected, so output always carries all seven
   * keys.
   */
  override fun toJson(writer: JsonWriter, value_: MusicCollection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("hashtags")
    stringAdapter.toJson(writer, value_.hashtags)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("keywords")
    nullableStringAdapter.toJson(writer, value_.keywords)
    writer.name("hashtagList")
    nullableListOfMusicArtistAdapter.toJson(writer, value_.hashtagList)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
