/*
 * Converts Ringtone objects to and from JSON with Moshi, reading each known key through a Moshi
 * adapter chosen for that field's type and writing every field back under a fixed key. fromJson
 * gathers values into locals and records which constructor parameters were present in two bit
 * masks, mask1 and mask2. If every parameter was present it calls the Ringtone constructor
 * directly. Otherwise it looks up Kotlin's synthetic default-argument constructor by reflection,
 * caches it, and passes the masks so absent parameters take their declared defaults. typeMood is
 * not a constructor argument, so it is assigned afterwards.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tp.tracking.event.PlayStateType
import com.tp.tracking.event.SetRingType
import com.tp.tracking.event.UIType
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Holds one child adapter per field type, built once from the given Moshi instance, and shares
 * them between fromJson and toJson.
 */
class RingtoneJsonAdapter(moshi: Moshi) : JsonAdapter<Ringtone>() {
    /**
     * The position of each name in this list is the number that selectName returns in fromJson, so
     * the when branches 0 to 48 must follow this order exactly. Index 25 is the JSON key "isVip",
     * which fills the ringtoneVip property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "path",
            "isOnline", "status", "file", "countDown", "like", "code", "index", "isFavorite",
            "count", "duration", "currentPosition", "loadingTime", "isLoading", "isRequestedRing",
            "createdDate", "hometype", "datatype", "categories", "listHashtags", "isRecentPlay",
            "hashtagName", "isVip", "fromUI", "playInDetail", "waitingTimeDown", "setRingType",
            "ringInGroup", "playState", "pageindex", "ringindex", "ringStorage", "inUI",
            "repeatCount", "hashtag1", "hashtag2", "isTypeAlarm", "processStatus", "updateType",
            "buyStatus", "isShowCreateAi", "fileCache", "entryPoint", "trackingRingId", "isAutoPlay", "typeMood")

    /**
     * Used for fields that must not be null. The last argument is only the field name Moshi uses
     * in its error messages, and this adapter is shared by every non-null String field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by every String field whose constructor parameter accepts null, so a JSON null passes
     * through as null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * The boxed Boolean type lets a JSON null decode to null for the optional flag fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isOnline")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "countDown")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "like")

    /**
     * Built as the parameterized type List<HashtagModel>, so each element is read and written by
     * Moshi's adapter for HashtagModel.
     */
    private val listOfHashtagModelAdapter: JsonAdapter<List<HashtagModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashtagModel::class.java),
                    emptySet(), "listHashtags")

    /**
     * Uses the primitive boolean type and feeds the constructor parameters declared as Kotlin
     * Boolean; a decoded null is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isRecentPlay")

    /**
     * Used for the primitive Int fields. The error-message name given here is the property name
     * ringtoneVip, not the JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "ringtoneVip")

    private val nullableSetRingTypeAdapter: JsonAdapter<SetRingType?> =
            moshi.adapter(SetRingType::class.java, emptySet(), "setRingType")

    private val nullablePlayStateTypeAdapter: JsonAdapter<PlayStateType?> =
            moshi.adapter(PlayStateType::class.java, emptySet(), "playState")

    private val nullableUITypeAdapter: JsonAdapter<UIType?> =
            moshi.adapter(UIType::class.java, emptySet(), "inUI")

    /**
     * Caches the synthetic default-argument constructor after its first lookup. Volatile makes a
     * stored value visible to other threads; two threads that start at the same moment may each
     * look it up, and the later write stays.
     */
    @Volatile
    private var constructorRef: Constructor<Ringtone>? = null
    /**
     * Produces "GeneratedJsonAdapter(Ringtone)".
     */
    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("Ringtone").append(')').toString()
    }


    /**
     * Reads one JSON object into a Ringtone. A duplicated key overwrites the earlier value, and an
     * IOException from the reader propagates to the caller.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Ringtone {
        var id: String? = null
        var name: String? = null
        var url: String? = null
        var path: String? = null
        var isOnline: Boolean? = null
        var status: String? = null
        var file: String? = null
        var countDown: Long? = null
        var like: Int? = null
        var code: Int? = null
        var index: Int? = null
        var isFavorite: Boolean? = null
        var count: Int? = null
        var duration: Int? = null
        var currentPosition: Int? = null
        var loadingTime: Long? = null
        var isLoading: Boolean? = null
        var isRequestedRing: Boolean? = null
        var createdDate: Long? = null
        var hometype: String? = null
        var datatype: String? = null
        var categories: String? = null
        var listHashtags: List<HashtagModel>? = null
        // The primitive-backed locals start at false or 0 instead of null because the reflective
        // call unboxes them into primitive parameters; null there would fail even when the mask
        // tells the constructor to use the default.
        var isRecentPlay: Boolean? = false
        var hashtagName: String? = null
        var ringtoneVip: Int? = 0
        var fromUI: String? = null
        var playInDetail: Boolean? = false
        var waitingTimeDown: Int? = 0
        var setRingType: SetRingType? = null
        var ringInGroup: String? = null
        var playState: PlayStateType? = null
        var pageindex: Int? = 0
        var ringindex: Int? = 0
        var ringStorage: String? = null
        var inUI: UIType? = null
        var repeatCount: Int? = null
        var hashtag1: String? = null
        var hashtag2: String? = null
        var isTypeAlarm: Boolean? = null
        var processStatus: Int? = null
        var updateType: Int? = null
        var buyStatus: Int? = null
        var isShowCreateAi: Boolean? = false
        var fileCache: String? = null
        var entryPoint: String? = null
        var trackingRingId: String? = null
        var isAutoPlay: Int? = 0
        var typeMood: String? = null

        // Each mask starts with all 32 bits set, meaning every parameter is absent. Reading a key
        // clears the bit of its parameter: mask1 covers parameters 0 to 31 and mask2 covers
        // parameters 32 to 47.
        var mask1 = -0x1
        var mask2 = -0x1

        // Records whether the typeMood key appeared, so that an absent key leaves the object's own
        // initial value untouched.
        var typeMood_set = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the options list and returns its index, or
            // -1 when no entry matches.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields such as id throw a JsonDataException when the JSON holds null,
                // naming both the property and the JSON key.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask1 = mask1 and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }

                    mask1 = mask1 and 0x00000002.inv()
                }
                2 -> {
                    // A nullable field still clears its bit when the JSON value is null, so the
                    // constructor receives the explicit null rather than the declared default.
                    url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                3 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                4 -> {
                    isOnline = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }
                6 -> {
                    file = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }
                7 -> {
                    countDown = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }
                8 -> {
                    like = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }
                9 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }
                10 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }
                11 -> {
                    isFavorite = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }
                12 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv()
                }
                13 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00002000.inv()
                }
                14 -> {
                    currentPosition = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00004000.inv()
                }
                15 -> {
                    loadingTime = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00008000.inv()
                }
                16 -> {
                    isLoading = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00010000.inv()
                }
                17 -> {
                    isRequestedRing = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }
                18 -> {
                    createdDate = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00040000.inv()
                }
                19 -> {
                    hometype = stringAdapter.fromJson(reader)
                    if (hometype == null) {
                        throw Util.unexpectedNull("hometype", "hometype", reader)
                    }
                    mask1 = mask1 and 0x00080000.inv()
                }
                20 -> {
                    datatype = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00100000.inv()
                }
                21 -> {
                    categories = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00200000.inv()
                }
                22 -> {
                    listHashtags = listOfHashtagModelAdapter.fromJson(reader)
                    if (listHashtags == null) {
                        throw Util.unexpectedNull("listHashtags", "listHashtags", reader)
                    }
                    mask1 = mask1 and 0x00400000.inv()
                }
                23 -> {
                    isRecentPlay = booleanAdapter.fromJson(reader)
                    if (isRecentPlay == null) {
                        throw Util.unexpectedNull("isRecentPlay", "isRecentPlay", reader)
                    }
                    mask1 = mask1 and 0x00800000.inv()
                }
                24 -> {
                    hashtagName = stringAdapter.fromJson(reader)
                    if (hashtagName == null) {
                        throw Util.unexpectedNull("hashtagName", "hashtagName", reader)
                    }
                    mask1 = mask1 and 0x01000000.inv()
                }
                25 -> {
                    // The JSON key "isVip" fills ringtoneVip, so the error message names the
                    // property ringtoneVip and the key isVip.
                    ringtoneVip = intAdapter.fromJson(reader)
                    if (ringtoneVip == null) {
                        throw Util.unexpectedNull("ringtoneVip", "isVip", reader)
                    }
                    mask1 = mask1 and 0x02000000.inv()
                }
                26 -> {
                    fromUI = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x04000000.inv()
                }
                27 -> {
                    playInDetail = booleanAdapter.fromJson(reader)
                    if (playInDetail == null) {
                        throw Util.unexpectedNull("playInDetail", "playInDetail", reader)
                    }
                    mask1 = mask1 and 0x08000000.inv()
                }
                28 -> {
                    waitingTimeDown = intAdapter.fromJson(reader)
                    if (waitingTimeDown == null) {
                        throw Util.unexpectedNull("waitingTimeDown", "waitingTimeDown", reader)
                    }
                    mask1 = mask1 and 0x10000000.inv()
                }
                29 -> {
                    setRingType = nullableSetRingTypeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000000.inv()
                }
                30 -> {
                    ringInGroup = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000000.inv()
                }
                31 -> {
                    playState = nullablePlayStateTypeAdapter.fromJson(reader)
                    // Bit 31 is the sign bit of mask1; ANDing with Int.MAX_VALUE (0x7FFFFFFF)
                    // clears only that bit.
                    mask1 = mask1 and Int.MAX_VALUE
                }
                32 -> {
                    pageindex = intAdapter.fromJson(reader)
                    if (pageindex == null) {
                        throw Util.unexpectedNull("pageindex", "pageindex", reader)
                    }
                    // Parameter 32 starts over at bit 0, but in mask2.
                    mask2 = mask2 and 0x00000001.inv()
                }
                33 -> {
                    ringindex = intAdapter.fromJson(reader)
                    if (ringindex == null) {
                        throw Util.unexpectedNull("ringindex", "ringindex", reader)
                    }
                    mask2 = mask2 and 0x00000002.inv()
                }
                34 -> {
                    ringStorage = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000004.inv()
                }
                35 -> {
                    inUI = nullableUITypeAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000008.inv()
                }
                36 -> {
                    repeatCount = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000010.inv()
                }
                37 -> {
                    hashtag1 = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000020.inv()
                }
                38 -> {
                    hashtag2 = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000040.inv()
                }
                39 -> {
                    isTypeAlarm = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000080.inv()
                }
                40 -> {
                    processStatus = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000100.inv()
                }
                41 -> {
                    updateType = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000200.inv()
                }
                42 -> {
                    buyStatus = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000400.inv()
                }
                43 -> {
                    isShowCreateAi = booleanAdapter.fromJson(reader)
                    if (isShowCreateAi == null) {
                        throw Util.unexpectedNull("isShowCreateAi", "isShowCreateAi", reader)
                    }
                    mask2 = mask2 and 0x00000800.inv()
                }
                44 -> {
                    fileCache = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00001000.inv()
                }
                45 -> {
                    entryPoint = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00002000.inv()
                }
                46 -> {
                    trackingRingId = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00004000.inv()
                }
                47 -> {
                    isAutoPlay = intAdapter.fromJson(reader)
                    if (isAutoPlay == null) {
                        throw Util.unexpectedNull("isAutoPlay", "isAutoPlay", reader)
                    }
                    mask2 = mask2 and 0x00008000.inv()
                }
                48 -> {
                    typeMood = nullableStringAdapter.fromJson(reader)
                    // typeMood clears no mask bit because it is not passed to any constructor.
                    typeMood_set = 1
                }
            }
        }
        // Fails through the reader if the object is not properly closed.
        reader.endObject()

        val result: Ringtone
        // mask1 == 0 means all 32 of its parameters were read. mask2 == -65536 (0xFFFF0000) means
        // its low 16 bits, parameters 32 to 47, were all cleared while the unused upper bits
        // stayed set. Example: JSON with only id, name and isVip leaves mask1 as 0xFDFFFFFC, so
        // the reflective branch runs.
        if (mask1 == 0 && mask2 == -65536) {
            // Every parameter was present, so the non-null assertions hold for the required
            // fields, which would have thrown earlier on null.
            result = Ringtone(id!!,
                    name!!,
                    url,
                    path,
                    isOnline,
                    status,
                    file,
                    countDown,
                    like,
                    code,
                    index,
                    isFavorite,
                    count,
                    duration,
                    currentPosition,
                    loadingTime,
                    isLoading,
                    isRequestedRing,
                    createdDate,
                    hometype!!,
                    datatype,
                    categories,
                    listHashtags!!,
                    isRecentPlay!!,
                    hashtagName!!,
                    ringtoneVip!!,
                    fromUI,
                    playInDetail!!,
                    waitingTimeDown!!,
                    setRingType,
                    ringInGroup,
                    playState,
                    pageindex!!,
                    ringindex!!,
                    ringStorage,
                    inUI,
                    repeatCount,
                    hashtag1,
                    hashtag2,
                    isTypeAlarm,
                    processStatus,
                    updateType,
                    buyStatus,
                    isShowCreateAi!!,
                    fileCache,
                    entryPoint,
                    trackingRingId,
                    isAutoPlay!!
            )
        } else {
            // Reads the volatile field once into a local so the check and the use see the same
            // value.
            val localConstructor: Constructor<Ringtone>? = constructorRef
            val ringtoneConstructor: Constructor<Ringtone> = if (localConstructor == null) {
                // The lookup lists the 48 parameter types in constructor order, using primitive
                // types where the Kotlin parameter is non-null Boolean or Int, followed by two Int
                // masks and Moshi's DefaultConstructorMarker class. That is the signature Kotlin
                // gives its synthetic default-argument constructor. Any change to Ringtone's
                // parameter list must be mirrored here and in the argument lists below.
                val constructor = Ringtone::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Long::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        SetRingType::class.java,
                        String::class.java,
                        PlayStateType::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        UIType::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stores the constructor so later calls skip the reflective lookup.
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }
            // Passes the locals in declaration order, then mask1 and mask2. A set bit tells the
            // synthetic constructor to ignore the passed value and use that parameter's default.
            // The final null fills the marker slot.
            result = ringtoneConstructor.newInstance(
                    id,
                    name,
                    url,
                    path,
                    isOnline,
                    status,
                    file,
                    countDown,
                    like,
                    code,
                    index,
                    isFavorite,
                    count,
                    duration,
                    currentPosition,
                    loadingTime,
                    isLoading,
                    isRequestedRing,
                    createdDate,
                    hometype,
                    datatype,
                    categories,
                    listHashtags,
                    isRecentPlay,
                    hashtagName,
                    ringtoneVip,
                    fromUI,
                    playInDetail,
                    waitingTimeDown,
                    setRingType,
                    ringInGroup,
                    playState,
                    pageindex,
                    ringindex,
                    ringStorage,
                    inUI,
                    repeatCount,
                    hashtag1,
                    hashtag2,
                    isTypeAlarm,
                    processStatus,
                    updateType,
                    buyStatus,
                    isShowCreateAi,
                    fileCache,
                    entryPoint,
                    trackingRingId,
                    isAutoPlay,
                    mask1,
                    mask2,
                    null
            )
        }
        // Assigns typeMood only when the key was present, so an explicit JSON null does overwrite
        // the value but a missing key does not.
        if (typeMood_set != 0) {
            result.typeMood = typeMood
        }
        return result
    }

    /**
     * Writes every field of a Ringtone as one JSON object, in the same key order as the options
     * list.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Ringtone?) {
        // A null value is rejected instead of being written as JSON null. Callers that need null
        // output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are passed to the writer even when null, and the writer's serializeNulls
        // setting decides whether such pairs appear in the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("isOnline")
        nullableBooleanAdapter.toJson(writer, value.isOnline)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value.file)
        writer.name("countDown")
        nullableLongAdapter.toJson(writer, value.countDown)
        writer.name("like")
        nullableIntAdapter.toJson(writer, value.like)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value.isFavorite)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("currentPosition")
        nullableIntAdapter.toJson(writer, value.currentPosition)
        writer.name("loadingTime")
        nullableLongAdapter.toJson(writer, value.loadingTime)
        writer.name("isLoading")
        nullableBooleanAdapter.toJson(writer, value.isLoading)
        writer.name("isRequestedRing")
        nullableBooleanAdapter.toJson(writer, value.isRequestedRing)
        writer.name("createdDate")
        nullableLongAdapter.toJson(writer, value.createdDate)
        writer.name("hometype")
        stringAdapter.toJson(writer, value.hometype)
        writer.name("datatype")
        nullableStringAdapter.toJson(writer, value.datatype)
        writer.name("categories")
        nullableStringAdapter.toJson(writer, value.categories)
        writer.name("listHashtags")
        listOfHashtagModelAdapter.toJson(writer, value.listHashtags)
        writer.name("isRecentPlay")
        booleanAdapter.toJson(writer, value.isRecentPlay)
        writer.name("hashtagName")
        stringAdapter.toJson(writer, value.hashtagName)
        // ringtoneVip is written under "isVip", the same key fromJson reads into it, so a written
        // object reads back to the same field.
        writer.name("isVip")
        intAdapter.toJson(writer, value.ringtoneVip)
        writer.name("fromUI")
        nullableStringAdapter.toJson(writer, value.fromUI)
        writer.name("playInDetail")
        booleanAdapter.toJson(writer, value.playInDetail)
        writer.name("waitingTimeDown")
        intAdapter.toJson(writer, value.waitingTimeDown)
        writer.name("setRingType")
        nullableSetRingTypeAdapter.toJson(writer, value.setRingType)
        writer.name("ringInGroup")
        nullableStringAdapter.toJson(writer, value.ringInGroup)
        writer.name("playState")
        nullablePlayStateTypeAdapter.toJson(writer, value.playState)
        writer.name("pageindex")
        intAdapter.toJson(writer, value.pageindex)
        writer.name("ringindex")
        intAdapter.toJson(writer, value.ringindex)
        writer.name("ringStorage")
        nullableStringAdapter.toJson(writer, value.ringStorage)
        writer.name("inUI")
        nullableUITypeAdapter.toJson(writer, value.inUI)
        writer.name("repeatCount")
        nullableIntAdapter.toJson(writer, value.repeatCount)
        writer.name("hashtag1")
        nullableStringAdapter.toJson(writer, value.hashtag1)
        writer.name("hashtag2")
        nullableStringAdapter.toJson(writer, value.hashtag2)
        writer.name("isTypeAlarm")
        nullableBooleanAdapter.toJson(writer, value.isTypeAlarm)
        writer.name("processStatus")
        nullableIntAdapter.toJson(writer, value.processStatus)
        writer.name("updateType")
        nullableIntAdapter.toJson(writer, value.updateType)
        writer.name("buyStatus")
        nullableIntAdapter.toJson(writer, value.buyStatus)
        writer.name("isShowCreateAi")
        booleanAdapter.toJson(writer, value.isShowCreateAi)
        writer.name("fileCache")
        nullableStringAdapter.toJson(writer, value.fileCache)
        writer.name("entryPoint")
        nullableStringAdapter.toJson(writer, value.entryPoint)
        writer.name("trackingRingId")
        nullableStringAdapter.toJson(writer, value.trackingRingId)
        writer.name("isAutoPlay")
        intAdapter.toJson(writer, value.isAutoPlay)
        writer.name("typeMood")
        // typeMood is written like the other fields even though fromJson sets it only after
        // construction.
        nullableStringAdapter.toJson(writer, value.typeMood)
        writer.endObject()
    }


}
