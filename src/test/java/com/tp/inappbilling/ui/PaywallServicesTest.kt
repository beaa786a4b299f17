package com.tp.inappbilling.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import analytics.events.AnalyticsTracker
import androidx.room.Room
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import com.tp.inappbilling.network.ApiClientRetrofitIap
import com.tp.inappbilling.room.BillingDatabase
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.Config
import repository.IapRepository
import usecase.IapUseCaseImpl
import java.lang.reflect.Proxy

/**
 * A test application standing in for MainApp's Hilt component: it hands the paywalls the same
 * members the app's component would (BillingManager on an IAP server that knows no subscription).
 */
class PaywallTestApp : Application(), GeneratedComponentManager<Any> {
    val silentServer = Proxy.newProxyInstance(
        ApiClientRetrofitIap::class.java.classLoader, arrayOf(ApiClientRetrofitIap::class.java)
    ) { _, _, _ -> null } as ApiClientRetrofitIap

    val billingManager: BillingManager by lazy {
        val db = Room.inMemoryDatabaseBuilder(this, BillingDatabase::class.java).allowMainThreadQueries().build()
        BillingManager(this, silentServer, BillingPreferences(this), db, "app", "mobile",
            IapUseCaseImpl(IapRepository(silentServer)))
    }
    val preferences by lazy { BillingPreferences(this) }
    val tracker by lazy { AnalyticsTracker(this, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "mobile") }

    private inner class Activities(val activity: Activity) : ActivityComponent, GeneratedComponent,
        BaseIapActivityInjector, IapCampaignPremiumActivityInjector, IapCampaignHolidayActivityInjector,
        IapTryFreeHolidayActivityInjector, IapSaleOffHolidayActivityInjector {
        override fun inject(baseIapActivity: BaseIapActivity) {
            baseIapActivity.billingManager = billingManager
            baseIapActivity.billingPreferences = preferences
            baseIapActivity.eventTrackingManager = tracker
        }
        override fun inject(a: IapCampaignPremiumActivity) = inject(a as BaseIapActivity)
        override fun inject(a: IapCampaignHolidayActivity) = inject(a as BaseIapActivity)
        override fun inject(a: IapTryFreeHolidayActivity) = inject(a as BaseIapActivity)
        override fun inject(a: IapSaleOffHolidayActivity) = inject(a as BaseIapActivity)
    }

    private inner class Retained : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            var activity: Activity? = null
            override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }
            override fun build(): ActivityComponent = Activities(activity!!)
        }
    }

    private val retainedBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = Retained()
    }

    /** ActivityRetainedComponentManager's entry point is package-private, so it is met by a proxy. */
    private val component: Any = Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf(
            GeneratedComponent::class.java,
            Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint")
        )
    ) { proxy, method, args ->
        when (method.name) {
            "retainedComponentBuilder" -> retainedBuilder
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> "PaywallTestComponent"
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PaywallTestApp::class)
class PaywallServicesTest {
    private val app get() = RuntimeEnvironment.getApplication() as PaywallTestApp

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A monthly subscription as Play Billing describes it (ProductDetails is built only from its JSON). */
    private fun monthly(): com.android.billingclient.api.ProductDetails {
        val json = """{"productId":"com.tp.produce.one_month","type":"subs","title":"Monthly","name":"Monthly",
            "description":"","skuDetailsToken":"t","subscriptionOfferDetails":[{"basePlanId":"p1m",
            "offerIdToken":"offer-month","offerTags":[],"pricingPhases":[{"priceAmountMicros":2990000,
            "priceCurrencyCode":"USD","formattedPrice":"\$2.99","billingPeriod":"P1M","recurrenceMode":1,
            "billingCycleCount":0}]}]}"""
        val ctor = com.android.billingclient.api.ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        ctor.isAccessible = true
        return ctor.newInstance(json)
    }

    @Test
    fun holidayPaywallOpensWithItsPacksAndANewUsersPurchaseEndsUnpaid() {
        val intent = IapCampaignHolidayActivity.getStartIntent(app, true, false, "test", null, null, null)
        val activity = Robolectric.buildActivity(IapCampaignHolidayActivity::class.java, intent).setup().get()
        idle()
        assertFalse(activity.isFinishing)
        for (id in listOf(com.tp.inappbilling.R.id.cardYearlyTrial, com.tp.inappbilling.R.id.cardMonthly,
                com.tp.inappbilling.R.id.cardWeekly)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id)!!.visibility)
        }
        // Billing's answer for the monthly pack reaches the card.
        app.billingManager.productDetailsLiveData.value = hashMapOf("com.tp.produce.one_month" to monthly())
        idle()
        val price = activity.findViewById<android.widget.TextView>(com.tp.inappbilling.R.id.tvPriceMonthly)!!.text
        assertTrue(price.toString(), price.contains("\$2.99"))

        activity.findViewById<View>(com.tp.inappbilling.R.id.btnGoVip)!!.performClick()
        idle()

        // The paywall's own error branch ran: the product is unknown to billing, so the buy fails.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("IapCampaignHolidayActivity -> onBuyError") })

        assertFalse(activity.isFinishing)
        assertFalse(app.billingManager.isVip())
        assertFalse(app.preferences.isPurchased())
    }

    @Test
    fun premiumPaywallOffersTheTrialWithBothPricesAndItsBuyEndsUnpaid() {
        val intent = IapCampaignPremiumActivity.createIntent(app, true, false, "test", null, null, null)
        val activity = Robolectric.buildActivity(IapCampaignPremiumActivity::class.java, intent).setup().get()
        // Play Billing's premium yearly pack: a free trial, $15.99 the first year, then $19.99.
        val phase = { micros: Long, price: String, period: String, mode: Int -> """{"priceAmountMicros":$micros,
            "priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"$period","recurrenceMode":$mode,"billingCycleCount":1}""" }
        val json = """{"productId":"com.tp.produce.yearly_hlw26_20","type":"subs","title":"Yearly","name":"Yearly","description":"",
            "skuDetailsToken":"t","subscriptionOfferDetails":[{"basePlanId":"p1y","offerId":"yearly-20","offerIdToken":"o","offerTags":[],
            "pricingPhases":[${phase(0, "Free", "P3D", 2)},${phase(15990000, "\$15.99", "P1Y", 2)},${phase(19990000, "\$19.99", "P1Y", 1)}]}]}"""
        val ctor = com.android.billingclient.api.ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        ctor.isAccessible = true
        app.billingManager.productDetailsLiveData.value = hashMapOf("com.tp.produce.yearly_hlw26_20" to ctor.newInstance(json))
        idle()
        val text = { id: Int -> activity.findViewById<android.widget.TextView>(id)!!.text.toString() }
        assertEquals(activity.getString(com.tp.inappbilling.R.string.iap_campaign_cta_trial), text(com.tp.inappbilling.R.id.btnCta))
        val subtext = text(com.tp.inappbilling.R.id.tvSubtextCta)
        assertTrue(subtext, subtext.contains("\$15.99") && subtext.contains("\$19.99"))

        activity.findViewById<View>(com.tp.inappbilling.R.id.btnCta)!!.performClick()
        idle()
        assertFalse(app.billingManager.isVip())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun saleOffHolidayPaywallShowsTheSalePricesAndItsBuyEndsUnpaid() {
        val activity = Robolectric.buildActivity(IapSaleOffHolidayActivity::class.java).setup().get()
        // Play Billing's 50 % holiday offer: $9.99 the first year, then $19.99.
        val json = """{"productId":"com.tp.produce.yearly_hlw26_50","type":"subs","title":"Yearly","name":"Yearly",
            "description":"","skuDetailsToken":"t","subscriptionOfferDetails":[{"basePlanId":"p1y","offerId":"yearly-50",
            "offerIdToken":"offer-50","offerTags":[],"pricingPhases":[{"priceAmountMicros":9990000,"priceCurrencyCode":"USD",
            "formattedPrice":"\$9.99","billingPeriod":"P1Y","recurrenceMode":2,"billingCycleCount":1},{"priceAmountMicros":19990000,
            "priceCurrencyCode":"USD","formattedPrice":"\$19.99","billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        val ctor = com.android.billingclient.api.ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        ctor.isAccessible = true
        app.billingManager.productDetailsLiveData.value = hashMapOf("com.tp.produce.yearly_hlw26_50" to ctor.newInstance(json))
        idle()
        val text = { id: Int -> activity.findViewById<android.widget.TextView>(id)!!.text.toString() }
        assertEquals("\$9.99", text(com.tp.inappbilling.R.id.tvHeroPrice))
        assertEquals("\$0.20 per week", text(com.tp.inappbilling.R.id.tvPerWeek))
        assertTrue(text(com.tp.inappbilling.R.id.tvRenewPriceYear), text(com.tp.inappbilling.R.id.tvRenewPriceYear).contains("\$19.99"))

        activity.findViewById<View>(com.tp.inappbilling.R.id.btnGoVip)!!.performClick()
        idle()
        assertFalse(app.billingManager.isVip())
        activity.findViewById<View>(com.tp.inappbilling.R.id.ivClose)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
