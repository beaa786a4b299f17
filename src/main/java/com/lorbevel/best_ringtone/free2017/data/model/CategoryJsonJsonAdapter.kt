/*
 * Converts CategoryJson to and from a JSON object with the keys data, message, status and hasnext.
 * fromJson reads the keys in any order into locals and records in mask0 which ones appeared. If
 * all four appeared, it builds the object through the primary constructor. Otherwise it uses the
 * default-arguments constructor cached in constructorRef, so missing keys get the class defaults.
 * toJson writes every property in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryJson>() {
    /**
     * These positions are the indexes selectName returns, and the when branches in fromJson match
     * them: data 0, message 1, status 2, hasnext 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status", "hasnext")

    private val listOfRingtoneAdapter: JsonAdapter<List<Ringtone>> = moshi.adapter(Types.newParameterizedType(List::class.java, Ringtone::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasnext")

    /**
     * Looked up by reflection on the first read that misses a key, then reused; concurrent first
     * reads each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryJson>? = null

    /**
     * The capacity of 34 is the exact result length: 21 for the prefix, 12 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryJson").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CategoryJson {
        var data_: List<Ringtone>? = null
        var message: String? = null
        var statusCode: String? = null
        var hasnext: Boolean = false

        // Each key that is read clears its own bit (data 0, message 1, status 2, hasnext 3), and a
        // bit left set marks a parameter that takes its default. For example, reading only data
        // and status leaves 0xfffffffa, so message and hasnext default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of taking the default; only an
                    // absent key is defaulted.
                    data_ = listOfRingtoneAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    statusCode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("statusCode", "status", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hasnext = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasnext", "hasnext", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name for the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With bits 0 to 3 all cleared, every local was assigned, so the !! assertions hold.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All properties were read, so the primary constructor is used directly.
            CategoryJson(
                    data = data_!!,
                    message = message!!,
                    statusCode = statusCode!!,
                    hasnext = hasnext,
            )
        } else {
            // Kotlin's default-arguments constructor takes the properties, an Int mask and a
            // marker. Passing mask0 makes it use defaults for exactly the keys that were not read,
            // so the null locals passed for those keys are ignored.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CategoryJson> = constructorRef ?:
                    CategoryJson::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                    data_,
                    message,
                    statusCode,
                    hasnext,
                    mask0,
                    /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties equal to their defaults are still written, so the output always carries all
        // four keys, with statusCode under "status".
        writer.beginObject()
        writer.name("data")
        listOfRingtoneAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("hasnext")
        booleanAdapter.toJson(writer, value_.hasnext)
        writer.endObject()
    }
}
