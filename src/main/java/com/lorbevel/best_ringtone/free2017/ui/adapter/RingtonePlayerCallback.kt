/*
 * Turns RingtonePlayer events into UI updates for one page and for the adapter's shared controls.
 * Most events are ignored unless this page holds the player's current ringtone, but reset,
 * completion and preparation events always act. The shared looping video follows playback through
 * playWhenReady, the bar follows through the holder's animation methods, and play and completion
 * are announced on EventBus.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.View

import app.playback.PlayerListener

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.invisible
import com.tp.inappbilling.utils.show

import events.PlayCompleteEvent
import events.PlayingRingtoneEvent

import org.greenrobot.eventbus.EventBus

class RingtonePlayerCallback(
    private val holder: CustomSwipeRingtoneAdapter.RingtoneDetailViewHolder,
    private val adapter: CustomSwipeRingtoneAdapter
) : PlayerListener {

    /**
     * The spinner is cleared before the ownership check, so a pending spinner does not appear on a
     * page that no longer holds the current ringtone.
     */
    override fun onPlay(ringtone: Ringtone?) {
        holder.hideLoadingMusic()
        if (!holder.isCurrRingtone())
            return
        holder.showLayoutNextRingtone()
        adapter.playerVideo.playWhenReady = true
        holder.itemBinding.videoView.show()
        adapter.ivPlayPause.setImageResource(R.drawable.ic_video_play_new)
        adapter.progressBarTimeRingDetail.show()
        adapter.ivPlayPause.show()
        holder.animateProgress()
        EventBus.getDefault().post(PlayingRingtoneEvent())
    }

    /**
     * Sets the shared bar and start time back to zero and clears the running-animation flag, so
     * the next play starts a fresh animation.
     */
    override fun onResetPlayer() {
        adapter.playerVideo.playWhenReady = false
        holder.hideLoadingMusic()
        adapter.progressBarTimeRingDetail.progress = 0
        adapter.tvTimeStart.text = adapter.millisecondsToString(0)
        holder.currentProgress = 0
        holder.stopAnimateProgress()
    }

    /**
     * On failure, hides the bar, play button and video so the page no longer offers playback
     * controls.
     */
    override fun onError() {
        if (!holder.isCurrRingtone())
            return
        holder.currentProgress = 0
        holder.stopAnimateProgress()
        adapter.progressBarTimeRingDetail.invisible()
        adapter.ivPlayPause.hide()
        holder.itemBinding.videoView.hide()
    }

    override fun onFinishListPlay() {
    }

    override fun onPrepareComplete() {
    }

    /**
     * Hides the next-ringtone banner before a new play starts; onPlay shows it again.
     */
    override fun onBeforePlay(ringName: String?) {
        if (!holder.isCurrRingtone())
            return
        val layout = holder.itemBinding.layoutNextRingtone
        layout.gone()
        adapter.progressBarTimeRingDetail.show()
        adapter.ivPlayPause.show()
        holder.currentProgress = 0
    }

    /**
     * Resumes the paused animator if there is one, otherwise starts one from the current position.
     */
    override fun onResumeRingtone() {
        holder.hideLoadingMusic()
        if (!holder.isCurrRingtone())
            return
        adapter.playerVideo.playWhenReady = true
        adapter.ivPlayPause.setImageResource(R.drawable.ic_video_play_new)
        holder.resumeAnimateProgress()
    }

    override fun onPrepared(ringName: String?) {
        val layout = holder.itemBinding.layoutNextRingtone
        layout.gone()
    }

    override fun onPauseRingtone() {
        if (!holder.isCurrRingtone())
            return
        adapter.ivPlayPause.setImageResource(R.drawable.ic_playwpp_pause)
        holder.pauseAnimateProgress()
        adapter.playerVideo.playWhenReady = false
    }

    /**
     * Resets the bar, then counts the completion (capped at 3) before asking canReplay. For
     * example, on the first completion of a 15 s ringtone the count becomes 1 and playback
     * restarts with this callback kept as primary listener. After the third completion the button
     * shows the repeat icon instead.
     */
    override fun onComplete() {
        adapter.playerVideo.playWhenReady = false
        holder.currentProgress = 0
        adapter.progressBarTimeRingDetail.progress = 0
        adapter.tvTimeStart.text = adapter.millisecondsToString(0)
        holder.stopAnimateProgress()
        EventBus.getDefault().post(PlayCompleteEvent())
        if (adapter.repeatCountRingtone < 3) {
            adapter.repeatCountRingtone++
        }
        if (adapter.canReplay()) {
            adapter.ringtonePlayer.setPrimaryListener(this)
            adapter.ringtonePlayer.restartPlayback()
        } else {
            adapter.ivPlayPause.setImageResource(R.drawable.ic_repeat)
        }
    }

    /**
     * Only the time label tracks progress here, because the bar is driven by the animation. The
     * bar and button are shown again in case onError hid them.
     */
    override fun onProgress(progress: Int) {
        if (holder.isCurrRingtone()) {
            holder.currentProgress = progress
            adapter.tvTimeStart.text = adapter.millisecondsToString(adapter.ringtonePlayer.getPosition())
            if (adapter.progressBarTimeRingDetail.visibility != View.VISIBLE) {
                adapter.progressBarTimeRingDetail.show()
                adapter.ivPlayPause.show()
            }
        }
    }

}
