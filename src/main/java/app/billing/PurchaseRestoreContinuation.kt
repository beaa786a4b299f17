/*
 * Restores a purchase by passing it straight to handlePurchase.
 */
package app.billing

import com.android.billingclient.api.Purchase

internal suspend fun BillingManager.restorePurchase(purchase: Purchase) {
    handlePurchase(purchase)
}
