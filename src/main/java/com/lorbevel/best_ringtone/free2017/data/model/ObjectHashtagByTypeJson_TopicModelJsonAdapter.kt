/*
 * Reads and writes ObjectHashtagByTypeJson.TopicModel with Moshi, using one adapter per value kind
 * and separate nullable adapters for score, type and url. fromJson records in a bit mask which of
 * the six keys appeared. It uses the primary constructor only when all six appeared. Otherwise it
 * passes the mask to a cached defaults constructor that fills the rest from the declaration.
 * toJson writes all six keys.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ObjectHashtagByTypeJson_TopicModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ObjectHashtagByTypeJson.TopicModel>() {
    /**
     * Option index equals constructor parameter position, which is also the bit cleared in mask0
     * for that key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "hashtag", "name",
            "score", "type", "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hashtag")

    /**
     * Int::class.javaObjectType yields a boxed adapter, so a JSON null score is read as null
     * rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "score")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    @Volatile
    private var constructorRef: Constructor<ObjectHashtagByTypeJson.TopicModel>? = null

    override fun fromJson(reader: JsonReader): ObjectHashtagByTypeJson.TopicModel {
        var id: Int? = 0
        var hashtag: String? = null
        var name: String? = null
        var score: Int? = null
        var type: String? = null
        var url: String? = null
        // Six low bits, one per parameter; all start set, meaning the key has not been seen.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // id, hashtag and name reject an explicit JSON null even though they have
                    // defaults; only an absent key falls back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hashtag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hashtag", "hashtag", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null also clears bit 3, so score stays null instead of taking
                    // the default 0.
                    score = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used directly
        if (mask0 == 0xffffffc0.toInt()) {
            // The casts cannot fail here, since each bit is cleared only after a non-null read.
            return ObjectHashtagByTypeJson.TopicModel(
                id as Int, hashtag as String, name as String, score, type, url
            )
        }
        // Otherwise the synthetic defaults constructor fills in what is missing
        val localConstructor: Constructor<ObjectHashtagByTypeJson.TopicModel> = this.constructorRef
            ?: ObjectHashtagByTypeJson.TopicModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: with only id and name present, the mask is 0xfffffffa, so hashtag becomes "",
        // score 0, type "" and url null; the values passed for unset slots are ignored.
        return localConstructor.newInstance(id, hashtag, name, score, type, url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ObjectHashtagByTypeJson.TopicModel?) {
        // Null is refused; callers wrap with nullSafe() to write a null topic.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("hashtag")
        stringAdapter.toJson(writer, value_.hashtag)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 56 matches the output length: 21 + 34 + 1 characters.
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("ObjectHashtagByTypeJson.TopicModel").append(')')
        }
    }
}
