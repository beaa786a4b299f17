/*
 * Drives the home screen: a pager of ringtone categories with six titled tabs, a horizontal strip
 * of trending collections, a card summing up the user's ringtone requests, and a VIP or sale-off
 * button that opens one of several purchase screens. onViewCreated builds the views, tabs and
 * collection list first, then attaches observers and click listeners, so adapters exist before any
 * data arrives. Data comes from MainViewModel LiveData and flows, from the activity-wide
 * navigation view model, and from EventBus events received between onCreate and onDestroy.
 * pendingRequestList and isShowDialogRequestReady hold back the request-ready dialog until the
 * main purchase flow ends, and allow it at most once.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ads2.RewardedAdListener
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentHomeBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CollectionTrendAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainCategoryAdapter
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPlayRingRequest
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.isAlarmCampaign
import com.lorbevel.best_ringtone.free2017.utils.extensions.isProcessing
import com.lorbevel.best_ringtone.free2017.utils.extensions.setOnSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import com.tp.inappbilling.utils.show
import com.lorbevel.best_ringtone.free2017.utils.extensions.showIf
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tp.inappbilling.utils.BaselineShiftSpan
import com.tp.inappbilling.utils.BillingUtils
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import app.ads.config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.domain.RingtoneStoreUseCase
import events.BackHomeState
import events.ConnectedState
import events.DialogShowState
import events.HideDialogCheckNetworkEvent
import events.HomeState
import events.ShowNetworkDialogEvent
import events.UserNameHolder
import iap.IapSourceInstance
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import listener.RingtonePlayListener
import app.billing.prefs.BillingPreferences

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    /**
     * TAG is a fixed label for this fragment, for callers that need a stable string to identify
     * it.
     */
    companion object {
        const val TAG = "HomeFragment"
    }

    /**
     * Supplies the loaded collections that receivedNotifyFCM searches when a notification asks for
     * a holiday collection.
     */
    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    /**
     * Read on every VIP, sale-off and dialog decision to learn whether a sale-off campaign is
     * running right now.
     */
    @Inject
    lateinit var billingPreferences: BillingPreferences


    /**
     * Created in initRecyclerViewCollection, which fills it with shimmer placeholders first; it
     * stays null until then, so other code reaches it with safe calls.
     */
    internal var collectionTrendingAdapter: CollectionTrendAdapter? = null

    /**
     * Scoped to this fragment, so its LiveData and request list are rebuilt whenever the fragment
     * instance is recreated.
     */
    internal val viewModel: MainViewModel by viewModels()
    /**
     * Scoped to the activity, so the navigation events and isMainIapFlowFinished are shared with
     * the activity and its other fragments.
     */
    internal val navViewModel: SharedNavigationViewModel by activityViewModels()

    /**
     * Kept so the collection adapter and later image loads share one Glide manager tied to this
     * fragment's lifecycle.
     */
    private var mRequestManager: RequestManager? = null
    internal var pendingRequestList: List<Ringtone>? = null // map data used to pending processing show dialog ready
    /**
     * Set just before openCollectionDetail is called, either by a tap in the strip or by the
     * notification lookup; openCollectionDetail does nothing while it is null.
     */
    private var currentCollectionSelected: ObjectCollection.Collection? = null

    /**
     * The base class inflates this layout and exposes it through binding.
     */
    override fun getLayoutRes(): Int = R.layout.fragment_home

    /**
     * Stays -1 until logScreenHome first handles a position from 0 to 5; other positions leave it
     * unchanged.
     */
    private var currentTab = -1
    /**
     * True when the first request in the list reports isProcessing(); the card click reads it to
     * choose which source name to pass.
     */
    private var isReadyRequestLayout = false
    /**
     * Turned on the first time showDialogPlayRingtoneRequestReady acts and never turned off in
     * this class, so the dialog or redirect happens at most once per fragment instance.
     */
    private var isShowDialogRequestReady = false

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * onResume posts this runnable after delayMillis and onPause removes it; while it is null,
     * neither call does anything.
     */
    private var runnable: Runnable?  = null
    /**
     * Delay in milliseconds (5 seconds) before runnable runs after each resume.
     */
    private val delayMillis: Long = 5000

    /**
     * Registering in onCreate rather than onViewCreated keeps this fragment subscribed to EventBus
     * even while its view is destroyed and not yet rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistration comes after super.onDestroy and matches the registration in onCreate, so the
     * fragment gets no events once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Restyles a tab's custom TextView when it is selected or unselected: bold font when selected,
     * regular otherwise. A tab without a TextView custom view is skipped through the safe calls,
     * and any exception is only logged.
     */
    private fun changeStyleTextTabLayout(isSelected: Boolean, tab: TabLayout.Tab) {
        try {
            val tabTextView = tab.customView as? TextView
            val fontLevel2 = if (isSelected) {
                tabTextView?.setTextColor(ContextCompat.getColor(MainApp.getAppContext(), R.color.color_yellow_dark))
                ResourcesCompat.getFont(MainApp.getAppContext(), R.font.sf_pro_text_bold)
            } else {
                tabTextView?.setTextColor(
                    ContextCompat.getColor(
                        MainApp.getAppContext(),
                        R.color.color_yellow_dark
                    )
                )
                ResourcesCompat.getFont(MainApp.getAppContext(), R.font.sf_pro_text_regular)
            }
            tabTextView?.gravity = Gravity.CENTER
            tabTextView?.includeFontPadding = false
            tabTextView?.typeface = fontLevel2
        } catch (e: Exception) {
            AppLogger.logInfo("Error changeStyleTextTabLayout: " + e.message)
        }
    }

    /**
     * Builds the discount label shown in tvSaleRate and shrinks only its percent sign.
     */
    private fun getCampaignRateSaleSpan(): SpannableString {
        val saleRateText = "-50%" // e.g., "-50%"
        val spannable = SpannableString(saleRateText)
        // For "-50%" the indices are '-'=0, '5'=1, '0'=2, '%'=3, so the span range [3, 4) covers
        // only the percent sign.
        val percentStart = 3  // index of '%'
        val percentEnd = 4   // end index of '%'

        val sizeRatio = 0.75f   // Điều chỉnh độ lớn cho phù hợp
        val yOffset = 0f

        // Đổi size cho dấu %
        spannable.setSpan(
            RelativeSizeSpan(sizeRatio),
            percentStart,
            percentEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A second span over the same [3, 4) range; SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from
        // growing if text is typed at either edge.
        spannable.setSpan(
            BaselineShiftSpan(yOffset),
            percentStart,
            percentEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Asks the shared navigation view model to open the request list section, passing the caller's
     * source name and false as the second flag.
     */
    private fun gotoListRequest(from: String) {
        navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.OpenSection(from, false))
    }

    /**
     * Opens DetailActivity for one request ringtone; a null ringtone does nothing, and any
     * exception during the steps is logged instead of thrown.
     */
    private fun gotoTryItRingtone(data: Ringtone?) {
        data?.let {
            try {
                // The session list holds only this ringtone, so the detail screen has just this
                // one item, at index 0 as passed to launch.
                appSessionApp.setListRingtone(listOf(data))
                appSessionApp.setCurrentRingtone(data)
                viewModel.saveRingtoneRequestTryIt(data)
                DetailActivity.launch(activity, data, 0, "REQUEST_LIST")
                // Refetches the request list after launch so the home card and observers pick up
                // the state saved by saveRingtoneRequestTryIt.
                viewModel.fetchListRequestRingtone()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e,"gotoTryItRingtone error ${e.message}")
            }
        }
    }

    /**
     * Hides the list, its title and the see-all link together when there are no collections to
     * show.
     */
    private fun hideViewCollection() {
        binding.rvCollectionTrending.hide()
        binding.tvCollection.hide()
        binding.tvSeeAll.hide()
    }

    /**
     * Sets up the trending collection strip. The adapter starts with shimmer placeholder items, so
     * the strip shows loading rows until the collection observer supplies real data.
     */
    private fun initRecyclerViewCollection() {
        mRequestManager = Glide.with(this)
        collectionTrendingAdapter = CollectionTrendAdapter(mRequestManager ?: Glide.with(this))
        // The non-null assertion holds because the adapter was assigned on the previous line.
        collectionTrendingAdapter!!.setData(viewModel.createCollectionShimmerLoading("view_collection_trend_shimmer"))
        collectionTrendingAdapter?.onClickCollection = { collection ->
            ringtonePlayer.stopPlayer()
            showInterstitialAds(collection)
        }

        collectionTrendingAdapter?.onClickAiRingtone = {
            ringtonePlayer.stopPlayer()
            eventTrackingManager.logButtonClick(buttonName = "ring_ai", fromUI = "home")
            navViewModel.navigateTo(
                SharedNavigationViewModel.NavigationEvent2.TargetedNavigation(openTab = "ring_ai")
            )
        }

        binding.rvCollectionTrending.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvCollectionTrending.adapter = collectionTrendingAdapter

        // A dedicated pool keeps up to 20 recycled views of view type 0 for this strip instead of
        // using the default pool size.
        val rvTopDownViewPool = RecyclerView.RecycledViewPool()
        rvTopDownViewPool.setMaxRecycledViews(0, 20)
        binding.rvCollectionTrending.setRecycledViewPool(rvTopDownViewPool)
        binding.rvCollectionTrending.setHasFixedSize(true)

        (binding.rvCollectionTrending.itemAnimator as? SimpleItemAnimator)?.let {
            // Change animations are turned off first; the next line then removes the animator
            // entirely, so item updates redraw with no animation.
            it.supportsChangeAnimations = false
        }
        binding.rvCollectionTrending.itemAnimator = null
    }

    /**
     * True when either stored campaign value is an alarm campaign, or when the launching intent
     * carries IntentOpenTabAlarm=true. A missing activity, intent or extra counts as false.
     */
    private fun isFromAlarmCampaign() : Boolean {
        val mainActivity = activity as? MainActivity
        return when {
            // The stored preference is checked before the ad config value, and a match in either
            // one is enough.
            isAlarmCampaign(preferencesNew.adjustCampaign) || isAlarmCampaign(AdConfig.adjustCampaign) -> true
            mainActivity?.intent?.getBooleanExtra("IntentOpenTabAlarm", false) == true -> true
            else -> false
        }
    }

    /**
     * Reports the selected tab to the activity, then records the matching UI type, screen-view
     * event and current screen for positions 0 to 5. Any other position is passed to the activity
     * but logs nothing and leaves currentTab unchanged.
     */
    private fun logScreenHome(pos: Int) {
        (activity as MainActivity?)?.setPosTabHome(pos)
        when (pos) {
            0 -> {
                currentTab = pos
                AppSessionMng.getInstance().updateType(UIType.HOME.value)
                eventTrackingManager.logGoToScreen(ScreenName.HOME.value)
                appSessionApp.setCurrentScreen(ScreenName.HOME)
            }

            1 -> {
                currentTab = pos
                AppSessionMng.getInstance().updateType(UIType.HOME_TRENDING.value)
                eventTrackingManager.logGoToScreen(ScreenName.HOME_TRENDING.value)
                appSessionApp.setCurrentScreen(ScreenName.HOME_TRENDING)
            }

            2 -> {
                currentTab = pos
                AppSessionMng.getInstance().updateType(UIType.HOME_TOP_DOWN.value)
                eventTrackingManager.logGoToScreen(ScreenName.HOME_TOP_DOWN.value)
                appSessionApp.setCurrentScreen(ScreenName.HOME_TOP_DOWN)
            }

            3 -> {
                currentTab = pos
                AppSessionMng.getInstance().updateType(UIType.HOME_NEW_RING.value)
                eventTrackingManager.logGoToScreen(ScreenName.HOME_NEW_RING.value)
                appSessionApp.setCurrentScreen(ScreenName.HOME_NEW_RING)
            }

            4 -> {
                currentTab = pos
                AppSessionMng.getInstance().updateType(UIType.HOME_NOTIFICATION.value)
                eventTrackingManager.logGoToScreen(ScreenName.HOME_NOTIFICATION.value)
                appSessionApp.setCurrentScreen(ScreenName.HOME_NOTIFICATION)
            }

            // Position 5 has no UIType or ScreenName entry of its own: it logs the literal
            // "best_for_alarm" as type and screen event but sets the current screen to HOME.
            5 -> {
                currentTab = pos
                AppSessionMng.getInstance().updateType("best_for_alarm")
                eventTrackingManager.logGoToScreen("best_for_alarm")
                appSessionApp.setCurrentScreen(ScreenName.HOME)
            }
        }
    }

    /**
     * Sends a navigation event for the remembered collection with isReplace=false; it does nothing
     * if no collection has been selected.
     */
    private fun openCollectionDetail() {
        currentCollectionSelected?.let{
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListCollectionDetail(it, isReplace = false))
        }
    }

    /**
     * Handles taps on the VIP top bar icon. It acts only when consent is not given and the billing
     * service is ready, and then picks one purchase screen in priority order: campaign sale-off,
     * running sale-off, premium campaign, holiday-for-all, holiday campaign, and otherwise the
     * default screen.
     */
    private fun processOnClickVipTopBar(v: View) {
        // If billing is not ready, the tap does nothing at all: no screen opens and the dot flag
        // is left unchanged.
        if (!AdConfig.consentGiven && billingManager.checkBillingServiceReady()) {
            activity?.let { activity ->
                var isRouteCampaignSaleOff =
                    !preferencesNew.isUserByTrial && billingManager.isSaleOrTrialActive() && !billingPreferences.isRunningSaleOff()
                // The icon's on-screen bounds are passed to each purchase screen as viewZoom.
                val bounds = CommonUtils.getViewBounds(v)
                // Posting true and clearing canShowIconDot happen before routing, whichever screen
                // is chosen; posting keeps this safe when called off the main thread.
                AppSessionMng
                    .getInstance()
                    .resultLiveData
                    .postValue(true)
                preferencesNew.canShowIconDot = false

                // The campaign sale-off route needs three things together: the user is not on
                // trial, a sale or trial is active, and no regular sale-off is running. Example:
                // trial user, sale active, no sale-off gives false, so it falls through to the
                // checks below.
                if (isRouteCampaignSaleOff) {
                    billingManager.showIapCampaignSaleOff(
                        act = activity,
                        isForceDisplay = true,
                        source = IapSourceInstance.getHomeSource(),
                        viewZoom = bounds,
                        onCompleted = {}
                    )
                } else {
                    // A running sale-off uses the same handler as the sale-off button, which posts
                    // the result and clears the dot again once the screen completes.
                    if (billingPreferences.isRunningSaleOff()) {
                        processShowIapSaleOff(view = v, activity = activity)
                    } else {
                        // Every route below passes shouldNavigate=false and isForceDisplay=true;
                        // they differ only in which billing method is called.
                        if (viewModel.isFromPremiumCampaign()) {
                            AppLogger.logInfo("[RT-4596] | HomeFragment -> processOnClickVipTopBar: Route to Campaign Premium (Level 1)")
                            billingManager.showIapCampaignPremium(
                                act = activity,
                                isForceDisplay = true,
                                shouldNavigate = false,
                                source = IapSourceInstance.getHomeSource(),
                                viewZoom = bounds
                            )
                        } else {
                            // The holiday-for-all setting is checked before the holiday campaign
                            // match, though both open the same holiday screen.
                            if (viewModel.isApplyIapHolidayAll()) {
                                AppLogger.logInfo("[RT-4596] | HomeFragment -> processOnClickVipTopBar: Route to Holiday IAP (applyIapHolidayAll = true, Level 2)")
                                billingManager.showIapHoliday(
                                    act = activity,
                                    isForceDisplay = true,
                                    shouldNavigate = false,
                                    source = IapSourceInstance.getHomeSource(),
                                    viewZoom = bounds
                                )
                            } else {
                                if (viewModel.isFromHolidayCampaign()) {
                                    AppLogger.logInfo("[RT-4596] | HomeFragment -> processOnClickVipTopBar: Route to Holiday IAP (Campaign Match, Level 3)")
                                    billingManager.showIapHoliday(
                                        act = activity,
                                        isForceDisplay = true,
                                        shouldNavigate = false,
                                        source = IapSourceInstance.getHomeSource(),
                                        viewZoom = bounds
                                    )
                                } else {
                                    // Reached only when none of the sale-off, premium or holiday
                                    // conditions hold.
                                    AppLogger.logInfo("[RT-4596] | HomeFragment -> processOnClickVipTopBar: Route to default IAP AB screen (Level 4)")
                                    billingManager.showIapDefault(
                                        act = activity,
                                        isForceDisplay = true,
                                        shouldNavigate = false,
                                        source = IapSourceInstance.getHomeSource(),
                                        viewZoom = bounds
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the sale-off purchase screen. When it completes, it posts true to resultLiveData and
     * clears canShowIconDot; a null view gives a null viewZoom.
     */
    private fun processShowIapSaleOff(view: View?, activity: Activity) {
        // A null view is allowed here; the call then passes no zoom origin.
        val viewZoom = if (view != null) CommonUtils.getViewBounds(view) else null
        AppLogger.logInfo("Iap: Home processShowIapSaleOff")
        billingManager.showIapSaleOff(
            act = activity,
            isForceDisplay = true,
            source = IapSourceInstance.getHomeSource(),
            viewZoom = viewZoom,
            onCompleted = {
                AppSessionMng
                    .getInstance()
                    .resultLiveData
                    .postValue(true)
                preferencesNew.canShowIconDot = false
            }
        )
    }

    /**
     * Opens the Christmas collection when a notification asked for it. The observer is tied to the
     * view lifecycle, so it fires again whenever showChristmasLiveData emits while the view is
     * alive.
     */
    private fun receivedNotifyFCM() {
        val app = AppSessionMng.getInstance()
        viewModel.showChristmasLiveData.observe(viewLifecycleOwner) { mState ->
            if (mState == true && ringtoneStore.collections.isNotEmpty()) {
                // Only the message key "col_christmas" triggers the lookup; other messages and an
                // empty collection list do nothing.
                if ("col_christmas" == app.lastMessage) {
                    // Uses the first collection whose hashtag is "christmashome" and stops there;
                    // if none matches, nothing opens.
                    for ( collection in ringtoneStore.collections ) {
                        if ("christmashome" == collection.hashtag) {
                            currentCollectionSelected = collection
                            openCollectionDetail()
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the collection strip; onViewCreated calls this before setUpObserver, so the adapter
     * already holds shimmer data when observers attach.
     */
    private fun setUpHomePage() {
        showViewCollection()
        initRecyclerViewCollection()
    }

    private fun setUpObserver() {
        // The request list, collections, AI template and mood ringtones load once the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so loading is cancelled if the view is destroyed
            // first.
            RefreshTriggerCollector(this@HomeFragment).loadInitialData(false)
        }
        // Refetches the request list when a refresh is requested. Only true values count, and the
        // first true value is skipped, so only later refresh requests trigger a fetch.
        viewLifecycleOwner.lifecycleScope.launch {
            appSessionApp.getRefreshRequestFlow()
                .filter { it }
                .drop(1)
                .collect {
                    // Each later true emission triggers one fetch; repeated true values each fetch
                    // again.
                    viewModel.fetchListRequestRingtone()
                }
        }
        // When the pending state becomes true, the activity schedules its out-of-app sale-off
        // notification; false does nothing.
        AppSessionMng.getInstance().pendingState.observe(viewLifecycleOwner) { value ->
            if (value) {
                (activity as? MainActivity)?.schedulerNotifySaleOffOutApp()
            }
        }


        // A non-empty list shows the title and see-all link and hands the list to
        // CollectionListUpdater; a null or empty list hides the whole section.
        viewModel.listCollectionLiveData.observe(viewLifecycleOwner) { mListCollectionTrending ->
            if (!mListCollectionTrending.isNullOrEmpty()) {
                binding.tvCollection.show()
                binding.tvSeeAll.show()
                // Uses the fragment's lifecycle scope, not the view's, so this update is not
                // cancelled when only the view is destroyed.
                lifecycleScope.launch {
                    CollectionListUpdater(mListCollectionTrending, this@HomeFragment).update()
                }
            } else {
                hideViewCollection()
            }
        }

       // Delivers a request-ready dialog that was held back while the main purchase flow was
       // running.
       viewLifecycleOwner.lifecycleScope.launch {
           // Collection stops below STARTED and restarts on return, so a held list is checked
           // again each time the screen comes back to the foreground.
           viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
               // Show the pending ready dialog once the main IAP flow is finished
               navViewModel.isMainIapFlowFinished.collect { isFinished ->
                   val pendingList = pendingRequestList
                   // Both conditions must hold: the flow has finished and a list was held back by
                   // the request-list observer.
                   if (isFinished && pendingList != null) {
                       showDialogPlayRingtoneRequestReady(pendingList)
                   }
               }
           }
       }

        // Updates the request card and decides whether the ready dialog can show now. A null list
        // changes nothing; an empty list hides the card.
        viewModel.listRequestRingtone.observe(viewLifecycleOwner) { mListRequest ->
                mListRequest?.let {
                    // The card is shown only when the list has at least one request.
                    binding.layoutRequest.setVisibleIf(it.isNotEmpty())
                    if (it.isNotEmpty()) {
                        setupItemRequestHome(it)
                    }
                    // The dialog path runs only if the view model finds a ready ringtone in the
                    // list.
                    if (viewModel.getItemRingtoneRequestReady(it) != null) {
                        // Shows at once if the main purchase flow is already done; otherwise the
                        // list is held until the isMainIapFlowFinished collector sees true.
                        if (navViewModel.isMainIapFlowFinished.value == true) {
                            showDialogPlayRingtoneRequestReady(it)
                        }  else {
                            // Overwrites any earlier held list, so only the newest list is shown
                            // once the flow finishes.
                            pendingRequestList = it
                        }
                    }
                }
            }

        // After a successful retry, the collection views hidden by an empty result become visible
        // again; a false value does nothing.
        viewModel.retrySuccessLivaData.observe(viewLifecycleOwner) { mIsSuccess ->
                if (mIsSuccess) {
                    showViewCollectionRetryData()
                }
            }
        // Re-evaluates the top bar each time VIP status changes and passes that status to the ad
        // manager first.
        billingManager.getIsVipLiveData().observe(viewLifecycleOwner) { isVip ->
                    admanager.setVip(isVip)
                    // The hard cast throws ClassCastException if getConfig returns anything other
                    // than CommonInfo.
                    val isSupportIap = (configManager.getConfig() as CommonInfo).isSupportIap()
                    activity?.let {
                        // The icon shows when a sale-off runs or IAP is not supported; the
                        // sale-off button follows sale-off alone. These two lines need an attached
                        // activity.
                        val isCampaignSaleOff = billingPreferences.isRunningSaleOff()
                        binding.imgVip.showIf(isCampaignSaleOff || !isSupportIap)
                        binding.btnVipSaleOff.isVisible = isCampaignSaleOff
                    }

                    // Runs whether or not the activity is attached, and hides the sale-off button
                    // for VIP users, when consent is given, or when IAP is not supported,
                    // overriding the line above.
                    if (isVip || AdConfig.consentGiven || !isSupportIap) {
                        binding.btnVipSaleOff.hide()
                    }
                    // The icon text is chosen again because VIP status feeds into its choice.
                    setupIconVip()
                }
    }

    /**
     * Replaces each tab's default view with a centred 15sp TextView in the shared text colour, so
     * changeStyleTextTabLayout can later restyle it. Any exception is only logged.
     */
    private fun setUpTabLayout() {
        try {
            for (index in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(index)
                if (tab != null) {
                    // A new TextView per tab, built with the application context rather than the
                    // fragment's.
                    val tabTextView = TextView(MainApp.getAppContext())
                    tab.customView = tabTextView
                    tabTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    tabTextView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    tabTextView.text = tab.text
                    tabTextView.gravity = Gravity.CENTER
                    tabTextView.includeFontPadding = false
                    tabTextView.textSize = 15f

                    val fontRegular = ResourcesCompat.getFont(MainApp.getAppContext(), R.font.sf_pro_text_regular)
                    tabTextView.typeface = fontRegular

                    tabTextView.setTextColor(
                        ContextCompat.getColor(
                            MainApp.getAppContext(),
                            R.color.color_yellow_dark
                        )
                    )
                    // Tab 0 starts bold because it is the tab selected when the layout first
                    // appears.
                    if (0 == index) {
                        val fontLevel2 = ResourcesCompat.getFont(
                            MainApp.getAppContext(),
                            R.font.sf_pro_text_bold
                        )
                        tabTextView.setTextColor(
                            ContextCompat.getColor(
                                MainApp.getAppContext(),
                                R.color.color_yellow_dark
                            )
                        )
                        tabTextView.typeface = fontLevel2
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logInfo("Error setUpTabLayout: " + e.message)
        }
    }

    /**
     * Sets up the pager, greeting, tab titles, the touch handling of the collection strip, and tab
     * selection. Then it logs the home screen view, unless the launch came from an alarm campaign.
     */
    private fun setUpView() {
        binding.viewpager.let { vp2 ->
            vp2.offscreenPageLimit = 2
            // Swiping between pages is turned off, so only tab taps or code change the page.
            vp2.isUserInputEnabled = false
            // The pager keeps up to 2 pages on each side of the current one alive off screen.
            vp2.adapter = MainCategoryAdapter(this)
        }

        // A missing user name becomes an empty string before the greeting is built.
        val useNameSave = preferencesNew.userName ?: ""
        setupScripWelcome(useNameSave)
        setupShowOrHideTopPicks()
        // Titles exist for positions 0 to 5; any position past 5 gets no title. attach() links tab
        // selection and pager page.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.home)
                1 -> tab.text = getString(R.string.trending)
                2 -> tab.text = getString(R.string.top_down)
                3 -> tab.text = getString(R.string.new_ring)
                4 -> tab.text = getString(R.string.notification)
                5 -> tab.text = getString(R.string.best_for_alarm)
            }
        }.attach()
        // Decides whether a drag on the horizontal strip stays with the strip or goes to the
        // scrolling parent. The strip keeps horizontal drags it can still scroll and gives up
        // vertical ones.
        binding.rvCollectionTrending.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            private var startX: Float = 0f
            private var startY: Float = 0f
            // Movement shorter than the system touch slop counts as neither direction, so the
            // claim taken on ACTION_DOWN stays in place.
            private val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop

            // Always returns false, so the strip's own scrolling still gets every event; only the
            // parent's interception changes.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    // The strip claims the gesture on touch down, before any direction is known,
                    // so the parent cannot take it early.
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        // Records the starting point used to measure later moves.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - startX
                        val dy = e.y - startY

                        // Example: touchSlop=16, dx=-40 and dy=10 is a horizontal drag to the
                        // left. The strip keeps it if it can still scroll toward its end, and
                        // releases it at the end.
                        if (abs(dx) > abs(dy) && abs(dx) > touchSlop) {
                            // Horizontal swipe
                            if ((dx > 0 && rv.canScrollHorizontally(-1)) || (dx < 0 && rv.canScrollHorizontally(1))) {
                                // Dragging right needs room to scroll back (direction -1);
                                // dragging left needs room to scroll forward (direction 1).
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // At the edge the parent may take the drag instead.
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else if (abs(dy) > abs(dx) && abs(dy) > touchSlop) {
                            // Vertical swipe -> let parent handle
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // The claim is always released when the gesture ends or is cancelled, so the
                    // next gesture starts clean.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // The strip never consumes the event here, so onTouchEvent is never called and is
                // left empty.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        // Selecting a tab stops playback, logs that tab's screen and makes its label bold;
        // unselecting makes the label regular. Reselecting does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored, so nothing is stopped or logged.
                if (tab == null) return
                ringtonePlayer.stopPlayer()
                logScreenHome(tab.position)
                changeStyleTextTabLayout(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) return
                changeStyleTextTabLayout(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Makes the indicator as wide as the tab content instead of the whole tab.
        binding.tabLayout.setTabIndicatorFullWidth(false)
        setUpTabLayout()

        // Sets the icon text once here; it is set again on VIP changes and sale-off events.
        setupIconVip()

        // An alarm-campaign launch skips this home screen log.
        if (!isFromAlarmCampaign()) {
            AppSessionMng.getInstance().updateType(UIType.HOME.value)
            eventTrackingManager.logGoToScreen(ScreenName.HOME.value)
            appSessionApp.setCurrentScreen(ScreenName.HOME)
        }
    }

    /**
     * Chooses the icon text: basic when consent is given and the user is not VIP, the home label
     * when a sale or trial is active, and the sale-off label otherwise. Example: no consent and no
     * active sale gives the sale-off label.
     */
    private fun setupIconVip() {
        binding.imgVip.apply {
            text = getString(
                when {
                    AdConfig.consentGiven && !billingManager.isVip() -> R.string.icon_iap_level_basic
                    billingManager.isSaleOrTrialActive() -> R.string.icon_iap_home
                    else -> R.string.icon_iap_level_sale_off
                }
            )
            // With consent given the icon cannot be clicked, focused or used, whatever text it
            // shows.
            isClickable = !AdConfig.consentGiven
            isFocusable = !AdConfig.consentGiven
            isEnabled = !AdConfig.consentGiven
        }
    }

    /**
     * Fills the request card from the list. The first request sets the name and ready state; the
     * number of processing requests sets the counter badge and the colour of the stacked item
     * behind.
     */
    private fun setupItemRequestHome(listRequest: List<Ringtone> = emptyList()) {
        // With an empty list the name is null and the card shows the in-process state.
        val request = listRequest.firstOrNull()
        // This local binding hides the fragment's binding for the rest of the method, so every
        // binding below is the card's.
        val binding = binding.homeItemRequest
        binding.tvNameRequest.text = request?.name
        // The ready layout depends only on the first request reporting isProcessing(); the later
        // requests do not affect it.
        isReadyRequestLayout = request?.isProcessing() ?: false

        binding.btnTryIt.setVisibleIf(isReadyRequestLayout)
        // The stacked item behind the card appears only when there are two or more requests.
        binding.itemSub.setVisibleIf(listRequest.size >= 2)
        // Example: three requests with two processing gives a badge of "2" and a red background;
        // with one processing the badge is hidden and the background is yellow.
        val countRequest = listRequest.count { it.isProcessing() }
        binding.countItem.setVisibleIf(countRequest > 1)
        if (countRequest > 1) {
            binding.countItem.text = countRequest.toString()
            binding.itemSub.setBackgroundResource(R.drawable.bg_rectangle_rounded_red_4dp)
        } else {
            binding.itemSub.setBackgroundResource(R.drawable.bg_rectangle_rounded_yellow_4dp)
        }

        // Picks the ready look (white background, ready icon, ready title) or the in-process look.
        if (isReadyRequestLayout) {
            binding.itemMain.setBackgroundResource(R.drawable.bg_rectangle_rounded_white_10dp)
            binding.imgRequest.setImageResource(R.drawable.ic_request_ready_home)
            binding.tvTitle.text = getString(R.string.ready_to_use)
        } else {
            binding.itemMain.setBackgroundResource(R.drawable.bg_rectangle_rounded_white_10dp_pr)
            binding.imgRequest.setImageResource(R.drawable.ic_request_proccess)
            binding.tvTitle.text = getString(R.string.in_process)
        }

        // The listener is set again on each update and captures that update's first request, so a
        // tap always acts on the latest list.
        binding.btnTryIt.setOnSafeClickListener{
            AppSessionMng.getInstance().updateType("home_card_ready")
            gotoTryItRingtone(request)
        }
    }

    /**
     * Wires the top bar, the see-all link and the request card; each uses setOnSafeClickListener.
     */
    private fun setupOnClickListener() {
        binding.imgVip.setOnSafeClickListener { view ->
            processOnClickVipTopBar(view)
        }
        binding.btnVipSaleOff.setOnSafeClickListener { view ->
            activity?.let { processShowIapSaleOff(view, it) }
        }
        binding.tvSeeAll.setOnSafeClickListener {
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListCollection(false))
        }

        binding.homeItemRequest.layoutRoot.setOnSafeClickListener {
            // The source name passed on tells the request list whether the card was in the ready
            // or the processing state at the time of the tap.
            gotoListRequest(if (isReadyRequestLayout) "home_card_ready" else "home_card_proccessing")
        }
    }

    /**
     * Builds the greeting in a coroutine tied to the fragment lifecycle; it runs at setup and
     * again on each user name event.
     */
    private fun setupScripWelcome(useNameSave: String = "") {
        // Uses the fragment's scope, so a greeting started from an EventBus event can run even
        // while no view exists.
        lifecycleScope.launch {
            WelcomeGreetingSetup(useNameSave, this@HomeFragment).setupScripWelcome()
        }
    }

    private fun setupShowOrHideTopPicks() {
    }

    /**
     * Shows the sale-off purchase screen at most once per 24 hours, and only when sale-off is
     * enabled and a campaign is running; it returns at once if the fragment has no activity.
     */
    private fun showDialogSaleOffForUserLowOrRepeatHoliday() {
        val activity = activity ?: return
        // Either condition failing ends the method before the time check.
        if (!BillingUtils.isSaleOffEnabled() || !billingPreferences.isRunningSaleOff()) {
            return
        }

        // Compared against the stored time of the last sale-off dialog.
        val lastTime = preferencesNew.lastTimeShowDialogSaleOff
        val currentTime = System.currentTimeMillis()
        // 86,400,000 ms is 24 hours. Example: last shown 20 hours ago gives a difference of
        // 72,000,000, which is too small, so nothing shows.
        if (currentTime - lastTime >= 86400000L) { // 1 days
            viewLifecycleOwner.lifecycleScope.launch {
                billingManager.showIapSaleOff(
                    act = activity,
                    isForceDisplay = true,
                    source = IapSourceInstance.getHomeSource(),
                    viewZoom = null,
                    onCompleted = {}
                )
            }
        }
    }

    /**
     * Opens a tapped collection, sometimes after an interstitial. VIP users, users who gave
     * consent, and the first collection opened in the session skip the ad; otherwise opening waits
     * for the ad listener.
     */
    private fun showInterstitialAds(collection: ObjectCollection.Collection) {
        // Stored first, so openCollectionDetail has a collection to use even when the ad callbacks
        // run later.
        currentCollectionSelected = collection
        // Without an activity nothing opens, though the selection stays stored.
        val mainActivity = activity ?: return
        // No ads for vip user or when consent is given
        if (billingManager.isVip() || AdConfig.consentGiven) {
            // VIP status and consent are checked before the first-open rule, so these users never
            // use up the one free open.
            openCollectionDetail()
            return
        }

        // First collection opened without ads
        if (!appSessionApp.isCollectionOpened()) {
            // The flag is set before opening, so only the first collection in the session skips
            // the ad.
            appSessionApp.setCollectionOpened(true)
            openCollectionDetail()
            return
        }

        // The ad placement is named "click_collection". A dismissed ad, an ad that fails to show,
        // and a loaded ad each call openCollectionDetail; an impression does not.
        admanager.showInter(mainActivity, object : RewardedAdListener() {
            override fun onAdDismissed() {
                super.onAdDismissed()
                openCollectionDetail()
            }

            override fun onAdFailedToShow(error: FullScreenContentError) {
                super.onAdFailedToShow(error)
                openCollectionDetail()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                openCollectionDetail()
            }
        }, "click_collection")
    }

    private fun showViewCollection() {
        // Do nothing
    }

    /**
     * Shows the collection list, title and see-all link again after a successful retry.
     */
    private fun showViewCollectionRetryData() {
        binding.rvCollectionTrending.show()
        binding.tvCollection.show()
        binding.tvSeeAll.show()
    }

    /**
     * Acts on a ready request at most once. A stored ready action can open the ringtone or the
     * request list directly; otherwise a dialog offers to play the ringtone or view all requests.
     */
    internal fun showDialogPlayRingtoneRequestReady(listRequest: List<Ringtone>) {
        // Later calls return at once once the flag is set, even if the list holds a newer ready
        // ringtone.
        if (isShowDialogRequestReady) return
        // A list with no ready ringtone leaves the flag unset, so a later list can still trigger
        // the dialog.
        val ringReady = viewModel.getItemRingtoneRequestReady(listRequest)
        if (ringReady != null) {
            try {
                // Set before any branch, so a redirect or a failed dialog also counts as the one
                // allowed time.
                isShowDialogRequestReady = true
                // "request_ringtone_ready" opens the ringtone directly and
                // "request_ringtone_empty" opens the request list; any other non-empty action
                // falls through to the dialog.
                if (appSessionApp.getRequestReadyAction().isNotEmpty()) {
                    if (appSessionApp.getRequestReadyAction() == "request_ringtone_ready") {
                        gotoTryItRingtone(ringReady)
                        return
                    } else if (appSessionApp.getRequestReadyAction() == "request_ringtone_empty") {
                        gotoListRequest("ringtone_ready")
                        return
                    }
                }

                // The dialog's count covers only requests that report isProcessing().
                val listTemp = listRequest.filter {
                    it.isProcessing()
                }

                val countRequest = listTemp.size
                // Example: four requests with two processing passes a count of 2 with the ready
                // ringtone.
                val dialog = DialogPlayRingRequest.newInstance(ringReady, countRequest)
                dialog.setListener(object : RingtonePlayListener {
                    override fun onViewAll() {
                        gotoListRequest("ringtone_ready")
                        // Both dialog actions clear the held list so the collector does not try to
                        // show it again.
                        pendingRequestList = null
                    }

                    override fun onPlay(ringtone: Ringtone) {
                        AppSessionMng.getInstance().updateType("ringtone_ready")
                        gotoTryItRingtone(ringtone)
                        pendingRequestList = null
                    }
                })
                // Uses the child fragment manager, so the dialog belongs to this fragment.
                dialog.show(getChildFragmentManager(), "DialogPlayRingRequest")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e,"showDialogPlayRingtoneRequestReady error ${e.message}")
            }
        }
    }

    /**
     * Forwards the event to MainActivity; under another activity it does nothing.
     */
    @Subscribe
    fun onShowDialogCheckNetworkEvent(event: ShowNetworkDialogEvent) {
        (activity as? MainActivity)?.showDialogCheckNetwork()
    }

    /**
     * Hides the network dialog through MainActivity in the same way; under another activity it
     * does nothing.
     */
    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    /**
     * Only a connected state starts a retry; a disconnected one is ignored.
     */
    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (event.isConnected) {
            viewModel.retryLoadDataNetworkConnected()
        }
    }

    /**
     * Coming back from the request screen refetches the list so the home card shows the latest
     * states.
     */
    @Subscribe
    fun onBackFromRequest(event: BackHomeState) {
       if (event.isBackHome) {
           viewModel.fetchListRequestRingtone()
       }
    }

    /**
     * btnVipSaleOff needs event.isShow plus a non-VIP user, IAP support and no consent. imgVip
     * follows event.isShow alone.
     */
    @Subscribe
    fun setShowHideSaleOff(event: DialogShowState) {
        // Same hard cast as the VIP observer; a config of another type throws here.
        val isSupportIap = (configManager.getConfig() as CommonInfo).isSupportIap()
        // Example: isShow true, non-VIP, IAP supported and no consent shows the button; any one of
        // these failing hides it.
        val showHiSaleOff =  event.isShow && (!billingManager.isVip() && isSupportIap && !AdConfig.consentGiven)
        binding.btnVipSaleOff.isVisible = showHiSaleOff
        binding.imgVip.showIf(event.isShow)
        setupIconVip()
        // The sale-rate label is rebuilt on each event with the percent sign made smaller.
        binding.tvSaleRate.text = getCampaignRateSaleSpan()
    }

    /**
     * On a home event, an app bar that has scrolled up (negative y) is expanded again with
     * animation; an app bar already at y 0 is left alone.
     */
    @Subscribe
    fun onExpandCollectionEvent(event: HomeState) {
        if (event.isHome) {
            // A negative y means the app bar is at least partly collapsed.
            val posY = binding.appBar.y
            if (posY < 0) {
                binding.appBar.setExpanded(true, true)
            }
        }
    }

    /**
     * Rebuilds the greeting with the new name each time the event arrives.
     */
    @Subscribe
    fun onUpdateUserName(event: UserNameHolder) {
        setupScripWelcome(event.userName)
    }

    /**
     * The order matters: views and tabs first, then the collection adapter, then the notification
     * check and observers, and click listeners last, so each observer finds its views ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpHomePage()
        // Registered before setUpObserver, so it watches showChristmasLiveData from the start of
        // the view's life.
        receivedNotifyFCM()
        setUpObserver()
        setupOnClickListener()
        AppLogger.logInfo("===========> HomeFragment onViewCreated")
    }

    /**
     * Selecting tab 0 from another tab runs onTabSelected, which stops playback and logs HOME; if
     * tab 0 is already selected, only the empty reselect callback runs.
     */
    fun resetHomeFragment() {
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Removes any pending post of runnable so it does not run while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Asks MainActivity to check the sale-off state each time the screen resumes, then posts
     * runnable again after delayMillis when it is set.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.checkSaleOff()
        runnable?.let { handler.postDelayed(it, delayMillis) }
    }
}
