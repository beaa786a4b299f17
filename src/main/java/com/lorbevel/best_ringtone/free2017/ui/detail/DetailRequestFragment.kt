/*
 * Shows a swipeable detail screen over a list of ringtones, where each page previews one ringtone
 * and the user can download it, unlock it through a rewarded ad or a one-time purchase, or set it
 * as ringtone, alarm, notification or contact tone. loadIntentData picks the starting ringtone and
 * builds listAllRings, then setup wires a ViewPager2 whose page changes update ringtoneDetail and
 * viewModel.setRingtone and restart playback. Playback waits behind a shimmer that setUpLoadAds
 * removes once a rewarded ad is cached or after three seconds. Download and set actions pass
 * through permission, settings and contact-picker launchers into viewModel.downRingtone, and
 * results return through the RingtoneActionListener callbacks. mType carries the chosen action
 * across those round trips, so it must be set before any launcher fires.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import app.ads.AdIds
import ads2.RewardedAdListener
import app.tracking.FirebaseAnalyticHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.billing.prefs.BillingPreferences
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableRequest
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRequestDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CustomSwipeRingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDownload
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionRingtoneSetting
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm
import com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.ApiCompat
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatValue
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.lorbevel.best_ringtone.free2017.utils.extensions.invisible
import app.config.orDefault
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.gson.Gson
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.PackType
import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingIAP
import dagger.hilt.android.AndroidEntryPoint
import events.DialogState
import events.OpenFaqEvent
import events.PlayCompleteEvent
import events.RingtoneUiItem
import events.PlayingRingtoneEvent
import events.InterAlarmState
import events.RingtoneRowItem
import iap.IapConfig
import iap.IapSourceInstance
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.DialogConfirmListener
import listener.DialogPermissionListener
import player.PlaybackState
import app.billing.BillingManager
import app.ads.config.AdConfig
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import app.domain.RingtoneStoreUseCase
import analytics.events.AnalyticsTracker

/**
 * Implements RingtoneActionListener so the shared viewModel, which holds this fragment as its
 * navigator from onCreate onward, can report download and set-ringtone results back to it.
 */
@AndroidEntryPoint
class DetailRequestFragment : Hilt_DetailRequestFragment<FragmentRequestDetailBinding>(),
    RingtoneActionListener {
    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var billingPreferences: BillingPreferences

    /**
     * Scoped to the activity, so setRingtone, navigator and download state are shared with
     * anything else in the same activity, while userProfileViewModel below is owned by this
     * fragment alone.
     */
    internal val viewModel: DetailViewModel by activityViewModels()
    internal val userProfileViewModel by viewModels<UserProfileViewModel>(
        ownerProducer = { this },
    )

    /**
     * The ringtone every action applies to. It starts as an empty placeholder and is replaced by
     * loadIntentData, by each page selection, by the player's current ringtone when a download or
     * set starts, and by the result of downloadSuccess.
     */
    var ringtoneDetail: Ringtone = Ringtone("", "", "")
    private var isPlayCompleteRingtone = false
    /**
     * Starts at -1 so the first onPageSelected, even for position 0, is never mistaken for a
     * repeat and always runs doOnPagerSelected.
     */
    private var mCurrentIndex = -1
    /**
     * Index of ringtoneDetail inside the filtered listAllRings, written by processListRingtone; it
     * stays 0 when the ringtone is not found.
     */
    private var mStartIndex = 0
    val listAllRings = arrayListOf<Ringtone>()
    /**
     * Action code kept across permission and picker round trips: the code maps 0 to alarm, 1 to
     * notification, 2 to contact, 4 to download, other values to ringtone, and -1 means nothing
     * chosen.
     */
    var mType = -1
    private var inPopUpShowReward = PopUpReward.REQUIRE
    /**
     * Set only by onUserEarnedReward and cleared when an ad shows or fails, so onAdDismissed
     * grants the reward only if it was earned during that showing.
     */
    private var isRewarded = false
    private var fromUi: String = ""
    /**
     * True until dismissShimmerAndSetupUI runs; while true, page selection does not start playback
     * and onResume restarts the shimmer animation.
     */
    private var isShimmerLoading = true
    private var shimmerTimeoutJob: Job? = null
    private var rippleJob: Job? = null
    /**
     * Set when the case 3 request layout is chosen and never cleared; the rewarded-ad button is
     * only made visible while it is true.
     */
    private var isRequestCase3 = false
    private var isFinish = false
    private var mUri: Uri? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    /**
     * Pauses playback first. With fragments on the back stack, an interstitial may show before the
     * real back navigation; with none, leaving is delegated to viewModel.requestExitApp(false).
     */
    private fun handleBackAction() {
        ringtonePlayer.pauseIfPlaying()
        if ((parentFragmentManager.backStackEntryCount > 0) == true) {
            processShowInter {
                // Disabling this callback makes the dispatcher's onBackPressed fall through to the
                // default handling instead of coming straight back into handleBackAction; it is
                // re-enabled right after so later presses are caught again.
                backPressedCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                backPressedCallback.isEnabled = true
            }
        } else {
            viewModel.requestExitApp(false)
        }
    }

    private val downloadPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allGranted = result.all { it.value }
            // Kotlin's all returns true for an empty map, so a result with no entries counts as
            // granted. Granting leads to a plain download without a reward ad, even if the flow
            // began from the ad button.
            if (allGranted == true) {
                processWatchAds(false)
            } else {
                Toast.makeText(appContext, R.string.err_permission, Toast.LENGTH_SHORT).show()
                // On denial the download state for the shown ringtone is checked again so the UI
                // matches the unchanged state, and the denial is recorded on the download event.
                downloadUI(viewModel.setRingtone)
                tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.permissionDeny).record()
            }
        }

    /**
     * Checks the network off the main thread first. Online, it starts the download flow and marks
     * isClickDownload, which suppresses the first-open toast; offline, it skips downloading and
     * opens the ringtone setting dialog directly.
     */
    private fun handlerDownloadOrShowOptionSet(isShowAds: Boolean) {
        lifecycleScope.launch {
            val isOnline = withContext(Dispatchers.IO) {
                NetworkUtils.isNetworkAvailable()
            }
            AppLogger.logDebug("RT-3961 handlerDownloadOrShowOptionSet, isOnline: $isOnline, showReward: $isRewarded")
            if (isOnline) {
                onClickDownloadRing(isShowAds)
                // Set after the call, but onClickDownloadRing only launches a coroutine, so the
                // flag is in place before any of its work runs.
                isClickDownload = true
            } else {
                showHideDefault()
            }
        }
    }

    var isDialogShowing: Boolean = false

    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.all { it.value == true }
            if (allGranted) {
                openContactPicker()
            } else {
                handlePermissionDenied()
            }
        }

    /**
     * Only a successful pick with data continues; a cancelled pick leaves mContactUri null and
     * nothing further happens. With a contact stored, prepareSetRingtone passes its contact checks
     * and starts the set.
     */
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
                mContactUri = result.data?.data
                prepareSetRingtone()
            }
        }

    internal var mContactUri: Uri? = null

    /**
     * The result code is ignored; the write-settings permission is checked again directly after
     * returning from the system screen.
     */
    private val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (AppUtils.canWriteSettings(requireContext())) {
                checkPermissionAndProceedSetRingtone()
            } else {
                handlePermissionDenied()
            }
        }

    override fun getLayoutRes() = R.layout.fragment_request_detail

    override val adaptiveBannerAdId: String
        get() {
            // Prefers the library banner id and falls back to bannerCollapsKeyId only when that id
            // is empty.
            val bannerId = AdIds.bannerCollapsLibId
            if (bannerId.isEmpty()) {
                return AdIds.bannerCollapsKeyId
            }
            return bannerId
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this)
        viewModel.navigator = this
        // Clears any download state the activity-scoped viewModel may still hold before this
        // screen loads its own ringtone.
        viewModel.resetStateDownload()
        getDataFromIntent()
    }

    private fun getDataFromIntent() {
        // Only fromUi comes from fragment arguments, defaulting to an empty string; the ringtone
        // itself is read from the activity intent in loadIntentData.
        arguments?.let {
            fromUi = it.getString(ARG_DETAIL_FROM_UI, "")
        }
    }

    override fun onDestroy() {
        // The adapter is created in setup during onViewCreated, so this guard covers a fragment
        // destroyed before its view was ever built.
        if (::adapter.isInitialized) {
            adapter.release()
        }
        super.onDestroy()
        hideDialogWaitingSetting()
        rippleJob?.cancel()
        // For non-VIP users, an InterAlarmState carrying AdConfig.paused and the result of
        // appSessionApp.resetProgress() is broadcast on leaving the screen.
        if (!billingManager.isVip()) {
            EventBus.getDefault().post(
                InterAlarmState(
                    AdConfig.paused,
                    appSessionApp.resetProgress()
                )
            )
        }
        // Re-enables open ads, which setUpLoadAds switched off while this screen was shown.
        admanager.switchOpenAds(true)
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bannerLoader?.release()
        shimmerTimeoutJob?.cancel()
        // Resets the shared download state again when the view goes away, so a later view does not
        // start with this one's progress.
        viewModel.resetStateDownload()
        admanager.destroyNativeBackupDetail()
    }

    override fun onStop() {
        super.onStop()
        // Hides the waiting overlay so it is not still showing when the user returns to the
        // screen.
        hideDialogWaitingSetting()
    }

    override fun onPause() {
        super.onPause()
        binding.contentLayout.shimmerContainer.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticHelper.getInstance().logScreenView("DetailScreen")
        // Restarts the shimmer only while loading is still in progress; once
        // dismissShimmerAndSetupUI has run it stays off.
        if (isShimmerLoading) {
            binding.contentLayout.shimmerContainer.startShimmer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadIntentData must run first: it sets ringtoneDetail and fills listAllRings and
        // mStartIndex, which setup relies on when it builds the adapter and jumps to the start
        // page.
        loadIntentData()
        ringtoneDetail.let {
            // Seeds viewModel.setRingtone and a download state check before the pager selects any
            // page, so the buttons reflect the opening ringtone straight away.
            viewModel.setRingtone = it
            downloadUI(it)
        }
        // setUpLoadAds runs last because the shimmer dismissal it schedules reads the adapter and
        // the request case that setup prepares.
        setup()
        setUpLoadAds()
    }

    private lateinit var adapter: CustomSwipeRingtoneAdapter

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private fun setup() {
        isFinish = false
        processShowToastNeedDownload()
        binding.txtNameRingtone.text = ringtoneDetail.name
        viewModel.setRingName(ringtoneDetail.name)
        // The adapter receives the screen's shared progress bar, time labels and play controls
        // along with the player, and drives them for whichever page is selected.
        adapter = CustomSwipeRingtoneAdapter(
            context = appContext,
            scopeRun = this.lifecycleScope,
            list = listAllRings,
            progressBarTimeRingDetail = binding.progressBarTimeRingDetail,
            ivPlayPause = binding.btnPlayPause,
            ivPlayPre = binding.btnPlayPrev,
            ivPlayNext = binding.btnPlayNext,
            tvTimeStart = binding.tvTimeStart,
            tvTimeEnd = binding.tvTimeEnd,
            ringtonePlayer = ringtonePlayer,
            onNextEvent = { },
            onPreEvent = {}
        ).also {
            // Native items in the pager are allowed only when the collapsible detail banner is
            // disabled, so the two are never both enabled.
            it.isAllowShowNative = !configManager.getCommonInfo().enableCollapsibleBannerDetail
            AppLogger.logInfoWithTag(
                TAG_NAME,
                "Support banner collasible = ${configManager.getCommonInfo().enableCollapsibleBannerDetail}, suport native detail = ${!configManager.getCommonInfo().enableCollapsibleBannerDetail}"
            )
        }
        binding.viewpager.adapter = adapter
        // Turning off clipping and keeping two pages laid out on each side lets neighbouring pages
        // stay drawn beside the current one.
        binding.viewpager.apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 2
        }

        // Zero extra width, so the page offset in the transformer depends only on scaleLimitInPx.
        val nextItemVisibleWidth = ApiCompat.convertDpToPx(
            resources, 0f
        )
        val scaleLimitInPx =
            resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._10sdp)
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            var firstTimePlay = true
            override fun onPageSelected(position: Int) {
                // Re-selecting the current index, such as after a data refresh, does not reset or
                // restart playback.
                if (mCurrentIndex == position) {
                    return
                }
                PlaybackState.reset()
                firstTimePlay = false
                doOnPagerSelected(position)
            }
        }
        // The callback is registered before the jump to mStartIndex so that jump reaches
        // onPageSelected and loads the start page through doOnPagerSelected.
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback!!)
        binding.viewpager.setCurrentItem(mStartIndex, false)
        // Each page shifts toward the centre and shrinks with its distance. With scaleLimitInPx S,
        // position 1 gets offset -2S and scale 1 - 1 × (1 - 0.9) = 0.9; position 0.5 gets -S and
        // 0.95; the current page stays at 0 and 1. In right-to-left layouts the shift is mirrored.
        binding.viewpager.setPageTransformer { page, position ->
            val viewPager = page.parent.parent as ViewPager2
            val offset =
                position * -(2 * scaleLimitInPx + nextItemVisibleWidth)

            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            }
            val absPosition = Math.abs(position)
            val scale =
                MAX_SCALE - absPosition * (MAX_SCALE - MIN_SCALE)

            page.scaleY = scale
            page.scaleX = scale
        }

        initSubscriptionListener()
        setupView()
        setupObserver()
        setupOnClickListener()
    }

    private fun setupCustomUIForRequestList() = with(binding) {
        // The option layout is shown at once, while the choice of request case waits for the
        // network check inside the coroutine.
        layoutOptionRequest.visible()
        lifecycleScope.launch {
            setupContainerRequest()
        }

    }

    /**
     * Chooses exactly one of three request layouts. Case 1 applies when buyStatus is 1, when the
     * user is VIP and updateType is not 1, or when offline. Case 2 applies to a VIP with
     * updateType 1. Otherwise case 3 is used, for example a non-VIP user online with buyStatus 0.
     * A null field never equals 1.
     */
    private suspend fun setupContainerRequest() {
        val isOnline = withContext(Dispatchers.IO) {
            NetworkUtils.isNetworkAvailable()
        }

        val updateType = ringtoneDetail.buyStatus?.toInt() == 1
        val ifPurchased = ringtoneDetail.updateType?.toInt() == 1
        val isUserVip = billingManager.isVip() && ifPurchased

        with(binding) {
            if (updateType || (billingManager.isVip() && !ifPurchased) || !isOnline) {
                // case 1
                requestCase1.visible()
                requestCase2.gone()
                requestCase3.gone()
            } else if (isUserVip) {
                // case 2
                requestCase2.visible()
                requestCase1.gone()
                requestCase3.gone()
            } else {
                // case 3
                requestCase3.visible()
                requestCase1.gone()
                requestCase2.gone()
                isRequestCase3 = true
            }
        }
    }

    private fun initSubscriptionListener() {
        // Reads the two consumable products by id from the observed map. If neither has a price,
        // the labels stay unchanged.
        billingManager.getConsumableProducts().observe(viewLifecycleOwner) { productDetailsMap ->
            try {
                val notVip = productDetailsMap["com.tp.produce.item.free"]
                val vip = productDetailsMap["com.tp.produce.item.vip"]

                val priceStrNotVip = notVip?.oneTimePurchaseOfferDetails?.formattedPrice
                val priceStrVip = vip?.oneTimePurchaseOfferDetails?.formattedPrice

                this.mPriceConsumableNotVip = priceStrNotVip
                this.mPriceConsumableVip = priceStrVip
                // The price found first is the fallback for both buttons. If only the free item
                // has a price, both buttons show that price.
                val priceTitleRid = priceStrNotVip ?: priceStrVip
                priceTitleRid?.let {
                    binding.btnRequestVip.text =
                        getString(R.string.btn_set_vip).formatValue(priceStrVip.orDefault(priceTitleRid))
                    binding.btnRequestVip2.text =
                        getString(R.string.btn_set_vip).formatValue(priceStrNotVip.orDefault(priceTitleRid))

                }
            } catch (e: Exception) {
                // A failure while reading prices only logs; the labels keep their previous text.
                AppLogger.logDebug("showSubscribePackInfo: ${e.printStackTrace()}")
            }

        }
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission of the session ringtone list recomputes the request layout, so
            // buy-status changes reach the buttons.
            appSessionApp.getRingtoneListFlow().collect {
                setupCustomUIForRequestList()
            }
        }
        billingManager.getVipStatus().observe(viewLifecycleOwner) { isVip ->
            if (!appSessionApp.isAppInitialized()) {
                admanager.setVip(true)
            } else {
                admanager.setVip(isVip)
            }
        }
        // Only a true value acts, and only when the host is DetailActivity, which schedules the
        // sale-off notification.
        AppSessionMng.getInstance().pendingState.observe(viewLifecycleOwner) { isShowAlertSaleOff ->
            if (!isShowAlertSaleOff) {
                return@observe
            }
            val context = activity
            if (context is DetailActivity) {
                context.schedulerNotifySaleOffOutApp()
            }
        }
    }

    private fun setupOnClickListener() {
        // Tied to viewLifecycleOwner, so the back callback is removed with the view and added
        // again for each new view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        (activity as? DetailActivity)?.apply {
            showSaleOffDetailListener = {
                if (!AppSessionMng.getInstance().shown) {
                    AppSessionMng.getInstance().shown = true
                    showAlertSaleOff(this)
                }
            }
        }
        with(binding) {
            iconBack.setSafeClickListener {
                handleBackAction()
            }
            tvSupport.setSafeClickListener {
                ringtonePlayer.pausePlayback()
                openEmailAppForFeedback()
            }
            // The set button downloads without a reward ad, while btnRequestAds below takes the
            // same path with the rewarded ad.
            btnRequestSet.setSafeClickListener {
                handlerDownloadOrShowOptionSet(isShowAds = false)
            }
            // btnRequestVip buys the VIP item and layoutBtnRequestVip2 buys the free item, both
            // tied to the current ringtone id.
            btnRequestVip.setSafeClickListener {
                processClickButtonVip(true)
            }
            layoutBtnRequestVip2.setSafeClickListener {
                processClickButtonVip(false)
            }
            btnRequestAds.setSafeClickListener {
                handlerDownloadOrShowOptionSet(isShowAds = true)
            }
        }
    }

    private var mPriceConsumableNotVip: String? = null
    private var mPriceConsumableVip: String? = null

    private fun processClickButtonVip(isClickVipPack: Boolean) {
        // Returns without pausing or buying if the fragment is no longer attached to an activity.
        val context = activity ?: return
        ringtonePlayer.pausePlayback()
        val contentType = if (isClickVipPack) {
            "com.tp.produce.item.vip"
        } else {
            "com.tp.produce.item.free"
        }

        // A cancelled purchase does nothing and records nothing; an error records a failed IAP
        // event with its code.
        billingManager.buyConsumable(context, contentType, ringtoneDetail.id, object : BillingManager.BuyListener {
            override fun onBuyCanceled() {}

            override fun onStart() {
                AppLogger.logDebug("RT-4175 buyConsumableIap onStart")
            }

            override fun onBuyError(code: Int, message: String) {
                AppLogger.logDebug("RT-4175 buyConsumableIap onBuyError: $code")
                recordIapEvent(false, code)
            }

            override fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) {
                // On success the UI switches to the set layout at once and updateType is set to 1
                // locally, before the server verifies the purchase using the ringtone id and
                // signed-in email.
                availableSetRing()
                ringtoneDetail.updateType = 1
                AppLogger.logDebug("RT-4175 buyConsumableIap onBuySuccess")
                val buyConsumableRequest = BuyConsumableRequest(
                    ringtoneDetail.id,
                    billingManager.getSignedInEmail()
                )
                viewModel.verifyPurchaseWithServer(buyConsumableRequest)

                recordIapEvent(true)
            }
        })
    }

    internal fun availableSetRing() = with(binding) {
        // Shows only the case 1 layout and hides its tvRequestSet text while keeping the space it
        // takes.
        requestCase1.visible()
        tvRequestSet.invisible()
        requestCase2.gone()
        requestCase3.gone()
    }

    private fun setupView() {
        AppLogger.logDebug("RT-3961 Detail setupView, fromUi: $fromUi")
        setupCustomUIForRequestList()
    }

    /**
     * After ten seconds, shows the need-download toast if it was never shown before and the user
     * has not tapped a download button. The persisted flag means it appears once across launches,
     * and the coroutine ends if the fragment is destroyed first.
     */
    private fun processShowToastNeedDownload() {
        lifecycleScope.launch {
            delay(10000)
            val isShowed = preferencesNew.showToastFirstOpen
            if (!isShowed && !isClickDownload) {
                preferencesNew.showToastFirstOpen = true
                Toast.makeText(appContext, getString(R.string.need_download), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun setUpLoadAds() {
        // Open ads stay off for as long as this screen lives; onDestroy switches them back on.
        admanager.switchOpenAds(false)
        loadInterDetail()
        admanager.loadReward()
        // Polls every 100 ms for up to 3000 ms, at most 30 checks, for a cached rewarded ad. An ad
        // cached at 700 ms is found on the eighth check and the shimmer is dismissed then;
        // otherwise it is dismissed at the timeout with whatever cache state holds at that moment.
        shimmerTimeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.containerShimmer.visible()
            binding.contentLayout.shimmerContainer.startShimmer()

            val checkInterval = 100L
            val totalTimeout = 3000L
            var elapsed = 0L

            while (elapsed < totalTimeout) {
                if (admanager.getRewardLoader().isAdCached) {
                    AppLogger.logDebug("PreloadAdmob ----> load reward success ${elapsed}ms -> Tắt Shimmer và Play ngay!")
                    dismissShimmerAndSetupUI(isAdAvailable = true)
                    return@launch
                }
                kotlinx.coroutines.delay(checkInterval)
                elapsed += checkInterval
            }
            // Skipped if the shimmer was already dismissed, and dismissShimmerAndSetupUI guards
            // the same way, so the UI setup happens only once.
            if (isShimmerLoading) {
                val hasAd = admanager.getRewardLoader().isAdCached
                AppLogger.logDebug("PreloadAdmob ---> Timeout after 3 seconds -> Dismiss Shimmer hasAd: $hasAd")
                dismissShimmerAndSetupUI(isAdAvailable = hasAd)
            }
        }
    }

    private fun dismissShimmerAndSetupUI(isAdAvailable: Boolean) {
        // Runs only once: the flag is cleared before the shimmer job is cancelled, so a call from
        // the polling loop and one from the timeout cannot both apply.
        if (!isShimmerLoading) return
        isShimmerLoading = false
        shimmerTimeoutJob?.cancel()
        binding.contentLayout.shimmerContainer.stopShimmer()
        binding.containerShimmer.gone()
        // The rewarded-ad button appears only when an ad is ready and the non-VIP case 3 layout is
        // shown.
        if (isAdAvailable && isRequestCase3) {
            binding.btnRequestAds.visible()
        } else {
            binding.btnRequestAds.gone()
        }

        // Posted to the pager so currentItem reflects the start page after layout. Playback starts
        // here because doOnPagerSelected skipped it while the shimmer was showing. An online
        // ringtone with no network shows an error instead.
        binding.viewpager.post {
            val currentPosition = binding.viewpager.currentItem

            if (listAllRings.isNotEmpty() && currentPosition in listAllRings.indices) {
                val ringtone = listAllRings[currentPosition]
                if (!NetworkUtils.isNetworkAvailable() && ringtone.isOnline == true) {
                    Toast.makeText(binding.root.context, R.string.err_network, Toast.LENGTH_SHORT)
                        .show()
                    return@post
                }
                ringtonePlayer.playList(
                    listAllRings,
                    ringtone,
                    null,
                    inUI = ringtonePlayer.getDetailMode()
                )
                adapter.notifyItemChanged(currentPosition)
            }
        }
    }

    /**
     * Keeps only real ringtones, dropping native ad, loading and alarm-view rows, and records the
     * start index within the filtered list. For [NativeAd, A, loading, B] with ringtoneDetail B,
     * the result is [A, B] and mStartIndex 1. Duplicate ids leave the last match, and an empty
     * session list leaves listAllRings unchanged.
     */
    private fun processListRingtone() {
        if (appSessionApp.getRingtoneList().isNotEmpty()) {
            listAllRings.clear()
            var index = 0
            appSessionApp.getRingtoneList().forEach { item ->
                if (item.name != "NativeAd" && !item.id.startsWith("native_") && item.id != "LoadingItemNameId" && !item.name.startsWith("LoadingItemNameId") && item.id != "view_alarm_id") {
                    listAllRings.add(item)
                    if (item.id == ringtoneDetail.id) {
                        mStartIndex = index
                    }
                    index++
                }
            }
        }
    }

    private fun handlerShowDialogConfirmDownload() {
        // The tag check stops a second confirm dialog from stacking on one already shown.
        if (childFragmentManager.findFragmentByTag("DialogConfirmDownload") != null) {
            return
        }
        DialogConfirmDownload.newInstance().apply {
            setListener(object : DialogConfirmListener {
                override fun onConfirm() {
                    // Confirming requests the storage permissions; the outcome arrives in
                    // downloadPermissionLauncher.
                    downloadPermissionLauncher.launch(AppUtils.storagePermissions)
                }

                override fun onCancel() {
                    Toast.makeText(this@DetailRequestFragment.appContext, R.string.err_permission, Toast.LENGTH_SHORT).show()
                }
            })
        }.show(childFragmentManager, "DialogConfirmDownload")
    }

    private fun prepareDownloadRingtone() {
        // Without storage permission, the framework requestPermissions call is used with request
        // code 111; with it, the download starts after a 200 ms delay using mType and any stored
        // contact URI.
        if (!AppUtils.hasStoragePermissionForApi(appContext)) {
            requestPermissions(AppUtils.storagePermissions, 111)
        } else {
            lifecycleScope.launch {
                delay(200)
                viewModel.downRingtone(
                    appContext,
                    mType,
                    ringtoneDetail,
                    mContactUri
                )
            }
        }
    }

    /**
     * The earned-reward path shows the download overlay, copies the file, and adds the ringtone id
     * to the persisted set of rewarded ids. The set is rebuilt from the stored one and written
     * back, and a repeated id leaves it unchanged.
     */
    private fun processSetEarnedRewardDone() {
        showDialogWaitingSetting(4)

        viewModel.callCopyFile(appContext, ringtoneDetail)

        val ownedRingtoneSet = preferencesNew.listIdRingtoneReward.orEmpty()
        val ownedRingtoneSetNew = ownedRingtoneSet.toMutableSet().let {
            it.add(ringtoneDetail.id)
            it
        }
        preferencesNew.listIdRingtoneReward = ownedRingtoneSetNew
    }

    /**
     * When the ad is not shown or fails, the file is still copied with the same overlay, but the
     * id is not added to the rewarded set.
     */
    private fun processShowFailReward() {
        showDialogWaitingSetting(4)
        viewModel.callCopyFile(appContext, ringtoneDetail)
    }

    private fun processShowReward() {
        val activity = activity ?: return

        // The listener clears isRewarded when the ad shows, sets it on reward and checks it when
        // the ad is dismissed. Closing the ad without earning the reward triggers neither the
        // reward path nor the fail path.
        admanager.showReward(
            activity,
            "unlock_ringtone",
            0,
            inPopUpShowReward,
            object : RewardedAdListener() {

                override fun onAdShowed() {
                    super.onAdShowed()
                    isRewarded = false
                }

                override fun onAdNotShown() {
                    super.onAdNotShown()
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onAdFailedToShow(error: FullScreenContentError) {
                    super.onAdFailedToShow(error)
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onUserEarnedReward(rewardedItem: RewardItem) {
                    super.onUserEarnedReward(rewardedItem)
                    isRewarded = true
                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    if (isRewarded) {
                        setUserEarnedReward()
                    }
                }

            }
        )
    }

    private fun setUserEarnedReward() {
        processSetEarnedRewardDone()
    }

    /*------------------processDownCacheRingtone-----------------------*/
    override fun downloadSuccess(result: Ringtone) {
        // Marks the session dirty and adopts the downloaded result as ringtoneDetail. The
        // coroutine on the viewModel scope then records success, waits 200 ms, hides the overlay,
        // opens the setting dialog and runs the follow-up work on IO. The counters below are
        // incremented right away, before that coroutine resumes.
        AppSessionMng.getInstance().dirty = true
        ringtoneDetail = result

        viewModel.countDownTimerLoadingAds?.cancel()
        viewModel.viewModelScope.launch {
            viewModel.setDownload(result)

            tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.success).record()
            delay(200)
            hideDialogWaitingSetting()
            showBottomRingtoneSettingDialog()

            withContext(Dispatchers.IO) {
                downloadSuccessCoroutine(this@DetailRequestFragment, result)
            }
        }
        AppSessionMng.getInstance().apply {
            val currentDownloadCount = this.count
            this.count = currentDownloadCount + 1
        }
        // The persisted daily download count grows by one for each successful download, separate
        // from the in-memory session count above.
        val countDownload = preferencesNew.countDownDay

        preferencesNew.countDownDay = countDownload + 1

        viewModel.sendRequestDownloadDone(result)
    }

    override fun downloadFail() {
        // Stops the loading timer, records the failure, hides the overlay and, 200 ms later, shows
        // a long error toast.
        viewModel.countDownTimerLoadingAds?.cancel()
        viewModel.viewModelScope.launch {
            tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.downFail).record()
            hideDialogWaitingSetting()
            delay(200)
            Toast.makeText(appContext, R.string.err_while_downloading, Toast.LENGTH_LONG).show()
        }
    }

    private fun processDownCacheRingtone() {
        // Checks storage permission again, because processShowAds reaches here without passing
        // through onClickDownloadRing's check.
        if (!AppUtils.hasStoragePermissionForApi(appContext)) {
            handlerShowDialogConfirmDownload()
        } else {
            prepareDownloadRingtone()
        }
    }

    private fun onClickDownloadRing(isShowReward: Boolean) {
        // Starts a download: mType becomes 4 and any saved or contact URI is cleared so an earlier
        // set action does not leak into it. The player's current ringtone, if any, becomes
        // ringtoneDetail.
        ringtonePlayer.stopPlayer()
        mType = 4
        mUri = null
        mContactUri = null
        val setRing = ringtonePlayer.getCurrentRingtone()
        setRing?.let {
            ringtoneDetail = setRing
        }
        lifecycleScope.launch {
            // A ringtone whose isOnline is false has nothing to download and returns silently; a
            // null value continues.
            if (viewModel.setRingtone.isOnline == false) {
                return@launch
            }
            tpMetricsLoggerHelper.getDownloadEvent().setRingtone(ringtoneDetail)
                .setFromUi(AppSessionMng.getInstance().currentType)
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stopPlayer()
            }
            // The network is checked again at tap time; with no connection the error is shown and
            // recorded and nothing else happens.
            if (!NetworkUtils.isNetworkAvailable()) {
                Toast.makeText(binding.root.context, R.string.err_network, Toast.LENGTH_SHORT)
                    .show()
                tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.downFailNoInternet).record()
                return@launch
            }
            if (AppUtils.hasStoragePermissionForApi(appContext)) {
                processWatchAds(isShowReward)
            } else {
                handlerShowDialogConfirmDownload()
            }
        }
    }

    private fun processWatchAds(isShowReward: Boolean) {
        ringtonePlayer.pausePlayback()
        AppLogger.logDebug("RT-3961 processWatchAds, isShow: $isShowReward")
        // The reward path shows the ad alongside the download flow. The plain path shows the
        // download overlay, starts the download and copies the file immediately.
        if (isShowReward) {
            processShowAds()
        } else {
            showDialogWaitingSetting(4)
            processDownCacheRingtone()
            viewModel.callCopyFile(
                appContext,
                ringtoneDetail
            )
        }
    }

    override fun callbackUpdateRingtone(updRing: Ringtone, type: Int) {
        // Only download updates (type 4) are broadcast as a row update and refresh this screen's
        // download state; other types are ignored here.
        if (type == 4) {
            EventBus.getDefault().post(RingtoneRowItem(updRing))
            downloadUI(updRing)
        }
    }

    var isClickDownload = false

    private fun processShowInter(callback: (() -> Unit)? = null) {
        // If the fragment is detached, the callback is dropped, so back navigation does not
        // happen. VIP users, or any user when AdConfig.onboardingEnabled is false, run the
        // callback at once; otherwise it is handed to DetailAdLoadCallback with the interstitial.
        val activity = activity ?: return
        val isVip = billingManager.isVip() == true
        if (!isVip && AdConfig.onboardingEnabled) {
            ringtonePlayer.pausePlayback()
            admanager.showInter(activity, DetailAdLoadCallback(callback), "back_detail")
        } else {
            callback?.invoke()
        }
    }

    private fun processShowAds() {
        activity ?: return
        // Resets the popup mode to REQUIRE each time, then starts the download and permission flow
        // and shows the rewarded ad.
        inPopUpShowReward = PopUpReward.REQUIRE
        processDownCacheRingtone()
        processShowReward()
    }

    private fun loadInterDetail() {
        admanager.handleLoadInterDetailNewLogic()
    }

    fun getUserProfileViewModel(): UserProfileViewModel = userProfileViewModel

    private fun loadIntentData() {
        try {
            val rtStr = activity?.intent?.getStringExtra("ringtone_detail")
            // Selection order is the ringtone JSON in the activity intent, then the session's
            // current ringtone if its id is not empty, then the first session list item. Bad JSON
            // falls through to the next source, and if nothing is found the activity finishes.
            val ringtoneFromIntent = if (rtStr == null || rtStr.isEmpty()) {
                null
            } else {
                try {
                    Gson().fromJson(rtStr, Ringtone::class.java)
                } catch (e: Exception) {
                    AppLogger.logDebug("Error Detail loadIntentData from intent is empty or data is missing")
                    null
                }
            }
            val ringtone = ringtoneFromIntent
                ?: appSessionApp.getCurrentRingtone().takeIf { it.id.length > 0 }
                ?: appSessionApp.getRingtoneList().getOrNull(0)
            if (ringtone == null) {
                AppLogger.logDebug("Error Detail loadIntentData: Ringtone list is empty or data is missing")
                this.activity?.finish()
                return
            }
            ringtoneDetail = ringtone
            // Main.immediate runs the block at once when already on the main thread, so
            // listAllRings and mStartIndex are filled before setup builds the adapter and jumps to
            // the start page.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                processListRingtone()
            }
        } catch (r: NullPointerException) {
            AppLogger.logDebug("Error Detail loadIntentData: ${r.printStackTrace()}")
        }
    }

    private fun showLayoutLoading() {
        binding.layoutLoading.root.visible()
    }

    private fun hideLayoutLoading() {
        binding.layoutLoading.root.gone()
    }

    private fun updateButtonState(
        btn: View?,
        enabled: Boolean,
    ) {
        // A null view is ignored; a disabled control also stops taking clicks and focus and is
        // drawn at half opacity.
        btn?.let {
            it.isEnabled = enabled
            it.isClickable = enabled
            it.isFocusable = enabled
            it.alpha = if (enabled) 1f else 0.5f
        }
    }

    private fun doOnPagerSelected(position: Int) {
        // Recording the index first makes a repeated selection of this position return early in
        // onPageSelected.
        mCurrentIndex = position
        isDialogShowing = false
        adapter.apply {
            posSelected = position
            resetCountRepeatPlay()
        }
        val ring = listAllRings[position]

        binding.txtNameRingtone.text = ring.name
        binding.txtNameRingtone.isSelected = true
        viewModel.setRingtone = ring
        ringtoneDetail = ring

        // With 5 ringtones, position 0 disables only previous, and position 4 disables only next,
        // since 4 < 5 - 1 is false.
        updateButtonState(binding.btnPlayPrev, position != 0)
        updateButtonState(binding.btnPlayNext, position < listAllRings.size - 1)

        AppLogger.logInfoWithTag(
            TAG_NAME,
            "forcePlay onPageSelected position $position ---ring ${ring.name} --online ${ring.isOnline}"
        )

        // Playback is held back while the shimmer is showing; dismissShimmerAndSetupUI starts it
        // later for the page shown then.
        if (!isShimmerLoading) {
            if (!NetworkUtils.isNetworkAvailable() && ring.isOnline == true) {
                Toast.makeText(binding.root.context, R.string.err_network, Toast.LENGTH_SHORT)
                    .show()
            } else {
                ringtonePlayer.playList(
                    listAllRings,
                    ring,
                    null,
                    inUI = ringtonePlayer.getDetailMode()
                )
            }
        }

        // The download state check is delayed 100 ms and runs on the viewModel scope.
        viewModel.viewModelScope.launch {
            delay(100)
            downloadUI(ring)
        }
        // After the next layout pass, both the following item and the selected one are refreshed
        // so their play state matches the new selection.
        binding.viewpager.post {
            adapter.notifyItemChanged(position + 1)

            activity?.runOnUiThread {
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun downloadUI(ring: Ringtone) {
        lifecycleScope.launch {
            viewModel.checkDownloadState(ring)
        }
    }

    private fun setUpDialogWaitingSetting(type: Int) {
        // Titles follow the action code: 0 alarm, 1 notification, 2 and 3 contact, 4 download (the
        // only one without a trailing ellipsis), anything else ringtone.
        binding.titleWaitingContent.text = when (type) {
            0 -> "${getString(R.string.title_dialog_wait_setting_alarm)}..."
            1 -> "${getString(R.string.title_dialog_wait_setting_notification)}..."
            2, 3 -> "${getString(R.string.title_dialog_wait_setting_contact)}..."
            4 -> getString(R.string.title_dialog_wait_setting_download)
            else -> "${getString(R.string.title_dialog_wait_setting_ring)}..."
        }
    }

    fun showDialogWaitingSetting(type: Int) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                // Showing while the overlay is already visible keeps the current title; the try
                // block only covers launching the coroutine, not the UI work inside it.
                if (binding.layoutWaitingSetting.visibility == View.VISIBLE) {
                    return@launch
                }
                setUpDialogWaitingSetting(type)
                binding.layoutWaitingSetting.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error showDialogWaitingSetting: ${e.message}")
        }
    }

    fun hideDialogWaitingSetting() {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                // Hiding is a no-op when the overlay is not visible, so it can safely be called
                // from several result paths in a row.
                if (binding.layoutWaitingSetting.visibility != View.VISIBLE) {
                    return@launch
                }
                binding.layoutWaitingSetting.visibility = View.GONE
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error hideDialogWaitingSetting: ${e.message}")
        }
    }

    fun showHideDefault() {
        // Offline path: pauses, waits 500 ms and opens the setting dialog with
        // RingtoneSettingListener unless a dialog with that tag is already shown. isTypeAlarm is
        // only logged.
        lifecycleScope.launch {
            ringtonePlayer.pausePlayback()
            delay(500)
            val isTypeAlarm = ringtoneDetail.isTypeAlarm == true
            AppLogger.logDebug("RT-3808 ringtoneDetailFromUi: ${ringtoneDetail.isTypeAlarm}, isTypeAlarm: $isTypeAlarm")
            val myDialog = DialogOptionRingtoneSetting.create(false)
            myDialog.setListener(RingtoneSettingListener(this@DetailRequestFragment))
            if (childFragmentManager.findFragmentByTag("RingtoneSettingDialog") == null) {
                myDialog.show(childFragmentManager, "RingtoneSettingDialog")
            }
        }
    }

    private fun showBottomRingtoneSettingDialog() {
        // The tag is checked before and after the 500 ms wait, so a dialog opened during the delay
        // is not doubled. This path attaches RingtoneSettingDialogListener and logs rather than
        // throws on failure.
        lifecycleScope.launch {
            try {
                if (childFragmentManager.findFragmentByTag("RingtoneSettingDialog") != null) {
                    return@launch
                }
                delay(500)
            } catch (e: IllegalStateException) {
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
                return@launch
            } catch (e: Exception) {
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
                return@launch
            }
            try {
                val isTypeAlarm = ringtoneDetail.isTypeAlarm == true
                AppLogger.logDebug("RT-3808 ringtoneDetailFromUi: ${ringtoneDetail.isTypeAlarm}, isTypeAlarm: $isTypeAlarm")
                val myDialog = DialogOptionRingtoneSetting.create(false)
                myDialog.setListener(RingtoneSettingDialogListener(this@DetailRequestFragment))
                if (childFragmentManager.findFragmentByTag("RingtoneSettingDialog") == null) {
                    myDialog.show(childFragmentManager, "RingtoneSettingDialog")
                }
            } catch (e: IllegalStateException) {
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
            } catch (e: Exception) {
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
            }
        }
    }

    private fun showDialogPermissionConfirm() {
        if (childFragmentManager.findFragmentByTag("DialogPermissionConfirm") != null) {
            return
        }
        val confirm = DialogPermissionConfirm.newInstance(mType)
        confirm.setListener(object : DialogPermissionListener {
            override fun onAccept() {
                // A negative mType means no action is chosen, so accepting only shows the error
                // toast.
                if (mType < 0) {
                    Toast.makeText(appContext, R.string.err_permission_setting, Toast.LENGTH_LONG).show()
                    return
                }
                if (!AppUtils.canWriteSettings(appContext)) {
                    // Opens the system write-settings screen for this package; the return is
                    // handled by writeSettingsLauncher.
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:" + appContext.packageName)
                    writeSettingsLauncher.launch(intent)
                    return
                }
                checkPermissionAndProceedSetRingtone()
            }

            override fun onDeny() {
                // Denying records the failed setting state and shows the error without changing
                // mType.
                tpMetricsLoggerHelper.getSettingEvent()
                    .setState(AppConstants.statusSecond).record()
                Toast.makeText(appContext, R.string.err_permission_setting, Toast.LENGTH_LONG).show()
            }
        })
        confirm.show(childFragmentManager, "DialogPermissionConfirm")
    }

    fun onSettingRingClickCaseNormal(type: Int) {
        lifecycleScope.launch {
            ringtonePlayer.stopPlayer()
            mType = type
            mUri = null
            mContactUri = null
            val setRing = ringtonePlayer.getCurrentRingtone()
            if (setRing != null) {
                ringtoneDetail = setRing
            }
            // Maps the action code to the label recorded on the setting event. The label is never
            // empty, so the event is always tagged.
            val setType = when (type) {
                0 -> "alarm"
                1 -> "notify"
                2 -> "contact"
                else -> "ring"
            }
            if (setType.isNotEmpty()) {
                tpMetricsLoggerHelper.getSettingEvent().setRingtone(ringtoneDetail).setRingType(setType)
            }
            // From Android Q on, only write-settings access is checked here, and contact access is
            // left to prepareSetRingtone; older versions check access for the specific type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!AppUtils.canWriteSettings(appContext)) {
                    showDialogPermissionConfirm()
                } else {
                    prepareSetRingtone()
                }
            } else if (AppUtils.hasAccessForType(mType, appContext)) {
                prepareSetRingtone()
            } else {
                showDialogPermissionConfirm()
            }
        }
    }

    override fun setRingtoneSuccess(result: SetRingtoneResult?) {
        try {
            viewModel.viewModelScope.launch {
                // A null result only hides the overlay. Otherwise the saved URI is kept, success
                // is recorded, and after 500 ms the option is saved and the success screen opens
                // for mType and the ringtone name.
                hideDialogWaitingSetting()
                result ?: return@launch
                mUri = result.savedUri
                tpMetricsLoggerHelper.getSettingEvent().setState(AppConstants.statusFirst).record()

                AppSessionMng.getInstance().dirty = true
                delay(500)
                viewModel.onSaveOptionSetDone(mType)

                viewModel.openOptionSetSuccessScreen(
                    mType,
                    ringtoneDetail.name,
                )
                // The set status is updated only when the result names a ring type.
                result.ringSetType?.let {
                    viewModel.updateStatusSetRing(it.ringType)
                }
                withContext(Dispatchers.IO) {
                    setRingtoneSuccessCoroutine(result)
                }
            }
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    override fun setRingtoneFail(result: SetRingtoneResult?) {
        viewModel.viewModelScope.launch {
            setRingtoneFailCoroutine(result)
        }
    }

    override fun hideWaiting() {
        hideDialogWaitingSetting()
    }

    private fun openContactPicker() {
        // Auto-play is switched off before leaving for the picker.
        AppSessionMng.getInstance().autoPlay = false
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        pickContactLauncher.launch(intent)
    }

    private fun checkPermissionAndProceedSetRingtone() {
        // Only the contact action needs more: contact permission first, then a picked contact,
        // each step returning here through its launcher before the set goes ahead.
        if (mType == 2) {
            if (!AppUtils.hasContactsAccess(appContext)) {
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppUtils.contactPermissions29
                } else {
                    AppUtils.contactPermissions
                }
                contactPermissionLauncher.launch(permissions)
                return
            }
            if (mContactUri == null) {
                openContactPicker()
                return
            }
        }
        prepareSetRingtone()
    }

    private fun prepareSetRingtone(isShowLoading: Boolean = true) {
        // The contact checks are repeated because this is also reached directly from
        // onSettingRingClickCaseNormal and the contact picker result, not only from
        // checkPermissionAndProceedSetRingtone.
        if (mType == 2 && !AppUtils.hasContactsAccess(appContext)) {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppUtils.contactPermissions29
            } else {
                AppUtils.contactPermissions
            }
            contactPermissionLauncher.launch(permissions)
            return
        }
        if (mType == 2 && mContactUri == null) {
            AppSessionMng.getInstance().autoPlay = false
            openContactPicker()
            return
        }
        lifecycleScope.launch {
            // The overlay title follows mType, and the same downRingtone call serves both download
            // and set, with the result arriving in setRingtoneSuccess or setRingtoneFail.
            if (isShowLoading) {
                showDialogWaitingSetting(mType)
            }
            viewModel.downRingtone(appContext, mType, ringtoneDetail, mContactUri)
        }
    }

    private fun handlePermissionDenied() {
        val activity = activity ?: requireContext()
        // A denial during a download (mType 4) is reported and tracked as a download failure; any
        // other action is tracked as a failed setting.
        if (mType == 4) {
            Toast.makeText(activity, R.string.err_permission, Toast.LENGTH_SHORT).show()
            downloadUI(viewModel.setRingtone)
            tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.permissionDeny).record()
        } else {
            Toast.makeText(activity, R.string.err_permission_2, Toast.LENGTH_SHORT).show()
            tpMetricsLoggerHelper.getSettingEvent().setState(AppConstants.statusSecond).record()
        }
    }

    private fun recordIapEvent(
        statusBuy: Boolean,
        codeError: Int? = null,
    ) {
        // A conversion event is sent only for a successful purchase, while the IAP process event
        // is always logged. A ringtone id that is not numeric is sent as null.
        if (statusBuy) {
            val event = ConversionEvent.builder().build()
            trackingManager.sendBaseEvent("ev2_g9_iap", event)
        }
        val ringtoneId = ringtoneDetail.id.toIntOrNull()
        val trackingIAP = TrackingIAP()
        trackingIAP.registerStatus = StatusType.OK
        trackingIAP.errorCode = codeError
        trackingIAP.buyStatus = if (statusBuy) StatusType.OK else StatusType.NOK
        trackingIAP.iapPosition = IapSourceInstance.contentVipPosition()
        trackingIAP.iapScreen = IapConfig.iapScreen()
        trackingIAP.packType = PackType.ITEM.value
        trackingManager.logIapAdProcess(trackingIAP, ringtoneId)
    }

    @Subscribe
    @RequiresApi(Build.VERSION_CODES.M)
    fun onDialogEvent(event: DialogState) {
        // Only dialog id 1002 is handled: it asks the viewModel to exit and clears the chosen
        // action.
        if (event.dialogId == 1002) {
            viewModel.requestExitApp(true)
            resetCurrentSettingRing()
        }
    }

    private fun openEmailAppForFeedback() {
        try {
            val context = activity ?: requireContext()
            // The subject combines the formatted ringtone id with a second fixed subject string,
            // so feedback can be matched to a ringtone.
            val recipient =
                arrayOf(getString(R.string.supportEmail))
            val ringIdWithString = getString(R.string.subject_email).formatValue(ringtoneDetail.id) + " - " + getString(R.string.subject_email_2)
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:") // Specify that this intent should only be handled by an email app
                putExtra(Intent.EXTRA_EMAIL, recipient)
                putExtra(Intent.EXTRA_SUBJECT, ringIdWithString)
            }

            // Any failure, such as no app handling mailto, is swallowed silently.
            context.startActivity(intent)
        } catch (_: Throwable) { }
    }

    private fun resetCurrentSettingRing() {
        mType = -1
    }

    @Subscribe
    fun openFaqEvent(openFaqEvent: OpenFaqEvent) {
        openFaqFragment()
    }

    private fun openFaqFragment() {
        viewModel.openFaqFragment()
    }

    @Subscribe
    fun onPlayingRingtoneEvent(event: PlayingRingtoneEvent) {
        isPlayCompleteRingtone = false
    }

    @Subscribe
    fun onPlayCompleteRingtone(event: PlayCompleteEvent) {
        isPlayCompleteRingtone = true
    }

    @Subscribe
    fun onPlayBackStatusChange(event: RingtoneUiItem) {
        // Events from the player's own current UI are ignored. Other events jump without animation
        // to the matching ringtone, found by Ringtone equality, and the jump runs
        // doOnPagerSelected through the page callback.
        if (event.inUI == ringtonePlayer.getCurrentUi()) return
        val position = listAllRings.indexOf(event.ringtone)
        if (position < 0) return
        AppLogger.logInfoWithTag("CustomSwipeRingtoneAdapter", "Play item index = $position")

        binding.viewpager.setCurrentItem(position, false)
    }

    companion object {
        private const val ARG_IS_RELATED_LIST = "arg_is_related_list"
        private const val ARG_DETAIL_FROM_UI = "arg_detail_from_ui"
        private const val TAG_NAME = "DetailRequestFragment"
        private const val SCALE_PERCENT = 0.9f
        /**
         * MIN_SCALE and MAX_SCALE set the page transformer's range, so a page one position away is
         * drawn at 90% size.
         */
        private const val MIN_SCALE = 0.9f
        private const val MAX_SCALE = 1f

        /**
         * Stores both arguments in the fragment bundle; getDataFromIntent reads fromUi back out in
         * onCreate.
         */
        fun newInstance(isRelatedList: Boolean, fromUi: String): Fragment = DetailRequestFragment().also {
            it.arguments =
                Bundle().apply {
                    putBoolean(ARG_IS_RELATED_LIST, isRelatedList)
                    putString(ARG_DETAIL_FROM_UI, fromUi)
                }
        }
    }
}
