/*
 * Declares the alarm operations the domain layer offers: suspend calls for one-shot reads and
 * writes, and Flow-returning calls whose lists keep emitting as stored alarms change.
 */
package app.domain

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import kotlinx.coroutines.flow.Flow

interface AlarmUseCase {
    suspend fun saveAlarms(alarms: List<Alarm>)
    suspend fun getAlarmsByGroupId(groupId: String): List<Alarm>
    suspend fun deleteAlarmsByGroupId(groupId: String)
    fun observeAllAlarms(): Flow<List<Alarm>>
    suspend fun getAlarmById(id: Int): Alarm?
    fun observeEnabledAlarms(): Flow<List<Alarm>>
    fun observeActiveAlarms(): Flow<List<Alarm>>
    suspend fun upsertAlarm(alarm: Alarm)
    suspend fun deleteAlarm(alarm: Alarm)
    suspend fun updateAlarm(alarm: Alarm)
    fun observeUpcomingAlarms(): Flow<List<Alarm>>
    /**
     * Unlike upsertAlarm, this returns a Long identifier for the stored alarm.
     */
    suspend fun insertAlarm(alarm: Alarm): Long
    fun observeAlarmHistory(): Flow<List<Alarm>>
}
