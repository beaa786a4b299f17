/*
 * Keeps ring requests as JSON rows behind a DAO, running every read and write on the IO
 * dispatcher. Submit serializes a request with a Moshi adapter, fetch parses rows back with their
 * ids, and delete removes a row by such an id. Each call returns failures inside a Result instead
 * of throwing.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.PendingRequestRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.RequestRing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.alarm.PendingRequestDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PendingRequestRepositoryImpl(
    private val dao: PendingRequestDao,
    private val moshi: Moshi,
) : RequestRingApi {

    /**
     * The adapter is built once and shared by fetch and submit, so rows are written and read in
     * one JSON shape.
     */
    private val requestAdapter: JsonAdapter<RequestRing> = moshi.adapter(RequestRing::class.java)

    // Entries whose JSON is unreadable or parses to null are removed from the store.
    override suspend fun fetchRequestRings(): Result<List<Pair<Int, RequestRing>>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // mapNotNull drops bad rows; an empty table gives a successful empty list.
                dao.getAll().mapNotNull { entity ->
                    try {
                        val ring = requestAdapter.fromJson(entity.requestJson)
                        if (ring != null) {
                            // The stored id is paired with the request so the caller can later
                            // pass it to deleteRequestRing.
                            entity.id to ring
                        } else {
                            dao.deleteById(entity.id)
                            null
                        }
                    } catch (e: Exception) {
                        // If this delete throws, the exception leaves mapNotNull and the whole
                        // fetch becomes a failure.
                        dao.deleteById(entity.id)
                        null
                    }
                }
            }
        }

    override suspend fun submitRequestRing(ring: RequestRing): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val json = requestAdapter.toJson(ring) ?: throw IllegalArgumentException("Parse JSON Failed")
                dao.insert(PendingRequestRingEntity(requestJson = json))
            }
        }

    override suspend fun deleteRequestRing(id: Int): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Callers pass ids returned by fetchRequestRings.
                dao.deleteById(id)
            }
        }
}
