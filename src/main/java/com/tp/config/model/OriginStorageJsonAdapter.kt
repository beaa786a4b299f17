/*
 * Reads and writes OriginStorage as a JSON object holding two strings, lang and storageOrigin,
 * through Moshi. Reading builds an empty OriginStorage first and then assigns only the properties
 * whose keys were present, so absent keys keep that object's defaults. Writing emits both keys on
 * every call and passes each value to the shared string adapter.
 */
package com.tp.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OriginStorageJsonAdapter(moshi: Moshi): JsonAdapter<OriginStorage>() {

    /**
     * selectName returns an index into this list, so 0 means lang and 1 means storageOrigin; the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lang", "storageOrigin")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lang")

    override fun fromJson(reader: JsonReader): OriginStorage {
        var lang: String? = null
        var storageOrigin: String? = null
        // Presence flags let an explicit null, as in {"lang":null}, overwrite the default, while a
        // missing key leaves it untouched.
        var lang_set = false
        var storageOrigin_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lang = stringAdapter.fromJson(reader)
                    lang_set = true
                }
                1 -> {
                    storageOrigin = stringAdapter.fromJson(reader)
                    storageOrigin_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OriginStorage(
        )

        if (lang_set) {
            result.lang = lang
        }
        if (storageOrigin_set) {
            result.storageOrigin = storageOrigin
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: OriginStorage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("storageOrigin")
        stringAdapter.toJson(writer, value.storageOrigin)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OriginStorage").append(')')
    }
}
