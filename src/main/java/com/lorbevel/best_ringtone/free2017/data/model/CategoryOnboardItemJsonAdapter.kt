/*
 * Converts CategoryOnboardItem to and from a JSON object with the keys id, name, url, count and
 * ringtones. Reading fills locals and clears one mask0 bit for each key found. If the low five
 * bits all end up cleared, the primary constructor is used; any other result goes to the
 * reflective default-arguments constructor held in constructorRef. intAdapter serves both id and
 * count, stringAdapter serves both name and url, and writing emits all five keys.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryOnboardItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryOnboardItem>() {
    /**
     * selectName returns these positions, from 0 for id to 4 for ringtones, and the branches and
     * mask bits in fromJson follow the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "count", "ringtones")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfRingtoneAdapter: JsonAdapter<List<Ringtone>> = moshi.adapter(Types.newParameterizedType(List::class.java, Ringtone::class.java), emptySet(), "ringtones")

    /**
     * Stays null until a read first misses some key; after that the reflective lookup is not
     * repeated.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryOnboardItem>? = null

    /**
     * 41 is the exact length: 21 for the prefix, 19 for CategoryOnboardItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CategoryOnboardItem").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CategoryOnboardItem {
        // id and count are primitives seeded with 0. When their keys are absent, the mask bit, not
        // this value, decides that the default is used.
        var id: Int = 0
        var name: String? = null
        var url: String? = null
        var count: Int = 0
        var ringtones: List<Ringtone>? = null

        // All bits start set. For example, a body with only id and ringtones clears bits 0 and 4,
        // giving 0xffffffee, so name, url and count take "", "" and 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws here instead of defaulting to 0.
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    count = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    ringtones = listOfRingtoneAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ringtones", "ringtones", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not listed are consumed, both name and value, so the rest of the object
                    // still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared, which means all five keys were read and the non-null
        // assertions cannot fail.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All properties were read, so the primary constructor is used directly.
            CategoryOnboardItem(
                    id = id,
                    name = name!!,
                    url = url!!,
                    count = count,
                    ringtones = ringtones!!,
            )
        } else {
            // The parameter types repeat the primary constructor in order, followed by the Int
            // mask and the marker type Kotlin appends for default arguments. A mismatch would make
            // getDeclaredConstructor throw.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CategoryOnboardItem> = constructorRef ?:
                    CategoryOnboardItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Parameters whose mask bit is still set receive their declared defaults, so the null
            // or 0 locals passed for them are ignored.
            localConstructor.newInstance(
                    id,
                    name,
                    url,
                    count,
                    ringtones,
                    mask0,
                    /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryOnboardItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed, and every property is written even when it equals its
        // default.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("ringtones")
        listOfRingtoneAdapter.toJson(writer, value_.ringtones)
        writer.endObject()
    }
}
