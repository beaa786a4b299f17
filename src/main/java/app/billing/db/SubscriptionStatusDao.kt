package app.billing.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.billing.model.SubscriptionStatus
import kotlinx.coroutines.flow.Flow

/** Room DAO of the subscriptions table (the user's subscriptions as the IAP server knows them). */
@Dao
interface SubscriptionStatusDao {
    @Query("DELETE FROM subscriptions WHERE primaryKey = :primaryKey")
    fun deleteByPrimaryKey(primaryKey: Int)

    @Query("SELECT * FROM subscriptions")
    suspend fun getAll(): List<SubscriptionStatus>

    @Query("SELECT * FROM subscriptions")
    fun observeAll(): Flow<List<SubscriptionStatus>>

    @Query("DELETE FROM subscriptions")
    suspend fun deleteAll()

    /** Swaps every stored row for the new ones. */
    @Transaction
    suspend fun replaceAll(newSubscriptions: List<SubscriptionStatus>) {
        deleteAll()
        insertAll(newSubscriptions)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscription: SubscriptionStatus)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(subscriptions: List<SubscriptionStatus>)
}
