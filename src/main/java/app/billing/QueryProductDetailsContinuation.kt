/*
 * Queries product details on the IO dispatcher and passes the builder still unbuilt, because
 * queryProductDetailsResult builds it. If the result succeeds, the code records flags and offers
 * for three specific product ids, then posts a map of all returned details.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import logging.DebugLogger as AppLogger
import com.tp.inappbilling.utils.BillingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingManager.queryProductDetails(products: List<QueryProductDetailsParams.Product>) {
    val params = QueryProductDetailsParams.newBuilder().setProductList(products)
    val result = withContext(Dispatchers.IO) {
        queryProductDetailsResult(params)
    }
    if (isSuccess(result.billingResult)) {
        result.productDetailsList?.let { list ->
            val detailsMap = HashMap<String, ProductDetails>()
            for (item in list) {
                detailsMap[item.productId] = item
                AppLogger.log("Iap: >>> itemProductStartConnect: $item")

                // The yearly product sets trialFlag from whether it has a free trial, then
                // refreshes the yearly base offer.
                if ("com.tp.produce.one_year" == item.productId) {
                    val hasTrial = BillingUtils.hasFreeTrial(item)
                    trialFlag = hasTrial
                    updateYearBaseOffer(item)
                }
                if ("com.tp.produce.yearly_hlw26_20" == item.productId) {
                    val hasPromoTrial = BillingUtils.hasCampaignPremiumTrial(item)
                    saleFlag = hasPromoTrial
                    AppLogger.log("[RT-4605] | BillingManager -> userCampaignPremiumTrial: ${saleFlag}")
                }
                // The monthly offer product sets both offer flags, then refreshes the price pack
                // offer.
                if ("com.tp.produce.offer_req.one_month" == item.productId) {
                    useFreeTrialFlag = BillingUtils.hasRequestRingOffer(item)
                    useRequestRingFlag = BillingUtils.hasRequestFreeTrialOffer(item)
                    updatePricePackOffer(item)
                }
            }
            productDetailsLiveData.postValue(detailsMap)
            // Trial eligibility is set to true after any successful non-null list, even when none
            // of the three ids appeared.
            setTrialEligible(true)
        }
    }
}
