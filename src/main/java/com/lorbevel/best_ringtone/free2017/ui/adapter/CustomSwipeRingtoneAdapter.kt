/*
 * Shows ringtones as full-size pages and drives one set of shared playback controls (play/pause,
 * previous, next, progress bar, time labels) that live outside the items. Each view holder gets
 * its own RingtonePlayerCallback and PlayPauseClickListener. Binding the item that RingtonePlayer
 * is currently handling makes that holder the player's primary listener and moves the single
 * looping ExoPlayer video onto its PlayerView. Player events then flow back through the callback
 * into the holder's progress animation and loading spinner. Holders register with EventBus when
 * created, so release() must be called when the adapter is discarded, to unregister them and free
 * the video player.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.playback.AudioFocusListener
import app.playback.RingtonePlayer

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.ItemViewpaperDetailBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

import events.ShowState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import viewmodel.ItemModel

import java.util.concurrent.TimeUnit

/**
 * The control views and the two navigation lambdas are shared by all items, and the RingtonePlayer
 * instance is the playback state every holder queries.
 */
class CustomSwipeRingtoneAdapter(
    val context: Context,
    private val scopeRun: CoroutineScope,
    private val list: MutableList<Ringtone>,
    internal val progressBarTimeRingDetail: ProgressBar,
    internal val ivPlayPause: AppCompatImageView,
    private val ivPlayPre: AppCompatImageView,
    private val ivPlayNext: AppCompatImageView,
    internal val tvTimeStart: TextView,
    private val tvTimeEnd: TextView,
    internal val ringtonePlayer: RingtonePlayer,
    private val onNextEvent: () -> Unit,
    private val onPreEvent: () -> Unit
) : RecyclerView.Adapter<CustomSwipeRingtoneAdapter.RingtoneDetailViewHolder>() {

    /**
     * This is the same list object as list, so setItemList edits the caller's list in place, and
     * hasNextRingtone, which reads list, sees the new contents.
     */
    internal var listRingtone = list
    /**
     * Position of the selected page, or -1 for none. When it matches a bound position and nothing
     * is playing, the delayed loading spinner is scheduled.
     */
    var posSelected = -1
    /**
     * Shared by all holders. While it is true, animateProgress does nothing, so only one progress
     * animation runs until stopAnimateProgress clears the flag.
     */
    var isProgressRunning = false
    /**
     * PlayerView that currently shows playerVideo. switchTargetView needs it to detach the video,
     * and release needs it to clear the view's player.
     */
    private var oldViewView: PlayerView? = null
    private var countDownTimerShowNative: CountDownTimer? = null
    private val registeredHolders = mutableListOf<RingtoneDetailViewHolder>()
    /**
     * Counts completions of the current ringtone for auto-replay. onComplete caps it at 3 and
     * resetCountRepeatPlay sets it back to zero.
     */
    internal var repeatCountRingtone = 0
    internal val TAG_NAME = "CustomSwipeRingtoneAdapter"
    var isAllowShowNative = true
    /**
     * Assigned in the init block at the end of the class, which runs after the property
     * initializers above.
     */
    var playerVideo: ExoPlayer

    override fun getItemCount() = listRingtone.size
    override fun onCreateViewHolder(parent: ViewGroup, itemPosition: Int): RingtoneDetailViewHolder =
        RingtoneDetailViewHolder(parent)

    override fun onBindViewHolder(viewHolder: RingtoneDetailViewHolder, position: Int) {
        viewHolder.onBind(position, getRingtone(position))
    }

    /**
     * Implements AudioFocusListener so that a focus change reported by the player toggles playback
     * through this page.
     */
    inner class RingtoneDetailViewHolder(binding: ItemViewpaperDetailBinding) :
        RecyclerView.ViewHolder(binding.root), AudioFocusListener {

        var itemBinding: ItemViewpaperDetailBinding = binding

        internal lateinit var mp3CallBack: RingtonePlayerCallback
        private lateinit var itemListener: PlayPauseClickListener
        private var itemRingtoneViewModel: ItemModel? = null
        private var animation: ObjectAnimator? = null
        internal var ringItem: Ringtone? = null
        internal var currentProgress: Int = 0
        internal var currentFocusIndex: Int = 0
        private val animationIn = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        private val animationOut = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
        internal var mPosition = 0
        private var loadingJob: Job? = null

        init {
            // Holders are never unregistered one by one, so each is remembered in
            // registeredHolders and release() unregisters them all.
            EventBus.getDefault().register(this)
            registeredHolders.add(this)
            mp3CallBack = RingtonePlayerCallback(this, this@CustomSwipeRingtoneAdapter)
            itemListener = PlayPauseClickListener(this@CustomSwipeRingtoneAdapter, this)
        }

        constructor(parent: ViewGroup) : this(
            ItemViewpaperDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Cancels a spinner that is still pending as well as hiding a visible one, so a spinner
         * scheduled by startLoadingMusic cannot appear after playback has begun.
         */
        fun hideLoadingMusic() {
            loadingJob?.cancel()
            itemBinding.progressBarWaiting.hide()
        }

        /**
         * Shows the waiting spinner only if loading takes longer than 2 s. Any earlier job is
         * cancelled first, then a new job on the main dispatcher waits 2000 ms before showing it.
         */
        fun startLoadingMusic() {
            loadingJob?.cancel()
            itemBinding.progressBarWaiting.hide()
            loadingJob = scopeRun.launch(Dispatchers.Main) {
                delay(2000L)
                itemBinding.progressBarWaiting.show()
            }
            loadingJob?.start()
        }

        /**
         * True only when this holder has an item and RingtonePlayer reports it as its current
         * ringtone. Most callback methods use this check to ignore events meant for another page.
         */
        internal fun isCurrRingtone(): Boolean =
            if (ringItem != null) ringtonePlayer.isCurrentRingtone(ringItem!!) else false

        /**
         * Based on the item count rather than on playback. For example, with 5 items only
         * positions 0 to 3 have a next ringtone.
         */
        private fun hasNextRingtone(): Boolean = mPosition + 1 < list.size

        /**
         * Rebinds the page and, because the control views are shared, rewires their click
         * listeners to this holder. Clicks therefore go to the holder bound most recently.
         */
        fun onBind(position: Int, ring: Ringtone) {
            ringItem = ring
            mPosition = position
            if (itemBinding.layoutNextRingtone.visibility == View.VISIBLE)
                itemBinding.layoutNextRingtone.visibility = View.GONE

            // The following item feeds the next-ringtone preview, and the last page gets null.
            val ringtone: Ringtone? =
                if (hasNextRingtone()) list[position + 1] else null
            itemRingtoneViewModel =
                ItemModel(list[position], ringtone, itemListener)
            itemBinding.itemModel = itemRingtoneViewModel
            // Only a page whose ringtone is loaded and not yet complete restores live playback
            // state. A completed ringtone is shown reset.
            if (ringtonePlayer.isCurrentRingtone(ringItem!!) &&
                ringtonePlayer.getCurrentState() != RingtonePlayer.PlayerState.COMPLETE
            ) {
                ringtonePlayer.setAudioFocusListener(this)
                // Moves the shared video surface from the previously bound page to this one, so
                // only one PlayerView renders the looping video.
                PlayerView.switchTargetView(playerVideo, oldViewView, itemBinding.videoView as? PlayerView)
                oldViewView = itemBinding.videoView as? PlayerView

                tvTimeStart.text = millisecondsToString(ringtonePlayer.getPosition())
                tvTimeEnd.text = millisecondsToString(ringtonePlayer.getDuration())
                // Expresses the position in thousandths of the duration. For example, 15000 ms of
                // 60000 ms gives 250.
                progressBarTimeRingDetail.progress = (ringtonePlayer.getPosition() * 1000 / ringtonePlayer.getDuration())
                // From here on, this holder's callback receives the player's events.
                ringtonePlayer.setPrimaryListener(mp3CallBack)

                if (ringtonePlayer.getCurrentState() == RingtonePlayer.PlayerState.PLAY) {
                    itemBinding.videoView.visibility = View.VISIBLE
                    ivPlayPause.setImageResource(R.drawable.ic_video_play_new)
                    // Calling onPlay again restarts the progress animation and shows the
                    // next-ringtone banner for a page that is bound mid-playback.
                    mp3CallBack.onPlay(ring)
                } else {
                    itemBinding.videoView.visibility = View.GONE
                    ivPlayPause.setImageResource(R.drawable.ic_playwpp_pause)
                }
            } else {
                currentProgress = 0
                changeBackgroundNormal()
            }

            if (posSelected == position) {
                itemBinding.layoutItem.setBackgroundResource(R.drawable.bg_selected_ringtone)
                if (!ringtonePlayer.isPlaying()) {
                    startLoadingMusic()
                }
            } else {
                itemBinding.layoutItem.setBackgroundResource(R.drawable.bg_selected_ringtone)

            }
            itemBinding.viewFlipper.inAnimation = animationIn
            itemBinding.viewFlipper.outAnimation = animationOut

            itemBinding.layoutNextRingtone.setSafeClickListener {
                itemBinding.layoutNextRingtone.visibility = View.GONE
                onNextEvent.invoke()
            }

            ivPlayPause.setOnClickListener { v -> itemListener.playPause() }
            // Previous is ignored on the first page and next on the last, so the navigation
            // lambdas fire only when a neighbouring item exists.
            ivPlayPre.setOnClickListener { v ->
                if (mPosition >= 1) {
                    itemBinding.layoutNextRingtone.visibility = View.GONE
                    onPreEvent.invoke()
                }
            }

            ivPlayNext.setOnClickListener { v ->
                if (hasNextRingtone()) {
                    itemBinding.layoutNextRingtone.visibility = View.GONE
                    onNextEvent.invoke()
                }
            }
            // Applies the new itemModel to the layout immediately instead of on the next frame, so
            // a recycled page does not briefly show stale data.
            itemBinding.executePendingBindings()
        }

        /**
         * Resets a page that is not the active ringtone. It hides the video, spinner and next
         * banner, and puts the paused icon on the shared button.
         */
        private fun changeBackgroundNormal() {
            itemBinding.videoView.hide()
            itemBinding.progressBarWaiting.hide()
            ivPlayPause.setImageResource(R.drawable.ic_playwpp_pause)
            itemBinding.layoutNextRingtone.gone()
        }

        /**
         * Animates the bar from the current position to the end over the remaining playback time,
         * with max set to the duration in ms. For example, duration 30000 and position 12000
         * animate from 12000 to 30000 over 18000 ms. A remaining time of zero or less makes the
         * bar jump to the end at once.
         */
        internal fun animateProgress() {
            if (isProgressRunning)
                return
            isProgressRunning = true
            val duration = ringtonePlayer.getDuration()
            val currentPosition = ringtonePlayer.getPosition()
            with(progressBarTimeRingDetail) {
                progress = currentPosition
                max = duration
            }
            tvTimeEnd.text = millisecondsToString(ringtonePlayer.getDuration())
            animation = ObjectAnimator.ofInt(
                progressBarTimeRingDetail,
                "progress",
                progressBarTimeRingDetail.progress,
                duration
            ).apply {
                val timeRemaining = duration - ringtonePlayer.getPosition()
                setDuration(if (timeRemaining <= 0L) 0L else timeRemaining.toLong())
                start()
            }
        }

        /**
         * Continues a paused animator if one exists. Otherwise it starts a new animation from the
         * player's current position.
         */
        internal fun resumeAnimateProgress() {
            animation?.run {
                resume()
            } ?: run {
                animateProgress()
            }
        }

        internal fun pauseAnimateProgress() {
            animation?.pause()
        }

        /**
         * Clearing the shared flag is what allows the next animateProgress call to start again.
         */
        internal fun stopAnimateProgress() {
            animation?.run { cancel() }
            isProgressRunning = false
        }

        /**
         * Does nothing on the last item. The slide-down animation and title run only while the
         * banner is hidden, so repeated onPlay calls do not replay the animation.
         */
        internal fun showLayoutNextRingtone() {
            if (!hasNextRingtone()) {
                return
            }
            // chỉ show layout cho ringtone played
            val layout = itemBinding.layoutNextRingtone
            if (layout.visibility == View.GONE) {
                val animation = AnimationUtils.loadAnimation(itemBinding.root.context, R.anim.slide_down)
                itemBinding.layoutNextRingtone.startAnimation(animation)
                itemBinding.layoutNextRingtone.visibility = View.VISIBLE

                itemBinding.txtTitleNextRingtone.text = "${context.getString(R.string.txt_next_ringtone)} : "
            }
        }

        /**
         * Ignores whether focus was gained or lost and toggles through the same path as a tap on
         * play/pause.
         */
        override fun onAudioFocusChanged(gainFocus: Boolean) =
            itemListener.playPause()

        @Subscribe
        fun onShowOpenAds(event: ShowState) {
        }
    }

    /**
     * Allows auto-replay while the count is at most 2 and the ringtone lasts more than 10 s.
     * onComplete increments the count first, so a 20 s ringtone replays after its first and second
     * completions and stops after the third. A 9 s ringtone never replays.
     */
    fun canReplay(): Boolean = repeatCountRingtone in 0..2 && ringtonePlayer.getDuration() > 10000L

    fun resetCountRepeatPlay() {
        repeatCountRingtone = 0
    }

    /**
     * Refills the shared list in place and redraws every page.
     */
    fun setItemList(ringtoneList: List<Ringtone>) {
        listRingtone.clear()
        listRingtone.addAll(ringtoneList)
        notifyDataSetChanged()
    }

    /**
     * Clamps positions past the end to the last item. For example, with size 3, position 5 returns
     * item 2.
     */
    fun getRingtone(position: Int): Ringtone {
        var position = position
        while (position >= listRingtone.size && position > 0) {
            position--
        }
        return listRingtone[position]
    }

    /**
     * Formats the time as zero-padded minutes and seconds. For example, 65000 ms gives minutes 1
     * and seconds 5, so "01:05", and 9000 ms gives "00:09".
     */
    internal fun millisecondsToString(milliseconds: Int): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) % 60

        return when (minutes.toInt()) {
            0 -> if (seconds < 10) "00:0$seconds" else "00:$seconds"
            else -> if (seconds < 10) "0$minutes:0$seconds" else "0$minutes:$seconds"
        }
    }

    /**
     * All pages share one layout.
     */
    override fun getItemViewType(position: Int) = 0

    private fun clearCountDownTimer() {
        countDownTimerShowNative?.cancel()
        countDownTimerShowNative = null
    }

    /**
     * Unregisters every holder, detaches the video from the last PlayerView, then stops and
     * releases the ExoPlayer. The adapter should not bind pages after this.
     */
    fun release() {
        registeredHolders.forEach { EventBus.getDefault().unregister(it) }
        registeredHolders.clear()
        clearCountDownTimer()
        oldViewView?.player = null
        playerVideo.stop()
        playerVideo.release()
    }

    /**
     * Builds the single ExoPlayer shared by all pages. It loops one bundled raw video and starts
     * at once, and the callbacks later pause and resume it through playWhenReady.
     */
    init {
        playerVideo = ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            val videoSource = MediaItem.fromUri(Uri.parse("android.resource://${context.packageName}/${R.raw.video}"))
            setMediaItem(videoSource)
            prepare()
            play()
        }
    }
}
