/*
 * Converts MoodRingtoneData to and from JSON with Moshi. fromJson matches the sleep and wakeup
 * keys, parses both with one shared list adapter and tracks which keys it found in a bit mask. The
 * mask decides between the plain constructor and a cached defaults constructor. toJson writes both
 * lists in a fixed order.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoodRingtoneDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoodRingtoneData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("sleep", "wakeup")

    /**
     * One adapter serves both fields because both are List<Ringtone>.
     */
    private val listOfRingtoneAdapter: JsonAdapter<List<Ringtone>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Ringtone::class.java
            ),
            emptySet(),
            "sleep"
        )

    @Volatile
    private var constructorRef: Constructor<MoodRingtoneData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MoodRingtoneData"})"
    }

    override fun fromJson(reader: JsonReader): MoodRingtoneData {
        var sleep: List<Ringtone>? = null
        var wakeup: List<Ringtone>? = null

        // Bit 0 is cleared when sleep is read and bit 1 when wakeup is read; a bit still set means
        // that key was missing.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A sleep key holding JSON null throws rather than becoming an empty list.
                    sleep = listOfRingtoneAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sleep", "sleep", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    wakeup = listOfRingtoneAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wakeup", "wakeup", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both lists were present.
        if (mask == -4) {
            return MoodRingtoneData(sleep!!, wakeup!!)
        } else {
            // Example: only sleep present leaves mask -2, so bit 1 is still set and wakeup gets
            // emptyList() through this constructor, which is cached after the first lookup.
            val constructor = constructorRef
                ?: MoodRingtoneData::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            return constructor.newInstance(
                sleep,
                wakeup,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MoodRingtoneData?) {
        // Null values are rejected; to write null, wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("sleep")
        listOfRingtoneAdapter.toJson(writer, value_.sleep)

        writer.name("wakeup")
        listOfRingtoneAdapter.toJson(writer, value_.wakeup)

        writer.endObject()
    }
}
