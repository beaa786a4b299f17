/*
 * Keeps one ringing session in a private SharedPreferences file so it survives process restarts:
 * phase, auto and manual snooze counts, a free-snooze value, the snooze end time and the alarm id.
 * The phase is also mirrored in a StateFlow. A session moves from startSession to RINGING, through
 * a snooze to COUNTDOWN, then onCountdownFinished back to RINGING, optionally to
 * startShakeMission, and finally clearSession to IDLE. Only setState on this instance updates
 * stateFlow, while getState reads storage.
 */
package alarm

import android.content.Context
import android.content.SharedPreferences
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AlarmSessionManager(private val context: Context) {

    companion object {
        private const val KEY_SESSION_STATE = "key_session_state"
        private const val KEY_AUTO_SNOOZE_COUNT = "key_auto_snooze_count"
        private const val KEY_MANUAL_SNOOZE_COUNT = "key_manual_snooze_count"
        private const val KEY_FREE_SNOOZE = "key_free_snooze"
        private const val KEY_SNOOZE_TARGET_TIME = "key_snooze_target_time"
        private const val KEY_ALARM_ID = "key_alarm_id"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("alarm_session_prefs", Context.MODE_PRIVATE)

    /**
     * Reads storage during construction, so prefs must be declared above it; a phase stored by an
     * earlier process is restored.
     */
    private val _stateFlow = MutableStateFlow(readState())
    val stateFlow: StateFlow<SessionState> = _stateFlow.asStateFlow()

    fun getState(): SessionState = readState()

    /**
     * Resets every counter and the target before RINGING, so nothing carries over from an earlier
     * session.
     */
    fun startSession(alarmId: Int) {
        setAlarmId(alarmId)
        setAutoSnoozeCount(0)
        setManualSnoozeCount(0)
        setFreeSnooze(999)
        setSnoozeTargetTime(0L)
        setState(SessionState.RINGING)
        AppLogger.logInfo("AlarmSessionManager ---> Started new session for alarm $alarmId")
    }

    fun getAutoSnoozeCount(): Int = prefs.getInt(KEY_AUTO_SNOOZE_COUNT, 0)
    fun getManualSnoozeCount(): Int = prefs.getInt(KEY_MANUAL_SNOOZE_COUNT, 0)
    fun getFreeSnoozeCount(): Int = prefs.getInt(KEY_FREE_SNOOZE, 999)
    fun getTotalSnoozeCount(): Int = getManualSnoozeCount() + getAutoSnoozeCount()

    fun getSnoozeTargetTime(): Long = prefs.getLong(KEY_SNOOZE_TARGET_TIME, 0L)

    // Called when an auto snooze starts
    fun startAutoSnooze(durationMinutes: Int) {
        // Example: 5 minutes sets the target to now + 300000 ms.
        setAutoSnoozeCount(getAutoSnoozeCount() + 1)
        val targetTime = System.currentTimeMillis() + (durationMinutes * 60 * 1000L)
        setSnoozeTargetTime(targetTime)
        setState(SessionState.COUNTDOWN)
        AppLogger.logInfo("AlarmSessionManager ---> Used auto snooze. autoCount: ${getAutoSnoozeCount()}, Target: ${getSnoozeTargetTime()}")
    }

    fun startManualSnooze(durationMinutes: Int) {
        setManualSnoozeCount(getManualSnoozeCount() + 1)
        // Resetting the auto count allows five more auto snoozes after each manual one.
        setAutoSnoozeCount(0)
        val targetTime = System.currentTimeMillis() + (durationMinutes * 60 * 1000L)
        setSnoozeTargetTime(targetTime)
        setState(SessionState.COUNTDOWN)
        AppLogger.logInfo("AlarmSessionManager ---> Used manual snooze. manualCount: ${getManualSnoozeCount()}, Target: ${getSnoozeTargetTime()}")
    }

    // Called when the countdown time is up
    fun onCountdownFinished() {
        setSnoozeTargetTime(0L)
        setState(SessionState.RINGING)
        AppLogger.logInfo("AlarmSessionManager ---> Countdown finished. Back to RINGING state. autoCount: ${getAutoSnoozeCount()}, manualCount: ${getManualSnoozeCount()}")
    }

    /**
     * Becomes false after the fifth startAutoSnooze since the session start or the last manual
     * snooze.
     */
    fun canAutoSnooze(): Boolean {
        return getAutoSnoozeCount() < 5
    }

    fun startShakeMission() {
        setState(SessionState.SHAKE_MISSION)
        AppLogger.logInfo("AlarmSessionManager ---> Started shake mission")
    }

    fun getRemainingCountdownMillis(): Long {
        val target = getSnoozeTargetTime()
        val diff = target - System.currentTimeMillis()
        // A past target or the cleared value 0 both give 0.
        return if (diff > 0) diff else 0L
    }

    fun isShakeEnabled(): Boolean {
        return true 
    }

    fun clearSession() {
        setAlarmId(-1)
        setAutoSnoozeCount(0)
        setManualSnoozeCount(0)
        setFreeSnooze(999)
        setSnoozeTargetTime(0L)
        setState(SessionState.IDLE)
        // After the clear, the getters fall back to the same defaults written above.
        prefs.edit().clear().apply()
        AppLogger.logInfo("AlarmSessionManager ---> Session cleared")
    }

    private fun readState(): SessionState {
        // A missing value or an unknown name gives IDLE, so renaming a constant resets stored
        // sessions.
        val name = prefs.getString(KEY_SESSION_STATE, SessionState.IDLE.name) ?: SessionState.IDLE.name
        return try {
            SessionState.valueOf(name)
        } catch (e: Exception) {
            SessionState.IDLE
        }
    }

    /**
     * Writes storage before the flow; apply updates memory at once, so collectors see the same
     * phase through getState.
     */
    fun setState(newState: SessionState) {
        prefs.edit().putString(KEY_SESSION_STATE, newState.name).apply()
        _stateFlow.value = newState
    }

    private fun setAutoSnoozeCount(count: Int) {
        prefs.edit().putInt(KEY_AUTO_SNOOZE_COUNT, count).apply()
    }

    private fun setManualSnoozeCount(count: Int) {
        prefs.edit().putInt(KEY_MANUAL_SNOOZE_COUNT, count).apply()
    }

    private fun setFreeSnooze(count: Int) {
        prefs.edit().putInt(KEY_FREE_SNOOZE, count).apply()
    }

    private fun setSnoozeTargetTime(time: Long) {
        prefs.edit().putLong(KEY_SNOOZE_TARGET_TIME, time).apply()
    }

    private fun setAlarmId(id: Int) {
        prefs.edit().putInt(KEY_ALARM_ID, id).apply()
    }
}
