package app.billing.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Room DAO of purchased_songs. */
@Dao
interface PurchasedSongDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(song: PurchasedSong)

    @Query("SELECT * FROM purchased_songs WHERE songId != '' AND syncStatus = 0")
    suspend fun getUnsyncedSongs(): List<PurchasedSong>

    @Query("UPDATE purchased_songs SET syncStatus = :status WHERE songId = :songId")
    suspend fun updateSyncStatus(songId: String, status: Int)
}
