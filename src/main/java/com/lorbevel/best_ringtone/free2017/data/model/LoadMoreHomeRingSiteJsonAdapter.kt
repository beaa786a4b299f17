/*
 * Reads and writes LoadMoreHomeRingSite JSON through Moshi, handing the nested data object to the
 * LoadMoreModel adapter and each string to one shared String adapter. fromJson records in a bit
 * mask which of the four keys appeared. When all four appear, it calls the primary constructor.
 * Otherwise it reflectively calls Kotlin's synthetic default-arguments constructor, which is
 * cached in constructorRef after the first lookup.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoadMoreHomeRingSiteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoadMoreHomeRingSite>() {
    /**
     * The when branches in fromJson depend on this index order: 0 is data, 1 is message, 2 is
     * pageId and 3 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "pageId",
        "status")

  private val loadMoreModelAdapter: JsonAdapter<LoadMoreHomeRingSite.LoadMoreModel> =
      moshi.adapter<LoadMoreHomeRingSite.LoadMoreModel>(LoadMoreHomeRingSite.LoadMoreModel::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<LoadMoreHomeRingSite>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"LoadMoreHomeRingSite"})"

  override fun fromJson(reader: JsonReader): LoadMoreHomeRingSite {
    var `data`: LoadMoreHomeRingSite.LoadMoreModel? = null
    var message: String? = null
    var pageId: String? = null
    var status: String? = null
    reader.beginObject()
    // Bit i stays set until field i is read, and any bit still set later tells the synthetic
    // constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default, and a
          // repeated key simply overwrites the earlier value.
          `data` = loadMoreModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          pageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId", "pageId",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared means every key was present, so none of the casts below can meet a
    // null.
    if (mask0 == 0xfffffff0.toInt()) {
      return LoadMoreHomeRingSite(
        `data` as LoadMoreHomeRingSite.LoadMoreModel,
        message as String,
        pageId as String,
        status as String
      )
    }
    val localConstructor: Constructor<LoadMoreHomeRingSite> = this.constructorRef ?: run {
      LoadMoreHomeRingSite::class.java.getDeclaredConstructor(LoadMoreHomeRingSite.LoadMoreModel::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
    }
    // Example: JSON holding only message leaves mask0 at 0xfffffffd, so data, pageId and status
    // come from their defaults and their null locals are ignored.
    return localConstructor.newInstance(`data`, message, pageId, status, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: LoadMoreHomeRingSite?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    loadMoreModelAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("pageId")
    stringAdapter.toJson(writer, value_.pageId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
