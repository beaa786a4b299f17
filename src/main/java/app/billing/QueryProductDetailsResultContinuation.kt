/*
 * Builds the given params builder and runs the billing client's suspending product details query,
 * returning the result unchecked.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun BillingManager.queryProductDetailsResult(
    builder: QueryProductDetailsParams.Builder
): ProductDetailsResult {
    val params = builder.build()
    return billingClient.queryProductDetails(params)
}
