package com.lorbevel.best_ringtone.free2017.data

import app.domain.AlarmUseCaseIml
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.di.PersistenceModule
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun keepsFavouriteDownloadAndAlarmAcrossReopen() = runBlocking {
        var db = PersistenceModule.provideAppDatabase(app)
        db.ringDao().upsertRingtone(Ringtone(id = "r01", name = "Morning Bells", isFavorite = true))
        db.ringDao().upsertRingtone(Ringtone(id = "r02", name = "Happy Whistle", isOnline = false))
        val alarmId = AlarmRepositoryImpl(app, db.alarmDao()).addAlarmAndGetId(Alarm(hour = 7, minute = 30, label = "Wake"))
        db.close()

        db = PersistenceModule.provideAppDatabase(app)
        assertEquals(15, db.openHelper.readableDatabase.version)
        assertEquals(listOf("r01"), db.ringDao().getFavoriteRingtones().map { it.id })
        assertEquals(listOf("r02"), db.ringDao().getOfflineRingtones().map { it.id })
        assertEquals(1, db.ringDao().observeOfflineCount().first())
        val alarms = AlarmRepositoryImpl(app, db.alarmDao())
        assertEquals("Wake", alarms.getAlarmById(alarmId.toInt())?.label)
        db.close()
    }

    @Test
    fun alarmUseCaseUpdatesAndDeletes() = runBlocking {
        val db = PersistenceModule.provideAppDatabase(app)
        val useCase = AlarmUseCaseIml(app, AlarmRepositoryImpl(app, db.alarmDao()))
        val id = useCase.insertAlarm(Alarm(hour = 6, minute = 0)).toInt()
        useCase.updateAlarm(Alarm(id = id, hour = 8, minute = 15))
        assertEquals(8, useCase.getAlarmById(id)?.hour)
        useCase.deleteAlarm(Alarm(id = id, hour = 8, minute = 15))
        assertNull(useCase.getAlarmById(id))
        db.close()
    }
}
