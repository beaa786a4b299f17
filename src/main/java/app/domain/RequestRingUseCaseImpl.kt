/*
 * Sends ringtone requests to a remote service, keeps a request in a local pending store when
 * sending fails or returns an empty response, and later resends stored ones. submitRingRequest
 * fills in language, app id, mobile id and FCM token before sending. getRingtoneCount reads the
 * pending store, resends each entry and deletes only those that succeed. Both methods run on
 * Dispatchers.IO and use pendingRequestRepository as the queue between them.
 */
package app.domain

import com.lorbevel.best_ringtone.free2017.data.model.RequestRing
import com.lorbevel.best_ringtone.free2017.repository.RequestRingApi
import com.lorbevel.best_ringtone.free2017.repository.RingtoneApi2
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.google.firebase.SecurityToken
import app.prefs.RingtonePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestRingUseCaseImpl(
    private val pendingRequestRepository: RequestRingApi,
    private val ringtoneRepository: RingtoneApi2,
    private val appPreferences: RingtonePreferences,
    private val appId: String,
    private val mobileId: String
) : RingRemoteSource {
    /** Thực thi logic đồng bộ hóa */
    override suspend fun getRingtoneCount(): Result<Int> = withContext(Dispatchers.IO) {
        // Bắt đầu khối try/catch để bắt mọi lỗi trong luồng đồng bộ hóa và trả về Result
        runCatching {

            // A failed fetch is treated like an empty store, so a fetch error makes the method
            // return 0 rather than a failure.
            val pendingRequests = pendingRequestRepository.fetchRequestRings().getOrDefault(emptyList())
            if (pendingRequests.isEmpty()) {
                AppLogger.logInfo("MainViewModel syncPendingRequestRings: Không có yêu cầu nào kẹt cần đồng bộ.")
                return@runCatching 0 // Trả về 0 nếu không có gì để đồng bộ
            }
            var successCount = 0

            // The id from each pending entry is the key used to delete it after a successful
            // resend.
            for ((id, ring) in pendingRequests) {
                // Resends with the lang, mobileId and appId already stored on the ring and an
                // empty token, not SecurityToken.d().
                val result = ringtoneRepository.submitRingRequest(
                    lang = ring.lang.orEmpty(),
                    mobileId = ring.mobileId.orEmpty(),
                    token = "",
                    appId = ring.appId.orEmpty(),
                    requestRing = ring
                )
                // A failure is only logged, so the loop moves on and that entry stays stored for
                // the next run; with 3 pending and 2 sent, the method returns 2 and leaves 1.
                result.onSuccess { response ->
                    pendingRequestRepository.deleteRequestRing(id) // Chỉ xóa khi submit thành công
                    successCount++
                    AppLogger.logInfo("UseCase: Sync success for ID: $id")
                }.onFailure { error ->
                    AppLogger.logInfo("UseCase: Sync failed for ID: $id. Error: ${error.message}")
                }
            }
            successCount
        }
    }

    /** Thực thi logic gửi yêu cầu mới */
    override suspend fun submitRingRequest(ring: RequestRing): Result<Unit> = withContext(Dispatchers.IO) {
        // Replaces the caller's lang, appId, mobileId and fcmToken, so any copy saved locally
        // carries the same values that were sent.
        val requestRing = ring.copy(
            lang = appPreferences.langCountry,
            appId = appId,
            mobileId = mobileId,
            fcmToken = appPreferences.fcmToken,
        )

        val submitResult = ringtoneRepository.submitRingRequest(
            lang = requestRing.lang.orEmpty(),
            mobileId = requestRing.mobileId.orEmpty(),
            token = SecurityToken.d(),
            appId = requestRing.appId.orEmpty(),
            requestRing = requestRing,
        )
        submitResult.onFailure { err ->
            // Nếu lỗi, lưu vào DB nội bộ
            AppLogger.logDebug("UseCase: Submit Failed. Fallback to Local DB: ${err.message}")
            // Returns the local save's Result, so the caller sees success when the fallback save
            // works even though the send failed.
            return@withContext pendingRequestRepository.submitRequestRing(requestRing)
        }

        // Nếu thành công
        submitResult.getOrThrow().let {
            // Only a non-empty response counts as a successful send; an empty one falls through to
            // the local save below.
            if (it.isNotEmpty()) {
                AppLogger.logInfo("RingtoneUseCase Submit RequestRing to Server Success: $it")
                return@withContext Result.success(Unit)
            }
        }
        // The result of this save is ignored, so the method reports failure after an empty
        // response even when the request was stored for retry.
        pendingRequestRepository.submitRequestRing(requestRing)

        Result.failure(Exception("RingtoneUseCase Error Submit RequestRing Data is empty"))
    }
}
