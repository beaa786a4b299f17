/*
 * Converts MatchApiModel to and from JSON with Moshi, matching the seven known keys by index and
 * skipping any others. fromJson collects each field into a nullable local while it walks the
 * object, then builds the model once the object is closed. toJson writes all seven keys in a fixed
 * order. The delegate adapters are resolved once in the constructor and shared by both directions.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MatchApiModel>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches in
     * fromJson (0 is id, through 6 for awayTeam).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "stageLabel", "group", "startTime", "bestMatch", "homeTeam", "awayTeam")

    /**
     * Shared by id and bestMatch; the trailing name only labels the adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    /**
     * Serves both stageLabel and group, which may be null in the JSON and in the model.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "stageLabel")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "startTime")

    /**
     * Used for both homeTeam and awayTeam.
     */
    private val teamApiResponseAdapter: JsonAdapter<TeamApiResponse> =
            moshi.adapter<TeamApiResponse>(TeamApiResponse::class.java, emptySet(), "homeTeam")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MatchApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchApiModel {
        // Each local stays null until its key is read, so after the loop a required key that never
        // appeared can be detected.
        var id: Int? = null
        var stageLabel: String? = null
        var group: String? = null
        var startTime: Long? = null
        var bestMatch: Int? = null
        var homeTeam: TeamApiResponse? = null
        var awayTeam: TeamApiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws here, while an absent key
                    // is only caught after the loop as missing.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // For stageLabel and group, a JSON null and an absent key both leave the value
                    // null.
                    stageLabel = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    group = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                }
                4 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    bestMatch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bestMatch", "bestMatch", reader)
                }
                5 -> {
                    homeTeam = teamApiResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                }
                6 -> {
                    awayTeam = teamApiResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so an object holding only id and
        // startTime fails with missingProperty for bestMatch.
        return MatchApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                stageLabel = stageLabel,
                group = group,
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                bestMatch = bestMatch ?: throw Util.missingProperty("bestMatch", "bestMatch", reader),
                homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
                awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchApiModel?) {
        // The adapter itself never writes a JSON null for a whole match.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("stageLabel")
        // A null value goes through the nullable adapter, and whether the key is kept in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.stageLabel)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value_.group)
        writer.name("startTime")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("bestMatch")
        intAdapter.toJson(writer, value_.bestMatch)
        writer.name("homeTeam")
        teamApiResponseAdapter.toJson(writer, value_.homeTeam)
        writer.name("awayTeam")
        teamApiResponseAdapter.toJson(writer, value_.awayTeam)
        writer.endObject()
    }
}
