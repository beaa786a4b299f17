/*
 * Shows a one-year sale-off subscription offer with a countdown, the old and discounted prices and
 * a buy button, and writes the outcome onto the billing manager's current record. Callers build
 * the launch intent with getStartIntent, which also stores a click position and a close callback
 * in companion fields that every instance shares. onCreate subscribes to the billing manager's SKU
 * map. Each emission picks the year and year sale-off SKUs, wires the click handlers and the
 * readiness observer, then fills in the prices and the saved amount, in that order. onResume plays
 * the opening reveal and starts a per-second countdown that onPause cancels, and onDestroy writes
 * the elapsed time, releases the billing manager and runs the close callback.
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
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.m_2
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.ActivityIapSaleOffBinding
import com.tp.inappbilling.utils.BillingUtils
import com.tp.inappbilling.utils.AppLogger
import com.tp.inappbilling.utils.RevealPositionHelper
import com.tp.inappbilling.utils.AbTestConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import model.ViewClickPosition

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.ceil
import kotlin.math.max

import billing.BillingManager
import prefs.AppPreferences
import tracking.PlatformProvider

class IapSaleOffActivity : AppCompatActivity() {

    /**
     * The selected pack. Only setFocusPackSelect sets it, and only when the sale-off SKU exists;
     * onClickBtnGoVip won't buy while it is null.
     */
    private val skuType = ObservableField<IAPActivity.SkuType>()

    lateinit var binding: ActivityIapSaleOffBinding

    /**
     * Read lazily from the launch extras. It is null when the intent carries no extras, and
     * countDownViewVip treats null like false.
     */
    val fromUser by lazy { intent.extras?.getBoolean(INTENT_FROM_USER, false) }

    /**
     * Where the screen was opened from. countOpenIap doesn't count opens from "home" or
     * "home_freetrialworks". The default "topBar" applies only when extras exist but lack the key;
     * with no extras the value is null.
     */
    val fromUi by lazy { intent.extras?.getString(INTENT_FROM_UI, "topBar") }

    val ringId by lazy { intent.extras?.getString(INTENT_RING_ID, null) }

    /**
     * Discount percent, taken from preferences. When the stored value is null or not positive,
     * setPackInfo takes it from BillingUtils.getSaleRate on the SKU map instead.
     */
    private var rateSaleOffYear: Int? = null

    /**
     * SKU details for "com.tp.produce.one_year". They are replaced on every SKU map emission and
     * are null if the map lacks that id.
     */
    private var yearSkuDetail: m_2? = null

    /**
     * SKU details for the sale-off product. Purchase, pack selection and showNormalUI all depend
     * on this being non-null.
     */
    private var yearSaleOffSkuDetail: m_2? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Raw base and sale year prices. saveValueSaleOff shows nothing while either one is zero or
     * below.
     */
    private var valuePriceYearBase = 0L

    private var valuePriceYearSale = 0L

    private var priceCurrencyCode: String? = null

    /**
     * Copied from preferences once in onCreate. The sale price, the percent labels and the renew
     * text are filled only when it is true.
     */
    private var isSaleOff = false

    /**
     * Makes sure only the first of onClickBtnGoVip and onDestroy writes the elapsed time.
     */
    private val isLogDuration = AtomicBoolean(false)

    private var isClickClose = false

    private var layoutRoot: View? = null

    // Marks the sale-off screen as shown after three seconds, unless the user opened it.
    private val countDownViewVip = MainScope().launch {
        if (fromUser == true) {
            return@launch
        }
        delay(3_000L)
        AppPreferences.get(this@IapSaleOffActivity).setSaleOffShown(true)
    }

    /**
     * Enabled in onResume and disabled in onDestroy. It is shown while a purchase is started and
     * hidden on each purchase outcome.
     */
    lateinit var loadingController: LoadingController

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_sale_off)

        setContentView(binding.root)
        layoutRoot = binding.root
        super.onCreate(savedInstanceState)
        loadingController = LoadingController(this)
        // Read once per creation, so a later change to the stored flag doesn't affect an open
        // screen.
        isSaleOff = AppPreferences.get(this).saleOff == true
        // The SKU observer registered here drives the rest of setup. Until the first SKU map
        // arrives, the buttons have no listeners.
        initSubscriptionListener()
        countOpenIap()
        binding.tvAutoRenew.text = getString(R.string.auto_renew_sale) + "\n" + getString(R.string.auto_renew_sale_2)

        // Stores the start mark. onClickBtnGoVip and onDestroy later subtract it from the current
        // time; setupObserver resets it when billing becomes ready.
        AbTestConfig.markTime(System.currentTimeMillis())
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isLogDuration.getAndSet(true)) {
            // For example, a mark at 10,000 and a destroy at 25,000 pass 15,000 to markTime.
            val diff = System.currentTimeMillis() - AbTestConfig.getMarkedTime()
            AbTestConfig.markTime(diff)
        }

        val billingManager = BillingManager.getInstance()
        // When billing isn't connected, the current record is handed to the record callback here,
        // before the callback is cleared below.
        if (billingManager.isConnected() == false) {
            billingManager.currentRecord()?.let {
                billingManager.recordCallback()?.invoke(it)
            }
        }
        countDownViewVip.cancel()
        loadingController.enable(false)
        BillingManager.getInstance().release()
        BillingManager.getInstance().setRecordCallback(null)
        // This is a companion field, so it holds whichever callback the latest getStartIntent call
        // stored.
        callbackClose?.invoke()
    }



    override fun onPause() {
        super.onPause()
        // Cancelling on pause means onResume builds a fresh timer from the stored end time, so
        // time spent in the background still counts down.
        pauseCountDown()
    }

    private fun pauseCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        loadingController.enable(true)
        val billingManager = BillingManager.getInstance()
        billingManager.onResumeCallback()?.invoke()
        animateOpenIap()
        resumeCountDown()


    }

    /**
     * Runs on every resume. With a stored click position and a root view it plays a circular
     * reveal; otherwise it falls back to the enter/exit window transition.
     */
    private fun animateOpenIap() {
        if (viewClick != null && layoutRoot != null && intent != null) {
            lifecycleScope.launch {
                layoutRoot?.let {
                    initRevealAnimation(it, intent, this@IapSaleOffActivity)
                }
            }
        } else {
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        }
    }

    private fun resumeCountDown() {
        val endTime = BillingUtils.getSaleEndTime(this)
        val appPref = AppPreferences.get(this)
        // No countdown runs unless the sale flag is set and an end time exists.
        if (appPref.saleOff == true && endTime != null) {
            // This can be negative once the sale has ended. CountDownTimer then calls onFinish as
            // soon as it starts, which closes the screen.
            val remainingTime = endTime - System.currentTimeMillis()
            countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    setTextCountDownSale(millisUntilFinished)
                }

                override fun onFinish() {
                    finish()
                }
            }.apply {
                start()
            }
        }
    }


    /**
     * Counts opens in preferences, treating null as 0 and stopping at 5. For example, a stored 4
     * becomes 5, and later opens leave it at 5.
     */
    private fun countOpenIap() {
        val appPref = AppPreferences.get(this)
        var count = appPref.openCount ?: 0
        if (count < 5 && fromUi != "home" && fromUi != "home_freetrialworks") {
            count++
            appPref.setOpenCount(count)
        }
    }

    /**
     * Runs on each SKU map emission, so listeners are set again and another readiness observer is
     * added every time.
     */
    private fun initEvent() {
        setFocusPackSelect()
        setOnClickListener()
        setupObserver()
    }

    /**
     * Hides the root and waits for a layout pass so width and height are known before
     * revealActivity runs. The listener removes itself, so the reveal happens once. The centre
     * comes from the extras written by getStartIntent, or from RevealPositionHelper when no click
     * position is stored.
     */
    private fun initRevealAnimation(d: View, intent: Intent, activity: Activity?) {
        activity ?: return
        d.visibility = View.INVISIBLE
        val pos = RevealPositionHelper.get(this)
        val xCenter = if (viewClick == null) pos.first else intent.getIntExtra(CIRCULAR_REVEAL_X, 0)
        val yCenter = if (viewClick == null) pos.second else intent.getIntExtra(CIRCULAR_REVEAL_Y, 0)

        with(d.viewTreeObserver) {
            if (isAlive) {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        revealActivity(xCenter, yCenter, d)
                        d.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    /**
     * Groups digits for the default locale; for example, 1234.5 gives "1,234.5" under US English.
     * It returns null on failure, and saveValueSaleOff then uses the raw double.
     */
    private fun numberFormat(d: Double): String? {
        var result: String? = null
        try {
            val locale: Locale = Locale.getDefault()
            val currencyFormatter: NumberFormat = NumberFormat.getNumberInstance(locale)
            result = currencyFormatter.format(d).toString()
        } catch (e: Exception) {
            AppLogger.logError("numberFormat: ${e.printStackTrace()}")
        }
        return result
    }

    /**
     * Tags the record with sale type 1 and product type "year_off", then buys the sale-off
     * product. Both success and error record a result (1 or 0), deliver the record and close the
     * screen.
     */
    private fun onClickBtnGoVip() {
        if (!isLogDuration.getAndSet(true)) {
            val diff = System.currentTimeMillis() - AbTestConfig.getMarkedTime()
            AbTestConfig.markTime(diff)
        }
        val billingManager = BillingManager.getInstance()
        val appPref = AppPreferences.get(this)
        billingManager.currentRecord()?.setSaleType(1)
        loadingController.show()
        billingManager.currentRecord()?.setProductType("year_off")
        // A null pack means the sale-off SKU never arrived. The spinner is hidden and nothing is
        // bought.
        if (skuType.get() == null) {
            loadingController.hide()
            return
        }
        val productId = "com.tp.produce.one_year_saleoff"
        AppLogger.log("Iap: ============Click Buy, productId: $productId")
        skuType.get()?.let {
            billingManager.purchase(this, productId, it, object : BillingManager.PurchaseCallback {
                override fun onPurchaseSuccess(purchaseToken: String, price: Long) {
                    BillingManager.getInstance().onPurchaseSuccessCallback()?.invoke(true)
                    loadingController.hide()
                    // A null stored price counts as 0. A purchase at 2,490,000 over a stored 0 is
                    // saved, while a cheaper later purchase keeps the old price, id and token.
                    if (price > (appPref.purchasedPrice ?: 0L)) {
                        appPref.setPurchasedPrice(price)
                        appPref.setProductId(productId)
                        appPref.setPurchaseToken(purchaseToken)
                    }
                    appPref.setPurchaseKey(billingManager.currentRecord()?.getKey())
                    billingManager.currentRecord()?.setResult(1)
                    billingManager.currentRecord()?.let {
                        billingManager.recordCallback()?.invoke(it)
                        // Clearing the callback after invoking it keeps onDestroy from delivering
                        // the same record a second time.
                        billingManager.setRecordCallback(null)
                    }
                    appPref.setPending(false)
                    finish()
                }

                override fun onPurchaseError(code: Int, message: String) {
                    loadingController.hide()
                    appPref.setPurchaseKey(billingManager.currentRecord()?.getKey())
                    billingManager.currentRecord()?.setResult(0)
                    billingManager.currentRecord()?.let {
                        billingManager.recordCallback()?.invoke(it)
                        billingManager.setRecordCallback(null)
                    }
                    finish()
                }

                override fun onStart() {
                    AppLogger.log("Iap: ============Click Buy,onStart")
                }
            })
        }
    }

    private fun saveValueSaleOff() {
        if (valuePriceYearBase <= 0 || valuePriceYearSale <= 0) {
            return
        }
        val value = ceilPrice((valuePriceYearBase - valuePriceYearSale).div(1000000).toDouble())
        val valuePrice = numberFormat(value) ?: value
        val textSale = String.format(getString(R.string.tv_price_year_after_sale_off), valuePrice)
        binding.tvValueSale.text = "${getString(R.string.sale_save)} $priceCurrencyCode $textSale"

    }

    private fun setFocusPackSelect() {
        if (yearSaleOffSkuDetail == null) return
        skuType.set(IAPActivity.SkuType.YEAR_SALE)
    }

    /**
     * Close goes through onBackPressed, so tapping the close button and pressing back both play
     * the closing reveal.
     */
    private fun setOnClickListener() {
        binding.ivClose.setOnClickListener {
            isClickClose = true
            onBackPressed()
        }
        binding.tvTermOfUse.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home"))
            startActivity(browserIntent)
        }
        binding.btnGoVip.setOnClickListener { onClickBtnGoVip() }
    }

    /**
     * Does nothing when the year SKU is missing. An exception inside either try block leaves the
     * rest of that block's values unset. Always returns true.
     */
    fun setPackInfo(): Boolean {
        val billingManager = BillingManager.getInstance()
        yearSkuDetail?.let { skuDetail ->
            try {
                val priceValueYear = if (billingManager.isTestMode()) {
                    BillingUtils.getTestPrice(skuDetail)
                } else {
                    BillingUtils.getPrice(skuDetail)
                }
                priceValueYear?.let {
                    priceCurrencyCode = it.c()
                    setTextPriceOld(binding.tvPriceOld, it.a())
                }
                // When both prices exist, this second setTextPriceOld overwrites the first, so the
                // base price is what tvPriceOld shows.
                val priceValueNoDiscount = BillingUtils.getBasePrice(skuDetail)
                priceValueNoDiscount?.let {
                    valuePriceYearBase = it.b()
                    setTextPriceOld(binding.tvPriceOld, it.a())
                }
            } catch (e: Exception) {
            }


            // rate sale year
            var rateSaleYear = AppPreferences.get(this).rateSaleOff
            if (rateSaleYear == null || rateSaleYear <= 0) {
                rateSaleYear = (BillingManager.getInstance().skuMap().value)?.let {
                    BillingUtils.getSaleRate(it)
                }
            }

            rateSaleOffYear = rateSaleYear

            yearSaleOffSkuDetail?.let { saleOffSkuDetail ->
                try {
                    val priceValueYear = BillingUtils.getPrice(saleOffSkuDetail)
                    priceValueYear?.let {
                        // Outside sale mode valuePriceYearSale stays 0, so saveValueSaleOff later
                        // returns without setting text.
                        if (isSaleOff) {
                            valuePriceYearSale = it.b()
                            setPricePackInfoRenew(it.a())
                            rateSaleOffYear?.let { rate ->
                                setTextPercentSaleOff(binding.tvSaleOne, rate)
                                setTextPercentSaleOff(binding.tvSaleTwo, rate)
                                setTextPriceSale(binding.tvPriceNew, R.string.tv_price_year_after_sale_off, it.a())
                            }
                        }
                    }

                } catch (e: Exception) {
                }

            }
        }
        return true
    }

    private fun setPricePackInfoRenew(priceValue: String?) {
        // With no price, the auto-renew text set in onCreate stays.
        priceValue ?: return
        val newPrice = String.format(getString(R.string.iap_key_19), priceValue)
        binding.tvAutoRenew.text = newPrice
    }

    fun setTextCountDownSale(value: Long) {
        // For example, 125,000 ms gives 125 % 60 = 5 seconds and 2 minutes, shown as "02" and
        // "05". Whole hours drop out of the minutes, so 3,725,000 ms also shows "02".
        val seconds = (value / 1000) % 60
        val minutes = (value / (1000 * 60) % 60)
        val locale = Locale.getDefault()
        binding.tvMinutes.text = String.format(locale, "%02d", minutes)
        binding.tvSeconds.text = String.format(locale, "%02d", seconds)
    }

    private fun setTextPercentSaleOff(view: TextView, value: Int) {
        try {
            // Swaps the literal "30" in the resource for the rate, so a rate of 50 puts "50" in
            // its place. On an exception the unmodified text is shown.
            val newPrice = getString(R.string.tv_percent_value_save).replace("30", value.toString())
            view.text = newPrice
        } catch (e: Exception) {
            view.text = getString(R.string.tv_percent_value_save)
        }
    }

    private fun setTextPriceOld(view: TextView, value: String?) {
        // A null value leaves the view unchanged. Otherwise the formatted text is shown struck
        // through.
        value ?: return
        val valueResult = String.format(getString(R.string.tv_price_old), value)
        val spannableString = SpannableString(valueResult)
        spannableString.setSpan(StrikethroughSpan(), 0, valueResult.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannableString
    }

    private fun setTextPriceSale(view: TextView, resIdFormat: Int, value: String?) {
        value?.let {
            view.text = String.format(getString(resIdFormat), it)
        }
    }

    /**
     * When billing reports ready, tags the current record with product type, platform and the
     * three A/B values, then resets the time mark so elapsed time counts from readiness.
     */
    private fun setupObserver() {
        val billingManager = BillingManager.getInstance() ?: return
        billingManager.observable().observe(this) { isReady ->
            if (!isReady) return@observe
            billingManager.currentRecord()?.let { record ->
                record.setProductType("year_off")
                record.setPlatform(PlatformProvider.getPlatform())
                record.setAbA(getValueAbTest(AbTestConfig.abTestA()))
                record.setAbB(getValueAbTest(AbTestConfig.abTestB()))
                record.setAbC(getValueAbTest(AbTestConfig.abTestC()))
            }
            AbTestConfig.markTime(System.currentTimeMillis())
        }
    }

    fun getValueAbTest(value: Int): Int {
        // Only 0, 1 and 2 pass through; any other value, such as 5 or -1, maps to 0.
        return when (value) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    private fun initSubscriptionListener() {
        // Each emission re-reads both SKUs by product id before initEvent and
        // showSubscribePackInfo, which read them.
        val data = BillingManager.getInstance().skuMap()
        data.observe(this) { skuMap ->
            yearSkuDetail = skuMap["com.tp.produce.one_year"]
            yearSaleOffSkuDetail = skuMap["com.tp.produce.one_year_saleoff"]

            initEvent()
            showSubscribePackInfo(isSaleOff)
        }
    }

    /**
     * Waits for setPackInfo on the main thread before showNormalUI, because saveValueSaleOff reads
     * the prices that setPackInfo stores.
     */
    private fun showSubscribePackInfo(showSaleOff: Boolean) {
        MainScope().launch {
            async(context = Dispatchers.Main) {
                setPackInfo()
            }.await()
            showNormalUI()
        }
    }

    private fun showNormalUI() {
        // Skipped entirely without the sale-off SKU. Otherwise it selects the pack, shows the
        // savings, sets the sale-off flag in preferences and starts the button animation.
        if (yearSaleOffSkuDetail == null) return
        setFocusPackSelect()
        saveValueSaleOff()
        AppPreferences.get(this).setSaleOffFlag(true)
        setUpAnimGoVip()
    }

    private fun setUpAnimGoVip() {
        binding.animGoVip.visibility = View.VISIBLE
        binding.animGoVip.playAnimation()
    }

    override fun onBackPressed() {
        // Closes with a reverse reveal centred on the close button.
        layoutRoot?.let {
            val x = IntArray(2).also { loc ->
                binding.ivClose.getLocationOnScreen(loc)
            }
            // x[0] and x[1] are the close button's on-screen coordinates from getLocationOnScreen.
            unRevealActivity(x[0], x[1], it)
        }

    }

    fun revealActivity(x: Int, y: Int, view: View) {
        // The radius is 1.1 times the larger side; for example, a 1080×1920 view gives 2112.
        val finalRadius = (Math.max(view.width, view.height) * 1.1).toFloat()
        val circularReveal = ViewAnimationUtils.createCircularReveal(view, x, y, 0f, finalRadius)
        circularReveal.duration = 500

        view.visibility = View.VISIBLE
        circularReveal.interpolator = AccelerateInterpolator()
        circularReveal.start()
    }

    private fun ceilPrice(value: Double): Double {
        // Rounds up to two decimals; for example, 2.341 becomes 234.1, then ceil gives 235, then
        // 2.35.
        return (ceil(value * 100) / 100)
    }

    private fun unRevealActivity(x: Int, y: Int, view: View) {

        // Shrinks from the full radius to 0. finish runs only in onAnimationEnd, so the activity
        // stays open for the 500 ms animation.
        lifecycleScope.launch {
            val finalRadius = (max(view.width, view.height) * 1.1).toFloat()
            val circularReveal = ViewAnimationUtils.createCircularReveal(view, x, y, finalRadius, 0f)
            circularReveal.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.INVISIBLE
                    finish()
                }
            })
            circularReveal.duration = 500
            circularReveal.start()
        }

    }

    companion object {
        const val CIRCULAR_REVEAL_X = "CIRCULAR_REVEAL_X"
        const val CIRCULAR_REVEAL_Y = "CIRCULAR_REVEAL_Y"
        const val INTENT_FROM_USER = "from_user"
        const val INTENT_FROM_UI = "from_ui"
        const val INTENT_RING_ID = "from_ring_id"
        /**
         * Static and shared by all instances. getStartIntent overwrites it on each call, and
         * animateOpenIap checks it to choose between the reveal and the window transition.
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
            callbackClose: (() -> Unit)? = null
        ): Intent {
            return Intent(context, IapSaleOffActivity::class.java).apply {
                this@Companion.viewClick = viewClick
                this@Companion.callbackClose = callbackClose

                viewClick?.let {
                    // The centre of the clicked view; for example, left 100 and width 40 give x =
                    // 120.
                    val xCenter = it.left.plus(it.width.div(2))
                    val yCenter = it.top.plus(it.height.div(2))
                    putExtra(CIRCULAR_REVEAL_X, xCenter)
                    putExtra(CIRCULAR_REVEAL_Y, yCenter)
                }

                putExtra(INTENT_FROM_USER, fromUser)

                putExtra(INTENT_FROM_UI, fromUi)

                putExtra(INTENT_RING_ID, ringId)

            }
        }
    }
}
