/*
 * Shows the match list whose alarms the user can toggle one by one, switch all on or off, filter
 * by team or best match, and save. Each emission of the view model's uiState resubmits the adapter
 * list, with native ad rows mixed in for users who are neither premium nor consentGiven, and
 * refreshes the button states and the filter flags used for tracking. Saving selected alarms goes
 * through a confirm dialog and a notification-permission flow. That flow parks the action in
 * pendingAction until the request launcher, the explain dialog or the settings screen comes back.
 * A TrackingAllMatches record is filled while the view lives and logged once when the view is
 * destroyed.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listalarm

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.MatchListItem
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.MatchAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmOffAllAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmSaveAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogTeamFilter
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainFullScreenAlarmDialog
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import com.tp.tracking.event.UIType
import app.ads.AdIds
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import events.ShowState
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import listener.ConfirmListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ListAlarmFragment : Hilt_ListAlarmFragment<FragmentListAlarmBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_list_alarm

    val viewModel: ListAlarmViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    private var matchAdapter: MatchAdapter? = null
    private var currentNativeAd: NativeAd? = null
    /**
     * Action waiting on the notification permission. It runs and is cleared once the permission is
     * present, is cleared on a refusal, and is kept only while the app settings screen is open.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Created in setup, updated by the observer and the commit callbacks, then logged and set to
     * null in recordEventTrackingAllMatches, so each setup produces at most one event.
     */
    private var trackingAllMatches: TrackingAllMatches? = null
    /**
     * This flag and the next latch to true the first time a state shows that filter in use, and
     * only createObjectTrackingAllMatches resets them. They feed filterType even if the filter was
     * later cleared.
     */
    private var hasUsedTeamFilter = false
    private var hasUsedBestMatchFilter = false
    /**
     * A set, so toggling the same match several times counts once. Its size becomes selectCount
     * when nothing was saved.
     */
    private val interactedMatchIds = mutableSetOf<String>()

    // 1. Launcher xin quyền
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            AppLogger.logInfo(
                "AlarmR1 ----> requestPermissionLauncher granted POST_NOTIFICATIONS permission"
            )
            // Cleared right after running so a later grant or return from settings cannot run the
            // same commit twice.
            pendingAction?.invoke()
            pendingAction = null
        } else {
            AppLogger.logInfo(
                "AlarmR1 ----> requestPermissionLauncher denied POST_NOTIFICATIONS permission"
            )
            // The action is kept only while the settings screen is opened, so it can run on return.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                pendingAction = null
            }
            checkPermissionRationale()
        }
    }

    private val startSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        AppLogger.logInfo("AlarmR1 ----> startSettingsLauncher returned with resultCode ${result.resultCode}")
        // The result code is only logged. Whether to run the pending action rests on checking the
        // permission again after returning from settings.
        val hasPermission = AppUtils.hasNotificationPermission(
            MainApp.instance.applicationContext
        )
        if (hasPermission) {
            pendingAction?.invoke()
            pendingAction = null
        } else {
            AppLogger.logInfo("AlarmR1 ----> startSettingsLauncher deny permission! ${result.resultCode}")
            pendingAction = null
        }
    }

    /**
     * Resets the tracking state, builds the adapter, stops any playing ringtone and starts the
     * native ad load. Each toggle records the match id before forwarding it to the view model.
     */
    fun setup() {
        createObjectTrackingAllMatches()
        matchAdapter = MatchAdapter(
            adManager = admanager,
            onToggle = { item, isChecked ->
                interactedMatchIds.add(item.idMatch)
                viewModel.toggleAlarm(item, isChecked)
            },
            onNativeAdDisplayedThreshold = { }
        )
        binding.lvMatches.adapter = matchAdapter

        // Stops a ringtone still playing when this screen opens.
        ringtonePlayer.stopIfPlaying()
        loadNativeAdForAdapter()
    }

    private fun createObjectTrackingAllMatches() {
        trackingAllMatches = TrackingAllMatches()
        hasUsedTeamFilter = false
        hasUsedBestMatchFilter = false
        interactedMatchIds.clear()
    }

    private fun setUpObserver() {
        val viewLifecycleOwner = viewLifecycleOwner
        // Reacts only when premium turns true, dropping ad rows at once. A change back to false
        // waits for the next uiState emission.
        billingManager.premiumLiveData().observe(viewLifecycleOwner) {
            if (it) {
                refreshAdapterList(true)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.progressBarLoading.setVisibleIf(state.isLoading)
                    val isPremium = billingManager.isPremium()
                    val isRemoveAds = AdConfig.consentGiven

                    // Every state resubmits the whole list, so ad rows are recomputed against the
                    // current filtered items.
                    refreshAdapterList(isPremium || isRemoveAds)
                    // Overwritten on each emission, so the logged value is the total from the last
                    // state seen before the view is destroyed.
                    trackingAllMatches?.currentMatch = state.totalMatches
                    if (state.isBestMatchFilterActive) {
                        hasUsedBestMatchFilter = true
                    }
                    if (!state.selectedTeam.isNullOrEmpty()) {
                        hasUsedTeamFilter = true
                    }
                    binding.btnBestMatch.isSelected = state.isBestMatchFilterActive
                    binding.btnBestMatch.setBackgroundResource(if (state.isBestMatchFilterActive) R.drawable.bg_main_button else R.drawable.bg_main_button_disable)
                    binding.btnTurnOnOff.text =
                        getString(if (state.isAllActive) R.string.turn_off else R.string.turn_on)
                    // Save is enabled only while the view model reports unsaved changes. With
                    // changes it shows the notify text and saved background; without them it shows
                    // a disabled save button.
                    if (state.hasChanges) {
                        binding.btnNotify.text = getString(R.string.notify)
                        binding.btnNotify.setBackgroundResource(R.drawable.bg_saved)
                        binding.btnNotify.isEnabled = true
                    } else {
                        binding.btnNotify.text = getString(R.string.save)
                        binding.btnNotify.setBackgroundResource(R.drawable.bg_search)
                        binding.btnNotify.isEnabled = false
                    }
                }
            }
        }
    }


    private fun setupOnclickListener() {
        // Registered against viewLifecycleOwner, so it is removed with the view. Because this runs
        // after the 400 ms delay in onViewCreated, back presses before then go to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
        binding.apply {
            iconBack.setSafeClickListener {
                if (isAdded) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            btnTurnOnOff.setSafeClickListener {
                // Chooses the branch by comparing the button text with the turn_on string. It
                // depends on the observer having set that text from isAllActive. Turning off asks
                // for confirmation; turning on does not.
                if (btnTurnOnOff.text == getString(R.string.turn_on)) {
                    viewModel.toggleAllAlarms(true)
                } else {
                    handlerShowDialogConfirmOffAll()
                }
            }
            btnFilterTeam.setSafeClickListener { handlerShowDialogFilterTeam() }
            btnBestMatch.setSafeClickListener { viewModel.toggleBestMatchFilter() }
            btnNotify.setSafeClickListener { handlerShowDialogSaveAlarm() }
        }
    }

    private fun handlerShowDialogConfirmOffAll() {
        // DialogFragment.show commits a transaction, which throws once state is saved, so the
        // dialog is skipped instead.
        if (!isAdded || childFragmentManager.isStateSaved) return

        DialogConfirmOffAllAlarm.newInstance().apply {
            setListener(object : ConfirmListener {
                override fun onConfirm() {
                    viewModel.toggleAllAlarms(false)
                }

                override fun onCancel() {
                }
            })

            // The tag lookup keeps rapid taps from stacking two copies of the same dialog.
            if (this@ListAlarmFragment.childFragmentManager.findFragmentByTag("DialogConfirmOffAllAlarm") == null) {
                show(this@ListAlarmFragment.childFragmentManager, "DialogConfirmOffAllAlarm")
            }
        }
    }

    private fun handlerShowDialogFilterTeam() {
        if (!isAdded || childFragmentManager.isStateSaved) return
        val currentState = viewModel.uiState.value
        val teams = currentState.availableTeams
        val currentSelection = currentState.selectedTeam
        // With no teams known there is nothing to choose, so no dialog opens.
        if (teams.isEmpty()) return
        DialogTeamFilter.newInstance(teams, currentSelection).apply {
            setListener(object : DialogTeamFilter.TeamSelectionListener {
                override fun onTeamsSelected(selectedTeams: List<String>?) {
                    viewModel.setFilterTeam(selectedTeams)
                }
            })
            if (this@ListAlarmFragment.childFragmentManager.findFragmentByTag(DialogTeamFilter.TAG) == null) {
                show(this@ListAlarmFragment.childFragmentManager, DialogTeamFilter.TAG)
            }
        }
    }

    private fun handlerShowDialogSaveAlarm() {
        if (!isAdded || childFragmentManager.isStateSaved) return
        val currentState = viewModel.uiState.value
        val countSelected = currentState.totalSelected
        val activity = activity
        // The native ad is preloaded before either branch, whether a confirm dialog follows or the
        // commit runs at once.
        admanager.preloadAd(AdIds.nativeEighthId)
        // With selections, the commit happens only after confirmation and the permission check.
        // With zero selections it commits immediately and goes back on both success and failure,
        // recording selectCount 0.
        if (countSelected > 0) {
            DialogConfirmSaveAlarm.newInstance(countSelected).apply {
                setListener(object : ConfirmListener {
                    override fun onConfirm() {
                        runWithPermissionCheck {
                            // The dialog's own activity is passed as host so a failed commit can
                            // still trigger back navigation.
                            commitScheduleAlarm(countSelected, this@apply.activity)
                        }
                    }

                    override fun onCancel() {
                    }
                })
                if (this@ListAlarmFragment.childFragmentManager.findFragmentByTag("DialogConfirmSaveAlarm") == null) {
                    show(this@ListAlarmFragment.childFragmentManager, "DialogConfirmSaveAlarm")
                }
            }
        } else {
            viewModel.commitAlarms(
                onComplete = { alarms ->
                    trackingAllMatches?.saveStatus = 1
                    trackingAllMatches?.selectCount = 0
                    navViewModel.sendAction(SharedNavigationViewModel.NavigationAction.SynchronizeAlarms(alarms))
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
                onFail = {
                    trackingAllMatches?.saveStatus = 0
                    trackingAllMatches?.selectCount = 0
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }
    }

    /**
     * On success records saveStatus 1 with the selected count, navigates to the schedule
     * destination and sends the saved alarms to be synchronized. On failure records 0 and presses
     * back through hostActivity.
     */
    fun commitScheduleAlarm(currentSelectedCount: Int, hostActivity: FragmentActivity?) {
        viewModel.commitAlarms(
            onComplete = { radioAlarms ->
                AppLogger.logInfo("RT-3901 handlerShowDialogSaveAlarm: alarms:${radioAlarms.size}, currentSelectedCount: $currentSelectedCount")
                trackingAllMatches?.saveStatus = 1
                trackingAllMatches?.selectCount = currentSelectedCount
                val navEvent = SharedNavigationViewModel.NavigationEvent2.ScheduleDestination(
                    selectedCount = currentSelectedCount,
                    hasNotificationPermission = false
                )
                navViewModel.navigateTo(navEvent)
                navViewModel.sendAction(SharedNavigationViewModel.NavigationAction.SynchronizeAlarms(radioAlarms))
            },
            onFail = {
                trackingAllMatches?.saveStatus = 0
                trackingAllMatches?.selectCount = 0
                hostActivity?.onBackPressedDispatcher?.onBackPressed()
            }
        )
    }

    /**
     * When nothing was saved, saveStatus becomes 0 and selectCount becomes the number of distinct
     * toggled matches. For example, toggles on A, B, A give 2. filterType combines the two
     * latches: both used gives "both", only the team filter gives "team". permissionDeny is 1 when
     * the notification permission is present and 0 otherwise.
     */
    private fun recordEventTrackingAllMatches() {
        trackingAllMatches?.let { tracking ->
            if (tracking.saveStatus != 1) {
                tracking.saveStatus = 0
                tracking.selectCount =
                    if (interactedMatchIds.isNotEmpty()) interactedMatchIds.size else 0
            }
            tracking.filterType = when {
                hasUsedTeamFilter && hasUsedBestMatchFilter -> "both"
                hasUsedTeamFilter -> "team"
                hasUsedBestMatchFilter -> "best_match"
                else -> "none"
            }
            val hasPermission = AppUtils.hasNotificationPermission(requireContext())
            eventTrackingManager.logViewAllMatches(
                fromUi = appSessionApp.trackingSource().orDefaultText("alarm_tab"),
                currentMatch = tracking.currentMatch,
                filterType = tracking.filterType,
                selectCount = tracking.selectCount,
                saveStatus = tracking.saveStatus,
                permissionDeny = if (hasPermission) 1 else 0
            )
        }
        // Nulling the record makes later calls skip logging until setup creates a new one.
        trackingAllMatches = null
    }

    /**
     * Enabled from construction. While registered it takes every back press on this screen,
     * including those from iconBack.
     */
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clears the adapter's played flag and notifies the session before the
                // interstitial step.
                RingtoneAdapter.setPlayed(false)
                appSessionApp.notifyBackPressed()
                // The fragment closes only through showInterAds's callback, after the interstitial step.
                showInterAds(
                    "back_for_you",
                    callback = {
                        closeFragment(this@ListAlarmFragment)
                    }
                )
                (activity as? MainActivity)?.callShowBannerAds()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup runs before the observer so matchAdapter exists when the first state arrives;
        // refreshAdapterList does nothing while the adapter is null. Clicks are wired only after
        // 400 ms, so taps before then have no effect.
        viewLifecycleOwner.lifecycleScope.launch {
            setup()
            setUpObserver()
            delay(400)
            setupOnclickListener()
            AppLogger.logInfo("============> ListTopPicksFragment onViewCreated")
        }
    }

    @SuppressLint("ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // Logged only while attached to an activity, each time the fragment resumes.
            FirebaseAnalyticHelper.getInstance().logScreenView("PickForYouScreen")
            AppSessionMng.getInstance().updateType(UIType.PICK_FOR_YOU.value)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe
    fun onShowOpenAds(event: ShowState) {
        // Forwards open-ad visibility to the adapter. Events arriving while the adapter is null
        // are dropped.
        matchAdapter?.isOpenAdShowing = event.isShow
    }

    override fun onDestroyView() {
        // The RecyclerView releases the adapter before the field is cleared, so the adapter does
        // not outlive the view.
        binding.lvMatches.adapter = null
        matchAdapter = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // Runs after super.onDestroyView. requireContext still works here because the fragment
        // stays attached.
        recordEventTrackingAllMatches()
        ringtonePlayer.stopIfPlaying()
        AppSessionMng.getInstance().resetType()
        // The loaded ad is destroyed and forgotten so it is not reused by a later view.
        currentNativeAd?.destroy()
        currentNativeAd = null
    }

    /**
     * Counts only MatchItem rows; headers and other items pass through without counting. The first
     * ad row follows the 2nd match, then every 5th match after: 2, 7, 12. With 8 matches, ads
     * follow matches 2 and 7. Every ad row holds the same nativeAd, which may be null.
     */
    private fun insertNativeAdsByDateBlocks(
        originalList: List<MatchListItem>, nativeAd: NativeAd?
    ): List<MatchListItem> {
        val newList = ArrayList<MatchListItem>()
        var matchCount = 0
        var nextAdAtCount = 2

        for (item in originalList) {
            newList.add(item)
            if (item is MatchListItem.MatchItem) {
                matchCount++
                if (matchCount == nextAdAtCount) {
                    newList.add(MatchListItem.NativeAdItem(nativeAd))
                    nextAdAtCount += 5
                }
            }
        }
        return newList
    }

    private fun loadNativeAdForAdapter() {
        // Skipped for premium users and when consentGiven, the same two conditions under which
        // refreshAdapterList omits ad rows.
        if (!billingManager.isPremium() && !AdConfig.consentGiven) {
            admanager.loadNativeScreen(AdIds.splashFourthId, { nativeAd ->
                if (nativeAd != null) {
                    // An ad arriving after the fragment left is destroyed at once rather than
                    // kept.
                    if (!isAdded || isDetached) {
                        nativeAd.destroy()
                        return@loadNativeScreen
                    }
                    // The previous ad is destroyed before being replaced, so only one is held at a
                    // time.
                    currentNativeAd?.destroy()
                    currentNativeAd = nativeAd
                    // Passes false for premium, but refreshAdapterList still checks consentGiven
                    // itself. resetAdTracking follows because the ad rows now hold a new ad.
                    refreshAdapterList(false)
                    matchAdapter?.resetAdTracking()
                }
            }, "list_match")
        }
    }

    // Hàm Helper tập trung việc update Adapter
    private fun refreshAdapterList(
        isPremium: Boolean,
        onFinished: (() -> Unit)? = null
    ) {
        val originalList = viewModel.uiState.value.items
        // The source list is always the view model's current items. Ad rows are derived from it on
        // every call, never stored.
        val listToSubmit = if (isPremium || AdConfig.consentGiven) {
            originalList
        } else {
            insertNativeAdsByDateBlocks(originalList, currentNativeAd)
        }
        // onFinished runs after the adapter has applied the list; no caller here passes one.
        matchAdapter?.submitList(listToSubmit) {
            onFinished?.invoke()
        }
    }

    /**
     * Only on Android 13 and later, and only when no rationale is due after a refusal, it shows a
     * toast and opens the app details settings. The result comes back through
     * startSettingsLauncher. Otherwise it does nothing.
     */
    private fun checkPermissionRationale() {
        AppLogger.logInfo("AlarmR1 ----> checkPermissionRationale")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val shouldShowRationale = shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (!shouldShowRationale) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.turn_on_notification),
                    Toast.LENGTH_SHORT
                ).show()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startSettingsLauncher.launch(intent)
            }
        }
    }

    /**
     * @param action Hàm lambda chứa code bạn muốn thực hiện khi có quyền
     */
    private fun runWithPermissionCheck(action: () -> Unit) {
        // 1. Kiểm tra xem đã có quyền chưa
        val hasPermission = AppUtils.hasNotificationPermission(requireContext())
        // With the permission already present the action runs at once and pendingAction is left
        // untouched.
        if (hasPermission) {
            action()
            return
        }
        // 2. Nếu chưa có -> Xử lý xin quyền
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            AppLogger.logInfo("AlarmR1 ----> showExplainDialogForNotifyPermission")
            pendingAction = action
            // Yêu cầu giải thích (Rationale)
            showExplainDialogForNotifyPermission()
        } else {
            // Yêu cầu xin quyền trực tiếp
            AppLogger.logInfo("AlarmR1 ----> requestPermissionLauncher")
            // Stored so the request launcher's callback can run it after a grant.
            pendingAction = action
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Android < 13 mặc định có quyền
                action()
            }
        }
    }

    private fun showExplainDialogForNotifyPermission() {
        AppLogger.logInfo(
            "AlarmR1 ----> showExplainDialogForNotifyPermission isAdded: $isAdded, isStateSaved: ${childFragmentManager.isStateSaved}"
        )
        if (!isAdded || childFragmentManager.isStateSaved) return
        // The explain dialog appears after a 500 ms delay in the view's lifecycle scope, so it is
        // cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            ExplainFullScreenAlarmDialog.newInstance().apply {
                // Confirming launches the system permission request. Declining drops the parked
                // action, so nothing runs until the user saves again.
                onConfirmPermission = {
                    if (it) {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        pendingAction = null
                    }
                }
                if (this@ListAlarmFragment.childFragmentManager.findFragmentByTag("ExplainFullScreenAlarmDialog") == null) {
                    show(
                        this@ListAlarmFragment.childFragmentManager,
                        "ExplainFullScreenAlarmDialog"
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Created with an empty arguments bundle; nothing in this class reads from it.
         */
        fun newInstance() = ListAlarmFragment().apply {
            arguments = Bundle()
        }
    }

}
