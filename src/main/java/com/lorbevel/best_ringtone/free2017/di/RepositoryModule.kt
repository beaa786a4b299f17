/*
 * Provider functions that wire repositories to their data sources: most receive the shared
 * ApiRepository and/or RingtoneDao, and the storage repository takes the context plus the default
 * FirebaseStorage. Every call constructs a new repository, and several function names differ from
 * the types they return.
 */
package com.lorbevel.best_ringtone.free2017.di

import android.content.Context
import app.alarm.RingtoneDao
import app.remote.ApiRepository
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.repository.CategoryDetailRepository
import com.lorbevel.best_ringtone.free2017.repository.CategoryRepository
import com.lorbevel.best_ringtone.free2017.repository.DetailRepository
import com.lorbevel.best_ringtone.free2017.repository.MoreAppRepository
import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepository
import com.lorbevel.best_ringtone.free2017.repository.StorageRepository
import com.google.firebase.storage.FirebaseStorage

object RepositoryModule {
    fun provideRingtoneRepository(
        apiClient: ApiRepository,
        preferencesNew: RingtonePreferences,
        ringtoneStore: RingtoneStoreUseCase,
        ringtoneUseCase: RingtoneApi,
    ): CategoryDetailRepository {
        // The arguments are passed straight through in declared order; this function returns a
        // CategoryDetailRepository, not a RingtoneRepository.
        return CategoryDetailRepository(apiClient, preferencesNew, ringtoneStore, ringtoneUseCase)
    }

    fun provideDownloadRepository(apiClient: ApiRepository): CategoryRepository {
        return CategoryRepository(apiClient)
    }

    fun provideRingtoneSyncRepository(apiClient: ApiRepository, ringtoneDao: RingtoneDao): DetailRepository {
        return DetailRepository(apiClient, ringtoneDao)
    }

    fun provideLocalRingtoneRepository(ringtoneDao: RingtoneDao): RingtoneRepository {
        return RingtoneRepository(ringtoneDao)
    }

    fun provideApiRepository(apiClient: ApiRepository): MoreAppRepository {
        return MoreAppRepository(apiClient)
    }

    fun provideStorageRepository(context: Context): StorageRepository {
        // FirebaseStorage.getInstance() uses the default Firebase app, which must already be
        // initialized when this runs.
        return StorageRepository(
            context, FirebaseStorage.getInstance()
        )
    }
}
