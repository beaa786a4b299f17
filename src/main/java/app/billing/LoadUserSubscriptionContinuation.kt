/*
 * Fetches the user's purchases from the in-app API client, sending the user token and app id along
 * with a request body built from device, package and presenter data.
 */
package app.billing

import app.billing.model.SubscriptionResponse
import app.billing.request.PurchaseRequest
import com.skydoves.sandwich.ApiResponse
import com.tp.inappbilling.utils.VendorDeviceHelper

internal suspend fun BillingManager.fetchUserSubscription(
    userToken: String,
    subscriptionKey: String
): ApiResponse<SubscriptionResponse>? {
    return apiClientIap.fetchPurchases(
        userToken,
        appId,
        PurchaseRequest(
            appId = appId,
            vendorId = VendorDeviceHelper.getVendorId(context.applicationContext),
            packageName = context.packageName,
            userId = subscriptionKey,
            email = billingPresenter.getEmail().orEmpty(),
            deviceToken = billingPresenter.getDeviceToken().orEmpty()
        )
    )
}
