/*
 * Shows a holiday subscription paywall with four cards (yearly trial, yearly sale, monthly and
 * weekly), lets the user pick one and starts the purchase through billingManager. Product details
 * arrive through productDetailsLiveData. Each update stores the ProductDetails, then bindPrices
 * derives prices, offer tokens and card visibility, and only after that does updateSelectionUi
 * restyle the cards for selectedPack. onClickBuy maps selectedPack to a product id, offer token
 * and PurchaseType, and its listener writes billingPreferences and records the IAP event. Back,
 * close and preview all go through onCloseOrPreviewTriggered, which logs the session duration once
 * and fires the static close listener set by getStartIntent at most once per activity.
 */
package com.tp.inappbilling.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.ProductDetails
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.ActivityIapCampaignHolidayBinding
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.BillingUtils
import com.tp.inappbilling.utils.PurchaseType
import com.tp.inappbilling.utils.replacePlaceholder
import app.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import logging.DebugLogger
import app.billing.model.ViewBounds
import iap.IapConfig
import iap.IapSourceInstance
import iap.PackTypes
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
internal class IapCampaignHolidayActivity : Hilt_IapCampaignHolidayActivity() {

    /* ===== Data ===== */

    private var weekSkuDetail: ProductDetails? = null
    /**
     * Like weekSkuDetail, each detail is replaced on every map update and is null while the map
     * lacks that SKU. yearSale20SkuDetail can hold either of two sale SKUs.
     */
    private var monthSkuDetail: ProductDetails? = null
    private var yearTrialSkuDetail: ProductDetails? = null
    private var yearSale20SkuDetail: ProductDetails? = null

    /**
     * Formatted prices read from pricing phases in bindPrices. They stay null until loaded, and
     * while a price is null or empty the buy button shows a generic label.
     */
    private var priceWeek: String? = null
    private var priceMonth: String? = null
    private var priceYearSale: String? = null
    /**
     * Base yearly price, shown struck through on the sale card.
     */
    private var priceYearOld: String? = null
    private var priceYearTrial: String? = null

    /**
     * Written only inside bindPrices while yearTrialSkuDetail is present. It decides whether the
     * trial card or the weekly card is shown.
     */
    private var isYearTrialAvailable = false

    /**
     * Initial selection. bindPrices moves it to YEARLY_SALE when no trial offer exists, or from
     * WEEKLY to YEARLY_TRIAL when one does, so the selected card is always a visible one.
     */
    private var selectedPack: PackType = PackType.YEARLY_TRIAL

    /**
     * Offer tokens passed with the purchase, one per card, each taken from the offer that
     * bindPrices chose for that product.
     */
    private var selectedWeekOfferToken: String = ""
    private var selectedSaleOfferToken: String = ""
    private var selectedTrialOfferToken: String = ""
    private var selectedMonthOfferToken: String = ""

    private lateinit var binding: ActivityIapCampaignHolidayBinding
    /**
     * Shown when a purchase starts and hidden by both purchase callbacks; onDestroy disables it.
     */
    private lateinit var loadingController: LoadingController

    /** true khi closeCallback đã được gọi. */
    private val isCloseCallbackDispatched = AtomicBoolean(false)
    /** true khi duration session đã được log. */
    private val isLogDuration = AtomicBoolean(false)

    /**
     * Bundle.getString returns the default when the key is missing or its value is null. The elvis
     * covers the case where there are no extras at all.
     */
    private val fromUi: String by lazy {
        intent.extras?.getString(INTENT_FROM_UI, IapSourceInstance.defaultFromUi()) ?: IapSourceInstance.defaultFromUi()
    }

    /**
     * Null when the caller passed no ringtone id; it is forwarded to every recordIapEvent call.
     */
    private val ringId: String? by lazy {
        intent.extras?.getString(INTENT_RING_ID, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the open time. The first close path or onDestroy later replaces it with the
        // elapsed duration.
        BillingLogger.setIapTime(System.currentTimeMillis())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_campaign_holiday)
        loadingController = LoadingController(this)

        // System back uses the same close path as the close button, so the duration, the event and
        // the close listener are handled the same way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onCloseOrPreviewTriggered("SystemBack")
            }
        })

        // Click handlers are attached before the observer, which may deliver an existing product
        // map right away.
        initView()
        initSubscriptionListener()

        DebugLogger.debug(
            "[RT-4762] | IapCampaignHolidayActivity -> onCreate: fromUi = $fromUi, ringId = $ringId")

    }

    /* ================= Init ================= */

    private fun initSubscriptionListener() {
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed. A null map is ignored and leaves the previous details in place.
        billingManager.productDetailsLiveData.observe(this) { map ->
            map ?: return@observe

            weekSkuDetail = map["com.tp.produce.one_week"]
            monthSkuDetail = map["com.tp.produce.one_month"]
            yearTrialSkuDetail = map["com.tp.produce.one_year"]
            // SKU sale 20%, không có thì dùng yearly_hlw26.
            yearSale20SkuDetail = map["com.tp.produce.r1_yearly_sale_20"] ?: map["com.tp.produce.yearly_hlw26"]
            // bindPrices must run first, because it may switch selectedPack away from a card it
            // just hid.
            bindPrices()
            updateSelectionUi()
        }
    }

    /**
     * Each card click only changes selectedPack and restyles the cards. Prices and tokens are not
     * reloaded.
     */
    private fun initView() {
        binding.ivClose.setOnClickListener {
            onCloseOrPreviewTriggered("ClickClose")
        }

        binding.btnPreviewRingtones.setOnClickListener {
            onCloseOrPreviewTriggered("ClickPreviewRingtones")
        }

        binding.cardYearlyTrial.setOnClickListener {
            DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> onSelectYearlyTrial")
            selectedPack = PackType.YEARLY_TRIAL
            updateSelectionUi()
        }

        binding.cardYearlySale.setOnClickListener {
            DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> onSelectYearlySale")
            selectedPack = PackType.YEARLY_SALE
            updateSelectionUi()
        }

        binding.cardMonthly.setOnClickListener {
            DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> onSelectMonthly")
            selectedPack = PackType.MONTHLY
            updateSelectionUi()
        }

        binding.cardWeekly.setOnClickListener {
            DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> onSelectWeekly")
            selectedPack = PackType.WEEKLY
            updateSelectionUi()
        }

        binding.btnGoVip.setOnClickListener { onClickBuy() }

        binding.tvPrivacyTerms.setOnClickListener {
            openPrivacyPolicy()
        }
    }

    /* ================= Update UI ================= */

    private fun updateSelectionUi() {
        // Every branch writes the background, radio icon and text colours of all four cards, so
        // the result depends only on selectedPack. Titles and prices are selectedColor in every
        // branch; only the sub-lines of the chosen card switch to selectedColor.
        val selectedColor = ContextCompat.getColor(this, R.color.iapCampaignSelectedText)
        val unselectedColor = ContextCompat.getColor(this, R.color.iapCampaignUnselectedText)
        val selectedBg = R.drawable.bg_card_iap_selected
        val unselectedBg = R.drawable.bg_card_iap_unselected
        val radioSelected = R.drawable.ic_iap_radio_selected
        val radioUnselected = R.drawable.ic_iap_radio_unselected

        // The no-trial hint is unselected-coloured in every state.
        binding.tvNoTrial.setTextColor(unselectedColor)

        when (selectedPack) {
            PackType.YEARLY_TRIAL -> {
                // Card trial — selected
                binding.cardYearlyTrial.setBackgroundResource(selectedBg)
                binding.ivRadioYearlyTrial.setImageResource(radioSelected)
                binding.tvTitleYearlyTrial.setTextColor(selectedColor)
                binding.tvPriceYearlyTrial.setTextColor(selectedColor)
                binding.tvSubYearlyTrial.setTextColor(selectedColor)
                binding.tvSubYearlyTrialPerMonth.setTextColor(selectedColor)
                // Card sale — unselected
                binding.cardYearlySale.setBackgroundResource(unselectedBg)
                binding.ivRadioYearlySale.setImageResource(radioUnselected)
                binding.tvTitleYearlySale.setTextColor(selectedColor)
                binding.tvPriceYearlySale.setTextColor(selectedColor)
                binding.tvPriceOldYearlySale.setTextColor(unselectedColor)
                binding.tvSubAutoRenews.setTextColor(unselectedColor)
                // Card monthly — unselected
                binding.cardMonthly.setBackgroundResource(unselectedBg)
                binding.ivRadioMonthly.setImageResource(radioUnselected)
                binding.tvTitleMonthly.setTextColor(selectedColor)
                binding.tvPriceMonthly.setTextColor(selectedColor)
                binding.tvSubMonthly.setTextColor(unselectedColor)
                // Card weekly — unselected
                binding.cardWeekly.setBackgroundResource(unselectedBg)
                binding.ivRadioWeekly.setImageResource(radioUnselected)
                binding.tvTitleWeekly.setTextColor(selectedColor)
                binding.tvPriceWeekly.setTextColor(selectedColor)
                binding.tvSubWeekly.setTextColor(unselectedColor)
                // Buy button
                binding.btnGoVip.text = getString(R.string.joice_continue)
                binding.tvCancelAnytime.text = getString(R.string.a_change_anytime_iap)
                DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> updateSelectionUi: YEARLY_TRIAL selected")
            }

            PackType.YEARLY_SALE -> {
                // For example, priceYearSale "$19.99" is passed into replacePlaceholder on the
                // b_save_discount_iap template. A null price becomes "" and the button falls back
                // to joice_begin.
                val priceDisplay = priceYearSale ?: ""
                // Card trial — unselected
                binding.cardYearlyTrial.setBackgroundResource(unselectedBg)
                binding.ivRadioYearlyTrial.setImageResource(radioUnselected)
                binding.tvTitleYearlyTrial.setTextColor(selectedColor)
                binding.tvPriceYearlyTrial.setTextColor(selectedColor)
                binding.tvSubYearlyTrial.setTextColor(unselectedColor)
                binding.tvSubYearlyTrialPerMonth.setTextColor(unselectedColor)
                // Card sale — selected
                binding.cardYearlySale.setBackgroundResource(selectedBg)
                binding.ivRadioYearlySale.setImageResource(radioSelected)
                binding.tvTitleYearlySale.setTextColor(selectedColor)
                binding.tvPriceYearlySale.setTextColor(selectedColor)
                binding.tvPriceOldYearlySale.setTextColor(unselectedColor)
                binding.tvSubAutoRenews.setTextColor(selectedColor)
                // Card monthly — unselected
                binding.cardMonthly.setBackgroundResource(unselectedBg)
                binding.ivRadioMonthly.setImageResource(radioUnselected)
                binding.tvTitleMonthly.setTextColor(selectedColor)
                binding.tvPriceMonthly.setTextColor(selectedColor)
                binding.tvSubMonthly.setTextColor(unselectedColor)
                // Card weekly — unselected
                binding.cardWeekly.setBackgroundResource(unselectedBg)
                binding.ivRadioWeekly.setImageResource(radioUnselected)
                binding.tvTitleWeekly.setTextColor(selectedColor)
                binding.tvPriceWeekly.setTextColor(selectedColor)
                binding.tvSubWeekly.setTextColor(unselectedColor)
                // Buy button
                binding.btnGoVip.text = if (priceDisplay.isNotEmpty()) {
                    (getString(R.string.b_save_discount_iap)).replacePlaceholder(priceDisplay)
                } else {
                    getString(R.string.joice_begin)
                }
                binding.tvCancelAnytime.text = getString(R.string.a_change_anytime_iap)
                DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> updateSelectionUi: YEARLY_SALE selected, salePrice = $priceDisplay")
            }

            PackType.MONTHLY -> {
                // Same pattern as the sale branch, using the monthly price and the e_per_month_iap
                // template.
                val priceDisplay = priceMonth ?: ""
                // Card trial — unselected
                binding.cardYearlyTrial.setBackgroundResource(unselectedBg)
                binding.ivRadioYearlyTrial.setImageResource(radioUnselected)
                binding.tvTitleYearlyTrial.setTextColor(selectedColor)
                binding.tvPriceYearlyTrial.setTextColor(selectedColor)
                binding.tvSubYearlyTrial.setTextColor(unselectedColor)
                binding.tvSubYearlyTrialPerMonth.setTextColor(unselectedColor)
                // Card sale — unselected
                binding.cardYearlySale.setBackgroundResource(unselectedBg)
                binding.ivRadioYearlySale.setImageResource(radioUnselected)
                binding.tvTitleYearlySale.setTextColor(selectedColor)
                binding.tvPriceYearlySale.setTextColor(selectedColor)
                binding.tvPriceOldYearlySale.setTextColor(unselectedColor)
                binding.tvSubAutoRenews.setTextColor(unselectedColor)
                // Card monthly — selected
                binding.cardMonthly.setBackgroundResource(selectedBg)
                binding.ivRadioMonthly.setImageResource(radioSelected)
                binding.tvTitleMonthly.setTextColor(selectedColor)
                binding.tvPriceMonthly.setTextColor(selectedColor)
                binding.tvSubMonthly.setTextColor(selectedColor)
                // Card weekly — unselected
                binding.cardWeekly.setBackgroundResource(unselectedBg)
                binding.ivRadioWeekly.setImageResource(radioUnselected)
                binding.tvTitleWeekly.setTextColor(selectedColor)
                binding.tvPriceWeekly.setTextColor(selectedColor)
                binding.tvSubWeekly.setTextColor(unselectedColor)
                // Buy button
                binding.btnGoVip.text = if (priceDisplay.isNotEmpty()) {
                    (getString(R.string.e_per_month_iap)).replacePlaceholder(priceDisplay)
                } else {
                    getString(R.string.joice_begin)
                }
                binding.tvCancelAnytime.text = getString(R.string.a_change_anytime_iap)
                DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> updateSelectionUi: MONTHLY selected, monthPrice = $priceDisplay")
            }

            PackType.WEEKLY -> {
                // Same pattern again, using the weekly price and the f_per_week_iap template.
                val priceDisplay = priceWeek ?: ""
                // Card trial — unselected
                binding.cardYearlyTrial.setBackgroundResource(unselectedBg)
                binding.ivRadioYearlyTrial.setImageResource(radioUnselected)
                binding.tvTitleYearlyTrial.setTextColor(selectedColor)
                binding.tvPriceYearlyTrial.setTextColor(selectedColor)
                binding.tvSubYearlyTrial.setTextColor(unselectedColor)
                binding.tvSubYearlyTrialPerMonth.setTextColor(unselectedColor)
                // Card sale — unselected
                binding.cardYearlySale.setBackgroundResource(unselectedBg)
                binding.ivRadioYearlySale.setImageResource(radioUnselected)
                binding.tvTitleYearlySale.setTextColor(selectedColor)
                binding.tvPriceYearlySale.setTextColor(selectedColor)
                binding.tvPriceOldYearlySale.setTextColor(unselectedColor)
                binding.tvSubAutoRenews.setTextColor(unselectedColor)
                // Card monthly — unselected
                binding.cardMonthly.setBackgroundResource(unselectedBg)
                binding.ivRadioMonthly.setImageResource(radioUnselected)
                binding.tvTitleMonthly.setTextColor(selectedColor)
                binding.tvPriceMonthly.setTextColor(selectedColor)
                binding.tvSubMonthly.setTextColor(unselectedColor)
                // Card weekly — selected
                binding.cardWeekly.setBackgroundResource(selectedBg)
                binding.ivRadioWeekly.setImageResource(radioSelected)
                binding.tvTitleWeekly.setTextColor(selectedColor)
                binding.tvPriceWeekly.setTextColor(selectedColor)
                binding.tvSubWeekly.setTextColor(selectedColor)
                // Buy button
                binding.btnGoVip.text = if (priceDisplay.isNotEmpty()) {
                    (getString(R.string.f_per_week_iap)).replacePlaceholder(priceDisplay)
                } else {
                    getString(R.string.joice_begin)
                }
                binding.tvCancelAnytime.text = getString(R.string.a_change_anytime_iap)
                DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> updateSelectionUi: WEEKLY selected, weekPrice = $priceDisplay")
            }
        }
    }

    /* ================= Purchase ================= */

    /**
     * Map card đang chọn → productId + offerToken + purchaseType rồi mở luồng mua.
     */
    private fun onClickBuy() {
        // Flagged before the purchase flow opens, so the flag is set even if the purchase fails or
        // is cancelled.
        hasClickedBuyVip = true
        // Captured at click time. The listener callbacks therefore report the pack that was
        // bought, even if the user taps another card before the result arrives.
        val packTypeStr = getCurrentPackTypeString()
        val (productId, offerToken, purchaseType) = when (selectedPack) {
            PackType.YEARLY_TRIAL -> {
                Triple(
                    "com.tp.produce.one_year",
                    selectedTrialOfferToken,
                    PurchaseType.YEAR_TRIAL
                )
            }
            PackType.YEARLY_SALE -> {
                // The product id follows whichever sale SKU the observer mapped, and the constant
                // is used only when no sale details were loaded.
                Triple(
                    yearSale20SkuDetail?.productId
                        ?: "com.tp.produce.r1_yearly_sale_20",
                    selectedSaleOfferToken,
                    PurchaseType.YEAR_SALE
                )
            }
            PackType.MONTHLY -> {
                Triple(
                    "com.tp.produce.one_month",
                    selectedMonthOfferToken,
                    PurchaseType.MONTHLY
                )
            }
            PackType.WEEKLY -> {
                Triple(
                    "com.tp.produce.one_week",
                    selectedWeekOfferToken,
                    PurchaseType.WEEKLY
                )
            }
        }

        DebugLogger.debug(
            "[RT-4762] | IapCampaignHolidayActivity -> onClickBuy: productId = $productId, offerToken = $offerToken, packType = $packTypeStr")

        // Shown before the billing flow. onBuySuccess and onBuyError both hide it; onStart and
        // onStart2 leave it visible.
        loadingController.show()
        billingManager.buySkuWithOfferToken(
            activity = this@IapCampaignHolidayActivity,
            productID = productId,
            offerToken = offerToken,
            purchaseType = purchaseType,
            listener = object : BillingManager.BuyResultListener {
                override fun onStart() {
                    DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> onBuyStart")
                }

                // Only logs; it changes no state.
                override fun onStart2() {
                    DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> onPurchaseUpdate")
                }

                override fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) {
                    loadingController.hide()
                    DebugLogger.debug("[RT-4762] | IapCampaignHolidayActivity -> onBuySuccess: token = $purchaseToken")
                    // Chỉ ghi đè thông tin gói khi hạn mới dài hơn hạn đang lưu.
                    if (activeUntilMillisec > billingPreferences.getActiveUntilMillis()) {
                        billingPreferences.setActiveUntilMillis(activeUntilMillisec)
                        billingPreferences.setProductId(productId)
                        billingPreferences.setPurchaseToken(purchaseToken)
                    }
                    billingPreferences.setLastPackType(packTypeStr)
                    billingPreferences.setPurchased(true)
                    // A successful event records a null error code.
                    recordIapEvent(true, packTypeStr, null, fromUi, ringId, IapConfig.iapLayoutName())
                    // Only success closes the screen; after an error the paywall stays open so the
                    // user can retry.
                    finish()
                }

                override fun onBuyError(code: Int, message: String) {
                    loadingController.hide()
                    // Kept so that onDestroy can attach the most recent error code to its event.
                    lastErrorCode = code
                    DebugLogger.error("[RT-4762] | IapCampaignHolidayActivity -> onBuyError: code = $code, msg = $message")
                    recordIapEvent(false, packTypeStr, code, fromUi, ringId, IapConfig.iapLayoutName())
                }
            }
        )
    }

    /**
     * Shared by system back, the close button and the preview button. actionName is used only in
     * the log.
     */
    private fun onCloseOrPreviewTriggered(actionName: String) {
        DebugLogger.debug("[RT-4811] | IapCampaignHolidayActivity -> $actionName: close and dispatch closeListener")

        // getAndSet lets only the first caller turn the stored start time into a duration. Without
        // it, onDestroy after a close would subtract again, from a value that is already a
        // duration.
        if (!isLogDuration.getAndSet(true)) {
            BillingLogger.setIapTime(System.currentTimeMillis() - BillingLogger.getIapTime())
        }

        // Each close records a non-purchase event with no error code, tagged with the pack
        // selected at that moment.
        recordIapEvent(false, getCurrentPackTypeString(), null, fromUi, ringId, IapConfig.iapLayoutName())

        // compareAndSet plus clearing the static field ensure the listener runs at most once, and
        // a later instance cannot fire a listener that was already consumed.
        if (isCloseCallbackDispatched.compareAndSet(false, true)) {
            val listener = callBackCloseListener
            callBackCloseListener = null
            listener?.invoke()
        }

        finish()
    }

    /**
     * The yearly values come from PackTypes; monthly and weekly use literal strings. This value
     * goes to both billingPreferences and recordIapEvent.
     */
    private fun getCurrentPackTypeString(): String {
        return when (selectedPack) {
            PackType.YEARLY_TRIAL -> PackTypes.yearlyTrial()
            PackType.YEARLY_SALE -> PackTypes.yearlySale()
            PackType.MONTHLY -> "month"
            PackType.WEEKLY -> "week"
        }
    }

    /**
     * Đổ giá, offer token và trạng thái hiển thị các card từ ProductDetails.
     */
    private fun bindPrices() {
        // Weekly
        weekSkuDetail?.let { skuDetails ->
            val offers2 = skuDetails.subscriptionOfferDetails?.firstOrNull()

            // Weekly and monthly use the first subscription offer and that offer's first pricing
            // phase, whatever that phase is.
            selectedWeekOfferToken = offers2?.offerToken ?: ""

            priceWeek = offers2?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            // The label is only overwritten when a price exists; otherwise the layout's existing
            // text remains.
            if (!priceWeek.isNullOrEmpty()) {
                binding.tvPriceWeekly.text = (getString(R.string.c_per_week_iap)).replacePlaceholder(priceWeek ?: "")
            }
        }

        // Monthly
        monthSkuDetail?.let { skuDetails ->
            val offers = skuDetails.subscriptionOfferDetails?.firstOrNull()

            selectedMonthOfferToken = offers?.offerToken ?: ""

            priceMonth = offers?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            if (!priceMonth.isNullOrEmpty()) {
                binding.tvPriceMonthly.text = (getString(R.string.i_per_month_iap)).replacePlaceholder(priceMonth ?: "")
            }
        }

        // Giá năm gốc, hiển thị gạch ngang ở card sale.
        var totalPriceYear = BillingUtils.getPricePackBase(yearTrialSkuDetail)
        // Fallback chain for the base yearly price: the pack base price, then the first pricing
        // phase, then the first phase with a non-zero price across all offers.
        if (totalPriceYear == null) {
            totalPriceYear = BillingUtils.getFirstPricingPhase(yearTrialSkuDetail)
                // Skip $0 trial pricing phase.
                ?: yearTrialSkuDetail?.subscriptionOfferDetails
                    ?.flatMap { it.pricingPhases.pricingPhaseList }
                    ?.firstOrNull { it.priceAmountMicros > 0L }
        }
        // Computed on every update, even when yearTrialSkuDetail is null, in which case the old
        // price is hidden further down.
        priceYearOld = totalPriceYear?.formattedPrice

        yearTrialSkuDetail?.let { skuDetails ->
            val offers = skuDetails.subscriptionOfferDetails ?: emptyList()
            // Offer "freetrial" có ít nhất 1 phase 0đ, chỉ xét khi trialFlag bật.
            val trialPlan = offers
                .takeIf { billingManager.trialFlag }
                ?.firstOrNull { plan ->
                    plan.offerId == "freetrial" &&
                        plan.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
                }

            // A plan qualifies only if its offerId is "freetrial" and at least one of its phases
            // costs zero.
            if (trialPlan != null) {
                isYearTrialAvailable = true
                selectedTrialOfferToken = trialPlan.offerToken
                val phases = trialPlan.pricingPhases.pricingPhaseList
                // Phase trả phí đầu tiên, không có thì dùng giá năm gốc.
                val regularPhase = phases.find { it.priceAmountMicros > 0L } ?: totalPriceYear
                // Example: phases [0 for the trial, "$29.99" per year] give "$29.99"; a plan with
                // no paid phase uses the base yearly price instead.
                priceYearTrial = regularPhase?.formattedPrice
                if (!priceYearTrial.isNullOrEmpty()) {
                    binding.tvPriceYearlyTrial.text =
                        (getString(R.string.w_per_year_iap)).replacePlaceholder(priceYearTrial ?: "")

                    // The per-month line shows whatever BillingUtils.formatPricingPhase returns
                    // for the paid phase, and it is hidden when that is empty.
                    val yearPriceDisplay = BillingUtils.formatPricingPhase(regularPhase)
                    if (yearPriceDisplay.isNotEmpty()) {
                        binding.tvSubYearlyTrialPerMonth.text = (getString(R.string.i_per_month_iap)).replacePlaceholder(yearPriceDisplay)
                        binding.tvSubYearlyTrialPerMonth.visibility = View.VISIBLE
                    } else {
                        binding.tvSubYearlyTrialPerMonth.visibility = View.GONE
                    }
                }
            } else {
                // When yearTrialSkuDetail is null this whole block is skipped, and
                // isYearTrialAvailable keeps its previous value (false at first).
                isYearTrialAvailable = false
            }
        }

        // Gói sale năm: ưu tiên offer "discount", rồi base offer (offerId rỗng), rồi offer đầu tiên.
        yearSale20SkuDetail?.let { skuDetails ->
            val offersList = skuDetails.subscriptionOfferDetails ?: emptyList()
            // Example: offers ["discount", base] pick "discount". Without it, the offer whose
            // offerId is null or empty is used, and failing that, the first offer.
            val salePlan = offersList.firstOrNull { it.offerId == "discount" }
                ?: offersList.firstOrNull { it.offerId.isNullOrEmpty() }
                ?: offersList.firstOrNull()
            selectedSaleOfferToken = salePlan?.offerToken ?: ""
            val phases = salePlan?.pricingPhases?.pricingPhaseList
            // FINITE_RECURRING marks a phase billed for a fixed number of cycles, the discounted
            // stage before the regular price. For [discounted FINITE_RECURRING, full
            // INFINITE_RECURRING] the discounted price is shown.
            val phase = phases?.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING }
                ?: phases?.firstOrNull()
            priceYearSale = phase?.formattedPrice
            if (!priceYearSale.isNullOrEmpty()) {
                binding.tvPriceYearlySale.text =
                    (getString(R.string.w_per_year_iap)).replacePlaceholder(priceYearSale ?: "")
            }

            // Derived from the same phase as the sale price, so the sale price and this sub-line
            // always describe one phase.
            val pricePerYear = BillingUtils.formatPricingPhase(phase)
            if (pricePerYear.isNotEmpty()) {
                binding.tvSubAutoRenews.text = (getString(R.string.i_per_month_iap)).replacePlaceholder(pricePerYear)
                binding.tvSubAutoRenews.visibility = View.VISIBLE
            } else {
                binding.tvSubAutoRenews.visibility = View.GONE
            }
        }

        // Giá năm gốc gạch ngang trên card sale.
        if (!priceYearOld.isNullOrEmpty()) {
            // The span covers the whole string, 0 to length. SPAN_EXCLUSIVE_EXCLUSIVE keeps it
            // from extending to text inserted at either edge.
            val spannable = SpannableString(priceYearOld)
            spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvPriceOldYearlySale.text = spannable
            binding.tvPriceOldYearlySale.visibility = View.VISIBLE
        } else {
            binding.tvPriceOldYearlySale.visibility = View.GONE
        }
        // The discount badge is visible in both layouts; only its background colour changes with
        // trial availability below.
        binding.tvBadgeDiscountYearlySale.visibility = View.VISIBLE

        // Ẩn/hiện card theo isYearTrialAvailable và chuyển gói đang chọn nếu card của nó bị ẩn.
        if (isYearTrialAvailable) {
            // With a trial, the trial, sale and monthly cards show and the weekly card is hidden.
            binding.containerYearlyTrial.visibility = View.VISIBLE
            binding.containerYearlySale.visibility = View.VISIBLE
            // subscription type cards
            binding.cardMonthly.visibility = View.VISIBLE
            binding.cardWeekly.visibility = View.GONE
            binding.tvNoTrial.visibility = View.VISIBLE
            binding.tvBadgeDiscountYearlySale.setBackgroundResource(R.drawable.bg_badge_red)
            // The weekly card was just hidden, so its selection moves to the trial card.
            if (selectedPack == PackType.WEEKLY) {
                selectedPack = PackType.YEARLY_TRIAL
            }
        } else {
            // Without a trial, the trial container is hidden and the weekly card returns.
            binding.containerYearlyTrial.visibility = View.GONE
            binding.containerYearlySale.visibility = View.VISIBLE
            // subscription type cards
            binding.cardMonthly.visibility = View.VISIBLE
            binding.cardWeekly.visibility = View.VISIBLE
            binding.tvNoTrial.visibility = View.GONE
            binding.tvBadgeDiscountYearlySale.setBackgroundResource(R.drawable.bg_badge_green)
            // The trial card was just hidden, so its selection moves to the sale card.
            if (selectedPack == PackType.YEARLY_TRIAL) {
                selectedPack = PackType.YEARLY_SALE
            }
        }
    }

    /**
     * Any exception from startActivity is logged only, for example when no app can handle
     * ACTION_VIEW. The paywall stays open either way.
     */
    private fun openPrivacyPolicy() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://sites.example/view/privacy-policy/home")
                )
            )
        } catch (e: Exception) {
            DebugLogger.error("[RT-4762] | IapCampaignHolidayActivity -> openPrivacyPolicy error: ${e.message}")
        }
    }

    /**
     * Destroy also runs after a close or a successful purchase, so the duration guard and the
     * event check below must tolerate having already run.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!isLogDuration.getAndSet(true)) {
            BillingLogger.setIapTime(System.currentTimeMillis() - BillingLogger.getIapTime())
        }

        // Records a non-purchase event with the last error code, but only for non-VIP users and
        // only when isLoggedIapEvent is not yet set.
        if (!billingManager.isVip() && !isLoggedIapEvent.get()) {
            recordIapEvent(false, getCurrentPackTypeString(), lastErrorCode, fromUi, ringId, IapConfig.iapLayoutName())
        }

        // The listener is kept across a configuration change so the recreated activity can still
        // dispatch it. It is dropped only on a real finish.
        if (isFinishing && !isChangingConfigurations) {
            callBackCloseListener = null
        }

        // Disables the loading controller as the activity goes away.
        loadingController.enable(false)
    }

    /**
     * Extra keys written by getStartIntent; the reveal keys carry the centre point of the view
     * that opened the paywall.
     */
    companion object {
        const val INTENT_FROM_USER = "from_user"
        const val INTENT_FROM_NOTIFY_SALE_OFF_IN_APP = "from_notify_sale_off_in_app"
        const val INTENT_FROM_UI = "from_ui"
        const val INTENT_RING_ID = "from_ring_id"
        const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"

        /**
         * A single static slot shared by every instance. Each getStartIntent call overwrites it,
         * so only the most recently supplied listener can fire.
         */
        private var callBackCloseListener: (() -> Unit)? = null

        /**
         * Tạo Intent mở Activity IAP.
         *
         * @param closeListener callback khi user đóng IAP. Chỉ dispatch 1 lần.
         * @param viewClickOpen vùng của view được bấm, tâm của nó là gốc hiệu ứng circular reveal.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            fromUser: Boolean,
            fromNotifyInApp: Boolean,
            fromUi: String,
            ringtoneId: String?,
            closeListener: (() -> Unit)?,
            viewClickOpen: ViewBounds?,
        ): Intent {
            // Stores the listener as a side effect as soon as the intent is built, whether or not
            // the activity is ever started.
            return Intent(context, IapCampaignHolidayActivity::class.java).also { intent ->
                callBackCloseListener = closeListener
                intent.putExtra(INTENT_FROM_USER, fromUser)
                intent.putExtra(INTENT_FROM_NOTIFY_SALE_OFF_IN_APP, fromNotifyInApp)
                intent.putExtra(INTENT_FROM_UI, fromUi)
                intent.putExtra(INTENT_RING_ID, ringtoneId)

                viewClickOpen?.let {
                    // Integer centre of the clicked view. For example, left 100 and width 51 give
                    // x = 100 + 25 = 125. Without bounds, no reveal extras are written.
                    val x = it.left + it.width / 2
                    val y = it.top + it.height / 2
                    intent.putExtra(EXTRA_CIRCULAR_REVEAL_X, x)
                    intent.putExtra(EXTRA_CIRCULAR_REVEAL_Y, y)
                }
            }
        }
    }
}
