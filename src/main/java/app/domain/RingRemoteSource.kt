/*
 * Declares remote calls for the ringtone count and for submitting a ring request, each wrapped in
 * Result.
 */
package app.domain

import com.lorbevel.best_ringtone.free2017.data.model.RequestRing

interface RingRemoteSource {
    suspend fun getRingtoneCount() : Result<Int>
    suspend fun submitRingRequest(requestRing: RequestRing) : Result<Unit>
}
