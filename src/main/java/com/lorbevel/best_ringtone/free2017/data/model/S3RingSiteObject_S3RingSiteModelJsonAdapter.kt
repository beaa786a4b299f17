package com.lorbevel.best_ringtone.free2017.data.model

import com.lorbevel.best_ringtone.free2017.data.model.S3RingSiteObject.S3RingSiteModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class S3RingSiteObject_S3RingSiteModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<S3RingSiteObject.S3RingSiteModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country", "ringtones")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  private val homeDataModelAdapter: JsonAdapter<HomeDataModel> =
      moshi.adapter(HomeDataModel::class.java, emptySet(), "ringtones")

  /**
   * Cached after the first lookup. Concurrent first calls may each look it up, with the same
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<S3RingSiteModel>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("S3RingSiteObject.S3RingSiteModel").append(')') }

  override fun fromJson(reader: JsonReader): S3RingSiteModel {
    reader.beginObject()
    // Every bit starts set, and a bit is cleared once its field is read: bit 0 is country, bit 1
    // is ringtones.
    var mask0 = -1
    var country: String? = null
    var ringtones: HomeDataModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Null is rejected even though the property has a default; only an absent key uses the
          // default.
          country = stringAdapter.fromJson(reader)
          if (country == null) {
            throw Util.unexpectedNull("country", "country", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ringtones = homeDataModelAdapter.fromJson(reader)
          if (ringtones == null) {
            throw Util.unexpectedNull("ringtones", "ringtones", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both fields were read, -1 with bits 0 and 1 cleared is 0xfffffffc, and both values are
    // non-null.
    if (mask0 == 0xfffffffc.toInt()) {
      return S3RingSiteModel(
          country = country as String,
          ringtones = ringtones as HomeDataModel
      )
    } else {
      // Otherwise the defaults constructor takes the mask, and each set bit selects the declared
      // default. For example, 0xfffffffe (only country read) gives ringtones = HomeDataModel().
      val constructorRef = this.constructorRef ?:
          S3RingSiteModel::class.java.getDeclaredConstructor(String::class.java,
          HomeDataModel::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return constructorRef.newInstance(country, ringtones, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: S3RingSiteModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("ringtones")
    homeDataModelAdapter.toJson(writer, value_.ringtones)
    writer.endObject()
  }
}
