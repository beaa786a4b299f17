/*
 * Declares suspend calls to list, submit and delete request rings, each returning its outcome
 * wrapped in a Result.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.RequestRing

interface RequestRingApi {
    suspend fun fetchRequestRings(): Result<List<Pair<Int, RequestRing>>>
    suspend fun submitRequestRing(requestRing: RequestRing): Result<Unit>
    suspend fun deleteRequestRing(id: Int): Result<Unit>
}
