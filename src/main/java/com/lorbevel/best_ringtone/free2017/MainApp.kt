package com.lorbevel.best_ringtone.free2017

import L7.a_2

import ads2.AdManager
import ads2.DataBucketTrackingManager
import ads2.MonitoringLoggerAds

import analytics.events.AnalyticsTracker

import android.annotation.SuppressLint
import android.provider.Settings

import app.alarm.RingtoneDao
import app.billing.BillingManager
import app.config.ConfigManager
import app.domain.RingtoneStoreUseCase
import app.playback.RingtonePlayer
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import app.tracking.FirebaseAnalyticHelper
import app.tracking.TikTokManager

import adrevenue.AdRevenueReporter

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultLong

import com.google.firebase.SecurityToken

import com.tp.inappbilling.utils.BillingAppProvider
import com.tp.inappbilling.utils.UserType

import dagger.hilt.android.HiltAndroidApp

import datashield.DatashieldApi

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.g

import monitoring.MetricsLoggerHelper

import java.util.concurrent.CancellationException

@HiltAndroidApp
class MainApp : Hilt_MainApp(), BillingAppProvider {

    companion object {
        private const val TAG_NAME = "MainApp"
        const val VERSION = "_1.0.0"
        const val PKG_NAME = "com.lorbevel"
        const val NOTIFICATION_CHANNEL_FCM_ID = "tpnotification_channel_fcm_id"

        /**
         * This default is kept until onCreate replaces it with the device's
         * Settings.Secure.ANDROID_ID, so androidId returns the default when read earlier.
         */
        private var ANDROID_ID = "08A3885D9463AE365B56C859AF40041A"

        /**
         * Reading instance before onCreate assigns this throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mInstance: MainApp

        val instance: MainApp get() = mInstance

        val androidId: String get() = ANDROID_ID
    }

    @Inject
    lateinit var tpMetricsLoggerHelper: a_2<MetricsLoggerHelper>

    @Inject
    lateinit var apiClient: a_2<ApiRepository>

    @Inject
    lateinit var eventTrackingManager: a_2<AnalyticsTracker>

    @Inject
    lateinit var preferencesNew: a_2<RingtonePreferences>

    @Inject
    lateinit var adManagerLib: a_2<AdManager>

    @Inject
    lateinit var configManager: a_2<ConfigManager<CommonInfo>>

    @Inject
    lateinit var appSessionApp: a_2<AppSessionApp>

    @Inject
    lateinit var billingManager: a_2<BillingManager>

    @Inject
    lateinit var ringtonePlayer: a_2<RingtonePlayer>

    @Inject
    lateinit var ringtoneStore: a_2<RingtoneStoreUseCase>

    @Inject
    lateinit var ringtoneDao: a_2<RingtoneDao>

    private var mSessionId: Long? = null

    /**
     * The first read fixes the id at the current time. onCreate overwrites it, so ids read before
     * onCreate differ from later ones.
     */
    val sessionIdUser: Long
        get() {
            if (mSessionId == null) {
                mSessionId = System.currentTimeMillis()
            }
            return mSessionId.orDefaultLong(System.currentTimeMillis())
        }

    var timeUseApp = 0
    var isAppForeground = true
    private var jobForTimeUseApp: Job? = null

    // Emits 0..14, one value per minute
    private fun createDataFlow(): Flow<Int> = flow {
        // The first value arrives after one full minute, and the flow completes after fifteen
        // minutes.
        repeat(15) {
            delay(60_000)
            emit(it)
        }
    }

    fun cancelJobTime() {
        jobForTimeUseApp?.cancel()
    }

    override fun getCurrentToken(): String {
        return SecurityToken.d()
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()
        DataBucketTrackingManager.initialize(this)
        mInstance = this
        mSessionId = System.currentTimeMillis()
        ANDROID_ID = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
        AppLogger.init()
        FirebaseAnalyticHelper.initialize(applicationContext)
        TikTokManager.initialize(this)

        AdRevenueReporter.setAdRevenueListener { adValue, adFormat, adInstanceId, networkName, adUnitId ->
            TikTokManager.trackAdRevenue(
                adValue.c(), adValue.a(), adValue.b().ordinal, adFormat,
                adInstanceId, networkName, adUnitId = adUnitId
            )
        }
        DatashieldApi.init(this)

        // Hand the metrics monitor and the session id to the ads logger
        MainScope().launch(kotlinx.coroutines.Dispatchers.a()) {
            tpMetricsLoggerHelper.get().getMonitor()?.let { monitor ->
                MonitoringLoggerAds.initLogger(monitor, sessionIdUser)
            }
        }

    }

    /**
     * Android does not call onTerminate on production devices, so this flush runs only in emulated
     * processes.
     */
    override fun onTerminate() {
        tpMetricsLoggerHelper.get().flush()
        super.onTerminate()
    }

    override fun getUserType(): UserType {
        return UserType.DT03
    }

    fun runJobTimeUse() {
        // Each call replaces jobForTimeUseApp, so cancelJobTime reaches only the most recent job.
        jobForTimeUseApp = MainScope().launch(kotlinx.coroutines.Dispatchers.b()) {
            createDataFlow().g().collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    // ensureActive throws once the job is cancelled, and the exception is logged
                    // here rather than rethrown.
                    try {
                        currentCoroutineContext().ensureActive()
                        // Counts 1 to 6 log e2_use_app_1m to e2_use_app_6m. Reaching 7 cancels
                        // this same job instead, and a later run continues from the current count.
                        timeUseApp ++
                        if (timeUseApp > 6) cancelJobTime()
                        else {
                            AppLogger.log(
                                TAG_NAME,
                                "runJobTimeUse>>>>>>>>> time: $timeUseApp"
                            )
                            FirebaseAnalyticHelper.getInstance()
                                .logEvent("e2_use_app_" + timeUseApp + "m")
                        }
                    } catch (ex: CancellationException) {
                        AppLogger.logError(
                            "safeCollect",
                            ">>>>>>>>>cancellable = " + ex.message
                        )
                    }
                }
            })
        }
    }
}
