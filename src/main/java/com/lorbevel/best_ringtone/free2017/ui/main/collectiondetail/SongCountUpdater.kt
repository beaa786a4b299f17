/*
 * Adds a batch of ringtones to the fragment's running song total, builds the count and minutes
 * texts, and writes them to the sub-info line on the main thread.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongCountUpdater(
    private val ringtones: List<Ringtone>,
    private val fragment: CollectionDetailFragment
) {

    suspend fun update() {
        val size = ringtones.size
        // Accumulates across calls: batches of 20 and then 5 show 25 songs.
        fragment.totalListSizeResult += size
        val songText = String.format(
            fragment.getString(R.string.songs_count),
            fragment.totalListSizeResult.toString()
        )
        // Null durations are skipped; for example 90000 and 100000 ms sum to 190000, shown as 3
        // minutes after truncating division.
        var totalDuration = 0L
        ringtones.forEach { ringtone ->
            ringtone.duration?.let { duration ->
                totalDuration += duration.toLong()
            }
        }
        // durations are in milliseconds, shown as whole minutes
        val durationText = String.format(
            fragment.getString(R.string.minute_count),
            (totalDuration / 60000).toString()
        )
        withContext(Dispatchers.Main) {
            SubInfoUpdater(fragment, songText, durationText).update()
        }
    }
}
