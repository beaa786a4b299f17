/*
 * Loads, caches and shows the app's ads through the next-generation Google Mobile Ads SDK, and
 * reports each load, show, click and payment to analytics and monitoring. initConsent gathers
 * consent and starts the SDK. The unit setters then fill the ad unit ids, and the load and show
 * calls read them later. Interstitial, rewarded and app-open ads go through their loader objects,
 * while native ads are held in LiveData slots or in a key-addressed cache guarded by
 * requestedKeys. Nearly every load and show first checks the VIP flag and the consent result,
 * which are mirrored into AdsSettings. SDK callbacks reach the app through runOnMain, and native
 * results go to LiveData through postValue.
 */
package ads2

import ads.banner.BannerLoader
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import analytics.events.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.rewarded.RewardedAdsLoader
import app.ads.rewarded.RewardedInterAdsLoader
import app.consent.ConsentManager
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.ads.natives.NativeFullScreenDialog
import com.tp.ads.natives.NativeFullScreenDialogV2
import com.tp.ads.natives.NativeListLoader
import com.tp.ads.openads.OpenAdsLoader
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import com.tp.tracking.model.TrackingReward
import inter.InterAdsLoader
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import prefs.AdsPreferencesHelper
import revenue.AdRevenueReporter
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import app.ads.config.AdType
import app.ads.config.AdLogger
import app.ads.config.roundToDecimals
import app.ads.config.NativeAdBinder
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToLong

/**
 * Central facade for loading, caching and showing ads.
 */
class AdManager(
    private val context: Context,
    private val eventTrackingManager: AnalyticsTracker,
    private val mobileId: String
) {

    /**
     * How long handleLoadAds waits before it requests an app-open ad: 5000 ms.
     */
    private var timeoutMs = 5000L
    /**
     * The gate that handleLoad*, showReward, showInter, showRewardRealtime and loadRewardRealtime
     * check, together with isVip. initConsent overwrites it with the consent result. Because it
     * starts as true, those gates pass for any call made before initConsent runs.
     */
    private var adsInitialized = true
    /**
     * Holds the one-time first-eCPM flag and the stored daily ad revenue total, which are read and
     * updated by recordFirstEcpm and by the splash interstitial's onAdPaid.
     */
    private val firstEcpmTracker: AdsPreferencesHelper = AdsPreferencesHelper(context)
    /**
     * interLoader backs showInter and the once-only loadInter. rewardLoader backs showReward,
     * trackReward and the reward readiness queries. rewardInterLoader and openAdsLoader receive
     * unit ids, activities and contexts from the setters below.
     */
    private val interLoader = InterAdsLoader(context, eventTrackingManager)
    private val rewardLoader = RewardedAdsLoader(context, eventTrackingManager)
    private val spareRewardLoader = RewardedAdsLoader(context, eventTrackingManager)
    private val rewardInterLoader = RewardedInterAdsLoader(context, eventTrackingManager)
    val openAdsLoader = OpenAdsLoader(context, eventTrackingManager)

    // Ad Objects
    private var interstitialAd: InterstitialAd? = null
    /**
     * The full-screen backup native. loadNativeAlternate fills it only when it is empty. The
     * backup dialog's dismissal destroys it and immediately requests the next one.
     */
    private var nativeBackupAd: NativeAd? = null
    private var nativeWelcome = MutableLiveData<NativeAd>()
    private var nativeSplash = MutableLiveData<NativeAd>()

    /**
     * Native ads loaded by loadNativeByKey, stored under the caller's key. getNativeAdForKey reads
     * this map before it falls back to the key's LiveData.
     */
    private val nativeCacheMap = ConcurrentHashMap<String, NativeAd>()
    /**
     * One LiveData per key, created lazily by getOrCreateLiveData so that observers can subscribe
     * before the ad arrives. destroyNativeByKey clears its value but keeps the entry.
     */
    private val nativeCacheLive = ConcurrentHashMap<String, MutableLiveData<NativeAd>>()
    /**
     * Keys that have a native request pending or an ad loaded. A key is added before the request
     * goes out, so a second add returns false and blocks a duplicate request. The key is removed
     * again on load failure, in destroyNativeByKey and in destroyNativeAge.
     */
    private val requestedKeys = Collections.synchronizedSet(linkedSetOf<String>())

    private var backupEnabled = false
    private var adsReady = false
    /**
     * A single-use rewarded ad. loadRewardRealtime fills it, and showRewardRealtime takes it out
     * before showing it.
     */
    private var rewardedRealtimeAd: RewardedAd? = null
    /**
     * True while a loadRewardRealtime request is in flight, so overlapping calls do not start a
     * second request. Both load callbacks and resetRewardRealtime clear it.
     */
    private var rewardLoading = false
    /**
     * Incremented once per loadInterSplash request, and used only to tag that request in the log.
     */
    private var loadRequestCounter: Long = 0
    /**
     * Set by the first loadInter call and cleared nowhere in this class, so interLoader.loadAd
     * runs at most once per AdManager.
     */
    private var interStarted = false
    private var rewardInterStarted = false
    /**
     * When set, this context replaces the constructor context for new banners and native list
     * loaders. release() clears it.
     */
    private var overrideContext: Context? = null

    /** The banner loadBanner made last, which releaseBanner lets go. */
    private var lastBannerLoader: BannerLoader? = null

    /** The snooze-screen native loadNativeAlarmSnooze handed out last, which destroyNativeSnoozeAlarm destroys. */
    private var nativeSnoozeAd: NativeAd? = null
    private var isVip = false
    private var activeServer = false
    /**
     * Filled by each successful loadNativeDetail, which replaces any earlier ad. Cleared by
     * destroyNativeBackupDetail.
     */
    private var nativeBackupDetailAd: NativeAd? = null

    // LiveData
    private var nativeWorldCupSuccess = MutableLiveData<NativeAd>()
    private var nativeHomeCollapsible = MutableLiveData<NativeAd>()
    private var nativeListCollapsible = MutableLiveData<NativeAd>()
    private var nativeFullWorldCup = MutableLiveData<NativeAd>()
    private var nativeFullRingtone = MutableLiveData<NativeAd>()
    private var nativeAge1 = MutableLiveData<NativeAd>()
    private var nativeAge2 = MutableLiveData<NativeAd>()
    private var nativeSetSuccess = MutableLiveData<NativeAd>()
    private var nativeIntro2 = MutableLiveData<NativeAd>()
    private var nativeHomeAd = MutableLiveData<NativeAd>()
    private var nativeEditAlarm = MutableLiveData<NativeAd>()

    // Ad Units
    private var nativeBackupUnit = ""
    /**
     * The unit used to tag every splash interstitial log and revenue report. loadInterSplash and
     * setUnitAdsLibs overwrite it.
     */
    private var splashAdUnit = ""
    private var nativeAge1Unit = ""
    private var nativeAge2Unit = ""
    private var nativeWelcomeUnit = ""
    private var setSuccessAdUnit = ""
    private var lastNativeUnit = ""
    private var rewardRealtimeUnit = ""

    /**
     * Owns consent state. Its canRequestAds result drives adsInitialized and
     * AdsSettings.setCanRequestAds in initConsent.
     */
    val consentManager: ConsentManager = ConsentManager(context, eventTrackingManager)

    /**
     * Invokes beforeInitMobileAds synchronously, then starts SDK initialization.
     * initMobileAdSuccess runs from the SDK's completion callback, on whatever thread the SDK
     * uses, and is not wrapped in runOnMain.
     */
    private fun initMobileAds(
        beforeInitMobileAds: (() -> Unit)?,
        initMobileAdSuccess: (() -> Unit)?
    ) {
        beforeInitMobileAds?.invoke()
        val adConfig = InitializationConfig.Builder("ca-app-pub-0000000000000000~0000000000").build()
        MobileAds.initialize(context, adConfig) {
            initMobileAdSuccess?.invoke()
            AdLogger.d(TAG, "GMA-NEXTGEN AdManager-----initializeAds success")
        }
    }

    companion object {
        private const val TAG = "AdManager"
    }

    /** Runs [action] on the main thread. */
    private fun runOnMain(action: () -> Unit) {
        // Each call builds a new scope on Dispatchers.Main and launches into it. Because Main
        // dispatches rather than running inline, the action runs after the current main-thread
        // work, even when the caller is already on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            action()
        }
    }

    private fun loadOpenAds() {
        openAdsLoader.loadAd(BaseAdListener(), false)
    }

    /**
     * Guarded by interStarted, so a second handleLoadInter* call does not issue a second
     * interstitial load.
     */
    private fun loadInter() {
        if (interStarted) {
            return
        }
        interStarted = true
        interLoader.loadAd()
    }

    /**
     * Each of these unit setters ignores an empty string, so a blank remote value keeps the unit
     * that was set before.
     */
    private fun setSplashAdUnit(adsUnitInterSplash: String) {
        if (adsUnitInterSplash.isEmpty()) {
            return
        }
        splashAdUnit = adsUnitInterSplash
    }

    private fun setNativeAge1Unit(adsUnitNativeAge: String) {
        if (adsUnitNativeAge.isEmpty()) {
            return
        }
        nativeAge1Unit = adsUnitNativeAge
    }

    private fun setNativeAge2Unit(adsUnitNativeAge: String) {
        if (adsUnitNativeAge.isEmpty()) {
            return
        }
        nativeAge2Unit = adsUnitNativeAge
    }

    private fun setNativeSetSuccessUnit(adsUnitNativeSet: String) {
        if (adsUnitNativeSet.isEmpty()) {
            return
        }
        setSuccessAdUnit = adsUnitNativeSet
    }

    private fun setNativeWelcomeUnit(adsUnitNativeWelcome: String) {
        if (adsUnitNativeWelcome.isEmpty()) {
            return
        }
        nativeWelcomeUnit = adsUnitNativeWelcome
    }

    /**
     * Writes straight into rewardLoader, so showReward and isRewardLoaded act on the new unit from
     * then on.
     */
    private fun setRewardUnit(adsUnitReward: String) {
        if (adsUnitReward.isEmpty()) {
            return
        }
        rewardLoader.adUnitId = adsUnitReward
    }

    private fun setRewardInterUnit(adsUnitRewardInter: String) {
        if (adsUnitRewardInter.isEmpty()) {
            return
        }
        rewardInterLoader.setAdsRewardedInterId(adsUnitRewardInter)
    }

    /**
     * Sends the rewarded event to analytics only when reward recording is on in AdsSettings, but
     * always sends it to MonitoringLoggerAds. Both get OK or NOK for requestAd, derived from
     * adsInitialized at the time of the call.
     */
    private fun trackRewardEvent(
        reward: TrackingReward,
        isLoad: StatusType? = null,
        isShow: StatusType? = null,
        timeShow: Int = 0,
        isFailed: Boolean = false
    ) {
        if (AdsSettings.isRecordRewardAd()) {
            eventTrackingManager.logRewardAd(
                AdsType.REWARDED, reward, isLoad, isShow,
                requestAd = if (adsInitialized) StatusType.OK else StatusType.NOK,
                rewardTime = timeShow
            )
        }
        MonitoringLoggerAds.recordEventRewardAds(
            reward.adUnit.toString(), "Ads", AdsType.REWARDED.value, reward.inPopup?.value,
            isLoad?.value, isShow?.value, reward.approve.value, reward.adPosition,
            reward.status.value, timeShow, reward.unlock.value,
            (if (adsInitialized) StatusType.OK else StatusType.NOK).value, 0
        )
    }

    val tracker: AnalyticsTracker get() = eventTrackingManager
    val nativeAge1Live: MutableLiveData<NativeAd> get() = nativeAge1
    val nativeAge2Live: MutableLiveData<NativeAd> get() = nativeAge2
    val nativeWelcomeLive: MutableLiveData<NativeAd> get() = nativeWelcome
    val nativeSetSuccessLive: MutableLiveData<NativeAd> get() = nativeSetSuccess
    val nativeSplashLive: MutableLiveData<NativeAd> get() = nativeSplash
    val nativeHomeLive: MutableLiveData<NativeAd> get() = nativeHomeAd
    val nativeEditLive: MutableLiveData<NativeAd> get() = nativeEditAlarm
    val nativeFullLive: MutableLiveData<NativeAd> get() = nativeFullRingtone
    val nativeIntro2Live: MutableLiveData<NativeAd> get() = nativeIntro2
    val nativeCache: ConcurrentHashMap<String, NativeAd> get() = nativeCacheMap
    fun getRewardLoader(): RewardedAdsLoader { return rewardLoader }
    val isActiveServer: Boolean get() = activeServer
    fun isBackupEnabled(): Boolean { return backupEnabled }
    fun isAdsReady(): Boolean { return adsReady }
    fun hasInterstitialAd(): Boolean { return interstitialAd != null }
    fun hasNativeBackupDetail(): Boolean { return nativeBackupDetailAd != null }
    /**
     * isRewardLoaded and isRewardReady ask rewardLoader two different questions, isAdCached and
     * hasLoadedAd. isRewardInterLoaded looks only at the realtime rewarded slot.
     */
    fun isRewardLoaded(): Boolean { return rewardLoader.isAdCached }
    fun isRewardReady(): Boolean { return rewardLoader.hasLoadedAd }
    fun isRewardInterLoaded(): Boolean { return rewardedRealtimeAd != null }

    /**
     * Prefers the cached map entry and falls back to the key's LiveData value. After
     * destroyNativeByKey both are gone, so the result is null.
     */
    fun getNativeAdForKey(key: String): NativeAd? {
        return nativeCacheMap.get(key) ?: nativeCacheLive.get(key)?.value
    }

    /**
     * putIfAbsent resolves a race. If two threads both see no entry, only one new LiveData is
     * stored, and the losing caller takes the stored instance. Every caller of a key therefore
     * observes the same object.
     */
    fun getOrCreateLiveData(key: String): MutableLiveData<NativeAd> {
        var live = nativeCacheLive.get(key)
        if (live == null) {
            live = MutableLiveData<NativeAd>(null)
            val existing = nativeCacheLive.putIfAbsent(key, live)
            if (existing != null) live = existing
        }
        return live!!
    }

    val nativeWorldCupSuccessLive: MutableLiveData<NativeAd> get() = nativeWorldCupSuccess
    val nativeHomeCollapsibleLive: MutableLiveData<NativeAd> get() = nativeHomeCollapsible
    val nativeListCollapsibleLive: MutableLiveData<NativeAd> get() = nativeListCollapsible
    val nativeFullWorldLive: MutableLiveData<NativeAd> get() = nativeFullWorldCup
    fun getNativeBackupAd(): NativeAd? { return nativeBackupAd }
    fun getNativeBackupDetail(): NativeAd? { return nativeBackupDetailAd }

    /**
     * Runs on an IO coroutine so the callers' thread is not held. loadInter fires at most once,
     * and the backup native is then requested if allowed and its slot is empty.
     */
    fun handleLoadInter() {
        if (adsInitialized && !isVip) {
            CoroutineScope(Dispatchers.IO).launch {
                loadInter()
                loadNativeAlternate()
            }
        }
    }

    /**
     * Performs the same work as handleLoadInter, under the same gate.
     */
    fun handleLoadInterDetailNewLogic() {
        if (adsInitialized && !isVip) {
            CoroutineScope(Dispatchers.IO).launch {
                loadInter()
                loadNativeAlternate()
            }
        }
    }

    /**
     * The coroutine sleeps timeoutMs (5000 ms) before it asks openAdsLoader for an ad. Nothing
     * here cancels it, so the load still happens if the screen that called this has gone.
     */
    fun handleLoadAds() {
        if (adsInitialized && !isVip) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(timeoutMs)
                loadOpenAds()
            }
        }
    }

    /**
     * Each destroy* method destroys the held ad and then sets the LiveData value to null. The
     * value setter must run on the main thread. The null both notifies observers and lets the
     * matching value-null-gated loader request again.
     */
    fun destroyNativeIntro2() {
        nativeIntro2.value?.destroy()
        nativeIntro2.value = null
    }

    fun destroyNativeEditAlarm() {
        nativeEditAlarm.value?.destroy()
        nativeEditAlarm.value = null
    }

    fun destroyNativeFullRingtone() {
        nativeFullRingtone.value?.destroy()
        nativeFullRingtone.value = null
    }

    /**
     * Only nulls a plain field, with no LiveData, so it can run from any thread, as the backup
     * dialog's dismissal does.
     */
    fun destroyNativeBackup() {
        nativeBackupAd?.destroy()
        nativeBackupAd = null
    }

    fun destroyNativeBackupDetail() {
        nativeBackupDetailAd?.destroy()
        nativeBackupDetailAd = null
    }

    fun destroyNativeFullWorldCup() {
        nativeFullWorldCup.value?.destroy()
        nativeFullWorldCup.value = null
    }

    fun destroyNativeHomeCollapsible() {
        nativeHomeCollapsible.value?.destroy()
        nativeHomeCollapsible.value = null
    }

    fun destroyNativeListCollapsible() {
        nativeListCollapsible.value?.destroy()
        nativeListCollapsible.value = null
    }

    fun destroyNativeWorldCupSuccess() {
        nativeWorldCupSuccess.value?.destroy()
        nativeWorldCupSuccess.value = null
    }

    fun destroyNativeSetSuccess() {
        nativeSetSuccess.value?.destroy()
        nativeSetSuccess.value = null
    }

    fun destroyNativeWelcome() {
        nativeWelcome.value?.destroy()
        nativeWelcome.value = null
    }

    fun destroyNativeHome() {
        nativeHomeAd.value?.destroy()
        nativeHomeAd.value = null
    }

    /**
     * Shows the ad that loadRewardRealtime prepared and routes the SDK callbacks to listener on
     * the main thread. If nothing is held, or the VIP or initialization gate fails, listener only
     * gets onAdNotShown.
     */
    fun showRewardRealtime(
        activity: Activity,
        adsPosition: String,
        timeShowRwd: Int,
        inPopUpReward: PopUpReward,
        listener: RewardedAdListener
    ) {
        if (adsInitialized && !isVip) {
            val ad = rewardedRealtimeAd
            if (ad == null) {
                AdLogger.d(TAG, "RT-4522 | AdManager -> showRewardRealtime: rewardedAdRealtime is null")
                runOnMain { listener.onAdNotShown() }
                return
            }
            // The slot is emptied before showing, so each loaded ad is shown once. A second call
            // reports onAdNotShown until loadRewardRealtime fills the slot again.
            rewardedRealtimeAd = null
            val adUnit = rewardRealtimeUnit
            AdsSettings.setInPopUpReward(inPopUpReward)
            var rewardEarned = false
            val reward = TrackingReward()
            reward.adUnit = adUnit
            reward.adPosition = adsPosition
            reward.inPopup = inPopUpReward
            ad.setAdEventCallback(object : RewardedAdEventCallback {
                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                    trackRewardEvent(reward, StatusType.OK, StatusType.NOK, timeShowRwd, true)
                    runOnMain { listener.onAdNotShown() }
                }

                // Dismissal is tracked with the show marked OK, and !rewardEarned goes into the
                // isFailed argument. A reward that arrives after this callback would not be
                // reflected here.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    trackRewardEvent(reward, StatusType.OK, StatusType.OK, timeShowRwd, !rewardEarned)
                    runOnMain { listener.onAdDismissed() }
                }
            })
            // The lambda is the SDK's reward callback. Flipping rewardEarned here is what the
            // dismissal tracking above reads.
            ad.show(activity) { rewardItem ->
                rewardEarned = true
                AdLogger.d(TAG, "RT-4522 | AdManager -> showRewardRealtime: onRewardedEarned")
                runOnMain { listener.onUserEarnedReward(rewardItem) }
            }
            return
        }
        AdLogger.d(TAG, "RT-4522 | AdManager -> showRewardRealtime: cannot request ad or VIP user")
        runOnMain { listener.onAdNotShown() }
    }

    fun loadBanner(
        adUnit: String,
        container: ViewGroup,
        showCollapsible: Boolean,
        autoRefresh: Boolean,
        adPosition: UIType = UIType.HOME,
        impressionPositon: String,
        isRefreshCollapsible: Boolean = false,
        widthBanner: Float = 1.0f,
        callback: (() -> Unit)? = null,
        callbackFail: (() -> Unit)? = null,
        callbackClose: (() -> Unit)? = null,
        callbackOpen: (() -> Unit)? = null,
        isConfigSupport: Boolean = true
    ): BannerLoader {
        // A new BannerLoader is made on every call, using overrideContext when one is set. The
        // loader it replaces in lastBannerLoader is not released here.
        val bannerLoader = BannerLoader(overrideContext ?: context, eventTrackingManager)
        bannerLoader.loadBannerAd(
            adUnit, container, showCollapsible, adPosition, impressionPositon, isRefreshCollapsible, widthBanner,
            callback, callbackFail, callbackClose, callbackOpen, isConfigSupport
        )
        lastBannerLoader = bannerLoader
        return bannerLoader
    }

    /** Releases the banner loadBanner made last (callers release before loading a new one). */
    fun releaseBanner() {
        lastBannerLoader?.release()
        lastBannerLoader = null
    }

    /** A screen that must show no ads (the bedtime ringing screen) turns app-open ads off, then back on. */
    fun setAdsEnabled(enabled: Boolean) = switchOpenAds(enabled)

    /** Marks the ad flow paused; AdConfig.paused is what the alarm's interstitial state carries. */
    fun setPaused(paused: Boolean) {
        app.ads.config.AdConfig.paused = paused
    }

    /** Starts loading a native ad under its unit id as key, to be read later with getNativeAdForKey(unit). */
    fun preloadAd(adsUnit: String) = loadNativeByKey(adsUnit, adsUnit, adsUnit)

    fun destroyNativeSnoozeAlarm() {
        nativeSnoozeAd?.destroy()
        nativeSnoozeAd = null
    }

    /**
     * Delegates to rewardLoader and wraps listener, so every callback the loader raises is
     * re-posted to the main thread.
     */
    fun showReward(
        activity: Activity,
        adsPosition: String,
        timeShowRwd: Int,
        inPopUpReward: PopUpReward,
        listener: RewardedAdListener
    ) {
        if (adsInitialized && !isVip) {
            AdsSettings.setInPopUpReward(inPopUpReward)
            // The wrapper maps the loader's events one to one, apart from onAdLoaded, which it
            // turns into onAdNotShown.
            rewardLoader.showAd(activity, adsPosition, timeShowRwd, object : RewardedAdListener() {
                override fun onAdClicked() {
                    runOnMain { listener.onAdClicked() }
                }

                override fun onAdDismissed() {
                    runOnMain { listener.onAdDismissed() }
                }

                override fun onAdImpression() {
                    runOnMain { listener.onAdImpression() }
                }

                override fun onAdShowed() {
                    runOnMain { listener.onAdShowed() }
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    runOnMain { listener.onUserEarnedReward(rewardItem) }
                }

                override fun onAdNotShown() {
                    runOnMain { listener.onAdNotShown() }
                }

                // The loader reports "nothing cached, nothing shown" through onAdLoaded.
                override fun onAdLoaded() {
                    runOnMain { listener.onAdNotShown() }
                }

                override fun onAdFailedToShow(error: FullScreenContentError) {
                    runOnMain { listener.onAdFailedToShow(error) }
                }
            })
            return
        }
        runOnMain { listener.onAdNotShown() }
    }

    /**
     * Loads only when ads may be requested, the user is not VIP, splash interstitials are
     * supported and no splash ad is held. A held ad blocks reloading until dismissal or
     * clearInterSplash clears it.
     */
    fun loadInterSplash(adUnit: String) {
        if (AdsSettings.canRequestAds() && !AdsSettings.isVip() && AdsSettings.isSupportInterSplash() && interstitialAd == null) {
            splashAdUnit = adUnit
            AdLogger.d(TAG, "OptimizeAds RT-4055 -----handler load InterAds splash key = $adUnit")
            // Wall-clock start for the success log. The reported load time uses elapsedRealtime
            // below, which does not jump when the device clock changes.
            val startTime = System.currentTimeMillis()
            val requestId = ++loadRequestCounter
            val startElapsed = SystemClock.elapsedRealtime()
            val isFinished = AtomicBoolean(false)
            AdLogger.d(TAG, "[RT-4684] | AdManager -> loadInterSplash: Start load requestId = $requestId, t0 = $startElapsed")
            val adRequest = buildAdRequest(adUnit)
            InterstitialAd.load(adRequest, object : AdLoadCallback<InterstitialAd> {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // compareAndSet lets only the first of the two callbacks record the load, so
                    // each request yields exactly one load_state record: 1 for loaded, 0 for
                    // failed.
                    if (isFinished.compareAndSet(false, true)) {
                        recordAdLoadSplash(1, SystemClock.elapsedRealtime() - startElapsed)
                    }
                    interstitialAd = ad
                    AdLogger.d(TAG, "-----inter splash adUnit = $adUnit load success in ${System.currentTimeMillis() - startTime}ms")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (isFinished.compareAndSet(false, true)) {
                        recordAdLoadSplash(0, SystemClock.elapsedRealtime() - startElapsed)
                    }
                    AdLogger.d(TAG, "-----inter splash adUnit = $adUnit load fail")
                }
            })
            return
        }
        AdLogger.d(TAG, "-----inter splash not load")
    }

    /**
     * Drops the held realtime ad without destroying it and clears the loading flag, so the next
     * loadRewardRealtime sends a fresh request. A load still in flight can refill the slot when it
     * completes.
     */
    fun resetRewardRealtime() {
        rewardedRealtimeAd = null
        rewardLoading = false
    }

    /**
     * requestedKeys.add runs after the VIP and consent checks, so a gated-off call does not
     * reserve the key. For example, two preloadAd("U") calls before the first finishes send one
     * request. A failure frees the key so a later call can retry.
     */
    fun loadNativeByKey(key: String, adsUnit: String, adsPosition: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && requestedKeys.add(key)) {
            lastNativeUnit = adsUnit
            AdLogger.d(TAG, "@@@@@ RT-4055 ---> Start Cache loadNative key = $key, adUnit = $adsUnit")
            val startTime = System.currentTimeMillis()
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> key = $key, position = $adsPosition load success in ${System.currentTimeMillis() - startTime}ms")
                    // The map entry is written before the LiveData post, so getNativeAdForKey
                    // finds the ad even before the posted value reaches the main thread.
                    nativeCacheMap[key] = nativeAd
                    // postValue is used because this callback is not guaranteed to run on the main
                    // thread, and LiveData's setter requires the main thread.
                    getOrCreateLiveData(key).postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> key = $key, adUnit = $adsUnit load fail")
                    requestedKeys.remove(key)
                }
            })
        }
    }

    /**
     * Zeroes the stored last-show times and the per-session backup count. After this,
     * showAdsOnBackDetail sees a gap from time zero, far above 90 s, and goes straight to the
     * interstitial path.
     */
    fun resetSession() {
        AdsSettings.setLastInterShowTime(0L)
        AdsSettings.setLastRewardShowTime(0L)
        AdsSettings.setLastOpenAdsShowTime(0L)
        AdsSettings.setNativeBackupSessionCount(0)
    }

    /**
     * Age1 and Age2 use fixed keys in requestedKeys. Unlike loadNativeByKey, a failed load leaves
     * its key in place, so later calls for that screen skip until destroyNativeAge removes it.
     */
    fun loadNativeAge(adsUnit: String, isAge2: Boolean) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds()) {
            val key = if (isAge2) {
                "KEY_NATIVE_AGE_2"
            } else {
                "KEY_NATIVE_AGE_1"
            }
            if (!requestedKeys.add(key)) {
                AdLogger.d(TAG, "NativeLoad RT-4055 ----> NativeAds Age already requested, skip duplicate: $key")
                return
            }
            lastNativeUnit = adsUnit
            val label = if (isAge2) "Age2" else "Age1"
            AdLogger.d(TAG, "@@@@@ RT-4055 --> Start Cache loadNativeAds $label, adUnit = $adsUnit")
            val startTime = System.currentTimeMillis()
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> NativeAds $label load success in ${System.currentTimeMillis() - startTime}ms")
                    (if (isAge2) nativeAge2 else nativeAge1).postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> NativeAds $label adUnit = $adsUnit load fail")
                }
            })
        }
    }

    /**
     * Stores the newest snooze ad so destroyNativeSnoozeAlarm can destroy it, and reports the
     * result on the main thread. When the gate fails, onFailed runs synchronously on the caller's
     * thread instead.
     */
    fun loadNativeAlarmSnooze(
        adsUnit: String,
        onLoaded: ((NativeAd) -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds()) {
            AdLogger.d(TAG, "RT-4055 ---> Start load NativeAlarmSnooze adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeSnoozeAd = nativeAd
                    runOnMain { onLoaded?.invoke(nativeAd) }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 ---> NativeAlarmSnooze load fail adUnit = $adsUnit")
                    runOnMain { onFailed?.invoke() }
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 ---> NativeAlarmSnooze not load adUnit = $adsUnit")
        onFailed?.invoke()
    }

    /**
     * Forwards the context to the reward-inter and app-open loaders and keeps it for later banners
     * and native list loaders.
     */
    fun setContextLoadAd(context: Context) {
        overrideContext = context
        rewardInterLoader.seContextLoadAd(context)
        openAdsLoader.seContextLoadAd(context)
    }

    /**
     * Keeps a local copy for isActiveServer and writes the same flag into AdsSettings for code
     * that reads it there.
     */
    fun setActiveServer(isActiveServer: Boolean) {
        activeServer = isActiveServer
        AdsSettings.setActiveServer(isActiveServer)
        AdLogger.d(TAG, "------------ > Update active server: $isActiveServer")
    }

    /**
     * There is no duplicate check, so each call sends a request, and each success overwrites
     * nativeBackupDetailAd without destroying the previous ad.
     */
    fun loadNativeDetail(adsUnit: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds()) {
            AdLogger.d(TAG, "OptimizeAds RT-4055 ----> Start load native detail  adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> native detail adUnit = $adsUnit load success")
                    nativeBackupDetailAd = nativeAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> native detail adUnit = $adsUnit load fail")
                }
            })
        }
    }

    /**
     * Passes the activity to the open, inter and reward-inter loaders, which show full-screen ads
     * from it.
     */
    fun setActivity(activity: Activity) {
        openAdsLoader.setActivity(activity)
        interLoader.setActivity(activity)
        rewardInterLoader.setActivity(activity)
        rewardInterLoader.setActivity(activity)
    }

    /**
     * The value-null check skips a request only once a loaded ad has reached the LiveData value.
     * Calls made while a load is pending, or before a posted value is applied, still send
     * requests.
     */
    fun loadNativeEditAlarm(adsUnit: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && nativeEditAlarm.value == null) {
            AdLogger.d(TAG, "RT-4055 ---> Start load NativeEditAlarm adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeEditAlarm.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 ---> NativeEditAlarm load fail adUnit = $adsUnit")
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 ---> NativeEditAlarm not load adUnit = $adsUnit")
    }

    fun setBackupEnabled(enabled: Boolean) {
        backupEnabled = enabled
    }

    /**
     * Nothing is cached. The loaded ad goes only to onLoadFinish, which also receives null on
     * failure or when the gate fails, so the caller owns and must destroy what it receives.
     */
    fun loadNativeScreen(adsUnit: String, onLoadFinish: (NativeAd?) -> Unit, nameScreen: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds()) {
            AdLogger.d(TAG, "OptimizeAds RT-4055 ----> Start load $nameScreen  adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    runOnMain { onLoadFinish(nativeAd) }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "OptimizeAds RT-4055 ----> $nameScreen adUnit = $adsUnit load fail")
                    runOnMain { onLoadFinish(null) }
                }
            })
            return
        }
        runOnMain { onLoadFinish(null) }
    }

    /**
     * Passes the minimum gap between interstitials to interLoader, which applies it when showing.
     */
    fun setIntervalShowInter(intervalShowInter: Long) {
        interLoader.setIntervalShowInter(intervalShowInter)
    }

    /**
     * Applies remote unit ids. Every field except the app-open id ignores an empty value, while
     * the app-open id is passed to openAdsLoader as given, even when empty.
     */
    fun updateUnitAdsLibs(
        adsUnitInterSplash: String,
        adsUnitInter: String,
        adsUnitReward: String,
        adsUnitRewardInter: String,
        adsUnitNativeAge1: String,
        adsUnitNativeAge2: String,
        adsUnitNativeWelcome: String,
        adsUnitNativeSetSuccess: String,
        adsUnitOpenAd: String,
        adsUnitNativeBackup: String
    ) {
        AdLogger.d(TAG, "RT-4055 ------------ > updateUnitAdsLibs from remote")
        setSplashAdUnit(adsUnitInterSplash)
        if (adsUnitInter.isNotEmpty()) {
            interLoader.setAdUnit(adsUnitInter)
        }
        setRewardUnit(adsUnitReward)
        setRewardInterUnit(adsUnitRewardInter)
        setNativeAge1Unit(adsUnitNativeAge1)
        setNativeAge2Unit(adsUnitNativeAge2)
        setNativeWelcomeUnit(adsUnitNativeWelcome)
        setNativeSetSuccessUnit(adsUnitNativeSetSuccess)
        setNativeBackupUnit(adsUnitNativeBackup)
        openAdsLoader.setAdsOpenId(adsUnitOpenAd)
    }

    fun setNativeBackupAd(nativeAd: NativeAd?) {
        nativeBackupAd = nativeAd
    }

    /**
     * onFinishLoad is called with true or false only after a request. When the gate fails,
     * including when a ringtone ad is already held, the method only logs and the caller gets no
     * callback.
     */
    fun loadNativeFullRequestRingtone(adsUnit: String, onFinishLoad: (Boolean) -> Unit) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && nativeFullRingtone.value == null) {
            AdLogger.d(TAG, "RT-4055 ---> Start load NativeFullRequestRingtone adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeFullRingtone.postValue(nativeAd)
                    runOnMain { onFinishLoad(true) }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 ---> NativeFullRequestRingtone load fail adUnit = $adsUnit")
                    runOnMain { onFinishLoad(false) }
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 ---> NativeFullRequestRingtone not load adUnit = $adsUnit")
    }

    fun switchOpenAds(isOn: Boolean) {
        openAdsLoader.switchOnOff(isOn)
    }

    /**
     * Adds the max_ad_content_rating extra with "PG" unless AdsSettings allows all content
     * ratings, in which case the extras bundle stays empty. loadInterSplash and loadRewardRealtime
     * build their requests here.
     */
    fun buildAdRequest(adUnit: String): AdRequest {
        val bundle = Bundle()
        if (!AdsSettings.isAllowAllContentRating()) {
            bundle.putString("max_ad_content_rating", "PG")
        }
        return AdRequest.Builder(adUnit).setGoogleExtrasBundle(bundle).build()
    }

    /**
     * Requests a backup native only when the backup feature allows it, a backup unit is set and
     * the slot is empty. Log lines interpolate nativeBackupUnit at callback time, so a unit
     * changed in between shows the new value.
     */
    fun loadNativeAlternate() {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && AdsSettings.canShowNativeBackup()) {
            if (nativeBackupUnit.isEmpty()) {
                return
            }
            if (nativeBackupAd == null) {
                AdLogger.d(TAG, "OptimizeAds RT-4055 ----> Start load NativeAlternate adUnit = $nativeBackupUnit")
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                val adRequest = NativeAdRequest.Builder(nativeBackupUnit, listOf(NativeAd.NativeAdType.NATIVE))
                    .setVideoOptions(videoOptions).build()
                NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        AdLogger.d(TAG, "NativeLoad RT-4055 ----> NativeAlternate  adUnit = $nativeBackupUnit load success")
                        setNativeBackupAd(nativeAd)
                        // Attaches an event callback whose methods all keep their interface
                        // defaults.
                        nativeAd.setAdEventCallback(object : NativeAdEventCallback {})
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AdLogger.d(TAG, "NativeLoad RT-4055 ----> NativeAlternate  adUnit = $nativeBackupUnit load fail")
                    }
                })
            }
        }
    }

    /**
     * Copies the six recording switches into AdsSettings. The track* and show methods consult them
     * before sending analytics events.
     */
    fun setSupportRecord(
        supportRecordLoadAd: Boolean,
        supportRecordShowAd: Boolean,
        supportRecordClickAd: Boolean,
        supportRecordRewardAd: Boolean,
        supportRecordShowTpMorning: Boolean,
        supportRecordLoadTpMorning: Boolean
    ) {
        AdsSettings.setRecordLoadAd(supportRecordLoadAd)
        AdsSettings.setRecordShowAd(supportRecordShowAd)
        AdsSettings.setRecordClickAd(supportRecordClickAd)
        AdsSettings.setRecordRewardAd(supportRecordRewardAd)
        AdsSettings.setRecordShowTpMorning(supportRecordShowTpMorning)
        AdsSettings.setRecordLoadTpMorning(supportRecordLoadTpMorning)
    }

    /**
     * When consent already allows ads, the SDK starts at once and gatheringCompleteListener is
     * never called. Otherwise consent is gathered first. The listener is then told the outcome
     * before initialization, and the SDK starts only if ads became allowed.
     */
    fun initConsent(
        activity: Activity,
        gatheringCompleteListener: ConsentManager.ConsentGatheringListener,
        beforeInitMobileAds: (() -> Unit)?,
        initMobileAdSuccess: (() -> Unit)?
    ) {
        if (consentManager.canRequestAds) {
            AdsSettings.setCanRequestAds(true)
            adsInitialized = true
            initMobileAds(beforeInitMobileAds, initMobileAdSuccess)
            AdLogger.d(TAG, "##### Init MobileAds SDK save gatherConsent")
            return
        }
        // adsInitialized and AdsSettings take the gathered consent result even when it is false,
        // which closes the gates that check them.
        consentManager.gatherConsent(activity, ConsentManager.ConsentGatheringListener { error ->
            adsInitialized = consentManager.canRequestAds
            AdsSettings.setCanRequestAds(consentManager.canRequestAds)
            gatheringCompleteListener.onConsentGatheringComplete(error)
            if (consentManager.canRequestAds) {
                AdLogger.d(TAG, "##### Init MobileAds SDK after finish gatherConsent")
                initMobileAds(beforeInitMobileAds, initMobileAdSuccess)
            }
        })
    }

    /**
     * Follows the same rules as loadNativeFullRequestRingtone: a callback comes only after a
     * request is made, and nothing is reported when skipped.
     */
    fun loadNativeFullWorldCup(adsUnit: String, onFinishLoad: (Boolean) -> Unit) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && nativeFullWorldCup.value == null) {
            AdLogger.d(TAG, "RT-4055 ---> Start load NativeFullWorldCup adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeFullWorldCup.postValue(nativeAd)
                    runOnMain { onFinishLoad(true) }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 ---> NativeFullWorldCup load fail adUnit = $adsUnit")
                    runOnMain { onFinishLoad(false) }
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 ---> NativeFullWorldCup not load adUnit = $adsUnit")
    }

    /**
     * Only written to AdsSettings. Nothing in this class reads it back directly.
     */
    fun setOnNativeBackup(onNativeBackup: Boolean) {
        AdsSettings.setOnNativeBackup(onNativeBackup)
    }

    /**
     * Follows the same rules as loadNativeFullRequestRingtone, applied to the home collapsible
     * slot.
     */
    fun loadNativeHomeCollapsible(adsUnit: String, onFinishLoad: (Boolean) -> Unit) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && nativeHomeCollapsible.value == null) {
            AdLogger.d(TAG, "RT-4055 ---> Start load nativeHomeCollapsible adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeHomeCollapsible.postValue(nativeAd)
                    runOnMain { onFinishLoad(true) }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 ---> nativeHomeCollapsible load fail adUnit = $adsUnit")
                    runOnMain { onFinishLoad(false) }
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 ---> nativeHomeCollapsible not load adUnit = $adsUnit")
    }

    /**
     * Unlike updateUnitAdsLibs, this assigns every unit directly, empty ones included, except the
     * backup unit, which still goes through the empty check.
     */
    fun setUnitAdsLibs(
        adsUnitInterSplash: String,
        adsUnitInter: String,
        adsUnitReward: String,
        adsUnitRewardContentVip: String,
        adsUnitRewardInter: String,
        adsUnitOpenAd: String,
        adsUnitOpenAdSplash: String,
        adsUnitNativeAge1: String,
        adsUnitNativeAge2: String,
        adsUnitNativeWelcome: String,
        adsUnitNativeSetSuccess: String,
        adsUnitNativeBackUpInter: String
    ) {
        AdLogger.d(TAG, "------------ > setUnitAdsLibs")
        interLoader.setAdUnit(adsUnitInter)
        splashAdUnit = adsUnitInterSplash
        rewardLoader.adUnitId = adsUnitReward
        rewardInterLoader.setAdsRewardedInterId(adsUnitRewardInter)
        openAdsLoader.setAdsOpenId(adsUnitOpenAd)
        nativeAge1Unit = adsUnitNativeAge1
        nativeAge2Unit = adsUnitNativeAge2
        nativeWelcomeUnit = adsUnitNativeWelcome
        setSuccessAdUnit = adsUnitNativeSetSuccess
        setNativeBackupUnit(adsUnitNativeBackUpInter)
    }

    /**
     * Requests only when intro2 natives are supported. There is no duplicate or slot check, so
     * each success posts a new ad over the last one.
     */
    fun loadNativeIntro2(adsUnit: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && AdsSettings.isSupportNativeIntro2()) {
            lastNativeUnit = adsUnit
            AdLogger.d(TAG, "@@@@@ RT-4055 --->  Start Cache loadNativeAds Intro2 adUnit = $adsUnit")
            val startTime = System.currentTimeMillis()
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> Intro2 load success in ${System.currentTimeMillis() - startTime}ms")
                    nativeIntro2.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> Intro2 adUnit = $adsUnit load fail")
                }
            })
        }
    }

    /**
     * Public entry for the backup unit. An empty string keeps the current unit.
     */
    fun setNativeBackupUnit(adUnit: String) {
        if (adUnit.isEmpty()) {
            return
        }
        nativeBackupUnit = adUnit
    }

    /**
     * Follows the same rules as loadNativeFullRequestRingtone, applied to the list collapsible
     * slot.
     */
    fun loadNativeListCollapsible(adsUnit: String, onFinishLoad: (Boolean) -> Unit) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && nativeListCollapsible.value == null) {
            AdLogger.d(TAG, "RT-4055 ---> Start load nativeListCollapsible adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeListCollapsible.postValue(nativeAd)
                    runOnMain { onFinishLoad(true) }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 ---> nativeListCollapsible load fail adUnit = $adsUnit")
                    runOnMain { onFinishLoad(false) }
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 ---> nativeListCollapsible not load adUnit = $adsUnit")
    }

    /**
     * The flag is kept in two places. Some methods check this field and others check
     * AdsSettings.isVip(), so both must be updated together.
     */
    fun setVip(isVip: Boolean) {
        this.isVip = isVip
        AdsSettings.setVip(isVip)
    }

    /**
     * Guarded by the slot being empty, and reports nothing back to the caller.
     */
    fun loadNativeSetAlarmWorldCupSuccess(adsUnit: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && nativeWorldCupSuccess.value == null) {
            AdLogger.d(TAG, "RT-4055 ---> Start load NativeSetAlarmWorldCupSuccess adUnit = $adsUnit")
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeWorldCupSuccess.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 ---> NativeSetAlarmWorldCupSuccess load fail adUnit = $adsUnit")
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 ---> NativeSetAlarmWorldCupSuccess not load adUnit = $adsUnit")
    }

    /**
     * Chooses what to show when leaving a detail screen, by time since the last ads. Within 10 s
     * of any full-screen ad nothing is shown. Under 20 s since the last interstitial nothing is
     * shown. From 20 s up to but not including 90 s the backup native is tried. At 90 s or more an
     * interstitial is shown. For example, with the inter 45 s ago and the last full-screen ad 30 s
     * ago, the backup dialog opens if a backup ad is loaded.
     */
    fun showAdsOnBackDetail(activity: FragmentActivity, listener: RewardedAdListener, adsPosition: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds()) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Computed before the 10 s full-screen check, and used only by the interstitial
                // interval checks that follow.
                val timeSinceLastInter = System.currentTimeMillis() - AdsSettings.getLastInterShowTime()
                if (System.currentTimeMillis() - AdsSettings.getLastFullScreenAdsShowTime() < 10000L) {
                    AdLogger.d(TAG, "ShowAdsOnBackDetail Skip Ads: Too close to Reward/Open Ads")
                    runOnMain { listener.onAdNotShown() }
                    return
                }
                AdLogger.d(TAG, "ShowAdsOnBackDetail Time since last inter: " + timeSinceLastInter + "ms")
                if (timeSinceLastInter < 20000L) {
                    AdLogger.d(TAG, "ShowAdsOnBackDetail Interval < 20s: Skip all ads on Back")
                    runOnMain { listener.onAdNotShown() }
                    return
                }
                if (20000L <= timeSinceLastInter && timeSinceLastInter < 90000L) {
                    // Without a loaded backup, or when AdsSettings stops further backups, this
                    // range shows nothing and does not fall through to the interstitial.
                    if (nativeBackupAd != null && AdsSettings.canShowNativeBackup()) {
                        AdLogger.d(TAG, "ShowAdsOnBackDetail 20s <= Interval < 90s: Show Native FullScreen Backup")
                        showNativeBackupDialog(activity, listener)
                        return
                    }
                    AdLogger.d(TAG, "ShowAdsOnBackDetail Native Backup is Null or reached max session limit (2). Skip ad.")
                    runOnMain { listener.onAdNotShown() }
                    return
                }
                AdLogger.d(TAG, "ShowAdsOnBackDetail Interval >= 90s: Show Normal Interstitial")
                showInter(activity, listener, adsPosition)
                return
            }
            AdLogger.d(TAG, "ShowAdsOnBackDetail Activity is finishing or destroyed, aborting ads show.")
            runOnMain { listener.onAdNotShown() }
            return
        }
        runOnMain { listener.onAdNotShown() }
    }

    /**
     * Checking isStateSaved avoids showing a DialogFragment after the activity has saved its
     * state, which would throw. Any other exception from the show is caught and reported as
     * onAdNotShown.
     */
    private fun showNativeBackupDialog(activity: FragmentActivity, listener: RewardedAdListener) {
        try {
            if (activity.supportFragmentManager.isStateSaved) {
                AdLogger.d(TAG, "FragmentManager state is saved. Aborting Native Backup Dialog to prevent crash.")
                runOnMain { listener.onAdNotShown() }
                return
            }
            val dialog = NativeFullScreenDialog.newInstance(nativeBackupUnit)
            // On a real show, this bumps three counters: total backups, total full-screen ads and
            // backups this session. The per-session count is what resetSession zeroes.
            dialog.showAdsListener = { isShowAds ->
                if (isShowAds) {
                    AdsSettings.setNativeBackupShowCount(AdsSettings.getNativeBackupShowCount() + 1)
                    AdsSettings.setFullScreenAdsShowCount(AdsSettings.getFullScreenAdsShowCount() + 1)
                    AdsSettings.setNativeBackupSessionCount(AdsSettings.getNativeBackupSessionCount() + 1)
                    runOnMain { listener.onAdShowed() }
                    AdLogger.d(TAG, "NativeBackup Show full screen Native Backup")
                } else {
                    AdLogger.d(TAG, "NativeBackup Close Native Full Screen")
                }
            }
            // On dismissal, the backup is destroyed and a replacement requested. The last-inter
            // time is stamped as now, so another back press within 20 s shows no ad.
            dialog.onDismissListener = {
                AdLogger.d(TAG, "ShowAdsOnBackDetail Callback onDismissListener")
                destroyNativeBackup()
                loadNativeAlternate()
                AdsSettings.setLastInterShowTime(System.currentTimeMillis())
                runOnMain { listener.onAdDismissed() }
            }
            dialog.show(activity.supportFragmentManager, "NativeFullScreenDialog")
            // This posts onAdShowed right after the dialog is shown, and showAdsListener(true)
            // posts it again, so listeners can receive it twice for one dialog.
            runOnMain { listener.onAdShowed() }
        } catch (e: Exception) {
            AdLogger.d(TAG, "Crash prevented when showing Native Backup Dialog: " + e.message)
            runOnMain { listener.onAdNotShown() }
        }
    }

    /**
     * Requests only while the success slot is empty and the feature is supported. Results go only
     * to the LiveData, with nothing reported to the caller.
     */
    fun loadNativeSuccess(adsUnit: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && nativeSetSuccess.value == null && AdsSettings.isSupportNativeSuccess()) {
            AdLogger.d(TAG, "RT-4055 Start load NativeSuccess adUnit = $adsUnit")
            val startTime = System.currentTimeMillis()
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    AdLogger.d(TAG, "RT-4055 NativeSuccess load success in ${System.currentTimeMillis() - startTime}ms")
                    nativeSetSuccess.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "RT-4055 NativeSuccess load fail adUnit = $adsUnit")
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4055 NativeSuccess not load adUnit = $adsUnit")
    }

    /**
     * There is no slot check, so each success posts over the previous welcome ad without
     * destroying it.
     */
    fun loadNativeWelcome(adsUnit: String) {
        if (!AdsSettings.isVip() && AdsSettings.canRequestAds() && AdsSettings.isSupportNativeWelcome()) {
            lastNativeUnit = adsUnit
            AdLogger.d(TAG, "@@@@@ RT-4055 --> Start Cache loadNativeAds Welcome adUnit = $adsUnit")
            val startTime = System.currentTimeMillis()
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adRequest = NativeAdRequest.Builder(adsUnit, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(videoOptions).build()
            NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> Welcome load success in ${System.currentTimeMillis() - startTime}ms")
                    nativeWelcome.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.d(TAG, "NativeLoad RT-4055 ----> Welcome adUnit = $adsUnit load fail")
                }
            })
        }
    }

    /**
     * Has three outcomes. If an ad is already held, onLoaded runs at once. If a load is in flight,
     * the call returns without invoking either callback. Otherwise it starts a load and records
     * the unit for the realtime show's tracking.
     */
    fun loadRewardRealtime(adUnit: String, onLoaded: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        if (adsInitialized && !isVip && AdsSettings.isSupportReward()) {
            if (rewardedRealtimeAd != null) {
                AdLogger.d(TAG, "RT-4522 | AdManager -> loadRewardRealtime: ad already loaded for adUnit = $adUnit")
                runOnMain { onLoaded?.invoke() }
                return
            }
            if (rewardLoading) {
                AdLogger.d(TAG, "RT-4522 | AdManager -> loadRewardRealtime: ad is already loading")
                return
            }
            rewardLoading = true
            rewardRealtimeUnit = adUnit
            AdLogger.d(TAG, "RT-4522 | AdManager -> loadRewardRealtime: start loading adUnit = $adUnit")
            val adRequest = buildAdRequest(adUnit)
            RewardedAd.load(adRequest, object : AdLoadCallback<RewardedAd> {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardLoading = false
                    rewardedRealtimeAd = ad
                    AdLogger.d(TAG, "RT-4522 | AdManager -> loadRewardRealtime: load success adUnit = $adUnit")
                    // The load is logged to analytics only when load recording is on. requestAd
                    // reflects adsInitialized at the time the callback runs.
                    if (AdsSettings.isRecordLoadAd()) {
                        eventTrackingManager.logLoadAds(
                            adUnit, ContentType.ADS, AdsType.REWARDED, StatusType.OK,
                            requestAd = if (adsInitialized) StatusType.OK else StatusType.NOK
                        )
                    }
                    runOnMain { onLoaded?.invoke() }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardLoading = false
                    rewardedRealtimeAd = null
                    AdLogger.d(TAG, "RT-4522 | AdManager -> loadRewardRealtime: load fail adUnit = " + adUnit + ", error = " + adError.message)
                    if (AdsSettings.isRecordLoadAd()) {
                        eventTrackingManager.logLoadAds(
                            adUnit, ContentType.ADS, AdsType.REWARDED, StatusType.NOK,
                            requestAd = if (adsInitialized) StatusType.OK else StatusType.NOK
                        )
                    }
                    runOnMain { onFailed?.invoke() }
                }
            })
            return
        }
        AdLogger.d(TAG, "RT-4522 | AdManager -> loadRewardRealtime: cannot request ad, VIP or unsupported reward")
        runOnMain { onFailed?.invoke() }
    }

    /**
     * Delegates to interLoader with adsPosition, and re-posts its callbacks to the main thread.
     */
    fun showInter(activity: Activity, listener: RewardedAdListener, adsPosition: String) {
        if (adsInitialized && !isVip) {
            interLoader.setAdPosition(adsPosition)
            interLoader.showAd(activity, adsPosition, null, object : RewardedAdListener() {
                override fun onAdClicked() {
                    runOnMain { listener.onAdClicked() }
                }

                override fun onAdDismissed() {
                    runOnMain { listener.onAdDismissed() }
                }

                // Only the default behaviour runs here, so a show failure reaches the caller only
                // if interLoader also raises onAdNotShown or onAdDismissed.
                override fun onAdFailedToShow(error: FullScreenContentError) {
                    super.onAdFailedToShow(error)
                }

                override fun onAdImpression() {
                    runOnMain { listener.onAdImpression() }
                }

                override fun onAdShowed() {
                    // App-open ads are switched off once an interstitial shows, so returning to
                    // the app does not stack a second full-screen ad. This block does not switch
                    // them back on.
                    openAdsLoader.switchOnOff(false)
                    runOnMain { listener.onAdShowed() }
                }

                override fun onAdNotShown() {
                    runOnMain { listener.onAdNotShown() }
                }
            })
            return
        }
        runOnMain { listener.onAdNotShown() }
    }

    /**
     * Guarded by rewardInterStarted, which is set once and never cleared here, so
     * rewardLoader.loadAd runs at most once per AdManager.
     */
    fun loadReward() {
        if (rewardInterStarted) {
            return
        }
        rewardInterStarted = true
        rewardLoader.loadAd(BaseAdListener(), false)
    }

    /**
     * onFinishShow always fires: after dismissal, after a show failure, or at once when the
     * preconditions fail. When splash inters are supported and the user is not VIP, the
     * failed-precondition path also logs a not-loaded, not-shown event.
     */
    fun showInterSplash(activity: Activity, onFinishShow: () -> Unit) {
        if (AdsSettings.canRequestAds() && !AdsSettings.isVip() && interstitialAd != null && AdsSettings.isSupportInterSplash()) {
            interstitialAd?.setAdEventCallback(object : InterstitialAdEventCallback {
                override fun onAdPaid(value: AdValue) {
                    super.onAdPaid(value)
                    // Reads the mediation source of the response that filled this ad, using empty
                    // strings when the SDK reports none.
                    val adapterInfo = interstitialAd?.responseInfo?.loadedAdSourceResponseInfo
                    val adSourceName = adapterInfo?.adSourceName ?: ""
                    val adSourceId = adapterInfo?.adSourceId ?: ""
                    // Divides the raw value by 1,000,000. For example, valueMicros = 12,345 gives
                    // 0.012345. The same division is repeated for each tracker below.
                    val revenue = value.valueMicros / 1E06
                    // The SDK precision enum is sent as its ordinal, converted to a double.
                    val precision = value.precisionType.ordinal.toDouble()
                    MonitoringLoggerAds.recordEventAdInfo("inter", revenue, precision, splashAdUnit, adSourceName, adSourceId, AdsSettings.getImpressionCount())
                    AdRevenueReporter.reportAdRevenue(value, "inter", splashAdUnit, adSourceName, adSourceId)
                    eventTrackingManager.logAdImpressionInfo(
                        AdsType.INTER, "splash", value.valueMicros / 1E06, value.precisionType.ordinal.toDouble(), splashAdUnit, adSourceName,
                        adSourceId, AdsSettings.getImpressionCount()
                    )
                    // Rounded to six decimals before being logged and added to LTV. For example,
                    // valueMicros = 1,234,567 gives 1.234567 unchanged.
                    val ltvRevenue = (value.valueMicros / 1E06).roundToDecimals(6)
                    val formatted = String.format("%.6f", ltvRevenue)
                    AdLogger.d(TAG, "ltvRevenue: $formatted")
                    eventTrackingManager.addLtvAd(ltvRevenue)
                    firstEcpmTracker.saveAdRevenue(value.valueMicros / 1E06, value.currencyCode, AdType.INTER)
                    // saveAdRevenue above has already added this payment to the stored daily total.
                    val dailyRevenue = firstEcpmTracker.getDailyAdRevenue().toDouble()
                    // The daily event fires only once the running total reaches 0.01. For example,
                    // a total of 0.008 sends nothing, while 0.012 sends the event with value 0.012
                    // in the payment's currency.
                    if (dailyRevenue >= 0.01) {
                        eventTrackingManager.sendBaseEvent(
                            "ev2_g9_daily_ads_rev",
                            ConversionEvent.builder().value(dailyRevenue).currency(value.currencyCode).build()
                        )
                    }
                    // Records the first eCPM with type "inter" if the one-time flag is still set.
                    recordFirstEcpm(value, "inter")
                }

                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                    runOnMain { onFinishShow() }
                    // The show request counter advances on this callback as well as reporting
                    // finish. onFinishShow therefore fires on both this callback and
                    // onAdDismissedFullScreenContent().
                    AdsSettings.setShowRequestCount(AdsSettings.getShowRequestCount() + 1)
                    if (AdsSettings.isRecordShowAd()) {
                        eventTrackingManager.logAds(
                            AdsType.INTER, splashAdUnit, StatusType.OK, StatusType.NOK,
                            fullScreenContentError.code.value, UIType.SPLASH.value,
                            requestAd = if (AdsSettings.canRequestAds()) StatusType.OK else StatusType.NOK
                        )
                    }
                    MonitoringLoggerAds.recordEventShowAds(
                        splashAdUnit, "Ads", AdsType.INTER.value, StatusType.OK.value, StatusType.NOK.value,
                        UIType.SPLASH.value,
                        if (AdsSettings.canRequestAds()) StatusType.OK.value else StatusType.NOK.value
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // Clearing the held ad lets the next loadInterSplash request another.
                    interstitialAd = null
                    runOnMain { onFinishShow() }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    if (AdsSettings.isRecordClickAd()) {
                        eventTrackingManager.logAdsClick(splashAdUnit, "inter", UIType.SPLASH.value)
                        MonitoringLoggerAds.recordEventClickAds("inter", splashAdUnit, UIType.SPLASH.value)
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // The count stored here is the last argument passed by onAdPaid to the
                    // monitoring and analytics calls.
                    AdsSettings.setImpressionCount(AdsSettings.getImpressionCount() + 1)
                }
            })
            interstitialAd?.show(activity)
            return
        }
        runOnMain { onFinishShow() }
        if (AdsSettings.isSupportInterSplash() && !AdsSettings.isVip()) {
            if (AdsSettings.isRecordShowAd()) {
                eventTrackingManager.logAds(
                    AdsType.INTER, splashAdUnit, StatusType.NOK, StatusType.NOK,
                    adPosition = UIType.SPLASH.value,
                    requestAd = if (AdsSettings.canRequestAds()) StatusType.OK else StatusType.NOK
                )
            }
            MonitoringLoggerAds.recordEventShowAds(
                splashAdUnit, "Ads", AdsType.INTER.value, StatusType.NOK.value, StatusType.NOK.value,
                UIType.SPLASH.value, (if (AdsSettings.canRequestAds()) StatusType.OK else StatusType.NOK).value
            )
        }
    }

    /**
     * Clamps the duration into the Int range before logging. For example, −5 becomes 0 and
     * 3,000,000,000 becomes 2,147,483,647. Any exception from the tracker is logged and dropped.
     */
    fun recordAdLoadSplash(loadState: Int, timeLoad: Long) {
        try {
            val timeLoadMs = timeLoad.coerceIn(0L, 2147483647L).toInt()
            AdLogger.d(TAG, "[RT-4684] | AdManager -> recordAdLoadSplash: load_state = " + loadState + ", time_load = " + timeLoadMs + "ms")
            eventTrackingManager.logAdLoadSplash(loadState, timeLoadMs)
        } catch (e: Exception) {
            AdLogger.d(TAG, "[RT-4684] | AdManager -> recordAdLoadSplash error: " + e.message)
        }
    }

    /**
     * Makes the container visible, binds the ad's assets into adView and swaps adView in as the
     * container's only child. Its payment callback records the first eCPM as "native" only when
     * isTrackingEcpm is true. Exceptions are logged and dropped.
     */
    fun showNativeAd(
        adView: NativeAdView,
        container: ViewGroup,
        nativeAd: NativeAd,
        idAdTracking: String = "",
        impressionPositon: String,
        isTrackingEcpm: Boolean = false
    ) {
        try {
            container.visibility = View.VISIBLE
            NativeAdBinder.bindNativeAd(nativeAd, adView)
            // This replaces whatever event callback the ad had, including the empty one set by
            // loadNativeAlternate.
            nativeAd.setAdEventCallback(object : NativeAdEventCallback {
                override fun onAdPaid(value: AdValue) {
                    super.onAdPaid(value)
                    if (isTrackingEcpm) {
                        recordFirstEcpm(value)
                    }
                }
            })
            container.removeAllViews()
            container.addView(adView)
        } catch (e: Exception) {
            AdLogger.logException(TAG, e)
        }
    }

    /**
     * Logs a splash interstitial as neither loaded nor shown, when show recording is on, splash
     * inters are supported and the user is not VIP.
     */
    fun trackInterSplashNotShown() {
        if (!AdsSettings.isVip() && AdsSettings.isSupportInterSplash() && AdsSettings.isRecordShowAd()) {
            eventTrackingManager.logAds(
                AdsType.INTER, splashAdUnit, StatusType.NOK, StatusType.NOK,
                adPosition = UIType.SPLASH.value,
                requestAd = if (AdsSettings.canRequestAds()) StatusType.OK else StatusType.NOK
            )
        }
    }

    fun recordFirstEcpm(adValue: AdValue?, adType: String = "native") {
        // Once the flag is false, later payments from any ad type record nothing.
        if (!firstEcpmTracker.isFirstEcpm()) {
            return
        }
        // Works out to value.valueMicros / 1000 kept to three decimals. For example, valueMicros = 12,345 gives
        // 12.345, then 12,345 after the multiply and round, and 12.345 after the final divide. A
        // null adValue records 0.0 and still uses up the one-time flag.
        val ecpm = ((if (adValue != null) adValue.valueMicros / 1000.0 else 0.0) * 1000.0).roundToLong() / 1000.0
        // The flag is cleared before the logging calls, so a failure in them does not cause a
        // second record.
        firstEcpmTracker.setFirstEcpm(false)
        eventTrackingManager.logFirstEcpm(ecpm, adType)
        eventTrackingManager.setUserProperty("tp_first_ecpm", ecpm.toString())
        AdLogger.d(TAG, "Admanager -----> recordFirstEcpm $ecpm, adType = $adType")
    }

    /**
     * Passes the load and show status to rewardLoader, which does the tracking and resets itself.
     */
    fun trackReward(isLoad: StatusType?, isShow: StatusType?, adPostion: String) {
        rewardLoader.trackAndReset(isLoad, isShow, adPostion)
    }

    /**
     * The load status is OK only while that age slot holds an ad. The show status is always NOK
     * here.
     */
    fun trackNativeAgeShow(isAge2: Boolean) {
        if (AdsSettings.isRecordShowAd() && !AdsSettings.isVip() &&
            (if (isAge2) AdsSettings.isSupportNativeAge2() else AdsSettings.isSupportNativeAge1())
        ) {
            val loadStatus = if (isAge2) {
                if (nativeAge2.value != null) StatusType.OK else StatusType.NOK
            } else {
                if (nativeAge1.value != null) StatusType.OK else StatusType.NOK
            }
            eventTrackingManager.logAds(
                AdsType.NATIVE, if (isAge2) nativeAge2Unit else nativeAge1Unit, loadStatus, StatusType.NOK,
                adPosition = (if (isAge2) UIType.AGE2 else UIType.AGE1).value,
                requestAd = if (AdsSettings.canRequestAds()) StatusType.OK else StatusType.NOK
            )
        }
    }

    /**
     * Defaults: 2 retries, 5000 ms between retries, at most 4 natives shown, and 4000 as the
     * native lifetime value. The loader uses overrideContext when one is set.
     */
    fun createNativeListLoader(
        retryLoad: Int = 2,
        delayRetry: Long = 5000L,
        maxDisplayNative: Int = 4,
        lifeTimeNative: Long = 4000L
    ): NativeListLoader {
        return NativeListLoader(overrideContext ?: context, eventTrackingManager, retryLoad, delayRetry, maxDisplayNative, lifeTimeNative)
    }

    /**
     * The show-request counter moves only when show recording and the success native are both
     * enabled for a non-VIP user.
     */
    fun trackNativeSuccessShow() {
        if (AdsSettings.isRecordShowAd() && AdsSettings.isSupportNativeSuccess() && !AdsSettings.isVip()) {
            AdsSettings.setShowRequestCount(AdsSettings.getShowRequestCount() + 1)
            eventTrackingManager.logAds(
                AdsType.NATIVE, setSuccessAdUnit,
                if (nativeSetSuccess.value != null) StatusType.OK else StatusType.NOK, StatusType.NOK,
                adPosition = UIType.SETTING_SUCCESS.value,
                requestAd = if (AdsSettings.canRequestAds()) StatusType.OK else StatusType.NOK
            )
        }
    }

    /**
     * Follows the same rules as trackNativeSuccessShow, applied to the welcome slot and unit.
     */
    fun trackNativeWelcomeShow() {
        if (AdsSettings.isRecordShowAd() && AdsSettings.isSupportNativeWelcome() && !AdsSettings.isVip()) {
            AdsSettings.setShowRequestCount(AdsSettings.getShowRequestCount() + 1)
            eventTrackingManager.logAds(
                AdsType.NATIVE, nativeWelcomeUnit,
                if (nativeWelcome.value != null) StatusType.OK else StatusType.NOK, StatusType.NOK,
                adPosition = UIType.WELCOME.value,
                requestAd = if (AdsSettings.canRequestAds()) StatusType.OK else StatusType.NOK
            )
        }
    }

    /**
     * Releases the five loaders and drops overrideContext. Native ads, the banner, the held splash
     * inter and the realtime rewarded ad are left as they are.
     */
    fun release() {
        interLoader.release()
        rewardLoader.release()
        rewardInterLoader.release()
        openAdsLoader.release()
        spareRewardLoader.release()
        overrideContext = null
    }

    /**
     * Shows the V2 dialog built from the tracking id and native type. Unlike
     * showNativeBackupDialog, dismissing it does not destroy or reload a backup ad or stamp the
     * last-inter time.
     */
    fun showNativeBackupDialogV2(
        activity: FragmentActivity,
        listener: RewardedAdListener,
        idAdTracking: String,
        typeNative: Int
    ) {
        try {
            if (!AdsSettings.isVip() && AdsSettings.canRequestAds()) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (activity.supportFragmentManager.isStateSaved) {
                        AdLogger.d(TAG, "FragmentManager state is saved. Aborting Native Backup Dialog to prevent crash.")
                        runOnMain { listener.onAdNotShown() }
                        return
                    }
                    val dialog = NativeFullScreenDialogV2.newInstance(idAdTracking, typeNative)
                    dialog.showAdsListener = { isShowAds ->
                        if (isShowAds) {
                            AdsSettings.setNativeBackupShowCount(AdsSettings.getNativeBackupShowCount() + 1)
                            AdsSettings.setFullScreenAdsShowCount(AdsSettings.getFullScreenAdsShowCount() + 1)
                            AdsSettings.setNativeBackupSessionCount(AdsSettings.getNativeBackupSessionCount() + 1)
                            runOnMain { listener.onAdShowed() }
                            AdLogger.d(TAG, "NativeBackup Show full screen Native Backup")
                        } else {
                            AdLogger.d(TAG, "NativeBackup Close Native Full Screen")
                        }
                    }
                    dialog.onDismissListener = {
                        AdLogger.d(TAG, "ShowAdsOnBackDetail Callback onDismissListener")
                        runOnMain { listener.onAdDismissed() }
                    }
                    dialog.show(activity.supportFragmentManager, "NativeFullScreenDialogV2")
                    runOnMain { listener.onAdShowed() }
                    return
                }
                AdLogger.d(TAG, "ShowAdsOnBackDetail Activity is finishing or destroyed, aborting ads show.")
                runOnMain { listener.onAdNotShown() }
                return
            }
            runOnMain { listener.onAdNotShown() }
        } catch (e: Exception) {
            AdLogger.d(TAG, "Crash prevented when showing Native Backup Dialog: " + e.message)
            runOnMain { listener.onAdNotShown() }
        }
    }

    /**
     * Drops the splash ad reference without destroying it, which lets loadInterSplash load again,
     * and turns backupEnabled off.
     */
    fun clearInterSplash() {
        interstitialAd = null
        backupEnabled = false
    }

    /**
     * Destroys the key's cached ad and its LiveData value, and frees the key so loadNativeByKey
     * can request it again. The LiveData entry stays, so existing observers keep receiving later
     * loads. Setting its value requires the main thread.
     */
    fun destroyNativeByKey(key: String) {
        nativeCacheMap.get(key)?.destroy()
        nativeCacheMap.remove(key)
        nativeCacheLive.get(key)?.value?.destroy()
        nativeCacheLive.get(key)?.value = null
        requestedKeys.remove(key)
    }

    /**
     * Applies destroyNativeByKey to each key in order. Unknown keys do nothing beyond removing an
     * absent entry.
     */
    fun destroyNativeByKeys(vararg keys: String) {
        for (key in keys) {
            destroyNativeByKey(key)
        }
    }

    /**
     * Frees both age keys and destroys and nulls both slots, which is the only way loadNativeAge
     * can request those screens again.
     */
    fun destroyNativeAge() {
        requestedKeys.remove("KEY_NATIVE_AGE_1")
        requestedKeys.remove("KEY_NATIVE_AGE_2")
        nativeAge1.value?.destroy()
        nativeAge1.value = null
        nativeAge2.value?.destroy()
        nativeAge2.value = null
    }
}
