/*
 * Queries details for the given in-app products on the IO dispatcher and, if the result succeeds,
 * posts a map from product id to details.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import logging.DebugLogger as AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingManager.queryInApp(products: List<QueryProductDetailsParams.Product>) {
    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(products)
        .build()

    val result = withContext(Dispatchers.IO) {
        queryInAppDetails(params)
    }
    // A failed result leaves the LiveData unchanged.
    if (isSuccess(result.billingResult)) {
        // A null details list posts nothing, and a repeated product id keeps only its last entry.
        result.productDetailsList?.let { list ->
            val detailsMap = HashMap<String, ProductDetails>()
            for (item in list) {
                detailsMap[item.productId] = item
                AppLogger.log("Iap: >>> itemInAppProductStartConnect: $item")
            }
            productDetailsInAppLiveData.postValue(detailsMap)
        }
    }
}
