/*
 * Shows a full-screen alarm over the lock screen and moves it through three stages: ringing, a
 * five-minute snooze countdown, and a shake mission. The stage comes from the state that
 * sessionManager holds. The alarm is loaded by id on an IO coroutine, and then syncSessionState
 * picks the screen for the current session state. While the activity is started, collectors on
 * sessionManager.stateFlow and shakeStateManager.shakeState keep the views in step. For real
 * alarms, sound is paused, resumed and moved into the mission by sending actions to
 * AlarmRingingService, and dismissal goes out as a broadcast to AlarmDismissReceiver. In preview
 * mode the activity plays the ringtone, counts shakes and vibrates on its own, and it finishes on
 * exit or when the mission completes.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import ads2.BaseAdLoader
import alarm.AlarmScheduler
import alarm.AlarmSessionManager
import alarm.SessionState
import alarm.ShakeDetector
import alarm.ShakeProgress
import alarm.ShakeState
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdIds
import revenue.AdRevenueReporter
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.databinding.ActivityRingingBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.invisible
import com.tp.inappbilling.utils.show
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.skydoves.transformationlayout.onTransformationStartContainer
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.time.LocalTime

@AndroidEntryPoint
class RingingActivity : Hilt_RingingActivity() {

    /**
     * Lazy, so the first read of binding inflates the layout and calls setContentView. In onCreate
     * that first read comes after the lock-screen flags and super.onCreate have run.
     */
    internal val binding: ActivityRingingBinding by lazy {
        DataBindingUtil.setContentView<ActivityRingingBinding>(this, R.layout.activity_ringing)
    }
    val viewModel: AlarmViewModel by viewModels()
    /**
     * Stays null until the IO lookup in onCreate or onNewIntent returns. Methods that need it then
     * either fall back to the ALARM_ID extra or return early.
     */
    var alarm: Alarm? = null
    @Inject lateinit var shakeStateManager: ShakeProgress
    @Inject lateinit var vibrationManager: AlarmVibrator
    @Inject lateinit var scheduler: AlarmScheduler
    @Inject lateinit var sessionManager: AlarmSessionManager

    /**
     * This field and the two below are used only in preview mode. They are set in
     * setupPreviewSensingAndMusic and released in onDestroy.
     */
    private var previewMediaPlayer: MediaPlayer? = null
    private var previewSensorManager: SensorManager? = null
    private var previewShakeDetector: ShakeDetector? = null
    /**
     * Read from the IS_PREVIEW extra. When it is true, the session and shake collectors are never
     * started and no action is sent to the ringing service.
     */
    internal var isPreviewMode: Boolean = false

    /**
     * handleSnoozeClick rejects a tap while this is true. onDestroy clears it.
     */
    private var isProcessingSnooze = false

    private var bannerLoader: BaseAdLoader? = null

    // ── Track GoToScreen to avoid duplicate/wrong workflow ordering ──
    private var lastTrackedRingingAlarmId: Int = -1
    /**
     * Together with lastTrackedRingingAlarmId, this forms the key (alarm id, snooze count) of the
     * last ringing-screen event. The value -1 means nothing has been tracked yet.
     */
    private var lastTrackedSnoozeCount: Int = -1
    /**
     * Guards trackTriggerShakeOnce. It is cleared whenever the ringing or countdown screen is set
     * up, so a later mission logs its screen again.
     */
    private var isTrackingTriggerShakeSent: Boolean = false

    internal var isShakeCompletedTracked: Boolean = false

    /**
     * Copied from the alarm's isVibrate and passed to scheduler.scheduleSnooze, so the snoozed
     * alarm keeps the same vibration setting.
     */
    internal var isVibrating: Boolean = false

    /**
     * Epoch millis at which the current countdown-screen timing began. A value of 0 means no
     * timing span is open.
     */
    private var countdownSessionStartTime: Long = 0L

    // Manage UI Coroutines
    internal var countdownJob: Job? = null
    /**
     * Counts ticks of the countdown loop, roughly the seconds since the countdown screen appeared.
     * Each new countdown resets it to 0.
     */
    internal var countdownElapsedSeconds: Int = 0
    /**
     * The fraction of the shake mission currently drawn, from 0 to 1. The next progress animation
     * starts from this value.
     */
    internal var currentProgressPercent: Float = 0f

    // ── Native ad popup for countdown screen ──
    internal var loadedNativeAd: NativeAd? = null
    /**
     * Set once the popup is wanted, either after five countdown ticks or on the first Idle shake
     * state. An ad that finishes loading after that point is then shown at once from the load
     * callback.
     */
    internal var shouldShowPopupWhenLoaded: Boolean = false
    /**
     * Limits the native popup to one display per countdown. Only startCountdownUi resets it.
     */
    internal var isNativeAdPopupShown: Boolean = false
    // Flag to reload banner ONLY once per session on first shake
    private var hasReloadedBannerOnShake = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the window can appear over the lock screen and turn the
        // display on from the very first frame.
        setupLockscreenFlags()
        onTransformationStartContainer()
        super.onCreate(savedInstanceState)

        // App-open ads stay off while this screen lives. onDestroy switches them back on.
        admanager.switchOpenAds(false)
        checkConsentAndLoadBannerAd()

        isPreviewMode = intent.getBooleanExtra("IS_PREVIEW", false)
        val alarmId = intent.getIntExtra("ALARM_ID", -1)

        // Back moves the whole task to the background instead of finishing, so the back key can
        // neither dismiss nor snooze a ringing alarm.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })

        // Close native ad popup
        binding.btnCloseNativePopup.setOnClickListener {
            hideNativePopup()
        }

        binding.btnSnooze.setOnClickListener {
            handleSnoozeClick()
        }

        binding.btnDismiss.setOnClickListener {
            handleDismissClick()
        }

        binding.btnExitPreview.setOnClickListener {
            finish()
        }

        // A missing id (-1) skips the lookup. alarm then stays null and the screen shows only what
        // the collectors draw.
        if (alarmId != -1) {
            lifecycleScope.launch(Dispatchers.IO) {
                alarm = viewModel.getAlarmById(alarmId)
                alarm?.let {
                    AppLogger.logInfo("AlarmR1 ---> Alarm ringing activity alarm: $it")
                    isVibrating = it.isVibrate
                    // Views may only be touched on the main thread, so the UI work hops back from
                    // the IO lookup.
                    withContext(Dispatchers.Main) {
                        updateBackgroundAlarmFromMood(it)

                        // Preview Sensing and Music
                        if (isPreviewMode) {
                            setupPreviewSensingAndMusic(it)
                            // A preview has no session, so the label and session sync are skipped.
                            return@withContext
                        }

                        binding.tvAlarmLabel.show()
                        binding.tvAlarmLabel.text = getLabelAlarm(it)
                        // Sync UI based on session state (handle configuration changes)
                        syncSessionState()
                    }
                }
            }
        }

        // isPreviewMode has already been read from the intent at this point, so a preview never
        // collects session or shake state. The collectors start before the alarm has loaded;
        // setupRingingUi copes with that by returning early while alarm is null.
        if(!isPreviewMode){
            setupObserver()
        }

    }

    /**
     * The first lambda copies consentManager.canRequestAds into AppSessionMng. The second
     * initializes AdRevenueReporter with the application context. The third loads the banner with
     * AdIds.bannerConstId. When each lambda runs is decided by admanager.initConsent.
     */
    private fun checkConsentAndLoadBannerAd() {
        admanager.initConsent(
            this,
            { formError ->
                AppLogger.logInfo("GoogleMobileAdsConsentManager ---> gatheringCompleteListener")
                AppSessionMng.getInstance().canRequestAds = admanager.consentManager.canRequestAds
                AppLogger.logInfoWithTag("GoogleMobileAdsConsentManager", "Can Request Ad = ${admanager.consentManager.canRequestAds}")
            },
            {
                AppLogger.logInfo("GoogleMobileAdsConsentManager ---> beforeInitMobileAds")
                AdRevenueReporter.init(MainApp.appContext)
            },
            {
                AppLogger.logInfoWithTag("GoogleMobileAdsConsentManager", "RingingActivity --->  OptimizeAds ##### Init MobileAds SDK after finish gatherConsent")
                loadBannerAds(AdIds.bannerConstId)
            }
        )
    }

    /**
     * Runs on the main dispatcher because it touches views. The previous loader is released and
     * the container emptied first, so banners never stack when this is called again with the
     * alternate unit.
     */
    fun loadBannerAds(adsUnit: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            bannerLoader?.release()
            binding.containerAds.removeAllViews()
            bannerLoader = admanager.loadBanner(
                adsUnit,
                binding.containerAds,
                false,
                false,
                UIType.ALARM,
                "alarm",
                false
            )
        }
    }

    /**
     * Types 2 to 5 take group and every other type takes label. An empty result falls back to the
     * fixed text: for example, type 3 with an empty group shows "Alarm WakeUp".
     */
    internal fun getLabelAlarm(alarm: Alarm): String {
        // Mood alarms show their group name, other alarms their own label
        val label = when (alarm.typeAlarm) {
            2, 3, 4, 5 -> alarm.group
            else -> alarm.label
        }
        return if (label.isEmpty()) "Alarm WakeUp" else label
    }

    /**
     * Preview only: replaces snooze and dismiss with the exit button, then starts sound, shake
     * detection and vibration locally without the ringing service. onNewIntent can call this
     * again, so the earlier player and sensor listener are dropped first.
     */
    internal fun setupPreviewSensingAndMusic(it: Alarm) {
        binding.btnSnooze.hide()
        binding.btnDismiss.hide()
        binding.btnExitPreview.show()

        // Release any earlier preview player and listener
        previewSensorManager?.unregisterListener(previewShakeDetector)
        previewMediaPlayer?.release()
        previewMediaPlayer = null

        // Play music safely
        previewMediaPlayer = MediaPlayer().apply {
            // USAGE_ALARM plays the sound on the alarm audio stream rather than the media stream.
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            // A failure in setting the source, prepare or start is only printed. The player stays
            // assigned but silent, while shake detection and vibration still go ahead.
            try {
                val ringtonePath = it.localRingtonePath
                // The downloaded file is used only when the path is non-empty and the file exists
                // on disk.
                if (ringtonePath.isNotEmpty() && File(ringtonePath).exists()) {
                    setDataSource(ringtonePath)
                } else {
                    // Fall back to the bundled default alarm sound
                    val fd = resources.openRawResourceFd(R.raw.defaultalarm)
                    setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                    fd.close()
                }
                // Keeps playing until onDestroy stops it or a later preview call releases it.
                isLooping = true
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //  Shake Detection if Shake enabled
        if (it.isShake) {
            previewSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val accelerometer = previewSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

            // Uses a fixed target of ten shakes. Each count update redraws the progress view.
            // Finishing draws full progress and closes the activity half a second later, so the
            // done state is visible first.
            previewShakeDetector = ShakeDetector(
                targetShakes = 10, // Preview default
                onShakeCountUpdate = { currentShake ->
                    handleUiProgressUpdate(currentShake, 10)
                },
                onShakeFinished = {
                    handleUiProgressUpdate(0, 10) // Mark completed
                    lifecycleScope.launch {
                        delay(500)
                        finish()
                    }
                }
            )

            // Without an accelerometer no listener is registered, so the preview can then end only
            // through the exit button.
            if (accelerometer != null) {
                previewSensorManager?.registerListener(
                    previewShakeDetector,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_UI
                )
            }
        }

        //  Vibration if enabled
        if (it.isVibrate) {
            vibrationManager.startVibration()
        }
    }

    /**
     * Both collectors run only while the activity is at least STARTED and start again on return,
     * so a stopped screen processes no updates.
     */
    private fun setupObserver() {
        // Observer
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only entry into RINGING is handled here. The other states are drawn by the
                // methods that cause them or by syncSessionState.
                sessionManager.stateFlow.collect { state ->
                    if (state == SessionState.RINGING) {
                        setupRingingUi()
                    }
                }
            }
        }
        // Observe Shake Progress
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                shakeStateManager.shakeState.collect { state ->
                    when (state) {
                        // On Idle, dismiss is enabled, snooze is disabled and the done icon is
                        // shown.
                        ShakeState.Idle -> {
                            binding.btnDismiss.isEnabled = true
                            binding.btnSnooze.isEnabled = false
                            binding.ivShakeDone.show()

                            // ── Native ad popup for countdown screen ──
                            // First shake: load native ad (once per session)
                            if (!isNativeAdPopupShown && !hasReloadedBannerOnShake) {
                                // Both flags are false only on the first Idle, because
                                // reloadBannerOnceOnFirstShake below sets
                                // hasReloadedBannerOnShake. Later Idle emissions skip the popup
                                // entirely.
                                AppLogger.logInfo("Native Countdown ---> Shake Idle detected, checking popup status")

                                loadNativeAdForPopup()

                                // loadNativeAdForPopup has just cleared loadedNativeAd, so the
                                // check below finds an ad only if the load callback already ran.
                                // Otherwise this flag lets the callback show the ad when it
                                // arrives.
                                shouldShowPopupWhenLoaded = true
                                if (!isNativeAdPopupShown && loadedNativeAd != null) {
                                    AppLogger.logInfo("Native Countdown ---> Shake Idle: Ad was already loaded, showing popup immediately")
                                    loadedNativeAd?.let { showNativeAdPopup(it) }
                                }
                            }

                            AppLogger.logInfo("RingingActivity ---> ShakeStateObserver - Idle")
                            // Reload banner ONLY once on first shake
                            if (!hasReloadedBannerOnShake) {
                                reloadBannerOnceOnFirstShake()
                            }
                        }

                        is ShakeState.Active -> {
                            AppLogger.logInfo("COUNTDOWN_DEBUG --> ShakeState.Active: ${state.remaining}/${state.target}")
                            // For example, remaining 4 with target 10 shows "4 left" and fills the
                            // progress view to 60 percent.
                            handleUiProgressUpdate(state.remaining, state.target)
                        }

                        is ShakeState.Completed -> {
                            // Draws full progress with a fixed target of 10. The half-second delay
                            // lets the done state show before the activity finishes.
                            handleUiProgressUpdate(0, 10) // Mission accomplished
                            lifecycleScope.launch {
                                delay(500)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sync UI state based on session state (useful for Activity recreation).
     */
    internal fun syncSessionState() {
        // Called after the alarm loads, on resume and on a new intent, so a recreated or reopened
        // activity lands on the screen that matches the session.
        when (sessionManager.getState()) {
            SessionState.IDLE, SessionState.RINGING -> {
                setupRingingUi()
            }
            SessionState.COUNTDOWN -> {
                // Remaining time is read from the stored target rather than from a local timer.
                // For example, a target of 07:05:00 at 07:03:30 gives 90000 ms, so the countdown
                // resumes midway. A value of zero or less means the snooze ended while the screen
                // was away, and ringing resumes immediately.
                val remainingMs = sessionManager.getSnoozeTargetTime() - System.currentTimeMillis()
                if (remainingMs > 0) {
                    startCountdownUi(remainingMs)
                } else {
                    onCountdownComplete() // Countdown already finished
                }
            }
            SessionState.SHAKE_MISSION -> {
                // Ensure service knows about the ongoing mission after recreation
                setupShakeMissionUi()
                // extra_resume_ring is false here, unlike in startShakeMission when leaving a
                // countdown, so the service is not asked to restart the ringtone for a mission
                // that is already running.
                val id = alarm?.id ?: intent.getIntExtra("ALARM_ID", -1)
                val serviceIntent = Intent(this@RingingActivity, com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService::class.java).apply {
                    action = "com.lorbevel.best_ringtone.ACTION_START_SHAKE_MISSION"
                    putExtra("ALARM_ID", id)
                    putExtra("extra_resume_ring", false)
                }
                startService(serviceIntent)
            }
        }
    }

    /**
     * FLOW 1: INITIAL RINGING UI
     */
    internal fun setupRingingUi() {
        // The countdown clears FLAG_KEEP_SCREEN_ON, so the flags are applied again whenever
        // ringing is drawn.
        setupLockscreenFlags()

        // Cancel any existing countdown job
        countdownJob?.cancel()

        binding.tvCurrentTime.text = LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
        // Show Time & Label
        binding.tvCurrentTime.show()
        binding.tvAlarmLabel.show()


        binding.tvSnoozeSubtext.hide()
        binding.tvSnoozeFreeLeft.hide()
        hideNativePopup()
        binding.containerCountShake.hide()
        binding.viewProgressBg.hide()
        binding.viewBg.show()

        // Without the alarm, only the clock and the hidden views are set. The buttons and tracking
        // wait until the alarm loads and syncSessionState runs again.
        val currentAlarm = alarm ?: return
        // Reset all track flags for new alarm
        isTrackingTriggerShakeSent = false
        isShakeCompletedTracked = false
        // Track GoToScreen for initial ringing screen (dedup by alarmId + snoozeCount)
        trackInitialRingingScreen(currentAlarm)

        if (currentAlarm.isShake) {
            binding.containerShakeToDismiss.show()
            binding.btnDismiss.text = getString(R.string.shake_to_dismiss)
        } else {
            binding.containerShakeToDismiss.hide()
            binding.btnDismiss.text = getString(R.string.stop)
        }
        binding.btnDismiss.show()
        binding.btnSnooze.show()
        binding.tvSnoozeBadge.hide()
        binding.tvSnoozeText.text = getString(R.string.snooze_5_minutes)
    }

    /**
     * Track GoToScreen for initial ringing screen.
     * Uses (alarmId, snoozeCount) as dedup key to avoid duplicate and ensure correct workflow ordering.
     */
    private fun trackInitialRingingScreen(currentAlarm: Alarm) {
        // Deduplicates the screen event. For example, alarm 7 ringing with snooze count 0 is
        // logged; a redraw from onResume with the same pair is skipped; after a snooze the count
        // becomes 1 and the ringing screen is logged again.
        val currentSnoozeCount = sessionManager.getTotalSnoozeCount()
        // Only track if alarm or snooze count actually changed (new screen context)
        if (lastTrackedRingingAlarmId == currentAlarm.id && lastTrackedSnoozeCount == currentSnoozeCount) {
            return
        }
        lastTrackedRingingAlarmId = currentAlarm.id
        lastTrackedSnoozeCount = currentSnoozeCount

        // Mood types are checked before shake, so a mood alarm with shake enabled is tracked as a
        // mood alarm.
        val screenName = if (currentAlarm.typeAlarm in listOf(AlarmType.MOOD_CALM, AlarmType.MOOD_REFRESH, AlarmType.MOOD_ENERGETIC, AlarmType.MOOD_FOCUSED)) {
            // ── Source 2: Mood Alarm ──
            "trigger_alarm_mood"
        } else if (currentAlarm.isShake) {
            // ── Source 3: Shake Alarm ──
            "trigger_alarm_shake"
        } else {
            // ── Source 1: Normal Alarm ──
            "trigger_alarm_normal"
        }
        eventTrackingManager.logGoToScreen(screenName)
        AppLogger.logInfo("RingingActivity ---> Tracked gotoscreen: $screenName (alarmId=${currentAlarm.id}, snoozeCount=$currentSnoozeCount)")
    }

    /**
     * Track GoToScreen for the shake mission only once per ringing session.
     */
    internal fun trackTriggerShakeOnce() {
        if (!isTrackingTriggerShakeSent) {
            isTrackingTriggerShakeSent = true
            eventTrackingManager.logGoToScreen("trigger_shake")
            AppLogger.logInfo("RingingActivity ---> Tracked gotoscreen: trigger_shake")
        }
    }

    /**
     * Total Snooze Count for <= 5 Minutes Snooze button
     */
    internal fun getCompletedSnoozeCount(): Int {
        // Callers read this before recording a new snooze, so it is the count of snoozes before
        // the current action.
        return sessionManager.getTotalSnoozeCount()
    }

    /**
     * Determine the current screen name based on session state and alarm type.
     * This is used as the default fromUI of button click tracking.
     */
    private fun getCurrentScreenName(): String {
        // Serves as the default fromUI of trackingButtonClick. Default arguments are evaluated at
        // each call, so the name reflects the session state at the moment of the click.
        return when (sessionManager.getState()) {
            SessionState.COUNTDOWN -> "alarm_snooze_countdown"
            SessionState.SHAKE_MISSION -> "trigger_shake"
            SessionState.RINGING, SessionState.IDLE -> {
                val currentAlarm = alarm
                when {
                    currentAlarm == null -> "trigger_alarm_normal" // fallback
                    // ── Source 2: Mood Alarm ──
                    currentAlarm.typeAlarm in listOf(AlarmType.MOOD_CALM, AlarmType.MOOD_REFRESH, AlarmType.MOOD_ENERGETIC, AlarmType.MOOD_FOCUSED) -> "trigger_alarm_mood"
                    // ── Source 3: Shake Alarm ──
                    currentAlarm.isShake -> "trigger_alarm_shake"
                    // ── Source 1: Normal Alarm ──
                    else -> "trigger_alarm_normal"
                }
            }
        }
    }

    /**
     * Maps type 2 to CALM, types 3 and 5 to REFRESHED, and type 4 to ENERGETIC. Every other type
     * logs "none".
     */
    private fun getMoodNameByTypeAlarm(typeAlarm: Int): String {
        return when (typeAlarm) {
            2 -> Mood.CALM.moodName
            3 -> Mood.REFRESHED.moodName
            4 -> Mood.ENERGETIC.moodName
            5 -> Mood.REFRESHED.moodName
            else -> "none"
        }
    }

    /**
     * Track recordButtonClickEvent with all required fields.
     */
    internal fun trackingButtonClick(
        nameButton: String,
        snoozeIndex: Int? = null,
        snoozeCount: Int? = null,
        fromUI: String = getCurrentScreenName()
    ) {
        // No event is logged while the alarm has not loaded.
        val currentAlarm = alarm ?: return
        eventTrackingManager.logButtonClick(
            buttonName = nameButton,
            fromUI = fromUI,
            moodName = getMoodNameByTypeAlarm(currentAlarm.typeAlarm),
            snoozeIndex = snoozeIndex,
            snoozeCount = snoozeCount
        )
        AppLogger.logInfo("RingingActivity ---> Tracked recordButtonClickEvent: button=$nameButton, snoozeIndex=$snoozeIndex, snoozeCount=$snoozeCount, fromUI=$fromUI")
    }

    /**
     * For a shake alarm, the dismiss button starts the mission instead of dismissing; only
     * non-shake alarms are dismissed directly. Countdown timing is closed first, because leaving
     * the countdown screen ends that measured span.
     */
    private fun handleDismissClick() {
        // ── Dismiss click = user went back from countdown, stop countdown tracking ──
        stopCountdownTrackingSession()

        // Track recordButtonClickEvent for dismiss
        val currentAlarm = alarm
        val id = currentAlarm?.id ?: intent.getIntExtra("ALARM_ID", -1)
        val dismissSnoozeCount = getCompletedSnoozeCount()
        val dismissSnoozeIndex = if (dismissSnoozeCount == 0) 0 else dismissSnoozeCount
        if (alarm?.isShake == true) {
            trackingButtonClick(
                nameButton = "start_mission",
                snoozeIndex = dismissSnoozeIndex,
                snoozeCount = dismissSnoozeCount
            )
            startShakeMission()
        } else {
            trackingButtonClick(
                nameButton = "stop",
                snoozeIndex = dismissSnoozeIndex,
                snoozeCount = dismissSnoozeCount
            )
            dismissAlarm(id)
        }
    }

    /**
     * FLOW 2 & 4: SNOOZE CLICK (First time or Free snooze out of limits)
     * Performs a 5-minute snooze and instantly enters the Countdown UI
     */
    private fun handleSnoozeClick() {
        // -1 means neither the loaded alarm nor the intent supplied an id.
        val id = alarm?.id ?: intent.getIntExtra("ALARM_ID", -1)
        if (id == -1 || isProcessingSnooze) return

        // A snooze happens only when sessionManager.isShakeEnabled() returns true; otherwise the
        // tap does nothing. triggerFreeSnooze logs snoozeIndex as the manual snooze count plus
        // one, together with the total count read before the new snooze is recorded. For example,
        // after one earlier manual snooze it logs index 2.
        if (sessionManager.isShakeEnabled()) {
            triggerFreeSnooze(id)
        }
    }

    /**
     * Trigger the 5-minute Snooze
     */
    private fun triggerFreeSnooze(alarmId: Int) {
        // Calculate snoozeCount BEFORE incrementing
        val currentSnoozeCount = getCompletedSnoozeCount()
        // Track recordButtonClickEvent for snooze (before action)
        trackingButtonClick(
            nameButton = "snooze_free",
            snoozeIndex = sessionManager.getManualSnoozeCount() + 1,
            snoozeCount = currentSnoozeCount
        )
        
        // 1. Mark UI State as Countdown
        sessionManager.startManualSnooze(5)

        // 2. Schedule the alarm five minutes later
        scheduler.scheduleSnooze(alarmId, 5, this@RingingActivity.isVibrating )

        // 3. Stop the alarm sound/vibration natively while in countdown
        val serviceIntent = Intent(this@RingingActivity, com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService::class.java).apply {
            action = "com.lorbevel.best_ringtone.ACTION_SNOOZE"
            putExtra("ALARM_ID", alarmId)
        }
        // The service silences the ringtone for the countdown, and vibration is stopped here as
        // well. onCountdownComplete restarts both.
        startService(serviceIntent)
        // startManualSnooze has already stored the target time that startCountdownUi reads, so the
        // session must be updated before the countdown UI starts. 5 * 60 * 1000 = 300000 ms is
        // used only when no target is stored.
        vibrationManager.stopVibration()

        // 4. Update the screen to counting down
        startCountdownUi(5 * 60 * 1000L)
    }

    /**
     * FLOW 3: COUNTDOWN UI
     */
    internal fun startCountdownUi(durationMs: Long) {
        // Cancels any older countdown loop so that two loops never update the same views.
        countdownJob?.cancel()
        // Lets the display sleep during the countdown. setupLockscreenFlags adds the flag back
        // when ringing resumes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A new countdown allows the mission screen and its completion to be tracked again.
        isTrackingTriggerShakeSent = false
        isShakeCompletedTracked = false

        //  Countdown screen timing starts NOW

        eventTrackingManager.logGoToScreen("alarm_snooze_countdown")
        AppLogger.logInfo("RingingActivity ---> Tracked gotoscreen: alarm_snooze_countdown")

        // Start COUNTDOWN SCREEN timing session
        startCountdownTrackingSession()

        // UI updates
        binding.btnSnooze.hide()
        binding.containerShakeToDismiss.hide()
        binding.tvAlarmLabel.hide()
        binding.containerCountShake.hide()
        binding.viewProgressBg.hide()
        binding.viewBg.show()

        binding.tvCurrentTime.show()
        binding.tvSnoozeSubtext.show()
        binding.tvSnoozeFreeLeft.hide()

        // --- Hiển thị đúng thời gian tắt trên UI ---
        val targetTime = sessionManager.getSnoozeTargetTime()

        // While no target is stored (0), the label shows the current time plus durationMs. For
        // example, at 07:00 with 300000 ms it reads "07:05".
        val fallbackTime = if (targetTime > 0) targetTime else (System.currentTimeMillis() + durationMs)
        val targetAlarmTimeStr = java.time.Instant.ofEpochMilli(fallbackTime)
            .atZone(java.time.ZoneId.systemDefault())
            .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))

        binding.tvSnoozeSubtext.text = "${getString(R.string.label_alarm_at)} $targetAlarmTimeStr"

        // Dismiss button text depends on whether shake is enabled
        if (alarm != null && alarm!!.isShake) {
            binding.btnDismiss.text = getString(R.string.shake_to_dismiss)
        } else {
            binding.btnDismiss.text = getString(R.string.stop)
        }
        binding.btnDismiss.show()

        // Reset popup state for new countdown
        isNativeAdPopupShown = false
        // Each countdown gets its own chance to show the popup, with a freshly loaded ad.
        countdownElapsedSeconds = 0
        shouldShowPopupWhenLoaded = false
        hideNativePopup()

        // Load native ad for popup (but don't show yet)
        loadNativeAdForPopup()

        // Start coroutine-based countdown
        countdownJob = lifecycleScope.launch {
            // Count down in UI
            while (true) {
                // Recomputed from the stored target on every tick instead of being decremented, so
                // slow ticks or suspended periods do not shift the end time.
                val remainingMs = sessionManager.getSnoozeTargetTime() - System.currentTimeMillis()

                if (remainingMs <= 0) {
                    // onCountdownComplete calls setupRingingUi, which cancels this same job; the
                    // break below ends the loop either way.
                    onCountdownComplete()
                    break
                }

                // Update currentTime
                val timeString = java.time.Instant.ofEpochMilli(System.currentTimeMillis())
                    .atZone(java.time.ZoneId.systemDefault())
                    .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))

                binding.tvCurrentTime.text = timeString

                // When the timer starts: Remove the gray background and show the real wallpaper.
                if (countdownElapsedSeconds == 0 && alarm != null) {
                    // Runs only on the first tick, because the counter is incremented right after.
                    alarm?.let { updateBackgroundAlarmFromMood(it) }
                }

                // ── Track countdown elapsed time for native popup ──
                countdownElapsedSeconds++
                AppLogger.logInfo("Native Countdown ---> Timer: $countdownElapsedSeconds s (isPopupShown: $isNativeAdPopupShown)")

                // The counter is incremented before this check and the delay comes after it, so it
                // reaches 5 on the fifth tick, about four seconds after the countdown appears.
                if (countdownElapsedSeconds >= 5 && !isNativeAdPopupShown) {
                    AppLogger.logInfo("Native Countdown ---> Timer reached 5s, attempting to show popup")

                    shouldShowPopupWhenLoaded = true

                    if (loadedNativeAd != null) {
                        AppLogger.logInfo("Native Countdown ---> Timer: Ad found at ${countdownElapsedSeconds}s, showing popup immediately")
                        showNativeAdPopup(loadedNativeAd!!)
                    } else {
                        AppLogger.logInfo("Native Countdown ---> Timer: Ad NOT ready at ${countdownElapsedSeconds}s, will show when loaded")
                    }
                }

                // One tick per second, so the displayed clock can lag the real time by up to a
                // second.
                delay(1000)
            }
        }
    }

    /**
     * When countdown finishes:
     * 1. Background resumes service/ringtone
     * 2. Restore initial state
     */
    fun onCountdownComplete() {
        // The countdown cleared keep-screen-on, so the flags are applied again before ringing
        // resumes.
        setupLockscreenFlags()
        stopCountdownTrackingSession()

        //  Hide popup when countdown completes
        hideNativePopup()

        // Update state to RINGING
        sessionManager.onCountdownFinished()

        val finalId = alarm?.id ?: intent.getIntExtra("ALARM_ID", -1)

        // Resume alarm ring via Service
        val serviceIntent = Intent(this, com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService::class.java).apply {
            action = "com.lorbevel.best_ringtone.ACTION_RESUME_RING"
            putExtra("ALARM_ID", finalId)
        }
        // The service restarts the ringtone. Vibration is restarted here only when the alarm
        // vibrates, because triggerFreeSnooze stopped it.
        startService(serviceIntent)

        if (alarm?.isVibrate == true) vibrationManager.startVibration()

        // The RINGING collector may draw this screen again; that repeats only view changes and the
        // deduplicated screen tracking.
        setupRingingUi()
    }

    /**
     * Reload banner ads from normal session:
     */
    internal fun reloadBannerOnceOnFirstShake() {
        AppLogger.logInfo("RingingActivity ---> reloadBannerOnceOnFirstShake")
        if (!hasReloadedBannerOnShake) {
            hasReloadedBannerOnShake = true
            AppLogger.logInfo("RingingActivity ---> Reloading Banner Ad ONCE on First Shake")
            // Uses the alternate banner unit. The flag above limits this to one reload per
            // activity instance.
            loadBannerAds(AdIds.bannerConstAltId)
        }
    }

    // Ads: Load and Show on Native
    private fun loadNativeAdForPopup() {
        // Clear previous ad
        loadedNativeAd = null

        // Load a new native ad
        admanager.loadNativeAlarmSnooze(
            AdIds.splashFifthId,
            onLoaded = { ad: NativeAd ->
                loadedNativeAd = ad
                if (shouldShowPopupWhenLoaded && !isNativeAdPopupShown && !isFinishing && !isDestroyed) {
                    // The ad is stored even when it is not shown, so the countdown timer can show
                    // it later. The callback may run off the main thread, so the popup is posted
                    // there, and the finishing and destroyed checks keep it from touching a
                    // closing activity's views.
                    runOnUiThread {
                        showNativeAdPopup(ad)
                    }
                }
            }
        )
    }

    /**
     * Shows the popup at most once per countdown.
     */
    internal fun showNativeAdPopup(nativeAd: NativeAd) {
        // Prevent showing popup multiple times
        if (isNativeAdPopupShown || isFinishing || isDestroyed) {
            return
        }

        // Set before inflating, so a failed inflate or bind is not retried until startCountdownUi
        // resets the flag.
        isNativeAdPopupShown = true

        try {
            // Clear old views first to prevent accumulation
            binding.containerNativeAdContent.removeAllViews()

            // Use layout_native_custom pattern
            val nativeAdViewInternal = LayoutInflater.from(this)
                .inflate(R.layout.layout_native_custom, binding.containerNativeAdContent, false) as? NativeAdView

            // If the inflated root is not a NativeAdView, the cast yields null and no popup
            // appears, although the flag stays set.
            nativeAdViewInternal?.let { adView ->
                // 1. Add the NativeAdView to the popup container
                binding.containerNativeAdContent.addView(adView)

                // 2. Bind the content using the ad manager
                admanager.showNativeAd(
                    adView = adView,
                    container = binding.containerNativeAdContent,
                    nativeAd = nativeAd,
                    idAdTracking = AdIds.nativeSeventhId,
                    impressionPositon = "edit_alarm"
                )

                // Show the popup overlay
                showNativePopup()
            }
        }
        catch (e: Exception) {
            // Errors are only logged, and the banner stays visible because showNativePopup was
            // never reached.
            AppLogger.logDebug("showNativeAdPopup error: ${e.message}")
        }
    }

    private fun showNativePopup() {
        // invisible rather than hide keeps the banner's space, so the layout does not jump while
        // the popup covers the screen.
        binding.containerAds.invisible()
        binding.containerNativeAdPopup.show()
    }

    private fun hideNativePopup() {
        // Always restores the banner container when the popup closes, whether or not a popup was
        // shown.
        binding.containerNativeAdPopup.hide()
        // Show the banner container again
        binding.containerAds.show()
    }

    /**
     * Start the countdown screen timing session.
     * Records the current time as the start of the countdown screen display.
     */
    private fun startCountdownTrackingSession() {
        // Close any lingering session first (safety net)
        if (countdownSessionStartTime > 0) stopCountdownTrackingSession()

        // Starts a countdown timing span. Any earlier open span is logged first, so two spans
        // never overlap.
        countdownSessionStartTime = System.currentTimeMillis()
        AppLogger.logInfo("RingingActivity ---> startCountdownTrackingSession at $countdownSessionStartTime")
    }

    /**
     * Stop the countdown screen timing session and report the elapsed time.
     */
    private fun stopCountdownTrackingSession() {
        // Returns early when no span is open, so the many callers (onPause, dismiss, mission
        // start, countdown end, onDestroy) log each span only once.
        if (countdownSessionStartTime <= 0) return

        // Rounded to whole seconds. For example, 4500 ms gives 4.5 and rounds to 5 s, while 4499
        // ms rounds to 4 s.
        val elapsedMs = System.currentTimeMillis() - countdownSessionStartTime
        //  Countdown screen timing ends NOW
        val screenTimeSeconds = (elapsedMs / 1000.0).roundToInt()

        // Reset session
        countdownSessionStartTime = 0L

        eventTrackingManager.logScreenDuration(
            "alarm_snooze_countdown",
            screenTimeSeconds
        )
        AppLogger.logInfo("RingingActivity ---> Tracked recordScreenDuration: screenName=alarm_snooze_countdown, screenTime=${screenTimeSeconds}s (raw=${elapsedMs}ms)")
    }

    /**
     * Start lock-screen shake mission.
     */
    private fun startShakeMission() {
        //  User left countdown screen to start shake
        stopCountdownTrackingSession()

        // Read before startShakeMission changes the session state, so it records whether the
        // mission began from the countdown.
        val wasCountingDown = sessionManager.getState() == SessionState.COUNTDOWN
        sessionManager.startShakeMission()

        // Reset shake completion tracking for new session
        isShakeCompletedTracked = false

        // Logs the mission screen only once until the ringing or countdown screen resets the flag.
        trackTriggerShakeOnce()

        setupShakeMissionUi()

        // Stop countdown timer and start shake mission in Service
        val finalId = alarm?.id ?: intent.getIntExtra("ALARM_ID", -1)
        val serviceIntent = Intent(this, com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService::class.java).apply {
            action = "com.lorbevel.best_ringtone.ACTION_START_SHAKE_MISSION"
            putExtra("ALARM_ID", finalId)
            // The ringtone was silenced during the countdown, so the service is told to restart it
            // when the mission starts from a countdown.
            putExtra("extra_resume_ring", wasCountingDown) // Resume ring if we were counting down
        }
        startService(serviceIntent)
    }

    /**
     * FLOW 5: SHAKE MISSION UI (10 Shakes Quest)
     */
    private fun setupShakeMissionUi() {
        setupLockscreenFlags()
        binding.tvSnoozeSubtext.hide()
        binding.tvSnoozeFreeLeft.hide()
        binding.viewBg.hide()
        binding.viewProgressBg.show()

        // Global Lock
        binding.btnSnooze.hide()
        binding.btnDismiss.hide()
        binding.containerShakeToDismiss.hide()

        countdownJob?.cancel()

        hideNativePopup()
        binding.tvCurrentTime.invisible()
        binding.tvAlarmLabel.invisible()

        // Set Shake Text Indicator Status
        binding.containerCountShake.show()
        binding.tvCountShake.show()
        binding.tvCountLeft.show()

        // Starts at ten regardless of the target; shake state updates then overwrite these values.
        binding.tvCountLeft.text = "${10} ${getString(R.string.label_left)}"
        binding.tvCountShake.text = 10.toString()
    }

    /**
     * Shared by the preview detector and the shake state collector. The controls are hidden on
     * every call, so any progress update forces the mission layout.
     */
    private fun handleUiProgressUpdate(remaining: Int, target: Int) {
        binding.viewBg.hide()
        binding.viewProgressBg.show()

        binding.btnSnooze.hide()
        binding.btnDismiss.hide()
        binding.containerShakeToDismiss.hide()
        binding.tvCurrentTime.invisible()
        binding.tvAlarmLabel.invisible()
        binding.containerCountShake.show()
        binding.tvCountShake.show()
        binding.tvCountLeft.show()
        binding.tvCountLeft.text = "$remaining ${getString(R.string.label_left)}"
        binding.tvCountShake.text = remaining.toString()

        // Progress height animation (0% when remaining = target, 100% when remaining = 0)
        val progressPercent = (target - remaining).toFloat() / target.toFloat()
        // For example, target 10 with remaining 7 gives (10 - 7) / 10 = 0.3. The animator moves
        // from the last drawn value to 0.3 over 250 ms by changing the view's
        // matchConstraintPercentHeight.
        val animator = ValueAnimator.ofFloat(currentProgressPercent, progressPercent)
        animator.duration = 250
        animator.addUpdateListener { valueAnimator ->
            val currentPercent = valueAnimator.animatedValue as Float
            val layoutParams = binding.viewProgressBg.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = currentPercent
            binding.viewProgressBg.layoutParams = layoutParams
        }
        animator.start()
        // Stored at once, so a quick next update animates from this target rather than from a
        // value midway through the animation.
        currentProgressPercent = progressPercent

        // At zero, the count is replaced by the done text and icon.
        if (remaining == 0) {
            binding.tvCountLeft.text = getString(R.string.done)
            binding.tvCountShake.hide()
            binding.ivShakeDone.show()
        }
   }

    /**
     * Closes countdown timing and stops the countdown loop before broadcasting, so no tick runs
     * after dismissal. The activity then finishes.
     */
    internal fun dismissAlarm(alarmId: Int) {
        //  Alarm dismissed = user left countdown, stop countdown tracking
        stopCountdownTrackingSession()
        countdownJob?.cancel() // Dismiss stop coroutine timers
        // This local intent shadows the activity's intent inside this method.
        val intent = Intent(this, com.lorbevel.best_ringtone.free2017.alarm.AlarmDismissReceiver::class.java).apply {
            putExtra("ALARM_ID", alarmId)
        }
        // AlarmDismissReceiver handles the dismissal itself; the activity only finishes.
        sendBroadcast(intent)
        finish()
    }

    /**
     * Types 2 and 5 share one drawable. Every other type returns before anything is set, which
     * keeps the background from the layout.
     */
    internal fun updateBackgroundAlarmFromMood(alarm: Alarm) {
        val drawableId = when (alarm.typeAlarm) {
            2 -> R.drawable.bg_mood_snooze
            3 -> R.drawable.bg_mood_refresh
            4 -> R.drawable.bg_mood_energy
            5 -> R.drawable.bg_mood_snooze
            else -> return
        }
        binding.viewBg.setBackgroundResource(drawableId)
    }

    private fun setupLockscreenFlags() {
        // API 27 (O_MR1) and later use the activity methods; older versions use the deprecated
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // Keeps the display on while this window shows and still lets the device lock during that
        // time.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
    }

    override fun onDestroy() {
        isProcessingSnooze = false
        // Logs any countdown span still open before teardown.
        stopCountdownTrackingSession()
        super.onDestroy()
        countdownJob?.cancel()
        admanager.destroyNativeSnoozeAlarm()
        bannerLoader?.release()
        // Switches app-open ads back on after onCreate turned them off.
        admanager.switchOpenAds(true)
        // Stop preview hardware on destroy
        if (isPreviewMode) {
            // Only a preview owns a player, sensor listener and vibration started by this
            // activity, so only a preview releases them here.
            previewSensorManager?.unregisterListener(previewShakeDetector)
            previewMediaPlayer?.stop()
            previewMediaPlayer?.release()
            vibrationManager.stopVibration()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of the ALARM_ID fallback and the IS_PREVIEW
        // flag use the newest extras.
        setIntent(intent) // Update the current intent to the latest one
        setupLockscreenFlags() // Re-apply lock screen flags

        // Reload the alarm when a valid id is passed
        val incomingId = intent?.getIntExtra("ALARM_ID", -1) ?: -1
        if (incomingId != -1) {
            lifecycleScope.launch(Dispatchers.IO) {
                val foundAlarm = viewModel.getAlarmById(incomingId)
                withContext(Dispatchers.Main) {
                    // Read on the main thread from the intent replaced above, so a new intent can
                    // switch between preview and ringing.
                    isPreviewMode = this@RingingActivity.intent.getBooleanExtra("IS_PREVIEW", false)
                    val alarmId = this@RingingActivity.intent.getIntExtra("ALARM_ID", -1)

                    if (isPreviewMode) {
                        // Restarts the preview with the new alarm; the method releases the earlier
                        // player and listener itself.
                        setupPreviewSensingAndMusic(foundAlarm!!)
                    } else if (alarmId != -1) {
                        alarm = foundAlarm
                        alarm?.let {
                            isVibrating = it.isVibrate
                        }
                        syncSessionState()
                    }
                }
            }
        } else {
            // With no id in the new intent, the screen is redrawn from the session using the alarm
            // already loaded.
            syncSessionState() // Sync UI if no alarm ID passed
        }
    }

    /**
     * Stop countdown tracking when user navigates away from RingingActivity.
     */
    override fun onPause() {
        // Leaving the screen ends the measured countdown span. In COUNTDOWN state, onResume's sync
        // restarts the countdown UI and opens a new span, so each visible period is logged
        // separately.
        super.onPause()
        //  User went back (pause) during countdown, stop countdown tracking
        stopCountdownTrackingSession()
    }

    /**
     * Re-sync the UI with the session state when returning to RingingActivity (not in preview mode).
     */
    override fun onResume() {
        super.onResume()
        // The first resume after onCreate usually finds alarm still null; the load coroutine runs
        // syncSessionState itself once it finishes.
        if (isPreviewMode || alarm == null) return
        syncSessionState()
    }

}
