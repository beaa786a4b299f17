/*
 * Completes a consumable purchase after the consume result arrives: success records the ring
 * locally, clears pending state, saves the order id and notifies the listener; failure reports
 * error -1.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BillingManager.processConsumablePurchaseCoroutine(
    consumeResult: Result<String>,
    ringId: String,
    purchase: Purchase
) {
    if (consumeResult.isSuccess) {
        // Đánh dấu đã mua thành công vào DB
        if (ringId.isNotEmpty()) {
            // The database write runs on the IO dispatcher; an empty ringId skips it, but the
            // remaining success steps still run.
            withContext(Dispatchers.IO) {
                saveConsumedPurchaseCoroutine(ringId)
            }
        }

        // Xóa trạng thái đang chờ
        billingPreferences.setPendingRingtoneId("")
        billingPreferences.setPendingConsumableSku("")

        // Cập nhật lần giao dịch gần nhất
        purchase.orderId?.takeIf { it.isNotEmpty() }?.let { billingPreferences.setLastRequestOrderId(it) }

        buyResultListener?.onBuySuccess(purchase.purchaseToken, 0L)
    } else {
        reportError(-1, "Lỗi tiêu hao gói từ Google Play. Vui lòng thử lại.")
    }
}
