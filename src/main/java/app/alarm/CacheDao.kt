package app.alarm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorbevel.best_ringtone.free2017.data.model.CacheModel

/** Room DAO of the CacheModel table, the 24-hour response cache of CacheInterceptor. Calls block. */
@Dao
abstract class CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg argument: CacheModel)

    @Query("SELECT * FROM CacheModel WHERE id = :id LIMIT 1")
    abstract fun getById(id: String): CacheModel?

    @Query("SELECT * FROM CacheModel")
    abstract fun getAll(): List<CacheModel>

    @Delete
    abstract fun delete(argument: List<CacheModel>)

    @Delete
    abstract fun delete(vararg argument: CacheModel)

    @Query("DELETE FROM CacheModel")
    abstract fun deleteAll()

    fun findByKey(key: String): CacheModel? = getById(key)

    fun deleteAll(caches: List<CacheModel>) = delete(caches)
}
