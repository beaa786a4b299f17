/*
 * Routes playback events from the adapter's ringtone player to one ringtone row. It toggles the
 * row's loading spinner and progress animation, and on completion either replays the same ringtone
 * with a repeat count capped at 3 or advances play-all. It clears the selected positions when list
 * play finishes and schedules or cancels the delayed create-AI prompt on the best-alarm screen.
 * Most handlers first check isCurrRingtone so that only the playing row changes.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import app.playback.PlayerListener
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.tp.inappbilling.utils.show
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal class PlayerCallback(
        private val RingtoneAdapter: RingtoneAdapter,
        private val holder: RingtoneAdapter.RingtoneViewHolder,
) : PlayerListener {

    override fun onBeforePlay(ringName: String?) {
        val state = RingtoneAdapter.ringtonePlayer.getCurrentState()
        AppLogger.logDebug("mp3CallBack onBeforePlay: $state, isCurrRingtone: ${holder.isCurrRingtone()}")
        // The spinner appears only on the row about to play; every other row hides it.
        if (holder.isCurrRingtone()) {
            holder.binding.progressBarLoadingRingtone.show()
        } else {
            holder.binding.progressBarLoadingRingtone.hide()
        }
    }

    override fun onComplete() {
        AppLogger.logDebug("mp3CallBack onComplete")
        if (!RingtoneAdapter.isListPlayAll) {
            // The count stops at 3, so a fourth completion still reads 3; it is copied onto the
            // item before canReplay decides.
            if (RingtoneAdapter.repeatCountRingtone < 3) RingtoneAdapter.repeatCountRingtone++
            holder.itemRing.repeatCount = RingtoneAdapter.repeatCountRingtone
            if (holder.canReplay()) {
                // This callback is registered again before restarting so the replay's events reach
                // this row, and the return skips stopping the animation.
                RingtoneAdapter.ringtonePlayer.setPrimaryListener(this)
                RingtoneAdapter.ringtonePlayer.restartPlayback()
                return
            }
            holder.stopAnimateProgress()
        } else {
            // In play-all mode it moves to the next ringtone, except in collection mode, where it
            // just stops animating.
            if (!RingtoneAdapter.ringtonePlayer.isCollectionMode()) {
                RingtoneAdapter.playAllRingtoneWithIndex()
            } else {
                holder.stopAnimateProgress()
            }
        }
    }

    override fun onError() {
        // Errors are ignored for rows that aren't playing.
        if (!holder.isCurrRingtone()) return
        holder.currentProgress = 0
        holder.stopAnimateProgress()
    }

    override fun onFinishListPlay() {
        AppLogger.logDebug("mp3CallBack onFinishListPlay")
        // Both rows are redrawn before their positions are reset to -1, because notifying after
        // the reset would target -1.
        RingtoneAdapter.notifyItemChanged(RingtoneAdapter.mPositionRingSelected)
        RingtoneAdapter.notifyItemChanged(RingtoneAdapter.positionSelectedSave)
        RingtoneAdapter.mPositionRingSelected = -1
        RingtoneAdapter.positionSelectedSave = -1
        holder.stopAnimateProgress()
    }

    override fun onPauseRingtone() {
        AppLogger.logDebug("mp3CallBack onPauseRingtone")
        holder.pauseAnimateProgress()
        holder.binding.progressBarLoadingRingtone.hide()
        RingtoneAdapter.notifyItemChanged(RingtoneAdapter.mPositionRingSelected)
    }

    override fun onPlay(ringtone: Ringtone?) {
        AppLogger.logDebug("mp3CallBack onPlay")
        holder.binding.progressBarLoadingRingtone.hide()
        if (holder.isCurrRingtone()) {
            holder.animateProgress()
            if (holder.isListBestAlarmScreen()) {
                // The pending prompt is removed before reposting so only one is queued; it fires
                // after 2500 ms unless the item already shows it.
                holder.binding.root.removeCallbacks(holder.showCreateAiTask)
                holder.currentItem?.let {
                    if (!it.isShowCreateAi)
                        holder.binding.root.postDelayed(holder.showCreateAiTask, 2500)
                }
            }
        }
    }

    override fun onPrepareComplete() { /* nothing */ }

    override fun onPrepared(ringName: String?) {
        RingtoneAdapter.updateButtonNextState()
        // Previous stays enabled unless the selected position is 0.
        RingtoneAdapter.updateButtonState(RingtoneAdapter.ivPlayPrev, RingtoneAdapter.mPositionRingSelected != 0)
    }

    override fun onProgress(progress: Int) { /* nothing */ }

    override fun onResetPlayer() {
        // Cancels the queued prompt and the button animation so neither runs on a reset row.
        holder.binding.root.removeCallbacks(holder.showCreateAiTask)
        holder.binding.btnCreateAlarm.animate().cancel()
        holder.stopAnimateProgress()
    }

    override fun onResumeRingtone() {
        AppLogger.logDebug("mp3CallBack onResumeRingtone")
        holder.binding.progressBarLoadingRingtone.hide()
        // Every row hides its spinner, but the rest runs only for the playing row.
        if (!holder.isCurrRingtone()) return
        if (holder.isListBestAlarmScreen()) {
            holder.currentItem?.let {
                if (!it.isShowCreateAi) {
                    holder.binding.root.removeCallbacks(holder.showCreateAiTask)
                    // Resume reposts the prompt with a 2000 ms delay, shorter than play's 2500 ms.
                    holder.binding.root.postDelayed(holder.showCreateAiTask, 2000)
                }
            }
        }
        holder.animateProgress()
        RingtoneAdapter.notifyItemChanged(RingtoneAdapter.mPositionRingSelected)
    }
}
