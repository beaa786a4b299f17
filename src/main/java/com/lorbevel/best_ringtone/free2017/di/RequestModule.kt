/*
 * Exposes the pending-request DAO from an existing AppDatabase and builds the request repository
 * from that DAO plus a caller-supplied Moshi, creating a new repository on each call.
 */
package com.lorbevel.best_ringtone.free2017.di

import app.alarm.PendingRequestDao
import com.lorbevel.best_ringtone.free2017.data.AppDatabase
import com.lorbevel.best_ringtone.free2017.repository.PendingRequestRepositoryImpl
import com.lorbevel.best_ringtone.free2017.repository.RequestRingApi
import com.squareup.moshi.Moshi

object RequestModule {
    fun provideRequestRingDao(database: AppDatabase): PendingRequestDao {
        return database.requestRingDao()
    }

    fun provideRequestRepository(dao: PendingRequestDao, moshi: Moshi): RequestRingApi {
        return PendingRequestRepositoryImpl(dao, moshi)
    }
}
