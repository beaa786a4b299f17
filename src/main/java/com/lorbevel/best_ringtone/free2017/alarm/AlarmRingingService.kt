package com.lorbevel.best_ringtone.free2017.alarm

import alarm.AlarmScheduler
import alarm.AlarmSessionManager
import alarm.SessionState
import alarm.ShakeDetector
import alarm.ShakeProgress
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.PlayerStateAlarm
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmVibrator
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Foreground service that rings an alarm: the sound, the vibration and the full-screen
 * notification. It also runs the shake mission and, for a bedtime reminder, the sleep sound that
 * BedtimeRingingActivity controls through [LocalBinder].
 */
@AndroidEntryPoint
class AlarmRingingService : Hilt_AlarmRingingService() {

    companion object {
        const val ACTION_SNOOZE = "com.lorbevel.best_ringtone.ACTION_SNOOZE"
        const val ACTION_RESUME_RING = "com.lorbevel.best_ringtone.ACTION_RESUME_RING"
        const val ACTION_START_SHAKE_MISSION = "com.lorbevel.best_ringtone.ACTION_START_SHAKE_MISSION"
        const val EXTRA_RESUME_RING = "extra_resume_ring"
        const val SNOOZE_MINUTES = 5

        /** An unanswered alarm is snoozed after ringing this long. */
        const val AUTO_SNOOZE_AFTER_MS = 60_000L
    }

    @Inject lateinit var alarmRepository: AlarmRepository
    @Inject lateinit var alarmSoundPlayer: AlarmSoundPlayer
    @Inject lateinit var alarmVibrator: AlarmVibrator
    @Inject lateinit var alarmNotificationHelper: AlarmNotificationHelper
    @Inject lateinit var alarmScheduler: AlarmScheduler
    @Inject lateinit var sessionManager: AlarmSessionManager
    @Inject lateinit var shakeProgress: ShakeProgress

    inner class LocalBinder : Binder() {
        fun getService(): AlarmRingingService = this@AlarmRingingService
    }

    private val binder = LocalBinder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var alarmId = -1
    private var alarm: Alarm? = null
    private var localPath: String? = null
    private var isVibrate = false
    private var isRinging = false
    private var autoSnoozeJob: Job? = null
    private var progressJob: Job? = null
    private var sensorManager: SensorManager? = null
    private var shakeDetector: ShakeDetector? = null

    private val playerState = MutableStateFlow(PlayerStateAlarm())

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getIntExtra("ALARM_ID", -1) ?: -1
        if (id != -1 && id != alarmId) loadAlarm(id, intent)
        // Started with startForegroundService, the service must go to the foreground at once.
        goForeground()

        when (intent?.action) {
            ACTION_SNOOZE -> {
                stopRinging()
                stopSelf()
            }
            ACTION_RESUME_RING -> startRinging()
            ACTION_START_SHAKE_MISSION -> startShakeMission(intent.getBooleanExtra(EXTRA_RESUME_RING, false))
            else -> {
                // A fresh ring starts with no mission left over from an earlier session.
                if (intent?.getBooleanExtra("IS_SNOOZE", false) != true) {
                    scope.launch { shakeProgress.reset() }
                }
                startRinging()
            }
        }
        return START_NOT_STICKY
    }

    private fun loadAlarm(id: Int, intent: Intent?) {
        alarmId = id
        alarm = try {
            runBlocking(Dispatchers.IO) { alarmRepository.getAlarmById(id) }
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmRingingService ---> cannot load alarm $id: ${e.message}")
            null
        }
        // The stored path: an alarm is armed before its sound's download ends, with the file name.
        localPath = alarm?.localRingtonePath?.takeIf { it.isNotEmpty() }
            ?: intent?.getStringExtra("local_ringtone_path")
        isVibrate = if (intent?.hasExtra("IS_VIBRATE") == true) {
            intent.getBooleanExtra("IS_VIBRATE", false)
        } else {
            alarm?.isVibrate ?: false
        }
    }

    private fun goForeground() {
        val notification = alarmNotificationHelper.buildRingingNotification(alarmId, alarm, isVibrate)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                AlarmNotificationHelper.NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(AlarmNotificationHelper.NOTIFICATION_ID, notification)
        }
    }

    private fun startRinging() {
        if (alarmId == -1) {
            stopSelf()
            return
        }
        if (!isRinging) {
            alarmSoundPlayer.play(this, localPath)
            if (isVibrate) alarmVibrator.startVibration()
            isRinging = true
            AppLogger.logInfo("AlarmR1 ---> AlarmRingingService ringing alarm $alarmId, sound: $localPath")
        }
        scheduleAutoSnooze()
    }

    private fun stopRinging() {
        autoSnoozeJob?.cancel()
        stopShakeDetector()
        stopProgressTracker()
        alarmSoundPlayer.stop()
        alarmVibrator.stopVibration()
        isRinging = false
    }

    /**
     * Snoozes an alarm that nobody answers, while the session allows more automatic snoozes;
     * otherwise it keeps ringing.
     */
    private fun scheduleAutoSnooze() {
        autoSnoozeJob?.cancel()
        autoSnoozeJob = scope.launch {
            delay(AUTO_SNOOZE_AFTER_MS)
            if (sessionManager.getState() == SessionState.RINGING && sessionManager.canAutoSnooze()) {
                sessionManager.startAutoSnooze(SNOOZE_MINUTES)
                alarmScheduler.scheduleSnooze(alarmId, SNOOZE_MINUTES, isVibrate)
                stopRinging()
                stopSelf()
            }
        }
    }

    private fun startShakeMission(resumeRing: Boolean) {
        autoSnoozeJob?.cancel()
        if (resumeRing && !isRinging) {
            alarmSoundPlayer.play(this, localPath)
            if (isVibrate) alarmVibrator.startVibration()
            isRinging = true
        }
        stopShakeDetector()
        val goal = shakeProgress.shakeGoal
        scope.launch { shakeProgress.emitRemaining(goal) }
        val detector = ShakeDetector(
            targetShakes = goal,
            onShakeCountUpdate = { remaining -> scope.launch { shakeProgress.emitRemaining(remaining) } },
            onShakeFinished = { onShakeMissionDone() }
        )
        shakeDetector = detector
        val manager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensorManager = manager
        manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { accelerometer ->
            manager.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    private fun onShakeMissionDone() {
        stopShakeDetector()
        sendBroadcast(Intent(this, AlarmDismissReceiver::class.java).putExtra("ALARM_ID", alarmId))
    }

    private fun stopShakeDetector() {
        shakeDetector?.let { sensorManager?.unregisterListener(it) }
        shakeDetector = null
    }

    /** Switches from the alarm sound to the looping sleep sound of a bedtime reminder. */
    fun startSleepMusic() {
        autoSnoozeJob?.cancel()
        alarmVibrator.stopVibration()
        alarmSoundPlayer.play(this, localPath, asMedia = true)
        isRinging = true
        startProgressTracker()
    }

    fun toggleSleepMusic() {
        if (alarmSoundPlayer.isPlaying) alarmSoundPlayer.pause() else alarmSoundPlayer.resume()
        publishPlayerState()
    }

    /** Ends the alarm as the dismiss action does. */
    fun stopAlarm() {
        stopRinging()
        sendBroadcast(Intent(this, AlarmDismissReceiver::class.java).putExtra("ALARM_ID", alarmId))
    }

    fun getPlayerStateFlow(): StateFlow<PlayerStateAlarm> = playerState.asStateFlow()

    private fun publishPlayerState() {
        playerState.value = PlayerStateAlarm(
            isPlaying = alarmSoundPlayer.isPlaying,
            progressMs = alarmSoundPlayer.currentPositionMs,
            durationMs = alarmSoundPlayer.durationMs,
            soundName = alarm?.label ?: ""
        )
    }

    private fun startProgressTracker() {
        stopProgressTracker()
        progressJob = scope.launch {
            while (isActive) {
                publishPlayerState()
                delay(500)
            }
        }
    }

    private fun stopProgressTracker() {
        progressJob?.cancel()
        progressJob = null
        playerState.value = playerState.value.copy(isPlaying = false)
    }

    override fun onDestroy() {
        stopRinging()
        alarmNotificationHelper.cancel()
        scope.cancel()
        super.onDestroy()
    }
}
