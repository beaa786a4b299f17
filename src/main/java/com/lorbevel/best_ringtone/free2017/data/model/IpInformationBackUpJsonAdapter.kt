/*
 * Converts IpInformationBackUp to and from JSON through Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and reads every value with one shared
 * string adapter. It records which of the five fields appeared in a bit mask. If all appeared it
 * calls the primary constructor; otherwise it calls the Kotlin defaults constructor through
 * reflection, so fields that did not appear keep their empty-string defaults. toJson writes all
 * five fields back under the same keys.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * @see IpInformationBackUp
 */
class IpInformationBackUpJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IpInformationBackUp>() {
  /**
   * The position of each name here is the index selectName returns, so reordering names must be
   * matched in the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ip",
      "city", "region",
      "country_short",
      "country_long")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ip")

  /**
   * The defaults constructor is found by reflection and reused on later calls; volatile makes a
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<IpInformationBackUp>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"IpInformationBackUp"})"

  override fun fromJson(reader: JsonReader): IpInformationBackUp {
    var ip: String? = null

    var city: String? = null

    var region: String? = null

    var countrySort: String? = null

    var countryLong: String? = null

    reader.beginObject()

    // All bits set means every parameter still uses its default; reading field n clears bit n.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for names not in options; both the name and its value must be
          // consumed to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null throws rather than falling back to the default, and a repeated key
          // overwrites the earlier value.
          ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          countrySort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countrySort",
              "country_short", reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          countryLong = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryLong",
              "country_long", reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }

        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // Only the low five bits are ever cleared, so this equals 0xffffffe0 exactly when all five
    // keys appeared.
    if (mask0 == 0xffffffe0.toInt()) {
      return IpInformationBackUp(
          ip = ip as String,
          city = city as String,
          region = region as String,
          countrySort = countrySort as String,
          countryLong = countryLong as String
      )
    } else {
      // Example: input with only ip and city gives mask 0xfffffffc, so the constructor substitutes
      // empty strings for region and both country fields.
      val localConstructor: Constructor<IpInformationBackUp> = this.constructorRef ?:
          IpInformationBackUp::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          ip,
          city,
          region,
          countrySort,
          countryLong,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IpInformationBackUp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ip")
    stringAdapter.toJson(writer, value.ip)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("country_short")
    stringAdapter.toJson(writer, value.countrySort)
    writer.name("country_long")
    stringAdapter.toJson(writer, value.countryLong)
    writer.endObject()
  }
}
