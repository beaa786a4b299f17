/*
 * Runs an onboarding carousel that previews a few ringtones. On creation it waits briefly for a
 * non-empty mood list from the store and keeps up to four, or one built-in fallback, then queues
 * them in the player and plays the first. The player reports back through the PlayerListener
 * callbacks, which set the playing and preparing flags in uiState and the positions in
 * progressState. Page changes and like or dislike reactions move currentIndex and start the
 * matching track. A reaction on the last card stops playback and emits one CardAction.Default on
 * eventFlow.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview

import analytics.events.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.alarm.RingtoneDao
import app.domain.RingtoneStoreUseCase
import app.playback.PlayerListener
import app.playback.RingtonePlayer
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.RingtoneApi2
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.roundToInt

class RingtoneOnboardingViewModel(
    private val appPreferencesNewHelper: RingtonePreferences,
    private val eventTrackingManager: AnalyticsTracker,
    private val ringtoneStoreUseCase: RingtoneStoreUseCase,
    private val ringtoneRepository: RingtoneApi2,
    private val ringtoneDao: RingtoneDao,
    private var ringtonePlayer: RingtonePlayer,
    private val externalScope: CoroutineScope

): BaseViewModel<Any>(), PlayerListener {

    private val _uiState = MutableStateFlow(UiState2())
    val uiState: StateFlow<UiState2> = _uiState.asStateFlow()

    private val _progressState = MutableStateFlow(ProgressState())
    val progressState: StateFlow<ProgressState> = _progressState.asStateFlow()

    /**
     * A buffered channel lets send add events without waiting for a collector until the buffer
     * fills. receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannel = Channel<CardAction>(Channel.BUFFERED)
    val eventFlow: Flow<CardAction> =
        _eventChannel.receiveAsFlow()

    /**
     * Set once, when a reaction on the last card starts navigation, and never cleared, so every
     * later reaction is ignored.
     */
    private var isNavigatingToNext = false

    /**
     * Kept so a repeated load cancels the previous one and onCleared can cancel a load still in
     * progress.
     */
    private var initDataJob: Job? = null

    /**
     * Has a single item, so the first reaction on it ends onboarding: nextIndex 1 is not below
     * size 1.
     */
    private val defaultFallbackRingtone = listOf(Ringtone(
        id = "192532",
        name = "Cool Morning Flute",
        url = "01_global/09_alarm/01_20210813/Alarmmusic210813010.mp3",
        duration = 20853
    ))

    init {
        // Registers this object for player callbacks; onCleared unregisters it.
        ringtonePlayer.setPrimaryListener(this)
        observeRingtoneStore()
    }

    private fun observeRingtoneStore() {
        initDataJob?.cancel()

        initDataJob = viewModelScope.launch {
            // Wait up to 3 seconds for the store to deliver a non-empty list
            val availableRingtones = withTimeoutOrNull(3000L) {
                ringtoneStoreUseCase.ringtonesByMoodFlow
                    .first { it.isNotEmpty() }
            }

            // withTimeoutOrNull yields null when the 3 seconds pass, and isNullOrEmpty sends both
            // that case and an empty list to the fallback.
            val finalRingtones = if (availableRingtones.isNullOrEmpty()) {
                defaultFallbackRingtone
            } else {
                // Caps the carousel: a list of 10 keeps the first 4, and a list of 2 keeps both.
                availableRingtones.take(4)
            }

            applyDataAndPlay(finalRingtones)
        }
    }

    private fun applyDataAndPlay(ringtones: List<Ringtone>) {
        _uiState.update {
            it.copy(
                ringtones = ringtones,
                currentIndex = 0,
                isLoading = false
            )
        }

        // The queue is set before playback, and currentIndex has just been reset to 0, so
        // playCurrentTrack plays the first item.
        ringtonePlayer.setQueue(ringtones)
        playCurrentTrack()
    }

    private fun playCurrentTrack() {
        // Does nothing when UiState2 reports no current ringtone.
        val currentItem = _uiState.value.currentRingtone ?: return

        // The flag is raised before the play call; onPrepared, onPrepareComplete, onPlay, onError
        // and the pause or resume callbacks clear it.
        _uiState.update { it.copy(isPreparing = true) }

        ringtonePlayer.playRingtone(
            ringtone = currentItem,
            callback = this,
            restartIfPlaying = false,
            inui = "detail"
        )
    }

    override fun onBeforePlay(title: String?) {
        _uiState.update { it.copy(isPreparing = true) }
    }

    override fun onPrepared(title: String?) {
        _uiState.update { it.copy(isPreparing = false) }
    }


    /**
     * The percentage argument is ignored; absolute position and duration are read from the player
     * instead.
     */
    override fun onProgress(progressPercentage: Int) {
        _progressState.update {
            it.copy(
                currentProgressMs = ringtonePlayer.getPosition(),
                totalDurationMs = ringtonePlayer.getDuration()
            )
        }
    }

    override fun onFinishListPlay() {
    }

    fun onCounting(count: Int) {
    }

    fun onAutoPlayFinish() {
    }

    /**
     * Logs the card action and how much of the track was heard. Each value falls back when an
     * earlier source reports zero or less.
     */
    fun trackingEventOnboardingCard(actionName: String) {
        try {
            AppLogger.logInfo(
                "RT-4396 --->  trackingEventOnboardingCard" +
                        " currentProgressMs: ${_progressState.value.currentProgressMs}," +
                        " totalDurationMs: ${_progressState.value.totalDurationMs}," +
                        "currentDuration: ${ringtonePlayer.getPosition()}, duration: ${ringtonePlayer.getDuration()}"
            )
            val currentItem = _uiState.value.currentRingtone
            if (currentItem != null) {
                // A currentProgressMs of 0 means no progress has been reported yet, for example
                // after onResetPlayer, so the player position is used.
                val currentDuration = _progressState.value.currentProgressMs.takeIf { it > 0 }
                    ?: ringtonePlayer.getPosition()
                // Tries the reported total, then the player, then the ringtone's own duration,
                // then 0.
                val duration = _progressState.value.totalDurationMs.takeIf { it > 0 }
                    ?: ringtonePlayer.getDuration().takeIf { it > 0 }
                    ?: currentItem.duration ?: 0

                // Listened share of the track in percent, clamped to 0..100
                val progress = if (duration > 0) {
                    ((currentDuration.toFloat() / duration) * 100).roundToInt().coerceIn(0, 100)
                } else {
                    0
                }

                eventTrackingManager.logOnboardingCard(
                    _uiState.value.currentIndex,
                    currentItem.id.toIntOrNull() ?: -1,
                    actionName,
                    progress
                )
            }
        } catch (e: Exception) {
            // Any failure is only logged, so tracking never interrupts a reaction.
            AppLogger.logDebug("RT-4396 ---> Error trackingEventOnboardingCard: ${e.message}")
        }
    }

    fun favoriteRingtone(ringtone: Ringtone) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                AppLogger.logInfo("RT-4358 ---> udpRingtoneFavorite name: ${ringtone.name}")
                // The passed object is changed before the DAO update, so the saved row and later
                // readers of this object both see the flag.
                ringtone.isFavorite = true
                ringtoneDao.updateRingtone(ringtone)
                ringtoneStoreUseCase.addFavoriteRingtone(ringtone)
                addFavoriteToSharedPref(ringtone)
            } catch (e: Exception) {
                AppLogger.logDebug("RT-4358 ---> Error udpRingtoneFavorite: ${e.message}")
            }
        }
    }

    private fun addFavoriteToSharedPref(ringtone: Ringtone) {
        // Runs in externalScope, so the save is not cancelled when this ViewModel's scope is.
        externalScope.launch(Dispatchers.IO) {
            ringtoneRepository.saveRingtone(ringtone)
        }
    }

    override fun onCleared() {
        super.onCleared()

        initDataJob?.cancel()

        // Playback stops before the listener is removed, so stop callbacks can still reach this
        // object.
        ringtonePlayer.stopPlayer()
        ringtonePlayer.setPrimaryListener(null)
    }

    override fun onPrepareComplete() {
        _uiState.update { it.copy(isPreparing = false) }
    }

    override fun onPlay(ringtone: Ringtone?) {
        _uiState.update { it.copy(isPlaying = true, isPreparing = false) }
    }

    fun getCurrentRingtone() = _uiState.value.currentRingtone

    fun onPageChanged(newIndex: Int) {
        // Selecting the page that is already current does not restart its track.
        if (_uiState.value.currentIndex == newIndex) return

        _uiState.update { it.copy(currentIndex = newIndex) }

        playCurrentTrack()
    }

    fun togglePlayPause() {
        ringtonePlayer.playPause()
    }

    override fun onPauseRingtone() {
        _uiState.update { it.copy(isPlaying = false, isPreparing = false) }
    }

    override fun onResumeRingtone() {
        _uiState.update { it.copy(isPlaying = true, isPreparing = false) }
    }

    override fun onComplete() {
        _uiState.update { it.copy(isPlaying = false) }
    }

    override fun onError() {
        _uiState.update { it.copy(isPlaying = false, isPreparing = false) }
    }

    override fun onResetPlayer() {
        _uiState.update { it.copy(isPlaying = false, isPreparing = false) }
        // Zeroed positions make trackingEventOnboardingCard read the player until progress is
        // reported again.
        _progressState.value = ProgressState(0, 0)
    }

    fun onUserReaction(isLiked: Boolean) {
        viewModelScope.launch{

            // Once navigation has started, further reactions are not tracked.
            if (isNavigatingToNext) return@launch

            val action = if (isLiked) "like" else "dont_like"

            // Track the event as soon as the user acts, with the duration played so far.
            trackingEventOnboardingCard(action)

            val currentItem = _uiState.value.currentRingtone ?: return@launch
            val currentIndex = _uiState.value.currentIndex

            if (isLiked) {
                // Only a like waits 1.5 seconds before advancing; a dislike advances at once.
                delay(1500L)
            }

            // The reaction is stored on the ringtone even if the card changes during the wait.
            currentItem.like = if (isLiked) 1 else 0
            // A swipe or another reaction during the wait has already moved on from this card.
            if (_uiState.value.currentIndex != currentIndex) return@launch

            val nextIndex = currentIndex + 1
            // With 4 ringtones, a reaction on index 3 gives nextIndex 4, which is not below 4, so
            // navigation starts instead.
            if (nextIndex < _uiState.value.ringtones.size) {

                _uiState.update { it.copy(currentIndex = nextIndex) }

                playCurrentTrack()
            }
            else {
                // Checked again because another reaction coroutine may have set the flag while
                // this one waited.
                if (isNavigatingToNext) return@launch
                isNavigatingToNext = true

                ringtonePlayer.stopPlayer()
                // This one event is sent from its own coroutine in viewModelScope.
                viewModelScope.launch {
                    _eventChannel.send(CardAction.Default)
                }
            }
        }
    }


}
