/*
 * Reads favorite or downloaded ringtones from RingtoneDao, either as a Flow or through a direct
 * suspending call. Both paths pick the list by an integer type, where 0 means favorites, and run
 * the DAO queries on Dispatchers.IO.
 */
package com.lorbevel.best_ringtone.free2017.repository

import androidx.annotation.WorkerThread
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import app.alarm.RingtoneDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class RingtoneRepository(ringtoneDao: RingtoneDao) {

    /**
     * Readable from outside but settable only inside this class, and nothing here reassigns it
     * after construction.
     */
    var ringtoneDao: RingtoneDao = ringtoneDao
        private set

    @WorkerThread
    suspend fun fetchRingtones(type: Int, onLoading: () -> Unit, onError: (String) -> Unit): Flow<List<Ringtone>>
            = flow {
        // Type 0 emits favorites and 1 emits downloads; any other type completes without
        // emitting or calling onSuccess.
        when (type) {
            0 -> {
                val listRingtoneFavorite = ringtoneDao.getFavoriteRingtones()
                emit(listRingtoneFavorite)
                // onLoading runs after the list is handed to emit, on the IO dispatcher because of
                // flowOn, so a callback that touches views must switch to the main thread itself.
                onLoading()
            }
            1 -> {
                val listRingtoneDownload = ringtoneDao.getOfflineRingtones()
                emit(listRingtoneDownload)
                onLoading()
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun loadRingtoneList(type: Int): List<Ringtone> {
        return withContext(Dispatchers.IO) {
            // Unlike fetchRingtones, any type other than 0 yields downloads.
            if (type == 0) ringtoneDao.getFavoriteRingtones() else ringtoneDao.getOfflineRingtones()
        }
    }
}
