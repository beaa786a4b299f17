package com.lorbevel.best_ringtone.free2017.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A ringtone request (RequestRing as JSON) that is kept until the server has taken it. */
@Entity(tableName = "pending_request_rings")
data class PendingRequestRingEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val requestJson: String,
    val createdAt: Long = System.currentTimeMillis(),
)
