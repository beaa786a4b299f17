package com.lorbevel.best_ringtone.free2017.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 makes Room assign a new key on insert; a schema defaultValue fills empty strings into
 * existing rows when a column is added.
 */
@Entity
data class AiRingEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "name", defaultValue ="")
    val name: String = "",
    @ColumnInfo(name = "url", defaultValue ="")
    val url: String = "",
    @ColumnInfo(name = "file", defaultValue ="")
    val file: String = "",
    @ColumnInfo(name = "hashtag1", defaultValue ="")
    val hashtag1: String = "",
    @ColumnInfo(name = "hashtag2", defaultValue ="")
    val hashtag2: String = ""
)
