/*
 * Holds the Room database of subscription status rows and purchased songs, handed out as one
 * shared instance. getInstance builds it lazily on first call. When an older file is opened, Room
 * runs the registered migrations in order, so a version 6 file goes through 6→7 and then 7→8
 * before any DAO query. Each migration catches and logs an SQLiteException instead of throwing, so
 * Room still treats a failing step as done and the upgrade moves on.
 */
package com.tp.inappbilling.room

import android.content.Context
import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.billing.db.PurchasedSong
import app.billing.db.PurchasedSongDao
import app.billing.db.SubscriptionStatusDao
import app.billing.model.SubscriptionStatus

@Database(
    entities = [SubscriptionStatus::class, PurchasedSong::class],
    version = 8
)
abstract class BillingDatabase : RoomDatabase() {
    abstract fun subscriptionStatusDao(): SubscriptionStatusDao
    abstract fun purchasedSongDao(): PurchasedSongDao

    companion object {
        private const val DATABASE_NAME = "subscriptions-db"

        /**
         * Volatile so a thread that skips the lock in getInstance sees an instance fully written
         * by another thread.
         */
        @Volatile
        private var INSTANCE: BillingDatabase? = null

        /**
         * SQLite rejects adding a NOT NULL column without a default, so each column added here and
         * below carries one, an empty string or 0, which existing rows take.
         */
        private val migrationFrom4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add cancelReason
                try {
                    val SQL =
                        "ALTER TABLE `subscriptions` ADD COLUMN `cancelReason` TEXT NOT NULL DEFAULT '' "
                    database.execSQL(SQL)
                } catch (ex: SQLiteException) {
                    Log.e("BillingDatabase", "Altering Subscriptions " + ex.message)
                }
            }
        }

        private val migrationFrom5To6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add startTimeMillis and orderId
                try {
                    // Both columns sit in one try, so if the first ALTER throws, the second is not
                    // run.
                    database.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `startTimeMillis` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `orderId` TEXT NOT NULL DEFAULT '' ")
                } catch (ex: SQLiteException) {
                    Log.e("BillingDatabase", "Altering Subscriptions " + ex.message)
                }
            }
        }

        private val migrationFrom6To7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add status and message
                try {
                    database.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `status` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `message` TEXT NOT NULL DEFAULT '' ")
                } catch (ex: SQLiteException) {
                    Log.e("BillingDatabase", "Altering Subscriptions " + ex.message)
                }
            }
        }

        private val migrationFrom7To8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // IF NOT EXISTS lets this step pass when the table is already there;
                    // syncStatus takes 0 for rows inserted without it.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `purchased_songs` (" +
                                "`songId` TEXT NOT NULL, " +
                                "`purchaseTime` INTEGER NOT NULL, " +
                                "`syncStatus` INTEGER NOT NULL DEFAULT 0, " +
                                "PRIMARY KEY(`songId`))"
                    )
                } catch (ex: SQLiteException) {
                    Log.e("BillingDatabase", "Creating table purchased_songs failed: ${ex.message}")
                }
            }
        }

        private fun buildDatabase(appContext: Context): BillingDatabase {
            // Steps are registered only from version 4 upward and chain 4→5→6→7→8; Room picks the
            // path from the file's version to 8.
            return Room.databaseBuilder(
                appContext,
                BillingDatabase::class.java,
                DATABASE_NAME
            ).addMigrations(migrationFrom4To5)
                .addMigrations(migrationFrom5To6)
                .addMigrations(migrationFrom6To7)
                .addMigrations(migrationFrom7To8)
                .build()
        }

        fun getInstance(context: Context): BillingDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases; the application context is used so the singleton keeps no
            // Activity alive.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context.applicationContext)
                    .also { INSTANCE = it }
            }
        }

    }
}
