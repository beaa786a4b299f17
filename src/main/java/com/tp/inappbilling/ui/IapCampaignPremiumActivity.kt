/*
 * Shows a subscription offer with a yearly and a monthly plan, lets the user pick one and starts
 * the purchase through billingManager. Callers build the launch Intent with getStartIntent or
 * createIntent, which also store the close callback in a companion field shared by all instances.
 * After onCreate wires the clicks, each productDetailsLiveData emission runs bindPrices, which
 * fills the price fields, offer tokens and isYearTrialAvailable, and then updateSelectionUi, which
 * reads them to style the cards and the call-to-action. Card clicks change selectedSkuType, and
 * onClickBuy reads the same fields to pick product, token and purchase type. Close, purchase
 * error, success and onDestroy may each report through recordIapEvent, while isLogDuration lets
 * only one path write the elapsed time.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.billing.BillingManager
import app.billing.model.ViewBounds
import iap.DefaultValues
import iap.IapConfig
import iap.PackTypes
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.ActivityIapCampaignPremiumBinding
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.BillingUtils
import com.tp.inappbilling.utils.PurchaseType
import com.tp.inappbilling.utils.replacePlaceholder
import logging.DebugLogger
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Marked for Hilt injection with BaseIapActivity named as its base; billingManager,
 * billingPreferences, lastErrorCode, isLoggedIapEvent, hasClickedBuyVip and recordIapEvent are
 * used here without being declared in this class.
 */
@AndroidEntryPoint(BaseIapActivity::class)
class IapCampaignPremiumActivity :
    Hilt_IapCampaignPremiumActivity() {

    // region Fields and SKU Details
    private val fromUi: String by lazy {
        // The default applies both when extras are null and when the key is absent; lazy, so the
        // intent is read on first use rather than at construction.
        intent.extras?.getString(
            INTENT_FROM_UI,
            DefaultValues.defaultFromUi()
        ) ?: DefaultValues.defaultFromUi()
    }

    private val ringId by lazy {
        // Null when the caller passed no ringtone id, and every recordIapEvent call then receives
        // null.
        intent.extras?.getString(INTENT_RING_ID, null)
    }

    /**
     * Set only by the close button; onDestroy reads it to decide whether to invoke
     * callBackCloseListener.
     */
    private var isClickClose = false
    /**
     * getAndSet(true) returns false only for its first caller, so whichever of the close click or
     * onDestroy runs first turns the start time stored in onCreate into an elapsed time, and the
     * later one skips it instead of subtracting again.
     */
    private val isLogDuration = AtomicBoolean(false)

    // View Binding
    private lateinit var binding: ActivityIapCampaignPremiumBinding

    // Loading Controller
    private lateinit var loadingController: LoadingController

    // SKU Details
    private var yearSkuDetail: ProductDetails? = null
    /**
     * Both detail fields are replaced on every emission and stay null until one arrives or when
     * the map has no entry for that product id.
     */
    private var monthSkuDetail: ProductDetails? = null

    // Price Display
    private var priceYear: String? = null
    /**
     * priceYearTrial and priceYearOld are set only on the trial branch of bindPrices and priceYear
     * only on the other; updateSelectionUi reads the trial pair when isYearTrialAvailable is true.
     */
    private var priceYearTrial: String? = null
    private var priceYearOld: String? = null
    private var priceMonth: String? = null

    // Offer Token & Flags
    private var selectedYearOfferToken: String = ""
    /**
     * Empty until bindPrices finds an offer; onClickBuy passes the token matching the selected
     * card to buySkuWithOfferToken.
     */
    private var selectedMonthOfferToken: String = ""
    /**
     * Rewritten by bindPrices whenever yearly details exist; decides the yearly CTA and whether
     * onClickBuy sends YEAR_TRIAL or YEARLY.
     */
    private var isYearTrialAvailable: Boolean = false

    // Billing State
    private var selectedSkuType: PurchaseType = PurchaseType.YEARLY
    // endregion

    // region Constants
    companion object {
        /**
         * Keys under which createIntent stores the launch extras; the two reveal keys carry the
         * centre point of the view that opened the screen.
         */
        const val INTENT_FROM_USER = "from_user"
        const val INTENT_FROM_NOTIFY_SALE_OFF_IN_APP = "from_notify_sale_off_in_app"
        const val INTENT_FROM_UI: String = "from_ui"
        const val INTENT_RING_ID: String = "from_ring_id"
        const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"

        /**
         * Kept in the companion, so every instance sees the same listener, and each createIntent
         * call replaces it, even when its Intent is never started.
         */
        private var callBackCloseListener: (() -> Unit)? = null

        @JvmStatic
        fun getStartIntent(
            context: Context,
            fromUser: Boolean,
            fromNotifyInApp: Boolean,
            fromUi: String,
            ringtoneId: String?,
            closeListener: (() -> Unit)?,
            viewClickOpen: ViewBounds?
        ): Intent {
            return createIntent(
                context,
                fromUser,
                fromNotifyInApp,
                fromUi,
                ringtoneId,
                closeListener,
                viewClickOpen
            )
        }

        /**
         * Besides building the Intent, this stores closeListener in the companion field, not in
         * the Intent extras.
         */
        fun createIntent(
            context: Context,
            fromUser: Boolean,
            fromNotifyInApp: Boolean,
            fromUi: String,
            ringtoneId: String?,
            closeListener: (() -> Unit)?,
            viewClickOpen: ViewBounds?
        ): Intent {
            val intent = Intent(context, IapCampaignPremiumActivity::class.java)
            callBackCloseListener = closeListener
            intent.putExtra(INTENT_FROM_USER, fromUser)
            intent.putExtra(INTENT_FROM_NOTIFY_SALE_OFF_IN_APP, fromNotifyInApp)
            intent.putExtra(INTENT_FROM_UI, fromUi)
            intent.putExtra(INTENT_RING_ID, ringtoneId)

            // Reveal animation starts from the centre of the view that opened this screen
            if (viewClickOpen != null) {
                // Example: bounds left 100, width 50, top 300, height 80 give cx = 125 and cy =
                // 340.
                val cx = viewClickOpen.left + (viewClickOpen.width / 2)
                val cy = viewClickOpen.top + (viewClickOpen.height / 2)
                intent.putExtra(EXTRA_CIRCULAR_REVEAL_X, cx)
                intent.putExtra(EXTRA_CIRCULAR_REVEAL_Y, cy)
            }
            return intent
        }

    }

    // endregion

    // region Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the opening time; the close click or onDestroy later overwrites it with the
        // elapsed time.
        BillingLogger.setTimeMillis(System.currentTimeMillis())
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_iap_campaign_premium
        )
        // lateinit, so it must be assigned before any buy click or onDestroy can use it.
        loadingController = LoadingController(this)
        initView()
        // Observing with this activity as owner means prices are delivered only while it is at
        // least started and the observer is removed on destroy.
        initSubscriptionListener()
        DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onCreate: fromUi = $fromUi, ringId = $ringId")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Writes the elapsed time only if the close button has not already done so.
        if (isLogDuration.getAndSet(true).not()) {
            BillingLogger.setTimeMillis(System.currentTimeMillis() - BillingLogger.getTimeMillis())
        }
        // Records an unsuccessful view only for a non-VIP user when isLoggedIapEvent is still
        // false, passing lastErrorCode so an earlier purchase error carries into this record.
        if (!billingManager.isVip() && !isLoggedIapEvent.get()) {
            recordIapEvent(
                false,
                getCurrentPackTypeString(),
                lastErrorCode,
                fromUi,
                ringId,
                IapConfig.iapPromoteType()
            )
        }
        // Only a close made through the button invokes the listener at this point.
        if (isClickClose) {
            callBackCloseListener?.invoke()
        }
        loadingController.enable(false)
    }

    // endregion

    // region Initialization

    private fun initSubscriptionListener() {
        billingManager.productDetailsLiveData
            .observe(this) { productDetails ->
                if (productDetails == null) {
                    // A null map leaves the previous details and UI unchanged.
                    return@observe
                }
                // Products are looked up by fixed ids that onClickBuy repeats, so both places must
                // change together; a missing key yields null and bindPrices then skips that plan.
                val skuYear = productDetails["com.tp.produce.yearly_hlw26_20"]
                monthSkuDetail =
                    productDetails["com.tp.produce.one_month"]
                yearSkuDetail = skuYear
                bindPrices()
                updateSelectionUi()
            }
    }

    private fun initView() {
        // Sets isClickClose before finish so onDestroy sees it, records the close without an error
        // code, then calls the listener and finishes.
        binding.ivClose.setOnClickListener {
            DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onClickClose")
            isClickClose = true
            if (isLogDuration.getAndSet(true).not()) {
                BillingLogger.setTimeMillis(System.currentTimeMillis() - BillingLogger.getTimeMillis())
            }
            recordIapEvent(
                statusBuy = false,
                selectedPackType = getCurrentPackTypeString(),
                fromUi = fromUi,
                ringtoneId = ringId,
                iapScreen = IapConfig.iapPromoteType()
            )
            callBackCloseListener?.invoke()
            finish()
        }

        // Card clicks only change the selection and styling; prices and tokens stay as bindPrices
        // left them.
        binding.cardYearly.setOnClickListener {
            DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onSelectYearly")
            selectedSkuType = PurchaseType.YEARLY
            updateSelectionUi()
        }

        binding.cardMonthly.setOnClickListener {
            DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onSelectMonthly")
            selectedSkuType = PurchaseType.MONTHLY
            updateSelectionUi()
        }

        binding.btnCta.setOnClickListener {
            onClickBuy()
        }

        binding.tvPrivacyTerms.setOnClickListener {
            openPrivacyPolicy()
        }
    }

    // endregion

    // region Billing Logic

    private fun onClickBuy() {
        // Set as soon as the buy starts, whether or not the purchase later succeeds.
        hasClickedBuyVip = true
        val packType = getCurrentPackTypeString()
        // Any selection other than MONTHLY buys the yearly product; the token follows the same
        // choice and is the empty string when bindPrices found no offer.
        val productId = if (selectedSkuType == PurchaseType.MONTHLY)
            "com.tp.produce.one_month"
        else
            "com.tp.produce.yearly_hlw26_20"
        val offerToken = if (selectedSkuType == PurchaseType.MONTHLY)
            selectedMonthOfferToken
        else
            selectedYearOfferToken
        // Example: the yearly card with a zero-price offer found gives YEAR_TRIAL, without one
        // YEARLY; the monthly card always gives MONTHLY.
        val purchaseType = if (selectedSkuType == PurchaseType.MONTHLY)
            PurchaseType.MONTHLY
        else
            if (isYearTrialAvailable) PurchaseType.YEAR_TRIAL else PurchaseType.YEARLY

        DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onClickBuy: productId = $productId, offerToken = $offerToken, packType = $packType")
        // The loading view stays until onBuyError or onBuySuccess hides it; onStart and
        // onPurchaseUpdate only log.
        loadingController.show()
        billingManager.buySkuWithOfferToken(
            this,
            productId,
            offerToken,
            purchaseType,
            object : BillingManager.BuyResultListener {
                override fun onPurchaseUpdate() {
                    DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onPurchaseUpdate")
                }

                override fun onBuyError(code: Int, message: String) {
                    loadingController.hide()
                    // Saved so the record in onDestroy can repeat this code if the screen closes
                    // without another event.
                    lastErrorCode = code
                    DebugLogger.error("[RT-4545] | IapCampaignPremiumActivity -> onBuyError: code = $code, msg = $message")
                    recordIapEvent(
                        statusBuy = false,
                        selectedPackType = packType,
                        codeError = code,
                        fromUi = fromUi,
                        ringtoneId = ringId,
                        iapScreen = IapConfig.iapPromoteType()
                    )
                }

                override fun onStart() {
                    DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onBuyStart")
                }

                override fun onBuySuccess(
                    purchaseToken: String,
                    activeUntilMillisec: Long
                ) {
                    loadingController.hide()
                    DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> onBuySuccess: token = $purchaseToken")

                    // Expiry, product and token are stored only when the new expiry is later than
                    // the stored one, so an earlier expiry cannot shorten an existing entitlement.
                    if (activeUntilMillisec > billingPreferences.getActiveUntilMillis()) {
                        billingPreferences.setActiveUntilMillis(activeUntilMillisec)
                        billingPreferences.setProductId(productId)
                        billingPreferences.setPurchaseToken(purchaseToken)
                    }

                    // Pack type and purchased flag are written whatever the expiry comparison
                    // gave.
                    billingPreferences.setLastPackType(packType)
                    billingPreferences.setPurchased(true)

                    // Remember the trial reminder choice
                    if (packType == "year_trial") {
                        // The switch sits in layoutRemind, which updateSelectionUi shows only in
                        // the yearly trial case; an unchecked switch leaves the stored setting as
                        // it was.
                        val isChecked = binding.switchRemind.isChecked
                        if (isChecked) {
                            billingPreferences.setRemindVipEnabled(true)
                        }
                    }

                    recordIapEvent(
                        statusBuy = true,
                        selectedPackType = packType,
                        fromUi = fromUi,
                        ringtoneId = ringId,
                        iapScreen = IapConfig.iapPromoteType()
                    )

                    // Finishing triggers onDestroy, whose own record depends on isVip and
                    // isLoggedIapEvent.
                    finish()
                }
            }
        )
    }

    // endregion

    // region UI Update Logic

    private fun bindPrices() {
        // --- Giá tháng ---
        if (monthSkuDetail != null) {
            // Uses the first offer and its first pricing phase only; an empty price leaves the
            // monthly text as the layout had it.
            val monthDetails = monthSkuDetail?.subscriptionOfferDetails
            val monthOffer = monthDetails?.firstOrNull()
            selectedMonthOfferToken = monthOffer?.offerToken ?: ""
            priceMonth = monthOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            if (!priceMonth.isNullOrEmpty()) {
                binding.tvPriceMonthly.text = priceMonth
            }
        }

        // --- Giá năm ---
        if (yearSkuDetail == null) {
            // Without yearly details the yearly card and isYearTrialAvailable keep their previous
            // values.
            return
        }
        val yearDetails = yearSkuDetail?.subscriptionOfferDetails
        // Prefers the offer with id yearly-20 that has a zero-price phase, then any offer with
        // one; if neither exists trialOffer is null and the no-trial branch runs.
        var trialOffer: ProductDetails.SubscriptionOfferDetails? = yearDetails?.find {
            it.offerId == "yearly-20" &&
                    it.pricingPhases.pricingPhaseList.any { p -> p.priceAmountMicros == 0L }
        } ?: yearDetails?.find {
            it.pricingPhases.pricingPhaseList.any { p -> p.priceAmountMicros == 0L }
        }

        // Base plan offers report a null offer id in Play Billing, so this picks the base plan,
        // falling back to the first listed offer.
        val yearOffer = yearDetails?.find {
            it.offerId.isNullOrEmpty()
        } ?: yearDetails?.firstOrNull()


        if (trialOffer != null) {
            // === TRƯỜNG HỢP 1: CÓ TRIAL ===
            isYearTrialAvailable = true
            val offer = trialOffer
            // Example: phases [free P7D, P1Y at X with recurrence mode 2, P1Y at Y] give
            // trialPhase X and renewalPhase Y; with [free P7D, P1Y at Y] the fallback takes index
            // 1, so both become Y.
            val pricingPhases = offer?.pricingPhases?.pricingPhaseList ?: emptyList()

            // Tìm pha trial và pha gia hạn
            val trialPhase = pricingPhases.find { it.billingPeriod == "P1Y" && it.recurrenceMode == 2 }
                ?: pricingPhases.getOrNull(1) // Fallback
            val renewalPhase = pricingPhases.findLast { it.billingPeriod == "P1Y" }

            // These fields feed both the card here and the CTA subtext in updateSelectionUi.
            priceYearTrial = trialPhase?.formattedPrice
            priceYearOld = renewalPhase?.formattedPrice
            selectedYearOfferToken = offer?.offerToken ?: ""

            // 1. Hiện giá trong card chọn gói
            binding.tvPriceYearly.text = priceYearTrial ?: ""

            // 2. Hiện giá gạch ngang
            if (!priceYearOld.isNullOrEmpty()) {
                // The strikethrough covers the whole string, from 0 to its length.
                val spannable = SpannableString(priceYearOld)
                spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvPriceOldYearly.text = spannable
                binding.tvPriceOldYearly.visibility = View.VISIBLE
            } else {
                binding.tvPriceOldYearly.visibility = View.GONE
            }

            // 3. Hiện dòng phụ chi tiết gói (SubYearly)
            if (trialPhase != null && trialPhase.priceAmountMicros > 0) {
                // The sub line is filled only for a priced phase with a non-empty description;
                // otherwise its text and visibility stay as they were.
                val priceDescription = BillingUtils.formatPricingPhase(trialPhase)
                if (priceDescription.isNotEmpty()) {
                    val template = getString(R.string.iap_campaign_sub_yearly)
                    binding.tvSubYearly.text = (template).replacePlaceholder(priceDescription)
                    binding.tvSubYearly.visibility = View.VISIBLE
                }
            }

            // 4. Hiện các badge quảng cáo
            binding.tvBadgeTrial.visibility = View.VISIBLE
            binding.ivPumpkin.visibility = View.VISIBLE
            binding.tvBestValueYearly.visibility = View.VISIBLE
            binding.tvForFirstYearYearly.visibility = View.VISIBLE

        } else {
            // === TRƯỜNG HỢP 2: KHÔNG CÓ TRIAL ===
            isYearTrialAvailable = false
            // The first phase of the chosen offer is shown as the full yearly price.
            val yearlyPhase = yearOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()

            priceYear = yearlyPhase?.formattedPrice
            selectedYearOfferToken = yearOffer?.offerToken ?: ""

            // 1. Hiện giá gói năm
            binding.tvPriceYearly.text = priceYear ?: ""

            // 2. Ẩn giá gạch ngang
            binding.tvPriceOldYearly.visibility = View.GONE

            // 3. SubYearly hiện giá năm
            if (yearlyPhase != null && yearlyPhase.priceAmountMicros > 0) {
                // Same rule as the trial branch: a zero price or empty description leaves the sub
                // line unchanged.
                val priceDescription = BillingUtils.formatPricingPhase(yearlyPhase)
                if (priceDescription.isNotEmpty()) {
                    val template = getString(R.string.iap_campaign_sub_yearly)
                    binding.tvSubYearly.text = (template).replacePlaceholder(priceDescription)
                    binding.tvSubYearly.visibility = View.VISIBLE
                }
            }

            // 4. Ẩn các badge quảng cáo không phù hợp
            binding.tvBadgeTrial.visibility = View.GONE
            binding.ivPumpkin.visibility = View.GONE
            binding.tvBestValueYearly.visibility = View.GONE
            binding.tvForFirstYearYearly.visibility = View.GONE
        }
    }

    /**
     * Reads selectedSkuType, isYearTrialAvailable and the price fields, so prices appear only
     * after bindPrices has run; before that both cards fall back to the default CTA texts.
     */
    private fun updateSelectionUi() {
        // Only backgrounds and radio icons differ between selected and unselected cards; both
        // branches apply the same text colours.
        val selectedTitleColor = ContextCompat.getColor(this, R.color.iap_campaign_text_title)
        val selectedSkuColor = ContextCompat.getColor(this, R.color.iap_campaign_text_sub)
        val priceOldColor = ContextCompat.getColor(this, R.color.iap_campaign_text_old_price)

        if (selectedSkuType == PurchaseType.YEARLY) {
            // Card yearly: selected
            binding.cardYearly.setBackgroundResource(R.drawable.bg_iap_campaign_card_selected)
            binding.ivRadioYearly.setImageResource(R.drawable.ic_iap_campaign_radio_checked)
            binding.tvTitleYearly.setTextColor(selectedTitleColor)
            binding.tvPriceYearly.setTextColor(selectedTitleColor)
            binding.tvSubYearly.setTextColor(selectedSkuColor)
            binding.tvPriceOldYearly.setTextColor(priceOldColor)
            binding.tvForFirstYearYearly.setTextColor(selectedSkuColor)

            // Card monthly: unselected
            binding.cardMonthly.setBackgroundResource(R.drawable.bg_iap_campaign_card_unselected)
            binding.ivRadioMonthly.setImageResource(R.drawable.ic_iap_campaign_radio_unchecked)
            binding.tvTitleMonthly.setTextColor(selectedTitleColor)
            binding.tvPriceMonthly.setTextColor(selectedTitleColor)
            binding.tvSubMonthly.setTextColor(selectedSkuColor)

            // Update CTA and Texts
            if (isYearTrialAvailable) {
                binding.btnCta.text = getString(R.string.iap_campaign_cta_trial)
                val yearlyPrice = priceYearTrial ?: ""
                val yearlyPriceOld = priceYearOld ?: ""

                // The trial subtext needs both prices; if either is missing it becomes INVISIBLE,
                // keeping its space in the layout, unlike GONE.
                if (yearlyPrice.isNotEmpty() && !yearlyPriceOld.isNullOrEmpty()) {
                    val priceText = (getString(R.string.iap_campaign_trial_price)).replacePlaceholder(yearlyPrice)
                    val priceOldText = (getString(R.string.iap_campaign_regular_price)).replacePlaceholder(yearlyPriceOld)

                    // The two filled-in strings are passed as format arguments to the subtext
                    // resource.
                    binding.tvSubtextCta.text = getString(R.string.iap_campaign_subtext_trial, priceText, priceOldText)
                    binding.tvSubtextCta.visibility = View.VISIBLE
                } else {
                    binding.tvSubtextCta.visibility = View.INVISIBLE
                }
                // The trial reminder switch is shown only here, which is what onBuySuccess relies
                // on when it reads it.
                binding.layoutRemind.visibility = View.VISIBLE
            } else {
                binding.btnCta.text = getString(R.string.iap_campaign_cta_default)
                binding.tvSubtextCta.text = getString(R.string.iap_campaign_subtext_default)
                binding.tvSubtextCta.visibility = View.VISIBLE
                binding.layoutRemind.visibility = View.INVISIBLE
            }

        } else {
            // Card yearly: unselected
            binding.cardYearly.setBackgroundResource(R.drawable.bg_iap_campaign_card_unselected)
            binding.ivRadioYearly.setImageResource(R.drawable.ic_iap_campaign_radio_unchecked)
            binding.tvTitleYearly.setTextColor(selectedTitleColor)
            binding.tvPriceYearly.setTextColor(selectedTitleColor)
            binding.tvSubYearly.setTextColor(selectedSkuColor)
            binding.tvPriceOldYearly.setTextColor(priceOldColor)
            binding.tvForFirstYearYearly.setTextColor(selectedSkuColor)

            // Card monthly: selected
            binding.cardMonthly.setBackgroundResource(R.drawable.bg_iap_campaign_card_selected)
            binding.ivRadioMonthly.setImageResource(R.drawable.ic_iap_campaign_radio_checked)
            binding.tvTitleMonthly.setTextColor(selectedTitleColor)
            binding.tvPriceMonthly.setTextColor(selectedTitleColor)
            binding.tvSubMonthly.setTextColor(selectedSkuColor)

            // The emptiness check is what the !! on priceMonth below relies on.
            if (!priceMonth.isNullOrEmpty()) {
                binding.btnCta.text = (getString(R.string.iap_campaign_cta_monthly)).replacePlaceholder(priceMonth!!)
                binding.tvSubtextCta.text = (getString(R.string.iap_campaign_subtext_monthly)).replacePlaceholder(priceMonth!!)
            } else {
                binding.btnCta.text = getString(R.string.iap_campaign_cta_default)
                binding.tvSubtextCta.text = getString(R.string.iap_campaign_subtext_default)
            }

            DebugLogger.debug("[RT-4545] | IapCampaignPremiumActivity -> updateSelectionUi: Monthly CTA updated, priceMonth = $priceMonth")

            binding.tvSubtextCta.visibility = View.VISIBLE
            binding.layoutRemind.visibility = View.INVISIBLE
        }
    }

    // endregion

    // region Helpers

    private fun getCurrentPackTypeString(): String {
        // Anything other than MONTHLY maps to PackTypes.yearly(); this string is what the buy flow
        // and every recordIapEvent call report.
        return when (selectedSkuType) {
            PurchaseType.MONTHLY -> "month"
            PurchaseType.YEARLY -> PackTypes.yearly()
            else -> PackTypes.yearly()
        }
    }

    private fun openPrivacyPolicy() {
        val url = "https://policy.example/privacy/home"
        // A failure to start a viewer, such as no app handling ACTION_VIEW, is only logged and the
        // screen stays open.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            DebugLogger.error("[RT-4545] | IapCampaignPremiumActivity -> openPrivacyPolicy error: ${e.message}")
        }
    }

    // endregion
}
