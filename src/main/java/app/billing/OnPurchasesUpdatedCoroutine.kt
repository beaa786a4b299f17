/*
 * Handles a purchase-update callback by processing the matching purchase or reporting an error,
 * then clears the ring offer token on every path.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

// ============================================================
// onPurchasesUpdated Callback — Coroutine Adapter
// Xử lý kết quả callback trong coroutine.
// ============================================================

private suspend fun BillingManager.onPurchasesUpdatedCoroutine(
    result: BillingResult,
    purchases: List<Purchase>?,
    ringId: String,
) {
    if (result.isSuccess() && !purchases.isNullOrEmpty()) {
        // Only a purchase that lists ringId and is already PURCHASED qualifies; pending ones fall
        // through to the -1 error.
        val purchase = purchases.firstOrNull { it.products.contains(ringId) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (purchase != null) processPurchase(purchase)
        else reportError(-1, "Không tìm thấy giao dịch tiêu hao hợp lệ")
    } else {
        reportError(result.responseCode, "Lỗi thanh toán từ Google")
    }

    // Reset vé thanh toán
    requestRingOfferToken(null)
}
