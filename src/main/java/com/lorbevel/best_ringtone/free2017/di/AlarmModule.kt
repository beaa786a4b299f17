/*
 * Stateless provider functions for the alarm feature: the DAO is read from an existing
 * AppDatabase, the system AlarmManager is looked up from the context, and every other object is
 * constructed anew on each call, so callers keep whatever single instance they need.
 */
package com.lorbevel.best_ringtone.free2017.di

import android.app.AlarmManager
import android.content.Context
import app.alarm.AlarmDao
import app.remote.Downloader
import alarm.AlarmScheduler
import alarm.AlarmManagerScheduler
import com.lorbevel.best_ringtone.free2017.data.AppDatabase
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepositoryImpl

object AlarmModule {
    fun provideAlarmDao(database: AppDatabase): AlarmDao {
        return database.alarmDao()
    }
    
    fun provideAlarmManager(context: Context): AlarmManager {
        // The non-null cast throws instead of returning null if the service lookup yields nothing.
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
    
    fun provideDownloader(context: Context): Downloader {
        return Downloader(context)
    }
    
    fun provideAlarmRepository(context: Context, dao: AlarmDao): AlarmRepository {
        return AlarmRepositoryImpl(context, dao)
    }
    
    fun provideAlarmScheduler(context: Context): AlarmScheduler {
        return AlarmManagerScheduler(context)
    }
}
