/*
 * Base activity for in-app purchase screens that keeps the navigation bar hidden and turns a
 * purchase outcome into tracking calls. Callers invoke recordIapEvent, which is gated by an atomic
 * flag. It may send conversion events for a successful buy. It then normalises pack type, entry
 * position and screen time into a TrackingIAP and hands it to the injected tracker. The fields
 * hasClickedBuyVip and lastErrorCode are set by callers beforehand and feed the record's register
 * status and fallback error code.
 */
package com.tp.inappbilling.ui

import analytics.events.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.billing.BillingManager
import com.tp.inappbilling.utils.BillingLogger
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.PackType
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingIAP
import dagger.hilt.android.AndroidEntryPoint
import iap.DefaultValues
import iap.PackTypes
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import logging.DebugLogger
import app.billing.prefs.BillingPreferences

@AndroidEntryPoint
open class BaseIapActivity : Hilt_BaseIapActivity() {
    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var billingPreferences: BillingPreferences

    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker

    /**
     * Read when the record is built: true gives register status OK, false gives NOK.
     */
    var hasClickedBuyVip: Boolean = false

    /**
     * Fallback error code, used only when recordIapEvent receives no codeError.
     */
    var lastErrorCode: Int? = null

    /**
     * The first recordIapEvent call sets this to true; while it stays true, later calls return
     * before sending anything.
     */
    val isLoggedIapEvent = AtomicBoolean(false)

    /**
     * Each known pack value passes through unchanged and every other string becomes the yearly
     * value, so an unrecognised pack is reported as yearly; a null pack reaches here as the string
     * "none".
     */
    private fun getPackType(string: String): String {
        return when (string) {
            PackType.NONE.value -> PackType.NONE.value
            PackType.WEEKLY.value -> PackType.WEEKLY.value
            PackType.MONTH.value -> PackType.MONTH.value
            PackType.YEAR_TRIAL.value -> PackType.YEAR_TRIAL.value
            PackTypes.altYearTrial() -> PackTypes.altYearTrial()
            PackType.YEAR_OFF.value -> PackType.YEAR_OFF.value
            PackTypes.altYearOne() -> PackTypes.altYearOne()
            PackTypes.altYearTwo() -> PackTypes.altYearTwo()
            PackTypes.altYearThree() -> PackTypes.altYearThree()
            PackType.LIFE_TIME.value -> PackType.LIFE_TIME.value
            else -> PackType.YEAR.value
        }
    }

    private fun hideNavigationBarSystem() {
        try {
            // Lays the window out edge to edge, behind the system bars, before the navigation bar
            // is hidden.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (e: Exception) {
            // A failure is only logged, and the navigation bar stays as it was.
            DebugLogger.logError("[RT-4545] | BaseIapActivity -> hideNavigationBarSystem: ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted to the decor view so it runs after onCreate returns, once a subclass has set its
        // content.
        window.decorView.post { hideNavigationBarSystem() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the bar again each time the window regains focus, for example after a swipe or
        // dialog revealed it.
        if (hasFocus) {
            hideNavigationBarSystem()
        }
    }

    fun recordIapEvent(
        statusBuy: Boolean,
        selectedPackType: String? = null,
        codeError: Int? = null,
        fromUi: String? = null,
        ringtoneId: String? = null,
        iapScreen: String
    ) {
        // prevent logging multiple times on rapid clicks
        if (!isLoggedIapEvent.compareAndSet(false, true)) {
            DebugLogger.log("[RT-4545] | BaseIapActivity -> recordIapEvent: Already logged, skip duplicate")
            return
        }
        // G9
        if (statusBuy && !selectedPackType.isNullOrEmpty()) {
            try {
                val conversionEvent = ConversionEvent.builder().build()
                eventTrackingManager.sendBaseEvent("ev2_g9_iap", conversionEvent)
                // Besides the generic event, weekly and monthly packs get their own event and all
                // yearly variants share the year event; any other pack sends only the generic one.
                when (selectedPackType) {
                    "week" -> eventTrackingManager.sendBaseEvent("ev2_g9_iap_week", conversionEvent)
                    "month" -> eventTrackingManager.sendBaseEvent("ev2_g9_iap_month", conversionEvent)
                    "year",
                    "year_off" -> eventTrackingManager.sendBaseEvent("ev2_g9_iap_year", conversionEvent)
                    PackTypes.altYearOne(), PackTypes.altYearTwo(), PackTypes.altYearThree() -> eventTrackingManager.sendBaseEvent("ev2_g9_iap_year", conversionEvent)
                    "year_trial", PackTypes.altYearTrial() -> eventTrackingManager.sendBaseEvent("ev2_g9_iap_year", conversionEvent)
                }
            } catch (e: Exception) {
                // Caught here so a tracker failure does not stop the IAP record from being logged.
                DebugLogger.logError("[RT-4545] | BaseIapActivity -> recordIapEvent: Error sending ConversionEvent: ${e.message}")
            }
        }

        val isTrialFlag = billingManager.isTrialFlagSet()

        // a value above 10^12 is an epoch timestamp in millis, otherwise it is already a duration
        var screenDuration = BillingLogger.elapsedMillis()
        // Example: a raw value of 2_000_000_000_000 read when the clock shows 2_000_000_004_500
        // gives 4500; a raw 3000 stays 3000; zero or negative gives 0, as does a timestamp ahead
        // of the clock.
        val duration = when {
            screenDuration > 1_000_000_000_000L -> {
                screenDuration = (System.currentTimeMillis() - screenDuration).coerceAtLeast(0L)
                screenDuration.toInt()
            }
            screenDuration <= 0 -> 0
            else -> screenDuration.toInt()
        }

        // Folds alternate spellings onto one canonical source per entry point; null counts as the
        // top bar, and an unknown string is reported unchanged.
        val position = when (fromUi) {
            DefaultValues.homeSource(), "from_home" -> DefaultValues.homeSource()
            DefaultValues.homeSourceAlt() -> DefaultValues.homeSourceAlt()

            DefaultValues.topBarSource(), "from_top_bar", "topBar" -> DefaultValues.topBarSource()
            DefaultValues.detailBannerSource(), "from_no_ads_detail_banner", "from_free_plan_detail_banner" -> DefaultValues.detailBannerSource()

            DefaultValues.backDetailSource(), "from_no_ads_back_detail", "from_free_plan_back_detail" -> DefaultValues.backDetailSource()
            DefaultValues.meBannerSource(), "from_me_banner" -> DefaultValues.meBannerSource()

            DefaultValues.dialogRewardSource(), "from_dialog_reward_vip" -> DefaultValues.dialogRewardSource()
            DefaultValues.contentVipSource(), "from_content_vip" -> DefaultValues.contentVipSource()

            DefaultValues.ntfSource(), "from_ntf_in_app", "from_ntf_out_app" -> DefaultValues.ntfSource()
            DefaultValues.expireVipSource(), "from_expire_vip" -> DefaultValues.expireVipSource()

            DefaultValues.miscSource() -> DefaultValues.miscSource()
            DefaultValues.additionalSource() -> DefaultValues.additionalSource()

            null -> DefaultValues.topBarSource()
            else -> fromUi
        }

        val trackingIAP = TrackingIAP().apply {
            this.registerStatus = if (hasClickedBuyVip) StatusType.OK else StatusType.NOK
            // An explicit codeError wins; otherwise the last stored error is used, which may
            // itself be null.
            this.errorCode = codeError ?: lastErrorCode
            this.buyStatus = if (statusBuy) StatusType.OK else StatusType.NOK
            this.iapPosition = position
            this.iapScreen = iapScreen
            this.packType = getPackType(selectedPackType ?: "none")
            this.screenDuration = duration
            this.trialState = if (isTrialFlag) 1 else 0
        }
        try {
            DebugLogger.log("[RT-4545] | BaseIapActivity -> recordIapEvent: statusBuy = $statusBuy, pack = $selectedPackType, screen = $iapScreen, position = $fromUi")
            // ringtoneId is passed as an Int only when it parses: "42" gives 42, "abc" gives null.
            eventTrackingManager.logIapAdProcess(trackingIAP, ringtoneId?.toIntOrNull())
        } catch (e: Throwable) {
            DebugLogger.logError("[RT-4545] | BaseIapActivity -> recordIapEvent: Error recording IAP event: ${e.message}")
        }
    }
}
