package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.StorageConfig
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.BedtimePreviewData
import com.lorbevel.best_ringtone.free2017.data.model.PlayerStateAlarm
import com.lorbevel.best_ringtone.free2017.databinding.ActivityBedtimeRingingBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.BedtimeReminderPagerAdapter
import com.skydoves.transformationlayout.onTransformationStartContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Màn hình khi đang reo — hỗ trợ nhắc ngủ theo tab (ViewPager)
 * Tab nhạc ngủ (index 1): nhạc ngủ với play/pause
 *
 * Hỗ trợ 2 chế độ:
 * - Chế độ alarm (mặc định): lấy data từ AlarmRingingService
 * - Chế độ preview (Preview!): hiển thị UI và play bài nhạc ngủ từ [EXTRA_PREVIEW_DATA]
 *   KHÔNG gắn service, KHÔNG lấy data từ mặc định
 */
class BedtimeRingingActivity : Hilt_BedtimeRingingActivity() {

    /**
     * The first access calls setContentView, which happens in setupViewPager after super.onCreate.
     */
    private val binding: ActivityBedtimeRingingBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_bedtime_ringing
        )
    }

    val viewModel: BedtimeViewModel by viewModels()

    var alarm: Alarm? = null
    internal var ringingService: AlarmRingingService? = null
    private var isBound = false

    // Preview mode: MediaPlayer riêng để test nhạc ngủ
    internal var isPreviewMode = false
    private var previewData: BedtimePreviewData? = null
    // Lớp mediaPlayer xử lý âm thanh Preview
    private var previewMediaPlayer: MediaPlayer? = null
    // Shared state machine to reflect in UI exactly like service playback!
    internal val _previewPlayerState = MutableStateFlow(PlayerStateAlarm())
    private var previewProgressJob: Job? = null
    private var previewSingleTrackDurationMs: Long = 0L
    private var previewCompletedLoops: Int = 0
    private var isPreviewPrepared = false
    private val previewMaxLoopCount: Int = 20

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast expects the binder of AlarmRingingService, which is the only service bound
            // here.
            val binder = service as AlarmRingingService.LocalBinder
            ringingService = binder.getService()
            isBound = true
            // Nếu đang ở tab nhạc khi service kết nối, tự động phát nhạc ngủ
            if (binding.viewPager.currentItem == 1) {
                ringingService?.startSleepMusic()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            ringingService = null
            isBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Đọc preview mode TRƯỚC khi super.onCreate
        isPreviewMode = intent.getBooleanExtra(EXTRA_IS_PREVIEW, false)
        // lưu lại previewData lấy được từ intent tạo -> 33 thì quan trọng nha bro
        previewData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_PREVIEW_DATA,
                BedtimePreviewData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<BedtimePreviewData>(EXTRA_PREVIEW_DATA)
        }
        // Preview is opened from inside the app, so it must not show over the lock screen or turn
        // the screen on. The window flags are applied before super.onCreate.
        if (!isPreviewMode) setupLockscreenFlags()
        onTransformationStartContainer()
        super.onCreate(savedInstanceState)

        // Ads stay off for the whole life of this screen and are turned back on in onDestroy.
        admanager.setAdsEnabled(false)

        setupViewPager()

        // lắng nghe trạng thái phát nhạc
        observePlayerState()

        if (isPreviewMode) {
            setupPreviewUI()
        } else {
            // -1 marks a missing ALARM_ID, and no alarm is loaded then.
            val alarmId = intent.getIntExtra("ALARM_ID", -1)
            if (alarmId != -1) {
                viewModel.loadAlarm(alarmId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the preview player is owned here. The alarm service is stopped through
        // exitBedtimeMode, not on destroy.
        if (isPreviewMode) {
            stopPreviewMusic()
        }
        admanager.setAdsEnabled(true)
    }

    override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads see the new extras. The mode is still the one
        // read in onCreate.
        setIntent(intent)
        if (!isPreviewMode) {
            setupLockscreenFlags()
            // A null intent or a missing extra both give -1, which skips loading.
            val alarmId = intent?.getIntExtra("ALARM_ID", -1) ?: -1
            if (alarmId != -1) {
                viewModel.loadAlarm(alarmId)
            }
        }
    }

    private fun setupLockscreenFlags() {
        // Hiển thị phía trên lock screen nè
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
        // Keeps the screen lit while the alarm screen is shown.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
    }

    override fun onStart() {
        super.onStart()
        if (!isPreviewMode) {
            // Bind service để điều khiển nhạc
            Intent(this, AlarmRingingService::class.java).also { intent ->
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // unbindService throws if the connection is not bound, so it is called only after a
        // successful connect.
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
    }

    private fun setupViewPager() {
        val adapter = BedtimeReminderPagerAdapter(this)

        binding.viewPager.adapter = adapter
        // Swiping is off, so page 1 is reached only through nextTimeSleepPage.
        binding.viewPager.isUserInputEnabled = false // bắt buộc bấm button để next trang sau setup xong
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1) {
                    // Tab Nhạc ngủ - bắt đầu phát
                    if (isPreviewMode) {
                        startPreviewSleepMusic()
                    }else{
                        // Only alarm mode notifies the sound fragment on entry, but leaving page 1
                        // notifies it in both modes.
                        adapter.getSoundFragment().onPageActive()
                        // Set phát
                        ringingService?.startSleepMusic()
                    }
                } else {
                    // Rời khỏi tab nhạc thì dừng ngay
                    adapter.getSoundFragment().onPageInactive()
                }
            }
        })
    }


    // Đồng bộ trạng thái phát nhạc (service hoặc preview) vào ViewModel
    private fun observePlayerState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!isPreviewMode) {
                    // Chờ service kết nối rồi collect luồng trạng thái của nó
                    launch {
                        // Polls every 200 ms because the service binds asynchronously after
                        // onStart. collect only returns when the flow completes, so break runs
                        // only then; when the STARTED scope is cancelled on stop, the whole loop
                        // starts over on the next start.
                        while (isActive) {
                            val flow = ringingService?.getPlayerStateFlow()
                            if (flow != null) {
                                flow.collect { state ->
                                    viewModel.updatePlayerState(state)
                                }
                                break
                            }
                            delay(200.milliseconds)
                        }
                    }
                } else {
                    // Hứng luồng giống y hệt như từ Service
                    _previewPlayerState.collect { state ->
                        viewModel.updatePlayerState(state)
                    }
                }
            }
        }
    }

    /**
     * Toggle play/pause cho nhạc ngủ.
     * Ở chế độ preview: điều khiển MediaPlayer trực tiếp.
     * Ở chế độ alarm: delegate cho AlarmRingingService.
     */
    fun togglePlayPause() {
        if (isPreviewMode) {
            // Does nothing when no player exists, i.e. before page 1 is opened or after the loop
            // limit released it.
            previewMediaPlayer?.let { mp ->
                if (mp.isPlaying) {
                    mp.pause()
                    // MediaPlayer publishes no state, so the preview flow is updated by hand, and
                    // the tracker is stopped while paused.
                    _previewPlayerState.value = _previewPlayerState.value.copy(isPlaying = false)
                    stopPreviewProgressTracker()
                } else if (isPreviewPrepared) {
                    mp.start()
                    _previewPlayerState.value = _previewPlayerState.value.copy(isPlaying = true)
                    startPreviewProgressTracker()
                }
            }
        } else {
            ringingService?.toggleSleepMusic()
        }
    }

    /** Kiểm tra hiện tại có đang ở trang nhạc ngủ không */
    fun isSoundPageActive(): Boolean {
        // Always false in preview mode, even on page 1.
        return !isPreviewMode && binding.viewPager.currentItem == 1
    }

    /** Chuyển sang trang nhạc ngủ
     */
    fun nextTimeSleepPage() {
        binding.viewPager.currentItem = 1  // index 1 là trang nhạc ngủ
        binding.viewPager.isUserInputEnabled = false
    }

    /** Kết thúc chế độ reminder. */
    fun exitBedtimeMode() {
        if (isPreviewMode) {
            stopPreviewMusic()
        } else {
            ringingService?.stopAlarm()
        }
        finish()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Preview mode helpers
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Khởi tạo UI ở chế độ preview: load data từ [previewData].
     */
    private fun setupPreviewUI() {
        // With no preview data the player state keeps its defaults.
        previewData?.let { data ->
            _previewPlayerState.value = PlayerStateAlarm(
                isPlaying = false,
                soundName = data.sleepSoundName
            )
        }

        // Bắt sự kiện preview màn hình nè
        trackingEventScreenPreview()
    }

    /**
     * Phát nhạc ngủ riêng trong chế độ Preview bằng MediaPlayer.
     * Tự dừng sau [previewMaxLoopCount] lần.
     */
    private fun startPreviewSleepMusic() {

        trackingEventScreenPlaySound()

        // With no URL or an empty one nothing plays, though the play event has already been
        // tracked above.
        val soundUrl = previewData?.sleepSoundUrl ?: return
        if (soundUrl.isEmpty()) return

        try {
            // Giải phóng player cũ nếu có
            stopPreviewMusic()

            previewMediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                // sleepSoundUrl is a path relative to the storage base URL.
                setDataSource(StorageConfig.getBaseStorageUrl() + soundUrl)
                // Looping is counted by hand in the completion listener so playback stops after
                // previewMaxLoopCount plays instead of repeating forever.
                isLooping = false // Ta sự điều khiển vòng lặp để giới hạn số lần
                prepareAsync()
                setOnPreparedListener { mp ->
                    // Ghi nhận độ dài nhạc ngủ gốc
                    previewSingleTrackDurationMs = mp.duration.toLong()
                    previewCompletedLoops = 0
                    isPreviewPrepared = true
                    // The total covers all loops, e.g. a 180000 ms track gives 180000 * 20 =
                    // 3600000 ms shown as the full duration.
                    val totalDurationMs = previewSingleTrackDurationMs * previewMaxLoopCount

                    mp.start()
                    startPreviewProgressTracker()

                    _previewPlayerState.value = PlayerStateAlarm(
                        isPlaying = true,
                        progressMs = 0L,
                        durationMs = totalDurationMs,
                        soundName = previewData?.sleepSoundName ?: ""
                    )
                }
                setOnCompletionListener { mp ->
                    previewCompletedLoops++
                    if (previewCompletedLoops < previewMaxLoopCount) {
                        mp.start()
                    } else {
                        stopPreviewMusic()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Giải phóng MediaPlayer preview. */
    private fun stopPreviewMusic() {
        // stop is called only while playing. The player is released and dropped in both cases, and
        // the reset state also clears soundName.
        previewMediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        previewMediaPlayer = null
        isPreviewPrepared = false
        _previewPlayerState.value = PlayerStateAlarm(isPlaying = false)
    }

    private fun startPreviewProgressTracker() {
        stopPreviewProgressTracker()
        // Runs in lifecycleScope, so it is also cancelled when the activity is destroyed.
        previewProgressJob = lifecycleScope.launch {
            while (isActive) {
                // Progress only moves while playing, so a paused player keeps its last value. A
                // null player, after stop or the final loop, leaves the loop idle.
                previewMediaPlayer?.let { mp ->
                    if (mp.isPlaying) {
                        val currentLoopProgress = mp.currentPosition.toLong()
                        // Elapsed time includes finished loops, e.g. 2 loops of 180000 ms plus a
                        // position of 30000 gives 390000 ms. It is capped at the total so the bar
                        // never passes its end.
                        val totalElapsedMs = (previewCompletedLoops * previewSingleTrackDurationMs) + currentLoopProgress
                        val totalDurationMs = previewSingleTrackDurationMs * previewMaxLoopCount

                        _previewPlayerState.value = _previewPlayerState.value.copy(
                            progressMs = totalElapsedMs.coerceAtMost(totalDurationMs),
                            durationMs = totalDurationMs
                        )
                    }
                }
                delay(500.milliseconds)
            }
        }
    }

    private fun stopPreviewProgressTracker() {
        previewProgressJob?.cancel()
        previewProgressJob = null
    }

    companion object {
        const val EXTRA_IS_PREVIEW = "EXTRA_IS_PREVIEW"
        const val EXTRA_PREVIEW_DATA = "EXTRA_PREVIEW_DATA"

        /**
         * Launch preview mode — không lấy data từ AlarmService mặc định.
         * Không gắn service.
         *
         * @param context  Context
         * @param previewData Dữ liệu preview
         */
        fun launch(
            context: Context,
            previewData: BedtimePreviewData
        ) {
            val intent = Intent(context, BedtimeRingingActivity::class.java).apply {
                // This entry point always opens preview mode, so no service is bound.
                putExtra(EXTRA_IS_PREVIEW, true)
                putExtra(EXTRA_PREVIEW_DATA, previewData)
            }
            context.startActivity(intent)
        }
    }

    // ── Analytics events ──────────────────────────────────────────────────────

    private fun trackingEventScreenPlaySound() {
        eventTrackingManager.logEvent("alarm_mood_sound_sleep")
    }

    private fun trackingEventScreenPreview() {
        eventTrackingManager.logEvent("alarm_preview")
    }
}
