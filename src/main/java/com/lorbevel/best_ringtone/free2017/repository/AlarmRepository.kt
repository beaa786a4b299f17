package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import kotlinx.coroutines.flow.Flow

/**
 * Observe methods return Flows that emit whole lists; suspend methods perform one-off reads and
 * writes.
 */
interface AlarmRepository {
    /** Observe all alarms (reactive) */
    fun observeAlarms(): Flow<List<Alarm>>

    /** Observe alarm history (reactive) */
    fun observeAlarmHistory(): Flow<List<Alarm>>

    /** Observe active alarms only (reactive) */
    fun observeActiveAlarms(): Flow<List<Alarm>>

    /** Get alarm by ID (suspend) */
    suspend fun getAlarmById(id: Int): Alarm?

    /** Add alarm (suspend) */
    suspend fun addAlarm(alarm: Alarm)

    /** Add alarm and get its ID back */
    suspend fun addAlarmAndGetId(alarm: Alarm): Long

    /** Update alarm (suspend) */
    suspend fun updateAlarm(alarm: Alarm)

    /** Delete alarm (suspend) */
    suspend fun deleteAlarm(alarm: Alarm)

    /** Get all alarms (suspend) */
    suspend fun getAllAlarms(): List<Alarm>

    /**
     * Observe favorite alarms (reactive).
     */
    fun observeFavoriteAlarms(): Flow<List<Alarm>>

    /**
     * Observe upcoming alarms (reactive).
     */
    fun observeUpcomingAlarms(): Flow<List<Alarm>>

    /** Insert alarms (suspend) */
    suspend fun insertAlarms(alarms: List<Alarm>)

    /** Get alarms by groupId (suspend) */
    suspend fun getAlarmsByGroup(groupId: String): List<Alarm>

    /** Delete alarms by groupId (suspend) */
    suspend fun deleteAlarmsByGroup(groupId: String)
}
