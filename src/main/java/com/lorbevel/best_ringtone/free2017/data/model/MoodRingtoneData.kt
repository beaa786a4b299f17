/*
 * Groups two ringtone lists, sleep and wakeup, each empty by default.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoodRingtoneData(
    @Json(name = "sleep") val sleep: List<Ringtone> = emptyList(),
    @Json(name = "wakeup") val wakeup: List<Ringtone> = emptyList()
)
