package app.alarm

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity

/** Room DAO of the AI ringtones the user made (AiRingEntity table). */
@Dao
interface AiRingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AiRingEntity)

    @Query("SELECT * FROM AiRingEntity ORDER BY id DESC")
    suspend fun getAll(): List<AiRingEntity>
}
