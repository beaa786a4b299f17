/*
 * Converts a Suggestion to and from a JSON object keyed by its property names. fromJson reads keys
 * in any order into nullable locals and ignores unknown ones. Only after endObject does it check
 * that name, searchkey and type were seen, and then it calls the constructor. Four Moshi adapters
 * are shared across the seven fields: nullable Int, nullable String, non-null String and nullable
 * Long. toJson writes every key in one fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {
  /**
   * The positions here must match the when branches in fromJson: 0 index, 1 id, 2 name, 3
   * searchkey, 4 type, 5 time, 6 ringtoneCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "id", "name",
      "searchkey", "type", "time", "ringtoneCount")

  /**
   * The boxed Integer class is requested so JSON null is accepted; the same adapter also serves
   * ringtoneCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This adapter handles the same String type as nullableStringAdapter, but fromJson's throw on
   * null is what makes these fields required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "time")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Suggestion").append(')') }

  override fun fromJson(reader: JsonReader): Suggestion {
    reader.beginObject()
    var index: Int? = null
    var id: String? = null
    var name: String? = null
    var searchkey: String? = null
    var type: String? = null
    var time: Long? = null
    var ringtoneCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // index, id, time and ringtoneCount accept JSON null or absence and stay null.
        0 -> index = nullableIntAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        // An explicit null for name, searchkey or type throws before the rest of the object is
        // read.
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> searchkey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchkey",
            "searchkey", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        5 -> time = nullableLongAdapter.fromJson(reader)
        6 -> ringtoneCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, checked in the order name, searchkey, type.
    // For example, {"name":"a","type":"b"} fails on searchkey, and only that first missing key is
    // reported.
    return Suggestion(
        index = index,
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        searchkey = searchkey ?: throw Util.missingProperty("searchkey", "searchkey", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        time = time,
        ringtoneCount = ringtoneCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: Suggestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether null index, id, time or ringtoneCount are actually written depends on the writer's
    // serializeNulls setting.
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("searchkey")
    stringAdapter.toJson(writer, value_.searchkey)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("time")
    nullableLongAdapter.toJson(writer, value_.time)
    writer.name("ringtoneCount")
    nullableIntAdapter.toJson(writer, value_.ringtoneCount)
    writer.endObject()
  }
}
