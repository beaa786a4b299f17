/*
 * Adapts the alarm DAO to the AlarmRepository interface by converting between AlarmEntity rows and
 * Alarm domain models. Read methods either return Flows, where each emitted list is mapped element
 * by element, or return one-shot suspend results. Write methods first convert the domain Alarm
 * with AlarmEntity.fromDomainModel and then pass it to the DAO, so nothing is cached here.
 */
package com.lorbevel.best_ringtone.free2017.repository

import android.content.Context
import app.alarm.AlarmDao
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AlarmRepositoryImpl(
    private val context: Context,
    private val dao: AlarmDao
) : AlarmRepository {

    /**
     * Each list the DAO emits is converted as a whole, so an empty DAO list becomes an empty
     * domain list.
     */
    override fun observeAlarms(): Flow<List<Alarm>> = dao.observeAll().map { libs -> libs.map { it.toDomainModel() } }

    override suspend fun getAlarmById(id: Int): com.lorbevel.best_ringtone.free2017.data.model.Alarm? {
        // The safe call returns null when no row matches, and no conversion runs in that case.
        return dao.getById(id)?.toDomainModel()
    }

    override fun observeActiveAlarms(): Flow<List<Alarm>> {
        return dao.observeActiveRegularAlarms().map { libs -> libs.map { it.toDomainModel() } }
    }

    override fun observeUpcomingAlarms(): Flow<List<Alarm>> {
        return dao.observeActiveOtherAlarms().map { libs -> libs.map { it.toDomainModel() } }
    }

    override suspend fun addAlarm(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm) {
        // Unlike updateAlarm, this method goes through the DAO's upsert instead of update.
        dao.upsert(AlarmEntity.fromDomainModel(alarm))
    }

    override suspend fun updateAlarm(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm) {
        dao.update(AlarmEntity.fromDomainModel(alarm))
    }

    override suspend fun deleteAlarm(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm) {
        dao.delete(AlarmEntity.fromDomainModel(alarm))
    }

    override suspend fun getAllAlarms(): List<com.lorbevel.best_ringtone.free2017.data.model.Alarm> {
        // The result comes from the DAO's getActiveAlarms query.
        return dao.getActiveAlarms().map { it.toDomainModel() }
    }

    override fun observeFavoriteAlarms(): Flow<List<com.lorbevel.best_ringtone.free2017.data.model.Alarm>> {
        // This stream is backed by the DAO's date-alarm query, while observeAlarmHistory uses the
        // non-date query.
        return dao.observeDateAlarms().map { libs -> libs.map { it.toDomainModel() } }
    }

    override suspend fun addAlarmAndGetId(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm): Long {
        return dao.insertAlarm(AlarmEntity.fromDomainModel(alarm))
    }

    override fun observeAlarmHistory(): Flow<List<com.lorbevel.best_ringtone.free2017.data.model.Alarm>> {
        return dao.observeNonDateAlarms().map { libs -> libs.map { it.toDomainModel() } }
    }

    override suspend fun insertAlarms(alarms: List<com.lorbevel.best_ringtone.free2017.data.model.Alarm>) {
        // The whole list is converted first and then handed to the DAO in a single upsertAll call,
        // not one call per alarm.
        alarms.map { AlarmEntity.fromDomainModel(it) }.let { dao.upsertAll(it) }
    }

    override suspend fun getAlarmsByGroup(groupId: String): List<com.lorbevel.best_ringtone.free2017.data.model.Alarm> {
        return dao.getByGroupId(groupId).map { it.toDomainModel() }
    }

    override suspend fun deleteAlarmsByGroup(groupId: String) {
        // The delete runs in the DAO by group id, without loading or converting the matching rows.
        dao.deleteByGroupId(groupId)
    }
}
