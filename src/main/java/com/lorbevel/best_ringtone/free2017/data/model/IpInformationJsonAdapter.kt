/*
 * Reads and writes IpInformation as a JSON object using Moshi's streaming API. fromJson walks the
 * object once and matches each key by its position in a nine-name table. It decodes each value
 * with one shared string adapter and clears one bit of a mask for each field it sees. Whether all
 * nine bits were cleared decides between the plain constructor and a reflectively found defaults
 * constructor that fills missing fields with empty strings. toJson emits all nine fields under
 * their JSON names in table order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * @see IpInformation
 */
class IpInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IpInformation>() {
  /**
   * The position in this list is the index selectName returns, which picks both the when branch
   * and the mask bit: ip is 0 and readme is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ip",
      "city", "region", "country",
      "loc", "org", "postal",
      "timezone", "readme")

  /**
   * A single String adapter serves all nine fields because every property has the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ip")

  /**
   * This is filled on the first decode that lacks a key and reused afterwards, so the reflective
   * lookup is skipped on later partial inputs.
   */
  @Volatile
  private var constructorRef: Constructor<IpInformation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"IpInformation"})"

  override fun fromJson(reader: JsonReader): IpInformation {
    var ip: String? = null

    var city: String? = null

    var region: String? = null

    var country: String? = null

    var loc: String? = null

    var org: String? = null

    var postal: String? = null

    var timezone: String? = null

    var readme: String? = null

    reader.beginObject()

    // A value of -1 is all ones, so every parameter starts marked as defaulted; each matched key
    // clears its bit, for example readme clears bit 8 via 0xfffffeff.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unmatched keys are skipped whole, so extra fields in the input are ignored instead of
          // causing a failure.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // Explicit JSON nulls throw instead of using the default, because the properties are
          // non-null.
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
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          loc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loc", "loc", reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          org = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org", reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          postal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postal", "postal", reader)

          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone",
              reader)

          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          readme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readme", "readme", reader)

          mask0 = mask0 and 0xfffffeff.toInt()
        }

        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // Clearing all nine bits leaves exactly 0xfffffe00; any other value means at least one key was
    // missing.
    if (mask0 == 0xfffffe00.toInt()) {
      return IpInformation(
          ip = ip as String,
          city = city as String,
          region = region as String,
          country = country as String,
          loc = loc as String,
          org = org as String,
          postal = postal as String,
          timezone = timezone as String,
          readme = readme as String
      )
    } else {
      // Example: with only ip and country present the mask is 0xfffffff6, so city, region, loc,
      // org, postal, timezone and readme get their empty defaults; the trailing null fills the
      // marker parameter.
      val localConstructor: Constructor<IpInformation> = this.constructorRef ?:
          IpInformation::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Locals that were never read are still null here, but the constructor ignores them for
      // parameters whose mask bit is set.
      return localConstructor.newInstance(
          ip,
          city,
          region,
          country,
          loc,
          org,
          postal,
          timezone,
          readme,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IpInformation?) {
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
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("loc")
    stringAdapter.toJson(writer, value.loc)
    writer.name("org")
    stringAdapter.toJson(writer, value.org)
    writer.name("postal")
    stringAdapter.toJson(writer, value.postal)
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.name("readme")
    stringAdapter.toJson(writer, value.readme)
    writer.endObject()
  }
}
