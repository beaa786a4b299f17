/*
 * Builds the app's shared objects by hand; each function returns a new object from the objects
 * passed in, so callers must create dependencies first. The content path runs database → CacheDao
 * → OkHttpClient with CacheInterceptor → Retrofit with Moshi → ApiService → ApiRepository. The
 * billing path runs BillingPreferences → ApiClientRetrofitIap → IapRepository → IapUseCase →
 * BillingManager. appId, mobileId and the user agent are plain Strings passed into several
 * providers, so the caller must keep them apart by meaning, since their types cannot.
 */
package com.lorbevel.best_ringtone.free2017.di

import app.alarm.CacheDao
import com.lorbevel.best_ringtone.free2017.data.AppDatabase
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService
import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory
import com.squareup.moshi.Moshi
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.CacheInterceptor
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import retrofit2.Retrofit
import ads2.AdManager
import android.content.Context
import android.provider.Settings
import analytics.events.AnalyticsTracker
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import app.config.ConfigManager
import app.config.StorageConfig
import app.playback.RingtonePlayer
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.ads.NotificationLifecycle
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmVibrator
import com.lorbevel.best_ringtone.free2017.utils.PurchaseHandler
import com.google.gson.Gson
import com.tp.inappbilling.network.ApiClientRetrofitIap
import com.tp.inappbilling.room.BillingDatabase
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import usecase.IapUseCase
import usecase.IapUseCaseImpl
import monitoring.MetricsLoggerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import repository.IapRepository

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

    /**
     * Retrofit creates a proxy for ApiService whose calls go through the converters and call
     * adapter set up in provideRetrofit.
     */
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Every request sent by this client passes through CacheInterceptor, which gets the DAO for
     * its storage.
     */
    fun provideOkHttpClient(cacheDao: CacheDao): okhttp3.OkHttpClient {
        return okhttp3.OkHttpClient.Builder()
            .addInterceptor(CacheInterceptor(cacheDao))
            .build()
    }

    fun provideRetrofit(
        okHttpClient: okhttp3.OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Retrofit tries converter factories in the order they were added. Scalars handles String
        // and primitive bodies, and Moshi handles the rest. The sandwich call adapter lets service
        // methods return ApiResponse wrappers instead of throwing on failure.
        val retrofit =
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://backend.example/minringtone/rest/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
                .build()
        return retrofit
    }


    fun provideRingtonePreferences(
        context: Context
    ): RingtonePreferences {
        return RingtonePreferences(context)
    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope,
     * and work defaults to the IO dispatcher. Each call returns a separate scope.
     */
    fun provideCoroutineScope(): CoroutineScope {
        return CoroutineScope(
            SupervisorJob().plus(Dispatchers.IO)
        )
    }

    fun provideBillingDatabase(context: Context): BillingDatabase {
        return BillingDatabase.getInstance(context)
    }

    fun provideBillingPreferences(context: Context): BillingPreferences {
        return BillingPreferences(context)
    }

    fun provideGson(): Gson {
        return Gson()
    }

    fun provideAlarmVibrator(context: Context): AlarmVibrator {
        return AlarmVibrator(context)
    }

    /**
     * The AdManager receives only the context, the tracker and mobileId; the other parameters are
     * not passed to it.
     */
    fun provideAdManager(
        context: Context,
        eventTrackingManager: AnalyticsTracker,
        contentGroup: ContentGroupType,
        appId: String,
        mobileId: String
    ): AdManager {
        return AdManager(
            context = context,
            eventTrackingManager = eventTrackingManager,
            mobileId = mobileId
        )

    }

    fun provideApiClient(
        context: Context,
        appId: String,
        mobileId: String,
        userAgent: String,
        billingPres: BillingPreferences
    ): ApiClientRetrofitIap {
        // The billing server's client: every request carries the user agent, app id and mobile id
        // headers; the base URL is the IAP server stored in the billing preferences (before the
        // splash stores one, their default), its host pointed as StorageConfig points the others.
        val client = okhttp3.OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .header("appid", appId)
                        .header("mobileid", mobileId)
                        .build()
                )
            }
            .build()
        // When no IAP server is stored, server stays null, and the next line falls back to
        // localhost.
        val server: String? = billingPres.getIAPServer()?.let { StorageConfig.pointHost(it) }
        val baseUrl = server.orEmpty().ifEmpty { "http://localhost/" }.let { if (it.endsWith("/")) it else "$it/" }
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
            .create(ApiClientRetrofitIap::class.java)
    }

    fun provideApiKey(): String {
        // Reads the key from the AppSessionMng singleton each time this is called.
        return AppSessionMng.getInstance().apiKey
    }

    fun provideAppSession(): AppSessionApp {
        // Returns a new session each call; RingtonePlayer and MetricsLoggerHelper share one
        // session only if the caller passes them the same instance.
        return AppSessionApp()
    }

    fun provideBillingManager(
        context: Context,
        apiClientIap: ApiClientRetrofitIap,
        billingPres: BillingPreferences,
        billingDatabase: BillingDatabase,
        appId: String,
        mobileId: String,
        iapUseCase: IapUseCase
    ): BillingManager {
        val manager = BillingManager(
            context,
            apiClientIap,
            billingPres,
            billingDatabase,
            appId,
            mobileId,
            iapUseCase
        )
        // Sets the listener before the manager is returned, so each purchase it reports goes to
        // PurchaseHandler together with the same preferences.
        manager.setPurchaseListener { purchase, details ->
            PurchaseHandler.handlePurchase(purchase, details, billingPres)
        }
        return manager
    }

    fun provideConfigManager(
        context: Context,
        eventTrackingManager: AnalyticsTracker
    ): ConfigManager<CommonInfo> {
        // The CommonInfo class tells ConfigManager which type to parse its configuration into.
        return ConfigManager(context, eventTrackingManager, CommonInfo::class.java)
    }

    /**
     * Both the ad manager and the analytics tracker receive this fixed group.
     */
    fun provideContentGroupType(): ContentGroupType {
        return ContentGroupType.CATEGORY
    }

    fun provideContentType(): ContentType {
        return ContentType.DATA_SITE
    }

    fun provideAnalyticsTracker(
        context: Context,
        contentType: ContentType,
        contentGroup: ContentGroupType,
        appId: String,
        mobileId: String,
    ): AnalyticsTracker {
        return AnalyticsTracker(context, contentType, contentGroup, appId, mobileId)
    }

    fun provideUserAgent(
        context: Context,
    ): String {
        // Dots in the package name become underscores, so "com.lorbevel.best_ringtone.free2017"
        // yields "com_lorbevel_best_ringtone_free2017". If the http.agent property is unset, the
        // template inserts the text "null".
        return "TPcom/3.0 ${context.packageName.replace(".", "_")} ${System.getProperty("http.agent")}"
    }

    fun provideIapRepository(
        apiClientIap: ApiClientRetrofitIap
    ): IapRepository {
        // The repository and the use case built from it both send their requests through the IAP
        // client.
        return IapRepository(
            apiClientRetrofitIap = apiClientIap
        )
    }

    fun provideIapUseCase(
        iapRepository: IapRepository
    ): IapUseCase {
        return IapUseCaseImpl(
            iapRepository = iapRepository
        )
    }

    /**
     * When the secure setting has no value, the app's default id (MainApp.mobileId) stands in:
     * the component hands the id on as a non-null String.
     */
    fun provideAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: MainApp.mobileId
    }

    fun provideNotificationLifecycle(): NotificationLifecycle {
        return NotificationLifecycle()
    }

    fun provideRingtonePlayer(
        appSessionApp: AppSessionApp,
        tpMetricsLoggerHelper: MetricsLoggerHelper
    ): RingtonePlayer {
        return RingtonePlayer(
            appSessionApp = appSessionApp,
            tpMetricsLoggerHelper = tpMetricsLoggerHelper
        )
    }

    fun provideMetricsLoggerHelper(
        context: Context,
        appId: String,
        appSessionApp: AppSessionApp
    ): MetricsLoggerHelper {
        return MetricsLoggerHelper(
            context = context,
            appId = appId,
            appSessionApp = appSessionApp
        )
    }
}
