/*
 * Shows the ringtones of one category: a header image, a paged list, a bottom player with play-all
 * and shuffle modes, and a collapsible native ad that falls back to a banner. When the view is
 * created, a coroutine fills the header, waits briefly, wires the views, then asks the view model
 * for the first page. Pages from the view model go to the adapter and to SongCountUpdater.
 * SongCountUpdater adds to the shared totals and sets initDataDone, which the play-all starters
 * poll. Resume and pause add up the visible time. onDestroyView resets the player and play mode
 * and sends one play-all tracking event built from that time and the totals.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.categorydetail

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentCategoryDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.loadMoreOnScroll
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import app.ads.AdIds
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import app.url.ServerUrls
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import events.HideDialogCheckNetworkEvent
import events.ConnectedState
import events.RingtoneRowItem
import events.ScrollToPositionEvent
import events.ShowState
import events.HomeState
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Keeps the playback and ad state for one category screen. Its arguments are written by
 * newInstance in the companion under the same keys the lazy properties read. The helper classes at
 * the end of the file reach into it through its internal and public members.
 */
@AndroidEntryPoint
class CategoryDetailFragment : Hilt_CategoryDetailFragment<FragmentCategoryDetailBinding>(),
    RingtoneMerger {

    /**
     * Running count of ringtones received across all pages. It is internal so SongCountUpdater can
     * add to it, and sendAnalyticsTracking divides by it.
     */
    internal var totalListSizeResult = 0
    /**
     * Becomes true once play-all or shuffle starts, and nothing here sets it back. Until then,
     * sendAnalyticsTracking only writes a debug log.
     */
    private var canRecordPlayAll = false
    /**
     * Set after the first non-empty page has been counted. playAllMusic and playShuffleMusic poll
     * it for a short time before starting playback.
     */
    private var initDataDone = false
    /**
     * Sum of the ringtone durations from every page. SongCountUpdater treats it as milliseconds
     * and divides it by 60000 to get minutes.
     */
    internal var totalTimeResult = 0L
    /**
     * Empty when the argument is missing. The same id goes to the first fetch, load-more, the
     * reconnect retry and the onboarding lookup in urlImage.
     */
    private val cateId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("CATE_ID") ?: ""
    }
    private val name by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("CATE_NAME") ?: ""
    }
    /**
     * A non-blank CATE_URL argument wins. Otherwise the url comes from the onboarding category
     * whose id, as a string, equals cateId, for example id 12 for cateId "12". If neither exists,
     * the value is an empty string.
     */
    private val urlImage by lazy(LazyThreadSafetyMode.NONE) {
        val url = arguments?.getString("CATE_URL")
        if (url != null && !url.isBlank()) {
            url
        } else {
            appSessionApp.getCategoryOnboardItems().find {
                "${it.id}" == cateId
            }?.url ?: ""
        }
    }
    /**
     * Goes through orDefaultText with the search-category UI type as the fallback. onResume and
     * sendAnalyticsTracking compare it with "home_banner_category".
     */
    private val fromUi by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_FROM_UI)
            .orDefaultText(UIType.SEARCH_CATEGORY.value)
    }

    @SuppressLint("ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below stay
        // registered for the whole fragment, not just the view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_category_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set before any view model call in the coroutine below.
        viewModel.navigator = this

        viewLifecycleOwner.lifecycleScope.launch {
            if (!isAdded) return@launch
            initData()
            binding.lifecycleOwner = this@CategoryDetailFragment

            delay(200.milliseconds)
            // setup creates the adapter that the list observers write into, so it runs before the
            // first fetch.
            setup()
            viewModel.fetchRingtoneByCateId(cateId)
            viewModel.trackingOpenCategory(cateId, fromUi)

            // Runs last and returns at once for users who have purchased.
            loadNativeCollapsible()
        }
    }

    /**
     * Zero means no visible interval is open. onResume stores the start time and onPause closes
     * the interval.
     */
    private var lastStartTime: Long = 0L
    /**
     * For example, resuming at 10000 ms and pausing at 25000 ms of elapsed realtime adds 15000.
     */
    private var totalActiveDuration = 0L // Tổng thời gian xem thực tế (ms)

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            FirebaseAnalyticHelper.getInstance()
                .logScreenView("SearchCategoryScreen")

            // Xác định UI Type dựa trên fromUi
            val uiType = if (fromUi == "home_banner_category") {
                "home_banner_category"
            } else {
                UIType.SEARCH_CATEGORY.value
            }
            // The shared current-screen name becomes "home_banner_category" when the screen was
            // opened from the home banner, and the search-category value otherwise.
            AppSessionMng.getInstance().currentScreen = uiType
        }
        lastStartTime = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        // The guard and the reset to 0 keep a pause without a new resume from counting the same
        // interval twice.
        if (lastStartTime > 0) {
            val sessionDuration = SystemClock.elapsedRealtime() - lastStartTime
            totalActiveDuration += sessionDuration
            lastStartTime = 0
        }
    }

    /**
     * Used when the collapsible native ad is closed or fails to load. It does nothing when
     * AdConfig.consentGiven is true. It releases any earlier banner first and stores the new
     * loader, which onDestroyView releases.
     */
    private fun loadBannerAds() {

        if (AdConfig.consentGiven) return

        admanager.releaseBanner()
        bannerLoader = admanager.loadBanner(
            AdIds.bannerId,
            binding.layoutAds.container,
            false,
            false,
            UIType.SEARCH_CATEGORY,
            "home",
            false
        )
    }

    /**
     * Wires three paths. The close button drops the native ad and switches to a banner. The live
     * observer reveals the container when a non-null ad arrives. The load callback falls back to a
     * banner on failure. isStateCollapsible records which container is active, and onShowOpenAds
     * reads it.
     */
    private fun loadNativeCollapsible() {
        if (billingManager.isPurchased()) return

        binding.ivClose.setSafeClickListener {
            isStateCollapsible = false
            binding.containerNativeCollapsible.hide()
            binding.ivClose.hide()
            loadBannerAds()
            admanager.destroyNativeListCollapsible()

        }

        admanager.nativeListCollapsibleLive.observe(
            viewLifecycleOwner
        ) { nativeAd ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (nativeAd != null) {
                    isStateCollapsible = true
                    binding.containerNativeCollapsible.show()
                    binding.ivClose.show()
                }
            }
        }

        admanager.loadNativeListCollapsible(
            AdIds.rewardInterAltId
        ) { loaded: Boolean ->
            if (!loaded) {
                binding.containerNativeCollapsible.hide()
                binding.ivClose.hide()
                loadBannerAds()
            }
        }
    }

    private var isPlayAllList = false
    var isStateCollapsible = false
    /**
     * Sets the title and dims the previous button. It then builds one image url from urlImage and
     * loads it into both the header cover and the bottom-player thumbnail.
     */
    private fun initData() {
        binding.apply {

            binding.tvToolbarTitle.text = name
            updateButtonState(layoutBottomPlayer.btnPrevBottom, false)

            val imageUrl = ServerUrls.getInstance().CategoryImageUrl().withImage(urlImage).toString()
            Glide.with(imgCoverHeader.context).load(imageUrl).placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo).into(imgCoverHeader)

            Glide.with(layoutBottomPlayer.imgBottom.context).load(imageUrl)
                .error(R.drawable.ic_default_ringtone_item).into(layoutBottomPlayer.imgBottom)
        }

    }

    val viewModel: CategoryDetailViewModel by viewModels()

    private fun setUpView() {
        // Stops any ringtone that is still playing before the new adapter takes over the player.
        ringtonePlayer.stopPlayer()

        // The adapter receives the bottom-player controls, the header play icon and the time and
        // title views, so it updates them itself. The first lambda hands it the list view when it
        // asks for it.
        ringtoneAdapter = RingtoneAdapter(
            viewModel.viewModelScope,
            activity ?: requireActivity(),
            true,
            UIType.CATEGORY.value,
            false,
            false,
            ringtonePlayer,
            appSessionApp,
            "list_category",
            binding.layoutBottomPlayer.btnPlayPauseBottom,
            binding.icPlayAllHeader,
            binding.layoutBottomPlayer.btnPrevBottom,
            binding.layoutBottomPlayer.btnNextBottom,
            binding.layoutBottomPlayer.tvTime,
            binding.layoutBottomPlayer.tvSongName,
            true,
            binding.layoutBottomPlayer.animRingPlaying,
            {
                binding.lvRingtone
            },
            {
                // A single ringtone was opened: leave play-all mode
                binding.apply {
                    layoutBottomPlayer.root.hide()
                    btnPlayFloating.hide()
                    icPlayAllHeader.setImageResource(R.drawable.ic_play_all)
                    icShuffle.setImageResource(R.drawable.ic_shuffle_off)
                }
                updateButtonState(binding.layoutBottomPlayer.btnPrevBottom, false)
                // With this flag set, the next header or floating press starts play-all again
                // instead of toggling pause.
                isClickedDetail = true
                // Returns to normal mode and takes the player out of collection mode, matching
                // what onDestroyView does on exit.
                appSessionApp.setPlayMode(AppConstants.PlayMode.NORMAL)
                ringtonePlayer.apply {
                    clearListeners()
                    setCollectionMode(false)
                }
            }
        )

        // Đăng ký dispatcher để handle back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )

        // The back callback registered above is tied to the view lifecycle, so it is removed when
        // the view is destroyed.
        binding.lvRingtone.adapter = ringtoneAdapter
        binding.lvRingtone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.lvRingtone.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    scrollDy += dy

                    // Load-more is only considered once the list cannot scroll further down. The
                    // scroll delta and 3 are passed to loadMoreOnScroll, which decides whether to
                    // request the next page.
                    if (!binding.lvRingtone.canScrollVertically(1)) {
                        binding.lvRingtone.loadMoreOnScroll(
                            layoutManager,
                            dy,
                            3
                        ) {
                            viewModel.loadMoreRingtoneCategoryList(cateId)
                        }
                    }

                    if (dy > 0) { // Chậm xuống
                        if (binding.scrollToTop.visibility == View.VISIBLE) {
                            binding.scrollToTop.hide()
                        }
                    } else if (dy < 0) { // Chậm lên
                        // The scroll-to-top button appears only while scrolling up past the top
                        // few rows. Scrolling up with the first visible item at 5 shows it. At 2
                        // it is hidden.
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                        if (firstVisiblePosition > 3) {
                            if (binding.scrollToTop.visibility != View.VISIBLE) {
                                binding.scrollToTop.show()
                            }
                        } else {
                            if (binding.scrollToTop.visibility == View.VISIBLE) {
                                binding.scrollToTop.hide()
                            }
                        }
                    }

                }
            }
        })

    }

    private var scrollDy = 0

    /**
     * Enabled from creation, so it takes the back press. It resets the played flag and tells the
     * session the category is left. The fragment closes only in the interstitial's completion
     * callback, while the activity banner is requested right away.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            RingtoneAdapter.setPlayed(false)
            appSessionApp.onLeaveCategory()
            showInterAds("back_category") {
                closeFragment(this@CategoryDetailFragment)
            }
            (activity as? MainActivity)?.callShowBannerAds()
        }
    }

    /**
     * The list observer replaces the adapter data and the load-more observer appends to it, and
     * both add the page to the counts. Network problems are passed to MainActivity, and the
     * network-dialog path also sets the session lock.
     */
    private fun setUpObserver() {
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showDialogCheckNetwork()
            AppSessionMng.getInstance().lock.set(true)
        }

        viewModel.showMessageLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showAlertNetworkWeak()
        }

        viewModel.isShowViewLoadMore.observe(viewLifecycleOwner) {
            lifecycleScope.launch(Dispatchers.Main) {
            }

        }

        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            if (!it) {

                // This observer only ever hides the progress bar.
                binding.progressBarLoading.hide()
            }
        }

        viewModel.ringtoneListLiveData.observe(viewLifecycleOwner) {
            // Null or empty pages are skipped, so they neither clear the list nor change the
            // counts.
            if (!it.isNullOrEmpty()) {
                ringtoneAdapter?.setData(it)
                setupSongCount(it)
            }
        }

        viewModel.listRingLoadMoreLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                ringtoneAdapter?.append(it, true)
                setupSongCount(it)
            }
        }

    }

    private var isClickedDetail = false

    private fun setUpOnClickListener() {
        // Posting HomeState(false) also reaches this fragment's own onExpandCollectionEvent, which
        // expands the app bar if it is collapsed.
        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.visibility = View.GONE
            binding.lvRingtone.smoothScrollToPosition(0)
            EventBus.getDefault().post(HomeState(false))
        }

        binding.iconBack.setSafeClickListener {
            ringtonePlayer.stopPlayer()
            if (isAdded) {
                // Goes through the dispatcher so backCallback runs, the same as a system back
                // press.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // In shuffle mode, the first press starts shuffle and later presses toggle pause. In
        // play-all mode, a press toggles pause unless a single ringtone was opened. In every other
        // case, including normal mode, the flag is cleared and play-all starts.
        binding.layoutActionsHeader.setSafeClickListener {
            AppLogger.logDebug(
                "RT-3301 => Play all, isMode:" + appSessionApp.getPlayMode() + " : isClickDetail: $isClickedDetail"
            )
            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                if (!isPlayAllList) {
                    playShuffleMusic()
                } else {
                    ringtonePlayer.playPause()
                }
            } else if (appSessionApp.getPlayMode() == AppConstants.PlayMode.PLAY_ALL && !isClickedDetail) {
                ringtonePlayer.playPause()
            } else {
                isClickedDetail = false
                playAllMusic()
            }

        }

        // Applies the same decision as the header button, so the two controls behave alike.
        binding.btnPlayFloating.setSafeClickListener {
            AppLogger.logDebug("RT-3301 => Play all")

            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                if (!isPlayAllList) {
                    playShuffleMusic()
                } else {
                    ringtonePlayer.playPause()
                }
            } else if (appSessionApp.getPlayMode() == AppConstants.PlayMode.PLAY_ALL && !isClickedDetail) {
                ringtonePlayer.playPause()
            } else {
                isClickedDetail = false
                playAllMusic()
            }

        }

        // Changes only the mode and the icon and starts no playback. Turning shuffle off returns
        // to play-all if the list is playing, and to normal otherwise.
        binding.icShuffle.setOnClickListener {
            if (appSessionApp.getPlayMode() != AppConstants.PlayMode.SHUFFLE) {
                appSessionApp.setPlayMode(AppConstants.PlayMode.SHUFFLE)
                binding.icShuffle.setImageResource(R.drawable.ic_shuffle_on)
            } else {
                val next =
                    if (isPlayAllList) AppConstants.PlayMode.PLAY_ALL else AppConstants.PlayMode.NORMAL
                appSessionApp.setPlayMode(next)
                binding.icShuffle.setImageResource(R.drawable.ic_shuffle_off)
            }
        }

        binding.layoutBottomPlayer.btnNextBottom.setSafeClickListener {
            AppLogger.logDebug("RT-3301 => Play Next")
            // Next picks a random ringtone in shuffle mode and moves forward in the queue
            // otherwise.
            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                ringtonePlayer.playRandomNext()
            } else {
                ringtonePlayer.skipInQueue(true)
            }
        }

        binding.layoutBottomPlayer.btnPrevBottom.setSafeClickListener {
            // Previous mirrors next: a random earlier pick in shuffle mode, otherwise one step
            // back in the queue.
            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                AppLogger.logDebug("RT-3301 => randomPreview")

                ringtonePlayer.playRandomPrevious()
            } else {
                AppLogger.logDebug("RT-3301 => Play skipPlayAll")

                ringtonePlayer.skipInQueue(false)
            }
        }

        binding.layoutBottomPlayer.btnPlayPauseBottom.setSafeClickListener {
            AppLogger.logDebug("RT-3301 => Play Pause : $currentFocus: $currentFocus")

            ringtonePlayer.playPause()
        }

    }

    /**
     * Switches the player to collection mode and shows the bottom player. It marks the list as
     * playing, which also stops the collapsing listener from touching the floating button, then
     * sets play-all mode.
     */
    private fun playAllMusic() {
        lifecycleScope.launch {
            ringtonePlayer.setCollectionMode(true)
            canRecordPlayAll = true
            isPlayAllList = true
            binding.icPlayAllHeader.setImageResource(R.drawable.scroll_text_white)
            binding.layoutBottomPlayer.root.show()
            binding.btnPlayFloating.hide()
            binding.tvPlayFloating.hide()
            appSessionApp.setPlayMode(AppConstants.PlayMode.PLAY_ALL)
            // Wait briefly for the ringtone list to be ready
            var count = 0
            // count runs from 0 to 3, so the wait is at most four 100 ms steps. Playback starts
            // after that even if no page has arrived.
            while (count <= 3 && !initDataDone) {
                delay(100.milliseconds)
                count++
            }
            ringtoneAdapter?.playAllRingtone()
        }
    }

    /**
     * Same as playAllMusic but leaves the play mode alone. It is only called from branches where
     * the mode is already shuffle.
     */
    private fun playShuffleMusic() {
        lifecycleScope.launch {
            ringtonePlayer.setCollectionMode(true)
            canRecordPlayAll = true
            isPlayAllList = true
            binding.btnPlayFloating.hide()
            binding.tvPlayFloating.hide()
            binding.icPlayAllHeader.setImageResource(R.drawable.scroll_text_white)
            binding.layoutBottomPlayer.root.show()
            AppLogger.logDebug("RT-3301 => Play Shuffle, count: 0, initDataDone: $initDataDone")
            // Wait briefly for the ringtone list to be ready
            var count = 0
            while (count <= 3 && !initDataDone) {
                delay(100.milliseconds)
                count++
            }
            ringtoneAdapter?.playShuffleRingtone()
        }
    }

    /**
     * Observers and click listeners use the adapter, so setUpView runs before them.
     */
    fun setup() {
        setupCollapsingEffect()
        setUpView()
        setUpObserver()
        setUpOnClickListener()

    }

    private var currentFocus = -1
    /**
     * Null until setUpView. It is public so the helper classes below can reach it.
     */
    var ringtoneAdapter: RingtoneAdapter? = null

    override fun mergeRingtones(ringtones: List<Ringtone>) {
    }

    /**
     * collapsePercent is the absolute offset over the scroll range. With a range of 400 and an
     * offset of -300, the value is 0.75. The expanded header's alpha becomes 0.25 and, because
     * 0.75 is above 0.7, the floating play button appears.
     */
    private fun setupCollapsingEffect() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val collapsePercent = abs(verticalOffset).toFloat() / totalScrollRange

            binding.layoutHeaderExpanded.alpha = 1 - collapsePercent

            if (isPlayAllList) return@OnOffsetChangedListener
            if (collapsePercent > 0.7f) { // Khi AppBar thu về một phần
                // Returning early stops the hint timer from restarting on every offset change
                // while the button is already shown.
                if (binding.btnPlayFloating.visibility == View.VISIBLE) return@OnOffsetChangedListener
                binding.btnPlayFloating.visible()
                // The hint shows for 3 seconds only while the session flag is unset, and the flag
                // is then set.
                if (!appSessionApp.isPlayFloatingHintShown()) {
                    binding.tvPlayFloating.visible()
                    lifecycleScope.launch {
                        delay(3000)
                        binding.tvPlayFloating.hide()
                    }
                }
                appSessionApp.setPlayFloatingHintShown(true)
            } else { // Khi AppBar mở rộng
                if (binding.btnPlayFloating.visibility == View.VISIBLE) {
                    binding.btnPlayFloating.hide()
                    binding.tvPlayFloating.hide()
                }
            }
        })
    }

    /**
     * Called from onDestroyView after onPause, so totalActiveDuration already includes the last
     * visible interval.
     */
    private fun sendAnalyticsTracking() {

        AppLogger.logDebug("RT-3301 User đã xem FragmentA trong: $totalActiveDuration ms")
        if (!canRecordPlayAll) return
        lifecycleScope.launch(Dispatchers.IO) {
            AppLogger.logDebug("RT-3301 User đã xem FragmentA trong: $totalActiveDuration ms")
            val totalCurrentList = appSessionApp.getPlayedRingtones().size
            val totalList = totalListSizeResult
            // Percentage rounded up
            val playPercent = if (totalList > 0) {
                (totalCurrentList * 100 + totalList - 1) / totalList
            } else 0
            AppLogger.logDebug("RT-3301 User current: $totalCurrentList , total: $totalList, playPercentResult: $playPercent")
            eventTrackingManager.logAutoPlayAll(
                playPercent,
                appSessionApp.getCountryCode(),
                totalActiveDuration.toInt(),
                true,
                if (fromUi == "home_banner_category") 1 else 0
            )

            // Cleared after logging, so the next screen starts counting from zero.
            appSessionApp.clearPlayedRingtones()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner and native ad, detaches and stops the player and clears the current
        // playlist. Tracking is sent before the play mode is reset to normal.
        bannerLoader?.release()
        admanager.destroyNativeListCollapsible()
        EventBus.getDefault().post(HomeState(false))
        ringtonePlayer.apply {
            stopPlayer()
            clearListeners()
            setCollectionMode(false)
        }
        ringtoneAdapter?.releaseNativeAd()
        isPlayAllList = false
        appSessionApp.setCurrentPlaylist(null)
        sendAnalyticsTracking()
        appSessionApp.setPlayMode(AppConstants.PlayMode.NORMAL)
    }

    /**
     * Runs on the main thread. INVISIBLE keeps the ad's space in the layout. When the collapsible
     * ad is active, only its container and close button are toggled and the banner container is
     * left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(event: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(event.isShow)

        if (isStateCollapsible) {
            binding.containerNativeCollapsible.visibility = if (event.isShow || AdConfig.consentGiven) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            binding.ivClose.visibility = if (event.isShow || AdConfig.consentGiven) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            return
        }

        binding.layoutAds.container.visibility = if (event.isShow || AdConfig.consentGiven) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

    }

    /**
     * Has a side effect: when the list is not at the top it starts a smooth scroll there and
     * returns true, otherwise it returns false.
     */
    val isScrollToTop: Boolean
        get() {
            val canScrollUp = binding.lvRingtone.canScrollVertically(-1)
            if (canScrollUp) {
                binding.lvRingtone.smoothScrollToPosition(0)
                return true // Trả về true khi thành công
            }
            return false // Trả về false nếu không cần cuộn
        }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        // Skips events whose hash code matches this adapter, so the adapter does not refresh a
        // change it posted itself.
        if (ringtoneAdapter != null && event.adapterHashCode == ringtoneAdapter?.hashCode()) return

        ringtoneAdapter?.updateRingtone(event.ringtone)
    }

    @Subscribe
    fun scrollToPositionSelectedEvent(event: ScrollToPositionEvent) {
        ringtoneAdapter?.scrollToPositionSelected(event.ringtone, event.type)
    }

    @Subscribe
    fun onExpandCollectionEvent(event: HomeState) {
        // A negative y means the app bar is at least partly collapsed, so it is expanded with
        // animation.
        if (!event.isHome) {
            val offset = binding.appBarLayout.y
            if (offset < 0f) {
                binding.appBarLayout.setExpanded(true, true)
            }
        }
    }

    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (event.isConnected) {
            // Reloads this category when the connection comes back.
            viewModel.retryLoadDataNetworkConnected(cateId)
        }
    }

    private fun setupSongCount(ringtoneses: List<Ringtone?>) {
        // Empty pages return early, so initDataDone is only set after a non-empty page has been
        // counted.
        if (ringtoneses.isEmpty()) return
        lifecycleScope.launch(Dispatchers.Default) {
            // totalListSizeResult grows by every page delivered, first load plus each load-more.
            // This makes it the denominator for the played percentage. SongCountUpdater adds the
            // page and shows the running count and duration.
            SongCountUpdater(ringtoneses.filterNotNull(), this@CategoryDetailFragment).updateSongCount()
            initDataDone = true

        }

    }

    /**
     * A disabled button is also unclickable, unfocusable and drawn at half opacity.
     */
    private fun updateButtonState(button: View?, isEnabled: Boolean) {
        button?.apply {
            this.isEnabled = isEnabled
            this.isClickable = isEnabled
            this.isFocusable = isEnabled
            this.alpha = if (isEnabled) 1.0f else 0.5f
        }
    }


    private fun updatePrevButtonState(isEnabled: Boolean) {
        binding.layoutBottomPlayer.btnPrevBottom.apply {
            this.isEnabled = isEnabled
            this.isClickable = isEnabled
            this.isFocusable = isEnabled
            this.alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    companion object {
        const val ARG_FROM_UI = "arg_from_ui"
        /**
         * url and fromUi may be null. urlImage and fromUi then use their fallbacks.
         */
        fun newInstance(
            cateId: String,
            name: String,
            url: String?,
            fromUi: String? = null
        ): CategoryDetailFragment {
            return CategoryDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("CATE_ID", cateId)
                    putString("CATE_NAME", name)
                    putString("CATE_URL", url)
                    putString(ARG_FROM_UI, fromUi)
                }
            }

        }
    }

}


/**
 * Wraps a Function1 as a LiveData Observer. Equality and hashCode come from the wrapped function,
 * so two wrappers of the same function compare equal.
 */
class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> functionDelegate == (other as FunctionAdapter).functionDelegate
        else -> false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(t: Any?) = function(t)
}

/**
 * Shows the adapter's loading row only when isAdLoaded is true. Otherwise perform does nothing.
 */
class ShowLoadingRowAction(val isAdLoaded: Boolean, val fragment: CategoryDetailFragment) {

    suspend fun perform() {
        if (isAdLoaded) {
            fragment.ringtoneAdapter?.showLoadingRow(true)
        }

    }
}

/**
 * Adds one page to the fragment's running totals and shows them in the sub-info line. Pages of 20
 * and 15 ringtones give a count of 35. Thirty-five ringtones of 30000 ms each total 1050000 ms.
 * Missing durations count as 0.
 */
class SongCountUpdater(
    private val list: List<Ringtone>,
    private val fragment: CategoryDetailFragment
) {

    suspend fun updateSongCount() {
        val songCount = list.size
        fragment.totalListSizeResult += songCount // Update count

        val songCountText = String.format(
            fragment.getString(R.string.scanning_songs),
            fragment.totalListSizeResult.toString() // Show total count so far
        )

        val totalDurationMillis = list.sumOf { ringtone -> ringtone.duration?.toLong() ?: 0L }
        fragment.totalTimeResult += totalDurationMillis // Update duration

        // Integer division truncates, so 1050000 ms shows as 17 minutes.
        val totalDurationMinutes = fragment.totalTimeResult / (1000 * 60)
        val durationText = String.format(
            fragment.getString(R.string.scanning_time),
            totalDurationMinutes.toString()
        )

        // setupSongCount runs this on the default dispatcher, so the text is set on the main
        // thread.
        withContext(Dispatchers.Main) {
            fragment.binding.tvSubInfo.text = "$songCountText • $durationText"
        }
    }
}

/**
 * Waits 10 seconds, then hides the floating-play hint.
 */
class HidePlayFloatingAction(val fragment: CategoryDetailFragment) {

    suspend fun perform() {
        delay(10000.milliseconds)
        fragment.binding.tvPlayFloating.hide()
    }
}

/**
 * Does nothing when the pending ad is null. After 150 ms, and only while the fragment still has an
 * activity, it inflates the medium native layout and shows the ad in the collapsible container. It
 * then marks the collapsible state and shows the close button.
 */
class CollapsibleNativeAdLoader(
    private val pendingAd: NativeAd?,
    private val fragment: CategoryDetailFragment
) {

    suspend fun load() {
        pendingAd ?: return
        delay(150.milliseconds)
        val activity = fragment.activity
        if (activity != null) {
            val adView = LayoutInflater.from(activity).inflate(
                R.layout.layout_native_medium,
                null
            ) as NativeAdView
            fragment.binding.containerNativeCollapsible.show()
            fragment.admanager.showNativeAd(
                adView,
                fragment.binding.containerNativeCollapsible,
                pendingAd,
                "",
                "list_collection"
            )
            fragment.isStateCollapsible = true
            fragment.binding.ivClose.show()
        }

    }
}
