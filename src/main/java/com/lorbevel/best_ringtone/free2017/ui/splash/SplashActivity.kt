/*
 * Runs the app's launch screen: it counts cold starts, sets up billing, tracking, ad unit ids and
 * the player service binding, and loads remote config and home data through SplashViewModel.
 * LiveData observers turn the config results into ad manager settings and attribution updates, and
 * for users who finished onboarding they start the home load whose nextScreen signal sets
 * canNextScreen. After the consent step, a once-per-second countdown polls canNextScreen, the
 * request state and ad readiness. Depending on those, it shows a splash interstitial, a
 * full-screen native ad or nothing, then calls gotoMainActivity. That method does its work once,
 * on the main thread: it plays the launch animation, then shows the onboarding pager, or on a day
 * rollover the welcome dialog, before MainActivity opens with extras taken from the launch intent.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Looper
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.audio.PlayerService
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.databinding.ActivitySplashBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAge
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeUser
import com.lorbevel.best_ringtone.free2017.ui.intro.IntroFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.splash.age.OnboardingAgeFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.category.OnboardingCategoryFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.mood.OnboardingMoodFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.LoadingHomeFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingFragment
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.isAlarmCampaign
import com.lorbevel.best_ringtone.free2017.utils.extensions.isPremiumCampaign
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultLong
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.parseCampaignInfo
import com.lorbevel.best_ringtone.free2017.utils.extensions.setOnThreeFingerHoldListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.firebase.messaging.FirebaseMessaging
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.BillingUtils
import com.tp.inappbilling.utils.startRocketLaunchAnimation
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import ads2.BaseAdLoader
import ads2.DataBucketTrackingManager
import app.ads.AdIds
import app.tracking.FirebaseAnalyticHelper
import revenue.AdRevenueReporter
import app.ads.config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    // ========== ViewModels ==========
    val viewModel: SplashViewModel by viewModels()
    /**
     * Receives the country from the getCountryDoneLiveData observer and loads the offline
     * categories for it.
     */
    val onboardingViewModel: OnboardingViewModel by viewModels()

    // ========== DataBinding ==========
    internal val binding: ActivitySplashBinding by lazy {
        // The layout is inflated and set as the content view on the first access of binding, which
        // in onCreate is the lifecycleOwner assignment before setUpView reads any view.
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
    }

    override fun getAdaptiveBannerAdId(): String = ""

    override fun isSetupBilling(): Boolean = false

    // ========== Service Connection ==========
    private var mPlayerService: PlayerService? = null
    /**
     * Set only after the player service connects and cleared on disconnect; onDestroy unbinds only
     * while it is true.
     */
    private var sBound = false
    /**
     * Assigned by doBindService in onStart and reused by onDestroy to stop the same service.
     */
    private lateinit var mBindingIntent: Intent

    /**
     * Keeps the splash banner loader so onDestroy can release it; stays null when no banner was
     * requested, as on the privileged and no-consent paths.
     */
    private var bannerLoader: BaseAdLoader? = null

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            // The cast assumes the binder returned for PlayerService is its LocalBinder; any other
            // binder type throws ClassCastException.
            val binder = service as PlayerService.LocalBinder
            mPlayerService = binder.service
            sBound = true
        }
        override fun onServiceDisconnected(componentName: ComponentName) {
            // Only the flag is reset here; mPlayerService keeps its last reference.
            sBound = false
        }
    }

    // ========== Intent Data ==========
    private var keySearch: String = ""
    private var request: String = ""
    private var customData: String = ""

    /**
     * Guards afterInitMobileAds so the banner load, the interstitial load and the countdown start
     * at most once, even if the consent callback fires again.
     */
    private var didInitMobileAds = false
    /**
     * Limits loadNativeWelcome to one request per activity instance.
     */
    private var didRequestLoadNativeWelcome = false

    // ========== Tracking ==========
    internal val TAG_NAME = "SplashActivity"
    /**
     * Starts at construction and is reset by initEventTrackingManager; recordEventTimeInSplash
     * reports the milliseconds since the later value.
     */
    var timeInSplash: Long = System.currentTimeMillis()

    // ========== Onboarding ==========
    private var onboardingAdapter: OnboardingAdapter? = null
    /**
     * Set on the main thread when nextScreen emits true and polled every second by the countdowns
     * on Dispatchers.Default. Apart from the finished-request and timeout exits, no countdown
     * leaves splash until it is true.
     */
    private var canNextScreen = false
    /**
     * Makes the navigation part of gotoMainActivity run once; it is only read and written on the
     * main thread because gotoMainActivity moves there first.
     */
    private var didGotoMain = false

    // Text animation job
    private var textAnimationJob: Job? = null

    // One-shot guards for onboarding interaction tracking
    internal val isTrackingAge1 = AtomicBoolean(false)
    internal val isTrackingCategory1 = AtomicBoolean(false)
    internal val isTrackingMood1 = AtomicBoolean(false)

    /**
     * Called from every onStart, so each start issues a new bindService; BIND_AUTO_CREATE creates
     * the service if it is not running.
     */
    private fun doBindService() {
        val intent = Intent(this, PlayerService::class.java)
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
        mBindingIntent = intent
    }

    /**
     * Order matters here: ad unit ids reach the ad manager before any load, and the binding is
     * created before setUpView touches views. The observers are registered after loadConfigApp
     * starts, but LiveData still hands them a value that is already set when they attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.logInfo("TP-Eventx ---> onCreate Splash Activity: ${this.hashCode()}, savedInstanceState: $savedInstanceState")
        // A null bundle means a fresh launch rather than a recreation, so the session counter and
        // the splash screen-view event count once per launch; a rotation, for example, recreates
        // the activity with a bundle and leaves countSessionOpenApp unchanged.
        val isColdStart = (savedInstanceState == null)
        if (isColdStart) {
            val countSessionOpenApp = preferencesNew.countSessionOpenApp
            preferencesNew.countSessionOpenApp = (countSessionOpenApp + 1)
        }

        // Initialize ViewModel
        viewModel.initBillManager()
        viewModel.initCommonProDataBucketTracking()
        // Setup AdManager
        setupLoadAdsLibs()

        // Setup DataBinding
        binding.lifecycleOwner = this
        binding.vm = viewModel
        viewModel.startSeeding()

        // Setup UI
        setUpView()

        // DEFER expensive ops to background IO
        lifecycleScope.launch(Dispatchers.IO) {
            // Everything in this block runs off the main thread; open ads stay switched off until
            // onDestroy turns them back on, and beforeLoadActivity may start checkIntentData,
            // which launches again on IO.
            viewModel.setConfigTrackingPerformance()

            // Perform non-blocking setups in IO
            initEventTrackingManager(isColdStart)
            getUserSegment()

            // Disable open ads while on splash
            admanager.switchOpenAds(false)

            beforeLoadActivity()
        }

        // Start consent check shortly after launch
        MainScope().launch {
            // checkConsent runs on the main dispatcher roughly 100 ms after onCreate.
            delay(100)
            checkConsent()
        }

        // Load config
        viewModel.loadConfigApp()

        initFirebaseFCM()
        setupObservers()
        observeOnboardingNavigation()
        observeReadyState()
        appSessionApp.logScreen(ScreenName.SPLASH)
        // Cancel pending sale-off work when the sale-off dialog was not shown
        clearNotifySaleOff()

        binding.root.setOnThreeFingerHoldListener(this) { activeLogRl() }
    }

    /**
     * Logs an online notification open when the session has a sessionId, then parses the intent
     * only when it carries the local notification extras.
     */
    private fun beforeLoadActivity() {
        val appSession = AppSessionMng.getInstance()

        val sessionId = appSession.sessionId
        if (sessionId.isNotEmpty()) {
            eventTrackingManager.logNotify(NOTIFY_FROM.ONLINE, NOTIFY_ACTION.OPENNTF, sessionId)
        }

        val intent = getIntent()
        // A plain launcher start has neither data nor extras and stops here.
        if (intent.data == null && intent.extras == null) return

        if (intent.hasExtra("local_notify_action") || intent.hasExtra("notify_tracking_tag")) {
            checkIntentData()
        }
    }
    /**
     * Only a stored segment of zero or more is passed to typeUserSegment; negative values do
     * nothing, and any exception is logged instead of thrown, so splash setup continues.
     */
    private fun getUserSegment() {
        try {
            if (preferencesNew.userSegment >= 0) {
                viewModel.typeUserSegment(eventTrackingManager)
                return
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Splash getUserSegment Error: $e")
        }
    }

    /**
     * Runs on Dispatchers.IO. It fills keySearch, which openStartActivity later forwards as the
     * keysearch: extra, and records which notification started the app.
     */
    private fun checkIntentData() {
        lifecycleScope.launch(Dispatchers.IO) {
        val intent = getIntent()

        // Handle local notification data
        val localData: String? = intent.getStringExtra("local_notify_action")
        // #openapp only opens the app and sets no search key.
        if (!localData.isNullOrEmpty() && localData.isNotEmpty() && "#openapp" != localData) {
            // These two keys keep their leading #; any other key has every # removed, so #rock
            // becomes rock.
            if ("#alarmringtone" == localData || "#notificationsounds" == localData) {
                keySearch = localData
            } else {
                keySearch = localData.replace("#".toRegex(), "")
            }
        }
        // Handle notification tracking tag
        val trackingTag: String? = intent.getStringExtra("notify_tracking_tag")
        val messageNtf: String? = intent.getStringExtra("notify_ntf_message")
        val appSession = AppSessionMng.getInstance()
        var startByTag: String? = null

        // Each known tracking tag maps to a startByTag label and logs an offline notification
        // open; an unknown or missing tag leaves startByTag null and skips the start-by
        // bookkeeping below.
        when (trackingTag) {
            "notify_d2" -> {
                startByTag = "D2"
                recordEventOpenNft(startByTag, messageNtf)
            }
            "notify_sunday" -> {
                startByTag = "sunday"
                recordEventOpenNft(startByTag, messageNtf)
            }
            "notify_after_10m" -> {
                startByTag = "10m"
                recordEventOpenNft(startByTag, messageNtf)
            }
            "notify_after_30m" -> {
                startByTag = "30m"
                recordEventOpenNft(startByTag, "A")
                // The 30-minute tag and the two sale-off tags log message A instead of the
                // notification text and mark the session for refreshing.
                appSession.refreshing = true
            }
            "notify_remind_by_vip" -> {
                startByTag = "remind_iap"
                recordEventOpenNft(startByTag, messageNtf)
            }
            "notify_d2_contact" -> {
                startByTag = "d2_contact"
                recordEventOpenNft(startByTag, messageNtf)
            }
            "notify_friday" -> {
                startByTag = "saturday"
                recordEventOpenNft(startByTag, messageNtf)
            }
            "notify_sunday_sale_off" -> {
                startByTag = "sunday_saleoff"
                recordEventOpenNft("sunday_saleoff", "A")
                appSession.refreshing = true
            }
            "notify_d1_sale_off" -> {
                startByTag = "d1_saleoff"
                recordEventOpenNft("d1_saleoff", "A")
                appSession.refreshing = true
            }
            "system_notify" -> {
                startByTag = "system_noti"
                recordEventOpenNft("system_noti", messageNtf)
            }
        }

        // The label goes to the tracking manager, to the bucket's common properties under
        // tp_start_by_noti and to the metrics helper, so later events carry it.
        if (startByTag != null) {
            eventTrackingManager.setStartByNotify(startByTag)
            DataBucketTrackingManager.updateCommonProperties(
                mapOf("tp_start_by_noti" to startByTag)
            )
            tpMetricsLoggerHelper.setStartByNotify(startByTag)
        }
        }
    }

    /**
     * A missing notification message is logged as N.
     */
    private fun recordEventOpenNft(tag: String, message: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            eventTrackingManager.logNotify(NOTIFY_FROM.OFFLINE, NOTIFY_ACTION.OPENNTF, tag, message ?: "N")
        }
    }

    /**
     * Runs on IO and does not block the caller; the elapsed time is truncated to Int milliseconds,
     * so 4500 ms after the reset it logs 4500.
     */
    internal fun recordEventTimeInSplash() {
        lifecycleScope.launch(Dispatchers.IO) {
            eventTrackingManager.logScreenDuration("splash", (System.currentTimeMillis() - timeInSplash).toInt())
        }
    }

    /**
     * Called on IO during onCreate. It copies the stored country and attribution values into
     * AdConfig, BillingLogger and both trackers, so events sent during splash carry them before
     * fresh attribution arrives through the onAttributionUpdateLiveData observer.
     */
    private fun initEventTrackingManager(isColdStart: Boolean) {
        val sessionId = MainApp.getInstance().sessionIdUser.orDefaultLong(System.currentTimeMillis())
        eventTrackingManager.setSessionId(sessionId)
        val country = preferencesNew.country
        // OT counts as no known country: the trackers get no country and hasCountry stays as it
        // was.
        if ("OT" != country) {
            eventTrackingManager.setCountry(country)
            tpMetricsLoggerHelper.setCountry(country)
            AppSessionMng.getInstance().hasCountry = true
        }
        // Resets the splash start time, so the recorded duration starts here, after the IO hop,
        // rather than at construction.
        timeInSplash = System.currentTimeMillis()
        if (isColdStart) {
            eventTrackingManager.logGoToScreen(ScreenName.SPLASH.value)
        }
        val adjustAdId = preferencesNew.adjustAdId
        val adjustNetwork = preferencesNew.adjustNetwork
        val adjustCampaign = preferencesNew.adjustCampaign.orDefaultText("none")
        val adjustAdgroup = preferencesNew.adjustAdgroup.orDefaultText("none")
        AdConfig.adjustAdId = adjustAdId
        AdConfig.adjustNetwork = adjustNetwork
        AdConfig.adjustCampaign = adjustCampaign
        // The premium-campaign flag comes from the stored campaign here and is recomputed from the
        // parsed campaign id when attribution updates.
        BillingLogger.setPremiumCampaign(isPremiumCampaign(adjustCampaign))
        eventTrackingManager.setDeviceId(adjustAdId)
        eventTrackingManager.setNetwork(adjustNetwork)
        eventTrackingManager.setCampaign(adjustCampaign)
        eventTrackingManager.setAdGroup(adjustAdgroup)
        tpMetricsLoggerHelper.setNetwork(adjustNetwork)
        tpMetricsLoggerHelper.setDeviceId(adjustAdId)
        tpMetricsLoggerHelper.setCampaign(adjustCampaign)
    }

    /**
     * Turns on auto-init and fetches the registration token asynchronously; on success the token
     * goes to both the preferences and the app session, and a failure is only logged.
     */
    private fun initFirebaseFCM() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                AppLogger.logError(task.exception, "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }
            val token = task.result
            preferencesNew.fcmToken = token
            appSessionApp.fcmToken = token!!
            AppLogger.logInfo("$TAG_NAME >>>>>>>>Token:$token")
        }
    }

    override fun onResume() {
        super.onResume()
        // Stamps the session timestamp on every resume, including the return from a splash
        // interstitial.
        AppSessionMng.getInstance().timestamp = System.currentTimeMillis()

        // Log screen view to Firebase Analytics
        FirebaseAnalyticHelper.getInstance()
            .logScreenView("SplashScreen")
    }


    override fun onStart() {
        super.onStart()
        doBindService()
    }

    /**
     * Checks only the most recently added fragment: back is ignored on the intro, dialog, ringtone
     * preview and loading screens and handled normally on the others. With no fragment attached,
     * back does nothing.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            when (supportFragmentManager.fragments.last()) {
                is IntroFragment,
                is DialogAge,
                is DialogWelcomeUser,
                is RingtoneOnboardingFragment,
                is LoadingHomeFragment -> {
                    // Block back button on these screens
                    return
                }
            }
            super.onBackPressed()
        }
    }

    private fun clearNotifySaleOff() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (!preferencesNew.didShowDialogSaleOff) {
                BillingUtils.cancelSaleOffWork(this@SplashActivity)
            }
        }
    }

    /**
     * Purchased users and users with AdConfig.consentGiven have the loading-ad title hidden from
     * the start.
     */
    private fun setUpView() {
        if (billingPreferences.isPurchased() || AdConfig.consentGiven) {
            binding.titleLoadingAd.visibility = View.GONE
        }
        setupAnimStart()
    }

    /**
     * Picks the title and three follow-up messages from one of two string sets, chosen by
     * isFinishOnBoarding. The title shows for 3 s, then each message for 3 s, so the last one
     * appears at 9 s and stays; hideAnimStart can stop this early.
     */
    private fun setupAnimStart() {
        lifecycleScope.launch {
            val isFinishOnBoarding = preferencesNew.isFinishOnBoarding
            binding.title.text = getString(if (isFinishOnBoarding) 2131951821 else 2131951817)
            binding.animSplash.visibility = View.VISIBLE
            binding.animSplash.playAnimation()
            delay(3000)
            val messages = if (isFinishOnBoarding) {
                listOf(getString(2131951822), getString(2131951823), getString(2131951824))
            } else {
                listOf(getString(2131951818), getString(2131951819), getString(2131951820))
            }
            // Cancels any earlier cycle so that only one job writes the title; the child runs
            // inside the outer coroutine, so cancelling lifecycleScope stops both.
            textAnimationJob?.cancel()
            textAnimationJob = launch {
                for (message in messages) {
                    binding.title.text = message
                    delay(3000)
                }
            }
        }
    }

    /**
     * Called from gotoMainActivity; cancelling the job first keeps the cycle from writing text
     * back after the title is cleared.
     */
    private fun hideAnimStart() {
        if (textAnimationJob?.isActive == true) {
            textAnimationJob?.cancel()
        }
        binding.title.text = ""
        binding.title.hide()
        binding.titleLoadingAd.hide()
        binding.animSplash.cancelAnimation()
        binding.animSplash.gone()
        binding.iconApp.show()
    }

    /**
     * Registers this activity with the ad manager and hands over the unit ids before any consent
     * or load step starts.
     */
    private fun setupLoadAdsLibs() {
        admanager.setActivity(this)
        // The ids as SplashViewModel.updateAdsIdFromRemote stores them from the remote ad config:
        // inter_splash = interId, inter_all = interAltId, reward_content_vip = rewardThirdId,
        // native_age1 = nativeAltId, native_age2 = nativeThirdId, native_welcome = nativeEighthId,
        // native_set_success = nativeNinthId. The splash open ad (seventh) is passed empty; the
        // backup native of the interstitial has no remote key and keeps its built-in id.
        admanager.setUnitAdsLibs(
            adsUnitInterSplash = AdIds.interId,
            adsUnitInter = AdIds.interAltId,
            adsUnitReward = AdIds.rewardId,
            adsUnitRewardContentVip = AdIds.rewardThirdId,
            adsUnitRewardInter = AdIds.rewardInterId,
            adsUnitOpenAd = AdIds.openAdId,
            adsUnitOpenAdSplash = "",
            adsUnitNativeAge1 = AdIds.nativeAltId,
            adsUnitNativeAge2 = AdIds.nativeThirdId,
            adsUnitNativeWelcome = AdIds.nativeEighthId,
            adsUnitNativeSetSuccess = AdIds.nativeNinthId,
            adsUnitNativeBackUpInter = AdIds.nativeConstId
        )
    }

    /**
     * Connects the view-model and ad manager results to the rest of the screen: nextScreen
     * unblocks the countdowns, config completion sets up ads and may start the home load, and
     * attribution updates refresh the trackers.
     */
    private fun setupObservers() {
        viewModel.nextScreen.observe(this) { isNextScreen ->
            if (isNextScreen) {
                // Stops the view model's pending job once home data is ready; from here a
                // countdown can leave splash on its next one-second check.
                viewModel.cancelJob()
                viewModel.viewModelScope.launch {
                    AppLogger.logInfo("SplashActivity nextScreen ready")
                }
                canNextScreen = true
                AppLogger.logInfo("$TAG_NAME =========> Load homepage DONE")
            }
        }
        viewModel.loadAdsConfigDoneLiveData.observe(this) { isDone ->
            if (isDone != true) return@observe
            AppLogger.logInfo("DevCode loadAdsConfigDoneLiveData observe")
            viewModel.updateAdsIdFromRemote()
        }
        viewModel.getCountryDoneLiveData.observe(this) { country ->
            if (country.isNullOrBlank()) return@observe
            AppLogger.logInfo("RT-5483 Splash getCountryDoneLiveData observe: $country")
            // Blank countries are ignored; a real country starts the offline category load for
            // that country.
            onboardingViewModel.loadOfflineCategories(country)
        }
        // Runs once the saved config is ready. It marks invalid apps as VIP in the ad manager,
        // passes on the per-country record switches, the interstitial interval and the realtime
        // flags, and calls processLoadHomePage.
        viewModel.saveConfigDoneLiveData.observe(this) { isDone ->
            if (isDone != true) return@observe
            if (!appSessionApp.isValidApp) {
                admanager.setVip(true)
            }
            appSessionApp.isConfigSaved = true
            // configManager.config is cast to CommonInfo here and in the countdowns; a config of
            // any other type throws ClassCastException.
            val info = configManager.config as CommonInfo
            viewModel.updateConfigRecord(
                info.countrySupportRecordLoadAd,
                info.countrySupportRecordShowAd,
                info.countrySupportRecordClickAd,
                info.countrySupportRecordRewardAd,
                info.countrySupportRecordLoadTpMorning,
                info.countrySupportRecordShowTpMorning,
                info.countrySupportRecordApi,
                info.countrySupportRecordConfig,
                info.countrySupportRecordCountry
            )
            val waitingShowInter = info.waitingShowInter.orDefaultLong(30L)
            admanager.setIntervalShowInter(waitingShowInter)
            admanager.setOnNativeBackup(info.onShowNativeAlternate)
            admanager.setIntervalShowInter(waitingShowInter)
            eventTrackingManager.setAdRecordEnabled(info.supportRecordAdsImpression)
            // For users still onboarding this returns at once; see processLoadHomePage.
            processLoadHomePage()
            tpMetricsLoggerHelper.setRealtimeSupport(
                (configManager.config as CommonInfo).supportEventRealtimeDown,
                (configManager.config as CommonInfo).supportEventRealtimePlay,
                (configManager.config as CommonInfo).supportEventRealtimeSet,
                (configManager.config as CommonInfo).supportEventRealtimeFavorite
            )
        }
        // Every VIP change is forwarded to the ad manager; the countdowns check VIP separately
        // through billingManager.isVip().
        billingManager.vipEnableLiveData.observe(this) { isVip ->
            AppLogger.logInfo("RT-2964 Splash vipEnable observe, isVip= $isVip")
            admanager.setVip(isVip!!)
        }
        // Fresh attribution overwrites the values set in initEventTrackingManager. Each non-null
        // field is saved and pushed to the trackers, and device id, network and campaign also go
        // to the bucket's common properties.
        AdRevenueReporter.onAttributionUpdateLiveData.observe(this) { isUpdated ->
            if (!isUpdated) return@observe
            AppLogger.logInfo(
                "HIHI -->  AdjustManager onAttributionUpdateLiveData , adjustAdId: ${AdConfig.adjustAdId}, adjustNetwork: ${AdConfig.adjustNetwork}, adjustCampaign: ${AdConfig.adjustCampaign}, adjustAdgroup: ${AdConfig.adjustAdgroup}"
            )
            val adjustAdId = AdConfig.adjustAdId
            if (adjustAdId != null) {
                preferencesNew.adjustAdId = adjustAdId
                eventTrackingManager.setDeviceId(adjustAdId)
                tpMetricsLoggerHelper.setDeviceId(adjustAdId)
                DataBucketTrackingManager.updateCommonProperties(mapOf("tp_device_id" to adjustAdId))
            }
            val adjustNetwork = AdConfig.adjustNetwork
            if (adjustNetwork != null) {
                AppLogger.logInfo("HIHI AdjustManager onAttributionUpdateLiveData adjustNetwork: $adjustNetwork")
                // A blank network is recorded as Unattributed; an empty string, for example,
                // becomes Unattributed.
                var network = AdConfig.adjustNetwork ?: ""
                if (network.isBlank()) {
                    network = "Unattributed"
                }
                preferencesNew.adjustNetwork = network
                eventTrackingManager.setNetwork(network)
                tpMetricsLoggerHelper.setNetwork(network)
                DataBucketTrackingManager.updateCommonProperties(mapOf("tp_network" to network))
            }
            val adjustCampaign = AdConfig.adjustCampaign
            if (adjustCampaign != null) {
                AppLogger.logInfo("RT-3591 AdjustManager onAttributionUpdateLiveData adjustCampaign: $adjustCampaign")
                var campaign = AdConfig.adjustCampaign ?: ""
                if (campaign.isBlank()) {
                    campaign = "Unattributed"
                }
                // The trackers get the full campaign string, while the preferences keep only
                // infoId from parseCampaignInfo; infoId is what openStartActivity and
                // isPremiumCampaign read on later launches.
                val campaignInfo = parseCampaignInfo(campaign, "")
                eventTrackingManager.setCampaign(campaign)
                eventTrackingManager.setCampaign(campaign)
                eventTrackingManager.setCampaignName(campaignInfo.infoName)
                eventTrackingManager.setCampaignId(campaignInfo.infoId)
                tpMetricsLoggerHelper.setCampaign(campaign)
                DataBucketTrackingManager.updateCommonProperties(mapOf("tp_campaign" to campaign))
                preferencesNew.adjustCampaign = campaignInfo.infoId
                BillingLogger.setPremiumCampaign(isPremiumCampaign(campaignInfo.infoId))
            }
            val adjustAdgroup = AdConfig.adjustAdgroup
            if (adjustAdgroup != null) {
                AppLogger.logInfo("HIHI -->  AdjustManager onAttributionUpdateLiveData adjustAdgroup: $adjustAdgroup")
                val adgroup = AdConfig.adjustAdgroup ?: ""
                // Unlike network and campaign, the ad group only reaches the preferences and the
                // tracking manager.
                val adgroupValue = if (adgroup.isBlank()) "Unattributed" else adgroup
                preferencesNew.adjustAdgroup = adgroupValue
                eventTrackingManager.setAdGroup(adgroupValue)
            }
        }
    }

    private fun observeOnboardingNavigation() {
        lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on the next start. Each event goes to
            // its onboarding step.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeOnboardingNavCoroutine(this@SplashActivity)
            }
        }
    }

    private fun observeReadyState() {
        lifecycleScope.launch {
            appSessionApp.readyStateFlow.filterNotNull().collectLatest { readyState ->
                AppLogger.logInfo("$TAG_NAME readyState = $readyState")
            }
        }
    }

    /**
     * Home data for returning users loads here; users still onboarding return immediately.
     */
    private fun processLoadHomePage() {
        lifecycleScope.launch {
            if (!preferencesNew.isFinishOnBoarding) return@launch
            // Delay when no campaign is stored yet
            if (preferencesNew.adjustCampaign.isEmpty()) {
                delay(3000)
            }
            val country = preferencesNew.country
            // The ring-site flag is looked up in the config for the stored country and passed
            // along with the saved onboarding categories and moods.
            val isSupportRingSite = (configManager.config as CommonInfo).getSupportRingSiteGroup(country)
            AppLogger.logInfo("SplashActivity processLoadHomePage Case 2: country=$country, isSupportRingSite=$isSupportRingSite")
            viewModel.loadHomePage(preferencesNew.selectedOnboardingCategoriesParam, preferencesNew.selectedOnboardingMoodsParam, isSupportRingSite)
        }
    }

    /**
     * The consent flow has three callbacks: gathering done, just before the ads SDK starts, and
     * after it starts. When ads cannot be requested, the first one starts countDownGotoMain; the
     * after-init callback leads to afterInitMobileAds and its countdown.
     */
    private fun checkConsent() {
        admanager.initConsent(
            this,
            { _ ->
                AppLogger.logInfo("GoogleMobileAdsConsentManager ---> gatheringCompleteListener")

                // Without permission to request ads, splash waits only for home data or the
                // timeout.
                if (!admanager.consentManager.canRequestAds) {
                    countDownGotoMain()
                }

                AppSessionMng.getInstance().canRequestAd = admanager.consentManager.canRequestAds
                AppLogger.logInfoWithTag(
                    "GoogleMobileAdsConsentManager",
                    "Can Request Ad = ${admanager.consentManager.canRequestAds}"
                )
            },
            {
                AppLogger.logInfo("GoogleMobileAdsConsentManager ---> beforeInitMobileAds")
                AdRevenueReporter.init(MainApp.getInstance())
            },
            {
                AppLogger.logInfoWithTag(
                    "GoogleMobileAdsConsentManager",
                    "RT-4055 --> OptimizeAds ##### Init MobileAds SDK after finish gatherConsent"
                )
                afterInitMobileAds()
            }
        )
    }

    /**
     * Decides between the ad path and the ad-free path. Both end in countDownInterTimeOut, which
     * picks an exit on each tick; VIP, consentGiven and a scheduled alarm all count as privileged.
     */
    private fun afterInitMobileAds() {
        val isUserPrivileged = billingManager.isVip() || AdConfig.consentGiven || preferencesNew.hasScheduledAlarm
        if (isUserPrivileged) {
            AppLogger.logInfo(TAG_NAME + " Skipping ads load because User is VIP or has Scheduled Alarm")
            countDownInterTimeOut()
            return
        }

        // Only the first call loads the banner and the splash interstitial and starts the
        // countdown.
        if (!didInitMobileAds) {
            didInitMobileAds = true
            try {
                loadBannerAd()
                loadInterAdSplash()

                countDownInterTimeOut()
            } catch (e: ExceptionInInitializerError) {
                AppLogger.logInfo("Error init MobileAds: ${e.message}")
                countDownGotoMain()
            }
        }
    }

    /**
     * The loader is kept in bannerLoader so onDestroy can release it; auto refresh follows
     * AdConfig.splashBannerAutoRefresh.
     */
    private fun loadBannerAd() {
        val bannerId = AdIds.bannerFourthId

        bannerLoader = admanager.loadBanner(
            adUnit = bannerId,
            container = binding.containerAds,
            showCollapsible = false,
            autoRefresh = AdConfig.splashBannerAutoRefresh,
            adPosition = UIType.SPLASH,
            impressionPositon = "splash"
        )
    }

    private fun loadInterAdSplash() {
        val idInterSplash = AdIds.interId
        admanager.loadInterSplash(idInterSplash)
    }

    /**
     * Category natives load only for non-VIP users with consentGiven false and with ads and the
     * category flag on; each goes to its own slot key, which onDestroy later destroys.
     */
    private fun loadCategoryNativeAds() {
        if (!billingManager.isVip()) {
            if (!AdConfig.consentGiven && AdConfig.adsEnabled && AdConfig.isNativeCategoryEnabled) {
                admanager.loadNativeByKey(AppConstants.NativeAdSlot.NATIVE_CATE_1.value, AdIds.nativeLibId, "cate_boarding1")
                admanager.loadNativeByKey(AppConstants.NativeAdSlot.NATIVE_CATE_2.value, AdIds.nativeLibAltId, "cate_boarding2")
                admanager.loadNativeByKey(AppConstants.NativeAdSlot.NATIVE_CATE_3.value, AdIds.nativeThirdId, "cate_boarding3")
            }
        }
    }

    /**
     * Preloaded only while onboarding is unfinished, for non-VIP users with ads on, consentGiven
     * false and the age-1 flag set; the Boolean passed to loadNativeAge is false here and true for
     * age 2.
     */
    private fun loadNativeAge1() {
        if (!preferencesNew.isFinishOnBoarding && !billingManager.isVip()) {
            if (AdConfig.adsEnabled && !AdConfig.consentGiven && AdConfig.isNativeAge1Enabled) {
                AppLogger.logInfo("NativeListLoader ====== Start loading NATIVE_AGE1_AD_KEY: ${AdIds.nativeAltId}")
                admanager.loadNativeAge(AdIds.nativeAltId, false)
            }
        }
    }

    private fun loadNativeAge2() {
        if (!preferencesNew.isFinishOnBoarding && !billingManager.isVip()) {
            if (AdConfig.adsEnabled && !AdConfig.consentGiven && AdConfig.isNativeAge2Enabled) {
                AppLogger.logInfo("NativeListLoader ====== Start loading NATIVE_AGE2: ${AdIds.nativeThirdId}")
                admanager.loadNativeAge(AdIds.nativeThirdId, true)
            }
        }
    }

    /**
     * Requested at most once per activity, and only when a day rollover is due and the welcome
     * native is enabled; checkShowWelcomeScreen uses the same rollover check to decide on the
     * dialog.
     */
    private fun loadNativeWelcome() {
        if (CommonUtils.isDayRolloverDue() && !didRequestLoadNativeWelcome && AdConfig.isNativeWelcomeEnabled) {
            didRequestLoadNativeWelcome = true
            admanager.loadNativeWelcome(AdIds.nativeEighthId)
        }
    }

    /**
     * Reached when consent does not allow ad requests or the ads SDK fails to start. It goes to
     * main as soon as canNextScreen is seen, or after the count passes TIME_OUT_LOAD_INTER (about
     * 13 s with 12). Both exits record time in splash.
     */
    private fun countDownGotoMain() {
        // Runs on Dispatchers.Default; gotoMainActivity moves itself to the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            var count = 0
            while (true) {
                if (count > TIME_OUT_LOAD_INTER) {
                    gotoMainActivity(true)
                    return@launch
                }
                delay(1000)
                count++
                if (canNextScreen) break
            }
            AppLogger.logInfo(TAG_NAME + " ====== > request CMP fail or not consent -- > countDownGotoMain")
            gotoMainActivity(true)
        }
    }

    /**
     * Starts polling after a one-second head start, checking once a second in this order. A
     * finished ringtone request goes straight to main; ready data with an inactive server or a
     * privileged user also goes to main. Ready data with a loaded interstitial and an active
     * server shows the interstitial; ready data with backup enabled but no interstitial hands over
     * to the native countdown. Otherwise it waits until the count passes TIME_OUT_LOAD_INTER.
     */
    private fun countDownInterTimeOut() {
        lifecycleScope.launch(Dispatchers.Default) {
            var count = 0

            delay(1000) // Delay initial count down

            while (true) {
                AppLogger.logInfo("OptimizeAds ----> countDownInterTimeOut count = $count")
                // count rises before the checks, so the first tick is count 1 at about 1 s;
                // timeRemain is then 12 - count, for example 7 at count 5 and 0 at count 12.
                count++
                val timeRemain = TIME_OUT_LOAD_INTER - count
                // Checked again on every tick, so a purchase or an alarm set during splash
                // switches to the no-ad exit.
                val isUserPrivileged =
                    billingManager.isVip() || AdConfig.consentGiven || preferencesNew.hasScheduledAlarm
                // A ready or empty ringtone request leaves at once, even before canNextScreen is
                // set.
                val isRequestFinish =
                    appSessionApp.currentRequestState == "request_ringtone_ready" ||
                            appSessionApp.currentRequestState == "request_ringtone_empty"

                if (isRequestFinish) {
                    gotoMainActivity(true)
                    return@launch
                }

                if (canNextScreen && (!(configManager.config as CommonInfo).isActiveServer || isUserPrivileged)) {
                    AppLogger.logInfo(
                        TAG_NAME + " OptimizeAds ====== > Min data or Privileged (VIP/Alarm) ==> Goto Main Activity, isUserPrivileged: $isUserPrivileged"
                    )
                    gotoMainActivity(true)
                    return@launch
                } else if (admanager.hasInterstitialAd() && canNextScreen && (configManager.config as CommonInfo).isActiveServer) {
                    AppLogger.logInfo(TAG_NAME + " OptimizeAds ====== > Show inter splash")
                    handleShowInterAdsSplash(timeRemain)
                    return@launch
                } else if (admanager.isBackupEnabled() && canNextScreen && !admanager.hasInterstitialAd()) {
                    AppLogger.logInfo(TAG_NAME + " OptimizeAds ====== > inter splash load fail")
                    handleShowInterFailAdsSplash(timeRemain)
                    admanager.trackInterSplashNotShown()
                    return@launch
                }

                // Because this check follows the branches, the last tick is count 13, about 13 s
                // after the countdown starts, before the timeout fallback below.
                if (count > TIME_OUT_LOAD_INTER) {
                    break
                }
                delay(1000)
            }

            // Timeout fallback
            AppLogger.logInfo(TAG_NAME + " OptimizeAds ====== > TimeOut ---> Go to main Activity")

            if ((configManager.config as CommonInfo).isActiveServer && !AdConfig.consentGiven) {
                admanager.trackInterSplashNotShown()
            }

            gotoMainActivity(true)
        }
    }

    /**
     * Second-stage countdown started from the interstitial fallback. Its count restarts at 0, so
     * starting it at count 11 adds up to about 13 more seconds. It shows the backup native when
     * one is ready, goes to main when the server is inactive or the user is VIP, and otherwise
     * waits for the timeout.
     */
    private fun countDownNativeFullTimeOut() {
        lifecycleScope.launch(Dispatchers.Default) {
            var count = 0
            delay(1000) // Delay initial count down

            while (true) {
                AppLogger.logInfo("OptimizeAds ----> countDownNativeFullTimeOut count = $count")
                count++
                val timeRemain = TIME_OUT_LOAD_INTER - count
                // Unlike the interstitial countdown, a scheduled alarm does not count as
                // privileged here.
                val isVip = billingManager.isVip() || AdConfig.consentGiven

                if (canNextScreen && (!(configManager.config as CommonInfo).isActiveServer || isVip)) {
                    AppLogger.logInfo(TAG_NAME + " OptimizeAds ====== > Min data or VIP ==> Goto Main Activity, isVip: $isVip")
                    gotoMainActivity(true)
                    return@launch
                } else if (admanager.hasNativeBackupDetail() && canNextScreen && (configManager.config as CommonInfo).isActiveServer) {
                    AppLogger.logInfo(TAG_NAME + " OptimizeAds ====== > Show native full splash")
                    // showNativeFullScreen touches views, so it is posted to the UI thread.
                    admanager.getNativeBackupDetail()?.let { nativeDetail ->
                        runOnUiThread { showNativeFullScreen(nativeDetail) }
                    }
                    return@launch
                } else if (admanager.isAdsReady() && canNextScreen && !admanager.hasNativeBackupDetail()) {
                    AppLogger.logInfo(TAG_NAME + " OptimizeAds ====== > inter splash load fail")
                    handleShowFailNativeAdsSplash(timeRemain)
                    return@launch
                }

                if (count > TIME_OUT_LOAD_INTER) {
                    break
                }
                delay(1000)
            }

            // Timeout fallback
            AppLogger.logInfo(TAG_NAME + " OptimizeAds ====== > TimeOut ---> Go to main Activity")
            gotoMainActivity(true)
        }
    }

    /**
     * Shows the backup native over the splash with a close button; a close click and any failure
     * while building the view both lead to gotoMainActivity(false), which records no time.
     */
    private fun showNativeFullScreen(nativeDetail: NativeAd) {
        try {
            // Inflate native layout on demand
            binding.containerNativeFull.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(this)
            // If the inflated root is not a NativeAdView, the container is hidden and splash moves
            // on instead of showing an empty overlay.
            val nativeAdView = inflater.inflate(R.layout.native_splash, null) as? NativeAdView ?: return run {
                binding.containerNativeFull.gone()
                gotoMainActivity(false)
            }

            admanager.showNativeAd(
                nativeAdView,
                binding.layoutNativeFull,
                nativeDetail,
                AdIds.interThirdId,
                "onboarding"
            )

            // lifecycleScope cancels the countdown on destroy
            lifecycleScope.launch {
                // The close listener is set before the countdown starts, so the button already
                // works while it shows 3, 2, 1.
                binding.btnCloseNative.setSafeClickListener {
                    binding.containerNativeFull.gone()
                    gotoMainActivity(false)
                }

                // Cancellable countdown timer for close button
                for (i in 3 downTo 1) {
                    // The labels run 3, 2, 1 one second apart, and the button reads X after 3 s.
                    binding.btnCloseNative.text = i.toString()
                    delay(1000)
                }
                binding.btnCloseNative.text = "X"
            }
        } catch (e: Exception) {
            binding.containerNativeFull.gone()
            gotoMainActivity(false)
        }
    }

    /**
     * Time in splash is recorded before the ad, so the callback passes false and the ad's time on
     * screen is not part of the recorded duration.
     */
    private fun handleShowInterAdsSplash(timeRemain: Int) {
        lifecycleScope.launch {
            // Record time in splash before showing the ad
            recordEventTimeInSplash()

            binding.containerAds.hide()

            // Show interstitial directly
            admanager.showInterSplash(this@SplashActivity) {
                gotoMainActivity(false)
            }
        }
    }

    private fun handleShowFailNativeAdsSplash(timeRemain: Int) {
        lifecycleScope.launch {
            gotoMainActivity(true)
        }
    }


    /**
     * With time left, the native countdown takes over; at a timeRemain of 0 or less, splash goes
     * straight to main.
     */
    private fun handleShowInterFailAdsSplash(timeRemain: Int) {
        lifecycleScope.launch {
            if (timeRemain > 0) {
                countDownNativeFullTimeOut()
            } else {
                gotoMainActivity(true)
            }
        }
    }

    /**
     * Every exit from splash passes through here. Ad views are hidden and the interstitial is
     * cleared on every call, but the navigation below runs only the first time.
     */
    internal fun gotoMainActivity(isRecordTimeInSplash: Boolean = false) {
        // The countdowns run on Dispatchers.Default; views and the launch animation need the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread { gotoMainActivity(isRecordTimeInSplash) }
            return
        }
        // Hide ads views
        binding.containerAds.hide()
        binding.titleLoadingAd.hide()

        // Reset interstitial
        admanager.clearInterSplash()

        // Later calls, such as a countdown timeout after the close button was already pressed,
        // stop here.
        if (didGotoMain) return
        didGotoMain = true
        // Callers that follow an interstitial pass false because the duration was recorded before
        // the ad.
        if (isRecordTimeInSplash) recordEventTimeInSplash()

        AppLogger.logInfoWithTag(TAG_NAME, "=========> ${"gotoMainActivity"} ")
        hideAnimStart()

        // Load age native ads when onboarding is not finished and the reward flag is on
        val isFinishOnBoarding = preferencesNew.isFinishOnBoarding
        // Age natives are preloaded only for users still onboarding who have showAgeOnBoarding set.
        if (!isFinishOnBoarding && AdConfig.showAgeOnBoarding) {
            loadNativeAge1()
            loadNativeAge2()
        }

        // Preload welcome native ad
        loadNativeWelcome()

        // Continue to onboarding or welcome after the launch animation
        binding.iconApp.startRocketLaunchAnimation(this@SplashActivity) {
            // The next step waits for the rocket animation to complete before the onboarding pages
            // or the welcome check appear.
            binding.title.hide()

            if (!preferencesNew.isFinishOnBoarding) {
                setUpViewPagerOnBoard()
            } else {
                checkShowWelcomeScreen()
            }
        }
    }

    /**
     * Builds two or three pages: the age page only until an age has been chosen, then category and
     * mood.
     */
    private fun setUpViewPagerOnBoard() {
        val fragments = mutableListOf<Fragment>()
        if (!preferencesNew.isSuccessSelectAge) {
            fragments.add(OnboardingAgeFragment.newInstance())
        } else {
            // When the age page is skipped, category is the first page, so the category natives
            // are requested now.
            loadCategoryNativeAds()
        }
        fragments.add(OnboardingCategoryFragment.newInstance())
        fragments.add(OnboardingMoodFragment.newInstance())
        binding.viewPagerOnboarding.show()
        onboardingAdapter = OnboardingAdapter(
            this,
            { nextOnboard() },
            { binding.containerAds.hide() },
            fragments
        )
        // A limit of 2 keeps up to two pages on each side alive, so all three pages are created
        // together.
        binding.viewPagerOnboarding.offscreenPageLimit = 2
        // Swiping is off; pages change only through nextOnboard, which the adapter receives as its
        // first callback.
        binding.viewPagerOnboarding.isUserInputEnabled = false
        binding.viewPagerOnboarding.adapter = onboardingAdapter
        // OnboardingPageCallback gets the same fragment list, so its page indices match those of
        // the logging callback below.
        binding.viewPagerOnboarding.registerOnPageChangeCallback(OnboardingPageCallback(fragments, this))
        binding.viewPagerOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                AppLogger.logInfo("$TAG_NAME onboarding page selected: ${fragments[position].javaClass.simpleName}")
            }
        })
    }

    /**
     * Advances one page; ViewPager2 clamps the index, so on the last page the call leaves it
     * unchanged.
     */
    internal fun nextOnboard() {
        val viewPagerOnboarding = binding.viewPagerOnboarding
        viewPagerOnboarding.currentItem = viewPagerOnboarding.currentItem + 1
    }

    /**
     * On a day rollover the welcome dialog is added first and MainActivity opens from its
     * callback; otherwise MainActivity opens at once.
     */
    private fun checkShowWelcomeScreen() {
        if (CommonUtils.isDayRolloverDue()) {
            loadFragment(DialogWelcomeUser.newInstance { processOpenStartActivity() })
            return
        }
        processOpenStartActivity()
    }

    /**
     * Adds the fragment over the splash into a fixed container and pushes it on the back stack. It
     * does nothing once state is saved or the activity is finishing or destroyed, and commit
     * failures are only logged.
     */
    internal fun loadFragment(fragment: Fragment) {
        if (!supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed && !isFinishing && !isDestroyed) {
            try {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.animation_enter, R.anim.animation_leave)
                    .add(2131362303, fragment, fragment.tag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                AppLogger.logDebugWithTag(TAG_NAME, "loadFragment failed: ${e.message}")
            }
        }
    }

    /**
     * The transition is set before startActivity, and exceptions are only logged.
     */
    internal fun processOpenStartActivity() {
        try {
            overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_out_left
            )
            openStartActivity()
        } catch (exc: Exception) {
            AppLogger.logDebugWithTag(TAG_NAME, exc.message)
        }
    }

    /**
     * Builds the MainActivity intent from stored state and from the parsed launch intent, then
     * finishes splash.
     */
    @Suppress("DEPRECATION")
    private fun openStartActivity() {
        try {
            var isFromAlarm = false
            val fromCampaign = preferencesNew.adjustCampaign
            // Either the stored campaign id or the live AdConfig campaign can mark an alarm start.
            if (isAlarmCampaign(fromCampaign) || isAlarmCampaign(AdConfig.adjustCampaign)) {
                isFromAlarm = true
            }

            val intent = Intent(applicationContext, MainActivity::class.java)
            // IntentOpenTabAlarm is set for users with a scheduled alarm as well as for
            // alarm-campaign starts.
            if (preferencesNew.hasScheduledAlarm || isFromAlarm) {
                intent.putExtra("IntentOpenTabAlarm", true)
            }

            // The extra key includes the trailing colon.
            if (keySearch.isNotEmpty()) {
                intent.putExtra("keysearch:", keySearch)
            }

            if (request.isNotEmpty()) {
                intent.putExtra("onRequest", request)
            }

            if (customData.isNotEmpty()) {
                intent.putExtra("onData", customData)
            }

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } catch (exc: Exception) {
            AppLogger.logDebugWithTag(TAG_NAME, exc.message)

            // The fallback intent carries no extras and clears the task before opening
            // MainActivity.
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Undoes the setup from onCreate and onStart: it stops and unbinds the player service,
     * releases the banner, clears splash ads and the cached onboarding natives, and turns open ads
     * back on after switchOpenAds(false) in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopService(mBindingIntent)

        // Unbinds only while connected, as tracked by sBound.
        if (sBound) {
            unbindService(connection)
        }

        // Cleanup banner loader
        bannerLoader?.release()

        // Cancel any running text animation job
        textAnimationJob?.cancel()

        admanager.clearInterSplash()
        admanager.destroyNativeBackupDetail()

        // Cleanup cached onboarding native ads
        admanager.destroyNativeByKeys(
            AppConstants.NativeAdSlot.NATIVE_CATE_1.value,
            AppConstants.NativeAdSlot.NATIVE_CATE_2.value,
            AppConstants.NativeAdSlot.NATIVE_CATE_3.value,
            AppConstants.NativeAdSlot.NATIVE_MOOD_1.value,
            AppConstants.NativeAdSlot.NATIVE_MOOD_2.value,
            AppConstants.NativeAdSlot.NATIVE_MOOD_3.value,
        )

        // Re-enable open ads once splash ends
        admanager.switchOpenAds(true)
    }

    companion object {
        const val TIME_DEFAULT_SHOW_INTER = 5
        /**
         * Tick limit shared by every countdown in this class; with one-second ticks, each
         * countdown stops after about 13 s.
         */
        const val TIME_OUT_LOAD_INTER = 12
    }

}
