/*
 * Shows the list of requested ringtones and lets the user send a new request through a dialog.
 * After the dialog reports back, the screen may post a permanent notification and then checks
 * notification permission. With permission it goes to the submit-success screen; without it, it
 * asks for permission and ends on either that screen or the system-settings invitation. Data comes
 * from ListRequestViewModel LiveData. Navigation goes through the activity-scoped
 * SharedNavigationViewModel. EventBus events refresh rows, scroll, toggle ads, react to network
 * changes and close the screen.
 */
package com.lorbevel.best_ringtone.free2017.ui.listrequest

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listener.DialogRequestCallback as DialogRequestFlowListener
import listener.NotifyPermissionDialogListener
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListRequestRingBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow
import com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumed
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.setVisible
import com.tp.inappbilling.utils.show
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import app.ads.config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import events.BackHomeState
import events.ConnectedState
import events.HideDialogCheckNetworkEvent
import events.RingtoneRowItem
import events.ScrollToPositionEvent
import events.ShowState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notification.PermanentNotification as NotificationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tracking.FirebaseAnalyticHelper

/**
 * The label derived from fromScreen is "requested_library" only for "library"; any other value,
 * including the default "profile", becomes "requested_profile". It is computed the same way for
 * the helper, the denial route and the success route.
 */
@AndroidEntryPoint
class ListRequestFragment : Hilt_ListRequestFragment<FragmentListRequestRingBinding>() {

    /**
     * The permission helper calls this on both denial and disable, so either outcome sends the
     * user to the system-settings invitation instead of the success screen.
     */
    private fun handlePermissionDenied() {
        AppLogger.logInfo("RT-4175 handlePermissionDenied")
        navViewModel.navigateTo(
            SharedNavigationViewModel.NavigationEvent2.ToInviteSettingSystem(
                false,
                "open.from.request_ring",
                if (fromScreen == "library") {
                    "requested_library"
                } else {
                    "requested_profile"
                }
            )
        )
    }

    /**
     * Permission granted through the helper ends on the same success screen as when it was already
     * held.
     */
    private fun handlePermissionGranted() {
        AppLogger.logInfo("RT-4175 handlePermissionGranted")
        openSubmitSuccess()
    }

    /**
     * Built in onCreate and cleared in onDestroy; callers use ?. so a confirm arriving after
     * destroy does nothing.
     */
    private var permissionHelper: NotificationPermissionHelper? = null


    /**
     * Runs after every result from the request dialog, whether or not it finished. If permission
     * is missing, the confirm dialog appears, and its confirm hands off to the helper, which later
     * calls handlePermissionGranted or handlePermissionDenied.
     */
    private fun handlerConfirmPermissionNotify() {
        // The fallback requireActivity throws when the fragment is detached rather than passing
        // null.
        val hasPerNtf = AppUtils.hasNotificationPermission(activity ?: requireActivity())
        AppLogger.logInfo("RT-4175 handlerConfirmPermissionNotify, hasPerNtf: $hasPerNtf")
        if (hasPerNtf) {
            openSubmitSuccess()
        } else {
            showDialogConfirmNotifyPermission()
        }
    }

    /**
     * Null until setup runs after the view is created, which is why the EventBus handlers reach it
     * with ?.
     */
    private var ringtoneAdapter: RingtoneAdapter? = null

    // Use AtomicBoolean to track if the animation has already been applied
    private val didAnimationFallDown = AtomicBoolean(false)

    /**
     * viewModel is scoped to this fragment. The other two are shared with the activity, and
     * flowViewModel supplies the email shown on the success screen.
     */
    val viewModel: ListRequestViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    private val flowViewModel: RequestRingtoneFlowViewModel by activityViewModels()


    /**
     * Enabled from creation but only registered in setupOnclickListener, tied to the view
     * lifecycle. It consumes the back press and closes the fragment only in the interstitial
     * callback. The banner call runs right away, not after the ad.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            RingtoneAdapter.setPlayed(false)
            appSessionApp.resetBackCounter()
            showInterAds("back_for_you") {
                closeFragment(this@ListRequestFragment)
            }
            (activity as? MainActivity)?.callShowBannerAds()
        }
    }

    /**
     * Read once from the arguments set by newInstance; missing arguments fall back to "profile".
     */
    private val fromScreen by lazy {
        arguments?.getString(ARG_IS_SCREEN_REQUEST) ?: "profile"
    }

    override fun getLayoutRes(): Int = R.layout.fragment_list_request_ring

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so subscriptions cover the whole fragment
        // life, not just the view's.
        EventBus.getDefault().register(this)

        // Denial and disable share one handler, so the helper's three outcomes lead to only two
        // routes.
        permissionHelper = NotificationPermissionHelper(
            fragment = this,
            appPreferencesNew = preferencesNew,
            appSessionApp = appSessionApp,
            eventTrackingManager = eventTrackingManager,
            fromUI = if (fromScreen == "library") {
                "requested_library"
            } else {
                "requested_profile"
            },
            onPermissionGranted = { handlePermissionGranted() },
            onPermissionDenied = { handlePermissionDenied() },
            onPermissionDisable = { handlePermissionDenied() })
    }

    /**
     * The helper is dropped and the bus unregistered before super.onDestroy.
     */
    override fun onDestroy() {
        permissionHelper = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The adapter is detached from the list before the view goes away. Playback, the session type,
     * the adapter's native ad and the tooltip are then reset.
     */
    override fun onDestroyView() {
        binding.lvRingtone.adapter = null
        super.onDestroyView()
        ringtonePlayer.stopIfPlaying()
        AppSessionMng.instance.resetType()
        ringtoneAdapter?.releaseNativeAd()
        AppSessionMng.instance.tooltip = null
    }

    /**
     * The coroutine is cancelled with the view, so if the view is destroyed during the 400 ms
     * delay, no listeners, back callback, fetch or tracking are set up. Observers are attached
     * before the fetch starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            setup()
            setUpObserver()
            delay(400.milliseconds)
            setupOnclickListener()
            initDataWithAnimationAwareness()
            recordScreen()
            AppLogger.logInfo("============> ListTopPicksFragment onViewCreated")
        }

    }

    /**
     * The adapter runs its coroutines in viewModelScope, so they last until the view model is
     * cleared rather than ending with the view.
     */
    fun setup() {
        viewModel.setFromScreenSource(fromScreen)
        ringtonePlayer.stopIfPlaying()

        ringtoneAdapter = RingtoneAdapter(
            viewModel.viewModelScope,
            requireActivity(),
            true,
            UIType.REQUEST_LIST.value,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "list_request_ringtone"
        ).also {
            binding.lvRingtone.adapter = it
        }

        // Scrolling down always hides the scroll-to-top button. Scrolling up shows it only past
        // the first four rows: first visible index 4 shows it, index 3 hides it. A dy of 0 changes
        // nothing.
        binding.lvRingtone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = binding.lvRingtone.layoutManager as? LinearLayoutManager
                        ?: return

                when {
                    dy > 0 -> { // Scrolling down
                        if (binding.scrollToTop.isVisible) {
                            binding.scrollToTop.hide()
                        }
                    }

                    dy < 0 -> { // Scrolling up
                        if (layoutManager.findFirstVisibleItemPosition() > 3) {
                            if (!binding.scrollToTop.isVisible) {
                                binding.scrollToTop.show()
                            }
                        } else if (binding.scrollToTop.isVisible) {
                            binding.scrollToTop.hide()
                        }
                    }
                }
            }
        })

        // Records the source screen in the app session for other code to read.
        appSessionApp.setOpenFromScreen(fromScreen)
    }

    /**
     * The fetch is started before ads are requested.
     */
    private fun initDataWithAnimationAwareness() {
        initData()
        handlerLoadAds()
    }

    private fun initData() {
        viewModel.fetchRingtone()
    }

    /**
     * Logs the screen visit and marks the session type and current screen as the request list.
     */
    private fun recordScreen() {
        eventTrackingManager.logGoToScreen(ScreenName.REQUEST_LIST.value)
        AppSessionMng.instance.updateType(UIType.REQUEST_LIST.value)
        appSessionApp.setCurrentScreen(ScreenName.REQUEST_LIST)
    }

    /**
     * A non-empty list hides the empty or error panel and fills the adapter. The callback passed
     * to setData then shows the app bar and runs the fall-down animation. getAndSet makes the
     * animation run at most once per fragment instance, so a later reload, such as after Try
     * again, appears without it. An empty list goes to showViewNoRingtoneRequest.
     */
    private fun setDataList(list: List<Ringtone>) {
        if (list.isNotEmpty()) {
            binding.layoutRequest.show()
            binding.containerResultGetRequest.hide()
            ringtoneAdapter?.setData(list) {
                binding.appBarLayout.setVisible(true)
                val activity = activity ?: requireActivity()
                if (!didAnimationFallDown.getAndSet(true)) { // Only animate the first load
                    val controller = AnimationUtils.loadLayoutAnimation(
                        activity, R.anim.layout_animation_fall_down
                    )
                    binding.lvRingtone.layoutAnimation = controller
                    binding.lvRingtone.scheduleLayoutAnimation()
                }
            }
        } else {
            showViewNoRingtoneRequest()
        }
    }

    private fun setUpObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBarLoading.visible()
            } else {
                binding.progressBarLoading.hide()
            }
        }

        // A null value only hides the app bar and leaves the current list. An empty list is
        // handled by setDataList as "nothing requested" or as a failure.
        viewModel.listRingToneLiveData.observe(viewLifecycleOwner) {
            AppLogger.logInfo("============> ListRequestFragment listRingToneLiveData observe: ${it?.size}")
            if (it == null) {
                binding.appBarLayout.setVisible(false)
                return@observe
            }
            setDataList(it)
        }

        // Every emission shows the network dialog and sets the shared flag;
        // onHideDialogCheckNetworkEvent hides it again.
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showDialogCheckNetwork()
            AppSessionMng.instance.flagDialogCheckNetwork.set(true)
        }

        viewModel.showMessageLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showAlertNetworkWeak()
        }

        // Listen for the result of the request ringtone dialog
        childFragmentManager.setFragmentResultListener(
            "request.ring.key.result",
            viewLifecycleOwner
        ) { _, bundle ->
            val isDone = bundle.getBoolean("bundle.key.done", false)
            AppLogger.logInfo("RT-4175 SearchResult  setFragmentResultListener, isDone: $isDone")
            // Only a finished request posts the permanent notification. The permission check below
            // runs for both outcomes.
            if (isDone) {
                showPermanentNotification()
            }
            handlerConfirmPermissionNotify()
        }
    }

    /**
     * Playback stops before the dialog opens. The dialog is shown on childFragmentManager, which
     * is where the result listener in setUpObserver waits. The empty listener object means results
     * arrive only as that fragment result.
     */
    private fun handlerShowDialogConfirmRequest() {
        ringtonePlayer.stopIfPlaying()
        DialogRequestRingtoneFlow.newInstance("")
            .apply {
                this.setListener(object : DialogRequestFlowListener {})
            }
            .show(childFragmentManager, "DialogRequestRingtoneFlow")
    }

    /**
     * These listeners are attached only after the 400 ms delay in onViewCreated.
     */
    private fun setupOnclickListener() {
        binding.layoutRequest.setSafeClickListener {
            handlerShowDialogConfirmRequest()
        }

        binding.btnRequest2.setSafeClickListener {
            handlerShowDialogConfirmRequest()
        }

        // Try again re-runs the same fetch; the outcome comes back through listRingToneLiveData.
        binding.btnTryAgain.setSafeClickListener {
            initData()
        }

        // OS back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // The button is hidden first, so it stays hidden while the smooth scroll moves upward. It
        // reappears only on a later upward scroll past row 3.
        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.hide()
            binding.lvRingtone.smoothScrollToPosition(0)
        }

        // Routing through the dispatcher makes the toolbar icon behave exactly like the system
        // back press, ad and close included.
        binding.iconBack.setSafeClickListener {
            if (isAdded) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * statusGetAPiListRequest tells an empty success from a failed fetch. Success shows the "no
     * request" message with the request button. Failure shows the error message with Try again.
     */
    private fun showViewNoRingtoneRequest() {
        binding.layoutRequest.hide()
        binding.containerResultGetRequest.show()

        if (viewModel.statusGetAPiListRequest) {
            binding.tvResultRequest.text = getString(R.string.no_ringtone_request)
            binding.ivResultRequest.setImageResource(R.drawable.ic_man_dance)
            binding.btnTryAgain.hide()
            binding.btnRequest2.show()
        } else {
            binding.tvResultRequest.text = getString(R.string.failed_get_loading)
            binding.ivResultRequest.setImageResource(R.drawable.ic_error_request)
            binding.btnTryAgain.show()
            binding.btnRequest2.hide()
        }
    }

    /**
     * The banner is requested first; the interstitial load runs even when the banner is skipped.
     */
    private fun handlerLoadAds() {
        loadAds()
        admanager.handleLoadInter()
    }

    private fun loadAds() {
        // A lock stops only the banner; handleLoadInter still runs.
        if (AdConfig.paused) {
            return
        }

        // The loader is stored in bannerLoader so the base class can reach it later.
        bannerLoader =
            admanager.loadBanner(
                adUnit = adaptiveBannerAdId,
                container = binding.layoutAds.container,
                showCollapsible = false,
                autoRefresh = false,
                adPosition = UIType.REQUEST_LIST,
                impressionPositon = "home",
                isRefreshCollapsible = false
            )
    }

    /**
     * The dialog opens 200 ms after the fragment is resumed. The tag check stops a second copy
     * when one is already showing. Only confirm reaches the helper; deny and cancel leave the
     * screen as it is.
     */
    private fun showDialogConfirmNotifyPermission() {
        launchOnceWhenResumed(delayMs = 200L) {
            DialogConfirmNotifyPermission.newInstance(R.string.notification_message).apply {
                setListener(object : NotifyPermissionDialogListener {
                    override fun onConfirm() {
                        permissionHelper?.checkAndRequest()
                    }

                    override fun onDeny() {}
                    override fun onCancel() {}
                })
            }.also {
                if (childFragmentManager.findFragmentByTag("DialogConfirmNotifyPermission") == null) {
                    it.show(childFragmentManager, "DialogConfirmNotifyPermission")
                }
            }
        }
    }

    /**
     * requireContext throws once the fragment is detached, so a detached fragment posts nothing.
     */
    private fun showPermanentNotification() {
        if (!isAdded) return

        NotificationHelper.show(
            context = requireContext(),
            title = getString(R.string.notification_title),
            message = getString(R.string.notification_message),
            eventTrackingManager = eventTrackingManager
        )
    }

    /**
     * Failures while toggling the waiting layout are logged and not rethrown.
     */
    private fun showDialogLoadingRequest() {
        try {
            binding.layoutWaitingRequest.show()
        } catch (e: Exception) {
            AppLogger.logDebug("Error showDialogLoadingRequest: ${e.localizedMessage}")
        }
    }

    private fun hideDialogLoadingRequest() {
        try {
            binding.layoutWaitingRequest.hide()
        } catch (e: Exception) {
            AppLogger.logDebug("Error showDialogLoadingRequest: ${e.localizedMessage}")
        }
    }


    /**
     * Uses EventBus's default posting mode, so it runs on the thread that posted the event.
     */
    @Subscribe
    fun scrollToPositionSelectedEvent(event: ScrollToPositionEvent) {
        ringtoneAdapter?.scrollToPositionSelected(event.ringtone, event.type)
    }


    /**
     * A null email from the flow view model is passed on as an empty string.
     */
    private fun openSubmitSuccess() {
        navViewModel.navigateTo(
            SharedNavigationViewModel.NavigationEvent2.ToSubmitSuccess(
                notifyFromUi = if (fromScreen == "library") {
                    "requested_library"
                } else {
                    "requested_profile"
                },
                emailUser = flowViewModel.emailAccount.orEmpty()
            )
        )
    }

    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    /**
     * Only a connect event shows an alert; a disconnect is ignored here.
     */
    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (activity == null) return
        if (event.isConnected) {
            (activity as? MainActivity)?.showAlertNetworkAvailable()
        }
    }

    /**
     * The property is copied into a local for the null check. Events whose hash matches this
     * adapter are skipped, so only changes posted by other adapters are applied here.
     */
    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        val ringtoneAdapter = ringtoneAdapter

        if (ringtoneAdapter != null) {
            if (event.adapterHashCode == ringtoneAdapter.hashCode()) {
                return
            }
            ringtoneAdapter.updateRingtone(event.ringtone)
        }
    }

    /**
     * Closes without the interstitial that the back press shows.
     */
    @Subscribe
    fun onBackFromRequest(event: BackHomeState) {
        if (event.isBackHome) {
            closeFragment(this@ListRequestFragment)
        }
    }


    /**
     * This is the only handler forced onto the main thread before touching the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(event: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(event.isShow)
    }

    /**
     * The session type is set again on every resume, since onDestroyView resets it.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            FirebaseAnalyticHelper.getInstance().logScreenView("RequestListScreen")
            AppSessionMng.instance.updateType(UIType.REQUEST_LIST.value)
        }
    }

    /**
     * The caller's source screen is stored under a private key that fromScreen reads back.
     */
    companion object {
        private const val ARG_IS_SCREEN_REQUEST = "arg.request_list.open.screen.request"
        fun newInstance(openFromScreen: String): ListRequestFragment {
            return ListRequestFragment().apply {
                arguments = bundleOf(ARG_IS_SCREEN_REQUEST to openFromScreen)
            }
        }
    }
}
