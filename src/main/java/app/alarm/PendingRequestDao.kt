package app.alarm

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorbevel.best_ringtone.free2017.data.model.PendingRequestRingEntity

/** Room DAO of pending_request_rings: ringtone requests kept until the server has them. */
@Dao
interface PendingRequestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PendingRequestRingEntity)

    @Query("DELETE FROM pending_request_rings WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("SELECT * FROM pending_request_rings ORDER BY createdAt ASC")
    suspend fun getAll(): List<PendingRequestRingEntity>
}
