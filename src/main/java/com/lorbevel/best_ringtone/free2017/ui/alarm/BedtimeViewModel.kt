/*
 * Holds the alarm shown on this bedtime screen and its player state, exposing each as a read-only
 * StateFlow. loadAlarm fetches the alarm from the repository on the IO dispatcher and publishes
 * it. trackingButtonClick then reads the loaded alarm to tag each click event with a mood name, so
 * clicks made before loading finishes are not logged.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import analytics.events.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.PlayerStateAlarm
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BedtimeViewModel(
    private val appPreferencesNewHelper: RingtonePreferences,
    private val repository: AlarmRepository,
    private val eventTrackingManager: AnalyticsTracker
) : BaseViewModel<Any>() {

    private val _alarmState = MutableStateFlow<Alarm?>(null)
    val alarmState: StateFlow<Alarm?> = _alarmState.asStateFlow()

    private val _playerState = MutableStateFlow(PlayerStateAlarm())
    val playerState: StateFlow<PlayerStateAlarm> = _playerState.asStateFlow()

    /**
     * Maps the alarm's type code to a mood name for analytics; codes 3 and 5 both give the
     * REFRESHED name, and any code outside 2 to 5 gives "none".
     */
    fun getMoodNameByTypeAlarm(typeAlarm: Int): String {
        return when (typeAlarm) {
            2 -> Mood.CALM.moodName
            3 -> Mood.REFRESHED.moodName
            4 -> Mood.ENERGETIC.moodName
            5 -> Mood.REFRESHED.moodName
            else -> "none"
        }
    }

    fun loadAlarm(alarmId: Int) {
        // An id of -1 skips loading, leaving alarmState at its current value, which starts as
        // null.
        if (alarmId == -1) return
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getAlarmById(alarmId)
            _alarmState.value = data
        }
    }

    fun trackingButtonClick(
        nameButton: String,
        fromUI: String,
        snoozeIndex: Int? = null,
        snoozeCount: Int? = null
    ) {
        // Without a loaded alarm there is no mood name, so the click is silently not logged.
        val data = _alarmState.value ?: return
        eventTrackingManager.logButtonClick(
            buttonName = nameButton,
            fromUI = fromUI,
            moodName = getMoodNameByTypeAlarm(data.typeAlarm),
            snoozeIndex = snoozeIndex,
            snoozeCount = snoozeCount,
        )
    }

    fun updatePlayerState(newState: PlayerStateAlarm) {
        // Replaces the whole state; StateFlow does not re-notify collectors when the new value
        // equals the current one.
        _playerState.value = newState
    }

    companion object
}
