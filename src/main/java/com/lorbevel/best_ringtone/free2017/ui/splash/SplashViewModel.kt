/*
 * Drives splash-screen startup. It loads the bundled and remote app configuration and reads
 * several Firebase Remote Config JSON keys into ad settings and session state. It also records the
 * user's country, city and region, and assigns a user segment. loadConfigApp runs loadConfig and
 * loadInfoAbFromRemote at the same time on IO. The ad config parsed there is kept in
 * AdsRemoteConfigHolder, where updateAdsIdFromRemote later reads it to fill AdIds and switch
 * AdConfig slots. State is shared through appSessionApp, preferencesNew and the global AdConfig
 * and AdIds objects, so later readers depend on these loaders having finished. startSeeding
 * collects a countdown that sets nextScreen when ads are allowed, and cancelJob stops that
 * collection.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import app.ads.AdIds
import app.ads.config.AdConfig
import adconfig.AdsRemoteConfig
import adconfig.AdsRemoteConfigHolder
import adevent.AdsImpressionEvent
import adevent.AdsTaichiEvent
import app.config.ConfigManager
import app.config.LocaleRegion
import app.config.StorageConfig
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import app.url.ServerUrls
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import analytics.events.AnalyticsTracker
import ads2.AdManager
import ads2.DataBucketTrackingManager
import monitoring.MetricsLoggerHelper
import performance.PerformanceTracking
import time.TimeSource
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.AbTestModel
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.HomepageResult
import com.lorbevel.best_ringtone.free2017.data.model.ImpressionConfigResponse
import com.lorbevel.best_ringtone.free2017.data.model.ObjectProfile
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.RingtoneOfHashtagResponse
import com.lorbevel.best_ringtone.free2017.data.model.SwitchAppModel
import com.lorbevel.best_ringtone.free2017.data.model.TaichiConfigResponse
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository
import com.lorbevel.best_ringtone.free2017.repository.StorageRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger.logDebug
import com.lorbevel.best_ringtone.free2017.utils.AppLogger.logDebugWithTag
import com.lorbevel.best_ringtone.free2017.utils.AppLogger.logInfo
import com.lorbevel.best_ringtone.free2017.utils.AppLogger.logVerbose
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultInt
import com.google.firebase.SecurityToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.tp.inappbilling.utils.BillingLogger
import com.tp.tracking.event.AgeUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * repoHome and ringtoneUseCase are dagger Lazy wrappers, so their objects are built only on the
 * first get(). In the methods here that happens for repoHome inside sendAccessProfileUser.
 */
class SplashViewModel(
    private val repoHome: Lazy<HomeRepository>,
    private val adManager: AdManager,
    val apiClient: ApiRepository,
    private val storageRepository: StorageRepository,
    val appSessionApp: AppSessionApp,
    val preferencesNew: RingtonePreferences,
    private val mobileId: String,
    private val contextApp: Context,
    val configManager: ConfigManager<CommonInfo>,
    private val billingManager: BillingManager,
    private val billingPreferences: BillingPreferences,
    private val tpMetricsLoggerHelper: MetricsLoggerHelper,
    val ringtoneStore: RingtoneStoreUseCase,
    val ringtoneUseCase: Lazy<RingtoneApi>,
) : BaseViewModel<Any>() {


    /**
     * Set only from the countdown collector in showNextScreen. It uses value rather than
     * postValue, which is allowed because viewModelScope runs on the main dispatcher by default.
     */
    val nextScreen: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted true from saveConfigCallback in loadConfig. postValue is used because configManager
     * may invoke that callback off the main thread.
     */
    var saveConfigDoneLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Posted only when the CONFIG_ADS JSON parses to a non-null AdsRemoteConfig. A blank key or a
     * parse failure posts nothing, so an observer waiting on it gets no value in those cases.
     */
    var loadAdsConfigDoneLiveData: SingleLiveEvent<Boolean> =
        SingleLiveEvent()

    /**
     * Receives the resolved country code from finishGetCountryCallback, after preferences and
     * tracking have already been updated with it.
     */
    var getCountryDoneLiveData: SingleLiveEvent<String> = SingleLiveEvent()

    internal val TAG_NAME = "SplashViewModel"
    internal val TAG_CONFIG_NAME = "LoadConfig"

    /**
     * Handle of the countdown collection started by showNextScreen. It stays null until
     * startSeeding runs, and cancelJob cancels whatever job it holds.
     */
    var jobForCancel: Job? = null

    /**
     * Remote Config key whose JSON loadTaichiConfigRemote parses into AdsTaichiEvent entries.
     */
    private val CONFIG_TAI_CHI_EVENT = "config_taichi_event"

    /**
     * Remote Config keys read by the loaders in this class. Each value is expected to be a JSON
     * string, and a blank value makes the matching loader skip its work.
     */
    companion object {
        const val CONFIG_IMPRESSION_EVENT = "config_impression_event"
        const val CONFIG_AB_TEST = "configs_ab_test"
        const val CONFIG_SWITCH_APP = "config_switch_app"
        const val CONFIG_AB_INTER_NATIVE = "configs_ab_inter_native"
        private const val CONFIG_IAP_MESSAGE = "config_iap_message"
        private const val CONFIG_ADS = "config_ads_v2"
    }


    /**
     * Cold flow: every collect builds a new TimerFlowManager from the session's current
     * timeDelaySplash and timerCheckAds, then re-emits each value it produces.
     */
    private fun createDataFlow(): Flow<Int> = flow {
        val timeDelay = appSessionApp.timeDelaySplash
        val timerCheckAds = appSessionApp.timerCheckAds
        val flowTimer = TimerFlowManager(timeDelay, timerCheckAds)
        flowTimer.onCountDownFlow.collect {
            emit(it)
        }
    }


    /**
     * Xác định nhóm quốc gia: G1, G2, G3 theo danh sách trong cấu hình
     */
    private fun determineCountryGroup(country: String): String {
        // Each list is split on commas with no trimming, and matching is exact and case-sensitive.
        // The caller uppercases the country, so the configured lists must be uppercase codes with
        // no spaces; for "VN, TH", the code "TH" does not match " TH".
        val config = configManager.config
        val g1 = config.listCountryGroup1.split(",")
        val g2 = config.listCountryGroup2.split(",")
        val g3 = config.listCountryGroup3.split(",")
        // Groups are checked in order, so a country listed in both group 1 and group 3 is reported
        // as "G1". A country found in no list gets "OTHER", which a rule only matches through an
        // exclusion such as "-G3".
        return when {
            country in g1 -> "G1"
            country in g2 -> "G2"
            country in g3 -> "G3"
            else -> "OTHER"
        }
    }


    /**
     * Returns the top-pick ringtones for the stored singer hashtag. It makes a network call only
     * when the config supports singer hashtags for this country and a hashtag is stored. Error and
     * exception responses are only logged, so callers get an empty list in every case except a
     * successful response with data.
     */
    suspend fun fetchSingerRingtones(country: String): List<Ringtone> {
        var resultSinger = emptyList<Ringtone>()
        val urlHashTagSinger = preferencesNew.listHashtagSinger
        val getSupportHashTagSinger = configManager.config.getSupportHashTagSinger(country)
        val isHasSinger = getSupportHashTagSinger && urlHashTagSinger.isNotEmpty()

        // Skip the singer request when the country is not supported or no hashtag is stored
        if (!isHasSinger) {
            logInfo("HIHI --> singer skipped, support=$getSupportHashTagSinger, hashtagEmpty=${urlHashTagSinger.isEmpty()}")
            return resultSinger
        }

        // apiClient returns a sandwich ApiResponse instead of throwing for HTTP errors. The three
        // branches cover its success, error and exception cases.
        when (val response = apiClient.fetchRingtonesTopPicks(urlHashTagSinger)) {
                is ApiResponse.Success<*> -> {
                    val listRingSinger = (response.data as RingtoneOfHashtagResponse?)

                    // A success whose body is null gives an empty list instead of null.
                    resultSinger = listRingSinger?.data ?: emptyList()
                    logInfo("HIHI --> Load homepage S3 ListSinger: ${resultSinger.size}")
                }

                is ApiResponse.Failure.Error<*> -> {
                    logInfo("HIHI --> Load homepage S3 loadSinger error")
                }

                is ApiResponse.Failure.Exception<*> -> {
                    logInfo("HIHI --> Load homepage S3 loadSinger exception")
                }
            }

        return resultSinger
    }

    /**
     * Reads the bundled asset "config_default" as text. If the asset is missing or reading fails,
     * it logs the message and returns an empty string. loadConfig passes the result both as
     * fetchJsonLocal and as the lastConfig entry.
     */
    private fun getConfigLocal(): String {
        return runCatching {
            contextApp.assets.open("config_default").use { inputStream ->
                AppUtils.readStreamAsString(inputStream)
            }
        }.onFailure { exception ->
            logInfo("$TAG_NAME getConfigLocal error: ${exception.message}")
        }.getOrDefault("")
    }

    /**
     * Builds the Remote Config key from the package name with dots turned into underscores. For
     * example, "com.example.app" gives "configs_com_example_app_v2".
     */
    private fun getFirebaseRemoteKey(): String {
        val rawName = contextApp.packageName
        val normalizedName = rawName.replace(".", "_")
        val version = "v2"
        return "configs_${normalizedName}_$version"
    }

    /**
     * Turns a loosely typed JSON threshold into a Float and never throws. For example, 0.75 as a
     * Double gives 0.75f, "0.5" gives 0.5f, "abc" gives 0f, an Int 3 gives 3f, and null gives 0f.
     */
    private fun getSafeThreshold(rawValue: Any?): Float {
        return try {
            when (rawValue) {
                is Float -> rawValue
                is Double -> rawValue.toFloat()
                is String -> rawValue.toFloatOrNull() ?: 0f
                is Number -> rawValue.toFloat() // Bắt thêm các kiểu Number khác nếu cần
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * Checks a rule string made of blocks joined by "|", each shaped group:age,age. Example: group
     * G2, age "45", rule "G1:18,1824|-G3:45". The first block fails because G1 is not G2. The
     * second block excludes G3, G2 is not G3, and "45" is in its ages, so the result is true.
     */
    private fun isMatch(
        currentGroup: String,
        currentAge: String,
        ruleString: String
    ): Boolean {
        // An empty rule matches nothing, so a segment whose rule is not configured never applies.
        if (ruleString.isEmpty()) return false
        // Tách các "khối" rule bằng dấu |
        val blocks = ruleString.split("|")
        for (block in blocks) {
            val parts = block.split(":")
            // A block without a colon is skipped. Parts after the second one are ignored, so
            // "G1:18:x" is read as group G1 with ages "18".
            if (parts.size >= 2) {
                val groupRule = parts[0]      // VD: G1 hoặc -G3
                val ageRule = parts[1]        // VD: 18,45
                // tách thành nhiều phần tử
                val listAge = ageRule.split(",")
                // 1. Kiểm tra Nhóm (Group), có hỗ trợ nhóm loại trừ
                val isGroupMatched = if (groupRule.contains("-")) {
                    // Trường hợp: Cấm/Loại trừ (VD: -G3)
                    // Logic: Match nếu Nhóm hiện tại KHÁC nhóm bị cấm
                    val bannedGroup = groupRule.substring(1) // Bỏ dấu gạch ngang để lấy mã nhóm (VD: -G3 -> G3)
                    currentGroup != bannedGroup // G1 != G3 -> True (Tức là G1 thỏa mãn điều kiện)
                } else {
                    // Trường hợp: Bao gồm/Cho phép (VD: G1)
                    // Logic: Match nếu Nhóm hiện tại BẰNG nhóm được phép
                    currentGroup == groupRule // G1 == G1 -> True
                }

                // 2. Kiểm tra Độ tuổi (Age) - Logic: Phải TÌM THẤY (bao gồm)
                if (isGroupMatched && listAge.contains(currentAge)) {
                    // Returns on the first matching block. Later blocks cannot override a match,
                    // even an exclusion block.
                    return true // Match block này -> Return True
                }
            }
        }
        // Reached when no block matched, including when every block was malformed.
        return false
    }


    /**
     * Only countShowNativeSplash is copied from the parsed AbTestModel into the session. A blank
     * key, JSON "null" or a parse error leaves the session value unchanged.
     */
    private fun loadAbTestConfig(fbRemote: FirebaseRemoteConfig) {
        fbRemote.getString(CONFIG_AB_TEST).takeIf { it.isNotBlank() }?.let { jsonString ->
            logInfo("$TAG_CONFIG_NAME LoadAbTestConfig : $jsonString")
            runCatching { Gson().fromJson(jsonString, AbTestModel::class.java) }
                .onSuccess { abTest ->
                    if (abTest != null) {
                        appSessionApp.countShowNativeSplash = abTest.countShowNativeSplash
                        logInfo("NativeSplash ---> Get config abTest success countShowNativeSplash = ${abTest.countShowNativeSplash}")
                    }
                }
                .onFailure {
                    logVerbose("$TAG_CONFIG_NAME loadAbTestConfig Error + ${it.message}")
                }
        }
    }

    /**
     * On a successful parse, stores the whole ad config globally in AdsRemoteConfigHolder, which
     * updateAdsIdFromRemote reads, and then posts loadAdsConfigDoneLiveData. On a blank key or
     * parse failure, any config already in the holder is kept.
     */
    private fun loadAdConfigRemote(fbRemote: FirebaseRemoteConfig) {
        val jsonString = fbRemote.getString(CONFIG_ADS).takeIf { it.isNotBlank() } ?: return
        logInfo("$TAG_CONFIG_NAME LoadAdConfigRemote : $jsonString")
        runCatching { Gson().fromJson(jsonString, AdsRemoteConfig::class.java) }
            .onSuccess { config ->
                if (config != null) {
                    AdsRemoteConfigHolder.adsConfig = config
                    loadAdsConfigDoneLiveData.postValue(true)
                    val storedConfig = AdsRemoteConfigHolder.adsConfig
                    logInfo("$TAG_CONFIG_NAME----> interAll ${storedConfig?.getInter("inter_all")}")
                }
            }
            .onFailure { logVerbose("$TAG_CONFIG_NAME LoadAbTestConfig Error + ${it.message}") }
    }

    /**
     * Does nothing unless the homepage S3 feature is enabled in preferences. The work runs in a
     * new MainScope rather than viewModelScope, so clearing the view model does not cancel it.
     */
    fun loadHomePageS3() {
        if (!preferencesNew.isEnableHomepageS3) return

        MainScope().launch(Dispatchers.IO) {
            try {
                val country = preferencesNew.country.uppercase()

                val urlHomepagePremium = StorageConfig.homepageS3Url
                logInfo("RT-2841 Load homepage S3 url: $urlHomepagePremium")

                // Start both calls concurrently
                val homepageDeferred = async {
                    apiClient.getS3RingSite(urlHomepagePremium)
                }
                val singerDeferred = async {
                    fetchSingerRingtones(country)
                }

                // Both results are awaited before branching, so a slow singer request delays
                // processing of the homepage even though only the success branch uses the singer
                // list.
                val result = homepageDeferred.await()
                val listRingSinger = singerDeferred.await()

                when (result) {
                    is ApiResponse.Success -> {
                        logInfo("RT-2841 Load homepage S3 Case 1")

                        // Processing of a successful result moves to the Default dispatcher. It is
                        // given the country, the singer list and this view model.
                        withContext(Dispatchers.Default) {
                            processS3RingSiteResult(result, country, listRingSinger, this@SplashViewModel)
                        }
                    }

                    is ApiResponse.Failure.Exception<*> -> {
                        logInfo("RT-2841 Load homepageRingSite S3 exception: ${result.exception.message}")
                    }

                    is ApiResponse.Failure.Error<*> -> {
                        logInfo("RT-2841 Load homepageRingSite S3 error: ${result.errorBody}")
                    }
                }
            } catch (e: Exception) {
                logInfo("RT-2841 Load homepageRingSite Unexpected error: ${e.message}")
            }
        }
    }

    /**
     * Maps each remote impression event into AdsImpressionEvent. A missing name or type becomes an
     * empty string, and count goes through orDefaultInt(0). The mapped list is handed to
     * AdConfig.setImpressionEvents. A missing impression_events array leaves AdConfig untouched.
     */
    private fun loadImpressionConfigRemote() {
        val fbRemote = FirebaseRemoteConfig.getInstance()
        fbRemote.getString(CONFIG_IMPRESSION_EVENT).takeIf { it.isNotBlank() }?.let { jsonString ->
            logInfo("$TAG_CONFIG_NAME loadImpressionConfigRemote : $jsonString")
            runCatching { Gson().fromJson(jsonString, ImpressionConfigResponse::class.java) }
                .onSuccess { response ->
                    response?.impression_events?.let { events ->
                        val adsImpressions = events.map { event ->
                            AdsImpressionEvent(
                                nameEvent = event.name_event.orEmpty(),
                                type = event.type.orEmpty(),
                                count = event.count.orDefaultInt(0),
                            )
                        }
                        AdConfig.setImpressionEvents(adsImpressions)

                        adsImpressions.forEach { imp ->
                            logInfo("$TAG_CONFIG_NAME ---> Impression event: ${imp.nameEvent}, type: ${imp.type}, count:${imp.count}")
                        }
                    }
                }
                .onFailure { error ->
                    logVerbose("$TAG_CONFIG_NAME loadImpressionConfigRemote Error + ${error.message}")
                }
        }
    }

    /**
     * fetchAndActivate is awaited, and a failure only logs and yields false. The loaders still run
     * afterwards, and Firebase getString then returns whatever values are currently active or the
     * defaults. The ad config is loaded first, so loadAdsConfigDoneLiveData fires before the
     * remaining keys are read.
     */
    suspend fun loadInfoAbFromRemote() {
        val fbRemote = FirebaseRemoteConfig.getInstance()
        val activated = runCatching { fbRemote.fetchAndActivate().await() }
            .onFailure { logVerbose("$TAG_CONFIG_NAME loadInfoAbFromRemote fetchAndActivate failed: ${it.message}") }
            .getOrDefault(false)
        logInfo("$TAG_CONFIG_NAME 1 ---->  Running loadInfoAbFromRemote, activated: $activated")

        loadAdConfigRemote(fbRemote)
        loadImpressionConfigRemote()
        loadTaichiConfigRemote()
        loadAbTestConfig(fbRemote)
        loadRequireSwitchAppConfig(fbRemote)
    }


    /**
     * A parsed switch-app config overwrites requireSwitchApp and packageNameSwitchApp in the
     * session. The package name is also persisted to preferences, so it remains available after
     * restart.
     */
    private fun loadRequireSwitchAppConfig(fbRemote: FirebaseRemoteConfig) {
        fbRemote.getString(CONFIG_SWITCH_APP).takeIf { it.isNotBlank() }?.let { jsonString ->
            logInfo("$TAG_CONFIG_NAME loadRequireSwitchAppConfig : $jsonString")
            runCatching {
                Gson().fromJson(jsonString, SwitchAppModel::class.java)
            }.onSuccess {
                if (it != null) {
                    appSessionApp.requireSwitchApp = it.requireSwitchApp
                    appSessionApp.packageNameSwitchApp = it.packageName
                    preferencesNew.packageNameSwitchApp = it.packageName
                }
            }.onFailure {
                logVerbose("$TAG_CONFIG_NAME loadRequireSwitchAppConfig Error + ${it.message}")

            }
        }
    }

    /**
     * Like the impression loader, except that each threshold goes through getSafeThreshold. A
     * missing or malformed threshold therefore becomes 0f instead of failing the whole parse.
     */
    private fun loadTaichiConfigRemote() {
        val fbRemote = FirebaseRemoteConfig.getInstance()
        fbRemote.getString(CONFIG_TAI_CHI_EVENT).takeIf { it.isNotBlank() }?.let { jsonString ->
            logInfo("$TAG_CONFIG_NAME loadTaichiConfigRemote : $jsonString")
            runCatching { Gson().fromJson(jsonString, TaichiConfigResponse::class.java) }
                .onSuccess { response ->
                    response?.taichi_events?.let { events ->
                        val taichiEvents = events.map { event ->
                            AdsTaichiEvent(
                                nameEvent = event.name_event.orEmpty(),
                                threshold = getSafeThreshold(event.threshold),
                            )
                        }
                        AdConfig.setTaichiEvents(taichiEvents)

                        taichiEvents.forEach { taichi ->
                            logInfo("$TAG_CONFIG_NAME ---> Taichi event: ${taichi.nameEvent}, threshold: ${taichi.threshold}")
                        }
                    }
                }
                .onFailure { error ->
                    logVerbose("$TAG_CONFIG_NAME loadTaichiConfigRemote Error + ${error.message}")
                }
        }
    }

    /**
     * Ghi thời điểm hiện tại (UTC) theo chuẩn ISO-8601.
     * Tự động chọn API theo SDK: Instant (API 26+) hoặc bản tương thích cho API thấp hơn.
     */
    private fun nowIsoUtc(): String {
        // On API 26 and above, Instant.toString gives an ISO-8601 UTC text ending in "Z", with a
        // fraction only when it is nonzero. Lower APIs use TimeSource.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Instant.now()
                    .toString()
            } else {
                TimeSource.now().toString()
            }
        } catch (e: Exception) {
            // Fallback
            val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
            fmt.timeZone = TimeZone.getTimeZone("UTC")
            fmt.format(Date())
        }
    }

    /**
     * The try only surrounds the launch call. Exceptions thrown while collecting arise inside the
     * coroutine, not here.
     */
    private fun showNextScreen() {
        try {
            jobForCancel = viewModelScope.launch {
                // distinctUntilChanged drops repeated values, so each distinct tick is handled
                // once in a row. A value of 0 or any value above 5 sets nextScreen when ads are
                // allowed, 3 only logs, and 1, 2, 4 and 5 do nothing.
                createDataFlow().distinctUntilChanged().collect { timeCheckAds ->
                    when (timeCheckAds) {
                        0 -> {
                            logInfo("RT4004 NextCollector >>> ${AdConfig.isAllowShowAds()}")

                            // When AdConfig.isAllowShowAds is false, this collector never sets
                            // nextScreen, and navigation has to come from elsewhere.
                            if (AdConfig.isAllowShowAds()) {
                                nextScreen.value = true
                            }
                        }
                        3 -> {
                            logInfo("RT-4004 NextCollector 3s >>> Preload")
                        }

                        else -> {
                            if (timeCheckAds > 5) {
                                if (AdConfig.isAllowShowAds()) {
                                    nextScreen.value = true
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logDebugWithTag(TAG_NAME,">>>>>>>>>>>>>>>>>>e" + e.message)
        }
    }

    /**
     * Sets every slot flag in AdConfig from the remote config, using plain properties for the main
     * slots and setter calls for the rest.
     */
    private fun updateConfigOnOffAds(itemConfig: AdsRemoteConfig) {
        // A slot missing from the remote config, or one with no enabled value, is treated as
        // enabled. inter_splash drives interEnabled and inter_all drives splashEnabled.
        AdConfig.run {
            adsEnabled = itemConfig.getOpen("open")?.enabled ?: true

            interEnabled = itemConfig.getInter("inter_splash")?.enabled ?: true
            splashEnabled = itemConfig.getInter("inter_all")?.enabled ?: true

            bannerEnabled = itemConfig.getBanner("banner_splash")?.enabled ?: true
            setBannerHomeEnabled(itemConfig.getBanner("banner_home")?.enabled ?: true)
            setBannerDetailEnabled(itemConfig.getBanner("banner_detail")?.enabled ?: true)
            setBannerMyListEnabled(itemConfig.getBanner("banner_mylist")?.enabled ?: true)
            setBannerSettingEnabled(itemConfig.getBanner("banner_setting")?.enabled ?: true)
            setBannerRequestEnabled(itemConfig.getBanner("banner_request")?.enabled ?: true)

            nativeEnabled = itemConfig.getNative("native_list")?.enabled ?: true
            setNativeAge1Enabled(itemConfig.getNative("native_age1")?.enabled ?: true)
            setNativeAge2Enabled(itemConfig.getNative("native_age2")?.enabled ?: true)
            setNativeLanguage1Enabled(itemConfig.getNative("native_language_1")?.enabled ?: true)
            setNativeLanguage2Enabled(itemConfig.getNative("native_language_2")?.enabled ?: true)
            setNativeWelcomeEnabled(itemConfig.getNative("native_welcome")?.enabled ?: true)
            setNativeSetSuccessEnabled(itemConfig.getNative("native_set_success")?.enabled ?: true)
            setNativeIntro2Enabled(itemConfig.getNative("native_intro2")?.enabled ?: true)
            rewardEnabled = itemConfig.getReward("reward")?.enabled ?: true
            setRewardRequestEnabled(itemConfig.getReward("reward_request")?.enabled ?: true)
            setRewardContentVipEnabled(itemConfig.getReward("reward_content_vip")?.enabled ?: true)
            // reward_inter is looked up with getRewardInter, while the other reward slots use
            // getReward.
            setRewardInterEnabled(itemConfig.getRewardInter("reward_inter")?.enabled ?: true)
        }
    }

    /**
     * Maps the stored age option code to AgeUser. For example, "2534" gives AGE_2534, while an
     * empty or unknown code gives AGE_NONE. The default argument rereads preferences on every
     * call.
     */
    fun ageUser(ageOption: String = preferencesNew.ageUser): AgeUser {
        return when (ageOption) {
            "18" -> AgeUser.AGE_18
            "1824" -> AgeUser.AGE_1824
            "2534" -> AgeUser.AGE_2534
            "3544" -> AgeUser.AGE_3544
            "45" -> AgeUser.AGE_45
            else -> AgeUser.AGE_NONE
        }
    }

    /**
     * Does nothing when startSeeding has not run yet, because jobForCancel is still null.
     */
    fun cancelJob() {
        try {
            jobForCancel?.cancel()
        } catch (e: CancellationException) {
            logDebug("Error Splash cancelJob >>>>>>>>>>>>>>>>>> e: $e")
        }
    }

    /**
     * Runs in viewModelScope, so a preview fetch still in progress is cancelled when the view
     * model is cleared.
     */
    fun fetchRingtonePreviewOnboarding(categories: String, moods: String) {
        viewModelScope.launch {
            FetchRingtonePreview(categories, moods, this@SplashViewModel).execute()
        }
    }

    /**
     * Billing setup is launched on the main dispatcher in viewModelScope, so it is cancelled if
     * the view model is cleared first.
     */
    fun initBillManager() {
        logDebug("RT-2964 Init BillingManager")
        viewModelScope.launch(Dispatchers.Main) {
            val base64 = contextApp.getString(R.string.AppSecond)
            billingManager.initBilling(base64, SecurityToken.d())
        }
    }

    /**
     * Sets the base tracking properties. Other methods here later add tp_country, tp_city,
     * tp_region and tp_iap_segment through the same updateCommonProperties call.
     */
    fun initCommonProDataBucketTracking() {
        val commonProps = mapOf(
            "tp_app_version" to "4.9.0",
            "tp_app_id" to AppSessionMng.instance.appId,
            "tp_mobileid" to mobileId,
        )
        DataBucketTrackingManager.updateCommonProperties(commonProps)
    }

    /**
     * Starts configManager with the bundled JSON as the local config and as the last-known value
     * under the remote key, and passes callbacks for each stage. saveConfigCallback stores the
     * endpoints, refreshes the IAP domain, posts saveConfigDoneLiveData and copies config flags
     * into the session, AdConfig and adManager. The country, city and region callbacks each feed
     * tracking and preferences. The order in which the callbacks arrive is decided by
     * configManager, so none of them should assume another has already run.
     */
    suspend fun loadConfig() {
        val configLocal = getConfigLocal()
        configManager.init(
            remoteKey = getFirebaseRemoteKey(),
            keyValidator = SecurityToken.a(),
            app = SecurityToken.d(),
            appId = AppSessionMng.instance.appId,
            appVersion = AppUtils.getAppVersion(),
            appVersionBuild = MainApp.appVersionBuild,
            saveConfigCallback = {
                logInfo("RT-2924 ---> finishGetConfigCallback success:  ${configManager.countryCode}")

                val endpointServer = configManager.config.endpointMnt
                preferencesNew.endpointMnt = endpointServer.orDefaultText(StorageConfig.secondaryHost)
                preferencesNew.server = StorageConfig.storageHost

                updateDomainIap()

                saveConfigDoneLiveData.postValue(true)

                appSessionApp.isLoadConfigDone = true
                appSessionApp.isSaveConfigDone = true
                appSessionApp.onScheduleNotifyOppo = configManager.config.onScheduleNotifyOppo
                appSessionApp.onAdsRemoteConfig = configManager.config.onAdsRemoteConfig
                appSessionApp.timeLoadConfig = configManager.config.timeLoadConfig

                LocaleRegion.forceRefresh = true
                adManager.setActiveServer(configManager.config.activeServer)
                preferencesNew.isActiveServer = configManager.config.activeServer
                AdConfig.showAgeOnBoarding = configManager.config.showAgeOnBoarding
                AdConfig.showCateOnBoarding = configManager.config.showCateOnBoarding
                AdConfig.showMoodOnBoarding = configManager.config.showMoodOnBoarding
            },
            fetchJsonLocal = configLocal,
            lastConfig = mapOf(
                getFirebaseRemoteKey() to configLocal
            ),
            finishGetCountryCallback = {
                logInfo("RT-4004 ---> OptimizeAds NativeSplash ---> load country success:  ${configManager.countryCode}")
                ServerUrls.getInstance().withLangCountry(configManager.countryCode)
                MainApp.instance.appSessionApp.get().countryCode = configManager.countryCode

                preferencesNew.country = configManager.countryCode
                preferencesNew.langCountry = updateLangCountry(configManager.countryCode)

                // tp tracking purchase
                tpMetricsLoggerHelper.setCountry(configManager.countryCode)
                DataBucketTrackingManager.updateCommonProperties(
                    mapOf("tp_country" to configManager.countryCode)
                )

                getCountryDoneLiveData.postValue(configManager.countryCode)

                viewModelScope.launch {
                    // Started only after the country is known and stored in preferences and the
                    // session, so LoadConfig sees the resolved country.
                    LoadConfig(this@SplashViewModel)
                }
            },
            finishGetStorageHostCallback = {
                logInfo("$TAG_CONFIG_NAME ---> server: ${ServerUrls.getInstance().baseUrl}, storage: ${ServerUrls.getInstance().resolveUrl("")}")
            },
            finishGetCityCallback = { cityCode ->
                logInfo("$TAG_CONFIG_NAME finishGetCityCallback: $cityCode")
                // tp tracking purchase
                tpMetricsLoggerHelper.setCity(cityCode)
                DataBucketTrackingManager.updateCommonProperties(
                    mapOf("tp_city" to cityCode)
                )
                // Update config
                preferencesNew.city = cityCode
            },
            finishGetRegionCallback = { regionCode ->
                logInfo("finishGetRegionCallback: $regionCode")

                DataBucketTrackingManager.updateCommonProperties(
                    mapOf("tp_region" to regionCode)
                )

                // tp tracking purchase
                tpMetricsLoggerHelper.setRegion(regionCode)

                // Update config
                preferencesNew.region = regionCode
            },
        )
    }

    /**
     * The two loaders run as sibling coroutines and neither waits for the other. Ad settings from
     * Remote Config may therefore land before or after the app config callbacks.
     */
    fun loadConfigApp() {
        viewModelScope.launch(Dispatchers.IO) {
            launch { loadConfig() }
            launch { loadInfoAbFromRemote() }
        }
    }

    /**
     * Resets the session's homepage result and click session synchronously, before the load
     * starts. Null or blank categories and moods fall back to the onboarding choices stored in
     * preferences. The load itself runs on IO inside a new MainScope, so it outlives the view
     * model.
     */
    fun loadHomePage(categories: String? = null, moods: String? = null, isEarlyOpen: Boolean) {
        appSessionApp.homepageResult = HomepageResult()
        appSessionApp.clickSession = "0"

        val finalCategories = categories?.takeIf { it.isNotBlank() }
            ?: preferencesNew.selectedOnboardingCategoriesParam

        val finalMoods = moods?.takeIf { it.isNotBlank() }
            ?: preferencesNew.selectedOnboardingMoodsParam

        MainScope().launch {
            withContext(Dispatchers.IO) {
                LoadHomePage(
                    this@SplashViewModel,
                    "0",
                    finalCategories,
                    finalMoods,
                    isEarlyOpen
                ).execute()
            }
        }
    }


    /**
     * Sends the access profile only when initProfileDone is false and no saved profile exists.
     * Nothing in this method sets either of those values, so another call sends again until
     * something else updates them.
     */
    fun sendAccessProfileUser() {
        val profileSave = preferencesNew.profileUserNew
        logInfo("RT-2861 Splash initProfileDone:" + preferencesNew.initProfileDone + ", profileSave: " + (profileSave.isNotEmpty()))
        if (preferencesNew.initProfileDone) {
            return
        }
        if (profileSave.isNotEmpty()) {
            return
        }

        val idUser = mobileId
        // ObjectProfile.Properties (data/model) names these fields differently: the package goes
        // to packageName, the billing type to purchasingStatus, the user id to mobileId, the
        // country to country and the creation time to firstSeen; it has no os field.
        val properties = ObjectProfile.Properties(
            packageName = MainApp.instance.packageName,
            purchasingStatus = "IAA", // kiểu ứng dụng
            mobileId = idUser,
            deviceModel = Build.MODEL,
            appVersion = "4.9.0",
            country = preferencesNew.country, // quốc gia
            language = Locale.getDefault().language, // Ngôn ngữ
            firstSeen = nowIsoUtc(),
        )

        // mobileId is passed both inside the properties and as the profile's second argument.
        val profile = ObjectProfile(properties, idUser)

        // The first get() on the Lazy builds HomeRepository, which happens on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val currencyTracking = repoHome.get()

            currencyTracking.sendAccessProfileUser(profile)
        }
    }

    /**
     * Reapplies the stored tracking flags to PerformanceTracking. Here
     * AppSessionMng.supportTrackingLoadApi comes from preferencesNew.blockAds, whereas
     * updateConfigRecord sets it from its own argument.
     */
    fun setConfigTrackingPerformance() {
        with(PerformanceTracking) {
            setTrackingLoadConfig(preferencesNew.supportTrackingLoadConfig)
            setTrackingLoadCountry(preferencesNew.supportTrackingLoadCountry)
        }
        AppSessionMng.instance.supportTrackingLoadApi = preferencesNew.blockAds
    }

    /**
     * Starts the countdown collection that can set nextScreen.
     */
    fun startSeeding() {
        showNextScreen()
    }

    /**
     * Xác định phân khúc người dùng cao cấp/trung bình/thấp (chạy trong coroutine)
     */
    fun typeUserSegment(analyticsTracker: AnalyticsTracker?) {
        // Runs on the Default dispatcher in a new MainScope. An empty stored age falls back to the
        // session default. The high rule is checked first, so a user matching both rules gets 1.
        // Example: with segmentRuleHigh "G1:1824", a country in group 1 and age "1824", the
        // segment is 1 and the label is "high". A user matching neither rule gets 0 and "low".
        MainScope().launch(Dispatchers.Default) {
            val country = preferencesNew.country.uppercase()

            val age = preferencesNew.ageUser.ifEmpty { appSessionApp.ageUserDefault }
            // 1. Lấy config
            val config = configManager.config
            // 2. Xác định nhóm
            val group = determineCountryGroup(country)
            val userSegment = when {
                // Kiểm tra rule High trước
                isMatch(group, age, config.segmentRuleHigh) -> 1
                // Kiểm tra rule Medium
                isMatch(group, age, config.segmentRuleMedium) -> 2
                // Còn lại là Low
                else -> 0
            }
            // The same segment is pushed to billing logs, the session, analytics when a tracker is
            // given, data bucket tracking and metrics, and is then persisted.
            BillingLogger.setUserSegment(userSegment.toString())
            appSessionApp.userSegment = userSegment
            appSessionApp.iapSegment = if (userSegment == 1) "high" else if (userSegment == 2) "medium" else "low"
            analyticsTracker?.setSegmentUser(appSessionApp.iapSegment)

            DataBucketTrackingManager.updateCommonProperties(
                mapOf("tp_iap_segment" to appSessionApp.iapSegment)
            )

            // tp tracking purchase
            tpMetricsLoggerHelper.setIapSegment(appSessionApp.iapSegment)

            // Update config
            preferencesNew.userSegment = userSegment

            logInfo("userSegment, country: $country, ageUser: $age => userSegment: ${appSessionApp.userSegment}")
        }
    }

    /**
     * Returns early when no ad config has been stored yet, which is the case until
     * loadAdConfigRemote has parsed one. Each non-empty remote ad unit id overwrites its AdIds
     * field, and a missing or empty id keeps the current field value.
     */
    fun updateAdsIdFromRemote() {
        viewModelScope.launch {
            val config = AdsRemoteConfigHolder.adsConfig ?: return@launch

            config.getBanner("banner_splash")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.bannerFourthId = it
            }
            val interSplashId = config.getInter("inter_splash")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.interId = it
            }
            val interAllId = config.getInter("inter_all")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.interAltId = it
            }
            val nativeAge1Id = config.getNative("native_age1")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.nativeAltId = it
            }
            val nativeAge2Id = config.getNative("native_age2")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.nativeThirdId = it
            }
            config.getNative("native_list")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.nativeId = it
            }
            val nativeWelcomeId = config.getNative("native_welcome")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.nativeEighthId = it
            }
            val nativeSetSuccess = config.getNative("native_set_success")?.adUnitId
                ?.takeIf { it.isNotEmpty() }?.also {
                    AdIds.nativeNinthId = it
                }
            config.getNative("native_intro2")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.nativeTenthId = it
            }

            // Banner ID
            config.getBanner("banner_home")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.bannerId = it
            }

            config.getBanner("banner_detail")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.bannerAltId = it
            }

            config.getBanner("banner_mylist")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.bannerConstId = it
            }

            config.getBanner("banner_setting")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.bannerThirdId = it
            }

            config.getBanner("banner_request")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.bannerSixthId = it
            }

            // rewardHomeId and rewardRequestId are kept so the single reward unit passed below can
            // prefer one over the other.
            val rewardHomeId = config.getReward("reward")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.rewardId = it
            }

            val rewardRequestId = config.getReward("reward_request")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.rewardAltId = it
            }

            config.getReward("reward_content_vip")?.adUnitId?.takeIf { it.isNotEmpty() }?.let {
                AdIds.rewardThirdId = it
            }
            val rewardInterId = config.getReward("reward_inter")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.rewardInterId = it
            }

            val openAdId = config.getOpen("open")?.adUnitId?.takeIf { it.isNotEmpty() }?.also {
                AdIds.openAdId = it
            }
            // The reward unit prefers reward_request, then reward, then the current rewardId. For
            // example, an empty reward_request with reward "X" gives "X". The open ad falls back
            // to openAdAltId, and the backup native unit is always nativeConstId.
            adManager.updateUnitAdsLibs(
                adsUnitInterSplash = interSplashId ?: AdIds.interId,
                adsUnitInter = interAllId ?: AdIds.interAltId,
                adsUnitReward = rewardRequestId ?: rewardHomeId ?: AdIds.rewardId,
                adsUnitRewardInter = rewardInterId ?: AdIds.rewardInterId,
                adsUnitNativeAge1 = nativeAge1Id ?: AdIds.nativeAltId,
                adsUnitNativeAge2 = nativeAge2Id ?: AdIds.nativeThirdId,
                adsUnitNativeWelcome = nativeWelcomeId ?: AdIds.nativeEighthId,
                adsUnitNativeSetSuccess = nativeSetSuccess ?: AdIds.nativeNinthId,
                adsUnitOpenAd = openAdId ?: AdIds.openAdAltId,
                adsUnitNativeBackup = AdIds.nativeConstId
            )

            // Slot on/off flags are applied after the ids, from the same config.
            updateConfigOnOffAds(config)
        }
    }

    /**
     * Each String argument is a list of country codes, and membership is tested with
     * String.contains on the uppercased stored country. That is a substring test: "VN,US" contains
     * "US", and an empty country counts as contained in any list.
     */
    fun updateConfigRecord(
        countrySupportRecordLoadAd: String,
        countrySupportRecordShowAd: String,
        countrySupportRecordClickAd: String,
        countrySupportRecordRewardAd: String,
        countrySupportTrackingLoadTpMorning: String,
        countrySupportTrackingShowTpMorning: String,
        countrySupportRecordLoadApi: Boolean,
        countrySupportRecordLoadConfig: Boolean,
        countrySupportRecordLoadCountry: Boolean

    ) {
        val country = preferencesNew.country.uppercase()
        adManager.setSupportRecord(
            countrySupportRecordLoadAd.contains(country),
            countrySupportRecordShowAd.contains(country),
            countrySupportRecordClickAd.contains(country),
            countrySupportRecordRewardAd.contains(country),
            countrySupportTrackingShowTpMorning.contains(country),
            countrySupportTrackingLoadTpMorning.contains(country),
        )
        // The three Boolean flags are persisted first. The PerformanceTracking calls below then
        // read them back from preferences.
        preferencesNew.supportTrackingLoadConfig = countrySupportRecordLoadConfig
        preferencesNew.supportTrackingLoadCountry = countrySupportRecordLoadCountry
        preferencesNew.supportTrackingLoadApi = countrySupportRecordLoadApi

        with(PerformanceTracking) {
            setTrackingLoadConfig(preferencesNew.supportTrackingLoadConfig)
            setTrackingLoadCountry(preferencesNew.supportTrackingLoadCountry)
        }
        AppSessionMng.instance.supportTrackingLoadApi = countrySupportRecordLoadApi
    }

    /**
     * Reads the IAP server from preferences with billingPreferences and writes it back into
     * billingPreferences. saveConfigCallback calls it after updating endpointMnt in preferences.
     */
    fun updateDomainIap() {
        viewModelScope.launch {
            val domainIap = preferencesNew.getIapServer(billingPreferences)
            billingPreferences.setIAPServer(domainIap)
        }
    }

    /**
     * Joins the device language and the country with an underscore. For example, "en" and "US"
     * give "en_US", and an empty country gives "en_".
     */
    fun updateLangCountry(country: String): String {
        return "${Locale.getDefault().language}_${country}"
    }
}
