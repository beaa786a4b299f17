package app.billing.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A ringtone bought as a consumable; syncStatus 0 until the server has taken the purchase. */
@Entity(tableName = "purchased_songs")
data class PurchasedSong(
    @PrimaryKey
    val songId: String,
    val purchaseTime: Long,
    @ColumnInfo(defaultValue = "0")
    val syncStatus: Int = 0,
)
