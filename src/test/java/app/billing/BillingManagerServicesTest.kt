package app.billing

import android.app.Activity
import android.os.Looper
import ads2.AdManager
import ads2.RewardedAdListener
import analytics.events.AnalyticsTracker
import androidx.room.Room
import app.billing.model.BaseResponse
import app.billing.model.SubscriptionStatus
import app.billing.model.UserSubscription
import app.billing.prefs.BillingPreferences
import com.tp.inappbilling.network.ApiClientRetrofitIap
import com.tp.inappbilling.room.BillingDatabase
import com.android.billingclient.api.Purchase
import com.skydoves.sandwich.ApiResponse
import com.tp.inappbilling.utils.PurchaseType
import iap.IapEvent
import retrofit2.Response
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.IapRepository
import usecase.IapUseCaseImpl
import java.lang.reflect.Proxy

/** VIP comes only from subscription rows the IAP server gave; nothing else makes a user VIP. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerServicesTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var database: BillingDatabase
    private lateinit var manager: BillingManager

    /** An IAP server that answers nothing, as for a new user with no subscription. */
    private val silentServer = Proxy.newProxyInstance(
        ApiClientRetrofitIap::class.java.classLoader, arrayOf(ApiClientRetrofitIap::class.java)
    ) { _, _, _ -> null } as ApiClientRetrofitIap

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(context, BillingDatabase::class.java).allowMainThreadQueries().build()
        manager = BillingManager(
            context, silentServer, BillingPreferences(context), database, "app", "mobile",
            IapUseCaseImpl(IapRepository(silentServer))
        )
    }

    @After
    fun tearDown() = database.close()

    /** Waits for the collector on the IO threads; a loaded machine can take seconds. */
    private fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun row(status: Int = 0) = SubscriptionStatus(
        sku = "com.tp.produce.one_year", purchaseToken = "token", isEntitlementActive = true, status = status
    )

    @Test
    fun newUsersPurchaseEndsUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var error: Int? = null
        var paid = false
        manager.buySkuWithOfferToken(activity, "com.tp.produce.one_year", null, PurchaseType.YEAR_TRIAL,
            object : BillingManager.BuyResultListener {
                override fun onBuyError(code: Int, message: String) { error = code }
                override fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) { paid = true }
            })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, error)
        assertFalse(paid)
        assertFalse(manager.isVip())
    }

    @Test
    fun subscriptionFromTheServerTurnsVipOnAndAdsOff() {
        val tracker = AnalyticsTracker(context, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "mobile")
        val ads = AdManager(context, tracker, "mobile")
        manager.getVipStatus().observeForever { ads.setVip(it) }

        runBlocking { database.subscriptionStatusDao().insert(row()) }
        waitUntil { manager.isVip() }

        assertTrue(manager.isVip())
        var failed = false
        ads.loadRewardRealtime("reward-unit", onFailed = { failed = true })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed)
        assertTrue(ads2.AdsSettings.isVip())
    }

    @Test
    fun purchaseTheServerConfirmsMakesVipAndIsReported() {
        val confirming = Proxy.newProxyInstance(
            ApiClientRetrofitIap::class.java.classLoader, arrayOf(ApiClientRetrofitIap::class.java)
        ) { _, method, _ ->
            if (method.name != "postSubscription") null
            else ApiResponse.Success(Response.success(BaseResponse("ok", 200,
                UserSubscription(skuId = "com.tp.produce.one_year", purchaseToken = "token", isVIP = true), null)))
        } as ApiClientRetrofitIap
        val buyer = BillingManager(
            context, confirming, BillingPreferences(context), database, "app", "mobile",
            IapUseCaseImpl(IapRepository(confirming))
        )
        val reports = mutableListOf<Any>()
        buyer.setOnIapEventListener { reports += it }

        runBlocking {
            buyer.handlePurchase(Purchase("""{"productIds":["com.tp.produce.one_year"],"purchaseToken":"token","purchaseState":0}""", ""))
        }
        waitUntil { buyer.isVip() }

        assertTrue(buyer.isVip())
        assertEquals(1, (reports.single() as IapEvent).getStatus())
    }

    @Test
    fun rowTheServerRejectedDoesNotMakeVip() {
        runBlocking { database.subscriptionStatusDao().insert(row(status = 1)) }
        waitUntil(5000) { manager.subscriptionList.isNotEmpty() || manager.isVipLiveData.value == true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isVip())
        assertTrue(manager.subscriptionList.isEmpty())
    }
}
