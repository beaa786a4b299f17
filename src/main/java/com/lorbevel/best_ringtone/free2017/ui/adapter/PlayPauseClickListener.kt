/*
 * Handles a play/pause request for one page. If the page's ringtone is already loaded, it toggles
 * the shared RingtonePlayer. Otherwise it starts playback of the whole adapter list from this
 * ringtone, with the page's callback as listener. Network checks block starting online or paused
 * content while offline, and a running countdown blocks toggling.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.widget.Toast

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils

import listener.PlayPauseAction

class PlayPauseClickListener(
    private val adapter: CustomSwipeRingtoneAdapter,
    private val holder: CustomSwipeRingtoneAdapter.RingtoneDetailViewHolder
) : PlayPauseAction {

    /**
     * The early returns leave currentFocusIndex untouched, but the offline toast for another page
     * still records this page as focused.
     */
    override fun playPause() {
        AppLogger.logInfoWithTag(adapter.TAG_NAME, "clickPlayPause Detail")
        if (holder.isCurrRingtone()) {
            if (adapter.ringtonePlayer.isCountingDown())
                return
            if (!adapter.ringtonePlayer.isPlaying() && !NetworkUtils.isNetworkAvailable()) {
                Toast.makeText(holder.itemBinding.root.context, R.string.bad_connection, Toast.LENGTH_SHORT).show()
                return
            }
            adapter.ringtonePlayer.playPause()
        } else if (!NetworkUtils.isNetworkAvailable() && holder.ringItem?.isOnline == true) {
            Toast.makeText(holder.itemBinding.root.context, R.string.bad_connection, Toast.LENGTH_SHORT).show()
        } else {
            adapter.ringtonePlayer.playList(
                adapter.listRingtone,
                holder.ringItem,
                holder.mp3CallBack,
                inUI = adapter.ringtonePlayer.getDetailMode()
            )
        }
        holder.currentFocusIndex = holder.mPosition
    }
}
