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
     * Every list the DAO emits is converted to domain models in full, so each emission re-maps all
     * rows.
     */
    override fun getAllAlarms(): Flow<List<Alarm>> = dao.observeAlarms().map { libs -> libs.map { it.toDomainModel() } }

    /**
     * Null when the DAO returns no row for this id; mapping is skipped in that case.
     */
    override suspend fun getAlarmById(id: Int): com.lorbevel.best_ringtone.free2017.data.model.Alarm? {
        return dao.getAlarmById(id)?.toDomainModel()
    }

    override fun getActiveAlarmsNormal(): Flow<List<Alarm>> {
        return dao.observeActiveAlarms().map { libs -> libs.map { it.toDomainModel() } }
    }

    override fun getActiveAlarmsMood(): Flow<List<Alarm>> {
        return dao.observeUpcomingAlarms().map { libs -> libs.map { it.toDomainModel() } }
    }

    override suspend fun addAlarm(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm) {
        dao.addAlarm(AlarmEntity.fromDomainModel(alarm))
    }

    override suspend fun updateAlarm(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm) {
        dao.updateAlarm(AlarmEntity.fromDomainModel(alarm))
    }

    override suspend fun deleteAlarm(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm) {
        dao.deleteAlarm(AlarmEntity.fromDomainModel(alarm))
    }

    override suspend fun getActiveAlarms(): List<com.lorbevel.best_ringtone.free2017.data.model.Alarm> {
        return dao.getAllAlarms().map { it.toDomainModel() }
    }

    override fun getAllAlarmsWorldCup(): Flow<List<com.lorbevel.best_ringtone.free2017.data.model.Alarm>> {
        return dao.observeFavoriteAlarms().map { libs -> libs.map { it.toDomainModel() } }
    }

    /**
     * Returns the Long the DAO gives back for the insert; addAlarm discards that value.
     */
    override suspend fun addAlarmAndGetId(alarm: com.lorbevel.best_ringtone.free2017.data.model.Alarm): Long {
        return dao.addAlarmAndGetId(AlarmEntity.fromDomainModel(alarm))
    }

    override fun getAllAlarmsInApp(): Flow<List<com.lorbevel.best_ringtone.free2017.data.model.Alarm>> {
        return dao.observeAlarmHistory().map { libs -> libs.map { it.toDomainModel() } }
    }

    override suspend fun insertAlarms(alarms: List<com.lorbevel.best_ringtone.free2017.data.model.Alarm>) {
        // The whole list is converted first, then passed to the DAO in a single call; an empty
        // list is still passed on.
        alarms.map { AlarmEntity.fromDomainModel(it) }.let { dao.insertAlarms(it) }
    }

    override suspend fun getAlarmsByGroupId(groupId: String): List<com.lorbevel.best_ringtone.free2017.data.model.Alarm> {
        return dao.getAlarmsByGroupId(groupId).map { it.toDomainModel() }
    }

    /**
     * Deletes by group id alone, without loading the group's alarms first.
     */
    override suspend fun deleteAlarmsByGroup(groupId: String) {
        dao.deleteAlarmsByGroupId(groupId)
    }
}
