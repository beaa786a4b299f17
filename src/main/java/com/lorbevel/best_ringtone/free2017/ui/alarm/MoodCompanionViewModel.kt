/*
 * Holds the mood-based sleep and wake-up sound lists for the alarm screens, fetching them per mood
 * and caching each result in two maps keyed by Mood.id. fetchMoodSongs first checks both maps; on
 * a hit it republishes the cached lists and copies them into the store's moodRingtoneData,
 * otherwise it calls the API, fills both maps and publishes the lists. isLoading and isLoadSuccess
 * report progress only on the network path. The selected mood and a one-shot tracking payload live
 * here too, so screens sharing this ViewModel see the same values.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.MoodRingtoneData
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MoodCompanionViewModel(
    private val ringtoneUseCase: RingtoneApi,
    private val ringtoneStore: RingtoneStoreUseCase,
    private val appPreferencesNew: RingtonePreferences
) : ViewModel() {

    private val _sleepSounds = MutableStateFlow<List<Ringtone>>(emptyList())
    val sleepSounds = _sleepSounds.asStateFlow()

    private val _wakeUpSounds = MutableStateFlow<List<Ringtone>>(emptyList())
    val wakeUpSounds = _wakeUpSounds.asStateFlow()

    /**
     * Per-mood cache keyed by Mood.id; entries are only added, so once a mood loads successfully,
     * later calls for it are served from here.
     */
    private val _sleepSoundsMap = MutableStateFlow<Map<Int, List<Ringtone>>>(emptyMap())
    val sleepSoundsMap = _sleepSoundsMap.asStateFlow()

    private val _wakeUpSoundsMap = MutableStateFlow<Map<Int, List<Ringtone>>>(emptyMap())
    val wakeUpSoundsMap = _wakeUpSoundsMap.asStateFlow()

    private val _isLoadSuccess = MutableStateFlow(false)
    val isLoadSuccess = _isLoadSuccess.asStateFlow()

    private val _showAlarmDialogEvent = MutableSharedFlow<Alarm>()
    val showAlarmDialogEvent = _showAlarmDialogEvent.asSharedFlow()

    private val _currentMood = MutableStateFlow(Mood.CALM)
    val currentMood = _currentMood.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * One-shot hand-off: set stores the payload, consume returns it and clears it, so a second
     * consume returns null.
     */
    private var pendingTrackingPayload: com.lorbevel.best_ringtone.free2017.data.model.AlarmMoodTrackingPayload? = null

    fun setPendingTrackingPayload(payload: com.lorbevel.best_ringtone.free2017.data.model.AlarmMoodTrackingPayload?) {
        pendingTrackingPayload = payload
    }

    fun consumePendingTrackingPayload(): com.lorbevel.best_ringtone.free2017.data.model.AlarmMoodTrackingPayload? {
        val payload = pendingTrackingPayload
        pendingTrackingPayload = null
        return payload
    }

    fun fetchMoodSongs(mood: Mood) {
        viewModelScope.launch {
            // Serve from the per-mood cache when both lists are already loaded
            if (_sleepSoundsMap.value.containsKey(mood.id) && _wakeUpSoundsMap.value.containsKey(mood.id)) {
                val sleep = _sleepSoundsMap.value[mood.id] ?: emptyList()
                val wakeUp = _wakeUpSoundsMap.value[mood.id] ?: emptyList()
                _sleepSounds.value = sleep
                _wakeUpSounds.value = wakeUp

                // A cache hit never touches isLoading, so observers see no loading state for moods
                // already fetched.
                ringtoneStore.moodRingtoneData =
                    MoodRingtoneData(
                        sleep = sleep,
                        wakeup = wakeUp
                    )
                _isLoadSuccess.value = true
                return@launch
            }

            _isLoading.value = true
            // Reset before the request so observers don't keep the previous mood's success while
            // this one loads.
            _isLoadSuccess.value = false
            // A mood with a null hashtag is requested with an empty string.
            val result = ringtoneUseCase.fetchMoodRingtoneData(mood.hashtag ?: "")
            if (result.isSuccess) {
                result.getOrNull()?.let { moodData ->
                    _sleepSoundsMap.value =
                        _sleepSoundsMap.value.toMutableMap().apply {
                            this[mood.id] = moodData.sleep
                        }
                    _wakeUpSoundsMap.value =
                        _wakeUpSoundsMap.value.toMutableMap().apply {
                            this[mood.id] = moodData.wakeup
                        }
                    _sleepSounds.value = moodData.sleep
                    _wakeUpSounds.value = moodData.wakeup
                    _isLoadSuccess.value = true
                } ?: run {
                    _isLoadSuccess.value = false
                }
            } else {
                _isLoadSuccess.value = false
            }
            // Cleared on both the success and failure branches once the request returns.
            _isLoading.value = false
        }
    }

    fun setCurrentMood(mood: Mood) {
        // Compared by id, so a different Mood instance with the same id leaves the current value
        // untouched.
        if (_currentMood.value.id != mood.id) {
            _currentMood.value = mood
        }
    }
}
