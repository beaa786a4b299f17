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

    /**
     * IapCampaignPremium and IapTryFreeHoliday hold a SwitchCompat, which Robolectric cannot inflate
     * in this build (the framework jar the resources are linked against predates android:lStar, so
     * androidx.core's ColorStateListItem_android_lStar is missing); they are left out here.
     */
    @Test
    fun saleOffHolidayPaywallOpens() {
        val activity = Robolectric.buildActivity(IapSaleOffHolidayActivity::class.java).setup().get()
        idle()
        assertTrue(activity.window.decorView.findViewById<View>(android.R.id.content) != null)
        assertFalse(app.billingManager.isVip())
    }
}
