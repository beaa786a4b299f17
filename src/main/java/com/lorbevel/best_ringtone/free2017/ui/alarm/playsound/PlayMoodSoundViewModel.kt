/*
 * Drives a mood-sound player screen and reports playback across repeated loops of a track.
 * loadAndPlaySound records the sound type, resets the loop counters, optionally passes a new queue
 * to the shared ringtone player, and starts playback. playerCallback turns player events into
 * PlayMoodSoundUiState updates. Both paths share the loop count and the single-track length, so
 * position and progress span all repeats rather than one pass. The callback is registered as
 * primary listener when the view model is built, and onCleared detaches it and stops the player.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.playsound

import app.playback.PlayerListener
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PlayMoodSoundViewModel : BaseViewModel<Any>() {


    /**
     * The state stays private, and every change goes through update with copy; the screen reads
     * only the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(PlayMoodSoundUiState())
    val uiState: StateFlow<PlayMoodSoundUiState> = _uiState.asStateFlow()

    /**
     * Replaced only when loadAndPlaySound receives a non-empty list; otherwise the earlier queue
     * stays.
     */
    private var playlist: List<Ringtone> = emptyList()
    private var currentIndex: Int = -1

    private var currentSoundType: SoundType = SoundType.SLEEP
    /**
     * Zero-based index of the repeat now playing. onComplete advances it, and a new load or a
     * player reset clears it.
     */
    private var currentLoopCount: Int = 0
    /**
     * Length of one pass in ms; zero means not yet known, which onProgress checks before using it.
     */
    private var singleDurationMs: Long = 0L

    // Sleep sounds are looped several times; other sounds play once.
    private fun getMaxRepeatCount(): Int {
        return if (currentSoundType == SoundType.SLEEP) {
            20
        } else {
            1
        }
    }

    /**
     * Runs before each new sound starts, so loop arithmetic from a previous sound does not carry
     * over.
     */
    private fun resetLoopState() {
        currentLoopCount = 0
        singleDurationMs = 0L
    }

    fun loadAndPlaySound(
        ringtone: Ringtone,
        newPlaylist: List<Ringtone> = emptyList(),
        soundType: SoundType = SoundType.WAKEUP
    ) {
        currentSoundType = soundType
        resetLoopState()

        if (newPlaylist.isNotEmpty()) {
            playlist = newPlaylist
            MainApp.instance.ringtonePlayer.get().setQueue(playlist)
            MainApp.instance.ringtonePlayer.get().setCollectionMode(true)
        }
        // Falls back to 0 when the ringtone is absent or the playlist is empty, so the index never
        // stays -1 after a load.
        currentIndex = playlist.indexOfFirst { it == ringtone }.takeIf { it != -1 } ?: 0
        // isLoading stays true until onPlay or onError clears it.
        _uiState.update {
            it.copy(
                currentRingtone = ringtone,
                currentPositionMs = 0,
                progressPercentage = 0,
                isLoading = true
            )
        }
        MainApp.instance.ringtonePlayer.get().playOrToggle(ringtone, playerCallback)
    }

    private val playerCallback = object : PlayerListener {
        override fun onPlay(ringtone: Ringtone?) {
            val duration = MainApp.instance.ringtonePlayer.get().getDuration()
            // Lengths under one second are raised to 1000 ms; a reported 0 gives a SLEEP total of
            // 20,000 ms.
            singleDurationMs = duration.toLong().coerceAtLeast(1000L)
            val totalFullDuration = singleDurationMs * getMaxRepeatCount()

            _uiState.update {
                it.copy(
                    isPlaying = true,
                    totalDurationMs = totalFullDuration,
                    isLoading = false,
                    currentRingtone = ringtone ?: it.currentRingtone
                )
            }
        }

        override fun onPauseRingtone() {
            _uiState.update { it.copy(isPlaying = false) }
        }

        override fun onResumeRingtone() {
            _uiState.update { it.copy(isPlaying = true) }
        }

        override fun onProgress(progressPercentage: Int) {
            val currentPosInTrack = MainApp.instance.ringtonePlayer.get().getPosition()
            // Covers progress that arrives before onPlay has set the length; the floor of 1 keeps
            // the total above zero.
            if (singleDurationMs <= 0) {
                singleDurationMs =
                    MainApp.instance.ringtonePlayer.get().getDuration().toLong().coerceAtLeast(1L)
            }

            // Position and duration span all loops of the sound.
            val currentGlobalTime = (currentLoopCount * singleDurationMs) + currentPosInTrack
            val totalGlobalTime = singleDurationMs * getMaxRepeatCount()

            // A 30,000 ms SLEEP sound on loop 2 at 15,000 ms gives 75,000 of 600,000 ms, which is
            // 12 percent; the clamp keeps the result between 0 and 100.
            val percentage = if (totalGlobalTime > 0) {
                ((currentGlobalTime * 100) / totalGlobalTime).toInt().coerceIn(0, 100)
            } else 0

            _uiState.update {
                it.copy(
                    currentPositionMs = currentGlobalTime,
                    totalDurationMs = totalGlobalTime,
                    progressPercentage = percentage
                )
            }
        }

        // Follows the player's own current ringtone, so track changes made inside the player, such
        // as skips, reach the screen; a null leaves the state as it is.
        override fun onPrepared(ringName: String?) {
            MainApp.instance.ringtonePlayer.get().currentRingtone?.also { ringtone ->
                _uiState.update {
                    it.copy(currentRingtone = ringtone)
                }
            }
        }

        override fun onBeforePlay(ringName: String?) {
            MainApp.instance.ringtonePlayer.get().currentRingtone?.also { ringtone ->
                _uiState.update {
                    it.copy(currentRingtone = ringtone)
                }
            }
        }

        override fun onFinishListPlay() {
        }

        // Clears the loop counter but keeps singleDurationMs, so a later onProgress reuses the
        // earlier length.
        override fun onResetPlayer() {
            currentLoopCount = 0
            _uiState.update {
                it.copy(
                    currentLoopCount = 0,
                    isPlaying = false,
                    progressPercentage = 0,
                    currentPositionMs = 0
                )
            }
        }

        override fun onError() {
            _uiState.update { it.copy(isPlaying = false, isLoading = false) }
        }

        override fun onComplete() {
            // For SLEEP, completions of loops 0 to 18 restart the track and the 20th completion
            // ends playback; for WAKEUP the limit is 0, so the first completion ends it.
            if (currentLoopCount < getMaxRepeatCount() - 1) {
                currentLoopCount++

                _uiState.update { it.copy(currentLoopCount = currentLoopCount) }

                MainApp.instance.ringtonePlayer.get().restartPlayback()

            } else {
                // Pins position to the full total and progress to 100, so the bar ends full even
                // if the last progress event fell short.
                val maxDuration = singleDurationMs * getMaxRepeatCount()

                _uiState.update {
                    it.copy(
                        isPlaying = false,
                        progressPercentage = 100,
                        currentPositionMs = maxDuration
                    )
                }
            }
        }

        override fun onPrepareComplete() {}
    }

    /**
     * Runs after playerCallback is set, because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        MainApp.instance.ringtonePlayer.get().setPrimaryListener(playerCallback)
        MainApp.instance.ringtonePlayer.get()
            .setPlayInUi(MainApp.instance.ringtonePlayer.get().getCurrentUi())
    }


    fun togglePlayPause() {
        // Has no effect until a ringtone has been loaded or reported by the player.
        if (_uiState.value.currentRingtone != null) {
            MainApp.instance.ringtonePlayer.get().playPause()
        }
    }

    fun skipNext() {
        MainApp.instance.ringtonePlayer.get().skipTrack(isNext = true)
    }

    fun skipPrevious() {
        MainApp.instance.ringtonePlayer.get().skipTrack(isNext = false)
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is detached before stopPlayer, so later player events no longer reach this
        // view model.
        MainApp.instance.ringtonePlayer.get().setPrimaryListener(null)
        MainApp.instance.ringtonePlayer.get().stopPlayer()
    }

}
