package com.lorbevel.best_ringtone.free2017.utils

import app.billing.prefs.BillingPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.tp.tracking.event.PackType

/**
 * BillingManager hands every purchase Play reports here before registering it. The pack it bought
 * is stored as the last pack type, in the PackType value the IAP tracking reads back.
 */
object PurchaseHandler {

    fun handlePurchase(purchase: Purchase, details: ProductDetails?, billingPres: BillingPreferences) {
        // Without product details the pack type stored by the paywall at buy time stays.
        val packType = details?.let { packTypeOf(it) } ?: return
        billingPres.setLastPackType(packType.value)
        AppLogger.logInfo("Iap: purchase ${purchase.products} recorded as ${packType.value}")
    }

    /** A one-time product is an item; a subscription is named by its trial or billing period. */
    fun packTypeOf(details: ProductDetails): PackType {
        if (details.productType == BillingClient.ProductType.INAPP) return PackType.ITEM
        val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
        if (phases.size > 1 && phases.first().priceAmountMicros == 0L) return PackType.YEAR_TRIAL
        return when (phases.lastOrNull()?.billingPeriod) {
            "P1W" -> PackType.WEEKLY
            "P1M" -> PackType.MONTH
            "P1Y" -> PackType.YEAR
            else -> PackType.NONE
        }
    }
}
