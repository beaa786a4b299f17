/*
 * Reads and writes the nested LoadMoreModel object, whose single loadmore key holds a list parsed
 * by a Moshi adapter built from the parameterized type List<Ringtone>. fromJson notes in mask0
 * whether loadmore appeared. If it did, the object is built directly. If not, the cached
 * reflective default-arguments constructor is used instead.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoadMoreHomeRingSite_LoadMoreModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoadMoreHomeRingSite.LoadMoreModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loadmore")

  private val listOfRingtoneAdapter: JsonAdapter<List<Ringtone>> = moshi.adapter<List<Ringtone>>(
      Types.newParameterizedType(List::class.java, Ringtone::class.java), emptySet(), "loadmore")

  @Volatile
  private var constructorRef: Constructor<LoadMoreHomeRingSite.LoadMoreModel>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"LoadMoreHomeRingSite.LoadMoreModel"})"

  override fun fromJson(reader: JsonReader): LoadMoreHomeRingSite.LoadMoreModel {
    var loadmore: List<Ringtone>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loadmore = listOfRingtoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loadmore",
              "loadmore", reader)
          // Plain assignment instead of AND works because there is only one field, and a duplicate
          // key just overwrites loadmore.
          mask0 = 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The list is non-null here, because a JSON null for loadmore has already thrown above.
    if (mask0 == 0xfffffffe.toInt()) {
      return LoadMoreHomeRingSite.LoadMoreModel(
        loadmore as List<Ringtone>
      )
    }
    val localConstructor: Constructor<LoadMoreHomeRingSite.LoadMoreModel> = this.constructorRef ?:
        run {
          LoadMoreHomeRingSite.LoadMoreModel::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
        }
    // With loadmore absent, mask0 is still -1, so bit 0 is set and the constructor supplies the
    // empty-list default.
    return localConstructor.newInstance(loadmore, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: LoadMoreHomeRingSite.LoadMoreModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loadmore")
    listOfRingtoneAdapter.toJson(writer, value_.loadmore)
    writer.endObject()
  }
}
