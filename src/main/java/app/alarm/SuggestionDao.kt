package app.alarm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorbevel.best_ringtone.free2017.data.model.Suggestion

/** Room DAO of the search history (Suggestion table), one row a search key. */
@Dao
interface SuggestionDao {
    @Query("SELECT * FROM Suggestion ORDER BY time DESC LIMIT 8")
    suspend fun getTopSuggestions(): List<Suggestion>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Suggestion)

    @Query("SELECT * FROM Suggestion WHERE name LIKE '%' || :name || '%'")
    suspend fun searchByName(name: String): List<Suggestion>

    /** Updates the row of this search key, or inserts one when there is none. */
    @Transaction
    suspend fun upsert(searchkey: String, name: String, type: String, defaultType: String, time: Long, ringtoneCount: Int) {
        if (updateBySearchkey(searchkey, name, type, defaultType, time, ringtoneCount) == 0) {
            insert(Suggestion(null, null, name, searchkey, type, time, ringtoneCount))
        }
    }

    @Delete
    suspend fun delete(suggestion: Suggestion)

    @Query("UPDATE Suggestion SET name = :name, type = CASE WHEN type = :defaultType THEN type ELSE :type END, time = :time, ringtoneCount = :ringtoneCount WHERE searchkey = :searchkey")
    suspend fun updateBySearchkey(searchkey: String, name: String, type: String, defaultType: String, time: Long, ringtoneCount: Int): Int
}
