/*
 * Drives the screen shown while an AI ringtone is generated and then previewed. initView reads a
 * DataAiTemplateSend from the arguments, starts a waiting track and asks the local ViewModel to
 * generate. initData collects uiState: Loading shows the creating overlay, and Success swaps in
 * the content, shows the next-template card and auto-plays the result once. The set button runs a
 * chain that stays in this fragment: download if the file is not local (directly, or gated by a
 * rewarded ad), apply to alarms, then notification, lock-screen and full-screen permission steps,
 * ending in a navigation event. Playback state is shared through viewModel.currentPlayingRingtone
 * and the inherited ringtonePlayer.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.bumptech.glide.load.engine.DiskCacheStrategy
import alarm.AlarmTimeHelper
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdIds
import ads2.AdManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.data.model.DataAiTemplateSend
import com.lorbevel.best_ringtone.free2017.data.model.NextDisplayItemInfo
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentAiProcessBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.ui.alarm.SettingsLauncher
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDownload
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmWatchAds
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogInviteRewarded
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainShowWhenLockXiaomiDialog
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.PermissionChecks
import com.lorbevel.best_ringtone.free2017.utils.XiaomiPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.dpToPx
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumedSafe
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setCornerRadius
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.showDialogSafely
import com.lorbevel.best_ringtone.free2017.utils.extensions.toAiRingModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tp.inappbilling.utils.VendorDeviceHelper
import com.tp.inappbilling.utils.applyGradient
import com.tp.tracking.event.PopUpReward
import app.ads.config.AdConfig
import kotlin.jvm.internal.Ref
import dagger.hilt.android.AndroidEntryPoint
import iap.IapSource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.DialogConfirmListener
import listener.NotifyPermissionDialogListener
import listener.VipDialogListener
import app.playback.PlayerListener
import app.playback.RingtonePlayer
import app.playback.WaitingPlayer
import java.io.File
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.milliseconds

/**
 * Màn hình xử lý sau khi tạo nhạc AI.
 *
 * Luồng:
 * - Nhận [DataAiTemplateSend] để bắt đầu generate.
 * - Quan sát [ScreenAiProcessViewModel.uiState] để cập nhật UI.
 * - Tự chuyển từ màn loading sang màn content khi generate thành công.
 * - Các hành động set ringtone, download, tracking vẫn nằm ở đây.
 */
@AndroidEntryPoint
class ScreenAiProcessFragment :
    Hilt_ScreenAiProcessFragment<FragmentAiProcessBinding>() {

    /**
     * Plays the track heard during generation; it is stopped on Success, Failure, exit and
     * onPause, and released in onDestroyView.
     */
    @Inject
    lateinit var waitingRingtonePlayer: WaitingPlayer

    /**
     * Points to the same object as currentTemplateData once initView has run; its templateId feeds
     * click tracking and dialogs, and its entryPoint feeds navigation to the next template.
     */
    internal var templateData: DataAiTemplateSend? = null

    /**
     * Parsed from the fragment arguments in initView; its numeric id is what the screen-view
     * tracking events send.
     */
    private var currentTemplateData: DataAiTemplateSend? = null
    /**
     * Kept from the latest Success state so expandNextTemplateToFullScreen can still choose a
     * navigation target after the render has finished.
     */
    private var currentNextTemplate: AiTemplateModel? = null
    /**
     * Takes precedence over currentNextTemplate when the navigation target is resolved; a null
     * value means only the plain template id is used.
     */
    private var currentNextDisplayItem: NextDisplayItemInfo? = null
    /**
     * Ensures auto-play happens on the first Success render only; repeatOnLifecycle re-collects
     * uiState after every return to STARTED, which would otherwise restart playback.
     */
    private var hasAutoPlayed = false

    // ViewModel cục bộ lưu trạng thái generate của đúng màn này.
    internal val viewModel: ScreenAiProcessViewModel by viewModels()
    internal val alarmViewModel: AlarmViewModel by viewModels()
    /**
     * Activity-scoped so the navigation events emitted here reach the host that owns screen
     * changes.
     */
    private val navViewModel: SharedNavigationViewModel by activityViewModels()

    /**
     * Assigned in onCreate, so it exists before any permission dialog callback can launch a
     * settings screen through it.
     */
    private lateinit var alarmPermissionManager: SettingsLauncher

    /**
     * Created in onCreate; both of its callbacks continue the permission chain or leave the
     * screen.
     */
    private var permissionHelper: NotificationPermissionHelper? = null
    /**
     * Each tracking flag fires its event once per fragment instance, because uiState can re-emit
     * the same state.
     */
    private var hasTrackedGenerating = false
    private var hasTrackedReady = false

    /**
     * Fed from the card's touch listener and used only for fling detection.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Set at the start of a transition and not cleared in this class, so the next-template
     * navigation can run at most once per fragment instance, even if a tap, a fling and a long
     * move all fire.
     */
    private var isTransitioning = false

    /**
     * Layout inflated by the generic base fragment for this binding type.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_ai_process
    }

    /**
     * Both helpers are built here, before the view exists, so they are ready when dialog callbacks
     * need them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAlarmPermissionManager()
        setupNotifyPermissionHelper()
    }

    /**
     * The result listener is registered before initView, so a dialog result can be handled as soon
     * as the view is up; initView then starts generation and initData begins rendering its state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogResultListener()
        initView()
        initData()
    }

    /**
     * Holds the action waiting on the runtime storage request; it is cleared on both outcomes and
     * in onDestroyView so it never runs twice or after the view is gone.
     */
    private var pendingOnStoragePermissionGranted: (() -> Unit)? = null
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allGranted = permissions.values.all { it }
            // The second check re-reads the real permission, so the action also runs when the
            // system already considers storage granted even though the returned map says
            // otherwise.
            if (allGranted || PermissionChecks.hasStoragePermission(requireContext())) {
                // Read and cleared before invoking, so a re-entrant request from inside the action
                // cannot run the same callback twice.
                val action = pendingOnStoragePermissionGranted
                pendingOnStoragePermissionGranted = null
                action?.invoke()
            } else {
                // A denial drops the pending action; the user has to start the flow again.
                pendingOnStoragePermissionGranted = null
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permission_is_required),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    /**
     * Below Android Q the legacy read/write storage permissions are requested at runtime; from Q
     * on, onGranted runs immediately. Example: on API 28 without permission the launcher opens and
     * onGranted waits for the result; on API 30 it runs straight away.
     */
    private fun requirePermissionDownloadRingtone(onGranted: (() -> Unit)? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!PermissionChecks.hasStoragePermission(requireContext())) {
                pendingOnStoragePermissionGranted = onGranted

                storagePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                // Returns so the action runs only from the launcher callback, not before the user
                // answers.
                return
            }
        }

        onGranted?.invoke()
    }

    private fun initView() {
        // Nhạc AI chưa sẵn sàng lúc mới vào nên phải stop mọi player đang phát.
        stopRingtoneAI()
        // Stops any ringtone still playing in the shared player from the previous screen.
        ringtonePlayer.stopIfPlaying()
        setupListeners()
        setupNextTemplateSwipeGesture()
        // Rounds the next-template card, which is animated and tapped later.
        binding.layoutNextTemplate.setCornerRadius(24f)

        binding.endTime.text = getString(R.string.time_default)
        binding.startTime.text = getString(R.string.time_default)
        // The badge text is drawn with a three-stop gradient from these hex colours.
        binding.tvNextBadge.applyGradient(arrayOf("#F250FF", "#B9B9FF", "#36D7FF"))

        // The typed getParcelable overload exists only from API 33; older releases use the
        // deprecated untyped call.
        currentTemplateData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_TEMPLATE_DATA, DataAiTemplateSend::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_TEMPLATE_DATA)
        }
        templateData = currentTemplateData

        // Generation starts only when the argument is present; without it no request is made and
        // the view shows whatever uiState holds.
        currentTemplateData?.let { templateData ->
            binding.nameSong.text = templateData.nameSong.takeIf { it.isNotBlank() }
                ?: templateData.style

            // The avatar prefers the video thumbnail and falls back to the photo URL when the
            // thumbnail is blank.
            val imageAvatar = templateData.templateVideoThumb.takeIf { it.isNotBlank() }
                ?: templateData.templatePhotoUrl

            Glide.with(this)
                .load(imageAvatar)
                .placeholder(R.drawable.img_placeholder_avatar)
                .error(R.drawable.img_placeholder_avatar)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageView)

            // Order matters: playRingtoneWaitingGenAI reads viewModel.mRingtoneWaiting, which this
            // call prepares, and the waiting track is already playing when generation starts.
            viewModel.makeRingtoneWaitingGenAI()
            playRingtoneWaitingGenAI()
            viewModel.startGenerateTemplate(templateData)
        }

        // Marks the session with this screen's type for later tracking.
        AppSessionMng.getInstance().updateType("ai_alarm_ready")
    }

    private fun setupListeners() {
        // Back hệ thống được chặn toàn bộ luồng khi overlay loading đang hiển thị.
        activity?.let {
            // Bound to viewLifecycleOwner so it is removed with the view; it is always enabled, so
            // system back never falls through to the activity while this view exists.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.layoutCreating.visibility == View.VISIBLE) {
                        // Back does nothing while generation is running.
                        AppLogger.logInfo("RT-4522 | ScreenAiProcessFragment -> System back pressed ignored while layoutCreating is visible")
                        return
                    }
                    handleExitScreen()
                }
            })
        }

        // Nút close xử lý giống back nhưng vẫn bị chặn khi còn loading.
        binding.btnClose.setSafeClickListener {
            if (binding.layoutCreating.visibility == View.VISIBLE) {
                AppLogger.logInfo("RT-4522 | ScreenAiProcessFragment -> btnClose ignored while layoutCreating is visible")
                return@setSafeClickListener
            }
            handleExitScreen()
        }

        binding.icPlayPause.setSafeClickListener {
            handleTogglePlayPause()
        }

        binding.btnSetting.setSafeClickListener {
            // A blank or missing template id is tracked as "-1".
            val templateId = templateData?.templateId?.takeIf { it.isNotBlank() } ?: "-1"
            eventTrackingManager.logButtonClick(buttonName = "set_ai_alarm", fromUI = "ai_alarm_ready", templateId = templateId)
            // Playback and progress stop before the dialogs or download start, so audio does not
            // run under them.
            pausePlayerAndAnimation()
            handlerClickBtnSet()
        }

        binding.layoutNextTemplate.setSafeClickListener {
            expandNextTemplateToFullScreen()
        }
    }

    /**
     * A swipe up on the card is caught two ways, by a fling and by a move longer than 50dp, and a
     * tap is only synthesised when neither fired. Example: at density 3 the threshold is 150px, so
     * a move from y=900 to y=720 (deltaY -180) with little sideways motion opens the next template
     * during ACTION_MOVE. hasSwiped is shared by both paths so one gesture triggers once.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupNextTemplateSwipeGesture() {
        // The platform touch slop separates a tap from a drag and a downward drag from a hold.
        val touchSlopPx = ViewConfiguration.get(requireContext()).scaledTouchSlop
        // Upward distance, in pixels, that counts as a swipe.
        val swipeUpThresholdPx = dpToPx(requireContext(), 50f)
        // Locals captured by both the detector and the touch listener, so they persist across the
        // events of one gesture.
        var touchStartX = 0f
        var touchStartY = 0f
        var hasSwiped = false

        gestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Without a starting event there is no distance to compare, so the fling is
                    // ignored.
                    val start = e1 ?: return false
                    val deltaX = e2.rawX - start.rawX
                    val deltaY = e2.rawY - start.rawY
                    // The motion must be mostly vertical and the velocity negative, since screen y
                    // grows downward and a negative value means upward.
                    if (Math.abs(deltaY) > Math.abs(deltaX) && velocityY < 0f) {
                        hasSwiped = true
                        expandNextTemplateToFullScreen()
                        return true
                    }
                    return false
                }
            }
        )

        // The listener consumes every event by returning true, so the card never receives a normal
        // click and must call performClick itself on ACTION_UP.
        binding.layoutNextTemplate.setOnTouchListener { view, event ->
            val handledByGesture = gestureDetector?.onTouchEvent(event) == true
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                    hasSwiped = false
                    // Stops the scrolling parent from taking the gesture before its direction is
                    // known.
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - touchStartX
                    val deltaY = event.rawY - touchStartY
                    val isPrimarilyVertical = Math.abs(deltaY) > Math.abs(deltaX)
                    // After a swipe has fired, the remaining moves of the same gesture are
                    // ignored.
                    if (!hasSwiped && isPrimarilyVertical) {
                        // deltaY below minus the threshold means the finger moved up more than
                        // 50dp from the start point.
                        if (deltaY < -swipeUpThresholdPx) {
                            hasSwiped = true
                            view.parent?.requestDisallowInterceptTouchEvent(false)
                            // Mở full-screen ngay khi vuốt đủ dài — không chờ ACTION_UP.
                            expandNextTemplateToFullScreen()
                            return@setOnTouchListener true
                        } else if (deltaY > touchSlopPx) {
                            // Vuốt xuống: trả quyền cuộn lại cho view cha.
                            view.parent?.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Trong vùng nhấn giữ thông thường - block ScrollView
                            view.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                    // A tap is synthesised only when no swipe happened and the detector did not
                    // consume the release.
                    if (!hasSwiped && !handledByGesture) {
                        val deltaX = Math.abs(event.rawX - touchStartX)
                        val deltaY = Math.abs(event.rawY - touchStartY)
                        // Both axes must stay inside the slop; a drag of any length without a
                        // swipe produces no click.
                        if (deltaX < touchSlopPx && deltaY < touchSlopPx) {
                            view.performClick()
                        }
                    }
                    // Reset so the next ACTION_DOWN starts clean, even though ACTION_DOWN resets
                    // it again.
                    hasSwiped = false
                }

                // On cancel, scrolling goes back to the parent and the gesture is dropped without
                // a click.
                MotionEvent.ACTION_CANCEL -> {
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                    hasSwiped = false
                }
            }
            // Always consumed, as explained above.
            true
        }
    }

    // Expand-to-fullscreen — tap or swipe up
    internal fun expandNextTemplateToFullScreen() {
        // Guards against a tap and a swipe both starting the transition.
        if (isTransitioning) return
        isTransitioning = true
        // stopRingtoneAI only resets the playback UI, so the player itself is stopped separately.
        stopRingtoneAI()
        ringtonePlayer.stopPlayer()
        dismissScrollUpGuide()
        // The card labels and overlay are hidden so that only the sliding sheet shows during the
        // animation.
        binding.tvNextBadge.visibility = View.INVISIBLE
        binding.tvNextTitle.visibility = View.INVISIBLE
        binding.tvNextSubtitle.visibility = View.INVISIBLE
        binding.ivArrowUp.visibility = View.INVISIBLE
        binding.tvScrollExplore.visibility = View.INVISIBLE
        binding.viewNextTemplateOverlay.visibility = View.INVISIBLE

        // Used only when the card position cannot be measured; 1920 pixels covers a root that has
        // not been laid out yet.
        val rootHeightPx = binding.rootProcess.height.toFloat()
        val fullHeightFallback = if (rootHeightPx > 0f) rootHeightPx else 1920f
        val nextTemplateLocation = IntArray(2)
        binding.layoutNextTemplate.getLocationInWindow(nextTemplateLocation)
        val rootLocation = IntArray(2)
        binding.rootProcess.getLocationInWindow(rootLocation)
        // Card top in root coordinates. Example: card at window y 1500 and root at 100 gives 1400,
        // so the sheet slides from 1400 to 0.
        val startTopYInRoot = (nextTemplateLocation[1] - rootLocation[1]).toFloat()
        // A top of zero or above the root falls back to the full height, so the sheet rises from
        // the bottom edge.
        val translationStartY = if (startTopYInRoot > 0f) startTopYInRoot else fullHeightFallback

        // The sheet slides up over 280ms with deceleration, and navigation is emitted only in the
        // end action, once the sheet covers the screen.
        binding.layoutSheetTransition.apply {
            translationY = translationStartY
            visibility = View.VISIBLE
            animate()
                .translationY(0f)
                .setDuration(280L)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // isNextMood relies on NextDisplayItemInfo.isMood; a Mood target is
                    // navigated to without a template id.
                    val displayItem = currentNextDisplayItem
                    // Without a display item the target is never treated as a mood.
                    val nextHasExplicitFlag = displayItem != null
                    val nextIsMood = if (nextHasExplicitFlag) {
                        displayItem!!.isMood
                    } else {
                        false
                    }

                    // A mood target gets a null id; otherwise the display item's id is used, then
                    // the plain next template's id.
                    val nextId = if (nextIsMood) {
                        null
                    } else {
                        displayItem?.templateId ?: currentNextTemplate?.id
                    }
                    // -1 and an empty key are the defaults when no display item was rendered.
                    val nextPos = displayItem?.position ?: -1
                    val nextUniqueKey = displayItem?.uniqueKey ?: ""
                    AppLogger.logInfo("WORK-FLOW | ScreenAiProcessFragment -> Navigating back to AiTemplate: targetPos=$nextPos, nextId=$nextId, uniqueKey=$nextUniqueKey, isNextMood=$nextIsMood")

                    // The receiver of the shared navigation event is expected to resolve the
                    // target from these four values.
                    navViewModel.navigateTo(
                        SharedNavigationViewModel.NavigationEvent2.TargetedNavigation(
                            targetTemplateId = nextId,
                            targetPosition = nextPos,
                            entryPoint = templateData?.entryPoint.orEmpty(),
                            targetUniqueKey = nextUniqueKey
                        )
                    )
                }
                .start()
        }
    }

    /**
     * Leaves the screen through the shared navigation stack after stopping every player this
     * screen uses.
     */
    private fun handleExitScreen() {
        // Không cho thoát màn khi generate chưa xong.
        if (binding.layoutCreating.visibility == View.VISIBLE) {
            AppLogger.logInfo("RT-4522 | ScreenAiProcessFragment -> handleExitScreen ignored while layoutCreating is visible")
            return
        }
        // All three are needed: UI reset, the preview player, and the waiting-track player.
        stopRingtoneAI()
        ringtonePlayer.stopPlayer()
        stopWaitingRingtonePlayer()

        navViewModel.goBack()
    }

    /**
     * Handles three cases. If playing, it pauses. If the player is paused on this same ringtone,
     * it re-attaches this screen's callback and resumes. Otherwise it starts the ringtone from the
     * beginning. Nothing happens before generation has produced a ringtone.
     */
    private fun handleTogglePlayPause() {
        val ring = viewModel.currentPlayingRingtone ?: return
        if (ringtonePlayer.isPlaying()) {
            ringtonePlayer.pausePlayback()
            return
        }
        if (isPausedCurrentRingtone(ring)) {
            // The shared player may have another primary listener set, so this screen's callback
            // is re-attached before resuming so that onResumeRingtone updates this UI.
            ringtonePlayer.setPrimaryListener(mp3PlayerCallback)
            ringtonePlayer.playPause()
            return
        }
        ringtonePlayer.playRingtone(ringtone = ring, callback = mp3PlayerCallback, inui = "ai_process_tag")

    }

    /**
     * Called once from the first Success render; UI updates arrive through
     * mp3PlayerCallback.onPlay.
     */
    private fun autoPlayRingtone() {
        val ring = viewModel.currentPlayingRingtone ?: return
        AppLogger.logInfo("ScreenAiProcess autoPlayRingtone: ${ring.name} | url=${ring.url}")
        ringtonePlayer.playRingtone(ringtone = ring, callback = mp3PlayerCallback, inui = "ai_process_tag")
    }

    /**
     * The play icon is set at once, and the pause only happens if something is actually playing.
     */
    private fun pausePlayerAndAnimation() {
        binding.icPlayPause.setImageResource(R.drawable.ic_play_ringtone)
        if (ringtonePlayer.isPlaying()) ringtonePlayer.pausePlayback()
        pauseAnimateProgress()
    }

    /**
     * Depends on viewModel.makeRingtoneWaitingGenAI having prepared the track, which initView does
     * just before.
     */
    private fun playRingtoneWaitingGenAI() {
        val mRingtoneWaiting = viewModel.mRingtoneWaiting
        waitingRingtonePlayer.playRingtone(mRingtoneWaiting)
    }

    /*----------------------------------Dialog setting----------------------------------*/
    private fun displayBottomAlarmSettingDialog() {
        // Nothing opens if generation has not produced a ringtone.
        val currentRingtone = viewModel.currentPlayingRingtone ?: return
        // Nếu đang ở chế độ list alarm thì chọn nhạc phải cập nhật vào alarm hiện có thay vì tạo mới.
        if (preferencesNew.hasCreateAlarmDone) {
            handlerProcessDialogSetListAlarm(currentRingtone)
        } else {
            handlerProcessDialogSetNewAlarm(currentRingtone)
        }
    }

    /**
     * Shown 300ms after the fragment is resumed, so it does not appear while the waiting overlay
     * or a previous dialog is still closing; AlarmDialogCallback receives the ringtone and dialog
     * to apply the choice.
     */
    private fun handlerProcessDialogSetListAlarm(v: Ringtone) {
        launchOnceWhenResumedSafe(300L) {
            val templateId = templateData?.templateId?.takeIf { it.isNotBlank() } ?: "-1"
            val dialog = DialogUpdateListAlarm.newInstance(templateId)
            dialog.setListener(AlarmDialogCallback(this@ScreenAiProcessFragment, v, dialog))
            // The tag check stops repeated taps from stacking two copies of the dialog.
            if (childFragmentManager.findFragmentByTag("DialogUpdateListAlarm") == null) {
                dialog.show(childFragmentManager, "DialogUpdateListAlarm")
            }
        }
    }

    /**
     * Builds a draft alarm at the current local hour and minute from the ringtone and opens the
     * time dialog for it. The persisted id counter is advanced before the dialog opens, so it
     * stays advanced whether or not the alarm is saved. Example: createAlarmId 7 gives the draft
     * id 8 and stores 8.
     */
    internal fun handlerProcessDialogSetNewAlarm(v: Ringtone) {
        val time = LocalDateTime.now().plusMinutes(0L)
        val newId = preferencesNew.createAlarmId + 1
        preferencesNew.createAlarmId = newId

        val hour = time.hour
        val minutes = time.minute
        // Each empty ringtone field is replaced by a fixed default through orDefaultText, and the
        // local file name by an empty string.
        val localRingtonePath = v.url.orDefaultText("16_united_states/479_20260109/Unitedstatesmusic260113018.mp3")
        val localRingtoneName = v.file.orEmpty()
        val labelRingtone = v.name.orDefaultText("Alarm Clock Short")
        val idRingtone = v.id.orDefaultText("-1")

        // Tạo alarm tạm thời từ ringtone hiện tại để mở dialog chọn giờ.
        val newAlarm = Alarm(
            newId,
            hour,
            minutes,
            true,
            emptyList(),
            localRingtonePath,
            localRingtoneName,
            true,
            labelRingtone,
            idRingtone,
            typeAlarm = AlarmType.NORMAL
        )

        // Every RepeatSet entry except ONCE_TIME starts selected, so the dialog opens with all
        // repeat options on.
        val daysUI = RepeatSet.entries.map { day ->
            RepeatUiModel(type = day, isSelected = (day != RepeatSet.ONCE_TIME))
        }

        // Arguments are positional; the two false values and the 0 are fixed for this flow, the
        // rest come from the draft alarm.
        val newInstance = AlarmTimeDialog.newInstance(
            newAlarm.id,
            newAlarm.hour,
            newAlarm.minute,
            ArrayList(daysUI),
            newAlarm.label,
            newAlarm.ringtoneUrl,
            newAlarm.isVibrate,
            false,
            false,
            newAlarm.isShake,
            newAlarm.idRingtone,
            0,
            newAlarm.localRingtonePath
        )
        // AlarmTimeCallback gets the ringtone and the dialog so it can act on the chosen time.
        newInstance.setListener(AlarmTimeCallback(v, this, newInstance))
        // Prevents a second time dialog when one is already attached.
        if (childFragmentManager.findFragmentByTag("AlarmTimeDialog") == null) {
            newInstance.show(childFragmentManager, "AlarmTimeDialog")
        }
    }

    /**
     * The result is not returned here; it arrives through viewModel.applyState, collected in
     * initData and handled by handleAlarmApplyState.
     */
    internal fun handlerApplySoundListAlarm(selectedRingtone: Ringtone, selectedAlarms: List<Alarm>) {
        viewModel.applyRingtoneToAlarms(ringtone = selectedRingtone, selectedAlarms = selectedAlarms)
    }

    /**
     * First step of the permission chain after an alarm is applied. With notification permission
     * it moves on to the vendor lock-screen step; otherwise it shows the notification confirm
     * dialog 500ms after the fragment is resumed.
     */
    internal fun handlerConfirmPermissionNotify() {
        val hasPerNtf = AppUtils.hasNotificationPermission(requireActivity())
        AppLogger.logInfo("ScreenAiProcessFragment handlerConfirmPermissionNotify, hasPerNtf: $hasPerNtf")
        if (hasPerNtf) {
            checkAndProcessXiaomiPermission()
            return
        }

        launchOnceWhenResumedSafe(500L) {
            showDialogConfirmNotifyPermission()
        }
    }

    /**
     * A download is needed when the file path is empty, the file is missing on disk, or isOnline
     * is true or null. Example: an existing local file with isOnline null still goes to the
     * download branch. Only a present file with isOnline false opens the alarm dialog directly.
     */
    private fun handlerClickBtnSet() {
        val currentRing = viewModel.currentPlayingRingtone ?: return
        when {
            currentRing.file.isNullOrEmpty() || !File(currentRing.file.orEmpty()).exists() || (currentRing.isOnline != false) -> {
                // Nhạc chưa có ở máy: cần tải về trước khi set.
                if (billingManager.isVip() || AdConfig.consentGiven) {
                    checkPermissionAndDownload()
                } else {
                    processShowDialogConfirmWatchAds()
                }

            }
            else -> {
                displayBottomAlarmSettingDialog()
            }
        }
    }

    /**
     * The download runs only after storage permission is settled through checkStoragePermission.
     */
    private fun checkPermissionAndDownload() {
        checkStoragePermission {
            processDownloadRingtone()
        }
    }

    /**
     * The rewarded ad starts loading before the prompt appears, so it may be ready when the user
     * accepts. Accepting goes to the reward flow, buying starts a purchase, and declining shows
     * the invite dialog.
     */
    private fun processShowDialogConfirmWatchAds() {
        handlerLoadRewardRealtime()
        val dialog = DialogConfirmWatchAds.newInstance()
        dialog.setListener(object : VipDialogListener {
            override fun onWatchAds() {
                checkPermissionAndShowReward()
            }

            override fun onVipClick(view: View) {
                activity?.let {
                    // Purchase starts only while the fragment is attached to an activity.
                    billingManager.launchPurchase(it, true, false, activityEntry = IapSource.source())
                }
            }

            override fun onDecline() {
                processShowDialogInviteRewarded()
            }
        })

        // Prevents two watch-ads prompts from stacking.
        if (childFragmentManager.findFragmentByTag(DialogConfirmWatchAds.getTag()) == null) {
            dialog.show(childFragmentManager, DialogConfirmWatchAds.getTag())
        }
    }

    /**
     * Shows the rewarded ad once the loading timer reports it ready. RewardAdCallback receives the
     * fragment so it can continue into the download.
     */
    private fun processShowRewardAd() {
        val activity = activity ?: return
        // Mutable holder shared with RewardAdCallback so the reward result recorded during the ad
        // is still visible when the ad is dismissed.
        val isRewarded = Ref.BooleanRef()

        admanager.showRewardRealtime(
            activity = activity,
            adsPosition = "ai_alarm",
            timeShowRwd = 0,
            inPopUpReward = PopUpReward.REQUIRE,
            // A failed show continues to the download; a dismissal does once a reward was earned.
            listener = RewardAdCallback(isRewarded, this)
        )
    }


    /**
     * Deferred 300ms after resume so the declined dialog can close first; attachment is checked
     * again inside the delayed block because the fragment may have changed state meanwhile.
     */
    private fun processShowDialogInviteRewarded() {
        launchOnceWhenResumedSafe(300L) {
            if (isAdded && !isDetached) {
                val dialog = DialogInviteRewarded.newInstance().apply {
                    setListener(InviteRewardCallback(this@ScreenAiProcessFragment))
                }
                if (childFragmentManager.findFragmentByTag("DialogInviteRewarded") == null) {
                    dialog.show(childFragmentManager, "DialogInviteRewarded")
                }
            }
        }
    }

    /*----------------------------------Dialog downloading----------------------------------*/
    private fun showLayoutLoading() {
        // Covers the screen while the rewarded ad loads; the onLoadAdsLiveData observer hides it
        // on every emission.
        binding.layoutLoading.root.visibility = View.VISIBLE
    }

    /*----------------------------------Dialog waiting download & set setting----------------------------------*/
    fun showDialogWaitingDownloadToSetting() {
        // Returns without a view because it is also reached from asynchronous download and apply
        // callbacks that can finish after onDestroyView.
        if (_binding == null) return
        binding.layoutWaitingSetting.visibility = View.VISIBLE
        binding.titleWaitingContent.text = getString(R.string.preparation)
    }

    internal fun hideDialogWaitingDownloadToSetting() {
        // Same view guard as the show method, since the download callback and applyState can call
        // it late.
        if (_binding == null) return
        if (binding.layoutWaitingSetting.visibility == View.VISIBLE) {
            binding.layoutWaitingSetting.visibility = View.GONE
        }
    }

    /**
     * After storage is settled, it loads the reward ad if needed and starts the timer. The timer
     * outcome comes back through onLoadAdsLiveData: ready shows the ad, and timeout goes straight
     * to the download.
     */
    internal fun checkPermissionAndShowReward() {
        checkStoragePermission {
            if (!admanager.isRewardInterLoaded()) handlerLoadRewardRealtime()
            processTimerLoadingDialog()
        }
    }

    /**
     * When storage permission is missing, an explanation dialog comes first; the system request
     * only follows if the user confirms.
     */
    private fun checkStoragePermission(onGranted: () -> Unit) {
        if (PermissionChecks.hasStoragePermission(requireContext())) {
            onGranted()
        } else {
            showDialogConfirmStoragePermission(onGranted)
        }
    }

    /**
     * Confirm sends the action through requirePermissionDownloadRingtone, so below Q it waits for
     * the runtime grant and from Q on it runs at once. Cancel only shows a toast and drops the
     * action.
     */
    private fun showDialogConfirmStoragePermission(b: () -> Unit) {
        val fragment = DialogConfirmDownload.newInstance()
        fragment.setListener(object : DialogConfirmListener {
            override fun onConfirm() {
                requirePermissionDownloadRingtone {
                    runOnGrantedAction(b)
                }
            }

            override fun onCancel() {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.required_access),
                    Toast.LENGTH_SHORT
                ).show()
            }

            private fun runOnGrantedAction(action: () -> Unit) {
                action.invoke()
            }
        })
        fragment.show(childFragmentManager, "DialogConfirmDownload")
    }


    /**
     * Asks the ad manager to start loading the reward ad for the shared reward unit id.
     */
    private fun handlerLoadRewardRealtime() {
        admanager.loadRewardRealtime(AdIds.rewardId)
    }

    /**
     * The loading overlay stays up until the ViewModel timer, bounded by timeOutLoading, emits
     * through onLoadAdsLiveData.
     */
    private fun processTimerLoadingDialog() {
        showLayoutLoading()
        viewModel.createTimerLoadingAds(viewModel.timeOutLoading)
    }

    /**
     * Downloads the current ringtone, then continues straight into the alarm dialog. On success
     * the shared Ringtone is updated in place, so a later set tap finds a local file and skips the
     * download. The database save runs after the dialog is requested. On failure the user gets a
     * toast and stays on the screen.
     */
    private fun processDownloadRingtone() {
        val currentRing = viewModel.currentPlayingRingtone ?: return
        val ringAi = currentRing.toAiRingModel()
        showDialogWaitingDownloadToSetting()
        viewModel.downloadRingtone(ringAi) { isSuccess, ringAiDownloaded ->
            hideDialogWaitingDownloadToSetting()
            if (isSuccess) {
                // Both fields are changed together, because handlerClickBtnSet requires a file
                // path and isOnline false to skip the download.
                currentRing.file = ringAiDownloaded.file
                currentRing.isOnline = false
                AppLogger.logInfo("ScreenAiProcessFragment Download done call setting: ring: $currentRing")
                displayBottomAlarmSettingDialog()
                viewModel.saveRingtoneToDatabase(ringAiDownloaded)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_download_ringtone),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returning from the full-screen-intent settings ends the chain at the success screen.
     * Returning from the vendor lock-screen settings moves on to the full-screen check, whatever
     * the user chose there.
     */
    private fun setupAlarmPermissionManager() {
        alarmPermissionManager = SettingsLauncher(
            caller = this,
            onFullScreenResult = {
                AppLogger.logInfo("ScreenAiProcessFragment ----> onFullScreenResult returned hasPermission = ${AlarmTimeHelper.isFullScreenIntentAllowed(requireContext())}, navigate to Success screen")
                navigateToSuccessScreen()
            },
            onXiaomiResult = {
                AppLogger.logInfo("ScreenAiProcessFragment ----> onXiaomiResult returned, check fullScreen next")
                checkAndProcessFullScreenPermission()
            }
        )
    }

    /**
     * A grant continues to the vendor lock-screen step. A denial or a disabled state leaves for
     * the system-settings invite screen rather than the success screen.
     */
    private fun setupNotifyPermissionHelper() {
        permissionHelper = NotificationPermissionHelper(
            fragment = this,
            appPreferencesNew = preferencesNew,
            appSessionApp = appSessionApp,
            eventTrackingManager = eventTrackingManager,
            fromUI = "alarm_bottom_sheet",
            onPermissionGranted = {
                checkAndProcessXiaomiPermission()
            },
            onPermissionDenied = {
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToInviteSettingSystem(openFrom = "open.from.alarm", notifyFromUi = "alarm_bottom_sheet"))
            },
            onPermissionDisable = {
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToInviteSettingSystem(openFrom = "open.from.alarm", notifyFromUi = "alarm_bottom_sheet"))
            }
        )
    }

    /**
     * Result of DialogExplainFullScreenPermission. Confirm opens the full-screen settings, whose
     * return goes to the success screen through onFullScreenResult. Decline goes straight to the
     * success screen.
     */
    private fun setupDialogResultListener() {
        // Scoped to viewLifecycleOwner, so the listener goes away with the view; a missing confirm
        // key counts as a decline.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_EXPLAIN_FULL_SCREEN",
            viewLifecycleOwner
        ) { _, bundle ->
            val isConfirm = bundle.getBoolean(
                "BUNDLE_KEY_IS_CONFIRM", false
            )
            if (isConfirm) {
                // Without a context the confirm result is dropped and no navigation happens.
                val ctx = context ?: return@setFragmentResultListener
                val fullScreenIntent = VendorDeviceHelper.createFullScreenSettingsIntent(ctx)
                alarmPermissionManager.launchFullScreenSettings(fullScreenIntent)
            } else {
                navigateToSuccessScreen()
            }
        }
    }

    /**
     * Skipped after state is saved, because showing a dialog then would throw; deny and cancel are
     * both tracked as not granted and not system-driven, and both continue to the success screen.
     */
    private fun showDialogConfirmNotifyPermission() {
        if (!isAdded || childFragmentManager.isStateSaved) return
        val dialog = DialogConfirmNotifyPermission.newInstance().apply {
            setListener(object : NotifyPermissionDialogListener {
                override fun onConfirm() {
                    permissionHelper?.checkAndRequest()
                }

                override fun onDeny() {
                    permissionHelper?.trackCustomEvent(isGranted = false, bySystem = false)
                    navigateToSuccessScreen()
                }

                override fun onCancel() {
                    permissionHelper?.trackCustomEvent(isGranted = false, bySystem = false)
                    navigateToSuccessScreen()
                }
            })
        }

        if (childFragmentManager.findFragmentByTag("DialogConfirmNotifyPermission") == null) {
            dialog.show(childFragmentManager, "DialogConfirmNotifyPermission")
        }
    }

    /**
     * Waits 500ms so the previous dialog can close, then checks again that a dialog can still be
     * shown; the user's answer comes back through setupDialogResultListener, not through a
     * listener on the dialog.
     */
    private fun showExplainFullScreenDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500L)

            if (!isAdded || childFragmentManager.isStateSaved) return@launch

            if (childFragmentManager.findFragmentByTag("DialogExplainFullScreenPermission") == null) {
                val dialog = DialogExplainFullScreenPermission.newInstance()
                dialog.showDialogSafely(childFragmentManager, "DialogExplainFullScreenPermission")
            }
        }
    }



    /**
     * Shown only on the device family that VendorDeviceHelper.isXiaomiDevice reports. Confirm
     * opens its settings, whose return continues through onXiaomiResult; a decline, or a missing
     * context, moves straight to the full-screen check.
     */
    private fun showDialogXiaomiLockScreenPermission() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500.milliseconds)

            if (!isAdded || childFragmentManager.isStateSaved) return@launch

            if (childFragmentManager.findFragmentByTag("ExplainShowWhenLockXiaomiDialog") == null) {
                val dialog = ExplainShowWhenLockXiaomiDialog.newInstance()
                dialog.onConfirmPermission = { isConfirm ->
                    if (isConfirm) {
                        val ctx = context
                        if (ctx != null) {
                            val intent = VendorDeviceHelper.createXiaomiSettingsIntent(ctx)
                            alarmPermissionManager.launchXiaomiSettings(intent)
                        } else {
                            checkAndProcessFullScreenPermission()
                        }
                    } else {
                        checkAndProcessFullScreenPermission()
                    }
                }
                dialog.showDialogSafely(childFragmentManager, "ExplainShowWhenLockXiaomiDialog")
            }
        }
    }

    /**
     * Second step of the chain; without a context the chain ends at once on the success screen.
     */
    private fun checkAndProcessXiaomiPermission() {
        val ctx = context ?: run {
            navigateToSuccessScreen()
            return
        }

        // The dialog appears only when both the vendor check and the missing auto-start permission
        // hold; otherwise the step is skipped.
        if (VendorDeviceHelper.isXiaomiDevice() && !XiaomiPermissionHelper.hasAutoStartPermission(ctx)) {
            showDialogXiaomiLockScreenPermission()
        } else {
            checkAndProcessFullScreenPermission()
        }
    }

    /**
     * Last check of the chain: an allowed full-screen intent goes straight to success, otherwise
     * the explanation dialog is shown first.
     */
    private fun checkAndProcessFullScreenPermission() {
        val ctx = context ?: run {
            navigateToSuccessScreen()
            return
        }

        if (!AlarmTimeHelper.isFullScreenIntentAllowed(ctx)) {
            showExplainFullScreenDialog()
        } else {
            navigateToSuccessScreen()
        }
    }

    /**
     * End point of most permission paths: it hides the waiting overlay and stops playback before
     * the navigation event, so nothing keeps playing behind the next screen.
     */
    private fun navigateToSuccessScreen() {
        hideDialogWaitingDownloadToSetting()
        stopRingtoneAI()
        ringtonePlayer.stopPlayer()

        navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSetRingSuccess(type = 0, caseAlarmSpecial = true, isReplace = false))
    }

    /*----------------------------------Initialize state data + animation + mp3 player----------------------------------*/

    private fun initData() {
        // Collection runs only while the view is at least STARTED and restarts on each return, so
        // renderUiState and handleAlarmApplyState may see the same state more than once; the
        // one-shot flags and resetApplyState cover that.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { renderUiState(it) }
                }
                launch {
                    viewModel.applyState.collect { state -> handleAlarmApplyState(state) }
                }
            }
        }

        // The loading overlay is hidden on every emission. null only hides it, true shows the
        // reward ad, and false skips the ad and downloads directly.
        val onLoadAdsLiveData = viewModel.onLoadAdsLiveData
        onLoadAdsLiveData.observe(viewLifecycleOwner, Observer { isLoadNoTimeOut: Boolean? ->
            hideLayoutLoading()
            if (isLoadNoTimeOut == null) return@Observer

            if (isLoadNoTimeOut) {
                AppLogger.logInfo("RT-4522 | ScreenAiProcessFragment -> Rewarded ad ready, showing ad...")
                processShowRewardAd()
                return@Observer
            }
            AppLogger.logInfo("RT-4522 | ScreenAiProcessFragment -> Rewarded ad timeout/failed, unlock download directly")
            onRewardCompletedOrFailed()
        })
    }

    private fun hideLayoutLoading() {
        binding.layoutLoading.root.visibility = View.GONE
    }

    /**
     * Keeps the play button, time labels and progress bar in step with the shared player;
     * completion, error and reset all restore the idle UI.
     */
    private val mp3PlayerCallback: PlayerListener = object : PlayerListener {
        override fun onPrepareComplete() {
        }

        override fun onBeforePlay(ringName: String?) {
        }

        override fun onPlay(ring: Ringtone?) {
            AppLogger.logInfo("ScreenAiProcess onPlay: ${ring?.name}")
            binding.icPlayPause.setImageResource(R.drawable.ic_pause)
            // The duration is known once playback starts, so the end label is set here, and the
            // progress animation restarts from the current position.
            binding.endTime.text = convertDuration(ringtonePlayer.getDuration().toLong())
            stopAnimateProgress()
            animateProgress()
        }

        override fun onPrepared(ringName: String?) {
        }

        override fun onFinishListPlay() {
        }

        override fun onPauseRingtone() {
            AppLogger.logInfo("ScreenAiProcess onPauseRingtone")
            binding.icPlayPause.setImageResource(R.drawable.ic_play_ringtone)
            pauseAnimateProgress()
        }

        override fun onResumeRingtone() {
            AppLogger.logInfo("ScreenAiProcess onResumeRingtone")
            binding.icPlayPause.setImageResource(R.drawable.ic_pause)
            resumeAnimateProgress()
        }

        override fun onResetPlayer() {
            stopRingtoneAI()
        }

        override fun onProgress(progress: Int) {
            binding.startTime.text = CommonUtils.formatDuration(ringtonePlayer.getPosition())
            // If the player reports progress while no animator is running, the progress bar is
            // restarted.
            if (!isProgressRunning && ringtonePlayer.isPlaying()) animateProgress()
        }

        override fun onComplete() {
            AppLogger.logInfo("ScreenAiProcess onComplete")
            stopRingtoneAI()
        }

        override fun onError() {
            AppLogger.logDebug("ScreenAiProcess onError")
            stopRingtoneAI()
        }

    }

    /**
     * Pausing keeps isProgressRunning true, so onProgress will not start a second animator while
     * this one is paused.
     */
    private fun pauseAnimateProgress() {
        progressAnimator?.pause()
    }

    /**
     * A paused animator resumes where it stopped; if there is none, the flag is cleared so
     * animateProgress can start again from the player's position.
     */
    private fun resumeAnimateProgress() {
        val anim = progressAnimator
        if (anim != null && anim.isPaused)  anim.resume() else { isProgressRunning = false; animateProgress() }
    }


    /**
     * True only if the player is in PAUSE and holds the same ringtone, or a ringtone with the same
     * non-empty URL. Example: two different Ringtone objects sharing a URL count as the same, so
     * the toggle resumes instead of restarting.
     */
    private fun isPausedCurrentRingtone(ringtone: Ringtone): Boolean {
        if (ringtonePlayer.getState() != RingtonePlayer.PlayerState.PAUSE) return false
        val currentRingtonePlayer = ringtonePlayer.getCurrentRingtone()
        return ringtonePlayer.isCurrentRingtone(ringtone) || (!ringtone.url.isNullOrEmpty() && currentRingtonePlayer?.url == ringtone.url)
    }

    /**
     * Animates the bar from the current position to the end at real-time speed. Example: duration
     * 30000ms and position 12000ms animate 12000 to 30000 over 18000ms. isProgressRunning blocks a
     * second animator until stopAnimateProgress or the resume path clears it.
     */
    private fun animateProgress() {
        if (isProgressRunning) return
        isProgressRunning = true

        val duration = ringtonePlayer.getDuration()
        val current = ringtonePlayer.getPosition()
        binding.progressBarTimeRingDetail.progress = current
        binding.progressBarTimeRingDetail.max = duration
        binding.endTime.text = convertDuration(duration.toLong())
        progressAnimator?.cancel()
        progressAnimator = ObjectAnimator.ofInt(binding.progressBarTimeRingDetail, "progress", binding.progressBarTimeRingDetail.progress, duration).apply {
            // A position at or past the duration gives 0ms, so the bar jumps to the end instead of
            // getting a negative duration.
            this.duration = (duration - ringtonePlayer.getPosition()).toLong().takeIf { it > 0 } ?: 0L
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Clears the flag and resets the bar to 0, so the next animateProgress starts fresh.
     */
    private fun stopAnimateProgress() {
        progressAnimator?.cancel()
        progressAnimator = null
        isProgressRunning = false
        binding.progressBarTimeRingDetail.progress = 0
    }

    /**
     * Turns milliseconds into m:ss, truncating partial seconds. Example: 125400ms gives 125s,
     * which becomes "2:05".
     */
    private fun convertDuration(duration: Long): String {
        val totalSeconds: Long = duration / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val secondsText = seconds.toString().padStart(2, '0')
        return "$minutes:$secondsText"
    }

    /**
     * Replaced by every animateProgress call; cancelled and nulled only by stopAnimateProgress.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * Guard read by animateProgress and onProgress.
     */
    private var isProgressRunning = false

    /*------------------------Update state ViewModel------------------------*/
    internal fun renderUiState(state: ScreenAiProcessUiState) {
        // Success and Failure both reveal the content layout; Loading and every other state show
        // the creating overlay, which also blocks back and close.
        when (val processState = state.processState) {
            is AiGenerationState.Success -> {
                // The waiting track stops as soon as content is ready, before the result
                // auto-plays.
                stopWaitingRingtonePlayer()
                binding.layoutCreating.setVisibility(View.GONE)
                binding.layoutContent.setVisibility(View.VISIBLE)

                // Tracked once per fragment, even if Success is rendered again after a lifecycle
                // restart.
                if (!hasTrackedReady) {
                    hasTrackedReady = true
                    // Without template data the event is sent with "-2".
                    val templateId = currentTemplateData?.id?.toString() ?: "-2"
                    eventTrackingManager.logGoToScreen("ai_alarm_ready", templateId = templateId)
                }

                binding.imgAnimSuccess.visibility = View.VISIBLE
                // The success image scales and fades in from 0 to 1 over 600ms; it replays on
                // every Success render.
                val scaleX = ObjectAnimator.ofFloat(binding.imgAnimSuccess, View.SCALE_X, 0f, 1f)
                val scaleY = ObjectAnimator.ofFloat(binding.imgAnimSuccess, View.SCALE_Y, 0f, 1f)
                val alpha = ObjectAnimator.ofFloat(binding.imgAnimSuccess, View.ALPHA, 0f, 1f)
                val animatorSet = AnimatorSet().apply {
                    playTogether(alpha, scaleX, scaleY)
                    duration = 600
                    interpolator = DecelerateInterpolator()
                }
                animatorSet.start()

                // Kept for the navigation step, which runs after this render.
                currentNextTemplate = processState.nextTemplate
                currentNextDisplayItem = processState.nextDisplayItem
                // Populate the mini preview from the next display item, or fall back to the next template
                processState.nextDisplayItem?.let { displayItem ->
                    binding.layoutNextTemplate.visibility = View.VISIBLE
                    // Badge text is chosen in order: explicit badge text, then the mood label
                    // formatted with an empty name and trimmed, then the generic next label.
                    binding.tvNextBadge.text = displayItem.badgeText.takeIf { it.isNotBlank() } ?: if (displayItem.isMood) getString(R.string.ai_sound_mood).formatNameValue("").trim() else getString(
                        R.string.ai_sound_next
                    )
                    binding.tvNextTitle.text = displayItem.title
                    binding.tvNextTitle.isVisible = displayItem.title.isNotBlank()
                    binding.tvNextSubtitle.text = displayItem.subtitle
                    binding.tvNextSubtitle.isVisible = displayItem.subtitle.isNotBlank()

                    // Mood items show only a preview image, so the overlay is hidden.
                    if (displayItem.isMood) {
                        binding.viewNextTemplateOverlay.visibility = View.GONE
                        // A resource id of 0 means no background, so the placeholder banner is
                        // used.
                        val backgroundResId = displayItem.backgroundResId.takeIf { it != 0 } ?: R.drawable.img_placeholder_banner

                        Glide.with(this)
                            .load(backgroundResId)
                            .placeholder(R.drawable.img_placeholder_banner)
                            .error(R.drawable.img_placeholder_banner)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .listener(scrollGuideListener())
                            .into(binding.ivNextTemplatePreview)
                    } else {
                        binding.viewNextTemplateOverlay.visibility = View.VISIBLE
                        // Image chosen in order: the display item's artwork, then the next
                        // template's video thumbnail, then its image URL, else an empty string,
                        // which ends in the error placeholder.
                        val imageUrl = displayItem.artworkUrl.takeIf { it.isNotBlank() }
                            ?: (processState.nextTemplate?.let { it.videoThumb.takeIf { t -> t.isNotBlank() } ?: it.imageUrl } ?: "")

                        Glide.with(this)
                            .load(imageUrl)
                            .placeholder(R.drawable.img_placeholder_banner)
                            .error(R.drawable.img_placeholder_banner)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .listener(scrollGuideListener())
                            .into(binding.ivNextTemplatePreview)
                    }
                } ?: processState.nextTemplate?.let { next ->
                    binding.layoutNextTemplate.visibility = View.VISIBLE
                    // With only a plain next template, the card shows the generic badge with no
                    // title and an invisible subtitle that still keeps its space.
                    binding.viewNextTemplateOverlay.visibility = View.VISIBLE
                    binding.tvNextBadge.text = getString(R.string.ai_sound_next)

                    binding.tvNextTitle.visibility = View.GONE
                    binding.tvNextSubtitle.visibility = View.INVISIBLE
                    val imageUrl = next.videoThumb.takeIf { it.isNotBlank() } ?: next.imageUrl
                    Glide.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.img_placeholder_banner)
                        .error(R.drawable.img_placeholder_banner)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(scrollGuideListener())
                        .into(binding.ivNextTemplatePreview)
                } ?: run {
                    // With neither item, the card is hidden and no swipe target exists.
                    binding.layoutNextTemplate.visibility = View.GONE
                }

                // Auto-play happens once, after the card and animation are set up.
                if (!hasAutoPlayed) {
                    hasAutoPlayed = true
                    autoPlayRingtone()
                }
            }

            is AiGenerationState.Failure -> {
                // On failure the content layout is shown too, so back and close work again, and
                // the error message appears as a toast.
                stopWaitingRingtonePlayer()
                binding.layoutCreating.setVisibility(View.GONE)
                binding.layoutContent.setVisibility(View.VISIBLE)
                stopRingtoneAI()
                Toast.makeText(requireContext(), processState.message, Toast.LENGTH_SHORT)
                    .show()
            }

            is AiGenerationState.Loading -> {
                // The creating overlay blocks exit until a terminal state arrives.
                binding.layoutCreating.setVisibility(View.VISIBLE)
                binding.layoutContent.setVisibility(View.GONE)
                if (!hasTrackedGenerating) {
                    hasTrackedGenerating = true
                    trackAiGenerating()
                }
            }

            else -> {
                // Any other state is handled like Loading, and the progress bar is also reset.
                binding.layoutCreating.setVisibility(View.VISIBLE)
                binding.layoutContent.setVisibility(View.GONE)
                stopAnimateProgress()
                if (!hasTrackedGenerating) {
                    hasTrackedGenerating = true
                    trackAiGenerating()
                }
            }
        }

    }

    /**
     * Sends the generating screen event with the template's numeric id, or "-2" when absent.
     */
    private fun trackAiGenerating() {
        val templateId = currentTemplateData?.id?.toString() ?: "-2"
        eventTrackingManager.logGoToScreen(
            "ai_alarm_generating",
            templateId = templateId
        )
    }

    /**
     * Mirrors the ViewModel's apply progress. Applied stops audio, starts the permission chain and
     * returns the state to idle, so a re-collected Applied does not start the chain again. Error
     * shows a toast and also resets.
     */
    internal fun handleAlarmApplyState(applyState: ScreenAiProcessViewModel.ApplyState) {
        when (applyState) {
            is ScreenAiProcessViewModel.ApplyState.ApplyStateIdle -> hideDialogWaitingDownloadToSetting()

            is ScreenAiProcessViewModel.ApplyState.ApplyStateApplying -> showDialogWaitingDownloadToSetting()

            is ScreenAiProcessViewModel.ApplyState.ApplyStateApplied -> {
                hideDialogWaitingDownloadToSetting()
                stopRingtoneAI()
                ringtonePlayer.stopPlayer()
                handlerConfirmPermissionNotify()
                viewModel.resetApplyState()
            }

            is ScreenAiProcessViewModel.ApplyState.Error -> {
                hideDialogWaitingDownloadToSetting()
                AppLogger.logDebug("Error handlerApplySoundListAlarm: ${applyState.exception.message}")
                Toast.makeText(
                    requireContext(),
                    getString(R.string.failed_to_set_alarm),
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.resetApplyState()
            }
        }
    }

    /**
     * The guide animates once per view: hasAnimatedGuide is cleared only in onDestroyView.
     */
    private var guideAnimator: ValueAnimator? = null
    private var hasAnimatedGuide = false

    /**
     * The scroll guide appears whether the preview image loads or fails; returning false lets
     * Glide still set the image or error drawable on the target.
     */
    private fun scrollGuideListener(): RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            checkAndShowScrollUpGuide()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            checkAndShowScrollUpGuide()
            return false
        }
    }

    /**
     * The guide group is made visible on every image result, but only the first call animates it.
     */
    private fun checkAndShowScrollUpGuide() {
        _binding?.groupGuideScrollUp?.visibility = View.VISIBLE
        if (hasAnimatedGuide) return
        hasAnimatedGuide = true

        // 1. Tính toán độ lệch 36dp chuẩn xác bằng pixel
        val amplitudePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics
        )

        // Cancels any previous guide animation before a new one replaces it.
        guideAnimator?.cancel()

        // 2. Khởi tạo ValueAnimator để tạo chuyển động "lên - xuống - về gốc"
        guideAnimator = ValueAnimator.ofFloat(0f, -amplitudePx, 0f).apply {
            // One 3-second pass from 0 up to minus 36dp and back to 0. Example: at density 3 the
            // peak is -108px.
            duration = 3_000L      // 3 giây
            repeatCount = 0        // Chạy đúng 1 lần
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener {
                // Arrow and text move together by the same translation.
                val value = it.animatedValue as Float
                // Quan trọng: Tác động vào TranslationY thay vì trượt ngang
                _binding?.ivArrowUp?.translationY = value
                _binding?.tvScrollExplore?.translationY = value
            }

            // The end listener puts both views back at rest even if the animation is cut short.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Đảm bảo đạt vị trí 0f an toàn.
                    // KHÔNG gọi invisible() ở đây.
                    _binding?.ivArrowUp?.translationY = 0f
                    _binding?.tvScrollExplore?.translationY = 0f
                }
            })

            start()
        }
    }

    /**
     * Stops the guide and resets both offsets; used when the sheet transition starts and when the
     * view is destroyed.
     */
    private fun dismissScrollUpGuide() {
        guideAnimator?.cancel()
        guideAnimator = null
        _binding?.ivArrowUp?.translationY = 0f
        _binding?.tvScrollExplore?.translationY = 0f
    }

    /**
     * Cleanup runs before super.onDestroyView because stopRingtoneAI still needs the binding.
     */
    override fun onDestroyView() {
        // Drops the realtime reward state and cancels the loading timer, so neither outlives this
        // view.
        admanager.resetRewardRealtime()
        viewModel.cancelTimerLoadingAds()
        dismissScrollUpGuide()
        // Reset so the guide animates again if a new view is created.
        hasAnimatedGuide = false

        stopRingtoneAI()
        ringtonePlayer.stopPlayer()
        stopWaitingRingtonePlayer()
        // The waiting player is stopped and then released here.
        waitingRingtonePlayer.release()

        // Xoá callback left Over
        pendingOnStoragePermissionGranted = null
        super.onDestroyView()
    }

    /**
     * Pauses preview playback and its animation, while the waiting track is stopped outright;
     * after a lifecycle restart the waiting track does not start again by itself.
     */
    override fun onPause() {
        super.onPause()
        pauseAnimateProgress()
        if (ringtonePlayer.isPlaying()) ringtonePlayer.pausePlayback()
        stopWaitingRingtonePlayer()
    }

    /**
     * Both a finished reward and a failed or timed-out ad lead to the same download.
     */
    internal fun onRewardCompletedOrFailed() {
        processDownloadRingtone()
    }

    private fun stopWaitingRingtonePlayer() {
        waitingRingtonePlayer.stop()
    }

    /**
     * Resets only the play UI and progress bar, not the player, which is why callers also call
     * ringtonePlayer.stopPlayer when audio must end.
     */
    internal fun stopRingtoneAI() {
        binding.startTime.text = getString(R.string.time_default)
        binding.icPlayPause.setImageResource(R.drawable.ic_play_ringtone)
        stopAnimateProgress()
    }

    companion object {
        /**
         * Bundle key written by newInstance and read in initView.
         */
        private const val ARG_TEMPLATE_DATA = "arg_template_data"

        /**
         * Factory that stores the template data as a Parcelable argument, so it survives fragment
         * recreation and initView can read it.
         */
        fun newInstance(templateData: DataAiTemplateSend): ScreenAiProcessFragment {
            return ScreenAiProcessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TEMPLATE_DATA, templateData)
                }
            }
        }
    }

}
