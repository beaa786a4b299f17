/*
 * Shows a time-limited sale screen for a one-year subscription and starts the purchase of the
 * sale-off year product. Product details arrive through the BillingManager observer. That observer
 * stores the two year entries and wires the click listeners. It then runs setPackInfo to fill
 * prices, starts the countdown and shows the saved-value text. The companion fields are set by
 * getStartIntent before launch and read later by this instance for the reveal animation and the
 * close callback. A purchase can only start once setFocusPackSelect has set skuType, which needs
 * the sale-off product details.
 */
package com.tp.inappbilling.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import billing.BillingManager
import com.android.billingclient.api.m_2
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.ActivityIapChristmasSaleOffBinding
import com.tp.inappbilling.utils.AbTestConfig
import com.tp.inappbilling.utils.AppLogger
import com.tp.inappbilling.utils.BillingUtils
import com.tp.inappbilling.utils.PercentSpan
import com.tp.inappbilling.utils.RevealPositionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.ViewClickPosition
import preferences.AppPreferences
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil

class IapChristmasSaleOffActivity : AppCompatActivity() {

    /**
     * Both prices stay 0 until setPackInfo fills them, and saveValueSaleOff does nothing while
     * either is not positive.
     */
    private var valuePriceYearBase = 0L
    private var valuePriceYearSale = 0L
    private var yearSkuDetail: m_2? = null
    private var yearSaleOffSkuDetail: m_2? = null
    private var priceCurrencyCode: String? = null
    /**
     * Taken from preferences when positive, otherwise derived from the product map; it stays null
     * if neither gives a value.
     */
    private var rateSaleOffYear: Int? = null

    private var isSaleOff = false
    private var isClickClose: Boolean = false
    private var layoutRoot: View? = null

    lateinit var loadingController: LoadingController
    /**
     * Null when the intent carries no extras; callers compare with == true, so null counts as
     * false.
     */
    val fromUser: Boolean? by lazy { intent.extras?.getBoolean(INTENT_FROM_USER, false) }
    val fromUi: String? by lazy { intent.extras?.getString(INTENT_FROM_UI, "topBar") }
    val ringId: String? by lazy { intent.extras?.getString(INTENT_RING_ID, null) }

    /**
     * Stays empty until setFocusPackSelect runs, and onClickBtnGoVip aborts the purchase while it
     * is empty.
     */
    private val skuType = ObservableField<IAPActivity.SkuType>()

    // Marks the VIP prompt as shown after 3 seconds, unless the screen was opened by the user
    private var countDownViewVip: Job = MainScope().launch {
        if (fromUser == true) return@launch
        delay(3000L)
        AppPreferences.getInstance(this@IapChristmasSaleOffActivity).setVipPromptShown(true)
    }

    lateinit var binding: ActivityIapChristmasSaleOffBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding must be assigned before any price or countdown code runs, because setPackInfo
        // and VipCountdownTimer write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_christmas_sale_off)
        setContentView(binding.root)
        layoutRoot = binding.root
        super.onCreate(savedInstanceState)
        loadingController = LoadingController(this)

        // A null stored flag compares unequal to true, so it counts as no sale.
        isSaleOff = AppPreferences.getInstance(this).getSaleOffFlag() == true
        BillingManager.getInstance().getIapEvent()?.let {
            it.setSaleOff(if (isSaleOff) 1 else 0)
            // getValueAbTest keeps only 1 and 2, so any other config value is recorded as 0.
            it.setAbTest1(getValueAbTest(AbTestConfig.abTest1()))
            it.setAbTest2(getValueAbTest(AbTestConfig.abTest2()))
            it.setAbTest3(getValueAbTest(AbTestConfig.abTest3()))
        }

        // Registering the observer starts the whole price and countdown setup once product details
        // are available.
        initSubscriptionListener()
        countOpenIap()

        // setPricePackInfoRenew replaces this default text when a sale price is available.
        binding.tvAutoRenew.text =
            "${getString(R.string.tv_auto_renew_line_top)}\n${getString(R.string.tv_auto_renew_line_bottom)}"

    }

    override fun onDestroy() {
        super.onDestroy()

        val billingManager = BillingManager.getInstance()

        // When billing is not ready, no purchase callback will report the pending event, so it is
        // sent here; after a purchase result the event is already null and nothing is sent.
        if (!billingManager.isBillingReady()) {
            billingManager.getIapEvent()?.let {
                billingManager.getEventCallback()?.invoke(it)
            }
        }

        if (fromUser == true || AppPreferences.getInstance(this).getVipGift() == true) {
            BillingUtils.onIapClosed(this)
        }

        // Cleanup order: stop the VIP job, release billing, clear the event, then notify the
        // caller stored by getStartIntent.
        countDownViewVip.cancel()
        loadingController.enable(false)
        billingManager.release()
        billingManager.setIapEvent(null)
        callbackClose?.invoke()
    }

    override fun onResume() {
        super.onResume()
        loadingController.enable(true)
        BillingManager.getInstance().getIapResumeCallback()?.invoke()
        animateOpenIap()
    }

    private fun animateOpenIap() {
        // The reveal runs only when getStartIntent received a click position; otherwise the plain
        // enter and exit transition is used.
        if (viewClick != null && layoutRoot != null && intent != null) {
            lifecycleScope.launch {
                layoutRoot?.initRevealAnimation(intent, this@IapChristmasSaleOffActivity)
            }
        } else {
            overridePendingTransition(R.anim.iap_enter, R.anim.iap_exit)
        }
    }

    override fun onStop() {
        super.onStop()
        loadingController.enable(false)
    }

    override fun onPause() {
        super.onPause()

    }


    private fun countOpenIap() {
        val appPrefs = AppPreferences.getInstance(this)
        var count = appPrefs.getOpenCount() ?: 0
        // The count stops at 5, and openings from the home entry points are not counted; for
        // example, 4 becomes 5 and 5 stays 5.
        if (count >= 5 || fromUi == "home" || fromUi == "home_freetrialworks") return
        count++
        appPrefs.setOpenCount(count)
    }

    /**
     * super is not called, so the screen only closes when the un-reveal animation ends, centred on
     * the close button; with no root view, back does nothing.
     */
    override fun onBackPressed() {
        layoutRoot?.let {
            val location = IntArray(2)
            binding.ivClose.getLocationOnScreen(location)
            unRevealActivity(location[0], location[1], it)
        }
    }

    private fun initEvent() {
        setFocusPackSelect()
        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding.ivClose.setOnClickListener {
            isClickClose = true
            onBackPressed()
        }

        binding.tvTermOfUse.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home")))
        }

        binding.btnGoVip.setOnClickListener {
            onClickBtnGoVip()
        }
    }

    private fun initSubscriptionListener() {
        // Every emission of the map repeats the whole setup: the listeners are set again and the
        // prices and countdown are shown again.
        BillingManager.getInstance().getProductDetails().observe(this) { map ->
            yearSkuDetail = map["com.tp.produce.one_year"]
            yearSaleOffSkuDetail = map["com.tp.produce.one_year_saleoff"]
            initEvent()
            showSubscribePackInfo()
        }

    }

    private fun showSubscribePackInfo() {
        MainScope().launch {
            // setPackInfo fills the price fields on the main thread. The countdown and the
            // saved-value text run only after it returns.
            val job = async(Dispatchers.Main) {
                setPackInfo()
            }
            job.await()
            // The countdown length comes from BillingUtils.countdownMillis, not from the product
            // details.
            startCountdownTimer(BillingUtils.countdownMillis())
            showNormalUI()
        }
    }

    private fun startCountdownTimer(timeRemainingVip: Long) {
        VipCountdownTimer(timeRemainingVip, this).start()
    }

    private fun showNormalUI() {
        // Without sale-off details no package is selected, so purchases stay blocked and the sale
        // is not marked as seen.
        if (yearSaleOffSkuDetail == null) return

        setFocusPackSelect()
        saveValueSaleOff()

        AppPreferences.getInstance(this).setSaleOffSeen(true)
    }

    private fun saveValueSaleOff() {
        if (valuePriceYearBase <= 0 || valuePriceYearSale <= 0) return
        // The Long division drops any fraction; for example, 59,990,000 minus 29,990,000 gives
        // 30,000,000, then 30, which ceilPrice keeps as 30.0.
        val value = (valuePriceYearBase - valuePriceYearSale) / 1000000
        val ceilPrice = ceilPrice(value.toDouble())
        val priceOff =
            String.format(
                this@IapChristmasSaleOffActivity.getString(R.string.tv_price_year_after_sale_off),
                ceilPrice.numberFormat() ?: ceilPrice
            )
        val text = getString(R.string.tv_value_sale_title) + " " + priceCurrencyCode + " " + priceOff
        binding.tvValueSale.text = text
    }

    // Rounds up to two decimal places
    private fun ceilPrice(value: Double): Double {
        val multiplier = 100.0
        // For example, 12.341 becomes 1234.1, is raised to 1235, and is divided back to 12.35.
        return ceil(value * multiplier) / multiplier
    }


    private fun onClickBtnGoVip() {
        val billingManager = BillingManager.getInstance()
        val appPreferences = AppPreferences.getInstance(this)
        // The click is recorded on the event before the package check, so it is counted even if
        // the purchase is aborted.
        billingManager.getIapEvent()?.setClickBuy(1)
        loadingController.show()
        val productId = "com.tp.produce.one_year_saleoff"
        billingManager.getIapEvent()?.setPackageType("year")
        // With no selected package the loading indicator is hidden and no purchase starts.
        val type = skuType.get() ?: run {
            loadingController.hide()
            return
        }
        AppLogger.log("Iap: ============Click Buy, productId: $productId")
        billingManager.purchase(
            this@IapChristmasSaleOffActivity,
            productId,
            type,
            object : BillingManager.PurchaseCallback {
                override fun onSuccess(token: String, price: Long) {
                    billingManager.getPurchaseResultCallback()?.invoke(true)
                    loadingController.hide()
                    // Purchase details are stored only when this price is higher than the saved
                    // one; a missing saved price counts as 0.
                    if (price > (appPreferences.getPurchasedPrice() ?: 0L)) {
                        appPreferences.setPurchasedPrice(price)
                        appPreferences.setProductId(productId)
                        appPreferences.setPurchaseToken(token)
                    }
                    // The event is reported once and then cleared, so onDestroy finds it null and
                    // does not report it again.
                    appPreferences.setLastToken(billingManager.getIapEvent()?.getToken())
                    billingManager.getIapEvent()?.setPurchaseResult(1)
                    billingManager.getIapEvent()?.let {
                        billingManager.getEventCallback()?.invoke(it)
                        billingManager.setIapEvent(null)
                    }
                    appPreferences.setPurchasing(false)
                    finish()
                }

                override fun onFailure(code: Int, message: String) {
                    loadingController.hide()
                    appPreferences.setLastToken(billingManager.getIapEvent()?.getToken())
                    billingManager.getIapEvent()?.setPurchaseResult(0)
                    billingManager.getIapEvent()?.let {
                        billingManager.getEventCallback()?.invoke(it)
                        billingManager.setIapEvent(null)
                    }

                    finish()
                }

                override fun onStart() {
                    AppLogger.log("Iap: ============Click Buy,onStart")
                }
            },
        )
    }


    private fun setFocusPackSelect() {
        if (yearSaleOffSkuDetail == null) return
        skuType.set(IAPActivity.SkuType.YEAR_SALE)
    }

    internal fun setPackInfo(): Boolean {
        val billingManager = BillingManager.getInstance()
        // Without year details nothing is filled in; the method returns true on every path.
        val year = yearSkuDetail ?: return true
        try {
            // The renewal price info is used when subscriptions are supported, otherwise the plain
            // price info.
            val price: m_2.b_2? = if (billingManager.isSubscribeSupported()) {
                BillingUtils.getPriceInfoRenew(year)
            } else {
                BillingUtils.getPriceInfo(year)
            }
            if (price != null) {
                priceCurrencyCode = price.c()
            }
            val basePrice = BillingUtils.getBasePrice(year)
            if (basePrice != null) {
                valuePriceYearBase = basePrice.b()
            }


        } catch (t: Exception) {
        }

        rateSaleOffYear = AppPreferences.getInstance(this).getRateSaleOff()
        if (rateSaleOffYear == null || rateSaleOffYear!! <= 0) {
            val map = billingManager.getProductDetails().value
            rateSaleOffYear = map?.let {
                BillingUtils.getRateFromMap(it)
            }
        }
        val yearOff = yearSaleOffSkuDetail ?: return true
        try {
            val price = BillingUtils.getPriceInfo(yearOff)
            // The sale price, renewal text and percent are shown only when the sale flag was set
            // in onCreate.
            if (price != null && isSaleOff) {
                valuePriceYearSale = price.b()
                setPricePackInfoRenew(price.a())

                // The percent and the new price text need a rate; without one, only the sale price
                // and the renewal text are set.
                rateSaleOffYear?.let {
                    setTextPercentSaleOff(binding.tvSaleOne, it)
                    setTextPriceSale(binding.tvPriceNew, R.string.tv_price_year_after_sale_off, price.a())
                }
            }
        } catch (t: Exception) {
        }
        return true
    }

    private fun setPricePackInfoRenew(priceOfOnResponse: String?) {
        priceOfOnResponse ?: return
        val text = String.format(getString(R.string.iap_key_19), priceOfOnResponse)
        binding.tvAutoRenew.text = text
    }

    companion object {
        const val INTENT_FROM_USER = "from_user"
        const val INTENT_FROM_UI = "from_ui"
        const val INTENT_RING_ID = "from_ring_id"
        const val CIRCULAR_REVEAL_X = "CIRCULAR_REVEAL_X"
        const val CIRCULAR_REVEAL_Y = "CIRCULAR_REVEAL_Y"
        /**
         * These statics hold the values from the latest getStartIntent call and are shared by
         * every instance of this activity.
         */
        private var viewClick: ViewClickPosition? = null
        private var callbackClose: (() -> Unit)? = null

        @JvmStatic
        fun getStartIntent(
            context: Context,
            fromUser: Boolean,
            fromUi: String,
            ringId: String?,
            viewClick: ViewClickPosition?,
            callback: (() -> Unit)?
        ): Intent {
            val intentFactory = Intent(context, IapChristmasSaleOffActivity::class.java)
            IapChristmasSaleOffActivity.viewClick = viewClick
            IapChristmasSaleOffActivity.callbackClose = callback

            if (viewClick != null) {
                // Centre of the clicked view; for example, x 100 with width 40 gives 120.
                val cX = viewClick.getX() + (viewClick.getWidth() / 2)
                val cY = viewClick.getY() + (viewClick.getHeight() / 2)

                intentFactory.putExtra(CIRCULAR_REVEAL_X, cX)
                intentFactory.putExtra(CIRCULAR_REVEAL_Y, cY)
            }
            intentFactory.putExtra(INTENT_FROM_USER, fromUser)
            intentFactory.putExtra(INTENT_FROM_UI, fromUi)
            intentFactory.putExtra(INTENT_RING_ID, ringId)
            return intentFactory
        }
    }

    private fun setTextPercentSaleOff(view: TextView, rate: Int) {
        try {
            // For rate 25 this is "25%", and both spans cover only the trailing "%", which is
            // drawn at 55% size.
            val total = "$rate%"
            val sb = SpannableString(total)
            sb.setSpan(
                RelativeSizeSpan(0.55f),
                total.length - 1,
                total.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                PercentSpan(0f),
                total.length - 1,
                total.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = sb
        } catch (e: Exception) {
            // If building the spans throws, the resource text is used instead, with "30" replaced
            // by the rate.
            val textOff = getString(R.string.tv_percent_value_save)
            view.text = textOff.replace("30", rate.toString()) + "%"
        }
    }

    private fun setTextPriceSale(view: TextView, resId: Int, price: String?) {
        price ?: return
        val text = String.format(getString(resId), price)
        view.text = text
    }

    /**
     * Returns null on failure so the caller can fall back to the unformatted number.
     */
    private fun Double.numberFormat(): String? {
        return try {
            NumberFormat.getNumberInstance(Locale.getDefault()).format(this).toString()
        } catch (e: Exception) {
            AppLogger.error("numberFormat: ${e.printStackTrace()}")
            null
        }
    }

    private fun getValueAbTest(value: Int) = when (value) {
        1 -> 1
        2 -> 2
        else -> 0
    }

    fun revealActivity(x: Int, y: Int, view: View) {
        // Radius is 1.1 times the longer side; a 1080 by 1920 view gives 2112.
        val finalRadius = (Math.max(view.width.toDouble(), view.height.toDouble()) * 1.1).toFloat()
        // create the animator for this view (the start radius is zero)
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(view, x, y, 0f, finalRadius)
        circularReveal.duration = 500
        circularReveal.interpolator = AccelerateInterpolator()
        // make the view visible and start the animation
        view.visibility = View.VISIBLE
        circularReveal.start()
    }

    private fun unRevealActivity(x: Int, y: Int, view: View) {
        lifecycleScope.launch {
            val finalRadius = (Math.max(view.width.toDouble(), view.height.toDouble()) * 1.1).toFloat()
            val circularReveal =
                ViewAnimationUtils.createCircularReveal(view, x, y, finalRadius, 0f)

            circularReveal.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // finish runs only after the circle has fully closed, which delays leaving the
                    // screen by the 500 ms duration.
                    view.visibility = View.INVISIBLE
                    finish()
                }
            })
            circularReveal.duration = 500
            circularReveal.start()
        }
    }

    private fun View.initRevealAnimation(
        iapActiIntent: Intent,
        activity: Activity?
    ) {
        if (activity == null) return
        visibility = View.INVISIBLE
        // The helper's position is used when no click position was passed.
        val position = RevealPositionHelper.getPosition(this@IapChristmasSaleOffActivity)
        val x =
            if (viewClick == null) position.first else iapActiIntent.getIntExtra(CIRCULAR_REVEAL_X, 0)
        val y =
            if (viewClick == null) position.second else iapActiIntent.getIntExtra(CIRCULAR_REVEAL_Y, 0)

        val observer = viewTreeObserver
        // The reveal waits for a global layout because the view's width and height are only known
        // after layout; the listener then removes itself, so it runs once.
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    revealActivity(x, y, this@initRevealAnimation)
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
