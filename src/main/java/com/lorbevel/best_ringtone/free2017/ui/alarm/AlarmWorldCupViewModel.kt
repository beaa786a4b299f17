/*
 * Backs the alarm screen with upcoming alarms, both grouped for display and as a raw list, and
 * lets it delete, schedule and toggle alarms. Each write runs on the IO dispatcher in
 * viewModelScope. It pairs a change to stored alarms, made through the use case, with the matching
 * scheduler call. Deletion reports its progress through deleteAlarmStatus.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.lifecycle.viewModelScope
import app.domain.AlarmUseCase
import app.domain.RingtoneApi
import app.prefs.RingtonePreferences
import app.remote.Downloader
import alarm.AlarmScheduler
import analytics.events.AnalyticsTracker
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.repository.StringProvider
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AlarmWorldCupViewModel(
    private val alarmUseCase: AlarmUseCase,
    private val scheduler: AlarmScheduler,
    private val downloader: Downloader,
    private val ringtoneUseCase: RingtoneApi,
    private val appPreferencesNewHelper: RingtonePreferences,
    private val eventTrackingManager: AnalyticsTracker,
    private val appSessionApp: AppSessionApp,
    private val resourceProvider: StringProvider,
) : BaseViewModel<Any>() {
    companion object {
        const val ACTION_EDIT_ALARM = "edit_alarm"
        const val ACTION_CREATE_ALARM = "create_new"
        const val HASHTAG_ARTIST_ALL = "HASHTAG_ARTIST_ALL"

    }

    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()
    /**
     * These flows have no replay, so values emitted while nothing collects are lost; the UI must
     * already be collecting before it calls deleteAlarm.
     */
    private val _deleteAlarmStatus = MutableSharedFlow<LoadState>()
    val deleteAlarmStatus: SharedFlow<LoadState> = _deleteAlarmStatus.asSharedFlow()
    /**
     * In the comma-joined case, days appear in the order of the input list, not in week order.
     */
    private fun getRepeatType(repeatDays: List<DayOfWeek>): String {
        return when {
            repeatDays.size == 7 -> "everyday"  // Nếu lặp lại hàng ngày
            repeatDays.isEmpty() -> "none"     // Nếu không lặp lại
            else -> "${repeatDays.joinToString(",") { it.name }.lowercase(Locale.getDefault())}" // Tạo chuỗi ngày lặp lại, ví dụ: monday,friday,saturday
        }
    }
    /**
     * The list starts empty. WhileSubscribed(5000) keeps the upstream alive for five seconds after
     * the last collector leaves, so brief gaps such as a rotation do not restart it.
     */
    val worldCupDisplayList: StateFlow<List<WorldCupListItem>> = AlarmGroupFlow(alarmUseCase.observeUpcomingAlarms())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Shares the same source separately, without the future-only filter or the grouping.
     */
    val originAlarms = alarmUseCase.observeUpcomingAlarms()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun deleteAlarm(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _deleteAlarmStatus.emit(LoadState.Loading)

                // The pending alarm is cancelled before its record is removed, and an exception
                // from either step is reported as Error.
                scheduler.cancel(alarm.id)
                alarmUseCase.deleteAlarm(alarm)

                _deleteAlarmStatus.emit(LoadState.Empty)
            } catch (e: Exception) {
                _deleteAlarmStatus.emit(LoadState.Error("Error Delete Alarm"))
            }
        }
    }

    fun scheduleAlarm(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) {
            if (alarm.isActive) {
                // The flag is set before schedule runs, so it stays set even if scheduling then
                // fails.
                appPreferencesNewHelper.hasScheduledAlarm = true
                scheduler.schedule(alarm)
                AppLogger.logInfo("RT-3817 scheduleAlarm: $alarm")

            }
        }
    }

    fun toggleAlarm(alarm: Alarm, isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val updated = alarm.copy(isActive = isChecked)
            // The stored alarm is updated first, and the scheduler then receives the updated copy,
            // whose isActive matches isChecked.
            alarmUseCase.updateAlarm(updated)

            if (isChecked) {

                scheduler.schedule(updated)
            } else {

                scheduler.cancel(updated.id)
            }


        }
    }


}
