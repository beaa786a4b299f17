/*
 * Converts MoodApiResponse to and from JSON with Moshi. fromJson matches each key by its position
 * in options, hands the value to an adapter for its type, and records which keys appeared in a bit
 * mask. That mask chooses between the plain constructor and a defaults constructor, which is
 * looked up once and then cached. toJson always writes all three fields in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoodApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoodApiResponse>() {

    /**
     * selectName returns these positions, so message is 0, status is 1 and data is 2; the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * A parameterized type makes Moshi pick an adapter for Map<String, MoodRingtoneData> rather
     * than a raw Map.
     */
    private val mapOfStringMoodRingtoneDataAdapter: JsonAdapter<Map<String, MoodRingtoneData>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                MoodRingtoneData::class.java
            ),
            emptySet(),
            "data"
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MoodApiResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MoodApiResponse"})"
    }

    override fun fromJson(reader: JsonReader): MoodApiResponse {
        var message: String? = null
        var status: Int? = 0
        var data: Map<String, MoodRingtoneData>? = null

        // Starts with every bit set; reading a field clears its bit (message bit 0, status bit 1,
        // data bit 2), so any bit left set marks an absent key.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present but holds JSON null throws instead of taking the
                    // default.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    data = mapOfStringMoodRingtoneDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning all three keys were read, so the
        // primary constructor is called directly.
        if (mask == -8) {
            return MoodApiResponse(message!!, status!!, data!!)
        } else {
            // Otherwise the synthetic constructor, which takes the mask and a marker, fills in
            // defaults for set bits. Example: only status read gives mask -3, so message becomes
            // "" and data becomes emptyMap().
            val constructor = constructorRef
                ?: MoodApiResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            return constructor.newInstance(
                message,
                status,
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MoodApiResponse?) {
        // Null values are rejected; to write null, wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.name("data")
        mapOfStringMoodRingtoneDataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
