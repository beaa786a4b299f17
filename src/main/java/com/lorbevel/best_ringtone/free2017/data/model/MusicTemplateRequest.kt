/*
 * Describes the JSON body of a music template request. The Moshi adapter maps each property to a
 * key with the same name, and user_id is the only property without a default.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use MusicTemplateRequestJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class MusicTemplateRequest(

    @Json(name = "user_id")
    val user_id: String,

    @Json(name = "template_beat_url")
    val template_beat_url: String = "",

    @Json(name = "template_voice_url")
    val template_voice_url: String = "",

    @Json(name = "template_voice_text")
    val template_voice_text: String = "",

    @Json(name = "style")
    val style: String = "default",

    @Json(name = "lyric")
    val lyric: String = "",

    @Json(name = "user_name")
    val user_name: String = "",

    @Json(name = "is_vip_user")
    val is_vip_user: Boolean = false


)
