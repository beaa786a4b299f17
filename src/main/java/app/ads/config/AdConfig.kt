/*
 * Holds the app's process-wide ad settings and runtime state in one Kotlin object: remote-config
 * switches, consent and campaign values, counters, timestamps and feature flags. Callers read and
 * write the public vars directly. Per-slot switches go through a private map behind named getter
 * and setter pairs, and event rules go through private lists with their own setters. No method
 * orders or validates writes, so each value is whatever was last assigned, or its declared
 * default. Because it is an object, every caller shares the same instance and sees each change at
 * once.
 */
package app.ads.config

import adconfig.AdTypeConfig
import adconfig.BannerConfig
import adevent.AdsImpressionEvent
import adevent.AdsTaichiEvent
import com.tp.tracking.event.PopUpReward

object AdConfig {
    /**
     * Returns the object itself, so AdConfig.instance and AdConfig name the same state.
     */
    val instance: AdConfig get() = this


    var nativeListAdPosition: String? = null
    /**
     * Starts at 0L until a caller assigns it; nothing in this object updates it.
     */
    var adDismissedAt: Long = 0L
    var placementId: String? = null
    var rewardDismissedAt: Long = 0L
    var showAgeOnBoarding = false
    /**
     * firstLaunch starts true and changes only when a caller assigns it.
     */
    var firstLaunch = true
    var adShowFailCount: Int = 0
    var bannerShowCount: Int = 0
    var paused: Boolean = false
    var bannerTitle: String? = null
    /**
     * Starts at the REQUIRE entry of PopUpReward.
     */
    var popUpReward = PopUpReward.REQUIRE
    var timeoutMillis: Long = 0L
    var adUnitId: String? = null
    /**
     * Read by isAllowShowAds below; because it defaults to false, ads are disallowed until a
     * caller sets it true.
     */
    var canRequestAds: Boolean = false
    var adjustCampaign: String? = null
    var adjustAdId: String? = null
    var adjustNetwork: String? = null
    var adjustAdgroup: String? = null
    var bannerConfigs: List<BannerConfig> = emptyList()

    /**
     * These per-type switches all default to false, unlike the slot switches below, which read
     * true when unset.
     */
    var nativeEnabled = false
    var interEnabled = false
    var bannerEnabled = false
    var rewardEnabled = false
    var openAdEnabled = false

    /**
     * The per-slot switches of the remote ads config; a slot it doesn't name stays on.
     */
    private val slotEnabled = HashMap<String, Boolean>()
    /**
     * Looks the slot up by its key and falls back to true when no value was stored; e.g.
     * isBannerHomeEnabled reads true until setBannerHomeEnabled(false) is called, then reads
     * false.
     */
    private fun slot(name: String) = slotEnabled[name] ?: true
    /**
     * Each getter runs the map lookup on every read, so a setter call shows at the next read with
     * no cached copy.
     */
    val isBannerHomeEnabled get() = slot("banner_home")
    val isBannerDetailEnabled get() = slot("banner_detail")
    val isBannerMyListEnabled get() = slot("banner_mylist")
    val isBannerSettingEnabled get() = slot("banner_setting")
    val isBannerRequestEnabled get() = slot("banner_request")
    val isNativeAge1Enabled get() = slot("native_age1")
    val isNativeAge2Enabled get() = slot("native_age2")
    val isNativeCategoryEnabled get() = slot("native_category")
    val isNativeLanguage1Enabled get() = slot("native_language_1")
    val isNativeLanguage2Enabled get() = slot("native_language_2")
    val isNativeWelcomeEnabled get() = slot("native_welcome")
    val isNativeSetSuccessEnabled get() = slot("native_set_success")
    val isNativeIntro2Enabled get() = slot("native_intro2")
    val isRewardRequestEnabled get() = slot("reward_request")
    val isRewardContentVipEnabled get() = slot("reward_content_vip")
    val isRewardInterEnabled get() = slot("reward_inter")
    /**
     * Each setter writes under the same literal key its getter reads; if the two strings differed,
     * the getter would never see the write and would keep returning true.
     */
    fun setBannerHomeEnabled(enabled: Boolean) { slotEnabled["banner_home"] = enabled }
    fun setBannerDetailEnabled(enabled: Boolean) { slotEnabled["banner_detail"] = enabled }
    fun setBannerMyListEnabled(enabled: Boolean) { slotEnabled["banner_mylist"] = enabled }
    fun setBannerSettingEnabled(enabled: Boolean) { slotEnabled["banner_setting"] = enabled }
    fun setBannerRequestEnabled(enabled: Boolean) { slotEnabled["banner_request"] = enabled }
    fun setNativeAge1Enabled(enabled: Boolean) { slotEnabled["native_age1"] = enabled }
    fun setNativeAge2Enabled(enabled: Boolean) { slotEnabled["native_age2"] = enabled }
    fun setNativeLanguage1Enabled(enabled: Boolean) { slotEnabled["native_language_1"] = enabled }
    fun setNativeLanguage2Enabled(enabled: Boolean) { slotEnabled["native_language_2"] = enabled }
    fun setNativeWelcomeEnabled(enabled: Boolean) { slotEnabled["native_welcome"] = enabled }
    fun setNativeSetSuccessEnabled(enabled: Boolean) { slotEnabled["native_set_success"] = enabled }
    fun setNativeIntro2Enabled(enabled: Boolean) { slotEnabled["native_intro2"] = enabled }
    fun setRewardRequestEnabled(enabled: Boolean) { slotEnabled["reward_request"] = enabled }
    fun setRewardContentVipEnabled(enabled: Boolean) { slotEnabled["reward_content_vip"] = enabled }
    fun setRewardInterEnabled(enabled: Boolean) { slotEnabled["reward_inter"] = enabled }

    /** The impression and ad-revenue event rules of the remote config. */
    private var impressionRules: List<AdsImpressionEvent> = emptyList()
    /**
     * Both rule lists start empty and are replaced whole by their setters, never merged.
     */
    private var taichiRules: List<AdsTaichiEvent> = emptyList()
    /**
     * These getters return the list last passed to the matching setter.
     */
    val impressionEvents get() = impressionRules
    val taichiEvents get() = taichiRules
    fun setImpressionEvents(events: List<AdsImpressionEvent>) { impressionRules = events }
    fun setTaichiEvents(events: List<AdsTaichiEvent>) { taichiRules = events }

    /** Ads may be shown once consent allows requesting them (canRequestAds is that flag, see AdsSettings). */
    fun isAllowShowAds(): Boolean = canRequestAds

    /**
     * Counters and intervals start at zero.
     */
    var nativeImpressionCount = 0
    var bannerRefreshSeconds = 0
    var interstitialCount = 0
    var nativeShowFailCount = 0
    var openAdShowFailCount = 0

    /**
     * Run-time and consent flags; each is a plain default that a caller overwrites.
     */
    var skipOnFirstRun = true
    var nativeFullScreenShowing = false
    var consentGiven = false
    var systemSettingsOpen = false
    var backgroundSync = true
    var bannerImpressionCount = 0
    var openAdImpressionCount = 0
    /**
     * Per-type ad config list, empty until assigned.
     */
    var adTypes: List<AdTypeConfig> = emptyList()

    /**
     * From here the Boolean switches default to true except debugLogging, and the counters mixed
     * among them start at 0.
     */
    var muted = true
    var keepScreenOn = true
    var overlayEnabled = true
    var secureMode = true
    var rewardedImpressionCount = 0
    var rewardedInterImpressionCount = 0
    var adShowCount = 0
    var openAdAllowed = true
    var splashEnabled = true
    var onboardingEnabled = true
    var adsEnabled = true
    var listBannerAllowed = true
    var bannerReloadAllowed = true
    var debugLogging = false
    var settingBannerAllowed = true
    var splashBannerAutoRefresh = true
    var analyticsEnabled = true
    var nativeAge1Allowed = true
    var nativeAge2Allowed = true
    var showCateOnBoarding = true
    var showMoodOnBoarding = true
    var nativeIntro2Allowed = true
    var dismissible = true
    var rewardedInterAllowed = true
    var nativeSetSuccessAllowed = true
    var cachedOnly = true
}
