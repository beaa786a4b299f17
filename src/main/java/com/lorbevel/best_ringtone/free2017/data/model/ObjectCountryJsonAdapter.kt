/*
 * Moshi JSON adapter for ObjectCountry that reads and writes its seven keys by hand. fromJson
 * gathers each key into a nullable local, then builds the object, and throws if city, region or
 * country is null or absent. toJson writes all seven keys in the order of options.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ObjectCountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ObjectCountry>() {
  /**
   * selectName returns a key's index in this list, so the when branches 0 to 6 must follow this
   * order. For example, "city" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ip", "hostname", "city",
      "region", "country", "postal", "loc")

  /**
   * Used for ip, hostname, postal and loc. A JSON null simply stays null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ip")

  /**
   * Used for the three required fields. Its result is checked for null at each use, because a JSON
   * null would otherwise reach a non-null property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ObjectCountry").append(')') }

  override fun fromJson(reader: JsonReader): ObjectCountry {
    reader.beginObject()
    // Locals start null so that keys missing from the input can be detected after the loop. A
    // repeated key overwrites its earlier value.
    var ip: String? = null
    var hostname: String? = null
    var city: String? = null
    var region: String? = null
    var country: String? = null
    var postal: String? = null
    var loc: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ip = nullableStringAdapter.fromJson(reader)
        1 -> hostname = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails at once, naming the field and the
        // reader path.
        2 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
        3 -> region = stringAdapter.fromJson(reader) ?: throw unexpectedNull("region", "region",
            reader)
        4 -> country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country",
            reader)
        5 -> postal = nullableStringAdapter.fromJson(reader)
        6 -> loc = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would read it in place of a
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys fail here with missingProperty, while absent optional keys stay null.
    // For example, {"city":"A","region":"B"} throws for country.
    return ObjectCountry(
        ip = ip,
        hostname = hostname,
        city = city ?: throw missingProperty("city", "city", reader),
        region = region ?: throw missingProperty("region", "region", reader),
        country = country ?: throw missingProperty("country", "country", reader),
        postal = postal,
        loc = loc
    )
  }

  override fun toJson(writer: JsonWriter, value: ObjectCountry?) {
    // This adapter does not accept null objects. Callers must wrap it with nullSafe() to write
    // them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names are emitted in options order. Whether a null optional value appears depends on the
    // writer's null setting.
    writer.beginObject()
    writer.name("ip")
    nullableStringAdapter.toJson(writer, value.ip)
    writer.name("hostname")
    nullableStringAdapter.toJson(writer, value.hostname)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("postal")
    nullableStringAdapter.toJson(writer, value.postal)
    writer.name("loc")
    nullableStringAdapter.toJson(writer, value.loc)
    writer.endObject()
  }
}
