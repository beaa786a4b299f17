/*
 * Shows one ringtone collection: a header cover, a list of ringtones, a bottom mini player and ad
 * slots. onViewCreated registers for EventBus events and fills the header at once. After a short
 * delay it builds the RingtoneAdapter, wires the clicks and observes the view model, then asks for
 * the collection's ringtones. Play-all and shuffle switch the shared ringtonePlayer into
 * collection mode and set the session play mode. The adapter's reset callback and onDestroyView
 * switch both back. Time spent resumed is added up across onResume and onPause, and onDestroyView
 * reports it with the share of songs played.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import app.ads.AdIds
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentCollectionDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.lorbevel.best_ringtone.free2017.utils.extensions.showAnimated
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.HomeState
import events.HideDialogCheckNetworkEvent
import events.ConnectedState
import events.RingtoneRowItem
import events.ReloadAdsEvent
import events.ScrollToPositionEvent
import events.ShowState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CollectionDetailFragment : Hilt_CollectionDetailFragment<FragmentCollectionDetailBinding>() {

    /**
     * Scoped to this fragment, so the collection id, hashtag and loaded list last only as long as
     * this screen. navViewModel is scoped to the activity and shared with it.
     */
    val viewModel: CollectionDetailViewModel by viewModels()
    val navViewModel: SharedNavigationViewModel by activityViewModels()

    companion object {
        const val ARG_COLLECTION = "collection_detail.collection"
        const val ARG_COLLECTION_DETAIL_FROM_UI = "collection_detail.from_ui"
        const val ARG_IS_AUTO_PLAY = "collection_detail.is_auto_play"

        // Packs the arguments into a Bundle with bundleOf, which throws IllegalArgumentException
        // for a value type a Bundle cannot hold. collection may be null.
        fun newInstance(
            collection: ObjectCollection.Collection?,
            fromUi: String,
            isAutoPlay: Boolean
        ) =
            CollectionDetailFragment().apply {
                arguments = bundleOf(
                    ARG_COLLECTION to collection,
                    ARG_COLLECTION_DETAIL_FROM_UI to fromUi,
                    ARG_IS_AUTO_PLAY to isAutoPlay
                )
            }
    }

    /**
     * Created in setup, so it is still null while initData runs and during the 400 ms delay; every
     * use is null-safe for that reason.
     */
    private var ringtoneAdapter: RingtoneAdapter? = null
    /**
     * elapsedRealtime at the last onResume. 0 means no resumed interval is open.
     */
    private var lastStartTime: Long = 0
    /**
     * Milliseconds this screen has spent between onResume and onPause, summed over every interval.
     */
    private var totalActiveDuration: Long = 0
    /**
     * Set once play-all or shuffle starts and never cleared here. Without it,
     * sendAnalyticsTracking reports nothing.
     */
    private var canRecordPlayAll = false
    /**
     * True once a list playback has started. It makes the collapsing listener stop toggling the
     * floating play button, and the shuffle toggle uses it to pick PLAY_ALL or NORMAL when shuffle
     * is turned off.
     */
    private var isPlayAllList = false
    /**
     * Set by the adapter's reset callback and cleared when a new play-all starts. It decides
     * whether a header press toggles playback or restarts play-all.
     */
    private var isClickedDetail = false
    /**
     * getAndSet(true) lets the fall-down list animation run only on the first non-empty list, not
     * on later reloads.
     */
    private var didAnimationFallDown = AtomicBoolean(false)
    /**
     * Guards the campaign auto-play so it fires at most once per fragment instance, even if the
     * list LiveData emits again.
     */
    private val hasAutoPlayedFirstItem = AtomicBoolean(false)
    /**
     * True while the collapsible native ad is shown. onShowOpenAds then toggles that container
     * instead of the banner container.
     */
    internal var isStateCollapsible: Boolean = false
    /**
     * List size written by setupSongCount on the main thread. It is the denominator of the play
     * percentage.
     */
    internal var totalListSizeResult: Int = 0
    /**
     * Only read by a log line.
     */
    private var currentFocus: Int = -1
    override fun getLayoutRes(): Int = R.layout.fragment_collection_detail

    /**
     * Stops playback and resets the collection session before the interstitial. The fragment is
     * closed only in the ad's completion callback, while the activity banner is requested right
     * away. It is registered in setupClickEvents against the view lifecycle, so it stops
     * intercepting back presses once the view is gone.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            RingtoneAdapter.setPlayed(false)
            ringtonePlayer.stopPlayer()
            appSessionApp.resetCollectionSession()
            showInterAds("back_collection") {
                closeFragment(this@CollectionDetailFragment)
            }
            (activity as? MainActivity)?.callShowBannerAds()
        }
    }

    @SuppressLint("ResourceType")
    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Undoes what onViewCreated and setup set up: the EventBus registration, ad views, player
     * listeners and collection mode. sendAnalyticsTracking launches on the fragment's
     * lifecycleScope, not the view's, so its report still runs after the view is gone. By this
     * point onPause has already added the final active interval. The play mode and session type
     * are reset so other screens start in NORMAL mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        bannerLoader?.release()
        admanager.destroyNativeListCollapsible()
        EventBus.getDefault().post(ReloadAdsEvent(2))
        ringtonePlayer.apply {
            stopPlayer()
            clearListeners()
            setCollectionMode(false)
        }
        isPlayAllList = false
        sendAnalyticsTracking()
        ringtoneAdapter?.releaseNativeAd()
        appSessionApp.setPlayMode(AppConstants.PlayMode.NORMAL)
        AppSessionMng.getInstance().resetType()
        AppSessionMng.getInstance().tooltip = null
    }

    /**
     * The coroutine runs on the view lifecycle, so if the view is destroyed during the 400 ms
     * delay it is cancelled and setup never runs. initData runs before the delay so the title and
     * cover show at once. setup must run before setUpObserver because the list observer hands data
     * to ringtoneAdapter, and a null adapter would drop it. The fetch is started last so the
     * observers are already attached when data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onDestroyView, so events are received only while the view exists.
        EventBus.getDefault().register(this)
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isAdded) return@launch
            initData()
            delay(400.milliseconds)
            setup()
            setUpObserver()
            AppLogger.logInfo("============> CollectionDetailFragment onViewCreated")
            viewModel.fetchRingToneByCollection(viewModel.collectionId, viewModel.collectionHashtag)
            admanager.handleLoadInter()

        }
    }



    /**
     * Picks the header and mini-player artwork by precedence: premium, then halloween, then the
     * fixed special ids, then the collection URL. Each branch returns early so only one applies.
     * For example, a hashtag of "myHalloweenMix" matches "halloween" ignoring case and takes the
     * halloween branch, unless it also contains "premiumringtones". Only the premium branch
     * changes the coordinator background.
     */
    private fun initData() {
        if (viewModel.collectionName.isNotEmpty()) {
            binding.tvToolbarTitle.text = viewModel.collectionName
        }
        // Prev starts disabled. The adapter's callbackResetStatusBottom disables it again.
        updateButtonState(binding.layoutBottomPlayer.btnPrevBottom, false)
        val isPremium: Boolean =
            viewModel.collectionHashtag.contains("premiumringtones", ignoreCase = true) ||
                    viewModel.collectionId == "premiumringtones"
        val isHalloween: Boolean =
            viewModel.collectionHashtag.contains("halloween", ignoreCase = true) ||
                    viewModel.collectionId == "halloween"
        if (isPremium) {
            binding.coordinator.setBackgroundResource(R.drawable.bg_premium_collection)
            binding.imgCoverHeader.setImageResource(R.drawable.bg_premium_collection_icon)
            binding.layoutBottomPlayer.imgBottom.setImageResource(R.drawable.bg_premium_collection_icon)
            return
        }
        if (isHalloween) {
            // A campaign entry or a missing URL uses the bundled halloween icon. Otherwise Glide
            // loads the URL with that icon as placeholder.
            if (viewModel.isFromCampaignHalloween() ||
                viewModel.collectionUrlImage.isEmpty()
            ) {
                binding.imgCoverHeader.setImageResource(R.drawable.bg_halloween_collection_icon)
                binding.layoutBottomPlayer.imgBottom.setImageResource(R.drawable.bg_halloween_collection_icon)
                return
            }
            Glide.with(binding.imgCoverHeader.context).load(viewModel.collectionUrlImage)
                .placeholder(R.drawable.bg_halloween_collection_icon)
                .into(binding.imgCoverHeader)
            Glide.with(binding.layoutBottomPlayer.imgBottom.context).load(viewModel.collectionUrlImage)
                .placeholder(R.drawable.bg_halloween_collection_icon)
                .into(binding.layoutBottomPlayer.imgBottom)
            return
        }
        // Map predefined icon for special collection IDs
        when (viewModel.collectionId) {
            "Collection_Your_Artist_Id" -> {
                binding.imgCoverHeader.setImageResource(R.drawable.ic_cover_your_artist_collection)
                binding.layoutBottomPlayer.imgBottom.setImageResource(R.drawable.ic_cover_your_artist_collection)
                return
            }
            "Collection_Top_Trend_Id" -> {
                binding.imgCoverHeader.setImageResource(R.drawable.ic_cover_trending_collection)
                binding.layoutBottomPlayer.imgBottom.setImageResource(R.drawable.ic_cover_trending_collection)
                return
            }
            "Collection_Top_New_Id" -> {
                binding.imgCoverHeader.setImageResource(R.drawable.ic_cover_new_songs_icon)
                binding.layoutBottomPlayer.imgBottom.setImageResource(R.drawable.ic_cover_new_songs_icon)
                return
            }
            "Collection_Alarm_Id" -> {
                binding.imgCoverHeader.setImageResource(R.drawable.ic_cover_alarm_collection)
                binding.layoutBottomPlayer.imgBottom.setImageResource(R.drawable.ic_cover_alarm_collection)
                return
            }
            "Collection_Top_Down_Id" -> {
                binding.imgCoverHeader.setImageResource(R.drawable.ic_cover_downloads_collection)
                binding.layoutBottomPlayer.imgBottom.setImageResource(R.drawable.ic_cover_downloads_collection)
                return
            }
            else -> {
                // fallback to url or default
                Glide.with(binding.imgCoverHeader.context).load(viewModel.collectionUrlImage)
                    .placeholder(R.drawable.ic_cover_default_collection_icon)
                    .into(binding.imgCoverHeader)
                Glide.with(binding.layoutBottomPlayer.imgBottom.context).load(viewModel.collectionUrlImage)
                    .placeholder(R.drawable.ic_cover_default_collection_icon)
                    .into(binding.layoutBottomPlayer.imgBottom)
            }
        }
    }

    /**
     * Returns without loading when AdConfig.consentGiven is true. The loader is kept in
     * bannerLoader so onDestroyView can release it. This is the fallback used when the collapsible
     * native ad is closed or fails to load.
     */
    private fun loadBannerAds() {
        if (AdConfig.consentGiven) return
        bannerLoader = admanager.loadBanner(
            AdIds.bannerId,
            binding.layoutAds.container,
            false,
            false,
            UIType.HOME,
            "home",
            false
        )
    }

    /**
     * Does nothing for purchased users. The close button and a failed load both fall back to the
     * banner. A null emission from nativeListCollapsibleLive is ignored, so the container is only
     * revealed when an ad object exists.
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
        admanager.nativeListCollapsibleLive.observe(viewLifecycleOwner) { nativeAd ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (nativeAd == null) return@launch
                isStateCollapsible = true
                binding.containerNativeCollapsible.show()
                binding.ivClose.show()
            }
        }

        admanager.loadNativeListCollapsible(AdIds.rewardInterAltId) { isSuccess ->
            if (!isSuccess) {
                binding.containerNativeCollapsible.hide()
                binding.ivClose.hide()
                loadBannerAds()
            }
        }
    }

    /**
     * Starts list playback from the beginning. The mode becomes PLAY_ALL and the floating button
     * is hidden because the bottom player now takes over. canRecordPlayAll enables the report at
     * view destruction.
     */
    private fun playAllMusic() {
        // The player enters collection mode before the adapter starts, and onDestroyView and
        // callbackResetStatusBottom turn it off again.
        ringtonePlayer.setCollectionMode(true)
        canRecordPlayAll = true
        isPlayAllList = true
        binding.apply {
            icPlayAllHeader.setImageResource(R.drawable.ic_play_new)
            layoutBottomPlayer.root.showAnimated()
            btnPlayFloating.hide()
            tvPlayFloating.hide()
        }
        appSessionApp.setPlayMode(AppConstants.PlayMode.PLAY_ALL)
        ringtoneAdapter?.playAllRingtone()
    }

    /**
     * Does not set SHUFFLE itself; the shuffle icon does that before this runs. The wait loop
     * checks count 0, 1, 2 and 3, so it sleeps at most four times, about 400 ms. After that it
     * shuffles whether or not the adapter has its data.
     */
    private fun playShuffleMusic() {
        lifecycleScope.launch {
            ringtonePlayer.setCollectionMode(true)
            canRecordPlayAll = true
            isPlayAllList = true
            binding.apply {
                btnPlayFloating.hide()
                tvPlayFloating.hide()
                icPlayAllHeader.setImageResource(R.drawable.ic_play_new)
                layoutBottomPlayer.root.showAnimated()
            }
            var count = 0
            AppLogger.logInfo("RT-3301 => Play Shuffle, count: $count, initDataDone: $initDataDone")
            // Give the adapter a short time to receive its data before shuffling
            while (count++ <= 3 && !initDataDone) {
                delay(100.milliseconds)
            }
            getRingtoneAdapter()?.playShuffleRingtone()
        }
    }

    /**
     * Set in the adapter's setData completion callback and never cleared here.
     */
    private var initDataDone = false

    /**
     * The play percentage is rounded up. For example, 3 played of 7 gives (300 + 6) / 7 = 43,
     * where plain division would give 42. A total of 0 reports 0. The duration is sent in whole
     * milliseconds as an Int, and the played list is cleared after logging so the next collection
     * starts from zero.
     */
    private fun sendAnalyticsTracking() {
        if (!canRecordPlayAll) return
        lifecycleScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("RT-3301 User đã xem FragmentA trong: ${totalActiveDuration} ms")
            val listPlayed = appSessionApp.getPlayedList()
            val current = listPlayed.size
            val totalSong = totalListSizeResult
            val playPercentResult = if (totalSong > 0) {
                ((current * 100) + totalSong - 1) / totalSong
            } else {
                0
            }
            val duration = totalActiveDuration.toInt()

            AppLogger.logInfo("RT-3301 User current: $current , total: $totalSong, playPercentResult: $playPercentResult")
            eventTrackingManager.logAutoPlayAll(playPercentResult, AppSessionMng.getInstance().sourceTagValue, duration, false)
            appSessionApp.resetPlayedList()
        }
    }

    /**
     * Delivered on the posting thread. The scroll-to-top button posts HomeState(false) from the
     * main thread, and that re-expands an app bar that has been pushed above its resting position.
     */
    @Subscribe
    fun onExpandCollectionEvent(event: HomeState) {
        if (!event.isHome && binding.appBarLayout.y < 0f) {
            binding.appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the ad slot's space while an open ad is on screen, so the
     * layout does not jump. A slot becomes visible again only when no open ad shows and
     * consentGiven is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(event: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(event.isShow)

        if (isStateCollapsible) {
            binding.containerNativeCollapsible.visibility =
                if (!event.isShow && !AdConfig.consentGiven) View.VISIBLE else View.INVISIBLE
            binding.ivClose.visibility =
                if (!event.isShow && !AdConfig.consentGiven) View.VISIBLE else View.INVISIBLE

        } else {
            binding.layoutAds.container.visibility =
                if (!event.isShow && !AdConfig.consentGiven) View.VISIBLE else View.INVISIBLE
        }

    }

    /**
     * Events posted by this fragment's own adapter are skipped by comparing hash codes, so only
     * changes made elsewhere update the row.
     */
    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        if (ringtoneAdapter != null && event.adapterHashCode == ringtoneAdapter.hashCode()) {
            return
        }
        ringtoneAdapter?.updateRingtone(event.ringtone)
    }

    /**
     * After moving to the selected ringtone, the bottom player is reset to its paused look:
     * animation stopped and play icon shown.
     */
    @Subscribe
    fun scrollToPositionSelectedEvent(event: ScrollToPositionEvent) {
        ringtoneAdapter?.let { adapter ->
            adapter.scrollToPositionSelected(event.ringtone, event.type)

            binding.layoutBottomPlayer.apply {
                animRingPlaying.cancelAnimation()
                btnPlayPauseBottom.setImageResource(R.drawable.ic_play)
            }
        }
    }

    /**
     * A null or empty list is ignored, so a failed reload leaves the current rows on screen.
     */
    private fun setUpObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBarLoading.run { if (isLoading == true) show() else hide() }
        }

        viewModel.getListRingToneLiveData().observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                ringtoneAdapter?.setData(list) {
                    initDataDone = true
                    // Auto-play needs all three conditions. getAndSet sits last so the guard is
                    // used up only when the first two are already true.
                    val isLn4545AutoPlay = viewModel.isFromCampaign() &&
                            viewModel.isAutoPlay &&
                            !hasAutoPlayedFirstItem.getAndSet(true)

                    if (isLn4545AutoPlay) {
                        // The 300 ms post and the isAdded and activity checks keep the click from
                        // firing on a detached fragment. performClick runs the same header logic
                        // as a user press, so auto-play starts play-all.
                        binding.lvRingtone.postDelayed({
                            if (!isAdded || activity == null) return@postDelayed
                            val ringtone = list.firstOrNull() ?: return@postDelayed
                            ringtone.isAutoPlay = 0
                            AppLogger.logInfo("[RT-4545] | CollectionDetailFragment -> autoPlay trigger layoutActionsHeader performClick: first item = ${ringtone.name}, id = ${ringtone.id}")
                            binding.layoutActionsHeader.performClick()
                        }, 300L)
                    }
                }
                setupSongCount(list)
                val activity = activity ?: return@observe
                if (!didAnimationFallDown.getAndSet(true)) {
                    binding.lvRingtone.apply {
                        layoutAnimation =
                            AnimationUtils.loadLayoutAnimation(activity, R.anim.list_fall_down)
                        scheduleLayoutAnimation()
                    }
                }
            }
        }

        // Sets the shared showingDialogNetwork flag so other code can see the network dialog is
        // open.
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showDialogCheckNetwork()
            AppSessionMng.getInstance().showingDialogNetwork.set(true)
        }
        viewModel.showMessageLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showAlertNetworkWeak()
        }
    }

    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    /**
     * Retries the load only on a reconnection while attached. Disconnection events are ignored.
     */
    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (activity != null && event.isConnected) {
            (activity as? MainActivity)?.showAlertNetworkAvailable()
            viewModel.retryLoadDataNetworkConnected(viewModel.collectionId, viewModel.collectionHashtag)
        }
    }

    /**
     * The played count is read off the main thread and the UI is written back on Main. For
     * example, 2 played out of 10 shows "2/10" and stores 10 for the play percentage.
     */
    private fun setupSongCount(listSong: List<Ringtone>) {
        if (listSong.isEmpty()) return
        lifecycleScope.launch(Dispatchers.Default) {
            val currentSongPlayedCount = appSessionApp.getPlayedList().size
            val totalCount = listSong.size

            withContext(Dispatchers.Main) {
                totalListSizeResult = totalCount
                binding.tvTotalPlayed.text = "$currentSongPlayedCount/$totalCount"
            }
        }
    }

    /**
     * Disabled buttons also lose clickability and focus and are drawn at half opacity.
     */
    private fun updateButtonState(view: View, enable: Boolean) {
        view.apply {
            isEnabled = enable
            isClickable = enable
            isFocusable = enable
            alpha = if (enable) 1.0f else 0.5f
        }
    }

    /**
     * Stops any earlier playback before building the adapter. The adapter is handed the
     * bottom-player and header views, so it updates them directly during playback. The player's
     * audio session id is taken from the adapter's hash code.
     */
    fun setup() {
        setupCollapsingEffect()
        ringtonePlayer.stopPlayer()
        ringtoneAdapter = RingtoneAdapter(
            viewModel.viewModelScope,
            activity ?: requireActivity(),
            true,
            viewModel.fromUiSource,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "list_collection",
            ivPlayPause = binding.layoutBottomPlayer.btnPlayPauseBottom,
            ivPlayAllHeader = binding.icPlayAllHeader,
            ivPlayPrev = binding.layoutBottomPlayer.btnPrevBottom,
            ivPlayNext = binding.layoutBottomPlayer.btnNextBottom,
            tvRemainTime = binding.layoutBottomPlayer.tvTime,
            tvNameRing = binding.layoutBottomPlayer.tvSongName,
            isListPlayAll = true,
            animPlayingBottom = binding.layoutBottomPlayer.animRingPlaying,
            rvProvider = { binding.lvRingtone },
            callbackResetStatusBottom = {
                binding.apply {
                    // Called by the adapter to return to normal mode. It hides the mini player,
                    // restores the header and shuffle icons, turns off collection mode and sets
                    // isClickedDetail so the next header press restarts play-all.
                    layoutBottomPlayer.root.hide()
                    btnPlayFloating.hide()
                    icPlayAllHeader.setImageResource(R.drawable.ic_play_phone)
                    icShuffle.setImageResource(R.drawable.ic_shuffle)
                }
                updateButtonState(binding.layoutBottomPlayer.btnPrevBottom, false)
                isClickedDetail = true
                appSessionApp.setPlayMode(AppConstants.PlayMode.NORMAL)
                ringtonePlayer.apply {
                    clearListeners()
                    setCollectionMode(false)
                }
            }
        )

        ringtonePlayer.setAudioSessionId(ringtoneAdapter?.hashCode() ?: 0)

        binding.lvRingtone.apply {
            adapter = ringtoneAdapter
            // Scrolling up past the fourth row shows the scroll-to-top button, scrolling up near
            // the top or any scroll down hides it, and dy of 0 changes nothing. For example,
            // scrolling up with the first visible row at 5 shows it, and at 2 hides it.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        when {
                            dy <= 0 -> {
                                if (dy < 0) {
                                    if (layoutManager.findFirstVisibleItemPosition() > 3) {
                                        if (binding.scrollToTop.isVisible) return
                                        binding.scrollToTop.showAnimated()
                                    } else {
                                        if (binding.scrollToTop.isVisible) {
                                            binding.scrollToTop.hide()
                                        }
                                    }
                                }
                            }

                            else -> {
                                if (binding.scrollToTop.isVisible) {
                                    binding.scrollToTop.hide()
                                }
                            }
                        }
                    }
                }
            })
        }
        setupClickEvents()
        loadNativeCollapsible()
    }

    /**
     * The header fades with collapse: fraction = |offset| / range and alpha = 1 - fraction. For
     * example, range 400 and offset -300 give 0.75, so alpha is 0.25. That is past the 0.7
     * threshold, so the floating play button appears. Once list playback has started, only the
     * fade is applied.
     */
    private fun setupCollapsingEffect() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout.totalScrollRange
            val scrollThreshold = 0.7f

            val scrollOffsetHeader = Math.abs(verticalOffset).toFloat().div(scrollRange)
            binding.layoutHeaderExpanded.alpha = 1 - scrollOffsetHeader

            if (isPlayAllList) return@OnOffsetChangedListener
            if (scrollOffsetHeader > scrollThreshold) {
                if (binding.btnPlayFloating.isVisible) return@OnOffsetChangedListener
                binding.apply {
                    btnPlayFloating.show()
                    // The tooltip shows only until the persisted flag is set, so at most once
                    // across sessions, and it hides after 3 seconds.
                    if (!appSessionApp.isShowedTooltipPlayAll()) {
                        tvPlayFloating.show()
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(3000L)
                            binding.tvPlayFloating.hide()
                        }
                    }
                }
                appSessionApp.setShowedTooltipPlayAll(true)
            } else {
                if (binding.btnPlayFloating.isVisible) {
                    binding.apply {
                        btnPlayFloating.hide()
                        tvPlayFloating.hide()
                    }
                }
            }
        })
    }

    /**
     * The header and the floating button share one rule. In SHUFFLE mode, the first press starts
     * shuffle and later presses toggle pause. In PLAY_ALL mode with no reset since the start, a
     * press toggles pause. In every other case a press starts play-all afresh.
     */
    private fun setupClickEvents() {

        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.hide()
            binding.lvRingtone.smoothScrollToPosition(0)
            EventBus.getDefault().post(HomeState(false))
        }
        binding.layoutActionsHeader.setSafeClickListener {
            AppLogger.logInfo("RT-3301 => Play all, isMode:${appSessionApp.getPlayMode()} : isClickDetail: $isClickedDetail")

            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                if (!isPlayAllList) {
                    playShuffleMusic()
                } else {
                    ringtonePlayer.playPause()
                }
                return@setSafeClickListener
            }

            // isClickedDetail is set by the adapter's callbackResetStatusBottom. After that, this
            // press restarts play-all instead of toggling the old playback.
            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.PLAY_ALL && !isClickedDetail) {
                ringtonePlayer.playPause()
                return@setSafeClickListener
            }

            isClickedDetail = false
            playAllMusic()
        }

        // Only changes the mode and icon and does not start playback. Turning shuffle off returns
        // to PLAY_ALL if a list is playing, otherwise NORMAL.
        binding.icShuffle.setOnClickListener {
            if (appSessionApp.getPlayMode() != AppConstants.PlayMode.SHUFFLE) {
                appSessionApp.setPlayMode(AppConstants.PlayMode.SHUFFLE)
                binding.icShuffle.setImageResource(R.drawable.ic_shuffle_active)
            } else {
                appSessionApp.setPlayMode(if (isPlayAllList) AppConstants.PlayMode.PLAY_ALL else AppConstants.PlayMode.NORMAL)
                binding.icShuffle.setImageResource(R.drawable.ic_shuffle)
            }
        }

        binding.btnPlayFloating.setSafeClickListener {
            AppLogger.logInfo("RT-3301 => Play all")

            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                if (!isPlayAllList) {
                    playShuffleMusic()
                } else {
                    ringtonePlayer.playPause()
                }
                return@setSafeClickListener
            }

            if (appSessionApp.getPlayMode() == AppConstants.PlayMode.PLAY_ALL && !isClickedDetail) {
                ringtonePlayer.playPause()
                return@setSafeClickListener
            }

            isClickedDetail = false
            playAllMusic()
        }

        // In shuffle mode next and previous ask the player for random tracks; otherwise they step
        // through the queue in order.
        binding.layoutBottomPlayer.apply {
            btnNextBottom.setSafeClickListener {
                AppLogger.logInfo("RT-3301 => Play Next")
                if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                    ringtonePlayer.playRandomNext()
                } else {
                    ringtonePlayer.skipInQueue(true)
                }
            }
            btnPrevBottom.setSafeClickListener {
                if (appSessionApp.getPlayMode() == AppConstants.PlayMode.SHUFFLE) {
                    AppLogger.logInfo("RT-3301 => randomPreview")
                    ringtonePlayer.playRandomPrevious()
                } else {
                    AppLogger.logInfo("RT-3301 => Play skipPlayAll")
                    ringtonePlayer.skipInQueue(false)
                }
            }
            btnPlayPauseBottom.setSafeClickListener {
                AppLogger.logInfo("RT-3301 => Play Pause : $currentFocus: $currentFocus")
                ringtonePlayer.playPause()
            }
        }


        // iconBack goes through the dispatcher so it runs the same backCallback as the system back
        // gesture.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        binding.iconBack.setSafeClickListener {
            if (isAdded) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * The session type is "collection_auto" for campaign entries, otherwise the source screen, or
     * the home-collection value when that is empty. A new active interval starts even when
     * activity is null.
     */
    override fun onResume() {
        super.onResume()

        if (activity != null) {
            FirebaseAnalyticHelper.getInstance().logScreenView("CollectionScreen")
            val uiSource = if (viewModel.isFromCampaign()) {
                "collection_auto"
            } else {
                viewModel.fromUiSource.orDefaultText(UIType.HOME_COLLECTION.value)
            }
            AppSessionMng.getInstance().updateType(uiSource)
        }
        lastStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * For example, resuming at 10000 and pausing at 25000 adds 15000 ms. Zeroing lastStartTime
     * makes a repeated onPause add nothing.
     */
    override fun onPause() {
        super.onPause()
        if (lastStartTime > 0) {
            val timeActive = SystemClock.elapsedRealtime() - lastStartTime
            totalActiveDuration += timeActive
            lastStartTime = 0
        }
    }


    /**
     * Only the field changes; the RecyclerView keeps the adapter that setup attached.
     */
    fun setRingtoneAdapter(ringtoneAdapter: RingtoneAdapter?) {
        this.ringtoneAdapter = ringtoneAdapter
    }

    /**
     * Returns false and does nothing when the list is already at its top. Otherwise it starts a
     * smooth scroll to row 0 and returns true.
     */
    fun isScrollToTop(): Boolean {
        val canScroll = binding.lvRingtone.canScrollVertically(-1)
        if (canScroll) {
            binding.lvRingtone.smoothScrollToPosition(0)
        }
        return canScroll
    }

    /**
     * Null until setup has run.
     */
    fun getRingtoneAdapter() = ringtoneAdapter
}
