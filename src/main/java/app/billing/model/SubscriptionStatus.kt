/*
 * Defines the Room row that stores one subscription's state, and two factories that turn a
 * UserSubscription into such a row. One factory takes a bare UserSubscription; the other takes one
 * wrapped in a SubscriptionModel reply. Both pass sku and purchaseToken through the constructor,
 * then overwrite the other fields and replace nulls with false, 0 or an empty string. They differ
 * only in message and status: the bare form resets them, while the reply form copies them from the
 * envelope. Both mark the row as not a local purchase.
 */
package app.billing.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import logging.DebugLogger

/**
 * Each instance maps to a row in the subscriptions table; the default primaryKey of 0 lets Room
 * generate a new key on insert.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionStatus(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int = 0,
    var subscriptionStatusJson: String? = null,
    var isLocalPurchase: Boolean = false,
    var email: String? = null,
    var sku: String,
    var purchaseToken: String,
    var isEntitlementActive: Boolean = false,
    var willRenew: Boolean = false,
    var activeUntilMillisec: Long = 0,
    var isFreeTrial: Boolean = false,
    var isGracePeriod: Boolean = false,
    var isAccountHold: Boolean = false,
    var isPaused: Boolean = false,
    var autoResumeTimeMillis: Long = 0,
    var cancelReason: String = "",
    var startTimeMillis: Long = 0,
    var orderId: String = "",
    var message: String = "",
    var status: Int = 0
) {

    companion object {
        /**
         * There is no reply envelope here, so message ends up empty and status 0.
         */
        fun fromUserSubscription(userSubscription: UserSubscription): SubscriptionStatus {
            val subscriptionStatus = SubscriptionStatus(
                sku = userSubscription.skuId,
                purchaseToken = userSubscription.purchaseToken
            )
            subscriptionStatus.isLocalPurchase = false
            subscriptionStatus.isEntitlementActive = userSubscription.isVIP
            // Nullable source fields fall back to false, 0 or an empty string, so a missing expiry
            // gives activeUntilMillisec 0.
            subscriptionStatus.willRenew = userSubscription.autoRenewing ?: false
            subscriptionStatus.activeUntilMillisec = userSubscription.expiryTimeMillis ?: 0
            // This is true only when paymentState equals 2; any other value, null included, leaves
            // isFreeTrial false.
            subscriptionStatus.isFreeTrial = (userSubscription.paymentState == 2)
            subscriptionStatus.autoResumeTimeMillis = userSubscription.autoResumeTimeMillis ?: 0
            subscriptionStatus.cancelReason = userSubscription.cancelReason ?: ""
            subscriptionStatus.orderId = userSubscription.orderId ?: ""
            subscriptionStatus.startTimeMillis = userSubscription.startTimeMillis ?: 0
            subscriptionStatus.message = ""
            subscriptionStatus.status = 0

            DebugLogger.log("appInfo set userSubscription: ${userSubscription.orderId}")
            return subscriptionStatus
        }

        /**
         * Applies the same mapping as fromUserSubscription to the reply's data, except that status
         * and message are copied from the envelope instead of being reset.
         */
        fun fromSubscriptionResponse(userSubscription: SubscriptionModel): SubscriptionStatus {
            val subscriptionStatus = SubscriptionStatus(
                sku = userSubscription.data.skuId,
                purchaseToken = userSubscription.data.purchaseToken
            )
            subscriptionStatus.isLocalPurchase = false
            subscriptionStatus.isEntitlementActive = userSubscription.data.isVIP
            subscriptionStatus.willRenew = userSubscription.data.autoRenewing ?: false
            subscriptionStatus.activeUntilMillisec = userSubscription.data.expiryTimeMillis ?: 0
            subscriptionStatus.isFreeTrial = (userSubscription.data.paymentState == 2)
            subscriptionStatus.autoResumeTimeMillis = userSubscription.data.autoResumeTimeMillis ?: 0
            subscriptionStatus.cancelReason = userSubscription.data.cancelReason ?: ""
            subscriptionStatus.orderId = userSubscription.data.orderId ?: ""
            subscriptionStatus.startTimeMillis = userSubscription.data.startTimeMillis ?: 0
            subscriptionStatus.status = userSubscription.status
            subscriptionStatus.message = userSubscription.message

            DebugLogger.log("appInfo set userSubscription: ${userSubscription.data.orderId}")
            return subscriptionStatus
        }
    }
}
