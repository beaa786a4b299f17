/*
 * Consumes one purchase token through the billing client's suspending consume call and wraps the
 * outcome in a Result that holds the same token on success.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase

internal suspend fun BillingManager.consumeSingleItem(token: String): Result<String> {
    return try {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        val result = billingClient.consumePurchase(params)

        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Result.success(token)
        } else {
            Result.failure(Exception("Consume failed code: ${result.billingResult.responseCode}"))
        }
    } catch (e: Exception) {
        // Any exception thrown while building params or consuming becomes a failure instead of
        // propagating.
        Result.failure(e)
    }
}
