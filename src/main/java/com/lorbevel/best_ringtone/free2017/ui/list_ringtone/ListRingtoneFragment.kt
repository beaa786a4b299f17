/*
 * Shows a scrollable, paged list of ringtones for one category id passed in the fragment
 * arguments, and lets the user create an alarm from a row. The first time the fragment becomes
 * visible, setMenuVisibility starts the initial load in ListRingtoneViewModel. The view model's
 * LiveData then feed the RingtoneAdapter: a new list replaces the rows, with favorites put first
 * on the home tab, and load-more pages are appended. Scroll deltas are summed in scrollDy, which
 * drives bottom-of-list loading, the scroll-to-top button and the back-press handling. EventBus
 * handlers stay registered from onCreate to onDestroy and react to network, ads, row-refresh and
 * scroll events.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.RingtoneStoreUseCase
import app.tracking.FirebaseAnalyticHelper
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListRingtoneBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.loadMoreOnScroll
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setVisible
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.BackPressState
import events.ConnectedState
import events.HideDialogCheckNetworkEvent
import events.HomeState
import events.ReloadAdsEvent
import events.RingtoneRowItem
import events.ScrollToPositionEvent
import events.ShowState
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ListRingtoneFragment : Hilt_ListRingtoneFragment<FragmentListRingtoneBinding>(), RingtoneMerger {
    /**
     * Null until onViewCreated builds it, so handlers that use ?. drop events that arrive before
     * then.
     */
    var ringtoneAdapter: RingtoneAdapter? = null

    /**
     * Read once, without synchronization, from the "CATE_ID" argument written by newInstance. A
     * missing argument gives an empty string, which getFromUiScreen maps to HOME and which matches
     * no branch in onResume.
     */
    private val cateId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("CATE_ID") ?: ""
    }

    val viewModel: ListRingtoneViewModel by viewModels()
    /**
     * Scoped to this fragment, while navViewModel below is shared with the host activity so
     * navigation events reach it.
     */
    val alarmViewModel: AlarmViewModel by viewModels()
    val navViewModel: SharedNavigationViewModel by activityViewModels()
    override fun getLayoutRes(): Int = R.layout.fragment_list_ringtone
    /**
     * Running sum of vertical scroll deltas since the view was created or last scrolled to top.
     * For example, scrolling down 300 then up 100 leaves 200. Any value above 0 makes
     * onScrollToTopEvent scroll up instead of treating back as exit.
     */
    private var scrollDy = 0

    private val isLoadMoreApp by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("IS_LOAD_MORE_APP") ?: false
    }
    /**
     * Set on the first visible call to setMenuVisibility so the initial load and the
     * network-dialog observer are set up only once per fragment instance.
     */
    private var isLoaded = false
    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    private val TAG_NAME = "ListRingtoneFragment"

    @SuppressLint("ResourceType")
    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment lifetime, not only the view lifetime, so
        // subscribers can be called while no view exists.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        // Adapter coroutines run in the view model's scope. getFromUiScreen turns the category
        // into a tracking screen name, and the cateId == "enum_home" flag lets the adapter tell
        // the home list apart.
        ringtoneAdapter = RingtoneAdapter(viewModel.viewModelScope, requireActivity(), true, getFromUiScreen(cateId),cateId == "enum_home",false, ringtonePlayer, appSessionApp, "home").apply {
            // Tap alarm icon -> open alarm list
            onAlarmClick = {
                appSessionApp.sessionId = "banner_alarm"
                appSessionApp.locked = true
                viewModel.trackingButtonClickAlarm()
                openListCollectionAlarm()
            }
            onCreateAlarmClick = { ringtone -> openSetAlarmDialog(ringtone) }
            // Handle banner category item clicks - navigate to CategoryDetailFragment
            onCategoryViewAllClick = { categoryId, categoryName, categoryUrl ->
                openFragment(
                    CategoryDetailFragment.newInstance(
                        categoryId,
                        categoryName,
                        categoryUrl,
                        "home_banner_category"
                    )
                )
            }
        }
        binding.lifecycleOwner = this
        binding.scrollToTop.setOnClickListener {
            // Hidden at once so the button does not stay on screen during the smooth scroll.
            binding.scrollToTop.visibility = View.GONE
            scrollToPositionTop(binding.recycleRingtoneCategory)
        }

        // Both values come from the arguments and are handed to the view model before any list
        // data is observed.
        viewModel.setLoadMoreApp(isLoadMoreApp)
        viewModel.setCatId(cateId)
        // A new view starts at the top, so the running sum is reset.
        scrollDy = 0
        binding.recycleRingtoneCategory.adapter = ringtoneAdapter
        binding.recycleRingtoneCategory.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll tracking and load-more only work with a LinearLayoutManager; any other
                // layout manager ends the callback here.
                val linearLayoutManager = binding.recycleRingtoneCategory.layoutManager as? LinearLayoutManager ?: return
                scrollDy += dy
                // canScrollVertically(1) is false only when the list can't move further down.
                // loadMoreOnScroll then receives dy and a threshold of 3 and decides whether to
                // fetch the next page.
                if (!binding.recycleRingtoneCategory.canScrollVertically(1)) {
                    binding.recycleRingtoneCategory.loadMoreOnScroll(linearLayoutManager, dy, 3, onScrollEvent = {
                        AppLogger.logInfo("$TAG_NAME onScrolled load more")
                        viewModel.fetchLoadMoreRingtoneList()
                    })
                }
                // Scrolling down hides the button. Scrolling up shows it only when the first
                // visible position is above 3: at item 10 it appears, at item 2 it hides. When dy
                // is 0 nothing changes.
                if (dy > 0) {
                    if (binding.scrollToTop.isVisible) {
                        binding.scrollToTop.hide()
                    }
                } else if (dy < 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() > 3) {
                        // Already visible, so the show call is skipped.
                        if (binding.scrollToTop.isVisible) return
                        binding.scrollToTop.show()
                    } else {
                        if (binding.scrollToTop.isVisible) {
                            binding.scrollToTop.hide()
                        }
                    }
                }
            }
        })
        // The home tab records its session type on view creation as well as in onResume.
        if (cateId == "enum_home") {
            AppSessionMng.getInstance().updateType(UIType.HOME.value)
        }
        setUpObserves()

    }

    /**
     * Builds a new alarm at the current hour and minute with no repeat days, active and vibrating.
     * The ringtone URL and label come from the ringtone, or fixed fallbacks when they are null.
     * The alarm is shown in create mode. The persisted id counter is bumped before the dialog
     * opens, so a cancelled dialog still uses up an id.
     */
    private fun addAlarmNew(
        ringtone: Ringtone?
    ) {
        lateinit var newAlarm: Alarm
        val now = LocalDateTime.now().plusMinutes(0)
        val alarmId = preferencesNew.createAlarmId + 1
        preferencesNew.createAlarmId = alarmId
        newAlarm = Alarm(
            id = alarmId, hour = now.hour, minute = now.minute,
            isActive = true, repeatDays = emptyList(),
            ringtoneUrl = ringtone?.url.orDefaultText("16_united_states/479_20260109/Unitedstatesmusic260113018.mp3"),
            isVibrate = true,
            label = ringtone?.name.orDefaultText("Alarm Clock Short")

        )

        // Show the Create Alarm dialog for the new alarm
        showAlarmDialog(newAlarm, false)
    }

    /**
     * Maps a category id to the screen name given to the adapter. Unknown ids, including the empty
     * default, fall back to HOME.
     */
    private fun getFromUiScreen(cateId: String): String {
        return when (cateId) {
            "enum_trending" -> {
                UIType.HOME_TRENDING.value
            }

            "enum_best_alarm_list" -> {
                "best_for_alarm"
            }

            "enum_new_ringtone" -> {
                UIType.HOME_NEW_RING.value
            }

            "enum_home" -> {
                UIType.HOME.value
            }

            "Notification Ringtone" -> {
                UIType.HOME_NOTIFICATION.value
            }

            "enum_top_down" -> {
                UIType.HOME_TOP_DOWN.value
            }

            else -> {
                UIType.HOME.value
            }
        }
    }

    // Navigates shortly after the alarm icon is tapped
    private fun openListCollectionAlarm() {
        // Runs in the fragment's lifecycle scope, so the navigation after the 500 ms delay is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500.milliseconds)
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToProfile)
        }
    }

    // Show Create Alarm dialog
    private fun openSetAlarmDialog(ringtoneInput: Ringtone?) {
        appSessionApp.sessionId = "list_content"
        // Stops any playing preview before the alarm dialog opens.
        ringtonePlayer.stopPlayer()
        // Create alarm with default values, then show dialog
        addAlarmNew(ringtoneInput)
    }

    /**
     * A null RecyclerView or a non-linear layout manager does nothing. Otherwise a smooth scroll
     * starts and HomeState(true) is posted to other subscribers.
     */
    private fun scrollToPositionTop(recyclerView: RecyclerView?) {
        if (recyclerView?.layoutManager is LinearLayoutManager) {
            recyclerView.smoothScrollToPosition(0)
            // Pass event
            EventBus.getDefault().post(HomeState(true))
        }
    }

    private fun setUpObserves() {
        // The open-app event is logged only when the view model reports that the home list is
        // shown.
        viewModel.showListHomeLiveData.observe(viewLifecycleOwner) {
            if (it) {
                eventTrackingManager.logOpenApp(
                    preferencesNew.countOpenApp,
                    StatusType.OK,
                    AppSessionMng.getInstance().timestamp
                )
            }
        }

        // Only true changes the adapter; a false value never turns VIP mode off here.
        val premiumLiveData = billingManager.vipLiveData()
        premiumLiveData.observe(viewLifecycleOwner) {
            ringtoneAdapter?.let { adapter ->
                if (it) {
                    adapter.setVipEnabled(true)
                }
            }
        }

        // Null or empty lists are ignored, so the adapter keeps its previous rows. On the home
        // tab, cached favorites go first and are removed from the rest. For example, favorites
        // [A,B] and list [B,C,D] become [A,B,C,D]. Blank ids are left out of the set, so list rows
        // with blank ids are never dropped.
        viewModel.ringtoneListLiveData.observe(viewLifecycleOwner) { list->
            if(!list.isNullOrEmpty()) {
                // The favorite lookup runs inside a coroutine so it can suspend without blocking
                // the observer.
                lifecycleScope.launch {
                   if(cateId == "enum_home"){
                       val favorites = ringtoneStore.getFavoriteOnboardingOrCache()
                       if (favorites.isNotEmpty()) {
                           val favoriteIds = favorites.map { it.id }.filter { it.isNotBlank() }.toSet()
                           ringtoneAdapter?.setPreviousLikedIds(favoriteIds)
                           val remain = list.filterNot { ringtone -> favoriteIds.contains(ringtone.id) }
                           val listCombine =   favorites + remain
                           ringtoneAdapter?.setData(listCombine)
                           // Skips the plain-list path below once the combined list is set.
                           return@launch
                       }
                   }
                    // Other tabs, or a home tab with no favorites, clear the liked ids and show
                    // the list as received.
                    ringtoneAdapter?.setPreviousLikedIds(emptySet())
                    ringtoneAdapter?.setData(list)
                }
            }
        }

        viewModel.listRingLoadMoreLiveData.observe(viewLifecycleOwner) { x ->
            if (!x.isNullOrEmpty()) {
                // Load-more pages are appended to the current rows; empty pages are ignored.
                ringtoneAdapter?.append(x, true)
            }
        }
        viewModel.isShowViewLoadMore.observe(viewLifecycleOwner) { x ->
            if (x) {
                // Only true adds the loading row; false does not remove it here.
                ringtoneAdapter?.showLoadingRow(true)
            }
        }
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            lifecycleScope.launch(Dispatchers.Main) {
                binding.progressbar.setVisible(isLoading)
            }
        }

    }

    /**
     * Used as the first-visible trigger, as in a pager. It starts the initial load and the
     * network-dialog observer. The observer uses viewLifecycleOwner, so the view must already
     * exist when this first runs with true.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            if (!isLoaded) {
                isLoaded = true
                viewModel.initDataRingtones(false)
                viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
                    (activity as? MainActivity)?.showDialogCheckNetwork()
                }
            }

        }

    }

    /**
     * Only acts when the host is a MainActivity; any other host ignores the event.
     */
    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        // Only a reconnect triggers work: the view model retries loading and the message flag is
        // cleared. Disconnect events are ignored.
        if (event.isConnected) {
            viewModel.retryLoadDataNetworkConnected()
            viewModel.showMessageLivaData.postValue(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The button comes back only on a later upward scroll past item 3.
        binding.scrollToTop.visibility = View.GONE
    }

    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        val adapter = ringtoneAdapter
        // Events from this fragment's own adapter, matched by hashCode, are skipped so it does not
        // re-apply its own change. Updates from other adapters are applied.
        if (adapter != null && event.adapterHashCode == adapter.hashCode()) {
            return
        }
        ringtoneAdapter?.updateRingtone(event.ringtone)

    }

    @Subscribe
    fun onReloadAds(event: ReloadAdsEvent) {
        // Only event types 1 and 2 on the home tab reload native ads; type 3, or any other tab,
        // returns early.
        if (!(event.type == 1 || event.type == 2) || cateId != "enum_home") {
            return
        }
        AppLogger.logInfo("OptimizeAds ----> HOmePage reload native list")
        ringtoneAdapter?.loadNativeAds(true)
    }

    @Subscribe
    fun onScrollToTopEvent(event: BackPressState) {
        // If the list is scrolled down, back or re-tap scrolls to the top and resets the sum. Only
        // when the sum is already 0 or less does a real back press on the home tab open the exit
        // dialog.
        if (scrollDy > 0) {
            scrollToPositionTop(binding.recycleRingtoneCategory)
            scrollDy = 0
            if (cateId == "enum_home") {
                (activity as? MainActivity)?.hideLayoutInviteLogin()
            }
        }else {
            if (event.isBackPress) {
                if (cateId == "enum_home") {
                    (activity as? MainActivity)?.hideLayoutInviteLogin()
                    (activity as? MainActivity)?.processExitDialog()
                }
            }
        }
    }

    /**
     * Only this handler is forced onto the main thread; the other subscribers use the default mode
     * and run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(event: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(event.isShow)
    }

    @Subscribe
    fun scrollToPositionSelectedEvent(event: ScrollToPositionEvent) {
        ringtoneAdapter?.scrollToPositionSelected(event.ringtone, event.type)
    }

    /**
     * Empty input is ignored, and only the home tab merges. A NullPointerException thrown while
     * merging is logged and not rethrown.
     */
    override fun mergeRingtones(ringtones: List<Ringtone>) {
        // Validate input data
        if (ringtones.isEmpty()) {
            return
        }

        try {
            // Only proceed if RecyclerView is properly set up
            if (binding.recycleRingtoneCategory.adapter is RingtoneAdapter) {
                val adapter = binding.recycleRingtoneCategory.adapter as RingtoneAdapter
                if (cateId == "enum_home") {
                    AppLogger.logInfoWithTag("mergeRingtones", "cateId: $cateId")
                    adapter.mergeRingtone(ringtones)
                }
            }
        } catch (e: NullPointerException) {
            AppLogger.logErrorWithTag(TAG_NAME, e, "mergeRingtones")

        }
    }

    override fun onDestroyView() {
        // Native ads are released and the adapter detached before super, so the RecyclerView no
        // longer holds the adapter once the view is gone.
        ringtoneAdapter?.releaseNativeAd()
        binding.recycleRingtoneCategory.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each known category sets its session type and logs a "HomeScreen" view. Unknown ids,
        // including the empty default, do neither, unlike getFromUiScreen's fallback.
        when (cateId) {
            "enum_trending" -> {
                AppSessionMng.getInstance().updateType(UIType.HOME_TRENDING.value)
                FirebaseAnalyticHelper.getInstance().logScreenView(
                    "HomeScreen"
                )
            }

            "enum_best_alarm_list" -> {
                AppSessionMng.getInstance().updateType("best_for_alarm")
                FirebaseAnalyticHelper.getInstance().logScreenView(
                    "HomeScreen"
                )
            }

            "enum_new_ringtone" -> {

                AppSessionMng.getInstance().updateType(UIType.HOME_NEW_RING.value)
                FirebaseAnalyticHelper.getInstance().logScreenView(
                    "HomeScreen"
                )
            }

            "enum_home" -> {
                FirebaseAnalyticHelper.getInstance().logScreenView(
                    "HomeScreen"
                )

                AppSessionMng.getInstance().updateType(UIType.HOME.value)
            }

            "Notification Ringtone" -> {
                AppSessionMng.getInstance().updateType(UIType.HOME_NOTIFICATION.value)
                FirebaseAnalyticHelper.getInstance().logScreenView(
                    "HomeScreen"
                )
            }

            "enum_top_down" -> {
                AppSessionMng.getInstance().updateType(UIType.HOME_TOP_DOWN.value)
                FirebaseAnalyticHelper.getInstance().logScreenView(
                    "HomeScreen"
                )
            }
        }
    }

    // Show Create/Edit Alarm dialog
    private fun showAlarmDialog(alarm: Alarm, isEdit: Boolean) {

        // Convert alarm repeatDays to RepeatUiModel list
        // Use alarm.repeatDays to correctly set selected days when editing
        val selectedDays = alarm.repeatDays
        // One entry per RepeatSet value. With no saved days, edit mode selects only ONCE_TIME and
        // create mode selects all but ONCE_TIME, so an alarm from addAlarmNew opens with every
        // weekday entry checked. Otherwise, entries whose javaDay is in repeatDays are selected.
        val repeatList = ArrayList(RepeatSet.entries.map {
            RepeatUiModel(
                it,
                // Check by enum directly to support ONCE_TIME
                isSelected = if (selectedDays.isEmpty()) {
                    if (isEdit) it == RepeatSet.ONCE_TIME else it != RepeatSet.ONCE_TIME
                } else {
                    selectedDays.contains(it.javaDay)
                }
            )
        })

        AppLogger.logInfo("RT-3817 showAlarmDialog alarm: $alarm")
        val dialog = AlarmTimeDialog.newInstance(
            id = alarm.id,
            hour = alarm.hour,
            minute = alarm.minute,
            repeatDays = repeatList,
            musicName = alarm.label,
            musicUrl = alarm.ringtoneUrl,
            vibrateEnabled = alarm.isVibrate,
            isEditScreen = isEdit,
            shakeEnabledV2 = alarm.isShake,
            typeAlarm = AlarmType.NORMAL
        )
        // Saving schedules the alarm, sets the created flag once, and tracks with value 1. A
        // change only tracks, with value -1.
        dialog.setListener(object : AlarmTimeDialog.AlarmListener {
            override fun onAlarmSaved(alarm: Alarm) {
                // Schedule the saved alarm
                alarmViewModel.scheduleAlarm(alarm)
                if (!dialog.preferencesNew.hasCreateAlarmDone) {
                    dialog.preferencesNew.hasCreateAlarmDone = true
                }

                alarmViewModel.trackingCreateAlarm(alarm, "create_new", 1)

            }

            override fun onAlarmChanged(currentAlarm: Alarm) {
                alarmViewModel.trackingCreateAlarm(currentAlarm, "create_new", -1)
            }
        })
        // The tag lookup stops a second tap from stacking another dialog while one is already
        // attached.
        if (childFragmentManager.findFragmentByTag("AlarmTimeDialog") == null) {
            dialog.show(childFragmentManager, "AlarmTimeDialog")
        }
    }

    companion object {
        /**
         * Packs the category id and the two flags into arguments; cateId and isLoadMoreApp are
         * read lazily from these keys.
         */
        fun newInstance(cateId:String,isRequestList:Boolean,isLoadMoreApp: Boolean): Fragment {
            val args = Bundle()
            args.putString("CATE_ID", cateId)
            args.putBoolean("IS_REQUEST_LIST", isRequestList)
            args.putBoolean("IS_LOAD_MORE_APP", isLoadMoreApp)
            val fragment = ListRingtoneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
