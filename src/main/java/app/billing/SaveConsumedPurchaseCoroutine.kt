/*
 * Inserts a purchased-song row with the current time and syncStatus 0 into Room; any exception is
 * logged and swallowed, so callers never see a failed save.
 */
package app.billing

import app.billing.db.PurchasedSong
import logging.DebugLogger as AppLogger

internal suspend fun BillingManager.saveConsumedPurchaseCoroutine(ringId: String) {
    try {
        billingDatabase.purchasedSongDao().insert(
            PurchasedSong(
                songId = ringId,
                purchaseTime = System.currentTimeMillis(),
                syncStatus = 0
            )
        )
        AppLogger.debug("Iap: Đã lưu Room DB (syncStatus = 0) cho ringId: $ringId")
    } catch (e: Exception) {
        AppLogger.error("Iap: Lỗi lưu Room DB: ${e.message}")
    }
}
