package app.alarm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.lorbevel.best_ringtone.free2017.data.model.AlarmEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of the alarms table. typeAlarm: 0 normal, 1 match (dated), 2-5 mood, 6 bedtime. */
@Dao
interface AlarmDao {
    @Upsert
    suspend fun upsert(alarm: AlarmEntity)

    @Upsert
    suspend fun upsertAll(alarms: List<AlarmEntity>)

    @Query("SELECT * FROM alarms WHERE groupId = :groupId")
    suspend fun getByGroupId(groupId: String): List<AlarmEntity>

    @Query("DELETE FROM alarms WHERE groupId = :groupId")
    suspend fun deleteByGroupId(groupId: String)

    @Query("SELECT * FROM alarms ORDER BY hour ASC, minute ASC")
    fun observeAll(): Flow<List<AlarmEntity>>

    @Query("SELECT * FROM alarms WHERE id = :id")
    suspend fun getById(id: Int): AlarmEntity?

    @Query("SELECT * FROM alarms WHERE isActive = 1")
    suspend fun getActiveAlarms(): List<AlarmEntity>

    @Delete
    suspend fun delete(alarm: AlarmEntity)

    @Update
    suspend fun update(alarm: AlarmEntity)

    @Query("SELECT * FROM alarms WHERE typeAlarm = 0 AND isActive = 1 ORDER BY hour ASC, minute ASC")
    fun observeActiveRegularAlarms(): Flow<List<AlarmEntity>>

    @Query("SELECT * FROM alarms WHERE typeAlarm NOT IN (0, 1, 6) AND isActive = 1 ORDER BY hour ASC, minute ASC")
    fun observeActiveOtherAlarms(): Flow<List<AlarmEntity>>

    @Query("SELECT * FROM alarms WHERE typeAlarm = 1 ORDER BY dateMatch ASC, timeMatch ASC")
    fun observeDateAlarms(): Flow<List<AlarmEntity>>

    @Query("SELECT * FROM alarms WHERE typeAlarm NOT IN (1, 6) ORDER BY hour ASC, minute ASC")
    fun observeNonDateAlarms(): Flow<List<AlarmEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlarm(alarm: AlarmEntity): Long
}
