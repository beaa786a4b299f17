package com.lorbevel.best_ringtone.free2017.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached API response, keyed by a hash of its URL. data, date and expired are stored encrypted
 * with the host as key (see CacheInterceptor).
 */
@Entity
data class CacheModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @get:JvmName("getId")
    val key: String,
    @ColumnInfo(name = "data")
    val data: String,
    @ColumnInfo(name = "last_updated")
    @get:JvmName("getLastUpdated")
    val date: String,
    @ColumnInfo(name = "expired")
    val expired: String,
)
