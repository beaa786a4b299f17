package com.lorbevel.best_ringtone.free2017.data.model

/**
 * One-off events of the mood alarm set-up screen.
 */
sealed class SetUpAlarmMoodEvent {
    object Loading : SetUpAlarmMoodEvent()
    data class ShowToast(val message: String) : SetUpAlarmMoodEvent()
    data class AlarmGroupLoaded(val mood: Mood) : SetUpAlarmMoodEvent()
    data class SaveSuccessWithPayload(val payload: AlarmMoodTrackingPayload) : SetUpAlarmMoodEvent()
    object DeleteSuccess : SetUpAlarmMoodEvent()
}
