/*
 * Declares the Room database over six entity tables at schema version 15, with one abstract DAO
 * accessor per table group that Room implements.
 */
package com.lorbevel.best_ringtone.free2017.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.alarm.AiRingDao
import app.alarm.AlarmDao
import app.alarm.CacheDao
import app.alarm.PendingRequestDao
import app.alarm.RingtoneDao
import app.alarm.SuggestionDao
import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.AlarmEntity
import com.lorbevel.best_ringtone.free2017.data.model.CacheModel
import com.lorbevel.best_ringtone.free2017.data.model.PendingRequestRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.Suggestion

/**
 * Changing version needs a matching Room migration or destructive fallback where the database is
 * built, or opening an existing install fails; exportSchema writes each version's schema as JSON.
 */
@Database(entities = [Ringtone::class, Suggestion::class, CacheModel::class, AlarmEntity::class, PendingRequestRingEntity::class, AiRingEntity::class], version = 15,exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor returns a DAO bound to this database instance; the DAO interfaces are imported
     * from another package.
     */
    abstract fun ringDao(): RingtoneDao
    abstract fun suggestion(): SuggestionDao
    abstract fun cacheDao(): CacheDao
    abstract fun alarmDao(): AlarmDao
    abstract fun requestRingDao(): PendingRequestDao
    abstract fun aiRingDao(): AiRingDao
}
