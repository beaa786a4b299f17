/*
 * Shows a vertical swipe feed of AI templates, mood items and native ad pages, and plays the media
 * of whichever page is in view. Each non-empty `uiState` from the view model goes through
 * `renderState`. There `insertNativeAds` adds ad pages and the result is submitted to the adapter.
 * `onPageSelected` then calls `playMediaAtPosition`, which finds the page's view holder and lets
 * `attachMediaToHolder` feed `player` (video or mood audio) and `templateAudioPlayer` (separate
 * audio for templates whose `hasVideo` is 0). The `currentPlaying*` fields are shared state that
 * lets media already loaded keep playing instead of restarting; `stopAllMedia` and the lifecycle
 * callbacks clear them. Keyboard height from a global layout listener and from window insets lands
 * in `currentKeyboardOffset`, which lifts the current page's bottom panel.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import app.ads.config.AdConfig
import app.ads.AdIds
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.MoodRingtoneData
import com.lorbevel.best_ringtone.free2017.data.model.NextDisplayItemInfo
import com.lorbevel.best_ringtone.free2017.databinding.FragmentAiTemplateBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModel
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatValue
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideKeyboard
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import ai.feed.tracking.AiFeedVideoTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.playback.PlayerWrapper
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import app.tracking.ScreenDurationTracker
import app.domain.RingtoneStoreUseCase
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt supplies `ringtoneStore`. `binding`, `_binding` and the manager fields used below
 * (`admanager`, `billingManager`, `preferencesNew`, `ringtonePlayer`, `eventTrackingManager`,
 * `appSessionApp`) come from the superclass chain.
 */
@AndroidEntryPoint
class AiTemplateFragment : Hilt_AiTemplateFragment<FragmentAiTemplateBinding>() {

    /**
     * Main player for template videos and mood audio. It is null until `initPlayer` succeeds, and
     * again after `onDestroyView` releases it.
     */
    private var player: ExoPlayer? = null
    private var pagerAdapter: AiTemplatePagerAdapter? = null
    /**
     * Position last reported by `trackFeedPage`, where -1 means none. `onPause` resets it, so the
     * page in view is reported again after resuming.
     */
    private var lastTrackedPosition = -1
    /**
     * Start of the current browse session in epoch ms; 0 means no session has started. Both the
     * time-to-first-play and the browse duration are measured from it.
     */
    private var feedSessionStartTime: Long = 0L
    /**
     * Milliseconds from session start to the first playback. It stays -1 until
     * `recordFirstPlayTime` runs once in the session.
     */
    private var firstPlayWaitTime: Int = -1
    private var hasRecordedFirstPlay = false
    /**
     * Set once the browse event for this session has been logged. This blocks a second log, and
     * `onResume` uses it to decide whether to open a new session.
     */
    private var hasTrackedFeedBrowse = false
    private var currentEntryPoint: String = ""
    /**
     * Counts selections of ad pages. `handleNativeAdShown` resets it on the second one and flags a
     * reload.
     */
    private var nativeAdShownCount = 0
    private var pendingReloadNativeAd = false
    private var currentNativeAd: NativeAd? = null
    /**
     * Holds an ad that arrived while an ad page was on screen. The next non-ad page selection
     * applies it, so the visible ad is never swapped out.
     */
    private var pendingNewNativeAd: NativeAd? = null

    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase
    /**
     * Page where the pager last settled, or -1 before the first settle. Comparing against it tells
     * a forward swipe from a backward one.
     */
    private var lastSettledPosition = -1
    private var guideAnimator: ValueAnimator? = null
    /**
     * Window soft-input mode captured on the first resume. `onPause` and `onDestroyView` put it
     * back after `onResume` forced `ADJUST_NOTHING`.
     */
    private var originalSoftInputMode: Int? = null
    /**
     * The last non-empty item list from the view model, before ad pages are added. Indexes sent
     * back through `onContentPageSelected` refer to this list, not to the adapter list.
     */
    private var latestRawItems: List<AiListItem> = emptyList()
    private var guideShowJob: Job? = null
    /**
     * `guideShowJob` delays showing the swipe guide and `guideDismissJob` hides it again. A
     * non-null `guideShowJob` also stops further scheduling.
     */
    private var guideDismissJob: Job? = null

    // Video Tracking
    private var feedVideoTracker: AiFeedVideoTracker? = null
    /**
     * The URLs loaded into each player and the mood key being played. `playMediaAtPosition`
     * compares the target page against them to skip a restart. Null means nothing counts as
     * loaded, which forces a fresh prepare.
     */
    private var currentPlayingVideoUrl: String? = null
    private var currentPlayingAudioUrl: String? = null
    private var currentPlayingMoodAudioUrl: String? = null
    private var currentPlayingMoodKey: String? = null
    /**
     * Holder of the page in view. Player callbacks and keyboard translation are sent to it; it is
     * null on ad pages.
     */
    private var currentViewHolder: AiTemplatePagerAdapter.AiTemplatePageViewHolder? = null
    /**
     * Second player that carries the audio track of templates with `hasVideo == 0`, while `player`
     * loops their muted video.
     */
    private var templateAudioPlayer: ExoPlayer? = null

    internal val viewModel: AiTemplateViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    private val moodViewModel: MoodCompanionViewModel by activityViewModels()

    // ── ScreenDurationTracker ───────────────────────────────────────────────
    private val durationTracker by lazy {
        ScreenDurationTracker("ai_alarm_feed", { screenName: String, durationMs: Int ->
            eventTrackingManager.logScreenDuration(screenName, durationMs)
            AppLogger.logInfo(
                "AiTemplateFragment ---> Tracked recordScreenDuration: " +
                "screenName=$screenName, screenTime=${durationMs}ms",
            )
        })
    }

    companion object {
        private const val ARG_INITIAL_TEMPLATE_ID = "arg_initial_template_id"
        private const val ARG_INITIAL_UNIQUE_KEY = "arg_initial_unique_key"
        private const val ARG_ENTRY_POINT = "arg_entry_point"

        /**
         * Only a non-null id and non-blank strings are written. Missing values read back in
         * `initView` as -1 (treated as no id) and as an empty string.
         */
        fun newInstance(initialTemplateId: Int?, entryPoint: String, uniqueKey: String): AiTemplateFragment {
            return AiTemplateFragment().apply {
                arguments = Bundle().apply {
                    initialTemplateId?.let { putInt(ARG_INITIAL_TEMPLATE_ID, it) }
                    if (entryPoint.isNotBlank()) putString(ARG_ENTRY_POINT, entryPoint)
                    if (uniqueKey.isNotBlank()) putString(ARG_INITIAL_UNIQUE_KEY, uniqueKey)
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_ai_template

    /**
     * Keyboard height in pixels that the bottom panel is lifted by; 0 when no keyboard is shown.
     */
    private var currentKeyboardOffset: Int = 0
    /**
     * True from `onPrepare` to `onEnd` of an IME animation. During that time only `onProgress`
     * moves the panel, and the other two keyboard sources stay silent.
     */
    private var isImeAnimationRunning: Boolean = false
    /**
     * True from the start of a user drag until the pager next goes idle. It separates user swipes
     * from programmatic page changes.
     */
    private var isUserDragging: Boolean = false

    /**
     * Infers keyboard height as the root view height minus the bottom of the visible display
     * frame. For example, with a 2400 px root and a visible bottom of 1500, the gap is 900 px.
     * That exceeds 360 (15%), so the panel is lifted by 900.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = _binding?.root ?: return@OnGlobalLayoutListener
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = root.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        // Skipped while an IME animation runs, so this value does not fight the per-frame values
        // from `onProgress`.
        if (isImeAnimationRunning) return@OnGlobalLayoutListener
        // Gaps of 15% of the height or less are not treated as a keyboard. On a 2400 px root, a
        // 120 px gap does not count, but anything above 360 does.
        if (keypadHeight > screenHeight * 0.15) {
            if (currentKeyboardOffset != keypadHeight) {
                currentKeyboardOffset = keypadHeight
                applyBottomPanelTranslation(keypadHeight)
            }
        } else if (currentKeyboardOffset > 0) {
            // Only reset when the IME is really gone and the name field has no focus
            val imeBottom = ViewCompat.getRootWindowInsets(root)
                ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            // A focused name field means the keyboard may be reappearing, so the panel keeps its
            // lift until both the IME inset is 0 and focus is gone.
            val hasFocus = currentViewHolder?.binding?.etUserName?.isFocused == true
            if (imeBottom == 0 && !hasFocus) {
                currentKeyboardOffset = 0
                applyBottomPanelTranslation(0)
            }
        }
    }

    /**
     * Moves the current page's bottom panel up by `offset` pixels through a negative
     * `translationY`. It does nothing when there is no current holder or its binding is null,
     * which covers ad pages.
     */
    private fun applyBottomPanelTranslation(offset: Int) {
        val viewHolder = currentViewHolder ?: return
        val panelBinding = viewHolder.binding ?: return
        val translationY = -offset.toFloat()
        panelBinding.layoutBottomPanel?.translationY = translationY
    }

    /**
     * Session timing is reset before `initView`, so time-to-first-play counts from view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedSessionStartTime = System.currentTimeMillis()
        hasRecordedFirstPlay = false
        firstPlayWaitTime = -1
        initView()
        initData()
    }

    /**
     * Builds the players before the pager, because pager callbacks and `onViewHolderReady` reach
     * for `player`. It then reads the arguments, shows the entry page's preview image, asks the
     * view model for templates and starts the native-ad flow.
     */
    private fun initView() {
        feedVideoTracker = AiFeedVideoTracker(eventTrackingManager)
        // Stops the app-wide ringtone player so it does not sound over the feed's own players.
        ringtonePlayer.stopPlayer()

        initPlayer()
        initAudioPlayer()
        setupViewPager()
        setupListeners()
        setupWindowInsets()

        // Register GlobalLayoutListener to accurately track keyboard visibility and height
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // Read entry point from arguments
        arguments
            ?.getString(ARG_ENTRY_POINT)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                currentEntryPoint = it
            }

        // Starts the tracker session only after the entry point has been read from the arguments.
        feedVideoTracker?.startFeedSession(currentEntryPoint)

        // `getInt` returns -1 when the key is absent, and -1 is mapped to null, so an actual id of
        // -1 is also read as no initial template.
        val initialTemplateId = arguments?.getInt(ARG_INITIAL_TEMPLATE_ID, -1).takeIf { it != -1 }
        val initialUniqueKey = arguments?.getString(ARG_INITIAL_UNIQUE_KEY) ?: ""

        // Hiển thị ảnh preview background ngay lập tức
        val initialPreviewUrl = viewModel.getInitialPreviewThumbUrl(initialTemplateId, initialUniqueKey)
        // The preview image covers the pager until the first video frame renders or mood playback
        // becomes ready. `hidePreviewThumb` then fades it out.
        if (!initialPreviewUrl.isNullOrBlank()) {
            binding.ivPreviewThumb.apply {
                visibility = View.VISIBLE
                Glide.with(this@AiTemplateFragment)
                    .load(initialPreviewUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(this)
            }
        } else {
            binding.ivPreviewThumb.visibility = View.GONE
        }

        // Results do not come back here; they arrive through `uiState`, which `initData` collects
        // into `renderState`.
        viewModel.loadTemplates(initialTemplateId, initialUniqueKey)

        initNativeAd()
    }

    /**
     * Observes the native-ad slot for this screen. When a new ad arrives while a content page is
     * in view, the list is rebuilt with the ad and the same item is kept in view. Inserting ad
     * pages shifts positions: the third content item moves from index 2 to 3 once an ad follows
     * the second, so the pager is moved to 3 without animation. Premium users and disabled ads
     * register nothing.
     */
    private fun initNativeAd() {
        if (billingManager.isPremium() || !AdConfig.adsEnabled) return
        admanager.getOrCreateLiveData(AppConstants.NativeAdSlot.NATIVE_AI_ALARM.value).observe(viewLifecycleOwner) { ad: NativeAd? ->
            if (!isAdded || isDetached) return@observe
            if (ad == null) {
                return@observe
            }

            val currentPos = binding.viewPagerTemplate.currentItem
            val items = pagerAdapter?.currentList ?: emptyList()
            val currentItem = items.getOrNull(currentPos)

            if (currentItem is AiListItem.NativeAdItem) {
                // Pause swapping ad while user is viewing the current ad
                pendingNewNativeAd = ad
            } else {
                currentNativeAd = ad
                if (latestRawItems.isNotEmpty()) {
                    val newList = insertNativeAds(latestRawItems, currentNativeAd)
                    // The callback runs after the diff has been applied, so indexes in `newList`
                    // match the pager at that point.
                    pagerAdapter?.submitList(newList) {
                        // Keep the current item in view after the list changes
                        currentItem?.let { oldItem ->
                            val newIdx = newList.indexOfFirst { it.stableKey() == oldItem.stableKey() }
                            if (newIdx != -1 && newIdx != binding.viewPagerTemplate.currentItem) {
                                binding.viewPagerTemplate.setCurrentItem(newIdx, false)
                            }
                        }
                    }
                }
            }
        }
        // Requests the ad only after the observer is registered; the loaded ad is delivered
        // through the observer above.
        loadNativeAd()
    }

    /**
     * Strips any existing ad pages, then reinserts the same ad object after content items 2, 5, 8
     * and so on, numbering each slot with `adIndex`. Six content items C1–C6 become C1 C2 A0 C3 C4
     * C5 A1 C6. A list of one item gets no ad. Premium, disabled ads or a null ad return the
     * content items alone.
     */
    private fun insertNativeAds(originalList: List<AiListItem>, nativeAd: NativeAd?): List<AiListItem> {
        // Ẩn quảng cáo feed nếu là premium
        if (billingManager.isPremium() || !AdConfig.adsEnabled || nativeAd == null) {
            return originalList.filter { it !is AiListItem.NativeAdItem }
        }

        val listWithAds = mutableListOf<AiListItem>()
        val originalContentList = originalList.filter { it !is AiListItem.NativeAdItem }

        var contentCount = 0
        var adIndex = 0
        // The first ad follows the second content item; each insertion then moves this target 3
        // further.
        var nextAdInsertAt = 2

        for (item in originalContentList) {
            listWithAds.add(item)
            contentCount++

            // Insert an ad after the 2nd content item, then after every 3 more
            if (contentCount == nextAdInsertAt) {
                listWithAds.add(AiListItem.NativeAdItem(nativeAd, adIndex))
                adIndex++
                nextAdInsertAt += 3
            }
        }
        return listWithAds
    }

    private fun loadNativeAd() {
        if (billingManager.isPremium() || !AdConfig.adsEnabled) return
        admanager.loadNativeByKey(AppConstants.NativeAdSlot.NATIVE_AI_ALARM.value, AdIds.openAdThirdId, "ai_alarm")
    }

    /**
     * Destroys the ad cached for this slot before loading, so the next delivery to the observer is
     * a new ad.
     */
    private fun reloadNativeAd() {
        if (billingManager.isPremium() || !AdConfig.adsEnabled) return
        admanager.destroyNativeByKey(AppConstants.NativeAdSlot.NATIVE_AI_ALARM.value)
        loadNativeAd()
    }

    /**
     * Called on each ad-page selection. The count goes 1, then 2, at which point it resets to 0
     * and `pendingReloadNativeAd` is set. The reload itself waits for the next non-ad page in
     * `onPageSelected`.
     */
    private fun handleNativeAdShown() {
        if (++nativeAdShownCount >= 2) {
            nativeAdShownCount = 0
            pendingReloadNativeAd = true
        }
    }

    /**
     * Empty states are ignored, so the last list stays on screen. Every non-empty state resubmits
     * the list with ad pages. Only the first submission into an empty adapter positions the pager
     * and starts playback.
     */
    internal fun renderState(state: AiTemplateUiState) {
        if (state.items.isNotEmpty()) {
            latestRawItems = state.items
            // Computed before `submitList`, since the adapter list is no longer empty once the
            // callback runs.
            val isInitialLoad = pagerAdapter?.currentList.isNullOrEmpty()

            // Set before submitting, so pages bound for this list show the saved name.
            pagerAdapter?.currentUserName = state.userName
            val finalItems = insertNativeAds(state.items, currentNativeAd)

            pagerAdapter?.submitList(finalItems) {
                if (isInitialLoad) {
                    // `currentIndex` indexes the raw list, so the item is found again in the list
                    // with ads by stable key. For example, raw index 4 becomes index 5 once one ad
                    // precedes it. If the key is missing, the raw index is used as is, clamped to
                    // the list bounds.
                    val currentItem = state.items.getOrNull(state.currentIndex)
                    val targetPos = if (currentItem != null) {
                        val idx = finalItems.indexOfFirst { it.stableKey() == currentItem.stableKey() }
                        if (idx != -1) idx else state.currentIndex
                    } else {
                        state.currentIndex
                    }.coerceIn(0, finalItems.size - 1)

                    val currentKey = finalItems.getOrNull(targetPos)?.stableKey()
                    // Collects up to three keys before and two after the target for the log line
                    // below.
                    val prevItems = ((targetPos - 3).coerceAtLeast(0) until targetPos).mapNotNull { finalItems.getOrNull(it)?.stableKey() }
                    val nextEndIndex = (targetPos + 2).coerceAtMost(finalItems.size - 1)
                    val nextItems = ((targetPos + 1)..nextEndIndex).mapNotNull { finalItems.getOrNull(it)?.stableKey() }
                    AppLogger.logInfo("WORK-FLOW | AiTemplateFragment -> renderState context: targetPos=$targetPos, currentKey=$currentKey, prevItems=$prevItems, nextItems=$nextItems")

                    // Seeding the settled position here lets the first user swipe from this page
                    // be recognised as moving forward.
                    lastSettledPosition = targetPos
                    finalItems.getOrNull(targetPos)?.let { currentItem ->
                        feedVideoTracker?.onItemSelected(currentItem, getEffectivePlayer())
                    }

                    // Moving the pager fires `onPageSelected`, which starts playback. When the
                    // pager already sits on `targetPos` there is no page change, so playback,
                    // preload and page tracking are posted to run after the next layout, when the
                    // holder exists.
                    if (binding.viewPagerTemplate.currentItem != targetPos) {
                        binding.viewPagerTemplate.setCurrentItem(targetPos, false)
                    } else {
                        binding.viewPagerTemplate.post {
                            playMediaAtPosition(targetPos)
                            preloadNextItems(targetPos)
                            trackFeedPage(targetPos)
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects only while the view is at least STARTED. Each restart of collection delivers the
     * current state again, but `renderState` repositions only when the adapter is empty.
     */
    private fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> renderState(state) }
            }
        }
    }

    /**
     * Builds the looping audio player for templates with `hasVideo == 0`. It buffers at least 15 s
     * and at most 50 s, starts after 500 ms, resumes after 1 s of rebuffering and keeps 30 s of
     * back buffer. If building fails the field stays null, and `attachMediaToHolder` and
     * `onResume` try again.
     */
    private fun initAudioPlayer() {
        val context = context?.applicationContext ?: return
        try {
            val mediaSourceFactory = createCacheMediaSourceFactory(context)
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(15000, 50000, 500, 1000)
                .setBackBuffer(30000, true)
                .build()

            templateAudioPlayer = ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .build()
                .apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                    playWhenReady = true
                    addListener(object : Player.Listener {
                        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                            when (reason) {
                                // For templates with `hasVideo == 0`, the audio is the tracked
                                // media, so its loops and seeks reach the tracker from this
                                // listener, not from the video player's.
                                Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                                    // Audio looped - accumulate duration for tracking
                                    val currentPos = _binding?.viewPagerTemplate?.currentItem ?: -1
                                    val currentItem = pagerAdapter?.currentList?.getOrNull(currentPos)
                                    if (currentItem is AiListItem.TemplateItem && currentItem.template.hasVideo == 0) {
                                        feedVideoTracker?.onAutoReplayStarted(oldPosition.positionMs, newPosition.positionMs, templateAudioPlayer)
                                    }
                                }
                                Player.DISCONTINUITY_REASON_SEEK -> {
                                    val currentPos = _binding?.viewPagerTemplate?.currentItem ?: -1
                                    val currentItem = pagerAdapter?.currentList?.getOrNull(currentPos)
                                    if (currentItem is AiListItem.TemplateItem && currentItem.template.hasVideo == 0) {
                                        feedVideoTracker?.updatePosition(newPosition.positionMs)
                                    }
                                }
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            AppLogger.logError(null, "AiTemplateFragment TemplateAudio Playback error: ${error.message}")
                        }
                    })
                }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag("AiTemplateFragment", "initAudioPlayer failed: ${e.message}")
        }
    }

    /**
     * Builds the main player with the same buffering and looping as the audio player. Its listener
     * drives playback tracking, first-play timing, the swipe guide and the holder's loading and
     * error states. If building fails, `player` stays null and every `player?.` call below becomes
     * a no-op.
     */
    private fun initPlayer() {
        val context = context?.applicationContext ?: return
        try {
            val mediaSourceFactory = createCacheMediaSourceFactory(context)
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(15000, 50000, 500, 1000)
                .setBackBuffer(30000, true)
                .build()
            player = ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .build()
                .apply {
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = true
                addListener(object : Player.Listener {
                    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                        val currentPos = binding.viewPagerTemplate.currentItem
                        val currentItem = pagerAdapter?.currentList?.getOrNull(currentPos)
                        // On templates with `hasVideo == 0`, this player only loops a muted video,
                        // so its loop and seek events are ignored. The `templateAudioPlayer`
                        // listener reports instead.
                        val isTemplateItemWithAudio = (currentItem is AiListItem.TemplateItem && currentItem.template.hasVideo == 0)
                        if (isTemplateItemWithAudio) return
                        when (reason) {
                            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                                // Playback looped back automatically - Apply current accumulated duration
                                feedVideoTracker?.onAutoReplayStarted(oldPosition.positionMs, newPosition.positionMs, player)
                            }
                            Player.DISCONTINUITY_REASON_SEEK -> {
                                feedVideoTracker?.updatePosition(newPosition.positionMs)
                            }
                        }
                    }

                    // On start, schedules the swipe guide, reports playback with whichever player
                    // is audible, tells the holder of a mood or video-less page that it is ready,
                    // and records first play. On stop, reports a pause.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            scheduleSwipeGuide()
                            feedVideoTracker?.onPlaybackStarted(getEffectivePlayer())

                            val currentPos = binding.viewPagerTemplate.currentItem
                            val currentItem = pagerAdapter?.currentList?.getOrNull(currentPos)
                            if (currentItem is AiListItem.MoodItem || (currentItem is AiListItem.TemplateItem && currentItem.template.videoUrl.isBlank())) {
                                currentViewHolder?.onPlaybackReady()
                            }

                            recordFirstPlayTime()
                        } else {
                            feedVideoTracker?.onPlaybackPaused(getEffectivePlayer())
                        }
                    }

                    // Mood pages render no video frame, so `STATE_READY` is when their preview
                    // image is faded and the holder is told playback is ready.
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            feedVideoTracker?.updateDuration(getEffectivePlayer())

                            val currentPos = binding.viewPagerTemplate.currentItem
                            val currentItem = pagerAdapter?.currentList?.getOrNull(currentPos)
                            if (currentItem is AiListItem.MoodItem || (currentItem is AiListItem.TemplateItem && currentItem.template.videoUrl.isBlank())) {
                                // Tắt preview thumb bằng fade để chuyển sang MoodAnim mượt mà
                                hidePreviewThumb(immediate = false)
                                currentViewHolder?.onPlaybackReady()
                            }
                        }
                    }

                    // Both this callback and `onIsPlayingChanged` call `recordFirstPlayTime`; its
                    // flag lets only the earlier one count.
                    override fun onRenderedFirstFrame() {
                        // Animate-swap background: ẩn ảnh preview background ở đây
                        hidePreviewThumb(immediate = false)
                        currentViewHolder?.onFirstFrameRendered()
                        applyBottomPanelTranslation(currentKeyboardOffset)

                        feedVideoTracker?.onPlaybackStarted(getEffectivePlayer())
                        recordFirstPlayTime()
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        AppLogger.logError(null, "AiTemplateFragment Playback error: ${error.message}")
                        currentViewHolder?.onPlaybackError()
                    }
                })
            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag("AiTemplateFragment", "initPlayer failed: ${e.message}")
        }
    }

    /**
     * Does nothing when the image is not visible. Either path cancels a running fade first, so two
     * fades never overlap. The image ends up GONE with alpha back at 1, so a later showing starts
     * fully opaque.
     */
    private fun hidePreviewThumb(immediate: Boolean = false) {
        val thumb = _binding?.ivPreviewThumb ?: return
        if (thumb.visibility != View.VISIBLE) return
        if (immediate) {
            thumb.animate().cancel()
            thumb.visibility = View.GONE
            thumb.alpha = 1f
            return
        }
        thumb.animate().cancel()
        thumb.animate().alpha(0f).setDuration(150).withEndAction {
            // The binding is read again because the view may be destroyed during the 150 ms fade.
            _binding?.ivPreviewThumb?.visibility = View.GONE
            _binding?.ivPreviewThumb?.alpha = 1f
        }.start()
    }

    /**
     * Runs once per session and only after a session start was set. A start at 10_000 ms and a
     * call at 11_250 ms store 1250 ms.
     */
    private fun recordFirstPlayTime() {
        if (!hasRecordedFirstPlay && feedSessionStartTime > 0L) {
            hasRecordedFirstPlay = true
            val elapsed = (System.currentTimeMillis() - feedSessionStartTime).toInt()
            firstPlayWaitTime = elapsed
            AppLogger.logInfo("AiTemplateFragment ---> Recorded TTFP (first_play_wait_time): ${elapsed}ms")
        }
    }

    /**
     * Does nothing once the guide has been shown or while a show job exists. The job stays
     * non-null after it finishes, so the guide is scheduled at most once until `dismissSwipeGuide`
     * clears it. The 3 s delay lets playback run before `checkAndShowSwipeGuide` rechecks the
     * conditions.
     */
    private fun scheduleSwipeGuide() {
        if (preferencesNew.didShowAiTemplateSwipeGuide || guideShowJob != null) return
        guideShowJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            checkAndShowSwipeGuide()
        }
    }

    /**
     * Both players read through the shared `PlayerWrapper` cache and HTTP factory.
     * `FLAG_IGNORE_CACHE_ON_ERROR` makes a cache read error fall back to the upstream source.
     * `DefaultDataSource` still serves non-HTTP URIs such as local files.
     */
    private fun createCacheMediaSourceFactory(context: Context): DefaultMediaSourceFactory {
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(PlayerWrapper.mediaCache)
            .setUpstreamDataSourceFactory(PlayerWrapper.httpFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        return DefaultMediaSourceFactory(DefaultDataSource.Factory(context, cacheDataSourceFactory))
    }

    /**
     * Logs a screen view with a content id once per position, so repeated calls for the page in
     * view are dropped. Template pages send their numeric id; mood and ad pages both send "-3".
     */
    private fun trackFeedPage(position: Int) {
        val items = pagerAdapter?.currentList ?: return
        val item = items.getOrNull(position) ?: return
        if (position == lastTrackedPosition) return
        lastTrackedPosition = position

        val contentId = when (item) {
            is AiListItem.TemplateItem -> item.template.id.toString()
            is AiListItem.MoodItem -> "-3"
            is AiListItem.NativeAdItem -> "-3"
        }

        eventTrackingManager.logGoToScreen("ai_alarm_feed", templateId = contentId)
    }

    /**
     * Decides whether the page's media is already loaded. If it is not, the holder and the
     * template audio are torn down; the main player's item is replaced later in
     * `attachMediaToHolder`. Ad pages stop every player and clear the holder. For other pages the
     * holder is looked up now, or once more after the next layout if the page has not been laid
     * out yet.
     */
    private fun playMediaAtPosition(position: Int) {
        val items = pagerAdapter?.currentList ?: return
        val targetItem = items.getOrNull(position) ?: return

        // Keep the players running if the same media is already playing, to avoid restarting it
        val isSameMedia = when (targetItem) {
            is AiListItem.TemplateItem -> {
                // For a template, the video URL must match what is loaded. A template with
                // `hasVideo == 1` ignores audio. Otherwise its audio URL must be blank or match.
                // With the same video but a different audio URL, the result is false and the
                // players reset.
                val isVideoPlaying = targetItem.template.videoUrl.isNotBlank() && targetItem.template.videoUrl == currentPlayingVideoUrl
                val isAudioPlaying = targetItem.template.url.isBlank() || targetItem.template.url == currentPlayingAudioUrl
                isVideoPlaying && (targetItem.template.hasVideo == 1 || isAudioPlaying)
            }
            is AiListItem.MoodItem -> targetItem.audioUrl.isNotBlank() &&
                targetItem.audioUrl == currentPlayingMoodAudioUrl &&
                targetItem.stableKey() == currentPlayingMoodKey
            else -> false
        }

        if (!isSameMedia) {
            // Different content -> Stop and reset players
            currentViewHolder?.stopMoodAnimation()
            currentViewHolder?.detachPlayer()
            templateAudioPlayer?.stop()
            templateAudioPlayer?.clearMediaItems()
            currentPlayingAudioUrl = null
            currentPlayingMoodAudioUrl = null
            currentPlayingMoodKey = null
        }

        val item = targetItem
        // Clearing `currentViewHolder` keeps player callbacks and keyboard translation away from
        // the ad page.
        if (item is AiListItem.NativeAdItem) {
            player?.stop()
            player?.clearMediaItems()
            ringtonePlayer.stopPlayer()
            currentPlayingVideoUrl = null
            currentPlayingAudioUrl = null
            currentPlayingMoodAudioUrl = null
            currentPlayingMoodKey = null
            currentViewHolder = null
            return
        }

        // Attempt to grab ViewHolder from RecyclerView immediately
        val recyclerView = binding.viewPagerTemplate.getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? AiTemplatePagerAdapter.AiTemplatePageViewHolder

        currentViewHolder = holder
        applyBottomPanelTranslation(currentKeyboardOffset)

        if (holder != null) {
            attachMediaToHolder(holder, item)
        } else {
            // Wait for the next layout pass if view is not yet available
            binding.viewPagerTemplate.post {
                if (!isAdded || isDetached || _binding == null) return@post
                // The pager may have moved on before this ran; attaching media to a page no longer
                // in view is then skipped.
                if (binding.viewPagerTemplate.currentItem != position) return@post

                val pendingRecyclerView = binding.viewPagerTemplate.getChildAt(0) as? RecyclerView
                val pendingHolder = pendingRecyclerView?.findViewHolderForAdapterPosition(position) as? AiTemplatePagerAdapter.AiTemplatePageViewHolder
                if (pendingHolder != null) {
                    currentViewHolder = pendingHolder
                    applyBottomPanelTranslation(currentKeyboardOffset)
                    attachMediaToHolder(pendingHolder, item)
                }
            }
        }
    }

    /**
     * Covers four cases: a template without a video URL stops `player` and just shows the panel; a
     * `hasVideo == 0` template loops a muted video on `player` with its audio on
     * `templateAudioPlayer`; any other template plays the video with sound and clears the audio
     * player; a mood item plays its audio on `player` with the mood animation. An item whose URL
     * is already loaded and not idle is only resumed, never prepared again.
     */
    private fun attachMediaToHolder(
        holder: AiTemplatePagerAdapter.AiTemplatePageViewHolder,
        item: AiListItem,
    ) {
        if (item is AiListItem.TemplateItem) {
            currentPlayingMoodAudioUrl = null
            currentPlayingMoodKey = null
            holder.stopMoodAnimation()
            ringtonePlayer.stopPlayer()

            if (item.template.videoUrl.isBlank()) {
                currentPlayingVideoUrl = null
                currentPlayingAudioUrl = null
                holder.detachPlayer()
                player?.stop()
                player?.clearMediaItems()
                holder.showBottomPanel(false)
                return
            }

            if (item.template.hasVideo == 0) {
                // `stop()` leaves a player IDLE, so media halted by `stopAllMedia` or a page
                // change is always prepared again even when the URL matches.
                val isReady = currentPlayingVideoUrl == item.template.videoUrl && player?.playbackState != Player.STATE_IDLE
                player?.let {
                    holder.attachPlayer(it, true, isReady, true)
                    player?.volume = 0f // Mute video for template with hasVideo == 0

                    // Play video if template is NEW or was just reset
                    if (!isReady) {
                        currentPlayingVideoUrl = item.template.videoUrl
                        player?.setMediaItem(MediaItem.fromUri(item.template.videoUrl))
                        player?.prepare()
                        player?.play()
                    } else {
                        if (player?.isPlaying != true) {
                            player?.play()
                        }
                    }

                    // Audio for template with hasVideo == 0
                    val audioUrl = item.template.url
                    if (audioUrl.isNotBlank()) {
                        // The audio player is null when `initAudioPlayer` failed earlier, so
                        // building it is tried again here.
                        if (templateAudioPlayer == null) {
                            initAudioPlayer()
                        }
                        val isAudioReady = currentPlayingAudioUrl == audioUrl && templateAudioPlayer?.playbackState != Player.STATE_IDLE
                        templateAudioPlayer?.volume = 1f // unmute
                        if (!isAudioReady) {
                            currentPlayingAudioUrl = audioUrl
                            templateAudioPlayer?.setMediaItem(MediaItem.fromUri(audioUrl))
                            templateAudioPlayer?.prepare()
                            templateAudioPlayer?.play()
                        } else {
                            if (templateAudioPlayer?.isPlaying != true) {
                                templateAudioPlayer?.play()
                            }
                        }
                    } else {
                        currentPlayingAudioUrl = null
                        templateAudioPlayer?.stop()
                        templateAudioPlayer?.clearMediaItems()
                    }
                }
            } else {
                // Any `hasVideo` value other than 0 takes this path, with the video's own sound at
                // full volume.
                val isReady = currentPlayingVideoUrl == item.template.videoUrl && player?.playbackState != Player.STATE_IDLE
                player?.let {
                    holder.attachPlayer(it, true, isReady)
                    player?.volume = 1f // unmute
                    if (!isReady) {
                        currentPlayingVideoUrl = item.template.videoUrl
                        player?.setMediaItem(MediaItem.fromUri(item.template.videoUrl))
                        player?.prepare()
                        player?.play()
                    } else {
                        if (player?.isPlaying != true) {
                            player?.play()
                        }
                    }
                    // Stop audio player since the video carries its own audio
                    currentPlayingAudioUrl = null
                    templateAudioPlayer?.stop()
                    templateAudioPlayer?.clearMediaItems()
                }
            }
        } else if (item is AiListItem.MoodItem) {
            currentPlayingVideoUrl = null
            currentPlayingAudioUrl = null
            ringtonePlayer.stopPlayer()
            player?.volume = 1f // ensure unmuted for mood

            // Both key and URL must match, since two mood items may share one audio URL.
            val isReady = currentPlayingMoodKey == item.stableKey() &&
                currentPlayingMoodAudioUrl == item.audioUrl &&
                player?.playbackState != Player.STATE_IDLE

            player?.let {
                // attachPlayer & start MoodAnimation immediately
                holder.attachPlayer(it, false, isReady, true)
                holder.startMoodAnimation()

                val audioUrl = item.audioUrl
                if (audioUrl.isNotBlank()) {
                    if (!isReady) {
                        currentPlayingMoodKey = item.stableKey()
                        currentPlayingMoodAudioUrl = audioUrl
                        player?.setMediaItem(MediaItem.fromUri(audioUrl))
                        player?.prepare()
                        player?.play()
                    } else {
                        if (player?.isPlaying != true) {
                            player?.play()
                        }
                    }
                } else {
                    // A mood item with no audio still runs its animation, but the main player is
                    // emptied.
                    currentPlayingMoodKey = null
                    currentPlayingMoodAudioUrl = null
                    player?.stop()
                    player?.clearMediaItems()
                }
                holder.showBottomPanel(false)
            }
        }
    }

    /**
     * Warms the next two positions only; mood and ad pages are skipped. The image comes from
     * `videoThumb`, falling back to `imageUrl`. Media preload picks the audio URL for `hasVideo ==
     * 0` and the video URL for `hasVideo == 1`. Any other `hasVideo` value preloads no media.
     */
    private fun preloadNextItems(position: Int) {
        val items = pagerAdapter?.currentList ?: return
        val context = context ?: return
        for (i in 1..2) {
            val nextItem = items.getOrNull(position + i) ?: continue
            if (nextItem is AiListItem.TemplateItem) {
                val thumbUrl = nextItem.template.videoThumb.ifBlank { nextItem.template.imageUrl }
                if (thumbUrl.isNotBlank()) {
                    Glide.with(context)
                        .load(thumbUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .preload()
                }
                if (nextItem.template.hasVideo == 0 && nextItem.template.url.isNotBlank()) {
                    PlayerWrapper.preload(nextItem.template.url, nextItem.template.description)
                } else if (nextItem.template.hasVideo == 1 && nextItem.template.videoUrl.isNotBlank()) {
                    PlayerWrapper.preload(nextItem.template.videoUrl, nextItem.template.description)
                }
            }
        }
    }

    /**
     * Wires the adapter's generate, create-alarm and name-change callbacks. It also configures the
     * vertical pager, which keeps two pages built on each side. The page-change callback drives
     * playback, analytics, ad swapping and swipe tracking.
     */
    private fun setupViewPager() {
        pagerAdapter = AiTemplatePagerAdapter(
            { template, inputName -> onGenerateClicked(template, inputName) },
            { moodItem -> onCreateAlarmClicked(moodItem) },
            { name ->
                viewModel.updateUserName(name)
                saveUserNameGenAi(name)
            },
            admanager,
        ).apply {
            currentUserName = preferencesNew.userNameGenAi
            // Handles holders that bind after their page became current. The late holder is
            // adopted and given the active player, unless its view already shows it.
            onViewHolderReady = { position, holder ->
                if (position == binding.viewPagerTemplate.currentItem && isResumed) {
                    currentViewHolder = holder
                    applyBottomPanelTranslation(currentKeyboardOffset)
                    if (player?.isPlaying == true) {
                        player?.let { activePlayer ->
                            val currentItem = currentList.getOrNull(position)
                            val isVideo = currentItem is AiListItem.TemplateItem && currentItem.template.videoUrl.isNotBlank()
                            if (holder.binding.playerView.player != activePlayer) {
                                holder.attachPlayer(activePlayer, isVideo, true)
                            }
                        }
                        holder.startMoodAnimation()
                    } else {
                        // No playback is running, so only the panel is shown and no media is
                        // attached.
                        holder.showBottomPanel(false)
                    }
                }
            }
        }
        binding.viewPagerTemplate.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 2
            // Simple Fade transform
            setPageTransformer { page, position ->
                val layout = page.findViewById<View>(R.id.layoutBottomPanel) ?: return@setPageTransformer

                val hasFocus = currentViewHolder?.binding?.etUserName?.isFocused == true

                // Skip transform if keyboard is visible or input is focused (text field visible)
                if (currentKeyboardOffset > 0 || hasFocus) {
                    return@setPageTransformer
                }

                val absPos = Math.abs(position)
                if (absPos > 0.01f) {
                    layout.animate().cancel()
                    layout.alpha = (1f - absPos * 1.5f).coerceIn(0f, 1f)
                    return@setPageTransformer
                }

                // Alpha snaps back to 1 only when the page is essentially at rest and no drag is
                // active. Offsets between 0.005 and 0.01 leave the alpha unchanged.
                if (absPos <= 0.005f && !isUserDragging && layout.alpha < 1f) {
                    layout.alpha = 1f
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // When a drag starts, the preview image is hidden at once and the keyboard is
                // closed. When the pager goes idle after a user drag, a move to a higher position
                // is logged as `swipe_next_feed`. The settled position is then updated and the
                // panel is restored if the page's media is ready.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isUserDragging = true
                        // Hide preview thumb immediately when user starts scrolling
                        hidePreviewThumb(immediate = true)

                        binding.root.hideKeyboard()
                        currentViewHolder?.binding?.etUserName?.clearFocus()
                    }

                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        val currentPos = binding.viewPagerTemplate.currentItem
                        if (isUserDragging) {
                            // A move back to a lower position, or a first settle with no earlier
                            // position, updates the settled position without logging.
                            if (lastSettledPosition != -1 && currentPos > lastSettledPosition) {
                                val itemAtPos = pagerAdapter?.currentList?.getOrNull(currentPos)
                                // This event reports the template's `template` field, while
                                // `trackFeedPage` reports its numeric `id`.
                                val templateId = when (itemAtPos) {
                                    is AiListItem.TemplateItem -> itemAtPos.template.template
                                    else -> "-1"
                                }

                                val moodName = if (itemAtPos is AiListItem.MoodItem) {
                                    val moodKey = itemAtPos.moodKey
                                    // An unknown mood key is reported in lowercase as its own
                                    // name.
                                    Mood.findByKey(moodKey)?.moodName ?: moodKey.lowercase(Locale.ROOT)
                                } else {
                                    "none"
                                }

                                eventTrackingManager.logButtonClick(
                                    "swipe_next_feed",
                                    "ai_alarm_feed",
                                    moodName,
                                    templateId = templateId,
                                )
                            }
                            lastSettledPosition = currentPos
                            isUserDragging = false
                        } else {
                            // For programmatic scrolls (like on load/selection)
                            if (lastSettledPosition == -1) {
                                // Programmatic settles only seed the first position; later ones
                                // leave it alone, so a following user swipe is still compared with
                                // where the user last stopped.
                                lastSettledPosition = currentPos
                            }
                        }

                        // Only restore panel if media is already loaded (not in loading state)
                        val isMediaLoaded = currentViewHolder?.isMediaReady() == true
                        if (isMediaLoaded) {
                            currentViewHolder?.restoreBottomPanel()
                        }
                    }
                }

                // Ad pages map to the nearest earlier content item for the session key and the
                // view model index. Ad pages also hide the back button, end the current impression
                // and count toward the next ad reload. Content pages apply a pending reload or a
                // pending ad. Every selection then plays, preloads and tracks the page.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val items = pagerAdapter?.currentList ?: emptyList()
                    val item = items.getOrNull(position)

                    val selectedItem = if (item is AiListItem.NativeAdItem) {
                        // Navigate backwards to find the last valid item (any item that is not AiListItem.NativeAdItem)
                        (position - 1 downTo 0).firstNotNullOfOrNull { index -> items.getOrNull(index).takeIf { it !is AiListItem.NativeAdItem } }
                    } else {
                        item
                    }

                    // Publish the selected item to the app session
                    if (selectedItem != null) {
                        val itemKey = selectedItem.stableKey()
                        appSessionApp.setLastAiFeedItemKey(itemKey)
                        // The view model indexes its own list without ad pages, so the item is
                        // located by stable key. An item missing from that list is not reported.
                        val rawIndex = latestRawItems.indexOfFirst { it.stableKey() == itemKey }
                        if (rawIndex >= 0) {
                            viewModel.onContentPageSelected(rawIndex, itemKey)
                        }
                    }

                    item?.let { feedVideoTracker?.onItemSelected(it, getEffectivePlayer()) }

                    if (item is AiListItem.NativeAdItem) {
                        binding.btnBack.visibility = View.GONE
                        feedVideoTracker?.endImpression(getEffectivePlayer(), "native_ad_shown")
                        handleNativeAdShown()
                    } else {
                        binding.btnBack.visibility = View.VISIBLE

                        // Reload the native ad once enough ads have been shown
                        if (pendingReloadNativeAd) {
                            pendingReloadNativeAd = false
                            reloadNativeAd()
                        }

                        // Apply the ad that arrived while an ad page was shown
                        pendingNewNativeAd?.let { ad ->
                            pendingNewNativeAd = null
                            currentNativeAd = ad
                            if (latestRawItems.isNotEmpty()) {
                                val newList = insertNativeAds(latestRawItems, currentNativeAd)
                                pagerAdapter?.submitList(newList)
                            }
                        }
                    }

                    playMediaAtPosition(position)
                    preloadNextItems(position)
                    trackFeedPage(position)

                    // Once the user has swiped, or is past the first page, the guide has served
                    // its purpose.
                    if (isUserDragging || position > 0) {
                        dismissSwipeGuide()
                    }
                }
            })
        }
    }

    /**
     * Back clears every player and ends the impression before navigating. Tapping the guide
     * overlay hides it and tells the view model.
     */
    private fun setupListeners() {
        binding.btnBack.setSafeClickListener {
            currentPlayingVideoUrl = null
            stopAllMedia()
            feedVideoTracker?.endImpression(getEffectivePlayer(), "back_clicked")
            navViewModel.goBack()
        }
        binding.layoutGuideOverlay.setSafeClickListener {
            dismissSwipeGuide()
            viewModel.dismissGuide()
        }
    }

    /**
     * Two sources feed the keyboard offset. The insets listener covers changes made without
     * animation. The animation callback sets the offset on every frame of an IME animation and
     * stops dispatching to child views. `onEnd` reads the final root insets, falling back to the
     * last offset when the view is gone.
     */
    private fun setupWindowInsets() {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime())
            val keyboardHeight = imeInsets.bottom
            if (!isImeAnimationRunning) {
                currentKeyboardOffset = keyboardHeight
                applyBottomPanelTranslation(keyboardHeight)
            }
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(binding.root, object : androidx.core.view.WindowInsetsAnimationCompat.Callback(androidx.core.view.WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            override fun onPrepare(animation: androidx.core.view.WindowInsetsAnimationCompat) {
                super.onPrepare(animation)
                if ((animation.typeMask and androidx.core.view.WindowInsetsCompat.Type.ime()) != 0) {
                    isImeAnimationRunning = true
                }
            }

            override fun onProgress(insets: androidx.core.view.WindowInsetsCompat, runningAnimations: MutableList<androidx.core.view.WindowInsetsAnimationCompat>): androidx.core.view.WindowInsetsCompat {
                val imeHeight = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom
                currentKeyboardOffset = imeHeight
                applyBottomPanelTranslation(imeHeight)
                return insets
            }

            override fun onEnd(animation: androidx.core.view.WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                if ((animation.typeMask and androidx.core.view.WindowInsetsCompat.Type.ime()) != 0) {
                    isImeAnimationRunning = false

                    // Final sync of actual keyboard height after animation concludes
                    val rootView = _binding?.root
                    val insets = rootView?.let { androidx.core.view.ViewCompat.getRootWindowInsets(it) }
                    val finalHeight = insets?.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime())?.bottom ?: currentKeyboardOffset
                    currentKeyboardOffset = finalHeight
                    applyBottomPanelTranslation(finalHeight)
                }
            }
        })
    }

    /**
     * Logs the click with a 1-based feed position and ends the impression. It then closes the
     * keyboard, stops all media and saves the name. Finally it picks the first non-ad item after
     * the current page, wrapping around, to describe in the hand-off data.
     */
    private fun onGenerateClicked(template: AiTemplateModel, userName: String) {
        val currentPos = binding.viewPagerTemplate.currentItem
        eventTrackingManager.logButtonClick(
            "generate_ai_sound",
            "ai_alarm_feed",
            "none",
            templateId = template.template,
            feedPosition = currentPos + 1,
        )
        feedVideoTracker?.endImpression(getEffectivePlayer(), "generate_clicked")
        currentPlayingVideoUrl = null
        binding.root.hideKeyboard()
        currentViewHolder?.binding?.etUserName?.clearFocus()
        currentKeyboardOffset = 0
        applyBottomPanelTranslation(0)
        stopAllMedia()
        saveUserNameGenAi(userName)

        // Compute what item the user would have jumped to if they swiped to the next item
        val items = pagerAdapter?.currentList ?: emptyList()
        // With 5 items and the current page at 4, offsets 1..4 visit indexes 0, 1, 2 and 3,
        // skipping ads. A list with a single item has no offsets and yields null.
        val nextScrollPosition = (1 until items.size).firstNotNullOfOrNull { offset ->
            val targetIdx = (currentPos + offset) % items.size
            targetIdx.takeIf { items[it] !is AiListItem.NativeAdItem }
        }

        val nextDisplayItem = if (nextScrollPosition != null) {
            when (val nextItem = items[nextScrollPosition]) {
                is AiListItem.TemplateItem -> NextDisplayItemInfo(
                    position = nextScrollPosition,
                    isMood = false,
                    artworkUrl = nextItem.template.videoThumb.ifBlank { nextItem.template.imageUrl },
                    badgeText = getString(R.string.about_ai),
                    templateId = nextItem.template.id,
                    title = nextItem.template.description.ifBlank { nextItem.template.template },
                    subtitle = "",
                    uniqueKey = nextItem.stableKey()
                )
                is AiListItem.MoodItem -> {
                    val soundPart = if (nextItem.soundType == SoundType.SLEEP) getString(R.string.variety_sleep_sounds)
                                    else getString(R.string.variety_calm_sounds)
                    val moodLabelText = getString(R.string.mood_companion_detail_song_mood_titile_template, soundPart, nextItem.moodName)
                    NextDisplayItemInfo(
                        position = nextScrollPosition,
                        isMood = true,
                        backgroundResId = nextItem.backgroundResId,
                        badgeText = getString(R.string.generate_for_mood_format).formatValue(nextItem.moodName.uppercase(Locale.getDefault())),
                        ringtoneId = nextItem.ringtone.id.ifEmpty { nextItem.ringtone.url ?: "" },
                        title = nextItem.ringtone.name.ifBlank { nextItem.moodName },
                        subtitle = moodLabelText,
                        uniqueKey = nextItem.stableKey()
                    )
                }
                else -> null
            }
        } else {
            null
        }

        // Navigation only happens when the view model returns send data; otherwise the screen
        // stays, with its media already stopped.
        val templateData = viewModel.prepareTemplateSendData(template, userName, currentEntryPoint, nextDisplayItem)
        if (templateData != null) {
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.NavigateToGenerate(templateData))
            // Stop templateAudioPlayer after 150ms
            viewLifecycleOwner.lifecycleScope.launch {
                delay(150)
                templateAudioPlayer?.stop()
                templateAudioPlayer?.clearMediaItems()
            }
        }
    }

    /**
     * Blank or whitespace-only names are not saved, so the previously stored name stays.
     */
    private fun saveUserNameGenAi(name: String?) {
        val trimmed = name?.trim().orEmpty()
        if (trimmed.isNotEmpty()) preferencesNew.userNameGenAi = trimmed
    }

    /**
     * Logs the mood selection, falling back to "none" with an error log for an unknown key. It
     * stops all playback and sets the current mood on the shared mood view model. It then fills
     * `ringtoneStore`: sleep sounds become `previewRingtone`, other sounds become
     * `selectedRingtone`, the other field is cleared, and it navigates on.
     */
    private fun onCreateAlarmClicked(item: AiListItem.MoodItem) {
        val mood = Mood.findByKey(item.moodKey)
        val moodNameKey = mood?.moodName ?: "none"
        if (mood == null) {
            AppLogger.logError(null, "select_mood_feed: Unknown moodKey=${item.moodKey}, fallback to none")
        }

        eventTrackingManager.logButtonClick(
            "select_mood_feed",
            "ai_alarm_feed",
            moodNameKey,
            templateId = "-1",
        )
        currentPlayingVideoUrl = null
        binding.root.hideKeyboard()
        currentKeyboardOffset = 0
        applyBottomPanelTranslation(0)
        currentViewHolder?.stopMoodAnimation()
        feedVideoTracker?.endImpression(getEffectivePlayer(), "create_alarm_clicked")

        templateAudioPlayer?.stop()
        templateAudioPlayer?.clearMediaItems()
        player?.stop()
        player?.clearMediaItems()
        ringtonePlayer.stopPlayer()

        // An unknown key still produces a mood through `fromKey`, so the shared view model always
        // receives one.
        val targetMood = mood ?: Mood.fromKey(item.moodKey)
        moodViewModel.setCurrentMood(targetMood)
        moodViewModel.fetchMoodSongs(targetMood)

        // Look the ringtone data up by mood key, then hashtag, then mood name
        val moodRingtoneData: MoodRingtoneData? = ringtoneStore.moodRingtoneMap?.get(item.moodKey)
            ?: ringtoneStore.moodRingtoneMap?.get(targetMood.hashtag)
            ?: ringtoneStore.moodRingtoneMap?.get(targetMood.moodName)
        ringtoneStore.moodRingtoneData = moodRingtoneData
        if (item.soundType == SoundType.SLEEP) {
            ringtoneStore.previewRingtone = item.ringtone
            ringtoneStore.selectedRingtone = null
        } else {
            ringtoneStore.selectedRingtone = item.ringtone
            ringtoneStore.previewRingtone = null
        }

        AppSessionMng.getInstance().currentScreen = "select_mood_feed"
        stopAllMedia()
        navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.NavigateToMainEvent(fromMoodFeed = true))
    }

    /**
     * Clears the loaded-media markers so the next resume prepares media afresh. It logs the browse
     * event and ends duration tracking. Resetting the tracked position means resuming logs the
     * page again. It also restores the window's soft-input mode.
     */
    override fun onPause() {
        currentPlayingVideoUrl = null
        currentPlayingAudioUrl = null
        currentPlayingMoodAudioUrl = null
        currentPlayingMoodKey = null

        trackAiFeedBrowseEvent()

        // End screen duration tracking session
        durationTracker.endSession()

        lastTrackedPosition = -1
        originalSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        stopAllMedia()
        super.onPause()
    }

    override fun onStop() {
        // Reports a pause to the tracker with whichever player is audible for the page in view.
        feedVideoTracker?.onPlaybackPaused(getEffectivePlayer())
        super.onStop()
    }

    /**
     * A new browse session opens only after the previous one was reported, or when none ever
     * started. The first resume after `onViewCreated` keeps the start time set there. The window
     * is set to `ADJUST_NOTHING` so it never resizes; the fragment moves the panel itself.
     */
    override fun onResume() {
        super.onResume()
        if (hasTrackedFeedBrowse || feedSessionStartTime == 0L) {
            feedSessionStartTime = System.currentTimeMillis()
            hasRecordedFirstPlay = false
            firstPlayWaitTime = -1
            hasTrackedFeedBrowse = false
        }

        // Start screen duration tracking
        durationTracker.startSession()

        currentKeyboardOffset = 0
        applyBottomPanelTranslation(0)

        activity?.window?.let { window ->
            if (originalSoftInputMode == null) {
                originalSoftInputMode = window.attributes.softInputMode
            }
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        if (templateAudioPlayer == null) {
            initAudioPlayer()
        }

        val b = _binding ?: return
        b.viewPagerTemplate.post {
            if (!isAdded || isDetached || _binding == null) return@post
            currentKeyboardOffset = 0
            applyBottomPanelTranslation(0)
            currentViewHolder?.showBottomPanel(false)
            // onPause stopped the page's media; it plays again only while no screen is open over the feed.
            val fm = parentFragmentManager
            // Playback resumes only when nothing is on the back stack or the top entry is named
            // after this fragment's tag; otherwise another screen is over the feed.
            if (fm.backStackEntryCount == 0 || fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name == tag) {
                playMediaAtPosition(binding.viewPagerTemplate.currentItem)
            }
        }
    }

    /**
     * Clears every loaded-media marker, detaches the holder and empties all players. Anything
     * played next is therefore prepared from scratch.
     */
    private fun stopAllMedia() {
        currentPlayingVideoUrl = null
        currentPlayingAudioUrl = null
        currentPlayingMoodAudioUrl = null
        currentPlayingMoodKey = null
        currentViewHolder?.stopMoodAnimation()
        currentViewHolder?.detachPlayer()

        templateAudioPlayer?.pause()
        templateAudioPlayer?.stop()
        templateAudioPlayer?.clearMediaItems()
        player?.pause()
        player?.stop()
        player?.clearMediaItems()
        ringtonePlayer.stopPlayer()
    }

    /**
     * On `hasVideo == 0` template pages the audio player is what the user hears, so the tracker
     * gets that one. In every other case, or when the audio player or binding is missing, it gets
     * `player`.
     */
    private fun getEffectivePlayer(): ExoPlayer? {
        val pager = _binding?.viewPagerTemplate ?: return player
        val item = pagerAdapter?.currentList?.getOrNull(pager.currentItem)
        if (item is AiListItem.TemplateItem && item.template.hasVideo == 0) {
            templateAudioPlayer?.let { return it }
        }
        return player
    }

    /**
     * Rechecks everything after the delay and skips while the keyboard is up or the name field has
     * focus. The preference is set before the guide appears, so it shows at most once per install.
     * The arrow and text bounce 36 dp up and back every second; on a density of 3 that is 108 px.
     * The guide closes on its own after 3 s.
     */
    private fun checkAndShowSwipeGuide() {
        if (!isAdded || _binding == null) return
        if (preferencesNew.didShowAiTemplateSwipeGuide) return
        if (currentKeyboardOffset > 0 || currentViewHolder?.binding?.etUserName?.isFocused == true) return

        val context = context ?: return
        val res = context.resources ?: return

        preferencesNew.didShowAiTemplateSwipeGuide = true
        val offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, res.displayMetrics)
        _binding?.layoutGuideOverlay?.visibility = View.VISIBLE

        guideAnimator?.cancel()
        guideAnimator = ValueAnimator.ofFloat(0f, -offsetPx, 0f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                _binding?.ivDoubleArrow?.translationY = value
                _binding?.tvGuide?.translationY = value
            }
            start()
        }

        guideDismissJob?.cancel()
        guideDismissJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            dismissSwipeGuide()
        }
    }

    /**
     * Safe to call repeatedly. It cancels both jobs and the animator, resets the translations and
     * hides the overlay.
     */
    private fun dismissSwipeGuide() {
        guideShowJob?.cancel(); guideShowJob = null
        guideDismissJob?.cancel(); guideDismissJob = null
        guideAnimator?.cancel(); guideAnimator = null
        _binding?.ivDoubleArrow?.translationY = 0f
        _binding?.tvGuide?.translationY = 0f
        _binding?.layoutGuideOverlay?.visibility = View.GONE
    }

    /**
     * Runs at most once per session because both `onPause` and `onDestroyView` call it. It reports
     * the data source, the number of items in the view model (without ad pages), the
     * time-to-first-play or -1, and the session length in ms.
     */
    private fun trackAiFeedBrowseEvent() {
        if (hasTrackedFeedBrowse || feedSessionStartTime == 0L) return
        hasTrackedFeedBrowse = true

        val duration = (System.currentTimeMillis() - feedSessionStartTime).toInt()
        val dataSource = if (viewModel.isDataSourceOnline()) 1 else 0
        val itemsLoaded = viewModel.uiState.value.items.size
        val ttfpValue = if (hasRecordedFirstPlay) firstPlayWaitTime else -1

        eventTrackingManager.logAiFeedBrowse(dataSource, itemsLoaded, ttfpValue, duration)
        AppLogger.logInfo("AiTemplateFragment ---> Tracked recordAiFeedBrowseEvent: dataSource=$dataSource, itemsLoaded=$itemsLoaded, firstPlayWaitTime=$ttfpValue, duration=${duration}ms")
    }

    /**
     * The impression is ended while `feedVideoTracker` and both players still exist, so
     * `getEffectivePlayer` can return a player. The adapter is detached and the players are
     * released only after that. The global layout listener is removed while the binding is still
     * present.
     */
    override fun onDestroyView() {
        _binding?.ivPreviewThumb?.setImageDrawable(null)

        currentPlayingVideoUrl = null
        currentPlayingAudioUrl = null
        currentPlayingMoodAudioUrl = null
        currentPlayingMoodKey = null

        admanager.destroyNativeByKey(AppConstants.NativeAdSlot.NATIVE_AI_ALARM.value)
        currentNativeAd = null

        trackAiFeedBrowseEvent()
        durationTracker.endSession()
        // Clean up GlobalLayoutListener
        _binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)

        originalSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }

        feedVideoTracker?.endImpression(getEffectivePlayer(), "destroy_view")
        feedVideoTracker = null
        dismissSwipeGuide()
        currentViewHolder?.stopMoodAnimation()
        currentViewHolder?.detachPlayer()
        currentViewHolder = null
        binding.viewPagerTemplate.adapter = null
        pagerAdapter = null

        templateAudioPlayer?.release()
        templateAudioPlayer = null

        player?.release()
        player = null
        super.onDestroyView()
    }

    /**
     * Picks a target by unique key first, then by template id, then by position. A position on an
     * ad page moves forward to the next content page, or stays on the ad when none follows. Mood
     * targets hide the preview image at once. Playback is started directly as well as through any
     * page change the move causes.
     */
    fun selectItem(position: Int = -1, templateId: Int? = null, uniqueKey: String = "") {
        val items = pagerAdapter?.currentList ?: return

        var targetIdx = if (uniqueKey.isNotBlank()) {
            items.indexOfFirst { it.stableKey() == uniqueKey }
        } else {
            -1
        }
        if (targetIdx < 0 && templateId != null) {
            targetIdx = items.indexOfFirst { it is AiListItem.TemplateItem && it.template.id == templateId }
        }
        if (targetIdx < 0 && position >= 0 && position < items.size) {
            // With items C0 A C1, a requested position 1 becomes 2.
            var adjustedPosition = position
            // Skip forward past native ad pages
            if (items[position] is AiListItem.NativeAdItem) {
                (position + 1 until items.size)
                    .firstOrNull { items[it] !is AiListItem.NativeAdItem }
                    ?.let { adjustedPosition = it }
            }
            targetIdx = adjustedPosition
        }
        if (targetIdx >= 0 && targetIdx < items.size) {
            if (items.getOrNull(targetIdx) is AiListItem.MoodItem || uniqueKey.startsWith("mood_")) {
                hidePreviewThumb(immediate = true)
            }
            binding.viewPagerTemplate.setCurrentItem(targetIdx, false)
            playMediaAtPosition(targetIdx)
        }
    }

    fun selectItemByPosition(position: Int) {
        selectItem(position = position)
    }

    fun selectTemplateById(templateId: Int) {
        selectItem(templateId = templateId)
    }

    /**
     * A blank entry point is ignored, leaving the current one and the tracker unchanged.
     */
    fun setEntryPoint(entryPoint: String) {
        if (entryPoint.isNotBlank()) {
            currentEntryPoint = entryPoint
            feedVideoTracker?.updateEntryPoint(entryPoint)
        }
    }
}
