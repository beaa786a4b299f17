package app.ads.config

import adconfig.AdTypeConfig
import adconfig.BannerConfig
import com.tp.tracking.event.PopUpReward

/**
 * Process-wide plain vars; each holds its default until assigned, nothing here persists them.
 */
object AdConfig {
    val instance: AdConfig get() = this


    var lastErrorMessage: String? = null
    var startTime: Long = 0L
    var placementId: String? = null
    var endTime: Long = 0L
    var rewardGranted = false
    /**
     * Starts true in every new process.
     */
    var firstLaunch = true
    /**
     * Counters start at zero and nothing here resets them.
     */
    var retryCount: Int = 0
    var loadCount: Int = 0
    var paused: Boolean = false
    var bannerTitle: String? = null
    var popUpReward = PopUpReward.REQUIRE
    var timeoutMillis: Long = 0L
    var adUnitId: String? = null
    var testMode: Boolean = false
    var adLabel: String? = null
    var adjustAdId: String? = null
    var adjustNetwork: String? = null
    var adjustAdgroup: String? = null
    /**
     * Empty until assigned, so lookups find no banner entry.
     */
    var bannerConfigs: List<BannerConfig> = emptyList()

    /**
     * Every ad type starts disabled until explicitly turned on.
     */
    var nativeEnabled = false
    var interEnabled = false
    var bannerEnabled = false
    var rewardEnabled = false
    var openAdEnabled = false

    /**
     * Intervals start at zero until configured.
     */
    var nativeRefreshSeconds = 0
    var bannerRefreshSeconds = 0
    var interstitialCount = 0
    var maxInterPerHour = 0
    var interstitialShownThisHour = 0

    var skipOnFirstRun = true
    var skipEnabled = false
    var consentGiven = false
    var privacyRequired = false
    var backgroundSync = true
    var rewardRefreshSeconds = 0
    var openAdRefreshSeconds = 0
    var adTypes: List<AdTypeConfig> = emptyList()

    /**
     * Flags from here on default to true, unlike the per-type switches.
     */
    var muted = true
    var keepScreenOn = true
    var overlayEnabled = true
    var secureMode = true
    var cacheSize = 0
    var cacheTtl = 0
    var maxRewardsPerDay = 0
    var skipAllowed = true
    var splashEnabled = true
    var onboardingEnabled = true
    var adsEnabled = true
    var showBadge = true
    var preloadEnabled = true
    var debugLogging = false
    var pauseOnBackground = true
    var reloadOnFailure = true
    var analyticsEnabled = true
    var crashReporting = true
    var localeAware = true
    var fullScreenEnabled = true
    var autoRefresh = true
    var landscapeAllowed = true
    var dismissible = true
    var lowPowerMode = true
    var hapticFeedback = true
    var cachedOnly = true
}
