/*
 * Shows a time-limited yearly subscription sale: it observes the billing manager's product
 * details, picks the sale offer and its pricing phases in bindPrice, and fills the price views.
 * bindPrice stores the offer token, the sale price in micros and the currency code in fields that
 * buySalePack reads when the buy button starts the purchase. A tap before product details arrive
 * does nothing, because skuType is still unset. A CountdownTicker is started from the sale
 * deadline on each resume and cancelled on pause, and it closes the screen when time runs out. On
 * destroy the screen records its duration once, and records a non-purchase event if the user is
 * not VIP and no purchase was started.
 */
package com.tp.inappbilling.ui

import iap.DefaultValues
import iap.IapConfig
import iap.PackTypes
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.core.text.BidiFormatter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.billing.BillingManager
import app.billing.model.ViewBounds
import com.android.billingclient.api.ProductDetails
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.ActivityIapSaleOffHolidayBinding
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.PurchaseType
import com.tp.inappbilling.utils.BillingUtils
import com.tp.inappbilling.utils.replacePlaceholder
import logging.DebugLogger
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class IapSaleOffHolidayActivity : Hilt_IapSaleOffHolidayActivity(){
    /**
     * Internal rather than private so CountdownTicker can write the minute and second views
     * directly.
     */
    internal lateinit var binding: ActivityIapSaleOffHolidayBinding

    /**
     * Non-null only between onResume and onPause; replaced on each resume.
     */
    private var countdown: CountDownTimer? = null

    companion object {
        /**
         * Held in the companion rather than in intent extras, so they are shared by every instance
         * and each buildIntent call overwrites the values left by the previous one.
         */
        private var viewClick: ViewBounds? = null
        private var callbackClose: (() -> Unit)? = null
        const val INTENT_FROM_UI = "from_ui"
        const val INTENT_FROM_USER = "from_user"
        const val INTENT_RING_ID = "from_ring_id"

        /**
         * Marked JvmStatic so Java callers can reach it without the Companion qualifier; it only
         * forwards to buildIntent.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            fromUser: Boolean,
            fromUi: String,
            ringtoneId: String?,
            viewPos: ViewBounds?,
            callbackClose: (() -> Unit)?
        ): Intent {
            return buildIntent(context, fromUser, fromUi, ringtoneId, viewPos, callbackClose)
        }

        /**
         * Tạo Intent để khởi chạy [IapSaleOffHolidayActivity].
         *
         * @param context Ngữ cảnh (thường là Activity hiện tại).
         * @param fromUser Có phải là do người dùng thao tác (từ UI) hay không.
         * @param fromUi Nguồn UI (ví dụ: "home").
         * @param ringtoneId ID ringtone liên quan đến lượt hiển thị.
         * @param viewBounds Vị trí view kích hoạt.
         * @param callbackClose Callback khi đóng.
         * @return [Intent] đã cấu hình.
         */
        fun buildIntent(
            context: Context,
            fromUser: Boolean,
            fromUi: String,
            ringtoneId: String?,
            viewBounds: ViewBounds?,
            callbackClose: (() -> Unit)?
        ): Intent {
            val intent = Intent(context, IapSaleOffHolidayActivity::class.java)

            // A lambda cannot travel in these extras, so the callback and bounds are kept
            // statically instead.
            viewClick = viewBounds
            this.callbackClose = callbackClose

            intent.putExtra(INTENT_FROM_USER, fromUser)
            intent.putExtra(INTENT_FROM_UI, fromUi)
            intent.putExtra(INTENT_RING_ID, ringtoneId)

            return intent
        }
    }
    /**
     * Set to YEAR_SALE once the product details include the sale product; buySalePack returns
     * early while it is null.
     */
    private val skuType = ObservableField<PurchaseType>()

    private var yearSkuDetail: ProductDetails? = null
    private var yearSaleOffSkuDetail: ProductDetails? = null
    private var priceYearSale: String? = null
    private var priceCurrencyCode: String? = null
    private var valuePriceYearSale: Long = 0L
    private var isClickBuy: Boolean = false

    /**
     * Empty until bindPrice picks an offer; buySalePack then falls back to the product's first
     * offer token.
     */
    private var selectedSaleOfferToken: String = ""

    private lateinit var loadingController: LoadingController

    /**
     * getAndSet(true) in onDestroy lets the duration be recorded at most once per instance.
     */
    private val isLogDuration = AtomicBoolean(false)
    // ====== extras ======
    private val fromUi: String by lazy { intent.getStringExtra(INTENT_FROM_UI) ?: DefaultValues.defaultFromUi() }
    private val ringId: String? by lazy { intent.getStringExtra(INTENT_RING_ID) }
    /**
     * Null when the intent carries no extras bundle at all, false when the bundle lacks the key.
     */
    val fromUser: Boolean? by lazy { intent.extras?.getBoolean(INTENT_FROM_USER, false) }
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_sale_off_holiday)
        super.onCreate(savedInstanceState)
        loadingController = LoadingController(this)
        // onDestroy later records the difference between the current time and
        // BillingLogger.getStartTime().
        BillingLogger.recordTime(System.currentTimeMillis())
        bindEvents()
        // Price views stay at their layout defaults until the first product details emission.
        observeProducts()
    }

    private fun bindEvents() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvTermOfUse.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy.example/policy")
            )
            startActivity(browserIntent)
        }

        binding.btnGoVip.setOnClickListener {
            buySalePack()
        }
    }

    private fun bindPrice() {
        val yearSaleOff = yearSaleOffSkuDetail ?: return
        val offers = yearSaleOff.subscriptionOfferDetails ?: emptyList()

        //Ưu tiên theo offerId rõ ràng
        val saleOffer = offers.firstOrNull { it.offerId == "yearly-50" }
        //Nếu không có saleOffer thì lấy base offer có FINITE_RECURRING
        val baseOffer = saleOffer
            ?: offers.firstOrNull { offer ->
                offer.pricingPhases.pricingPhaseList
                    .any { it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING }
            } ?: offers.firstOrNull()

        // The offer with no id is the base plan; it supplies the original price when the chosen
        // offer has no regular-price phase.
        val noOfferId = offers.firstOrNull { it.offerId.isNullOrEmpty() }

        //Lấy phase "sale" (ưu tiên FINITE_RECURRING, fallback các phase đầu tiên)
        val salePhase = baseOffer?.pricingPhases?.pricingPhaseList
            ?.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING }
            ?: baseOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()
            ?: return

        // The literal 1 matches the billing library's INFINITE_RECURRING mode. If nothing matches,
        // the base plan's first phase is used, and finally salePhase itself, so both prices can
        // end up identical.
        val basePhase = baseOffer?.pricingPhases?.pricingPhaseList
            // Giá gốc: ưu tiên phase INFINITE_RECURRING cuối cùng
            ?.lastOrNull { it.recurrenceMode == 1 }
            ?: noOfferId?.pricingPhases?.pricingPhaseList?.firstOrNull()
            ?: salePhase


        // When there are no offers this stays empty, but the early return above already stops that
        // case.
        selectedSaleOfferToken = baseOffer?.offerToken ?: ""


        // Lưu giá sau sale để truyền tracking
        priceYearSale = salePhase.formattedPrice
        priceCurrencyCode = salePhase.priceCurrencyCode
        valuePriceYearSale = salePhase.priceAmountMicros

        // Any exception here, such as Currency.getInstance rejecting an unknown code in
        // formatPricePerWeek, is only logged, so views set before it keep their new text and the
        // rest keep the old.
        try {
            // The strikethrough spans the whole string, and the same spannable is shown in both
            // old-price views.
            val spannablePriceBase = SpannableString(basePhase.formattedPrice).apply {
                setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvPriceYear.text = spannablePriceBase
            binding.tvPriceYearSale.text = salePhase.formattedPrice

            // Giá sau sale
            binding.tvHeroPrice.text = salePhase.formattedPrice
            // Giá gốc gạch ngang
            binding.tvHeroPriceOld.text = spannablePriceBase
            // Giá theo tuần
            binding.tvPerWeek.text =
                getString(R.string.price_per_week, formatPricePerWeek(salePhase))
            // Giá gia hạn: thay %number bằng giá sale, rồi chèn giá gốc
            binding.tvRenewPriceYear.text = getString(R.string.renew_price_year)
                .replace(
                    "%number", BidiFormatter.getInstance().unicodeWrap(salePhase.formattedPrice)
                ).replacePlaceholder(basePhase.formattedPrice)
            // Nhãn tiết kiệm
            binding.tagSave.text = getString(R.string.tag_save)
            // Chữ trên nút mua
            binding.btnGoVip.text = getString(R.string.go_vip)

            DebugLogger.info(
                "[RT-4762] | IapSaleOffHolidayActivity -> bindPrice: salePrice = " +
                        salePhase.formattedPrice + ", basePrice = " + basePhase.formattedPrice
            )
        } catch (e: Exception) {
            DebugLogger.error("[RT-4762] | IapSaleOffHolidayActivity -> bindPrice error: ${e.message}")
        }
    }

    /**
     * Needs skuType set by observeProducts; marks a buy as in progress so onDestroy skips the
     * non-purchase event, then shows loading before launching the billing flow.
     */
    private fun buySalePack() {
        val productType = skuType.get() ?: return
        isClickBuy = true
        hasClickedBuyVip = true
        loadingController.show()
        // If there is no pending request, these tracking fields are simply not filled.
        billingManager.pendingRequest?.apply {
            paywallType = 1
            packType = PackTypes.saleOffPackType()
            price = valuePriceYearSale
            currency = priceCurrencyCode
            // An empty source string is reported as "home".
            this.fromUi = this@IapSaleOffHolidayActivity.fromUi.ifEmpty { "home" }
            source = IapConfig.currentSource()
        }

        // Uses the token chosen by bindPrice, else the first offer's token, else an empty string.
        val offerToken = selectedSaleOfferToken.ifEmpty {
            yearSaleOffSkuDetail?.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
        }

        billingManager.buySkuWithOfferToken(
            this,
            "com.tp.produce.yearly_hlw26_50",
            offerToken,
            productType,
            object : BillingManager.BuyResultListener {
                override fun onStart() {
                    DebugLogger.info("[RT-4762] | IapSaleOffHolidayActivity -> onBuyStart")
                }

                // Resetting isClickBuy lets onDestroy record a non-purchase event again if the
                // user leaves after this failure, in addition to the failure event recorded here.
                override fun onBuyError(error: Int, message: String) {
                    loadingController.hide()
                    lastErrorCode = error
                    DebugLogger.error("[RT-4762] | IapSaleOffHolidayActivity -> onBuyError: code = $error, msg = $message")
                    recordIapEvent(
                        statusBuy = false,
                        selectedPackType = PackTypes.saleOffPackType(),
                        codeError = error,
                        fromUi = fromUi,
                        ringtoneId = ringId,
                        iapScreen = IapConfig.currentSource()
                    )
                    isClickBuy = false
                }

                // Persists VIP status, the pack type, the product id, the purchase token and the
                // expiry before recording success and closing the screen.
                override fun onBuySuccess(purchaseToken: String, expiryTimeMs: Long) {
                    loadingController.hide()
                    DebugLogger.info("[RT-4762] | IapSaleOffHolidayActivity -> onBuySuccess")
                    billingPreferences.setVip(true)
                    billingPreferences.setBuySkuType(PackTypes.saleOffPackType())
                    billingPreferences.setSkuPost("com.tp.produce.yearly_hlw26_50")
                    billingPreferences.setPurchaseTokenPost(purchaseToken)
                    billingPreferences.setActiveUntilMilliSecIap(expiryTimeMs)
                    recordIapEvent(
                        statusBuy = true,
                        selectedPackType = PackTypes.saleOffPackType(),
                        fromUi = fromUi,
                        ringtoneId = ringId,
                        iapScreen = IapConfig.currentSource()
                    )
                    finish()
                }

                override fun onPurchaseUpdate() {
                    DebugLogger.info("[RT-4762] | IapSaleOffHolidayActivity -> onPurchaseUpdate")
                }

            }
        )
    }

    /**
     * The amount comes from BillingUtils. The number style follows the device locale, while the
     * currency comes from the phase, so a EUR price on an English device shows the euro sign.
     */
    private fun formatPricePerWeek(phase: ProductDetails.PricingPhase): String {
        val weeklyPrice = BillingUtils.getWeeklyPriceAmount(phase.priceAmountMicros)
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        currencyFormat.currency = Currency.getInstance(phase.priceCurrencyCode)
        return currencyFormat.format(weeklyPrice)
    }

    /**
     * The observer is bound to this activity's lifecycle and reruns bindPrice on every emission
     * that contains the sale product. Both fields read the same product id.
     */
    private fun observeProducts() {
        billingManager.productDetailsLiveData.observe(this) { skuDetails ->
            yearSaleOffSkuDetail = skuDetails["com.tp.produce.yearly_hlw26_50"]
            yearSkuDetail = skuDetails["com.tp.produce.yearly_hlw26_50"]
            yearSkuDetail?.let {
                skuType.set(PurchaseType.YEAR_SALE)
                bindPrice()
            }
        }
    }

    /**
     * Bắt đầu đếm ngược đến thời điểm hết ưu đãi (saleOffDeadline),
     * lưu timer vào [countdown] để có thể cancel ở onPause/onDestroy.
     * Nếu không có thời điểm hết ưu đãi thì không làm gì (giữ UI mặc định).
     */
    private fun startCountdown() {
        val deadline = BillingUtils.getSaleOffDeadline(
            billingPres = billingPreferences
        ) ?: return

        // For a deadline ten minutes away, the ticker receives 600000 ms. A deadline already
        // passed closes the screen instead.
        val remaining = deadline - System.currentTimeMillis()
        if (remaining <= 0L) {
            finish()
            return
        }

        // Cancelling first keeps two timers from writing the views or finishing the activity
        // together.
        countdown?.cancel()
        countdown = CountdownTicker(remaining, this).start()
    }

    /**
     * Order matters: the timer stops so it can't call finish, loading is disabled, the buy
     * listener is dropped, and only then are the duration and the abandonment events recorded.
     */
    override fun onDestroy() {
        countdown?.cancel()
        loadingController.enable(false)
        billingManager.clearBuyResultListener()
        if (isLogDuration.getAndSet(true).not()) {
            val duration = System.currentTimeMillis() - BillingLogger.getStartTime()
            BillingLogger.recordTime(duration)
        }

        // Recorded only when the user is still not VIP and no buy is in progress or has succeeded.
        if (billingManager.isVip().not() && isClickBuy.not()) {
            recordIapEvent(
                statusBuy = false,
                selectedPackType = "year_off",
                fromUi = fromUi,
                ringtoneId = ringId,
                iapScreen = IapConfig.currentSource()
            )
        }

        super.onDestroy()
    }

    /**
     * The timer is dropped while paused, so it can't finish the activity in the background.
     * onResume recomputes the remaining time from the stored deadline.
     */
    override fun onPause() {
        countdown?.cancel()
        countdown = null
        super.onPause()
    }

    /**
     * Each resume re-enables loading, invokes the trial-close callback if one is set, and restarts
     * the countdown so it stays accurate after a pause.
     */
    override fun onResume() {
        super.onResume()
        loadingController.enable(true)
        billingManager.trialCloseListenerCallback?.invoke()
        startCountdown()
    }
}
