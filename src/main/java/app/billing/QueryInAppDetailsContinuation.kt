/*
 * Runs the billing client's suspending product details query and returns the raw result without
 * checking it.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun BillingManager.queryInAppDetails(
    params: QueryProductDetailsParams
): ProductDetailsResult = billingClient.queryProductDetails(params)
