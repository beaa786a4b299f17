/*
 * Handles the result of one purchase flow for a chosen SKU and product, and finishes the billing
 * activity on both error and success. Both paths hide the loading indicator and save the purchase
 * record's token to preferences. They mark the record with status 0 on error or 1 on success, pass
 * it once to the pending purchase callback and then clear that callback. Success also reports
 * whether the trial SKU was bought and keeps the newest purchase time, product and token.
 */
package com.tp.inappbilling.ui

import com.tp.inappbilling.ui.IAPActivity.SkuType
import com.tp.inappbilling.utils.AppLogger
import com.tp.inappbilling.utils.BillingUtils
import o9.BillingManager
import s9.AppPreferences

class PurchaseCallback internal constructor(
    private val sku: SkuType,
    private val activity: IAPActivity,
    private val prefs: AppPreferences,
    private val productId: String,
    private val billing: BillingManager
) : BillingManager.Callback {

    override fun onError(code: Int, message: String) {
        activity.loadingController.hide()
        prefs.savedToken = billing.purchaseRecord?.token
        billing.purchaseRecord?.status = 0
        // The callback is cleared right after its single call, so a later result cannot deliver
        // the same record twice; a null record skips both steps.
        billing.purchaseRecord?.let { billing.purchaseCallback?.invoke(it); billing.purchaseCallback = null }

        // A failed flow still opens the next screen only when started from "home" by the user or
        // with a restore pending, and not yet processed; null flags count as not set.
        if (activity.fromUi == "home" && (activity.fromUser == true || prefs.isRestorePending == true) && prefs.isProcessed != true) {
            BillingUtils.launchNextScreen(activity)
        }

        activity.finish()
    }

    override fun onSuccess(purchaseToken: String, time: Long) {
        val isTrial = sku == SkuType.YEAR_TRIAL
        BillingManager.instance.trialCallback?.invoke(isTrial)

        activity.loadingController.hide()

        // Only a purchase newer than the stored one replaces it
        if (time > (prefs.lastPurchaseTime ?: 0L)) {
            // A null stored time counts as 0, so a first purchase with any positive time is kept,
            // while an equal time leaves the older record in place.
            prefs.lastPurchaseTime = time
            prefs.lastProductId = productId
            prefs.pendingToken = purchaseToken
        }

        prefs.savedToken = billing.purchaseRecord?.token
        billing.purchaseRecord?.status = 1
        billing.purchaseRecord?.let { billing.purchaseCallback?.invoke(it); billing.purchaseCallback = null }

        prefs.isAwaitingResult = false
        activity.finish()
    }

    override fun onStart() {
        AppLogger.log("Iap: ============Click Buy,onStart")
    }
}
