package com.lorbevel.best_ringtone.free2017.data.model

/**
 * State of the mood alarm set-up screen: the settings being edited, whether an existing group is
 * edited, and whether a save or delete is running.
 */
data class SetUpAlarmMoodUiState(
    val alarmSettings: AlarmMoodSettings = AlarmMoodSettings(),
    val isEditMode: Boolean = false,
    val isLoading: Boolean = false
)
