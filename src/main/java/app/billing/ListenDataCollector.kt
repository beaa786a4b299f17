/*
 * Takes each emitted list of subscription statuses and keeps only those that the manager's
 * processSubscription accepts. It stores the kept list on the manager, then publishes a VIP flag
 * to both the LiveData and the presenter.
 */
package app.billing

import app.billing.model.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector

class ListenDataCollector(
    private val manager: BillingManager
) : FlowCollector<List<SubscriptionStatus>> {

    override suspend fun emit(value: List<SubscriptionStatus>) {
        processAndPostData(value)
    }

    private suspend fun processAndPostData(dataList: List<SubscriptionStatus>) {
        val validList = ArrayList<SubscriptionStatus>()
        for (item in dataList) {
            if (manager.processSubscription(item)) {
                validList.add(item)
            }
        }
        // Replaced on every emission, even by an empty list, which gives a VIP flag of false.
        manager.subscriptionList = validList
        // VIP state follows the first kept subscription only
        val isVip = validList.firstOrNull()?.isEntitlementActive ?: false
        manager.isVipLiveData.postValue(isVip)
        manager.billingPresenter.updateVipStatus(isVip)
    }
}
