/*
 * Shows a holiday-themed free-trial paywall for a yearly subscription. Product details from
 * billingManager choose the offer token and the prices, and renderDynamicUi draws them into a
 * three-step timeline whose dates are counted from today. A tap on the trial button starts the
 * purchase with the chosen offer token, and the listener records the result and saves the
 * entitlement. The activity opens and closes with a circular reveal centred on the view that
 * launched it, using bounds and a close callback kept in the companion object. An analytics event
 * guarded by isCallTracking is recorded on a purchase error or when the screen is destroyed.
 */
package com.tp.inappbilling.ui

import iap.DefaultValues
import iap.IapConfig
import iap.PackTypes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.ProductDetails
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.ActivityIapTryFreeHolidayBinding
import logging.DebugLogger as AppLogger
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.ClickPointHelper
import com.tp.inappbilling.utils.PurchaseType
import com.tp.inappbilling.utils.replacePlaceholder
import com.tp.inappbilling.utils.replacePlaceholders

import app.billing.BillingManager
import app.billing.model.ViewBounds
import logging.DebugLogger

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class IapTryFreeHolidayActivity : Hilt_IapTryFreeHolidayActivity() {

    lateinit var binding: ActivityIapTryFreeHolidayBinding
    lateinit var loadingController: LoadingController

    private var layoutRoot: View? = null
    private var isClickClose: Boolean = false

    /**
     * Formatted intro or trial price from the selected offer phase. Like the other price fields,
     * it stays null until product details arrive, and renderDynamicUi shows null prices as empty
     * text.
     */
    private var priceYearTrial: String? = null
    /**
     * Price in micros as reported by Play Billing, so 1,990,000 means 1.99 in priceCurrencyCode.
     */
    private var valuePriceYear: Long = 0
    private var priceCurrencyCode: String? = null
    private var priceYearBase: String? = null
    /**
     * Stays empty until updatePricingInfo picks an offer, and it is passed to buySkuWithOfferToken
     * unchanged if the button is tapped before then.
     */
    private var selectedTrialOfferToken: String = ""

    // Dates for timeline
    private var dateDay2: String = "26 Sep"
    private var dateDay3: String = "27 Sep"

    private var yearSkuDetail: ProductDetails? = null

    val fromUser: Boolean by lazy {
        intent.extras?.getBoolean(INTENT_FROM_USER, false) ?: false
    }
    val fromUi: String by lazy {
        intent.extras?.getString(INTENT_FROM_UI, DefaultValues.defaultSource())
            ?: DefaultValues.defaultSource()
    }
    val ringId: String? by lazy {
        intent.extras?.getString(INTENT_RING_ID, null)
    }

    /**
     * Starts on MainScope as soon as the activity object is built, and MainScope is not tied to
     * the activity's lifecycle. Unless the screen was opened by the user, it marks the VIP screen
     * as viewed after 3 seconds. onDestroy cancels it, so closing the screen sooner leaves the
     * flag unset.
     */
    private var countDownViewVip: Job = MainScope().launch {
        if (fromUser) return@launch
        delay(3 * 1000L)
        billingPreferences.setHasViewedVip(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before setupTimelineDates and renderDynamicUi write into its
        // views below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_try_free_holiday)
        layoutRoot = binding.rootView

        super.onCreate(savedInstanceState)
        loadingController = LoadingController(this)

        // Renders once at once with empty prices, and the observer set up by
        // initSubscriptionListener renders again when product details arrive.
        setupTimelineDates()
        setupClickListeners()
        // Reads the stored switch state first, then attaches the listener, so the initial
        // setChecked does not write the preference back.
        setupRemindSwitch()
        initSubscriptionListener()
        setupPrivacyTermsLink()

        // Stores the open time, which onClickBuy later replaces with the time it took to reach a
        // purchase tap.
        BillingLogger.setTimestamp(System.currentTimeMillis())
        billingPreferences.setHasOpenedIap(true)

        DebugLogger.log("[RT-4762] | IapTryFreeHolidayActivity -> onCreate: fromUi = $fromUi, ringId = $ringId")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the open animation plays again each time the activity becomes
        // visible.
        animateOpenIap()
    }

    private fun animateOpenIap() {
        // The reveal is used only when the launch passed a ViewBounds through getStartIntent, and
        // otherwise the standard enter and exit animations are used.
        if (viewClick != null && layoutRoot != null && intent != null) {
            lifecycleScope.launch {
                layoutRoot?.let { root ->
                    initRevealAnimation(root, intent, this@IapTryFreeHolidayActivity)
                }
            }
        } else {
            overridePendingTransition(R.anim.iap_enter, R.anim.iap_exit)
        }
    }

    override fun onBackPressed() {
        // Shrinks the circle toward the top-left screen position of the close icon, and
        // unRevealActivity finishes the activity when the animation ends instead of calling super.
        if (layoutRoot != null) {
            val pos = IntArray(2)
            binding.ivClose.getLocationOnScreen(pos)
            unRevealActivity(pos[0], pos[1], layoutRoot!!)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        loadingController.enable(true)
        billingManager.trialCloseListenerCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        loadingController.enable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // getAndSet lets the failure event be recorded here only if onBuyError has not already
        // claimed the flag. It reports lastErrorCode from the last purchase error, if any.
        if (!isCallTracking.getAndSet(true)) {
            recordIapEvent(
                statusBuy = false,
                selectedPackType = getPackTypeStr(),
                codeError = lastErrorCode,
                fromUi = fromUi,
                ringtoneId = ringId,
                iapScreen = IapConfig.pageSource(),
            )
        }
        countDownViewVip.cancel()
        loadingController.enable(false)
        billingManager.clearBuyResultListener()
        // Calls the close callback stored by the last getStartIntent call, which is shared by
        // every instance.
        callbackClose?.invoke()
    }

    /**
     * Makes sure the open-to-tap duration is computed only on the first purchase tap.
     */
    private var isLogDuration = AtomicBoolean(false)
    private var isCallTracking = AtomicBoolean(false)

    /**
     * Get product ID based on campaign status.
     * If premium campaign is active, use yearly campaign product.
     * Otherwise use default yearly product.
     */
    private fun getTargetProductId(): String {
        return if (BillingLogger.isCampaignPremium()) {
            "com.tp.produce.yearly_hlw26_20"
        } else {
            "com.tp.produce.one_year"
        }
    }

    /**
     * Get pack type string for analytics based on campaign status.
     */
    private fun getPackTypeStr(): String {
        return if (BillingLogger.isCampaignPremium()) {
            PackTypes.premiumPackType()
        } else {
            "year_trial"
        }
    }

    /**
     * Check if premium campaign is active.
     */
    fun isCampaignPremium(): Boolean {
        return BillingLogger.isCampaignPremium()
    }

    /**
     * The observer is bound to this activity's lifecycle. Each emission looks up the target
     * product again, and if it is missing, yearSkuDetail becomes null and updatePricingInfo keeps
     * the previous prices.
     */
    private fun initSubscriptionListener() {
        billingManager.productDetailsLiveData.observe(this) { productDetailsMap ->
            yearSkuDetail = productDetailsMap[getTargetProductId()]
            updatePricingInfo()
        }
    }

    /**
     * Day 2 is today plus 2 days and day 3 is today plus 3, because the second add builds on the
     * already moved calendar. Both use the US-locale day-then-short-month pattern. On any
     * exception, the fixed default labels are kept.
     */
    private fun setupTimelineDates() {
        try {
            val dateFormat = SimpleDateFormat("d MMM", Locale.US)
            val calendar = Calendar.getInstance()

            calendar.add(Calendar.DAY_OF_YEAR, 2)
            dateDay2 = dateFormat.format(calendar.time)

            calendar.add(Calendar.DAY_OF_YEAR, 1)
            dateDay3 = dateFormat.format(calendar.time)
        } catch (e: Exception) {
            DebugLogger.error("[RT-4762] | setupTimelineDates error: ${e.message}")
            dateDay2 = "26 Sep"
            dateDay3 = "27 Sep"
        }
        renderDynamicUi()
    }

    private fun setupPrivacyTermsLink() {
        val text = getString(R.string.iap_privacy_terms)
        val spannable = SpannableString(text)
        // Underlines the whole string, from 0 to its length.
        spannable.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.tvPrivacyTerms.text = spannable
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            isClickClose = true
            onBackPressed()
        }

        binding.tvPrivacyTerms.setOnClickListener {
            // Failures such as having no app for ACTION_VIEW are logged instead of crashing.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/privacy-policy-example/home"))
                startActivity(intent)
            } catch (e: Exception) {
                DebugLogger.error("[RT-4762] | openPrivacyPolicy error: ${e.message}")
            }
        }

        binding.btnStartTrial.setOnClickListener {
            onClickBuy()
        }
    }

    private fun setupRemindSwitch() {
        val remind = billingPreferences.isRemindVipEnabled()
        binding.switchRemind.isChecked = remind
        binding.switchRemind.setOnCheckedChangeListener { _, isChecked ->
            billingPreferences.setRemindVipEnabled(isChecked)
        }
    }

    private fun onClickBuy() {
        // BillingLogger's timestamp holds the open time set in onCreate, so the first tap replaces
        // it with the elapsed time. Opening at 10,000 ms and tapping at 13,500 ms stores 3,500,
        // and later taps leave it as it is.
        if (!isLogDuration.getAndSet(true)) {
            BillingLogger.setTimestamp(System.currentTimeMillis() - BillingLogger.getTimestamp())
        }
        hasClickedBuyVip = true
        loadingController.show()

        val productId = getTargetProductId()
        AppLogger.log("[RT-4762] | IapTryFreeHolidayActivity -> onClickBuy, productId: $productId, offerToken: $selectedTrialOfferToken")

        billingManager.buySkuWithOfferToken(
            this,
            productId,
            selectedTrialOfferToken,
            PurchaseType.YEAR_TRIAL,
            object : BillingManager.BuyResultListener {
                override fun onPurchaseUpdate() {
                    AppLogger.log("[RT-4762] | IapTryFreeHolidayActivity onPurchaseUpdate")
                }

                // Hides the loader and remembers the code so that onDestroy can report it. The
                // error event is recorded only once per activity instance.
                override fun onBuyError(code: Int, message: String) {
                    loadingController.hide()
                    lastErrorCode = code
                    billingPreferences.setLastPackType(getPackTypeStr())
                    if (!isCallTracking.getAndSet(true)) {
                        recordIapEvent(
                            statusBuy = false,
                            selectedPackType = getPackTypeStr(),
                            codeError = code,
                            fromUi = fromUi,
                            ringtoneId = ringId,
                            iapScreen = IapConfig.pageSource(),
                        )
                    }
                }

                override fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) {
                    billingManager.subscriptionStateCallback?.invoke(true)
                    loadingController.hide()

                    // Product, token and expiry are replaced only when the new expiry is later
                    // than the stored one, so a shorter purchase never overwrites a longer
                    // entitlement.
                    if (activeUntilMillisec > billingPreferences.getActiveUntilMillis()) {
                        billingPreferences.setActiveUntilMillis(activeUntilMillisec)
                        billingPreferences.setProductId(productId)
                        billingPreferences.setPurchaseToken(purchaseToken)
                    }

                    billingPreferences.setLastPackType(getPackTypeStr())
                    billingPreferences.setPurchased(true)

                    recordIapEvent(
                        statusBuy = true,
                        selectedPackType = getPackTypeStr(),
                        fromUi = fromUi,
                        ringtoneId = ringId,
                        iapScreen = IapConfig.pageSource(),
                    )

                    // Stops the paywall from being offered again, then closes without the unreveal
                    // animation.
                    billingPreferences.setShouldShowIap(false)
                    finish()
                }

                override fun onStart() {
                    AppLogger.log("[RT-4762] | IapTryFreeHolidayActivity onBuyStart")
                }
            },
        )
    }

    private fun updatePricingInfo() {
        // Does nothing until yearSkuDetail is set. The offers are parsed on Dispatchers.Default,
        // and the result is drawn on the main thread.
        yearSkuDetail?.let { skuDetail ->
            lifecycleScope.launch(Dispatchers.Default) {
                try {
                    val offerDetails = skuDetail.subscriptionOfferDetails ?: emptyList()

                    // Get default offer (no promotional offer)
                    val defaultOffer = offerDetails.firstOrNull { it.offerId.isNullOrEmpty() } ?: offerDetails.lastOrNull()

                    // Helper to check if an offer has any 0-price phases
                    fun hasZeroPricePhase(offer: ProductDetails.SubscriptionOfferDetails): Boolean {
                        return offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
                    }

                    if (BillingLogger.isCampaignPremium()) {
                        // FIND OFFER WITH 0 PRICE PHASE
                        // Try "yearly-20" first, then find ANY offer with a 0-price phase
                        val trialOffer = offerDetails.firstOrNull { it.offerId == "yearly-20" && hasZeroPricePhase(it) }
                            ?: offerDetails.firstOrNull { hasZeroPricePhase(it) }

                        if (trialOffer != null) {
                            selectedTrialOfferToken = trialOffer.offerToken

                            val phases = trialOffer.pricingPhases.pricingPhaseList

                            // Trial price: first finite-recurring yearly phase, else the second phase
                            val introPhase = phases.firstOrNull { it.billingPeriod == "P1Y" && it.recurrenceMode == 2 }
                                ?: phases.getOrNull(1)

                            // Base price: last yearly phase, else the last phase of the default offer
                            val finalPhase = phases.lastOrNull { it.billingPeriod == "P1Y" }
                                ?: defaultOffer?.pricingPhases?.pricingPhaseList?.lastOrNull()

                            // A missing phase leaves that field with its earlier value instead of
                            // clearing it.
                            if (introPhase != null) {
                                priceYearTrial = introPhase.formattedPrice
                                valuePriceYear = introPhase.priceAmountMicros
                                priceCurrencyCode = introPhase.priceCurrencyCode
                            }
                            if (finalPhase != null) {
                                priceYearBase = finalPhase.formattedPrice
                            }
                        } else {
                            // Fallback if no zero-price yearly trial offer was found
                            selectedTrialOfferToken = defaultOffer?.offerToken ?: ""
                            defaultOffer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.let {
                                priceYearTrial = it.formattedPrice
                                priceYearBase = it.formattedPrice
                                valuePriceYear = it.priceAmountMicros
                                priceCurrencyCode = it.priceCurrencyCode
                            }
                        }
                    } else {
                        // NON-PREMIUM: FIND OFFER WITH 0 PRICE PHASE
                        // Prefer "freetrial" but find ANY offer with a 0-price phase if needed
                        val trialOffer = if (billingManager.trialFlag) {
                            offerDetails.firstOrNull { it.offerId == "freetrial" && hasZeroPricePhase(it) }
                                ?: offerDetails.firstOrNull { hasZeroPricePhase(it) }
                        } else {
                            null
                        }
                        if (trialOffer != null) {
                            selectedTrialOfferToken = trialOffer.offerToken
                            // Get the first non-zero price phase
                            trialOffer.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros > 0L }?.let {
                                priceYearTrial = it.formattedPrice
                                priceYearBase = it.formattedPrice
                                valuePriceYear = it.priceAmountMicros
                                priceCurrencyCode = it.priceCurrencyCode
                            } ?: defaultOffer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.let {
                                priceYearTrial = it.formattedPrice
                                priceYearBase = it.formattedPrice
                                valuePriceYear = it.priceAmountMicros
                                priceCurrencyCode = it.priceCurrencyCode
                            }
                        } else {
                            // Fallback to the default offer
                            selectedTrialOfferToken = defaultOffer?.offerToken ?: ""
                            defaultOffer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.let {
                                priceYearTrial = it.formattedPrice
                                priceYearBase = it.formattedPrice
                                valuePriceYear = it.priceAmountMicros
                                priceCurrencyCode = it.priceCurrencyCode
                            }
                        }
                    }

                    // Only the views are touched on Main, and the fields were already written on
                    // the background dispatcher.
                    withContext(Dispatchers.Main) {
                        renderDynamicUi()
                    }
                } catch (e: Exception) {
                    DebugLogger.error("[RT-4762] | updatePricingInfo error: ${e.message}")
                }
            }
        }
    }

    private fun renderDynamicUi() {
        // Header subtitle
        val currencySymbol = try {
            // Turns the currency code into a symbol for the device locale, for example EUR to €,
            // which gives €0 below. A null code or an unknown code falls back to $.
            priceCurrencyCode?.let { Currency.getInstance(it).getSymbol(Locale.getDefault()) } ?: "$"
        } catch (e: Exception) {
            "$"
        }
        val formattedSymbol = "${currencySymbol}0"

        val header2Template = getString(R.string.iap_try_free_header_subtitle)
        binding.tvHeaderSubtitle.text = header2Template.replacePlaceholders(formattedSymbol, dateDay3)

        // Step 1
        val step1TitleTemplate = getString(R.string.iap_try_free_step1_title)
        // Built as HTML so the amount is shown in the highlight colour, and HtmlCompat turns it
        // into styled text.
        val step1TitleHtml = "$step1TitleTemplate • <font color='#FFD233'>$formattedSymbol</font>"
        binding.tvStep1Title.text = HtmlCompat.fromHtml(step1TitleHtml, 0)
        binding.tvStep1Desc.text = getString(R.string.iap_try_free_step1_desc)

        // Step 2
        binding.tvStep2Title.text = dateDay2
        binding.tvStep2Desc.text = getString(R.string.iap_try_free_step2_desc)

        // Step 3
        val day3Amount = priceYearTrial ?: ""
        val fullYearAmount = priceYearBase ?: ""

        val step3TitleTemplate = "$dateDay3 • <font color='#FFD233'>$day3Amount</font>"
        binding.tvStep3Title.text = HtmlCompat.fromHtml(step3TitleTemplate, 0)

        // Dynamic desc for step 3
        val step3Desc = getString(R.string.iap_try_free_step3_desc).replacePlaceholder(day3Amount)
        binding.tvStep3Desc.text = "$step3Desc\n${getString(R.string.iap_try_free_step3_note)}"

        // Footer description
        if (BillingLogger.isCampaignPremium()) {
            binding.tvFooterDesc.text =
                getString(R.string.iap_try_free_footer_premium).replacePlaceholders(
                    day3Amount,
                    fullYearAmount,
                ).plus("\n").plus(getString(R.string.iap_try_free_footer_note))
        } else {
            binding.tvFooterDesc.text =
                getString(R.string.iap_try_free_footer).replacePlaceholder(day3Amount).plus("\n").plus(getString(R.string.iap_try_free_footer_note))
        }
    }

    private fun revealActivity(x: Int, y: Int, rootLayout: View) {
        // The radius is 1.1 times the larger side, so the circle covers the corners. A 1080×2400
        // root gives 2640.
        val radius = (max(rootLayout.width.toDouble(), rootLayout.height.toDouble()) * 1.1).toFloat()
        val circularReveal = ViewAnimationUtils.createCircularReveal(rootLayout, x, y, 0f, radius)
        circularReveal.duration = 500
        circularReveal.interpolator = AccelerateInterpolator()

        rootLayout.visibility = View.VISIBLE
        circularReveal.start()
    }

    /**
     * Runs the reverse of revealActivity, from full radius down to 0. The view is hidden and the
     * activity finished only in onAnimationEnd, so back and close wait 500 ms.
     */
    private fun unRevealActivity(x: Int, y: Int, rootLayout: View) {
        lifecycleScope.launch {
            val radius = (max(rootLayout.width.toDouble(), rootLayout.height.toDouble()) * 1.1).toFloat()
            val circularReveal = ViewAnimationUtils.createCircularReveal(rootLayout, x, y, radius, 0f)
            circularReveal.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    rootLayout.visibility = View.INVISIBLE
                    finish()
                }
            })
            circularReveal.duration = 500
            circularReveal.start()
        }
    }

    /**
     * Hides the root and waits for the first layout pass, so that width and height are known
     * before the radius is computed. The listener removes itself, which keeps the reveal from
     * running on later layouts.
     */
    private fun initRevealAnimation(rootLayout: View, intent: Intent, activity: Activity?) {
        if (activity == null) return
        rootLayout.visibility = View.INVISIBLE
        val point = ClickPointHelper.getPoint(this)
        // Uses the click centre passed by getStartIntent when bounds exist. Otherwise it uses the
        // point from ClickPointHelper.
        val revealX = if (viewClick == null) point.first else intent.getIntExtra(CIRCULAR_REVEAL_X, 0)
        val revealY = if (viewClick == null) point.second else intent.getIntExtra(CIRCULAR_REVEAL_Y, 0)

        val viewTreeObserver = rootLayout.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    revealActivity(revealX, revealY, rootLayout)
                    rootLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    companion object {
        const val INTENT_FROM_USER = "from_user"
        const val INTENT_FROM_UI = "from_ui"
        const val INTENT_RING_ID = "from_ring_id"
        const val CIRCULAR_REVEAL_X = "CIRCULAR_REVEAL_X"
        const val CIRCULAR_REVEAL_Y = "CIRCULAR_REVEAL_Y"
        /**
         * Companion fields are shared by every instance, so the most recent getStartIntent call
         * decides the callback and the reveal bounds for whichever instance opens next.
         */
        private var callbackClose: (() -> Unit)? = null
        private var viewClick: ViewBounds? = null

        @JvmStatic
        fun getStartIntent(
            context: Context,
            fromUser: Boolean = false,
            fromUi: String = DefaultValues.defaultSource(),
            ringtoneId: String? = null,
            viewClickOpen: ViewBounds? = null,
            callback: (() -> Unit)? = { },
        ): Intent {
            val intent = Intent(context, IapTryFreeHolidayActivity::class.java)
            viewClick = viewClickOpen
            callbackClose = callback
            // Puts the centre of the launching view in the extras. Bounds with left 100 and width
            // 200 give x = 200.
            viewClickOpen?.let {
                val x = it.left + it.width / 2
                val y = it.top + it.height / 2
                intent.putExtra(CIRCULAR_REVEAL_X, x)
                intent.putExtra(CIRCULAR_REVEAL_Y, y)
            }
            // The lazy fromUser, fromUi and ringId properties read these same keys back, with
            // false and the default source as fallbacks.
            intent.putExtra(INTENT_FROM_USER, fromUser)
            intent.putExtra(INTENT_FROM_UI, fromUi)
            intent.putExtra(INTENT_RING_ID, ringtoneId)
            return intent
        }
    }
}
