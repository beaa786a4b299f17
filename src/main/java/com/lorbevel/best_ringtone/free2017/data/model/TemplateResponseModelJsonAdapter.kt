/*
 * Reads and writes TemplateResponseModel as a JSON object for Moshi. fromJson matches each key to
 * an index in options, stores the value and clears that field's bit in a mask. When every
 * defaulted field was seen, it calls the primary constructor directly. Otherwise it calls the
 * Kotlin synthetic defaults constructor, found once by reflection and cached, which fills in the
 * declared defaults for the bits still set. The order of names in options, the when branches, the
 * mask bits and the constructor parameters must all stay aligned.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TemplateResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateResponseModel>() {

    /**
     * A key's position in this list is the index returned by selectName.
     */
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    private val stringAdapter: JsonAdapter<String>

    /**
     * Two threads may both run the reflective lookup. Either result is the same constructor, so
     * the cache only saves repeat work.
     */
    @Volatile
    private var constructorRef: Constructor<TemplateResponseModel>? = null

    init {
        val names = arrayOf(
            "id", "name", "imageUrl", "template", "country",
            "url", "beatUrl", "voiceUrl", "voiceText", "lyric",
            "isCover", "videoUrl", "hasVideo"
        )
        options = JsonReader.Options.of(*names)
        // One primitive-int adapter serves id, isCover and hasVideo. One string adapter serves all
        // ten string fields.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    }

    override fun toString() = "GeneratedJsonAdapter(${"TemplateResponseModel"})"

    override fun fromJson(reader: JsonReader): TemplateResponseModel {
        reader.beginObject()

        // Nullable holders so an absent field can be told apart from one that was read
        var id: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var template: String? = null
        var country: String? = null
        var url: String? = null
        var beatUrl: String? = null
        var voiceUrl: String? = null
        var voiceText: String? = null
        var lyric: String? = null
        // isCover and hasVideo start at 0 rather than null. When absent they are still overridden
        // by the mask, so the declared default wins.
        var isCover: Int? = 0
        var videoUrl: String? = null
        var hasVideo: Int? = 0
        // Default mask for the synthetic constructor; a set bit means "use the declared default"
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. If a key appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                // id has no default, so it clears no mask bit and bit 0 stays set. An explicit
                // JSON null throws here for every field.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clears bit 1, matching name's parameter position. Each later branch clears
                    // the bit equal to its own index, up to bit 12 for hasVideo.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    template = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("template", "template", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    beatUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beatUrl", "beatUrl", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    voiceUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voiceUrl", "voiceUrl", reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    voiceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voiceText", "voiceText", reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    lyric = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lyric", "lyric", reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    isCover = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCover", "isCover", reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    hasVideo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVideo", "hasVideo", reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are discarded so that the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fast path — every field with a default value was present
        if (mask == 0xFFFFE001.toInt()) {
            // The non-null assertions hold because a cleared bit means that field was assigned a
            // non-null value. A missing id still throws missingProperty.
            return TemplateResponseModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                imageUrl = imageUrl!!,
                template = template!!,
                country = country!!,
                url = url!!,
                beatUrl = beatUrl!!,
                voiceUrl = voiceUrl!!,
                voiceText = voiceText!!,
                lyric = lyric!!,
                isCover = isCover!!,
                videoUrl = videoUrl!!,
                hasVideo = hasVideo!!
            )
        }

        // Slow path — some fields were absent; the synthetic defaults constructor applies
        // the declared default values for the fields flagged in the mask.
        @Suppress("UNCHECKED_CAST")
        val ctor = constructorRef ?: run {
            // Parameters are the thirteen property types in declaration order, then the int mask
            // and the constructor marker. Changing the data class's fields requires updating this
            // list.
            TemplateResponseModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // Absent fields are passed as null (or 0 for the two ints), and the constructor replaces
        // them because their mask bits are set. The trailing null fills the marker slot.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name, imageUrl, template, country, url,
            beatUrl, voiceUrl, voiceText, lyric,
            isCover, videoUrl, hasVideo,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateResponseModel?) {
        // Writing null is refused, so nullable values need the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All thirteen fields are always written, defaults included, so output read back by
        // fromJson takes the fast path.
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("imageUrl"); stringAdapter.toJson(writer, value.imageUrl)
        writer.name("template"); stringAdapter.toJson(writer, value.template)
        writer.name("country"); stringAdapter.toJson(writer, value.country)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("beatUrl"); stringAdapter.toJson(writer, value.beatUrl)
        writer.name("voiceUrl"); stringAdapter.toJson(writer, value.voiceUrl)
        writer.name("voiceText"); stringAdapter.toJson(writer, value.voiceText)
        writer.name("lyric"); stringAdapter.toJson(writer, value.lyric)
        writer.name("isCover"); intAdapter.toJson(writer, value.isCover)
        writer.name("videoUrl"); stringAdapter.toJson(writer, value.videoUrl)
        writer.name("hasVideo"); intAdapter.toJson(writer, value.hasVideo)
        writer.endObject()
    }
}
