/*
 * Shows the bedtime sound now playing for an alarm, with its mood, and times how long the page
 * stays visible. Alarm and player state come from the activity-scoped BedtimeViewModel and are
 * collected only while the view is at least STARTED. Back and play/pause taps go to the hosting
 * BedtimeRingingActivity. A duration session starts when the page becomes active, or on resume if
 * it is already active. It ends on pause, deactivation or view destruction, and the tracker
 * reports each session through eventTrackingManager.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.PlayerStateAlarm
import com.lorbevel.best_ringtone.free2017.databinding.FragmentBedtimeSoundBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeRingingActivity
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.tracking.ScreenDurationTracker

@AndroidEntryPoint
class BedtimeSoundFragment :
    Hilt_BedtimeSoundFragment<FragmentBedtimeSoundBinding>() {
    companion object {
        fun newInstance(): BedtimeSoundFragment {
            return BedtimeSoundFragment()
        }
    }

    /**
     * Built lazily on first use, so eventTrackingManager is only read once a session call happens;
     * each reported duration goes under the screen name given here.
     */
    private val durationTracker by lazy {
        ScreenDurationTracker(
            "alarm_mood_sound_sleep",
            { screenName: String, duration: Int ->
                eventTrackingManager.logScreenDuration(screenName, duration)
            },
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_bedtime_sound

    override fun onDestroyView() {
        durationTracker.endSession()
        super.onDestroyView()
    }

    /**
     * Called when this page becomes active.
     * Starts the duration timer.
     */
    fun onPageActive() {
        durationTracker.startSession()
    }

    /**
     * Called when this page becomes inactive.
     * Finalises the duration for the current session.
     */
    fun onPageInactive() {
        durationTracker.endSession()
    }

    override fun onPause() {
        super.onPause()
        durationTracker.endSession()
    }

    override fun onResume() {
        super.onResume()
        // If this page is already active (e.g. returning from background),
        // resume the timer.
        if (isSoundPageActive()) {
            // The activity is asked because a resumed fragment may sit on a page that is not
            // shown, and timing it then would add time nobody saw.
            durationTracker.startSession()
        }
    }

    private val viewModel: BedtimeViewModel by activityViewModels()

    

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setUpObservers()
    }

    private fun initViews() {
        binding.root.setSafeClickListener {}
        binding.tvHeaderTitle.setOnClickListener {
            // The back tap is logged before bedtime mode exits, so the event is sent while the
            // activity is still running.
            viewModel.trackingButtonClick(nameButton = "back",
                fromUI = "alarm_mood_sound_sleep", 0, 0)
            (activity as? BedtimeRingingActivity)?.exitBedtimeMode()
        }
        binding.btnPlayPause.setOnClickListener {
            (activity as? BedtimeRingingActivity)?.togglePlayPause()
        }
    }

    private fun isSoundPageActive(): Boolean {
        // Returns false when the fragment is detached or hosted by any other activity type.
        return (activity as? BedtimeRingingActivity)?.isSoundPageActive() ?: false
    }

    private fun setUpObservers() {
        // Scoped to the view lifecycle so collection stops when the view is destroyed;
        // repeatOnLifecycle cancels the collectors below STARTED and restarts them on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow needs its own launch because collectLatest suspends for as long as it
                // collects, so a second collect in the same coroutine would never start.
                launch {
                    // A null alarm leaves the subtitle text as it was.
                    viewModel.alarmState.collectLatest { alarm ->
                        alarm?.let { binding.tvSubtitle.text = getMoodNameByTypeAlarm(it.typeAlarm) }
                    }
                }
                launch {
                    viewModel.playerState.collectLatest { state ->
                        updatePlayerState(state)
                    }
                }
            }
        }
    }

    /**
     * For example, 4 gives the ENERGETIC mood string, while 1 or any other unlisted value falls
     * back to REFRESHED.
     */
    private fun getMoodNameByTypeAlarm(typeAlarm: Int): String {
        return when (typeAlarm) {
            2 -> getString(Mood.CALM.name)
            3 -> getString(Mood.REFRESHED.name)
            4 -> getString(Mood.ENERGETIC.name)
            5 -> getString(Mood.FOCUSED.name)
            else -> getString(Mood.REFRESHED.name)
        }
    }

    private fun updatePlayerState(state: PlayerStateAlarm) {
        // Uses the nullable binding so a state that arrives after the view is gone is dropped.
        _binding?.apply {
            tvSongTitle.text = state.soundName
            btnPlayPause.setImageResource(if (state.isPlaying) R.drawable.ic_pause_black else R.drawable.ic_play_alarm)
            tvCurrentTime.text = formatTime(state.progressMs)
            tvTotalTime.text = formatTime(state.durationMs)
            // The percentage is taken before the Int conversion, so 45 000 ms of 180 000 ms gives
            // 4 500 000 / 180 000 = 25; a zero or negative duration shows 0 and avoids a divide by
            // zero.
            progressBarTimeRingDetail.progress =
                if (state.durationMs > 0) ((state.progressMs * 100) / state.durationMs).toInt() else 0

        }
    }

    private fun formatTime(ms: Long): String {
        // Minutes wrap at 60 and hours are dropped, so 3 725 000 ms is 3725 s and shows "02:05".
        val sec = (ms / 1000) % 60
        val min = (ms / 1000 / 60) % 60
        return String.format("%02d:%02d", min, sec)
    }
}
