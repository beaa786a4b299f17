/*
 * Reads and writes MusicCoverTemplateRequest as a JSON object with user_id, user_name,
 * template_id, language and is_vip_user, sharing one String adapter for the four text fields.
 * fromJson records which optional keys arrived in a bitmask. It then calls the plain constructor
 * when all of them arrived, or else a cached reflective constructor that fills the rest with
 * defaults. toJson writes all five keys in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicCoverTemplateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MusicCoverTemplateRequest>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_name",
      "template_id", "language", "is_vip_user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "user_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "is_vip_user")

  /**
   * Filled on first use; concurrent callers may each look it up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<MusicCoverTemplateRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MusicCoverTemplateRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): MusicCoverTemplateRequest {
    var userId: String? = null
    var userName: String? = null
    var templateId: String? = null
    var language: String? = null
    var isVipUser: Boolean? = false
    // Starts with all bits set; reading user_name, template_id, language or is_vip_user clears
    // 0x2, 0x4, 0x8 or 0x10, while user_id clears none and is checked separately by
    // missingProperty.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than counting as an absent key.
        0 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user_id", "user_id", reader)
        1 -> {
          userName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("user_name", "user_name", reader)
          mask0 = mask0 and (0xffffffff - 0x2).toInt()
        }
        2 -> {
          templateId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("template_id", "template_id", reader)
          mask0 = mask0 and (0xffffffff - 0x4).toInt()
        }
        3 -> {
          language = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("language", "language", reader)
          mask0 = mask0 and (0xffffffff - 0x8).toInt()
        }
        4 -> {
          isVipUser = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("is_vip_user", "is_vip_user", reader)
          mask0 = mask0 and (0xffffffff - 0x10).toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with those four bits cleared, so every optional value was read and the
    // casts cannot fail.
    if (mask0 == 0xffffffe1.toInt()) {
      return MusicCoverTemplateRequest(
          user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
          user_name = userName as String,
          template_id = templateId as String,
          language = language as String,
          is_vip_user = isVipUser as Boolean
      )
    }
    // Otherwise missing keys keep their bits. With only user_id and language read, mask0 is
    // 0xfffffff7, which tells the constructor to default user_name, template_id and is_vip_user;
    // the final null fills its marker parameter.
    val localConstructorRef = constructorRef
    val constructor: Constructor<MusicCoverTemplateRequest> =
        localConstructorRef ?: MusicCoverTemplateRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return constructor.newInstance(
        userId ?: throw Util.missingProperty("user_id", "user_id", reader),
        userName,
        templateId,
        language,
        isVipUser,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MusicCoverTemplateRequest?) {
    // Null is rejected; wrap the adapter with nullSafe() to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.user_name)
    writer.name("template_id")
    stringAdapter.toJson(writer, value_.template_id)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("is_vip_user")
    booleanAdapter.toJson(writer, value_.is_vip_user)
    writer.endObject()
  }
}
