package com.lorbevel.best_ringtone.free2017.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * index is nullable so a new row can leave it null for Room to assign.
 */
@JsonClass(generateAdapter = true)
@Entity
data class Suggestion(
    @Json(name = "index")
    @PrimaryKey(autoGenerate = true)
    var index: Int?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "name")
    var name: String,
    @Json(name = "searchkey")
    var searchkey: String,
    @Json(name = "type")
    var type: String,
    @Json(name = "time")
    var time: Long?,
    @Json(name = "ringtoneCount")
    var ringtoneCount: Int? = null,
)
