/*
 * Converts ProcessRingStatus to and from JSON for Moshi. fromJson matches each key against
 * options, reads it with the adapter for its type, and clears that key's bit in mask0, so after
 * the loop the mask records which of the seven keys appeared. When all seven appeared, the data
 * class constructor is called directly. Otherwise the Kotlin synthetic defaults constructor is
 * found by reflection once, cached in constructorRef, and given the mask so that unseen properties
 * take their declared defaults. toJson writes all seven keys in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProcessRingStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessRingStatus>() {
  /**
   * Key order here fixes the indexes selectName returns, from 0 for id through 6 for purchased,
   * and the when branches and the bit positions in mask0 follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url",
      "processStatus", "createdDate", "updateType", "purchased")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "processStatus")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdDate")

  @Volatile
  private var constructorRef: Constructor<ProcessRingStatus>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProcessRingStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): ProcessRingStatus {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var processStatus: Int? = null
    var createdDate: Long? = null
    var updateType: Int? = null
    var purchased: Int? = null
    // -1 has every bit set; bit n stays set while key n is absent, which tells the defaults
    // constructor to use the declared default for that parameter.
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
          // id and name are non-null in the model, so an explicit JSON null throws here, while an
          // absent key leaves the bit set and falls back to the empty-string default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null for url still clears the bit, so the instance gets null rather than
          // the default empty string.
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          processStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          createdDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          updateType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          purchased = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was read, so id!! and
    // name!! below cannot fail; a JSON object with only id and name leaves mask0 at 0xfffffffc and
    // takes the reflective path instead.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProcessRingStatus(
          id = id!!,
          name = name!!,
          url = url,
          processStatus = processStatus,
          createdDate = createdDate,
          updateType = updateType,
          purchased = purchased
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (kotlin.jvm.internal.DefaultConstructorMarker last parameter)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types mirror the constructor Kotlin generates for defaults: the seven
        // properties, then an int bitmask, then a DefaultConstructorMarker.
        localConstructor =
            ProcessRingStatus::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // id and name may be null here only when their bit is still set, and in that case the
      // constructor ignores the passed value and uses the default.
      return localConstructor.newInstance(
          id,
          name,
          url,
          processStatus,
          createdDate,
          updateType,
          purchased,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProcessRingStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, whichever keys were present when the object
    // was read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("processStatus")
    nullableIntAdapter.toJson(writer, value_.processStatus)
    writer.name("createdDate")
    nullableLongAdapter.toJson(writer, value_.createdDate)
    writer.name("updateType")
    nullableIntAdapter.toJson(writer, value_.updateType)
    writer.name("purchased")
    nullableIntAdapter.toJson(writer, value_.purchased)
    writer.endObject()
  }
}
