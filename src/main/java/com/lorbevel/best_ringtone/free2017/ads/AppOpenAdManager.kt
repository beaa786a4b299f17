package com.lorbevel.best_ringtone.free2017.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.audio.AudioHolder
import com.lorbevel.best_ringtone.free2017.data.AppPreferences
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import billing.PreferenceHolder
import event.BannerEvent
import analytics.AnalyticsTracker
import helper.ComponentHelper
import utils.AppLog
import utils.DeviceInfo
import org.greenrobot.eventbus.EventBus
import java.util.Date

/** Loads and shows app open ads. */
class AppOpenAdManager : AppOpenAd.AppOpenAdLoadCallback(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    companion object {
        /**
         * Four hours in milliseconds: 4 * 60 * 60 * 1000 = 14,400,000. A cached ad older than this
         * counts as expired and is not shown.
         */
        const val MAX_AD_EXPIRY_DURATION = 14400000L
        private const val TAG_NAME = "AppOpenAdManager"

        private var instance: AppOpenAdManager? = null

        fun getInstance(): AppOpenAdManager {
            if (instance == null) synchronized(AppOpenAdManager::class.java) {
                instance = AppOpenAdManager()
            }
            return instance!!
        }
    }
    private var lastAdFetchTime: Long = 0
    private var lastAdOptimizeFetchTime: Long = 0
    private var adExpiryDuration: Long = 0
    private var orientation: Int = 0
    private var adUnitId: String? = null
    private var appOpenAdOptimize: AppOpenAd? = null
    private var ad: AppOpenAd? = null
    private var isLoadingOpenAd = false

    var isShowingAd = false
    var isAppForeground = true

    private var mostCurrentActivity: Activity? = null

    private fun initAppOpenAd(context: Context) {
        adUnitId = AdsHelper.getOpenAdUnitId()
        orientation = Configuration.ORIENTATION_PORTRAIT
        adExpiryDuration = MAX_AD_EXPIRY_DURATION
    }

    private fun fetchAdOptimize() {
        // Have unused ad, no need to fetch another.
        if (PreferenceHolder.premium.isPremium || !AppPreferences.getInstance().isOpenAdEnabled || isAdOptimizeAvailable()) {
            return
        }
        // Prevents parallel loads of the optimize ad. Both load callbacks clear the flag, so a
        // failure does not block later fetches.
        if (isLoadingOpenAd) {
            return
        }
        isLoadingOpenAd = true
        val request = AdsHelper.createRequest()
        AppOpenAd.load(
            MainApp.app,
            adUnitId!!,
            request,
            orientation,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingOpenAd = false
                    super.onAdFailedToLoad(loadAdError)
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    isLoadingOpenAd = false
                    lastAdOptimizeFetchTime = Date().time
                    appOpenAdOptimize = ad
                    appOpenAdOptimize?.fullScreenContentCallback = fullCallBackOptimize
                }
            }
        )
    }

    // Utility method to check if ad was loaded more than n hours ago.
    private fun isAdOptimizeExpired(): Boolean {
        // lastAdOptimizeFetchTime starts at 0, so before the first load the difference is the
        // whole epoch time and the ad counts as expired.
        val dateDifference: Long = Date().time - lastAdOptimizeFetchTime
        return dateDifference > adExpiryDuration
    }

    private fun isAdOptimizeAvailable(): Boolean {
        return appOpenAdOptimize != null && !isAdOptimizeExpired()
    }

    fun fetchAd() {
        if (PreferenceHolder.premium.isPremium || !AppPreferences.getInstance().isOpenAdEnabled) {
            return
        }
        // The optimize ad is tried first, so it is requested even when the primary ad is still
        // valid.
        fetchAdOptimize()
        if (isAdAvailable()) {
            return
        }
        val request = AdsHelper.createRequest()
        AppOpenAd.load(MainApp.app, adUnitId!!, request, orientation, this)
    }

    /**
     * LifecycleObserver method that fetches an app open ad when the process is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onApplicationBecameActive() {
        fetchAd()
    }

    /**
     * LifecycleObserver method called when the app moves to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationInBackground() {
        AppLog.log(TAG_NAME, "App is in background")
        isAppForeground = false
        AppPreferences.getInstance().setBackgroundFlag(false)

        // Open ads are paused only when background ads are enabled and no open ad is on screen.
        if (AppPreferences.getInstance().isBackgroundAdEnabled && !AdsHelper.isOpenAdShowing()) {
            PreferenceHolder.premium.isOpenAdPaused = true
        }
        MainApp.app.cancelJobTime()

        // SplashActivity is enabled only when isFirstOpen is false.
        ComponentHelper.setComponentEnabled(MainApp.app, SplashActivity::class.java, !AppPreferences.getInstance().isFirstOpen)
        ComponentHelper.startComponent(MainApp.app, SplashActivity::class.java)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationMoveToForeground() {
        AppLog.log(TAG_NAME, "App is Foreground")
        isAppForeground = true
        MainApp.app.runJobTimeUse()

        ComponentHelper.startTimeJob(MainApp.app)
        ComponentHelper.startJobService(MainApp.app)
    }

    /**
     * Drops the singleton and the loaded ad.
     */
    fun removeAppOpenAd() {
        // Clearing instance makes the next getInstance build a new manager, whose init registers
        // its callbacks again.
        instance = null
        ad = null
        isShowingAd = false
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {
        if (PreferenceHolder.premium.isPremium) {
            return
        }

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || mostCurrentActivity == null) {
            AppLog.log(TAG_NAME, "Can't show the ad: Already showing the ad")
            return
        }

        // If the app open ad is not available yet, load one and fall back to the optimized ad.
        if (!isAdAvailable()) {
            AppLog.log(TAG_NAME, "Can't show the ad: Ad not available")

            AnalyticsTracker.getInstance()!!.trackAd("openad", "fail", DeviceInfo.getNetworkType(), "", AdsHelper.getOpenAdUnitId(), 0)
            AdsHelper.adFailCount = 1
            fetchAd()
            showOpenAdOptimize()
            return
        }
        ad!!.show(mostCurrentActivity!!)
    }

    fun showOpenAdOptimize() {
        if (PreferenceHolder.premium.isPremium) {
            return
        }

        if (isAdOptimizeAvailable()) {
            appOpenAdOptimize?.show(mostCurrentActivity!!)

        }
    }

    private val fullCallBackOptimize = object : FullScreenContentCallback() {
        // Closing the ad hides the banner and posts BannerEvent(false), reversing what
        // onAdShowedFullScreenContent did.
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()

            // Playback started before or during the ad is stopped when the ad closes.
            if (AudioHolder.getInstance().isPlaying()) {
                AudioHolder.getInstance().stop()
            }

            isShowingAd = false
            (mostCurrentActivity as BaseActivity).loadBannerAds.hide()
            EventBus.getDefault().post(BannerEvent(false))
        }

        override fun onAdImpression() {
            super.onAdImpression()

            AppPreferences.getInstance().analytics.logEvent("openAd")
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            AnalyticsTracker.getInstance()!!.trackAd("openad", "successoptimize", DeviceInfo.getNetworkType(), "", AdsHelper.getOpenAdUnitId(), 1)
            isShowingAd = true
            (mostCurrentActivity as BaseActivity).loadBannerAds.show()
            EventBus.getDefault().post(BannerEvent(true))
            // The optimize ad is dropped once shown, so fetchAdOptimize no longer skips and
            // fetchAd can load a new one.
            appOpenAdOptimize = null
            fetchAd()
        }

    }

    private val fullCallBack = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()

            if (AudioHolder.getInstance().isPlaying()) {
                AudioHolder.getInstance().stop()
            }

            isShowingAd = false
            (mostCurrentActivity as BaseActivity).loadBannerAds.hide()
            EventBus.getDefault().post(BannerEvent(false))
        }

        // isShowingAd is left unchanged here, and the optimize ad is tried instead if it is loaded
        // and not expired.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            AppLog.log(TAG_NAME, ">>>>>> OpenAd onAdFailedToShowFullScreenContent ${adError.message}")
            AnalyticsTracker.getInstance()!!.trackAd("openad", "loadsuccessshowfail", adError.code, "", AdsHelper.getOpenAdUnitId(), 1)
            showOpenAdOptimize()
        }

        override fun onAdImpression() {
            super.onAdImpression()

            AppPreferences.getInstance().analytics.logEvent("openAd")
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            AnalyticsTracker.getInstance()!!.trackAd("openad", "success", DeviceInfo.getNetworkType(), "", AdsHelper.getOpenAdUnitId(), 1)
            isShowingAd = true
            (mostCurrentActivity as BaseActivity).loadBannerAds.show()
            EventBus.getDefault().post(BannerEvent(true))
            AppLog.log(TAG_NAME, ">>>>>> onAdShowedFullScreenContent")
            // The shown ad is dropped so isAdAvailable returns false, and fetchAd starts loading
            // its replacement.
            ad = null
            fetchAd()
        }

    }

    /**
     * The unit id and orientation must be set before addObserver, because ProcessLifecycleOwner
     * replays ON_CREATE to a new observer at once, and fetchAd then reads adUnitId with !!.
     */
    init {
        instance = this
        initAppOpenAd(MainApp.app)
        MainApp.app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        return ad != null && !isAdExpired()
    }

    // Utility method to check if ad was loaded more than n hours ago.
    private fun isAdExpired(): Boolean {
        val dateDifference: Long = Date().time - lastAdFetchTime
        return dateDifference > adExpiryDuration
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Handle the error.
        super.onAdFailedToLoad(loadAdError)
        AppLog.log(TAG_NAME, "AppOpenAd Failed to load : ${loadAdError.message}")
        AnalyticsTracker.getInstance()!!.trackAd("openad", "loadfail", loadAdError.code, "", AdsHelper.getOpenAdUnitId(), 0)

        if (adUnitId != null) {
            AnalyticsTracker.getInstance()!!.logAdEvent(adUnitId!!, "Ads", "open", null, 0, null)
        }
        AdsHelper.onOpenAdFailed()

    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        super.onAdLoaded(appOpenAd)
        AppLog.log(TAG_NAME, "AppOpenAd loaded")

        if (adUnitId != null) {
            AnalyticsTracker.getInstance()!!.logAdEvent(adUnitId!!, "Ads", "open", null, 1, null)
        }

        // The load time starts the four-hour expiry window checked by isAdExpired.
        lastAdFetchTime = Date().time
        ad = appOpenAd
        ad!!.fullScreenContentCallback = fullCallBack
        // valueMicros is in millionths of the currency unit. For example, 250000 micros gives
        // 0.25.
        ad!!.setOnPaidEventListener { adValue ->
            PreferenceHolder.premium.trackAdRevenue(
                adValue.valueMicros / 1E6,
                adValue.currencyCode
            )
        }
        AdsHelper.onOpenAdLoaded()

    }


    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            AppLog.log(TAG_NAME, "MainActivity destroy")
            MainApp.app.setTimeUseApp(0)

            ComponentHelper.setComponentEnabled(MainApp.app, SplashActivity::class.java, !AppPreferences.getInstance().isFirstOpen)
            ComponentHelper.startComponent(MainApp.app, SplashActivity::class.java)

            // Destroying MainActivity stops activity and process lifecycle events from reaching
            // this manager.
            MainApp.app.unregisterActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Only BaseActivity instances are stored, which is what lets the full-screen callbacks
        // cast mostCurrentActivity to BaseActivity.
        if (activity is BaseActivity) {
            mostCurrentActivity = activity
            // Detail mode is on only while a DetailActivity is the most recent resumed screen.
            AudioHolder.getInstance().player?.setDetailMode(mostCurrentActivity is DetailActivity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
