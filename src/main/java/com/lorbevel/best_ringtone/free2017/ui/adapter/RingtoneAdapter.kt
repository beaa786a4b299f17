/*
 * Shows a list of ringtones in a RecyclerView, mixed with placeholder rows for native ads, a
 * loading indicator and one home alarm/category section, and drives playback of those ringtones
 * through a shared RingtonePlayer. Lists are built off the main thread in this order: drop loading
 * rows, insert the alarm row, then insert ad slots at positionAdsStart and every nativeAdCount
 * rows after it. The finished list is then submitted on the main thread. Ringtone rows, play-all,
 * shuffle and focus requests start playback. Player callbacks, RefreshListener calls and EventBus
 * events then move mPositionRingSelected and rebind the old and new rows with notifyItemChanged.
 * The companion fields (ad switches, ad step, EventBus flag) are shared by every adapter instance.
 * EventBus registration happens in init or on attach and is undone on detach.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import app.ads.AdIds
import ads2.AdManager
import ads2.AdsSettings
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.AdRowItemBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemHomeCategorySectionBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemLoadingBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemRingtoneBinding
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setDimension
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.setVisibility
import com.tp.inappbilling.utils.show
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.tp.ads.natives.NativeListLoader
import com.tp.inappbilling.utils.postDelayed
import com.tp.inappbilling.utils.setVisibleIf
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import events.RingDetailItem
import events.RingtoneSelection
import events.RingtoneUiItem
import events.ShowNetworkDialogEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.playback.AudioFocusListener
import app.playback.PlayerListener
import app.playback.RefreshListener
import app.playback.RingtonePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds

/**
 * Every entry is a Ringtone; loading, native-ad and alarm rows are placeholders told apart by the
 * isViewLoading, isViewNative and isViewAlarm predicates. The coroutine scope runs list building
 * and progress polling. The optional header and mini-player views are written only by the
 * mini-player callback. rvProvider is read only by focusAndRebind, to click the focused row after
 * it rebinds.
 */
class RingtoneAdapter(
    private val coroutineScopeViewModel: CoroutineScope,
    context: Activity,
    isShowIconFavorite: Boolean,
    private var fromUiScreen: String = UIType.HOME.value,
    private var isLoadNativeNow: Boolean = false,
    var isDetailHashtag: Boolean = false,
    var ringtonePlayer: RingtonePlayer,
    private val appSessionApp: AppSessionApp,
    adsPositonEvent: String,
    private val ivPlayPause: AppCompatImageView? = null,
    private val ivPlayAllHeader: AppCompatImageView? = null,
    internal val ivPlayPrev: AppCompatImageView? = null,
    private val ivPlayNext: AppCompatImageView? = null,
    private val tvRemainTime: TextView? = null,
    private val tvNameRing: TextView? = null,
    internal val isListPlayAll: Boolean = false,
    private val animPlayingBottom: LottieAnimationView? = null,
    private val rvProvider: () -> RecyclerView? = { null },
    private var callbackResetStatusBottom: (() -> Unit)? = null,
) : ListAdapter<Ringtone, RecyclerView.ViewHolder>(RingtoneDiffCallback), RefreshListener {
    // Job of the latest ad-attach coroutine. It is a single adapter-wide job, so bindNativeAd on
    // any ad row cancels whatever attach another row started. Detach cancels it too.
    internal var adJobShow: Job? = null
    // Built on the first play-all or shuffle call and reused after that; it is handed to the
    // player as its secondary listener.
    private var callBackMiniPlayer: PlayerListener? = null
    // Created by the first AlarmViewHolder bind and kept afterwards; resetCategoryListState clears
    // its playing id when the home list takes over playback.
    internal var categoryAdapterGlobal: HomeCategorySectionAdapter? = null
    // First index at which shouldInsertAdAt can return true: 8 on the home screen,
    // POSITION_ADS_START (3) on every other screen.
    internal val positionAdsStart: Int
        get() {
            return if (fromUiScreen == UIType.HOME.value) 8 else POSITION_ADS_START
        }
    // When non-empty, setData writes this value into every incoming ringtone before the list is
    // built.
    private var entryPoint: String? = null
    private var isPlayAllMode = false
    // Held weakly so the adapter does not keep a RecyclerView alive. It is set on attach;
    // recyclerView yields null before attach or once the view is collected, and every caller then
    // skips its work.
    private var weakRecyclerView: WeakReference<RecyclerView>? = null
    private val recyclerView: RecyclerView?
        get() = weakRecyclerView?.get()

    var context: Activity = context
    // Font changes in the view holder go through this weak reference and are skipped once the
    // activity is gone.
    private val contextWeakRef = WeakReference(context)
    private var adLoadJob: Job? = null
    // Assigned in onAttachedToRecyclerView by a hard cast, so the list must use a
    // LinearLayoutManager or attaching throws ClassCastException.
    internal lateinit var layoutManager: LinearLayoutManager
    // When true, rebindFromSource submits the content without any ad slots.
    private var vipEnabled: Boolean = false
    // Ids whose rows show the "previously liked" label in place of hashtags and tags.
    private var previousLikedIds: Set<String> = emptySet()
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    // The ringtone last started from a row. It is passed to onCreateAlarmClick and
    // onAlarmMusicSelectClick.
    var ringtoneSelect: Ringtone? = null
    // Adapter index of the row treated as playing, or -1 for none. It counts every row, ad and
    // alarm rows included, and onBind compares it with each holder's position to decide which row
    // shows progress.
    internal var mPositionRingSelected = -1
    // Index of the last row the user started by tapping. playAllRingtoneWithIndex starts from the
    // row after it, and the category path resets it to NO_POSITION (-1).
    internal var positionSelectedSave = -1
    private var lastFocusIndex = -1
    private var lastPos = -1
    var isShowIconFavorite: Boolean = isShowIconFavorite
    // Weak references to ad containers; releaseNativeAd empties each container that is still alive
    // and then clears the list.
    private val adViewParents = LinkedList<WeakReference<ViewGroup>>()

    // A single shared sentinel row. showLoadingRow strips every loading row before adding it, so
    // that path leaves at most one loading row at the end.
    private val loadingItem = Ringtone("LoadingItemNameId", "LoadingItemNameId", "")
    // Repeat counter shared by all rows; canReplay allows a replay only while it is 0, 1 or 2.
    var repeatCountRingtone = 0
    var onAlarmClick: (() -> Unit)? = null
    var onAlarmMusicSelectClick: ((Ringtone?) -> Unit)? = null
    var onCreateAlarmClick: ((Ringtone?) -> Unit)? = null

    internal var adsPositonEvent: String = adsPositonEvent
    var onCategoryViewAllClick: ((cateId: String, nameCategory: String, entryPoint: String) -> Unit)? =
        null
    var onItemRelatedListClick: ((ringTone: Ringtone) -> Unit)? = null
    // Gate for updateOpenAdsVisibilityDirect, which does nothing until this is true.
    var loadDoneNative: Boolean = false

    // Starts at -1 so the first loadNativeAds goes through. Values 0 to 3 make an unforced
    // loadNativeAds return early, and releaseNativeAd sets it to 0.
    internal var countDisplayNative = -1

    // Only the first AdViewHolder created while this list is empty is added, and creating that
    // holder is what starts an ad load when ads were not preloaded.
    internal val nativeAdHolders: LinkedList<AdViewHolder> by lazy {
        LinkedList<AdViewHolder>()
    }
    // Obtained once per adapter from the app's ad manager; whether its currentNativeAd is null
    // decides if an ad row shows or collapses.
    internal val nativeListLoader: NativeListLoader = MainApp.getInstance().adManagerLib.get().createNativeListLoader()

    var isRefreshFirstNative = AtomicBoolean(false)
    // Makes startAnimationFallDown run at most once per adapter, through getAndSet.
    var didAnimationFallDown = AtomicBoolean(false)
    // Starts true and is set false whenever a row starts playback or opens a detail screen.
    var unExpectResult = true
    // Ringtones without ad placeholders, kept so rebindFromSource can rebuild the list when the
    // VIP switch changes.
    private val contentItems = mutableListOf<Ringtone>()
    // Installed on the player by row taps, play-all, shuffle and category playback. Every focus
    // gain or loss goes through the same toggle in handelAudioFocusChanged, whichever value
    // gainFocus has.
    private val audioFocusChangeListener = object : AudioFocusListener {
        override fun onAudioFocusChanged(gainFocus: Boolean) {
            handelAudioFocusChanged()
        }
    }
    private var selectedIndex = -1
    // Index the alarm row takes in the list before ad slots are inserted.
    private val POSITION_ALARM = 3  // index 3 trong list
    internal val ringtoneStore by lazy { MainApp.getInstance().ringtoneStore.get() }
    // Which list last started playback. Crossing from one source to the other clears the other
    // source's highlight before playing.
    private var currentActiveSource: ActiveSource = ActiveSource.HOME_LIST
    // When scrolling settles to idle, any previous ad-load job is cancelled and a new
    // scrollLoadCoroutine is launched. Any other scroll state cancels the job, so this work runs
    // only while the list stands still.
    private val onScroll = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                adLoadJob?.cancel()
                adLoadJob = coroutineScopeViewModel.launch { scrollLoadCoroutine() }
            } else {
                adLoadJob?.cancel()
            }
        }
    }

    // Registration goes through the shared initEventBusDone flag, so while one adapter holds the
    // flag, later adapters do not register here or on attach.
    init {
        if (!initEventBusDone.getAndSet(true)) {
            EventBus.getDefault().register(this)
        }

        // These are companion fields, so each new adapter overwrites the values that existing
        // adapters also read.
        isSupportNative = AdsSettings.canRequestAds()
        isRemoveAds = !MainApp.getInstance().appSessionApp.get().isAdsEnabled()
        unExpectResult = true
        // The configured count plus one is the step between ad slots, counting the ad row itself.
        // A configured 7 gives a step of 8.
        nativeAdCount = MainApp.getInstance().configManager.get().getConfig().nativeAdCount + 1

        if (isLoadNativeNow) {
            loadNativeAds()
        }
    }

    // Empties every still-referenced ad container and forgets the holders. It resets
    // countDisplayNative to 0, so the next unforced loadNativeAds returns early.
    fun releaseNativeAd() {
        adViewParents.forEach {
            it.get()?.removeAllViews()
        }
        adViewParents.clear()
        nativeAdHolders.clear()
        countDisplayNative = 0
        isRefreshFirstNative.set(false)
    }

    private fun createAlarmPlaceholder(): Ringtone =
        Ringtone(VIEW_ALARM_ID, VIEW_ALARM_ID, "")

    // Removes only the first alarm row and submits the new list; with no alarm row indexOfFirst
    // gives -1, equal to NO_POSITION, and nothing is submitted.
    fun removeAlarmPlaceholder() {
        val current = currentList
        val index = current.indexOfFirst { it.isViewAlarm() }
        if (index != RecyclerView.NO_POSITION) {
            val newList = currentList.toMutableList().also { it.removeAt(index) }
            submitList(newList)
        }
    }

    // Drops any existing alarm row and puts a new one at POSITION_ALARM on the home list
    private fun insertAlarmItem(items: List<Ringtone>): List<Ringtone> {
        val filtered = items.filterNot { it.isViewAlarm() }
        val categories = appSessionApp.getCategoryOnboardList()
        // The alarm row is added only on the home screen, with at least 3 items and a non-empty
        // onboarding category list. For 5 items it lands at index 3, ahead of the fourth ringtone,
        // giving 6 rows. Otherwise the list comes back with any old alarm row removed and no new
        // one.
        if (filtered.size >= POSITION_ALARM && fromUiScreen == UIType.HOME.value && categories.isNotEmpty()) {
            val result = filtered.toMutableList()
            result.add(POSITION_ALARM.coerceAtMost(result.size), createAlarmPlaceholder())
            return result
        }
        return filtered
    }

    // An ad slot goes at positionAdsStart and then every nativeAdCount rows
    private fun shouldInsertAdAt(globalIndex: Int): Boolean {
        val start = positionAdsStart
        if (globalIndex >= start) {
            val step = nativeAdCount
            // With start 8 and step 8: index 8 gives (8+8-8)%8 = 0, so true; 12 gives 4, so false;
            // 16 gives 0, so true. nativeAdCount must be positive, since a step of 0 would throw
            // ArithmeticException.
            return (globalIndex + step - start) % step == 0
        }
        return false
    }

    // The id carries the index, so separate slots get separate ids.
    private fun createNativePlaceholder(globalIndex: Int): Ringtone =
        Ringtone("native_slot_$globalIndex", "NativeAd", "")

    // base is the final-list index of the first ringtone, so a later page can continue the same ad
    // pattern. Each call also recomputes the shared isRemoveAds from VIP state and the ads
    // setting, and returns the input unchanged when ads are removed or unsupported.
    internal fun buildListWithAds(ringtones: List<Ringtone>, base: Int): List<Ringtone> {
        val isVip = MainApp.getInstance().billingManager.get().isVip()
        isRemoveAds = isVip || !MainApp.getInstance().appSessionApp.get().isAdsEnabled()

        if (isRemoveAds || !isSupportNative) return ringtones

        val newList = ringtones.toMutableList()
        var inserted = 0
        for (i in ringtones.indices) {
            // pos counts ads already inserted, so it is the row's index in the output list.
            // Example: base 0, start 8, step 8, 20 ringtones. At i=8, pos is 8 and an ad goes in
            // before ringtone 8. At i=15, pos is 16 and a second ad goes in, giving 22 rows.
            val pos = base + i + inserted
            if (shouldInsertAdAt(pos)) {
                newList.add(i + inserted, createNativePlaceholder(pos))
                inserted++
            }
        }
        return newList
    }

    // The test uses the output size, so slots always start counting from index 0. Slot ids are
    // numbered 0, 1, 2 by counter rather than by position, and no ad is added after the last
    // ringtone.
    fun buildShowNativeRingtone(ringtonesToShow: List<Ringtone>): List<Ringtone> {
        val result = mutableListOf<Ringtone>()
        var nativeCounter = 0
        ringtonesToShow.forEach { ringtone ->
            if (shouldInsertAdAt(result.size)) {
                result.add(createNativePlaceholder(nativeCounter))
                nativeCounter++
            }
            result.add(ringtone)
        }
        return result
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholder flags are checked in the order loading, native, alarm; a position outside
        // the current list falls back to the ringtone type.
        val item = currentList.getOrNull(position) ?: return VIEW_TYPE_RINGTONE
        return when {
            item.isViewLoading() -> VIEW_TYPE_LOADING
            item.isViewNative() -> VIEW_TYPE_NATIVE
            item.isViewAlarm() -> VIEW_ALARM
            else -> VIEW_TYPE_RINGTONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_ALARM -> {
                val b = DataBindingUtil.inflate<ItemHomeCategorySectionBinding>(
                    mInflater,
                    R.layout.item_home_category_section,
                    parent,
                    false
                )
                return AlarmViewHolder(b)
            }
            VIEW_TYPE_NATIVE -> {
                val b = DataBindingUtil.inflate<AdRowItemBinding>(
                    mInflater,
                    R.layout.ad_row_item,
                    parent,
                    false
                )
                // Building an AdViewHolder can itself start an ad load; see its init block.
                return AdViewHolder(b)
            }

            VIEW_TYPE_LOADING -> {
                val b = DataBindingUtil.inflate<ItemLoadingBinding>(
                    mInflater,
                    R.layout.item_loading,
                    parent,
                    false
                )
                return LoadingViewHolder(b)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ItemRingtoneBinding>(
                    mInflater,
                    R.layout.item_ringtone,
                    parent,
                    false
                )

                val holder = RingtoneViewHolder(binding)
                // The play-progress bar is resized on every new ringtone holder; recycled holders
                // keep that size.
                binding.progressBarTimeRing.apply { setDimension(12f) }
                return holder
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Both ad jobs are cancelled before the scroll listener goes, so no ad work keeps running
        // for a detached list.
        adLoadJob?.cancel()
        adJobShow?.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(onScroll)
        // Clearing the shared flag lets the next adapter created or attached register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            initEventBusDone.set(false)
        }
        // Empties the ad containers and resets the ad counters, so a later attach starts with no
        // ad holders.
        releaseNativeAd()
    }

    // Handles only events whose adapterId equals this adapter's hashCode, the same value used as
    // audio session id and in RingDetailItem. Events whose inUI equals the player's detail mode
    // are ignored as well. The matching row is then selected, rebound with the play-state payload
    // and scrolled into view.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayBackStatusChange(event: RingtoneUiItem) {
        if (hashCode() != event.adapterId || event.inUI == ringtonePlayer.getDetailMode()) return
        val curr = currentList
        val changeIndex = curr.indexOfFirst { ringtone -> ringtone.id == event.ringtone.id }
        if (changeIndex < 0) return
        AppLogger.logInfo("RingtoneAdapter ChangeIndex: $changeIndex")
        mPositionRingSelected = changeIndex
        safeNotifyItemChanged(changeIndex, "payload_play_state")
        recyclerView?.scrollToPosition(changeIndex)
    }

    // The range is checked now and again inside the posted runnable, because the list may shrink
    // before the post runs. With no RecyclerView attached nothing is notified.
    internal fun safeNotifyItemChanged(position: Int, payload: Any? = null) {
        if (position < 0 || position >= itemCount) return
        recyclerView?.post {
            if (position in 0 until itemCount) {
                if (payload == null) {
                    notifyItemChanged(position)
                } else {
                    notifyItemChanged(position, payload)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RingtoneViewHolder -> {
                getItem(position)?.let { holder.onBind(it, position) }
            }

            is AdViewHolder -> {
                // Ad content is bound only for non-VIP users with ads enabled and ad requests
                // allowed; otherwise the placeholder is set to GONE.
                if (!MainApp.getInstance().billingManager.get().isVip() && MainApp.getInstance().appSessionApp.get().isAdsEnabled() && AdsSettings.canRequestAds()) {
                    holder.onBind()
                } else {
                    holder.binding2.adPlaceholder.visibility = View.GONE
                }
            }

            is LoadingViewHolder -> {
                holder.onBind()
            }

            is AlarmViewHolder -> {
                getItem(position)?.let { holder.onBind(it) }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any payload, such as "payload_play_state" or FocusPayload, rebinds the row in full.
        if (payloads.isNotEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast requires a LinearLayoutManager, and layoutManager stays uninitialised until
        // this runs.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        weakRecyclerView = WeakReference(recyclerView)
        if (!initEventBusDone.getAndSet(true)) {
            EventBus.getDefault().register(this)
        }
        // Removing before adding keeps a single copy of the listener when the adapter is attached
        // again.
        recyclerView.removeOnScrollListener(onScroll)
        recyclerView.addOnScrollListener(onScroll)
    }

    // Returns when ad requests are not allowed. An unforced call is also skipped while
    // countDisplayNative is 0 to 3, so the initial -1 lets the first load through.
    fun loadNativeAds(force: Boolean = false) {
        if (!AdsSettings.canRequestAds()) return
        if (countDisplayNative >= 0 && countDisplayNative < 4 && !force) {
            return
        }

        coroutineScopeViewModel.launch {
            nativeListLoader.loadNativeListAds(AdIds.openAdConstId, NativeAdListener(this@RingtoneAdapter), false, fromUiScreen, force)
        }
    }

    // Ad placeholders are stripped; a first page replaces contentItems and any later page is
    // appended to it.
    fun submitContent(ringtones: List<Ringtone>, isFirstPage: Boolean) {
        if (isFirstPage) contentItems.clear()
        contentItems.addAll(ringtones.filter { !it.isViewNative() })
    }

    // Rebuilt from contentItems alone, so the alarm row that setData inserts is not part of this
    // list.
    private fun rebindFromSource() {
        val base = contentItems.toList()
        submitList(if (vipEnabled) base else buildListWithAds(base, 0))
    }

    // Does nothing when the value is unchanged; otherwise resubmits the content with or without ad
    // slots.
    fun setVipEnabled(enabled: Boolean) {
        if (vipEnabled == enabled) return
        vipEnabled = enabled
        rebindFromSource()
    }

    // Any row may gain or lose the label, so an actual change rebinds the whole list.
    fun setPreviousLikedIds(ids: Set<String>) {
        if (previousLikedIds == ids) return
        previousLikedIds = ids
        notifyDataSetChanged()
    }

    fun setEntryPoint(enPoint: String?) {
        entryPoint = enPoint
    }

    // Runs on Dispatchers.Default and writes entryPoint into the caller's ringtone objects.
    // assignHashtagNames gets a new list holding the same objects. The steps run in order: record
    // content, drop loading rows, insert the alarm row, insert ads from base 0, then switch to
    // Main to submit and pass onDone on.
    fun setData(
        ringtoneList: List<Ringtone>,
        onDone: (() -> Unit)? = {},
    ) {
        coroutineScopeViewModel.launch(Dispatchers.Default) {
            if (!entryPoint.isNullOrEmpty()) ringtoneList.forEach {
                it.entryPoint = entryPoint
            }
            AppUtils.assignHashtagNames(ringtoneList.toMutableList())
            submitContent(ringtoneList, true)
            val filtered = ringtoneList.filterNot { it.isViewLoading() }

            val withAlarm = insertAlarmItem(filtered)
            val list = buildListWithAds(withAlarm, 0)
            withContext(Dispatchers.Main) {
                setDataSubmitCoroutine(list, onDone)
            }
        }
    }

    fun setDataNotNative(
        ringtoneList: List<Ringtone>,
        callbackDone: (() -> Unit)? = {},
    ) {
        // The list work runs on Dispatchers.Default, off the main thread.
        coroutineScopeViewModel.launch(Dispatchers.Default) {
            setDataNotNativeCoroutine(ringtoneList, callbackDone)
        }
    }

    fun append(ringtoneList: List<Ringtone>, hasMore: Boolean) {
        // The append work runs on Dispatchers.Default, off the main thread.
        coroutineScopeViewModel.launch(Dispatchers.Default) {
            appendRingtonesCoroutine(ringtoneList)
        }
    }

    // Replaces the first row with the same id. Otherwise the ringtone is appended at the very end,
    // after any loading row or ad slot.
    fun addOrUpdateItem(ringtone: Ringtone) {
        val current = currentList.toMutableList()
        val index = current.indexOfFirst { it.id == ringtone.id }
        if (index >= 0) current[index] = ringtone else current.add(ringtone)
        submitList(current)
    }

    // Removes only the first row with the ringtone's id; with no match nothing is submitted.
    fun removeItem(ringtone: Ringtone) {
        val current = currentList
        val index = current.indexOfFirst { it.id == ringtone.id }
        if (index >= 0) {
            val newList = currentList.toMutableList().also { it.removeAt(index) }
            submitList(newList)
        }
    }

    // Every loading row is dropped, and the list is submitted even when none was present.
    fun removeLoadingRow() {
        val modifiedList = currentList.filterNot { it.isViewLoading() }
        submitList(modifiedList)
    }

    // Always removes existing loading rows first, so showing leaves exactly one at the end and
    // hiding leaves none.
    fun showLoadingRow(show: Boolean) {
        val baseList = currentList.filterNot { it.isViewLoading() }
        val newList = if (show) baseList + loadingItem else baseList
        submitList(newList)
    }

    // Unlike addOrUpdateItem, an id not in the list changes nothing.
    fun updateRingtone(updated: Ringtone) {
        val index = currentList.indexOfFirst { it.id == updated.id }
        if (index == -1) return
        val current = currentList.toMutableList()
        current[index] = updated
        submitList(current)
    }

    // Only ad rows currently on screen are changed. show=true makes the placeholder INVISIBLE,
    // which keeps its space, and false makes it VISIBLE; rows bound later follow
    // AdViewHolder.onBind instead.
    fun updateOpenAdsVisibilityDirect(show: Boolean) {
        if (!loadDoneNative) return
        val rv = recyclerView ?: return
        for (idx in 0 until rv.childCount) {
            val vh = rv.getChildViewHolder(rv.getChildAt(idx))
            if (vh is AdViewHolder) {
                vh.binding2.adPlaceholder.visibility = if (show) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    // Moves the selection forward from index to the first row that is neither ad nor loading; the
    // alarm row counts as a target. If index 8 is an ad slot, row 9 is chosen. Both the old and
    // new rows are rebound, and onBindViewHolder binds fully for any payload. A posted click on
    // the row's play button then starts playback through clickPlayPause, but only if that row's
    // holder is laid out when the post runs.
    fun focusAndRebind(index: Int, forceFullBind: Boolean = false) {
        if (index !in 0 until itemCount) return
        var targetIndex = index
        // Skip ad and loading rows
        while (targetIndex in 0 until itemCount) {
            val item = getCurrentList().getOrNull(targetIndex)
            if (item != null && !item.isViewNative() && !item.isViewLoading()) break
            targetIndex++
        }
        if (targetIndex !in 0 until itemCount) return
        val oldIndex = mPositionRingSelected
        selectedIndex = targetIndex
        mPositionRingSelected = targetIndex
        if (oldIndex != -1) notifyItemChanged(oldIndex)

        if (forceFullBind) {
            notifyItemChanged(targetIndex)
        } else {
            notifyItemChanged(targetIndex, FocusPayload)
        }

        // Trigger the play click once the row is rebound
        val view = rvProvider()
        view?.post {
            (view.findViewHolderForAdapterPosition(targetIndex) as? RingtoneViewHolder)
                ?.binding?.layoutIconLeft?.performClick()
        }
    }

    // queueIndex counts the rows before index that are neither ad nor loading, which is the row's
    // place in the queue built by play-all and shuffle. Rows [r0, r1, ad, r2] with index 3 give
    // queueIndex 2.
    fun focusPlayRandom(index: Int) {
        if (index !in 0 until itemCount) return
        lastFocusIndex = mPositionRingSelected
        selectedIndex = index
        mPositionRingSelected = index
        notifyItemChanged(lastFocusIndex)
        val queueIndex = currentList.subList(0, index).count { !it.isViewNative() && !it.isViewLoading() }
        ringtonePlayer.playQueueIndex(queueIndex)
    }

    fun playAllRingtone() {
        // The queue is every row except ads and loading rows, so an alarm row stays in it.
        // Playback starts at its first entry.
        val listPlay = currentList.filterNot { it.isViewNative() || it.isViewLoading() }
        AppLogger.logInfo("RT-3301 playAllRingtone: ${listPlay.size}")
        if (listPlay.isNotEmpty()) {
            this.isPlayAllMode = true
            ringtonePlayer.setAudioFocusListener(audioFocusChangeListener)
            val selected = listPlay[0]
            val originalIndex = currentList.indexOfFirst { it.id == selected.id }
            AppLogger.logInfo("RT-3301 playAllRingtone: originalIndex $originalIndex")
            if (originalIndex != -1) {
                // The selection is cleared and the player stopped before the new queue and
                // listeners are set. The focus call then selects and clicks the first row.
                mPositionRingSelected = -1
                ringtonePlayer.stopPlayer()

                if (callBackMiniPlayer == null) {
                    callBackMiniPlayer = createMiniPlayerCallback()
                }
                ringtonePlayer.setQueue(listPlay)
                ringtonePlayer.setSecondaryListener(callBackMiniPlayer)
                ringtonePlayer.setQueueListener(this)
                notifyItemChanged(positionSelectedSave)

                playRingtoneFirstItem(originalIndex)
            }
        }
    }

    fun playRingtoneFirstItem(position: Int) {
        AppLogger.logInfo("RT-3301 playAllRingtone: focusAndRebind $position")
        focusAndRebind(position, true)
    }

    fun playRingtoneRandomFist(position: Int) {
        focusPlayRandom(position)
    }

    // Starts from the row after positionSelectedSave, so a value of -1 starts at row 0. It returns
    // when that index is past the end, and an ad at that index is skipped by focusAndRebind. Any
    // exception is logged and stops the player.
    fun playAllRingtoneWithIndex() {
        try {
            val listPlay = currentList.filterNot { it.isViewNative() || it.isViewLoading() }
            AppLogger.logInfo("RT-3301 playAllRingtone: ${listPlay.size}, positionSelectedSave: $positionSelectedSave")
            if (listPlay.isNotEmpty()) {
                this.isPlayAllMode = true
                val currentIndex = positionSelectedSave + 1
                if (currentIndex >= currentList.size) return
                val selectedItem = currentList[currentIndex]
                val originalIndex = currentList.indexOfFirst { it.id == selectedItem.id }
                AppLogger.logInfo("RT-3301 playAllRingtone: originalIndex $originalIndex")

                val saved = positionSelectedSave
                if (saved != RecyclerView.NO_POSITION) {
                    notifyItemChanged(saved)
                }

                if (originalIndex != -1) {
                    mPositionRingSelected = -1
                    ringtonePlayer.stopPlayer()

                    if (callBackMiniPlayer == null) {
                        callBackMiniPlayer = createMiniPlayerCallback()
                    }

                    ringtonePlayer.setQueue(listPlay)
                    // Here the mini-player listener is attached only when the player reports
                    // collection mode.
                    if (ringtonePlayer.isCollectionMode()) {
                        ringtonePlayer.setSecondaryListener(callBackMiniPlayer)
                    }

                    ringtonePlayer.setQueueListener(this)
                    playRingtoneFirstItem(originalIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug("Error playAllRingtoneWithIndex: ${e.message}")
            ringtonePlayer.stopPlayer()
        }
    }

    fun playShuffleRingtone() {
        val listPlay = currentList.filterNot { it.isViewNative() || it.isViewLoading() }
        if (listPlay.isNotEmpty()) {
            this.isPlayAllMode = true
            ringtonePlayer.setAudioFocusListener(audioFocusChangeListener)
            // The start is picked from the first max(2, size - 10) rows of the queue. With 25
            // entries it is one of entries 0 to 14.
            val end = maxOf(2, listPlay.size - 10)
            val selected = listPlay[(0 until end).random()]
            val originalIndex = currentList.indexOfFirst { it.id == selected.id }

            val saved = positionSelectedSave
            if (saved != RecyclerView.NO_POSITION) {
                notifyItemChanged(saved)
            }

            if (originalIndex != -1) {
                val savedCurrent = mPositionRingSelected
                if (savedCurrent != -1) {
                    notifyItemChanged(savedCurrent)
                }

                // Unlike play-all, the selection is set before playback, and playback goes through
                // the queue index in focusPlayRandom rather than a row click.
                mPositionRingSelected = originalIndex
                ringtonePlayer.stopPlayer()

                if (callBackMiniPlayer == null) {
                    callBackMiniPlayer = createMiniPlayerCallback()
                }

                ringtonePlayer.setQueue(listPlay)
                ringtonePlayer.setSecondaryListener(callBackMiniPlayer)

                ringtonePlayer.setQueueListener(this)
                playRingtoneRandomFist(originalIndex)
            }
        }
    }

    private fun playAnimMiniPlayer() {
        animPlayingBottom?.apply {
            show()
            playAnimation()
        }
    }

    // Keeps the animation view shown but frozen, whereas stopAnimMiniPlayer hides it and cancels
    // it.
    private fun pauseAnimMiniPlayer() {
        animPlayingBottom?.apply {
            show()
            pauseAnimation()
        }
    }

    private fun stopAnimMiniPlayer() {
        animPlayingBottom?.apply {
            hide()
            cancelAnimation()
        }
    }

    // If the selected row's holder is on screen, its play button is clicked, so focus changes go
    // through the same toggle as a tap. If no holder exists, the player is toggled directly. A
    // holder that is not a RingtoneViewHolder changes nothing, because the let block then returns
    // Unit and skips run.
    private fun handelAudioFocusChanged() {
        if (mPositionRingSelected > -1) {
            recyclerView?.findViewHolderForAdapterPosition(mPositionRingSelected)?.let {
                if (it is RingtoneViewHolder) {
                    it.binding.layoutIconLeft.performClick()
                }
            } ?: run {
                ringtonePlayer.playPause()
            }
        }
    }

    fun getPositionSelected(ringId: String): Int {
        // Returns -1 when no row has that id.
        return currentList.indexOfFirst { it.id == ringId }
    }

    /** Scrolls to the row of [ringtone]; a ringtone not in the list leaves the list where it is. */
    fun scrollToPositionSelected(ringtone: Ringtone?, type: Int) {
        val position = getPositionSelected(ringtone?.id ?: return)
        if (position < 0) return
        weakRecyclerView?.get()?.scrollToPosition(position)
    }

    fun resetCategoryListState() {
        // Passing null clears the playing highlight in the category cards.
        categoryAdapterGlobal?.updatePlayingId(null)
    }

    fun resetData() {
        submitList(emptyList<Ringtone>())
    }

    // After a 3-second delay the current list is snapshotted. Content rows are split at the last
    // visible position, and new ringtones whose url is absent from the head go between head and
    // tail. Example: 30 content rows, lastVisible 10 and 5 new ringtones, one repeating a head
    // url, give 10 + 4 + 20. Ads are then rebuilt on Default, a trailing loading row is kept, and
    // the result is submitted on Main. Any exception abandons the merge with only a log line.
    fun mergeRingtone(ringtonesRequestUpdate: List<Ringtone>) {
        coroutineScopeViewModel.launch {
            try {
                delay(3000.milliseconds)
                val curr = currentList
                val lastVisible = withContext(Dispatchers.Main) { lastVisiblePositionCoroutine(curr) }
                val contentList = curr.filterNot { it.isViewNative() || it.isViewLoading() }
                val head = contentList.take(lastVisible)
                val tail = contentList.drop(lastVisible)
                val existingUrls = head.mapNotNull { it.url }.toSet()
                val merged = head + ringtonesRequestUpdate.filterNot { it.url in existingUrls } + tail
                val withLoading = curr.lastOrNull()?.isViewLoading() == true
                val stitched = withContext(Dispatchers.Default) { withAdsCoroutine(merged) }
                val finalList = if (withLoading) stitched + loadingItem else stitched
                withContext(Dispatchers.Main) { mergeSubmitCoroutine(finalList) }

            } catch (e: ConcurrentModificationException) {
                AppLogger.logDebug("RingtoneAdapter >>> mergeData ConcurrentModification: ${e.message}")
            } catch (e: Exception) {
                AppLogger.logDebug("RingtoneAdapter >>> mergeData Exception: ${e.message}")
            }
        }
    }

    // Shuffle mode always enables next. Otherwise next is enabled while the selection is not the
    // last index, ad rows included: with 20 rows, selection 19 disables it.
    internal fun updateButtonNextState() {
        AppLogger.logInfo("updateButtonNextState, playActionMode: ${appSessionApp.getPlayActionMode()}")
        if (appSessionApp.getPlayActionMode() == AppConstants.PlayMode.SHUFFLE) {
            updateButtonState(ivPlayNext, true)
        } else updateButtonState(ivPlayNext, mPositionRingSelected < currentList.size - 1)
    }

    internal fun startAnimationFallDown() {
        // getAndSet makes the fall-down layout animation run only on the first call per adapter.
        if (didAnimationFallDown.getAndSet(true)) return
        recyclerView?.apply {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fall_down)
            scheduleLayoutAnimation()
        }
    }

    // A disabled view also stops being clickable and focusable, and is dimmed to half alpha.
    internal fun updateButtonState(view: View?, enable: Boolean) {
        view?.let {
            it.isEnabled = enable
            it.isClickable = enable
            it.isFocusable = enable
            it.alpha = if (enable) 1f else 0.5f
        }
    }

    // The player calls this through RefreshListener after setQueueListener(this). It selects the
    // row with the given id, disables previous on row 0 and rebinds the old row at once. The new
    // index is rebound 500 ms later on Main; if the list changed in between, that index may hold a
    // different row.
    override fun onRefreshList(id: String) {
        val curr = currentList
        val changeIndex = curr.indexOfFirst { it.id == id }
        if (changeIndex < 0) return
        val oldIndex = selectedIndex
        AppLogger.logInfo("RT-3301 ChangeIndex: $changeIndex, oldIndex: $oldIndex")
        selectedIndex = changeIndex
        mPositionRingSelected = changeIndex
        updateButtonState(ivPlayPrev, changeIndex != 0)
        if (oldIndex != -1) notifyItemChanged(oldIndex)

        coroutineScopeViewModel.launch(Dispatchers.Main) {
            delay(500.milliseconds)
            notifyItemChanged(changeIndex)
        }
    }

    // Holds one ringtone row. itemRing is lateinit and is set on each onBind, so methods that read
    // it must run after the first bind. mPosition is the adapter position recorded at bind time.
    inner class RingtoneViewHolder(val binding: ItemRingtoneBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        internal var currentItem: Ringtone? = null
        internal var currentProgress = 0
        internal lateinit var itemRing: Ringtone

        private var mPosition = 0

        /**
         * Row icons cycled by position through getBackground.
         */
        private val imgRings = arrayOf(
            R.drawable.img_left_ringtone_alarm_1,
            R.drawable.img_left_ringtone_alarm_2,
            R.drawable.img_left_ringtone_alarm_3,
            R.drawable.img_left_ringtone_alarm_4,
        )

        /**
         * Marks the item and fades the create-alarm button in over 1.5 seconds. onBind posts it 3
         * seconds into playback on the best-for-alarm list and removes it on every rebind or stop.
         */
        internal val showCreateAiTask = Runnable {
            currentItem?.isShowCreateAi = true
            val btnCreateAlarm = binding.btnCreateAlarm
            btnCreateAlarm.alpha = 0f
            btnCreateAlarm.isVisible = true
            btnCreateAlarm.animate().alpha(1f).setDuration(1500).setListener(null).start()
        }

        /**
         * One callback per holder; it becomes the player's primary listener whenever this row is
         * the current ringtone.
         */
        private val mp3CallBack = PlayerCallback(this@RingtoneAdapter, this)

        internal fun isListBestAlarmScreen(): Boolean {
            return fromUiScreen == "best_for_alarm"
        }

        private fun getColorFromResourceId(resourceId: Int): Int {
            return binding.root.context.getColor(resourceId)
        }

        /**
         * Only the request list can mark a row not ready: there processStatus must be 1, and null
         * or any other value means not ready. A null ringtone counts as ready.
         */
        private fun isRingtoneReady(ringtone: Ringtone?): Boolean {
            if (ringtone == null) return true

            if (isRequestScreen()) {
                return ringtone.processStatus?.let {
                    it == 1
                } ?: false
            } else {
                return true
            }
        }

        private fun isRequestScreen() = fromUiScreen == UIType.REQUEST_LIST.value

        private fun bindsImageStatusLeft(ringtone: Ringtone) {
            binding.iconListRingtoneStatus.setVisibleIf(isRingtoneReady(ringtone))
        }

        /**
         * Three cases: the request list shows processing status and hides badges; a previously
         * liked id shows only the label; otherwise hashtag and HOT/NEW badges are laid out.
         */
        private fun bindBadgesAndHashtags(ringtone: Ringtone) {

            if (isRequestScreen()) {
                binding.layoutBadgesContainer.isVisible = false
                setUpViewRequestStatus(ringtone)
                return
            }

            if (previousLikedIds.contains(ringtone.id)) {
                binding.tvPreviousLiked.isVisible = true
                binding.layoutHashtag.isVisible = false
                binding.containerIconTag.isVisible = false
                binding.layoutBadgesContainer.isVisible = true
                return
            }

            binding.tvPreviousLiked.isVisible = false

            // Determine visibility for each badge component
            val isHashtag1Visible = ringtone.hashtag1.isNullOrEmpty().not()
            val isHashtag2Visible = ringtone.hashtag2.isNullOrEmpty().not()
            val isHashtagLayoutVisible = isHashtag1Visible || isHashtag2Visible

            val isPickForAlarm = fromUiScreen == UIType.ALARM_DIALOG_LIST.value

            if (isHashtag1Visible) binding.tvHashTag1.text = ringtone.hashtag1
            // The white hashtag color is set only on the alarm dialog list; no other branch sets
            // the color.
            if (isPickForAlarm && isHashtag1Visible) binding.tvHashTag1.setTextColor(
                getColorFromResourceId(R.color.color_hot_ring_white)
            )
            binding.tvHashTag1.isVisible = isHashtag1Visible

            if (isHashtag2Visible) binding.tvHashTag2.text = ringtone.hashtag2
            if (isPickForAlarm && isHashtag2Visible) binding.tvHashTag2.setTextColor(
                getColorFromResourceId(R.color.color_hot_ring_white)
            )
            binding.tvHashTag2.isVisible = isHashtag2Visible

            binding.layoutHashtag.isVisible = isHashtagLayoutVisible
            // Hiển thị dấu chấm nếu có bất kỳ hashtag nào
            binding.tvHashTagDot.isVisible = isHashtagLayoutVisible

            //HOT or NEW
            val isNew = ringtone.hometype == "new"
            val isHot = ringtone.hometype == "topdown"
            val showIconTag = isNew || isHot
            binding.containerIconTag.isVisible = showIconTag

            // When a tag shows, "new" wins and HOT shows only for "topdown". With neither tag the
            // container is hidden and the two tag views keep their previous visibility.
            if (showIconTag) {
                binding.tvHashTagNew.isVisible = isNew
                binding.tvHashTagHot.isVisible = !isNew
            }

            // Ẩn toàn bộ container nếu cả hashtag và tag icon đều không hiển thị
            val shouldHideBadgeRow = isHashtagLayoutVisible.not() && showIconTag.not()
            binding.layoutBadgesContainer.isVisible = shouldHideBadgeRow.not()
        }

        /**
         * Milliseconds left: duration minus current position, both read from the player each time.
         */
        private val remainTime get() = ringtonePlayer.getDuration() - ringtonePlayer.getPosition()

        fun resetCountRepeatPlay() {
            repeatCountRingtone = 0
            itemRing.repeatCount = 0
        }

        /**
         * True while fewer than three repeats have happened, the list is not in a non-NORMAL
         * play-all mode, and the track is longer than 10 seconds. Repeat 2 with 15000 ms in NORMAL
         * gives true; repeat 3 gives false.
         */
        fun canReplay(): Boolean {
            val isPlayAll = isListPlayAll && appSessionApp.getPlayActionMode() != AppConstants.PlayMode.NORMAL
            return repeatCountRingtone in 0..2
                    && !isPlayAll
                    && ringtonePlayer.getDuration() > 10000L
        }

        /**
         * Counts every row, so an ad or loading row after this one still counts as a next item.
         */
        private fun hasNextRingtone(): Boolean {
            return mPosition + 1 < currentList.size
        }

        /**
         * Switches the active source to the home list if needed and sets the audio session id to
         * the adapter's hashCode, which event handlers compare against. For the current ringtone
         * it ignores taps during a countdown, refuses to resume offline, and otherwise toggles.
         * Another ringtone is refused offline only when flagged online. It then starts with the
         * whole current list, placeholders included. Selection indices are updated last.
         */
        fun clickPlayPause() {
            if (!isRingtoneReady(itemRing)) return

            if (currentActiveSource != ActiveSource.HOME_LIST) {
                AppSessionMng.getInstance().updateType(ScreenName.HOME.value)
                currentActiveSource = ActiveSource.HOME_LIST
                resetCategoryListState()
            }

            ringtonePlayer.setAudioSessionId(this@RingtoneAdapter.hashCode())
            ringtonePlayer.setAudioFocusListener(audioFocusChangeListener)

            unExpectResult = false
            setPlayed(true)
            ringtoneSelect = itemRing

            if (isCurrRingtone()) {
                if (ringtonePlayer.isCountingDown()) return

                if (!ringtonePlayer.isPlaying() && !NetworkUtils.isNetworkAvailable()) {
                    Toast.makeText(binding.root.context, R.string.txt_no_internet, Toast.LENGTH_SHORT).show()
                    return
                }

                itemRing.repeatCount = 0
                ringtonePlayer.playPause()
            } else {
                if (!NetworkUtils.isNetworkAvailable()) {
                    if (itemRing.isOnline == true) {
                        Toast.makeText(binding.root.context, R.string.txt_no_internet, Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                resetCountRepeatPlay()
                ringtonePlayer.playList(currentList, itemRing, mp3CallBack, inUI = ringtonePlayer.getListMode())
            }
            lastFocusIndex = mPositionRingSelected
            mPositionRingSelected = mPosition
            positionSelectedSave = mPosition
        }

        /**
         * Binds text, badges, icon and background, then play state: the current row registers its
         * callback and shows progress, or a paused state, and every other row is reset. Click
         * listeners are reattached on every bind.
         */
        fun onBind(ring: Ringtone, position: Int) {
            itemRing = ring
            currentItem = ring
            mPosition = position

            binding.layoutIconLeft.setBackgroundResource(getBackground(position = position))
            bindsImageStatusLeft(ring)

            binding.nameRing.text = ring.name

            bindBadgesAndHashtags(ring)

            if (itemRing.isOnline == null) itemRing.isOnline = true

            // Computed in the background over rows without ads or loading rows: index 45 gives
            // page 45 / 20 = 2. A ring not found gives -1, and Kotlin integer division then gives
            // page 0.
            coroutineScopeViewModel.launch(Dispatchers.Default) {
                val listPlay = currentList.filterNot { it.isViewNative() || it.isViewLoading() }
                itemRing.ringindex = listPlay.indexOf(ring)
                itemRing.pageindex = itemRing.ringindex / 20
            }

            binding.iconVip.setVisibleIf(ring.ringtoneVip == 1)

            setBackgroundItem(ring)

            // Any pending fade-in or running animation from a previous ringtone is stopped before
            // deciding whether this row shows the button.
            binding.getRoot().removeCallbacks(showCreateAiTask)
            binding.btnCreateAlarm.animate().cancel()

            if (ring.isShowCreateAi && isListBestAlarmScreen()) {
                binding.btnCreateAlarm.isVisible = true
                binding.btnCreateAlarm.setAlpha(1f)
            } else {
                binding.btnCreateAlarm.isVisible = false
                binding.btnCreateAlarm.alpha = 0f
            }

            // The stored selection index and the player's current ringtone must agree, so a
            // recycled holder at the old index does not show progress for another item.
            val isCurrRing = mPosition == mPositionRingSelected && isCurrRingtone()
            if (isCurrRing) {
                ringtonePlayer.setPrimaryListener(mp3CallBack)
                if (ringtonePlayer.isPlaying()) {
                    animateProgress()
                    if (isListBestAlarmScreen() && !ring.isShowCreateAi) {
                        binding.getRoot().removeCallbacks(showCreateAiTask)
                        binding.getRoot().postDelayed(showCreateAiTask, 3000) // Show after 3s playing
                    }
                } else {
                    pauseAnimateProgress()
                }
            } else {
                stopAnimateProgress()
            }

            binding.rowRingtone.setSafeClickListener {
                showRingtoneDetail()
            }

            binding.layoutIconLeft.setOnClickListener {
                clickPlayPause()
            }

            binding.btnCreateAlarm.setSafeClickListener {
                onCreateAlarmClick?.invoke(ringtoneSelect)
            }

            binding.executePendingBindings()
        }

        /**
         * The double modulo keeps negative positions in range: -1 gives ((-1 % 4) + 4) % 4 = 3.
         */
        fun getBackground(position: Int): Int {
            val size = imgRings.size
            if (size == 0) return R.drawable.img_left_ringtone_alarm_2
            val safeIndex = ((position % size) + size) % size      // Normalize position
            return imgRings[safeIndex]
        }

        /**
         * Checks run in order: readiness, then network, where an offline state posts a dialog
         * event unless the app is paused. The alarm dialog list selects and plays the row instead
         * of opening it, then canShowDetail decides. A hashtag detail posts the row with the whole
         * list. Otherwise the player stops and the session gets the list and current ringtone,
         * with only this item on the request list. The detail is opened by callback or event, and
         * the repeat count resets after 500 ms.
         */
        fun showRingtoneDetail() {
            if (!isRingtoneReady(itemRing)) return

            if (!NetworkUtils.isNetworkAvailable() && !AppSessionMng.getInstance().paused) {
                EventBus.getDefault().post(ShowNetworkDialogEvent())
                return
            }

            if (fromUiScreen == UIType.ALARM_DIALOG_LIST.value) {
                setUIRingAlarmSelect()
                clickPlayPause()
                return
            }

            if (!appSessionApp.canShowDetail(itemRing, true)) return
            callbackResetStatusBottom?.invoke()
            if (isDetailHashtag) {
                val currentList = getCurrentList()
                EventBus.getDefault().post(RingtoneSelection(itemRing, currentList))
                return
            }

            unExpectResult = false
            ringtonePlayer.stopPlayer()
            lastPos = mPositionRingSelected

            appSessionApp.setRingtoneList(if (isRequestScreen()) listOf(itemRing) else currentList)
            appSessionApp.setCurrentRingtone(itemRing)

            if (onItemRelatedListClick != null) {
                onItemRelatedListClick?.invoke(itemRing)
            } else {
                EventBus.getDefault().post(
                    RingDetailItem(
                        itemRing,
                        this@RingtoneAdapter.hashCode(),
                        fromUiScreen != UIType.DOWNLOADED.value,
                        fromUiScreen
                    )
                )
            }

            val overTime = 500L

            postDelayed(overTime) {
                resetCountRepeatPlay()
            }
        }

        private fun playAnimPlayer() {
            binding.iconListRingtoneStatus.visibility = View.GONE
            binding.animRingPlaying.visibility = View.VISIBLE
            binding.animRingPlaying.playAnimation()
        }

        /**
         * The status icon comes back only when the ringtone is ready; the playing animation is
         * hidden and cancelled.
         */
        private fun stopAnimPlayer() {
            binding.iconListRingtoneStatus.isVisible = isRingtoneReady(itemRing)
            binding.animRingPlaying.visibility = View.GONE
            binding.animRingPlaying.cancelAnimation()
        }

        /**
         * Same as stop, but the animation is paused rather than cancelled, and the title is
         * deselected.
         */
        private fun pauseAnimPlayer() {
            binding.nameRing.setSelected(false)
            binding.iconListRingtoneStatus.isVisible = isRingtoneReady(itemRing)
            binding.animRingPlaying.visibility = View.GONE
            binding.animRingPlaying.pauseAnimation()
        }

        private fun isCurrentStatePlay() = RingtonePlayer.PlayerState.PLAY == ringtonePlayer.getCurrentState()

        /**
         * Playing and paused rows look the same: the row is highlighted and the title is set in
         * the medium font while the activity is still reachable.
         */
        private fun setUIPlay() {
            binding.nameRing.setSelected(true)
            setUiRingSelect()
            contextWeakRef.get()?.let {
                binding.nameRing.setTypeface(ResourcesCompat.getFont(it, R.font.dmsans_medium))
            }
        }

        private fun setUIPause() {
            binding.nameRing.setSelected(true)
            setUiRingSelect()
            contextWeakRef.get()?.let {
                binding.nameRing.setTypeface(ResourcesCompat.getFont(it, R.font.dmsans_medium))
            }
        }

        /**
         * Clears the highlight, returns the title to the regular font, and zeroes and hides both
         * progress bars.
         */
        private fun setUIResetPlay() {
            binding.nameRing.setSelected(false)
            setUiRingReset()
            contextWeakRef.get()?.let {
                binding.nameRing.setTypeface(ResourcesCompat.getFont(it, R.font.dmsans_regular))
            }

            currentProgress = 0
            binding.progressBarTimeRing.setProgress(0)
            binding.progressBarTimeRing.hide()

            binding.progressBarLoadingRingtone.hide()
        }

        /**
         * Besides the plain styling, this also cancels any pending create-AI fade-in.
         */
        private fun setUiDefaultReset() {
            binding.getRoot().removeCallbacks(showCreateAiTask)
            binding.viewMarginTop.setVisibility(false)
            binding.bottomLine.setVisibleIf(false)
            binding.nameRing.setTextColor(getColorFromResourceId(R.color.text_color))
            binding.rowRingtone.setBackgroundResource(0)
            binding.iconArrowRight.setImageResource(R.drawable.ic_arrow_right)
        }

        /**
         * The home_alarm list always takes the plain reset. The alarm dialog list keeps its alarm
         * style, with the selected arrow while this row is the player's current ringtone. Every
         * other screen takes the plain reset.
         */
        private fun setUiRingReset() {
            val isShowAlarmFullScreen = fromUiScreen == UIType.ALARM_DIALOG_LIST.value
            if (fromUiScreen == "home_alarm") {
                setUiDefaultReset()
                return
            }

            if (isShowAlarmFullScreen) {
                binding.viewMarginTop.setVisibility(false)
                binding.bottomLine.setVisibleIf(false)
                val textColor = getColorFromResourceId(R.color.text_color_alarm)
                binding.nameRing.setTextColor(textColor)
                binding.rowRingtone.setBackgroundResource(R.drawable.m2_bg_item_ringtone_alarm)
                val iconResId =
                    if (isCurrRingtone()) R.drawable.ic_arrow_right_alarm_selected
                    else R.drawable.ic_arrow_right_light
                binding.iconArrowRight.setImageResource(iconResId)
            } else {
                setUiDefaultReset()
            }
        }

        /**
         * Runs on every bind before the play state is applied, so the play-state methods may
         * restyle the row afterwards; a null ring changes nothing.
         */
        fun setBackgroundItem(ring: Ringtone?) {
            if (ring == null) return
            val isShowAlarmFullScreen = fromUiScreen == UIType.ALARM_DIALOG_LIST.value

            if (fromUiScreen == "home_alarm") {
                return setUiDefaultReset()
            }

            if (isShowAlarmFullScreen) {
                binding.viewMarginTop.setVisibility(false)
                binding.bottomLine.setVisibleIf(false)
                binding.rowRingtone.setBackgroundResource(R.drawable.m2_bg_item_ringtone_alarm)
                val icon = R.drawable.ic_arrow_right_light
                binding.iconArrowRight.setImageResource(icon)
            } else {
                binding.viewMarginTop.setVisibility(false)
                binding.bottomLine.setVisibleIf(false)
                binding.rowRingtone.setBackgroundResource(R.drawable.m2_bg_item_ringtone)
                val icon = R.drawable.ic_arrow_right
                binding.iconArrowRight.setImageResource(icon)
            }
        }

        private fun setUiRingSelect() {
            val isShowAlarmFullScreen = fromUiScreen == UIType.ALARM_DIALOG_LIST.value
            if (isShowAlarmFullScreen) {
                setUIRingAlarmSelect()
            } else if (fromUiScreen == "home_alarm") {
                setUIListBestAlarmSelect()
            } else {
                val textColor = getColorFromResourceId(R.color.text_split)
                binding.nameRing.setTextColor(textColor)
                binding.rowRingtone.setBackgroundResource(R.drawable.m2_bg_item_ringtone)
                val iconArrowRight = R.drawable.ic_arrow_right
                binding.iconArrowRight.setImageResource(iconArrowRight)
            }
        }

        private fun setUIListBestAlarmSelect() {
            binding.nameRing.setTextColor(getColorFromResourceId(R.color.text_split))
            binding.rowRingtone.setBackgroundResource(R.drawable.m2_bg_item_ringtone)
            binding.iconArrowRight.setImageResource(R.drawable.ic_arrow_right)
        }

        /**
         * Passes ringtoneSelect as it stands at call time. showRingtoneDetail calls this before
         * clickPlayPause assigns the row's ringtone to that field.
         */
        private fun setUIRingAlarmSelect() {
            onAlarmMusicSelectClick?.invoke(ringtoneSelect)
            val setColorTitle = getColorFromResourceId(R.color.text_color_alarm)
            binding.nameRing.setTextColor(setColorTitle)
            binding.rowRingtone.setBackgroundResource(R.drawable.m2_bg_item_ringtone_selected_alarm)
            val iconArrowRight = R.drawable.ic_arrow_right_alarm_selected
            binding.iconArrowRight.setImageResource(iconArrowRight)
        }

        /**
         * Asks the player whether this holder's ringtone is the one loaded.
         */
        internal fun isCurrRingtone(): Boolean = ringtonePlayer.isCurrentRingtone(itemRing)

        /**
         * Status 1 shows "ready" in the success color, 2 shows "failed", and any other value or
         * null shows "pending"; the last two use gray.
         */
        private fun setUpViewRequestStatus(ringtone: Ringtone) {
            binding.layoutBadgesContainer.isVisible = false
            binding.requestStatus.isVisible = true
            val colorId =
                ringtone.processStatus?.let {
                    if (it == 1) R.color.color_success else R.color.gray
                } ?: R.color.gray
            binding.requestStatus.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    colorId
                )
            )

            val nameStringId: Int =
                ringtone.processStatus?.let {
                    when (it) {
                        1 -> R.string.str_name_request_ready
                        2 -> R.string.str_name_request_failed
                        else -> R.string.str_name_request_pending
                    }
                } ?: R.string.str_name_request_pending

            binding.requestStatus.text = context.getString(nameStringId)
        }

        /**
         * Progress is set before max, and max comes from the duration. A coroutine in the
         * adapter's scope then polls every 50 ms while the player is in PLAY and this holder's
         * itemRing is current. A pause, stop or rebind to another ringtone ends the loop.
         */
        internal fun animateProgress() {
            binding.progressBarLoadingRingtone.hide()

            val totalTime = ringtonePlayer.getDuration()

            binding.progressBarTimeRing.apply {
                progress = ringtonePlayer.getPosition()
                show()
                max = totalTime
            }

            coroutineScopeViewModel.launch {
                if (!::itemRing.isInitialized) return@launch
                playAnimPlayer()
                setUIPlay()

                // Chỉ cập nhật progressBar nếu bài hát hiện tại đang phát
                while (isCurrentStatePlay() && isCurrRingtone()) {
                    // The expression reduces to the player's position.
                    binding.progressBarTimeRing.progress = totalTime - (totalTime - ringtonePlayer.getPosition())
                    delay(50.milliseconds)
                }
            }
        }

        /**
         * A row that is no longer current only hides its progress bar. Otherwise the bar shows
         * unless the loading spinner is visible, and its value is duration minus remaining time,
         * which is the position.
         */
        internal fun pauseAnimateProgress() {
            if (!isCurrRingtone()) {
                binding.progressBarTimeRing.isVisible = false
                return
            }

            pauseAnimPlayer()
            setUIPause()
            if (!binding.progressBarLoadingRingtone.isVisible) {
                binding.progressBarTimeRing.isVisible = true
            }
            binding.progressBarTimeRing.apply {
                max = ringtonePlayer.getDuration()
                progress = ringtonePlayer.getDuration() - remainTime
            }
        }

        /**
         * Also clears isShowCreateAi on the item, so the create-alarm button does not come back
         * when this ringtone is bound again.
         */
        internal fun stopAnimateProgress() {
            stopAnimPlayer()
            setUIResetPlay()
            itemRing.isShowCreateAi = false
            binding.getRoot().removeCallbacks(showCreateAiTask)
            binding.btnCreateAlarm.animate().cancel()
            binding.btnCreateAlarm.isVisible = false
            binding.btnCreateAlarm.setAlpha(0f)
        }
    }

    // Shows the home category carousel. Without onboarding categories the root is hidden and
    // shrunk to 0×0. With categories it is shown and restored to MATCH_PARENT × WRAP_CONTENT,
    // since a recycled holder may still carry the zero size.
    inner class AlarmViewHolder(internal val binding: ItemHomeCategorySectionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBind(item: Ringtone) {
            val list = appSessionApp.getCategoryOnboardList()
            if (list.isEmpty()) {
                binding.root.visibility = View.GONE
                // Set kích thước root thành 0
                val layoutParams = binding.root.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = 0
                    layoutParams.height = 0
                    binding.root.layoutParams = layoutParams
                }
                return
            } else {
                binding.root.visibility = View.VISIBLE

                // Khôi phục kích thước root nếu trước đó bị set 0
                val layoutParams = binding.root.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.root.layoutParams = layoutParams
                }
            }

            // The carousel adapter is built only on the first bind and kept for later binds. Its
            // callbacks lead to the methods below and to the onAlarmClick and
            // onCategoryViewAllClick hooks.
            if (categoryAdapterGlobal == null) {
                val onClickMore: () -> Unit = { onAlarmClick?.invoke() }
                val onClickViewAll = { categoryId: String, categoryName: String, categoryUrl: String ->
                    onCategoryViewAllClick?.invoke(
                        categoryId,
                        categoryName,
                        categoryUrl
                    )
                    Unit
                }
                categoryAdapterGlobal = HomeCategorySectionAdapter(ringtonePlayer, coroutineScopeViewModel, onClickMore, onClickViewAll, ::playRingtoneFromMini, ::openMiniRingtoneDetail)
                binding.rvHomeCategoryCards.adapter = categoryAdapterGlobal
            }

            // AlarmCategoryLoader is launched on every bind with the current category list.
            coroutineScopeViewModel.launch {
                AlarmCategoryLoader(list, this@AlarmViewHolder)
            }
        }

        /**
         * Follows the same order as showRingtoneDetail: network check, canShowDetail, stop the
         * player, store the list, then open. An empty carousel list is replaced by this ring
         * alone.
         */
        private fun openMiniRingtoneDetail(
            ring: Ringtone,
            allRingtoneAlarmMini: List<Ringtone>
        ) {
            if (!NetworkUtils.isNetworkAvailable() && !AppSessionMng.getInstance().paused) {
                EventBus.getDefault().post(ShowNetworkDialogEvent())
                return
            }
            if (appSessionApp.canShowDetail(ring, true)) {
                callbackResetStatusBottom?.invoke()
                unExpectResult = false
                ringtonePlayer.stopPlayer()

                appSessionApp.setRingtoneList(allRingtoneAlarmMini.ifEmpty { listOf(ring) })
                appSessionApp.setCurrentRingtone(ring)

                if (onItemRelatedListClick != null) {
                    onItemRelatedListClick?.invoke(ring)
                } else {
                    EventBus.getDefault().post(
                        RingDetailItem(
                            ring,
                            this@RingtoneAdapter.hashCode(),
                            fromUiScreen != UIType.DOWNLOADED.value,
                            fromUiScreen
                        )
                    )
                }

                postDelayed(500L) {
                    ring.repeatCount = 0
                }
            }
        }

        /**
         * On the first play from the carousel after the home list, the screen type and category
         * ids are recorded and the home selection is cleared, with the old row rebound. The
         * current ringtone just toggles, with this callback as primary listener. Any other ring is
         * marked playing and started with an empty list, so only that ring is given to the player.
         */
        private fun playRingtoneFromMini(
            cateId: String,
            ring: Ringtone,
            mp3CallBack: PlayerListener
        ) {
            if (currentActiveSource != ActiveSource.CATEGORY_LIST) {
                AppSessionMng.getInstance().updateType("home_category_item")
                appSessionApp.setCategoryId(cateId)
                appSessionApp.setCategoryPlayingId(cateId)
                currentActiveSource = ActiveSource.CATEGORY_LIST

                val oldIndex = mPositionRingSelected
                mPositionRingSelected = RecyclerView.NO_POSITION
                positionSelectedSave = RecyclerView.NO_POSITION
                if (oldIndex != RecyclerView.NO_POSITION) notifyItemChanged(oldIndex)
            }
            if (ringtonePlayer.isCurrentRingtone(ring)) {
                ringtonePlayer.setPrimaryListener(mp3CallBack)
                ringtonePlayer.playPause()
            } else {
                categoryAdapterGlobal?.updatePlayingId(ring.id)
                ringtonePlayer.apply {
                    setAudioSessionId(this@RingtoneAdapter.hashCode())
                    setAudioFocusListener(audioFocusChangeListener)
                    playList(arrayListOf(), ring, mp3CallBack, inUI = ringtonePlayer.getListMode())
                }
            }
        }
    }

    // The first holder created while nativeAdHolders is empty is recorded and, unless ads were
    // preloaded, starts the ad load.
    inner class AdViewHolder(private var binding: AdRowItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            if (nativeAdHolders.isEmpty()) {
                nativeAdHolders.add(this)
                if (!isLoadNativeNow) {
                    loadNativeAds()
                }
            }
        }

        /**
         * The attach job is tracked in adJobShow, so binding another ad row cancels it;
         * NativeAdRefresher is launched beside it on each bind.
         */
        fun bindNativeAd(binding: AdRowItemBinding) {
            adJobShow?.cancel()
            adJobShow = coroutineScopeViewModel.launch(Dispatchers.Main) {
                NativeAdAttacher(binding, this@AdViewHolder)
            }
            coroutineScopeViewModel.launch(Dispatchers.Main) { NativeAdRefresher() }
        }

        val binding2: AdRowItemBinding
            get() {
                return binding
            }

        /**
         * The row is shown only when the loader holds an ad; otherwise both root and placeholder
         * are hidden.
         */
        fun onBind() {
            if (nativeListLoader.currentNativeAd != null) {
                binding.rootView.show()
                binding.adPlaceholder.show()
                bindNativeAd(binding)
            } else {
                binding.rootView.hide()
                binding.adPlaceholder.hide()
            }
            binding.executePendingBindings()
        }
    }

    private inner class LoadingViewHolder(
        private val binding: ItemLoadingBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun onBind() {
            binding.executePendingBindings()
        }
    }

    // Fields here are shared by every adapter instance. VIEW_ALARM is 4, kept apart from the view
    // types 0 to 2.
    companion object {
        const val POSITION_ADS_START = 3
        private const val TAG_NAME = "RingtoneAdapter"
        private const val VIEW_ALARM = 4
        const val VIEW_ALARM_ID = "view_alarm_id"

        private const val VIEW_TYPE_RINGTONE = 0
        private const val VIEW_TYPE_NATIVE = 1
        private const val VIEW_TYPE_LOADING = 2
        private var isPlayed = false
        internal var isRemoveAds = false
        internal var isSupportNative = false
        private var nativeAdCount = 8
        /**
         * True while some adapter holds the EventBus registration made in init or on attach;
         * detach clears it only for the adapter that is actually registered.
         */
        private val initEventBusDone = AtomicBoolean(false)

        fun setPlayed(played: Boolean) {
            isPlayed = played
        }
    }

    // Updates the optional mini-player views. Play, pause, resume and progress act only in
    // collection mode, while error, finish and reset always act. onComplete keeps the pause icons
    // and freezes the animation. onFinishListPlay switches to play icons, hides the animation and
    // calls callbackResetStatusBottom.
    private fun createMiniPlayerCallback(): PlayerListener {
        return object : PlayerListener {
            override fun onBeforePlay(name: String?) {
                AppLogger.logInfo("MiniPlayerCallback onBeforePlay")
                name?.let { tvNameRing?.text = it }
            }

            override fun onPrepared(name: String?) {
                name?.let { tvNameRing?.text = it }
                tvRemainTime?.text = CommonUtils.formatDuration(0)
            }

            override fun onPlay(ringtone: Ringtone?) {
                if (ringtonePlayer.isCollectionMode()) {
                    AppLogger.logInfo("MiniPlayerCallback onPlay")
                    ivPlayPause?.setImageResource(R.drawable.ic_pause_circle_blue)
                    ivPlayAllHeader?.setImageResource(R.drawable.ic_pause_circle_header)
                    tvNameRing?.isSelected = true
                    playAnimMiniPlayer()
                }
            }

            override fun onPauseRingtone() {
                if (!ringtonePlayer.isCollectionMode()) return
                AppLogger.logInfo("MiniPlayerCallback onPauseRingtone: ivPlayAllHeader: $ivPlayAllHeader")
                ivPlayAllHeader?.setImageResource(R.drawable.ic_play_circle_header)
                ivPlayPause?.setImageResource(R.drawable.ic_play_circle_blue)
                tvNameRing?.isSelected = false
                pauseAnimMiniPlayer()
            }

            override fun onResumeRingtone() {
                if (!ringtonePlayer.isCollectionMode()) return
                ivPlayPause?.setImageResource(R.drawable.ic_pause_circle_blue)
                ivPlayAllHeader?.setImageResource(R.drawable.ic_pause_circle_header)
                tvNameRing?.isSelected = true
                playAnimMiniPlayer()
            }

            override fun onProgress(progress: Int) {
                if (ringtonePlayer.isCollectionMode()) {
                    tvRemainTime?.text = CommonUtils.formatDuration(progress)
                }
            }

            override fun onResetPlayer() {
                AppLogger.logInfo("MiniPlayerCallback onResetPlayer")
                tvNameRing?.isSelected = false
                tvRemainTime?.text = CommonUtils.formatDuration(0)
            }

            override fun onError() {
                ivPlayPause?.setImageResource(R.drawable.ic_play_circle_blue)
                ivPlayAllHeader?.setImageResource(R.drawable.ic_play_circle_header)
                tvNameRing?.isSelected = false
                stopAnimMiniPlayer()
            }

            override fun onComplete() {
                AppLogger.logInfo("MiniPlayerCallback onComplete")
                ivPlayPause?.setImageResource(R.drawable.ic_pause_circle_blue)
                ivPlayAllHeader?.setImageResource(R.drawable.ic_pause_circle_header)
                tvNameRing?.isSelected = false
                tvRemainTime?.text = CommonUtils.formatDuration(0)
                pauseAnimMiniPlayer()
            }

            override fun onFinishListPlay() {
                ivPlayPause?.setImageResource(R.drawable.ic_play_circle_blue)
                ivPlayAllHeader?.setImageResource(R.drawable.ic_play_circle_header)
                stopAnimMiniPlayer()
                AppLogger.logInfo("MiniPlayerCallback onFinishListPlay")
                callbackResetStatusBottom?.invoke()
            }

            override fun onPrepareComplete() {
            }
        }
    }

    // Payload marking a partial rebind of the focused row
    private object FocusPayload

    // HOME_LIST means playback started from this adapter's rows; CATEGORY_LIST means it started
    // from the carousel inside the alarm row.
    enum class ActiveSource {
        HOME_LIST,
        CATEGORY_LIST
    }
}
