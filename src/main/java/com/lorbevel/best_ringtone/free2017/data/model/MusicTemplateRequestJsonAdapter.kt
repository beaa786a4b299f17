/*
 * Converts MusicTemplateRequest to and from a JSON object with eight fixed keys, and hands each
 * value to Moshi's String or Boolean adapter. fromJson reads the object once, storing each known
 * key in a local and clearing that field's bit in mask0. If every defaulted field was present, it
 * calls the primary constructor. Otherwise it calls Kotlin's synthetic default-argument
 * constructor, found once by reflection and cached in constructorRef.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Auto-generated Moshi adapter for [MusicTemplateRequest]. */
class MusicTemplateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MusicTemplateRequest>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 7 must keep this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "user_id", "template_beat_url", "template_voice_url", "template_voice_text", "style",
      "lyric", "user_name", "is_vip_user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "is_vip_user")

  @Volatile
  private var constructorRef: Constructor<MusicTemplateRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MusicTemplateRequest").append(')') }

  override fun fromJson(reader: JsonReader): MusicTemplateRequest {
    var user_id: String? = null
    var template_beat_url: String? = null
    var template_voice_url: String? = null
    var template_voice_text: String? = null
    var style: String? = null
    var lyric: String? = null
    var user_name: String? = null
    var is_vip_user: Boolean? = false
    // Bit i stands for the property at options index i, and a set bit means use the default.
    // Starting at -1 sets every bit, and each read clears its own bit. Bit 0 (user_id) is never
    // cleared because user_id has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws instead of falling back to the default. If a key
          // appears twice, the later value overwrites the earlier one.
          user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
              "user_id", reader)
        }
        1 -> {
          template_beat_url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("template_beat_url", "template_beat_url", reader)
          // 0xfffffffd clears only bit 1. Branches 2 to 7 clear bits 2 to 7 in the same way.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          template_voice_url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("template_voice_url", "template_voice_url", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          template_voice_text = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("template_voice_text", "template_voice_text", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          lyric = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lyric", "lyric",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          user_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_name",
              "user_name", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          is_vip_user = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_vip_user",
              "is_vip_user", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 means bits 1 to 7 are all clear, so the !! below cannot fail. For example, a body
    // with only user_id and style leaves mask0 at 0xffffffef and goes to the else branch.
    if (mask0 == 0xffffff01.toInt()) {
      return MusicTemplateRequest(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        template_beat_url = template_beat_url!!,
        template_voice_url = template_voice_url!!,
        template_voice_text = template_voice_text!!,
        style = style!!,
        lyric = lyric!!,
        user_name = user_name!!,
        is_vip_user = is_vip_user!!
        )
    } else {
      // The synthetic constructor takes the eight properties, then the mask, then a
      // DefaultConstructorMarker. For each set bit it ignores the value passed, which is often
      // null here, and uses the declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MusicTemplateRequest> = this.constructorRef ?:
          MusicTemplateRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // user_id is checked here as well, so a body without it throws missingProperty in both
      // branches.
      return localConstructor.newInstance(
        user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        template_beat_url,
        template_voice_url,
        template_voice_text,
        style,
        lyric,
        user_name,
        is_vip_user,
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Throws on null unless the adapter is wrapped with nullSafe. Otherwise it writes every key,
   * including those holding default values.
   */
  override fun toJson(writer: JsonWriter, value_: MusicTemplateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("template_beat_url")
    stringAdapter.toJson(writer, value_.template_beat_url)
    writer.name("template_voice_url")
    stringAdapter.toJson(writer, value_.template_voice_url)
    writer.name("template_voice_text")
    stringAdapter.toJson(writer, value_.template_voice_text)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.name("lyric")
    stringAdapter.toJson(writer, value_.lyric)
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.user_name)
    writer.name("is_vip_user")
    booleanAdapter.toJson(writer, value_.is_vip_user)
    writer.endObject()
  }
}
