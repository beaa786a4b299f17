/*
 * Turns a JSON object into a MatchNetworkModel and back with Moshi, handing each value to a
 * String, primitive long or primitive boolean adapter taken from the Moshi instance. Reading walks
 * the object's keys, keeps each recognised value in a local, and records in a bitmask which
 * parameters with defaults were present. When all four defaulted parameters were seen, the primary
 * constructor is called. Otherwise a defaulting constructor is looked up by reflection, cached and
 * called with the mask. Writing emits all nine properties in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchNetworkModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchNetworkModel>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; a key not listed returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "idMatch", "timeMatch",
      "groupName", "teamA", "teamB", "flagA", "flagB", "isBestMatch")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeMatch")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isBestMatch")

  /**
   * Caches the reflected defaulting constructor; volatile so a value stored by one thread is seen
   * by others, and two threads racing here just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MatchNetworkModel>? = null

  /**
   * The capacity 39 is the exact result length: a 21-character prefix, the 17-character class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MatchNetworkModel").append(')') }

  override fun fromJson(reader: JsonReader): MatchNetworkModel {
    var localConstructorRef = constructorRef
    var idValue: String? = null
    var idMatchValue: String? = null
    var timeMatchValue: Long? = null
    var groupNameValue: String? = null
    var teamAValue: String? = null
    var teamBValue: String? = null
    var flagAValue: String? = null
    var flagBValue: String? = null
    // Starts with every bit set; reading id, flagA, flagB or isBestMatch clears bit 0, 6, 7 or 8,
    // and a bit still set tells the defaulting constructor to use that parameter's default.
    var mask: Int = -1
    // Placeholder only: if the key is absent, bit 8 stays set and the constructor's own default
    // replaces this false.
    var isBestMatchValue: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unlisted keys are skipped together with their value, so extra fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any key throws at once instead of being stored, and a repeated key
          // overwrites the earlier value.
          idValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          idMatchValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("idMatch", "idMatch", reader)
        }
        2 -> {
          timeMatchValue = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timeMatch", "timeMatch", reader)
        }
        3 -> {
          groupNameValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("groupName", "groupName", reader)
        }
        4 -> {
          teamAValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("teamA", "teamA", reader)
        }
        5 -> {
          teamBValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("teamB", "teamB", reader)
        }
        6 -> {
          flagAValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flagA", "flagA", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          flagBValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flagB", "flagB", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          isBestMatchValue = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isBestMatch", "isBestMatch", reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe3e is -1 with bits 0, 6, 7 and 8 cleared, so equality means all four defaulted keys
    // were read; if only flagB was absent the mask is 0xfffffebe and the else branch runs. Keys
    // without a bit, such as idMatch, throw missingProperty in either branch.
    if (mask == 0xfffffe3e.toInt()) {
      // Every parameter that has a default was read, so the primary constructor can be called directly
      return MatchNetworkModel(
        id = idValue!!,
        idMatch = idMatchValue ?: throw Util.missingProperty("idMatch", "idMatch", reader),
        timeMatch = timeMatchValue ?: throw Util.missingProperty("timeMatch", "timeMatch", reader),
        groupName = groupNameValue ?:
            throw Util.missingProperty("groupName", "groupName", reader),
        teamA = teamAValue ?: throw Util.missingProperty("teamA", "teamA", reader),
        teamB = teamBValue ?: throw Util.missingProperty("teamB", "teamB", reader),
        flagA = flagAValue!!,
        flagB = flagBValue!!,
        isBestMatch = isBestMatchValue
      )
    } else {
      // Some defaulted parameters are missing; look up the synthetic constructor that applies defaults
      @Suppress("SENSELESS_COMPARISON")
      if (localConstructorRef == null) {
        // The parameter types are the primary constructor's followed by an int mask and the marker
        // class, the shape Kotlin gives constructors with default arguments; if the model's
        // parameters change, getDeclaredConstructor throws.
        localConstructorRef = MatchNetworkModel::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Integer::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Call the defaulted constructor with our parameters and the default mask and marker
      return localConstructorRef.newInstance(
        idValue,
        idMatchValue ?: throw Util.missingProperty("idMatch", "idMatch", reader),
        timeMatchValue ?: throw Util.missingProperty("timeMatch", "timeMatch", reader),
        groupNameValue ?: throw Util.missingProperty("groupName", "groupName", reader),
        teamAValue ?: throw Util.missingProperty("teamA", "teamA", reader),
        teamBValue ?: throw Util.missingProperty("teamB", "teamB", reader),
        flagAValue,
        flagBValue,
        isBestMatchValue,
        mask,
        null
      )
    }
  }

  /**
   * Writes every property, defaulted ones included, and rejects a null model instead of writing
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MatchNetworkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("idMatch")
    stringAdapter.toJson(writer, value_.idMatch)
    writer.name("timeMatch")
    longAdapter.toJson(writer, value_.timeMatch)
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("teamA")
    stringAdapter.toJson(writer, value_.teamA)
    writer.name("teamB")
    stringAdapter.toJson(writer, value_.teamB)
    writer.name("flagA")
    stringAdapter.toJson(writer, value_.flagA)
    writer.name("flagB")
    stringAdapter.toJson(writer, value_.flagB)
    writer.name("isBestMatch")
    booleanAdapter.toJson(writer, value_.isBestMatch)
    writer.endObject()
  }
}
