package com.lorbevel.best_ringtone.free2017.di

import app.alarm.CacheDao
import com.lorbevel.best_ringtone.free2017.data.AppDatabase
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService
import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory
import com.squareup.moshi.Moshi
import converter.PlainConverterFactory
import moshiconverter.MoshiBodyConverterFactory
import app.network.CacheInterceptor
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import retrofit2.Retrofit

object AppModule {
    fun provideCacheDao(database: AppDatabase): CacheDao {
        return database.cacheDao()
    }

    fun provideRingtoneRepository(
        apiService: ApiService,
        preferencesNewHelper: RingtonePreferences
    ): ApiRepository {
        return ApiRepository(apiService, preferencesNewHelper)
    }

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    fun provideOkHttpClient(cacheDao: CacheDao): okhttp3.OkHttpClient {
        return okhttp3.OkHttpClient.Builder()
            .addInterceptor(CacheInterceptor(cacheDao))
            .build()
    }

    fun provideRetrofit(
        okHttpClient: okhttp3.OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        val retrofit =
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://backend.example/minringtone/rest/")
                .addConverterFactory(PlainConverterFactory.create())
                .addConverterFactory(MoshiBodyConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory())
                .build()
        return retrofit
    }
}
