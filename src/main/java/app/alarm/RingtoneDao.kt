package app.alarm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import kotlinx.coroutines.flow.Flow

/** Room DAO of the Ringtone table: favourites (isFavorite), downloads (isOnline = 0) and recent plays. */
@Dao
interface RingtoneDao {
    @Delete
    suspend fun deleteRingtone(ringtone: Ringtone)

    @Query("UPDATE Ringtone SET isFavorite = 0")
    suspend fun clearFavorites()

    @Query("SELECT count(*) from Ringtone where id = :id AND isRecentPlay = 1")
    suspend fun getRecentPlayCount(id: String): Int

    @Query("SELECT COUNT(*) FROM Ringtone WHERE isOnline = 0")
    fun observeOfflineCount(): Flow<Int>

    @Query("SELECT count(*) from Ringtone where id = :id AND isOnline = 0")
    suspend fun getOfflineCount(id: String): Int

    @Query("SELECT count(*) from Ringtone where id = :id AND isFavorite = 1")
    suspend fun getFavoriteCount(id: String): Int

    @Query("SELECT * from Ringtone where isOnline = 0")
    suspend fun getOfflineRingtones(): List<Ringtone>

    @Query("SELECT COUNT(*) FROM Ringtone WHERE isFavorite = 1")
    fun observeFavoriteCount(): Flow<Int>

    @Query("SELECT * from Ringtone where isRecentPlay = 1 ORDER BY createdDate DESC LIMIT 30")
    fun observeRecentPlays(): Flow<List<Ringtone>>

    @Update
    suspend fun updateRingtone(alarm: Ringtone): Int

    @Query("SELECT * from Ringtone where isFavorite = 1")
    suspend fun getFavoriteRingtones(): List<Ringtone>

    @Upsert
    suspend fun upsertRingtone(obj: Ringtone)
}
