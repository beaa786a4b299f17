/*
 * Reconciles one ringtone's stored row after a download or favorite change. execute reads a type
 * code, a RingtoneDao and a Ringtone from the primary args, then starts one of two coroutines.
 * Each coroutine reads three counts on the IO dispatcher, sets a flag on the ringtone, and
 * updates, upserts or deletes its row. After a 100 ms pause it reports the changed ringtone to the
 * callback and cancels its own scope, so execute returns null before this work is done.
 */
package app.fetchtask

import app.alarm.RingtoneDao
import app.task.AbstractTask
import app.task.TaskId
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateDownloadFavoriteTask : AbstractTask() {
    override fun getExecutionMode(): ExecutionMode = ExecutionMode.SYNC
    private var taskType: Int? = null
    private lateinit var ringtoneDao: RingtoneDao
    private lateinit var ringtone: Ringtone

    private fun updateDownload() {
        // A new MainScope is made on each call, and it is cancelled once the callback has run.
        val coroutineScope = MainScope()
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val downloadCount = ringtoneDao.getOfflineCount(ringtone.id)
                val favoriteCount = ringtoneDao.getFavoriteCount(ringtone.id)
                val remoteCount = ringtoneDao.getRecentPlayCount(ringtone.id)
                // A nonzero offline count sets isOnline to true. The row is kept (updated) only
                // while a favorite or recent-play count is positive; otherwise it is deleted.
                if (downloadCount != 0) {
                    ringtone.isOnline = true
                    if (favoriteCount > 0 || remoteCount > 0) {
                        ringtoneDao.updateRingtone(ringtone)
                    } else {
                        ringtoneDao.deleteRingtone(ringtone)
                    }
                } else {
                    // A zero offline count clears isOnline. The row is updated when it is still
                    // referenced elsewhere, otherwise it is upserted.
                    ringtone.isOnline = false
                    if (favoriteCount > 0 || remoteCount > 0) {
                        ringtoneDao.updateRingtone(ringtone)
                    } else {
                        ringtoneDao.upsertRingtone(ringtone)
                    }
                }
            }
            // After withContext returns, the delay and callback run on MainScope's main
            // dispatcher.
            delay(100.milliseconds)
            callback?.onComplete(TaskId.UPDATE_DB_DOWNLOAD_FAVORITE, ringtone)
            coroutineScope.cancel()
        }
    }

    private fun updateFavorite() {
        val coroutineScope = MainScope()
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val favoriteCount = ringtoneDao.getFavoriteCount(ringtone.id)
                val downloadCount = ringtoneDao.getOfflineCount(ringtone.id)
                val remoteCount = ringtoneDao.getRecentPlayCount(ringtone.id)
                // A count of zero or less sets isFavorite to true. For example, favorite 0 and
                // download 1 give isFavorite true and updateRingtone.
                if (favoriteCount <= 0) {
                    ringtone.isFavorite = true
                    if (downloadCount > 0 || remoteCount > 0) {
                        ringtoneDao.updateRingtone(ringtone)
                    } else {
                        ringtoneDao.upsertRingtone(ringtone)
                    }
                } else {
                    // An existing favorite count clears the flag, and the row is deleted only when
                    // the download and recent-play counts are both zero.
                    ringtone.isFavorite = false
                    if (downloadCount > 0 || remoteCount > 0) {
                        ringtoneDao.updateRingtone(ringtone)
                    } else {
                        ringtoneDao.deleteRingtone(ringtone)
                    }
                }
            }
            delay(100.milliseconds)
            callback?.onComplete(TaskId.UPDATE_DB_DOWNLOAD_FAVORITE, ringtone)
            coroutineScope.cancel()
        }
    }

    override fun execute(): Any? {
        // Primary args 0 to 2 must be an Int, a non-null RingtoneDao and a Ringtone; otherwise the
        // casts or !! throw.
        taskType = args!!.getPrimary()[0] as Int
        ringtoneDao = (args!!.getPrimary()[1] as RingtoneDao?)!!
        ringtone = args!!.getPrimary()[2] as Ringtone
        // Only codes 5 and 4 start work; any other code does nothing and still returns null.
        if (taskType == 5) {
            updateFavorite()
        }
        if (taskType == 4) {
            updateDownload()
        }
        return null
    }
}
