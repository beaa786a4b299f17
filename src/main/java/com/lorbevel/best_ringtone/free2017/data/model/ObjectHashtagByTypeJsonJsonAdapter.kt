/*
 * Reads and writes ObjectHashtagByTypeJson with Moshi, using list, string and boolean adapters
 * obtained once from the Moshi instance at construction. fromJson walks the object key by key and
 * records in a bit mask whether hasnext was seen. It then builds the value either through the
 * primary constructor or through a reflectively found defaults constructor cached in
 * constructorRef. toJson always writes all four keys in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ObjectHashtagByTypeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ObjectHashtagByTypeJson>() {
    /**
     * Key order fixes the indices selectName returns: 0 data, 1 message, 2 status, 3 hasnext.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status", "hasnext")

    private val mutableListOfTopicModelAdapter: JsonAdapter<MutableList<ObjectHashtagByTypeJson.TopicModel>> =
        moshi.adapter<MutableList<ObjectHashtagByTypeJson.TopicModel>>(Types.newParameterizedType(List::class.java,
                ObjectHashtagByTypeJson.TopicModel::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasnext")

    /**
     * Cached defaults constructor, found on first use; volatile so other threads see it, and a
     * racing lookup only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<ObjectHashtagByTypeJson>? = null

    override fun fromJson(reader: JsonReader): ObjectHashtagByTypeJson {
        var data: List<ObjectHashtagByTypeJson.TopicModel>? = null
        var message: String? = null
        var status: String? = null
        var hasnext: Boolean? = false
        // Bit i stays set while parameter i has not been read; the defaults constructor uses the
        // declared default for each defaulted parameter whose bit is still set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for data, message, status or hasnext throws here, while a missing
                // key is only caught after the loop.
                0 -> data = mutableListOfTopicModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> {
                    hasnext = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasnext", "hasnext", reader)
                    // Clears bit 3 because hasnext is the fourth parameter: -1 becomes 0xfffffff7,
                    // which is -9.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "hasnext" was present, so the primary constructor can be used directly
        if (mask0 == 0xfffffff7.toInt()) {
            return ObjectHashtagByTypeJson(
                data ?: throw Util.missingProperty("data_", "data", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                hasnext as Boolean
            )
        }
        // Otherwise the synthetic defaults constructor fills in what is missing
        val localConstructor: Constructor<ObjectHashtagByTypeJson> = this.constructorRef
            ?: ObjectHashtagByTypeJson::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With hasnext absent the mask is still -1, so the constructor takes false from the
        // declaration; data, message and status have no defaults and must be non-null here.
        return localConstructor.newInstance(
            data ?: throw Util.missingProperty("data_", "data", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            hasnext,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ObjectHashtagByTypeJson?) {
        // Null values are refused; wrapping with nullSafe() is the way to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        mutableListOfTopicModelAdapter.toJson(writer, value_.data.toMutableList())
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("hasnext")
        booleanAdapter.toJson(writer, value_.hasnext)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 equals the length of the built text: 21 + 23 + 1 characters.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("ObjectHashtagByTypeJson").append(')')
        }
    }
}
