/*
 * Moshi-mapped shape of a paged hashtag response: a list of topics, message and status strings,
 * and a hasnext flag that defaults to false when the key is absent.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObjectHashtagByTypeJson(
    @Json(name = "data")
    val data: List<TopicModel>,
    @Json(name = "message")
    val message: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "hasnext")
    val hasnext: Boolean = false
) {
    /**
     * One topic entry; every field has a default, and score, type and url also accept JSON null.
     */
    @JsonClass(generateAdapter = true)
    data class TopicModel(
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "hashtag")
        val hashtag: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "score")
        val score: Int? = 0,
        @Json(name = "type")
        val type: String? = "",
        @Json(name = "url")
        val url: String? = null
    )
}
