/*
 * Builds and edits a mood alarm: a daily wake-up alarm plus an optional bedtime reminder that
 * share one group id. Screen input flows into the `SetUpAlarmMoodUiState` held in `_uiState`.
 * Saving turns that state into `Alarm` rows, stores and schedules them, then downloads each
 * ringtone in the background and writes the local path back. Loading an existing group fills the
 * same state and remembers the two alarms, so a later save reuses their ids and a delete knows
 * what to cancel. One-off results such as toasts and success signals go out through `_eventFlow`.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood

import alarm.AlarmScheduler
import alarm.AlarmTimeHelper
import analytics.events.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.config.StorageConfig
import app.domain.AlarmUseCase
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import app.remote.Downloader
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmMoodSettings
import com.lorbevel.best_ringtone.free2017.data.model.AlarmMoodTrackingPayload
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.SetUpAlarmMoodEvent
import com.lorbevel.best_ringtone.free2017.data.model.SetUpAlarmMoodUiState
import com.lorbevel.best_ringtone.free2017.repository.StringProvider
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.TrackingSourceHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the setup state for one screen session. `editingWakeupAlarm`, `editingSleepAlarm` and
 * `currentGroupId` are shared between load, save and delete, so their call order decides whether a
 * save updates existing rows or creates new ones.
 */
class SetUpAlarmMoodViewModel(
    private val alarmUseCase: AlarmUseCase,
    private val scheduler: AlarmScheduler,
    private val downloader: Downloader,
    private val ringtoneStore: RingtoneStoreUseCase,
    private val appPreferencesNewHelper: RingtonePreferences,
    private val resourceProvider: StringProvider,
    private val externalScope: CoroutineScope,
    private val eventTrackingManager: AnalyticsTracker,
    private val contextApp: Context
) : BaseViewModel<Any?>() {

    companion object {
        const val HASHTAG_ARTIST_ALL = "HASHTAG_ARTIST_ALL"
        const val ACTION_REMIND = "remind_me"
        const val ACTION_STOP = "stop"
    }



    /**
     * Single source of screen state; every change goes through `update` with `copy`, so collectors
     * always see a whole new value.
     */
    private val _uiState = MutableStateFlow(SetUpAlarmMoodUiState())
    val uiState: StateFlow<SetUpAlarmMoodUiState> = _uiState.asStateFlow()


    /**
     * Built with no replay and no buffer, so `emit` waits for active collectors and an event sent
     * while nothing collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<SetUpAlarmMoodEvent>()
    val eventFlow: SharedFlow<SetUpAlarmMoodEvent> = _eventFlow.asSharedFlow()


    /**
     * Both stay null until `loadAlarmGroup` finds a group; null means a save allocates fresh ids.
     * `saveAlarmGroup` resets `editingSleepAlarm` to null once it deletes that reminder.
     */
    private var editingWakeupAlarm: Alarm? = null
    private var editingSleepAlarm: Alarm? = null
    /**
     * Empty until a group is loaded or saved; `deleteAlarmsOfGroup` switches between group-wide
     * and per-alarm deletion on whether it is empty.
     */
    var currentGroupId: String = ""

    /**
     * Runs before any load, so an edit later overwrites these picked sounds; only empty sleep
     * fields from the loaded group keep them.
     */
    init {
        initRandomMoodSounds()
    }

    /**
     * Runs on `externalScope`, so the log still goes out after the view model is cleared. Every
     * flag is sent as 1 or 0, and any exception is only logged.
     */
    fun trackCreateAlarmMoodCancel(mood: Mood) {
        externalScope.launch {
            try {
                val alarmSettings = _uiState.value.alarmSettings
                val screen = if (_uiState.value.isEditMode) "alarm_tab" else TrackingSourceHelper.currentScreenName()
                val action = if (_uiState.value.isEditMode) "edit_mood_alarm" else "create_mood_alarm"
                val hasNoti = if (AppUtils.hasNotificationPermission(contextApp)) 1 else 0
                val hasFull = if (AlarmTimeHelper.isFullScreenIntentAllowed(contextApp)) 1 else 0
                val moodHashtag = mood.hashtag ?: ""
                val sleepRingtoneId = alarmSettings.sleepRingtoneId
                val wakeRingtoneId = alarmSettings.wakeRingtoneId
                val isReminder = if (alarmSettings.isReminderEnabled) 1 else 0
                val isNote = if (alarmSettings.note.isNotEmpty()) 1 else 0
                val isChangedTime = if (TrackingSourceHelper.isUserSwipedTime()) 1 else 0
                val error = -1

                eventTrackingManager.logCreateAlarmMood(
                    screen, action, hasNoti, hasFull, moodHashtag, sleepRingtoneId, wakeRingtoneId, isReminder, isNote, isChangedTime, 1, error
                )
                // Resets the swipe flag only after a successful log call; if `logCreateAlarmMood`
                // throws, the flag stays set.
                TrackingSourceHelper.clearUserSwipedTime()
            } catch (e: Exception) {
                AppLogger.logInfo("AlarmR1 ---> SetUpAlarmMoodViewModel trackCreateAlarmMoodSuccess Error: ${e.message}")
            }

        }
    }

    /**
     * Does nothing on an empty id. The store query runs in `viewModelScope`, and any failure is
     * only logged, leaving the state as it was.
     */
    fun loadAlarmGroup(groupId: String) {
        if (groupId.isEmpty()) return

        viewModelScope.launch {
            try {
                val alarmsInGroup = alarmUseCase.getAlarmsByGroupId(groupId)
                // An empty result leaves `currentGroupId`, the editing alarms and edit mode
                // unchanged, and emits no event.
                if (alarmsInGroup.isNotEmpty()) {
                    currentGroupId = groupId
                    // typeAlarm 6 marks the bedtime reminder of a group
                    val wakeupAlarm = alarmsInGroup.firstOrNull { it.typeAlarm != AlarmType.ALARM_REMINDER_SLEEP }
                    val sleepAlarm = alarmsInGroup.firstOrNull { it.typeAlarm == AlarmType.ALARM_REMINDER_SLEEP }

                    editingWakeupAlarm = wakeupAlarm
                    editingSleepAlarm = sleepAlarm

                    wakeupAlarm?.let { wakeup ->
                        // The reminder rings 10 minutes before bedtime
                        val computedBedtime = sleepAlarm?.let {
                            (it.hour * 60 + it.minute + 1450) % 1440
                        } ?: _uiState.value.alarmSettings.bedtimeMinutes
                        val wakeupMinutes = wakeup.hour * 60 + wakeup.minute
                        // The mood is recovered by matching the wake-up's `typeAlarm` against the
                        // known moods; if none matches, it falls back to `Mood.CALM`.
                        val mood = Mood.getAllMoods().find { it.typeAlarm == wakeup.typeAlarm } ?: Mood.CALM

                        _uiState.update {
                            it.copy(
                                alarmSettings = it.alarmSettings.copy(
                                    bedtimeMinutes = computedBedtime,
                                    wakeupMinutes = wakeupMinutes,
                                    sleepSound = (sleepAlarm?.label ?: "").ifEmpty { it.alarmSettings.sleepSound },
                                    wakeupSound = wakeup.label,
                                    sleepSoundUrl = (sleepAlarm?.ringtoneUrl ?: "").ifEmpty { it.alarmSettings.sleepSoundUrl },
                                    wakeupSoundUrl = wakeup.ringtoneUrl,
                                    isReminderEnabled = sleepAlarm != null,
                                    note = wakeup.group
                                ),
                                isEditMode = true
                            )
                        }
                        // Emitted after the state update, so a collector reacting to this event
                        // already sees the loaded times and sounds.
                        _eventFlow.emit(SetUpAlarmMoodEvent.AlarmGroupLoaded(mood))

                    }
                }
            } catch (e: Exception) {
                AppLogger.logDebug("SetUpAlarmMoodViewModel loadAlarmGroup error: ${e.message}")
            }


        }
    }

    fun onNoteChanged(note: String) {
        _uiState.update { it.copy(alarmSettings = it.alarmSettings.copy(note = note)) }
    }

    fun onReminderToggle(enabled: Boolean) {
        _uiState.update { it.copy(alarmSettings = it.alarmSettings.copy(isReminderEnabled = enabled)) }
    }

    /**
     * Final value from the time control; unlike `onTimeRangeChanging`, it does not mark the time
     * as swiped by the user.
     */
    fun onTimeRangeChanged(bedtimeMin: Int, wakeupMin: Int) {
        _uiState.update { 
            it.copy(alarmSettings = it.alarmSettings.copy(bedtimeMinutes = bedtimeMin, wakeupMinutes = wakeupMin))
        }
    }

    /**
     * Sets the swipe flag that `trackCreateAlarmMoodCancel` logs and `saveAlarmSettings` puts into
     * its payload.
     */
    fun onTimeRangeChanging(bedtimeMin: Int, wakeupMin: Int) {
        _uiState.update { 
            it.copy(alarmSettings = it.alarmSettings.copy(bedtimeMinutes = bedtimeMin, wakeupMinutes = wakeupMin))
        }
        TrackingSourceHelper.setUserSwipedTime(true)
        AppLogger.logInfo("AlarmR1 ---> User swipe change time")
    }

    /**
     * The event order is `Loading`, toast, then `DeleteSuccess`. On an exception, neither of the
     * last two is sent, and `finally` always clears `isLoading`.
     */
    fun deleteAlarmGroup() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                _eventFlow.emit(SetUpAlarmMoodEvent.Loading)
                withContext(Dispatchers.IO) {
                    deleteAlarmsOfGroup()
                }
                _eventFlow.emit(SetUpAlarmMoodEvent.ShowToast(resourceProvider.getString(R.string.msg_alarm_deleted)))
                _eventFlow.emit(SetUpAlarmMoodEvent.DeleteSuccess)
            } catch (e: Exception) {
                AppLogger.logDebug("SetUpAlarmMoodViewModel deleteAlarmGroup Error: ${e.message}")
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
    /**
     * A preview or selected ringtone in `ringtoneStore` wins over a random pick from the mood
     * lists. Both are then set to null, so the next screen does not reuse them.
     */
    private fun initRandomMoodSounds() {
        val moodData = ringtoneStore.moodRingtoneData
        val sleepList = moodData?.sleep ?: emptyList()
        val wakeupList = moodData?.wakeup ?: emptyList()
        
        val randomSleep = ringtoneStore.previewRingtone ?: sleepList.randomOrNull()
        val randomWakeup = ringtoneStore.selectedRingtone ?: wakeupList.randomOrNull()
        
        ringtoneStore.previewRingtone = null
        ringtoneStore.selectedRingtone = null

        // With no lists, no preview and no selection, both picks are null and the default settings
        // stay as they are.
        if (randomSleep != null || randomWakeup != null) {
            _uiState.update {
                it.copy(
                    alarmSettings = it.alarmSettings.copy(
                        sleepSound = randomSleep?.name?.takeIf { name -> name.isNotEmpty() } ?: "Alarm Clock Short",
                        wakeupSound = randomWakeup?.name?.takeIf { name -> name.isNotEmpty() } ?: "Alarm Clock Short",
                        sleepRingtoneId = randomSleep?.id ?: "",
                        wakeRingtoneId = randomWakeup?.id ?: "",
                        sleepSoundUrl = randomSleep?.url ?: "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3",
                        wakeupSoundUrl = randomWakeup?.url ?: "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3"
                    )
                )
            }
        }
    }

    /**
     * `ringtoneId` defaults to empty, so a call without it clears the id left by an earlier pick.
     */
    fun updateSleepSound(url: String, name: String, ringtoneId: String = "") {
        _uiState.update {
            it.copy(
                alarmSettings = it.alarmSettings.copy(
                    sleepSound = name,
                    sleepSoundUrl = url,
                    sleepRingtoneId = ringtoneId
                )
            )
        }
    }

    fun updateWakeupSound(url: String, name: String, ringtoneId: String = "") {
        _uiState.update {
            it.copy(
                alarmSettings = it.alarmSettings.copy(
                    wakeupSound = name,
                    wakeupSoundUrl = url,
                    wakeRingtoneId = ringtoneId
                )
            )
        }
    }



    /**
     * Must run after any `loadAlarmGroup`, because it reuses the ids of the editing alarms. Only a
     * new alarm, or a newly enabled reminder, takes a fresh id from the counter.
     */
    private suspend fun saveAlarmGroup(settings: AlarmMoodSettings, mood: Mood) {
        val wakeupId = editingWakeupAlarm?.id ?: generateNextAlarmId()
        val sleepId = if (settings.isReminderEnabled) {
            editingSleepAlarm?.id ?: generateNextAlarmId()
        } else 0

        // With wake-up id 7 and reminder id 8, the group is "7_8"; with the reminder off, it is
        // "7_0".
        val groupId = if (sleepId > 0) "${wakeupId}_$sleepId" else "${wakeupId}_0"
        currentGroupId = groupId

        // Turning the reminder off on a loaded group cancels and deletes the old reminder before
        // the wake-up is written.
        if (!settings.isReminderEnabled && editingSleepAlarm != null) {
            editingSleepAlarm?.let { scheduler.cancel(it.id); alarmUseCase.deleteAlarm(it) }
            editingSleepAlarm = null
        }

        // The download is launched on `externalScope` without waiting, so the save returns before
        // the file exists and the download outlives the view model.
        val savedWakeupId = createOrUpdateWakeupAlarm(wakeupId, groupId, settings, mood)
        externalScope.launch(Dispatchers.IO) {
            downloadAndUpdateRingtone(savedWakeupId, settings.wakeupSoundUrl)
        }

        // The reminder is written only when enabled, and with the id chosen above.
        if (settings.isReminderEnabled && sleepId > 0) {
            val savedSleepId = createOrUpdateBedtimeReminderAlarm(sleepId, groupId, settings, mood)
            externalScope.launch(Dispatchers.IO) {
                downloadAndUpdateRingtone(savedSleepId, settings.sleepSoundUrl)
            }
        }
    }

    /**
     * Rereads the stored alarm by id and changes only `localRingtonePath`, so other fields saved
     * meanwhile are kept. If the alarm was deleted first, `getAlarmById` returns null and nothing
     * is written.
     */
    private suspend fun downloadAndUpdateRingtone(alarmId: Int, url: String) {
        if (url.isEmpty()) return
        try {
            val localPath = downloadRingtoneIfNeeded(url)
            if (localPath.isNotEmpty()) {
                val alarm = alarmUseCase.getAlarmById(alarmId) ?: return
                val updatedAlarm = alarm.copy(localRingtonePath = localPath)
                alarmUseCase.updateAlarm(updatedAlarm)
                AppLogger.logInfo("AlarmR1 ---> Background Download Completed & Alarm Updated: $alarmId, localPath: $localPath, alarm: $updatedAlarm")
            }
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmR1 ---> Background download failed for alarm $alarmId: ${e.message}")
        }
    }

    /**
     * Returns an empty string for an empty URL, a null file or any exception, and callers treat
     * empty as "no local file". Each call downloads again under a name built from the current time
     * in milliseconds.
     */
    private suspend fun downloadRingtoneIfNeeded(url: String): String {
        if (url.isEmpty()) return ""
        return try {
            // Relative paths are resolved against the storage base path
            val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) url
            else {
                // A relative value such as "a/b.mp3" becomes the storage path text followed by
                // "a/b.mp3".
                val storagePath = StorageConfig.selectStoragePath(url)
                "$storagePath$url"
            }

            val file = downloader.downloadAudio(fullUrl, "ringtone_mood_${System.currentTimeMillis()}")
            file ?: ""
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmR1 --> Download ringtone failed: ${e.message}")
            ""
        }
    }

    /**
     * `wakeupMinutes` 450 gives 450 / 60 = 7 and 450 % 60 = 30, so the alarm rings at 7:30 on all
     * seven `DayOfWeek` entries.
     */
    private suspend fun createOrUpdateWakeupAlarm(alarmId: Int, groupId: String, settings: AlarmMoodSettings, mood: Mood): Int {
        val hours = settings.wakeupMinutes / 60
        val minutes = (settings.wakeupMinutes % 60)
        val daysOfWeek = DayOfWeek.entries

        // An edited alarm keeps its old local file until the background download replaces it; a
        // new one starts empty.
        val localRingtonePath = editingWakeupAlarm?.localRingtonePath ?: ""
        val alarmEntity =Alarm(
            id = alarmId,
            label = settings.wakeupSound.orDefaultText("Alarm Clock Short"),
            ringtoneUrl = settings.wakeupSoundUrl.orDefaultText("16_united_states/479_20260109/Unitedstatesmusic260113018.mp3"),
            localRingtonePath = localRingtonePath,
            hour = hours,
            minute = minutes,
            typeAlarm = mood.typeAlarm,
            repeatDays = daysOfWeek,
            isActive = true,
            isVibrate = true,
            groupId = groupId,
            idRingtone = settings.wakeRingtoneId,
            group = settings.note
                    )

        // Stored before it is scheduled, then `hasScheduledAlarm` is set to true; only the wake-up
        // path sets this preference.
        alarmUseCase.upsertAlarm(alarmEntity)
        scheduler.schedule(alarmEntity)
        appPreferencesNewHelper.hasScheduledAlarm = true
        AppLogger.logInfo("AlarmR1 ---> SetUpAlarmMoodViewModel Upserted Wakeup Alarm: $alarmEntity")
        return alarmId
    }

    private suspend fun createOrUpdateBedtimeReminderAlarm(alarmId: Int, groupId: String, settings: AlarmMoodSettings, mood: Mood): Int {
        // The reminder rings 10 minutes before bedtime
        val reminderMinutes = (settings.bedtimeMinutes + 1440 - 10) % 1440
        val bedtimeHour = reminderMinutes / 60
        val bedtimeMin = reminderMinutes % 60
        val daysOfWeek = DayOfWeek.entries
        
        val localRingtonePath = editingSleepAlarm?.localRingtonePath ?: ""
        // Unlike the wake-up, the label has no default text, vibration is off and no note is
        // stored.
        val alarmEntity = Alarm(
            id = alarmId,
            label = settings.sleepSound,
            ringtoneUrl = settings.sleepSoundUrl.orDefaultText("16_united_states/479_20260109/Unitedstatesmusic260113018.mp3"),
            localRingtonePath = localRingtonePath,
            hour = bedtimeHour,
            minute = bedtimeMin,
            typeAlarm = AlarmType.ALARM_REMINDER_SLEEP,
            repeatDays = daysOfWeek,
            isActive = true,
            isVibrate = false,
            groupId = groupId,
            idRingtone = settings.sleepRingtoneId
        )
        alarmUseCase.upsertAlarm(alarmEntity)
        scheduler.schedule(alarmEntity)
        AppLogger.logInfo("AlarmR1 ---> SetUpAlarmMoodViewModel Upserted Bedtime Reminder Alarm: $alarmEntity")
        return alarmId
    }





    /**
     * The next id is one more than the value of createAlarmId, and it is stored back
     * there. Each call advances the counter, so a save with a new reminder uses two
     * ids.
     */
    private fun generateNextAlarmId(): Int {
        val newId = appPreferencesNewHelper.createAlarmId + 1
        appPreferencesNewHelper.createAlarmId = newId
        return newId
    }

    /**
     * Each alarm is cancelled before the rows go, since the ids can no longer be read from the
     * store after `deleteAlarmsByGroupId`.
     */
    private suspend fun deleteAlarmsOfGroup() {
        if (currentGroupId.isNotEmpty()) {
            val alarmsToDelete = alarmUseCase.getAlarmsByGroupId(currentGroupId)
            alarmsToDelete.forEach { scheduler.cancel(it.id) }
            alarmUseCase.deleteAlarmsByGroupId(currentGroupId)
        } else {
            // With no group id, only the alarms remembered from a load are cancelled and deleted;
            // with neither, nothing happens.
            editingWakeupAlarm?.let { scheduler.cancel(it.id); alarmUseCase.deleteAlarm(it) }
            editingSleepAlarm?.let { scheduler.cancel(it.id); alarmUseCase.deleteAlarm(it) }
        }
    }

    /**
     * Settings are read once before saving, so later edits do not affect this save. `isEditMode`
     * and the swipe flag are read when the payload is built, and the swipe flag is not cleared
     * here. On success, events go out as `Loading`, toast, then `SaveSuccessWithPayload`.
     */
    fun saveAlarmSettings(mood: Mood) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                _eventFlow.emit(SetUpAlarmMoodEvent.Loading)
                val settings = _uiState.value.alarmSettings
                withContext(Dispatchers.IO) {
                    saveAlarmGroup(settings, mood)
                }
                
                val payload = AlarmMoodTrackingPayload(
                    userAction = if (_uiState.value.isEditMode) "edit_mood_alarm" else "create_mood_alarm",
                    moodHashtag = mood.hashtag ?: "",
                    sleepSoundId = settings.sleepRingtoneId,
                    wakeUpSoundId = settings.wakeRingtoneId,
                    isReminder = settings.isReminderEnabled,
                    isNote = settings.note.isNotEmpty(),
                    isSlider = TrackingSourceHelper.isUserSwipedTime()
                )
                
                _eventFlow.emit(SetUpAlarmMoodEvent.ShowToast(resourceProvider.getString(R.string.msg_alarm_saved)))

                _eventFlow.emit(SetUpAlarmMoodEvent.SaveSuccessWithPayload(payload))
            } catch (e: Exception) {
                AppLogger.logDebug("SetUpAlarmMoodViewModel saveAlarmSettings Error: ${e.message}")
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }


}
