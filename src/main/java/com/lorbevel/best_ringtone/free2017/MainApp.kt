/*
 * Tracks a per-process session and app-usage time for a Hilt-injected Android application, which
 * also serves as the billing library's app provider. onCreate stores the instance and device id in
 * the companion, starts the analytics and ad-revenue helpers, and hands the metrics monitor and
 * session id to the ads logger on a background coroutine. Every companion accessor reads
 * mInstance, so none of them may run before onCreate. runJobTimeUse drives a once-a-minute counter
 * that logs one analytics event per minute of use, up to six, and then cancels itself.
 */
package com.lorbevel.best_ringtone.free2017

import dagger.Lazy

import ads2.AdManager
import ads2.DataBucketTrackingManager
import ads2.MonitoringLoggerAds

import analytics.events.AnalyticsTracker

import android.annotation.SuppressLint
import android.content.Context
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

import revenue.AdRevenueReporter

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
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.Dispatchers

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
         * Replaced in onCreate by the system ANDROID_ID, and kept only when that lookup returns
         * null.
         */
        private var ANDROID_ID = "08A3885D9463AE365B56C859AF40041A"

        /**
         * Set only in onCreate; reading any accessor below earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mInstance: MainApp

        val instance: MainApp get() = mInstance

        val androidId: String get() = ANDROID_ID

        // The other names the callers use for the same instance and id.
        val INSTANCE: MainApp get() = mInstance
        val app: MainApp get() = mInstance
        val application: MainApp get() = mInstance
        val appContext: Context get() = mInstance.applicationContext
        val mobileId: String get() = ANDROID_ID
        fun instance(): MainApp = mInstance
        fun app(): MainApp = mInstance
        fun appInstance(): MainApp = mInstance
        /**
         * The JvmName is needed because the instance property already compiles to getInstance();
         * getAppContext and getMobileId below clash with their properties in the same way.
         */
        @JvmName("instanceOf") fun getInstance(): MainApp = mInstance
        @JvmName("appContextOf") fun getAppContext(): Context = mInstance.applicationContext
        fun mobileId(): String = ANDROID_ID
        @JvmName("mobileIdOf") fun getMobileId(): String = ANDROID_ID
        fun getAppPackageName(): String = mInstance.packageName
        val appVersionBuild: Int
            get() = mInstance.packageManager.getPackageInfo(mInstance.packageName, 0).longVersionCode.toInt()
    }

    /**
     * Dagger Lazy defers building each dependency until its first get(), so onCreate touches only
     * the metrics helper, and that happens off the main thread.
     */
    @Inject
    lateinit var tpMetricsLoggerHelper: Lazy<MetricsLoggerHelper>

    @Inject
    lateinit var apiClient: Lazy<ApiRepository>

    @Inject
    lateinit var eventTrackingManager: Lazy<AnalyticsTracker>

    @Inject
    lateinit var preferencesNew: Lazy<RingtonePreferences>

    @Inject
    lateinit var adManagerLib: Lazy<AdManager>

    @Inject
    lateinit var configManager: Lazy<ConfigManager<CommonInfo>>

    @Inject
    lateinit var appSessionApp: Lazy<AppSessionApp>

    @Inject
    lateinit var billingManager: Lazy<BillingManager>

    @Inject
    lateinit var ringtonePlayer: Lazy<RingtonePlayer>

    @Inject
    lateinit var ringtoneStore: Lazy<RingtoneStoreUseCase>

    @Inject
    lateinit var ringtoneDao: Lazy<RingtoneDao>

    private var mSessionId: Long? = null

    /**
     * onCreate already sets mSessionId, so after startup this returns the same launch timestamp
     * for the whole process.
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
        // Fifteen values are emitted at most, but the collector in runJobTimeUse cancels after the
        // seventh, so later values are not reached.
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
        // This must come before anything that reads the companion accessors or sessionIdUser from
        // another thread.
        mInstance = this
        mSessionId = System.currentTimeMillis()
        // A device without an id (an emulated one) keeps the default.
        ANDROID_ID = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        ) ?: ANDROID_ID
        AppLogger.doNothing()
        FirebaseAnalyticHelper.createHelper(applicationContext)
        TikTokManager.initialize(this)

        // Forwards each ad revenue event with the value in micros, the currency, the precision
        // type's ordinal and the ad source fields.
        AdRevenueReporter.setAdRevenueListener { adValue, adFormat, adInstanceId, networkName, adUnitId ->
            TikTokManager.trackAdRevenue(
                adValue.valueMicros, adValue.currencyCode, adValue.precisionType.ordinal, adFormat,
                adSourceInstanceId = adInstanceId, adSourceName = networkName, adUnitId = adUnitId
            )
        }
        DatashieldApi.init(this)

        // Hand the metrics monitor and the session id to the ads logger
        MainScope().launch(Dispatchers.IO) {
            tpMetricsLoggerHelper.get().getMonitor()?.let { monitor ->
                MonitoringLoggerAds.initLogger(monitor, sessionIdUser)
            }
        }

    }

    override fun onTerminate() {
        // Flushes pending metrics before the platform teardown.
        tpMetricsLoggerHelper.get().flush()
        super.onTerminate()
    }

    override fun getUserType(): UserType {
        return UserType.DT03
    }

    fun runJobTimeUse() {
        // Each call assigns a new job to jobForTimeUseApp, and cancelJobTime cancels only the job
        // most recently stored.
        jobForTimeUseApp = MainScope().launch(Dispatchers.Default) {
            createDataFlow().cancellable().collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    try {
                        currentCoroutineContext().ensureActive()
                        // Trace: the first minute makes timeUseApp 1 and logs e2_use_app_1m, and
                        // the sixth logs e2_use_app_6m. The seventh makes it 7, logs nothing and
                        // cancels. The counter is not reset here, so a later run that starts at 7
                        // cancels on its first value.
                        timeUseApp ++
                        if (timeUseApp > 6) cancelJobTime()
                        else {
                            AppLogger.logInfoWithTag(TAG_NAME,
                                "runJobTimeUse>>>>>>>>> time: $timeUseApp"
                            )
                            FirebaseAnalyticHelper.getInstance()
                                .logEvent("e2_use_app_" + timeUseApp + "m")
                        }
                    } catch (ex: CancellationException) {
                        AppLogger.logErrorWithTag(
                            "safeCollect", ex,
                            ">>>>>>>>>cancellable = " + ex.message
                        )
                    }
                }
            })
        }
    }
}
