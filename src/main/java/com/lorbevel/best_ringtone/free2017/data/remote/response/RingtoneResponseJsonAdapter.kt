/*
 * Converts RingtoneResponse to and from JSON by hand with Moshi, one sub-adapter per field type.
 * Reading matches each key by its index in options, fills local variables and tracks in a bit mask
 * which defaulted fields were seen. Once the object ends, it either calls the plain constructor or
 * a reflective constructor that fills in defaults. Writing emits all six keys in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.remote.response

import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RingtoneResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RingtoneResponse>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so the when
   * branches depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status", "hasnext",
      "nextoffset", "data", "artistHashtags")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasnext")

  private val dataAdapter: JsonAdapter<List<Ringtone>> = moshi.adapter(Types.newParameterizedType(List::class.java, Ringtone::class.java), emptySet(), "data")

  private val artistsAdapter: JsonAdapter<List<Artist>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Artist::class.java), emptySet(), "artists")

  /**
   * Caches the reflective constructor after its first lookup. If two threads race, both look it
   * up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<RingtoneResponse>? = null

  override fun fromJson(reader: JsonReader): RingtoneResponse {
    var message: String? = null
    var status: Int? = null
    // This starting value only matters as a placeholder: when the key is absent, the mask bit
    // stays set and the constructor uses its own default.
    var hasnext: Boolean? = false
    var nextoffset: Int? = 0
    var data_: List<Ringtone>? = null
    var artists: List<Artist>? = null
    // Each bit stands for a constructor parameter, and a set bit means "use the default". Starting
    // from -1 marks every parameter as defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> {
          hasnext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasnext",
              "hasnext", reader)
          // Clears bit 2 (hasnext is parameter index 2), recording that the value came from JSON.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nextoffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextoffset",
              "nextoffset", reader)
          // Clears bit 3 for nextoffset, parameter index 3.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        // Unlike the other keys, a JSON null is accepted here, because artists is nullable.
        5 -> artists = artistsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If both bits 2 and 3 were cleared, -1 becomes 0xfffffff3, so every defaulted field was read
    // and the plain constructor is enough.
    if (mask0 == 0xfffffff3.toInt()) {
      return RingtoneResponse(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          hasnext = hasnext!!,
          nextoffset = nextoffset!!,
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          artists = artists
      )
    } else {
      // This is the constructor with the defaults: the six fields, then the int mask, then a
      // marker parameter. It is used when hasnext or nextoffset was missing.
      val localConstructor: Constructor<RingtoneResponse> = constructorRef ?:
          RingtoneResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Boolean::class.java, Int::class.java, List::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Passes mask0 so that the constructor replaces each field whose bit is set with its
      // declared default, such as hasnext = false.
      return localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          hasnext,
          nextoffset,
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          artists,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected here; nullable values are written only through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RingtoneResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("hasnext")
    booleanAdapter.toJson(writer, value_.hasnext)
    writer.name("nextoffset")
    intAdapter.toJson(writer, value_.nextoffset)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("artistHashtags")
    artistsAdapter.toJson(writer, value_.artists)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("RingtoneResponse")
      append(')')
    }
}
