/*
 * Builds the Room database with an ordered chain of schema migrations, then hands out its DAOs and
 * a Moshi instance. On an upgrade, Room runs each Migration whose range connects the stored
 * version to the current one, in sequence. Most steps use the columnExists/addColumnIfMissing pair
 * so a column that already exists is skipped instead of failing the ALTER. Almost every step
 * catches and logs its own exception, so a failed step does not stop the chain; Room's schema
 * check after migrating is where a mismatch would show. No state is kept between calls.
 */
package com.lorbevel.best_ringtone.free2017.di

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.alarm.AiRingDao
import app.alarm.RingtoneDao
import app.alarm.SuggestionDao
import com.lorbevel.best_ringtone.free2017.data.AppDatabase
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object PersistenceModule {
    /**
     * Makes ADD COLUMN repeatable: SQLite rejects adding a column that already exists, so the
     * existence check comes first. Table and column names are backtick-quoted in the SQL, while
     * columnDef is inserted verbatim.
     */
    private fun addColumnIfMissing(
        db: SupportSQLiteDatabase,
        table: String,
        column: String,
        columnDef: String
    ) {
        if (!columnExists(db, table, column)) {
            db.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` $columnDef")
        }
    }

    private fun columnExists(
        db: SupportSQLiteDatabase,
        table: String,
        column: String
    ): Boolean {
        // use closes the cursor even when the early return inside the loop is taken.
        db.query("PRAGMA table_info(`$table`)").use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) {
                // If the cursor has no "name" field the index is -1, so no row matches and the
                // method returns false.
                if (nameIndex >= 0 && cursor.getString(nameIndex) == column) return true
            }
        }
        return false
    }

    /**
     * This is the only step without a try/catch, so a failure here propagates and aborts the
     * upgrade. IF NOT EXISTS makes it a no-op when the table is already present.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `expired` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )
        }
    }

    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A plain ALTER with no existence check: if the column exists the exception is logged
            // and swallowed, and the step still counts as done.
            try {
                database.execSQL("ALTER TABLE `Ringtone` ADD COLUMN `datatype` TEXT")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", e.message.toString())
            }
        }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // Both columns are NOT NULL, so each needs a default for rows that already exist.
                // If the first call throws, the second is skipped by the catch.
                addColumnIfMissing(database, "Ringtone", "isRecentPlay", "INTEGER NOT NULL DEFAULT 0")
                addColumnIfMissing(database, "Ringtone", "ringtoneVip", "INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", e.message.toString())
            }
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // SQLite refuses to add a NOT NULL column without a non-null default, hence the
                // empty-string default.
                addColumnIfMissing(database, "Ringtone", "hashtagName", "TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", e.message.toString())
            }
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `repeatDays` TEXT NOT NULL," +
                            "`ringtoneUrl` TEXT NOT NULL," +
                            "`localRingtonePath` TEXT NOT NULL," +
                            "`isVibrate` INTEGER NOT NULL," +
                            "`label` TEXT NOT NULL)"
                )
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", e.message.toString())
            }

        }
    }

    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // Existing alarm rows get the text '-1' as their idRingtone.
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `idRingtone` TEXT NOT NULL DEFAULT '-1'")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", e.message.toString())
            }

        }
    }

    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These nine ALTERs have no existence check and run in order. If one fails, for
            // example because its column already exists, the ones after it are skipped but the
            // earlier ones are not undone, since the exception is caught.
            try {
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `teamA` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `teamB` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `flagA` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `flagB` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `dateMatch` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `timeMatch` TEXT NOT NULL DEFAULT ''")
                // The backticks are required because group is an SQL keyword.
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `group` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `typeAlarm` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `alarms` ADD COLUMN `idMatch` TEXT NOT NULL DEFAULT ''")
                AppLogger.logInfo("PersistenceModule: Migration from 8 to 9 success")
            } catch (e: Exception) {
                AppLogger.logDebug("PersistenceModule: Migration from 8 to 9 failed: ${e.message}")
            }

        }
    }

    private val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // This and the later column additions go through the existence check, so running
                // them against a table that already has the column does nothing.
                addColumnIfMissing(database, "alarms", "isHot", "INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", e.message.toString())
            }
        }
    }

    private val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                addColumnIfMissing(database, "alarms", "isShake", "INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", "Migration from 10 to 11 failed: ${e.message}")
            }
        }
    }

    private val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // trimIndent only strips the shared leading whitespace; SQLite ignores the
                // remaining newlines.
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `pending_request_rings` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `requestJson` TEXT NOT NULL, 
                    `createdAt` INTEGER NOT NULL
                )
            """.trimIndent()
                )
                AppLogger.logInfoWithTag("PersistenceModule", "Migration from 11 to 12 success")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", "Migration from 11 to 12 failed: ${e.message}")
            }
        }
    }

    private val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                addColumnIfMissing(database, "alarms", "groupId", "TEXT NOT NULL DEFAULT ''")
                AppLogger.logInfoWithTag("PersistenceModule", "Migration from 12 to 13 success")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", "Migration from 12 to 13 failed: ${e.message}")
            }
        }
    }

    private val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AiRingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `file` TEXT NOT NULL DEFAULT '', `hashtag1` TEXT NOT NULL DEFAULT '', `hashtag2` TEXT NOT NULL DEFAULT '')"
                )
                AppLogger.logInfoWithTag("PersistenceModule", "Migration from 13 to 14 success")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", "Migration from 13 to 14 failed: ${e.message}")
            }
        }
    }

    private val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // With no NOT NULL, the column is nullable and existing Suggestion rows hold NULL.
                addColumnIfMissing(database, "Suggestion", "ringtoneCount", "INTEGER")
                AppLogger.logInfo("PersistenceModule: Migration from 14 to 15 success")
            } catch (e: Exception) {
                AppLogger.logDebugWithTag("PersistenceModule", "Migration from 14 to 15 failed: ${e.message}")
            }
        }
    }

    /**
     * Each call builds a new database object, so one instance should be kept and shared.
     */
    fun provideAppDatabase(application: Application): AppDatabase {
        // Room chains the registered migrations to reach the current version. When no chain
        // exists, as for a database at version 1 since no migration starts there,
        // fallbackToDestructiveMigration drops and recreates the tables, losing their data.
        return Room.databaseBuilder(application, AppDatabase::class.java, "free_ringtone_2021.db")
            .fallbackToDestructiveMigration()
            .addMigrations(
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15
            )
            .build()
    }

    fun provideRingDao(appDatabase: AppDatabase): RingtoneDao {
        return appDatabase.ringDao()
    }

    fun provideSuggestionDao(appDatabase: AppDatabase): SuggestionDao {
        return appDatabase.suggestion()
    }

    fun provideAiRingDao(appDatabase: AppDatabase): AiRingDao {
        return appDatabase.aiRingDao()
    }

    /**
     * addLast places the reflection-based Kotlin factory after Moshi's built-in adapters, so those
     * are tried first and it handles the remaining Kotlin classes.
     */
    fun provideMoshi(): Moshi =
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory()).build()
}
