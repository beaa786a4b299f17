package com.lorbevel.best_ringtone.free2017.ui.detail

import adunit.AdUnitIds
import ads.RewardedAdCallback
import analytics.ScreenTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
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
import com.lorbevel.best_ringtone.free2017.data.SessionData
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
import com.lorbevel.best_ringtone.free2017.utils.DisplayUtils
import com.lorbevel.best_ringtone.free2017.utils.MetricParams
import com.lorbevel.best_ringtone.free2017.utils.PermissionUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatWith
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.lorbevel.best_ringtone.free2017.utils.extensions.invisible
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefault
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSingleClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import com.lorbevel.best_ringtone.free2017.utils.isNetworkAvailable
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.gson.Gson
import com.tp.inappbilling.utils.runOnMainThread
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.PackType
import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingIAP
import dagger.hilt.android.AndroidEntryPoint
import event.DialogEvent
import event.OpenFaqEvent
import event.PlayCompleteEvent
import event.PlaybackStatusChangeEvent
import event.PlayingRingtoneEvent
import event.ShowInterEvent
import event.UpdateRingtoneEvent
import iap.IapPositions
import iap.IapScreens
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ConfirmDownloadListener
import listener.PermissionConfirmListener
import player.PlaybackCounter
import app.billing.BillingManager
import remote.RemoteConfig
import reward.RewardInfo
import store.RingtoneStore
import tracking.TrackingManager

@AndroidEntryPoint
class DetailRequestFragment : Hilt_DetailRequestFragment<FragmentRequestDetailBinding>(),
    RingtoneActionListener {
    @Inject
    lateinit var ringtoneStore: RingtoneStore

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var billingPreferences: BillingPreferences

    private val viewModel: DetailViewModel by activityViewModels()
    private val userProfileViewModel by viewModels<UserProfileViewModel>(
        ownerProducer = { this },
    )

    var ringtoneDetail: Ringtone = Ringtone("", "", "")
    private var isPlayCompleteRingtone = false
    private var mCurrentIndex = -1
    private var mStartIndex = 0
    val listAllRings = arrayListOf<Ringtone>()
    var mType = -1
    private var inPopUpShowReward = PopUpReward.REQUIRE
    private var isRewarded = false
    private var fromUi: String = ""
    private var isShimmerLoading = true
    private var shimmerTimeoutJob: Job? = null
    private var rippleJob: Job? = null
    private var isRequestCase3 = false
    private var isFinish = false
    private var mUri: Uri? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    private fun handleBackAction() {
        ringtonePlayer.pauseIfPlaying()
        if ((parentFragmentManager.backStackEntryCount > 0) == true) {
            processShowInter {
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
            if (allGranted == true) {
                processWatchAds(false)
            } else {
                Toast.makeText(appContext, R.string.err_permission, Toast.LENGTH_SHORT).show()
                downloadUI(viewModel.setRingtone)
                tpMetricsLoggerHelper.downloadLogger().setStatus(MetricParams.permissionDenied()).send()
            }
        }

    private fun handlerDownloadOrShowOptionSet(isShowAds: Boolean) {
        lifecycleScope.launch {
            val isOnline = withContext(Dispatchers.IO) {
                isNetworkAvailable()
            }
            AppLogger.debug("RT-3961 handlerDownloadOrShowOptionSet, isOnline: $isOnline, showReward: $isRewarded")
            if (isOnline) {
                onClickDownloadRing(isShowAds)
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

    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
                mContactUri = result.data?.data
                prepareSetRingtone()
            }
        }

    private var mContactUri: Uri? = null

    private val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionUtils.canWriteSettings(requireContext())) {
                checkPermissionAndProceedSetRingtone()
            } else {
                handlePermissionDenied()
            }
        }

    override fun getLayoutRes() = R.layout.fragment_request_detail

    override fun getAdaptiveBannerAdId(): String {
        val bannerId = AdUnitIds.getBannerDetailId()
        if (bannerId.isEmpty()) {
            return AdUnitIds.getBannerDefaultId()
        }
        return bannerId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        viewModel.navigator = this
        viewModel.resetStateDownload()
        getDataFromIntent()
    }

    private fun getDataFromIntent() {
        arguments?.let {
            fromUi = it.getString(ARG_DETAIL_FROM_UI, "")
        }
    }

    override fun onDestroy() {
        if (::adapter.isInitialized) {
            adapter.release()
        }
        super.onDestroy()
        hideDialogWaitingSetting()
        rippleJob?.cancel()
        if (!billingManager.isVip()) {
            EventBus.getDefault().post(
                ShowInterEvent(
                    RemoteConfig.getInterDetailKey(),
                    appSessionApp.getCurrentScreenName()
                )
            )
        }
        admanager.setAllowAppOpenAd(true)
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bannerLoader?.release()
        shimmerTimeoutJob?.cancel()
        viewModel.resetStateDownload()
        admanager.releaseDetailAds()
    }

    override fun onStop() {
        super.onStop()
        hideDialogWaitingSetting()
    }

    override fun onPause() {
        super.onPause()
        binding.contentLayout.shimmerContainer.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.getInstance().logScreen("DetailScreen")
        if (isShimmerLoading) {
            binding.contentLayout.shimmerContainer.startShimmer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadIntentData()
        ringtoneDetail.let {
            viewModel.setRingtone = it
            downloadUI(it)
        }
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
        adapter = CustomSwipeRingtoneAdapter(
            context = appContext,
            coroutineScope = this.lifecycleScope,
            listData = listAllRings,
            progressBar = binding.progressBarTimeRingDetail,
            btnPlay = binding.btnPlayPause,
            btnPrevious = binding.btnPlayPrev,
            btnNext = binding.btnPlayNext,
            timeStart = binding.tvTimeStart,
            timeEnd = binding.tvTimeEnd,
            mediaPlayer = ringtonePlayer,
            onAlbumChange = { },
            onTrackChange = {}
        ).also {
            it.setAllowShowNative(!configManager.getCommonInfo().enableCollapsibleBannerDetail)
            AppLogger.log(
                TAG_NAME,
                "Support banner collasible = ${configManager.getCommonInfo().enableCollapsibleBannerDetail}, suport native detail = ${!configManager.getCommonInfo().enableCollapsibleBannerDetail}"
            )
        }
        binding.viewpager.adapter = adapter
        binding.viewpager.apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 2
        }

        val nextItemVisibleWidth = DisplayUtils.dpToPx(
            resources, 0f
        )
        val scaleLimitInPx =
            resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._10sdp)
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            var firstTimePlay = true
            override fun onPageSelected(position: Int) {
                if (mCurrentIndex == position) {
                    return
                }
                PlaybackCounter.reset()
                firstTimePlay = false
                doOnPagerSelected(position)
            }
        }
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback!!)
        binding.viewpager.setCurrentItem(mStartIndex, false)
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
        layoutOptionRequest.visible()
        lifecycleScope.launch {
            setupContainerRequest()
        }

    }

    private suspend fun setupContainerRequest() {
        val isOnline = withContext(Dispatchers.IO) {
            isNetworkAvailable()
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
        billingManager.getConsumableProducts().observe(viewLifecycleOwner) { productDetailsMap ->
            try {
                val notVip = productDetailsMap["com.tp.produce.item.free"]
                val vip = productDetailsMap["com.tp.produce.item.vip"]

                val priceStrNotVip = notVip?.oneTimePurchaseOfferDetails?.formattedPrice
                val priceStrVip = vip?.oneTimePurchaseOfferDetails?.formattedPrice

                this.mPriceConsumableNotVip = priceStrNotVip
                this.mPriceConsumableVip = priceStrVip
                val priceTitleRid = priceStrNotVip ?: priceStrVip
                priceTitleRid?.let {
                    binding.btnRequestVip.text =
                        getString(R.string.btn_set_vip).formatWith(priceStrVip.orDefault(priceTitleRid))
                    binding.btnRequestVip2.text =
                        getString(R.string.btn_set_vip).formatWith(priceStrNotVip.orDefault(priceTitleRid))

                }
            } catch (e: Exception) {
                va.a_2.b("showSubscribePackInfo: ${e.printStackTrace()}")
            }

        }
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            appSessionApp.getRingtoneListFlow().collect {
                setupCustomUIForRequestList()
            }
        }
        billingManager.getVipStatus().observe(viewLifecycleOwner) { isVip ->
            if (!appSessionApp.isAppInitialized()) {
                admanager.setRemoveAds(true)
            } else {
                admanager.setRemoveAds(isVip)
            }
        }
        SessionData.getInstance().getShowAlertSaleOff().observe(viewLifecycleOwner) { isShowAlertSaleOff ->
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
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        (activity as? DetailActivity)?.apply {
            setShowSaleOffDetailListener {
                if (!SessionData.getInstance().isSaleOffAlertShown()) {
                    SessionData.getInstance().setSaleOffAlertShown(true)
                    showAlertSaleOff(this)
                }
            }
        }
        with(binding) {
            iconBack.setSingleClickListener {
                handleBackAction()
            }
            tvSupport.setSingleClickListener {
                ringtonePlayer.pausePlayback()
                openEmailAppForFeedback()
            }
            btnRequestSet.setSingleClickListener {
                handlerDownloadOrShowOptionSet(isShowAds = false)
            }
            btnRequestVip.setSingleClickListener {
                processClickButtonVip(true)
            }
            layoutBtnRequestVip2.setSingleClickListener {
                processClickButtonVip(false)
            }
            btnRequestAds.setSingleClickListener {
                handlerDownloadOrShowOptionSet(isShowAds = true)
            }
        }
    }

    private var mPriceConsumableNotVip: String? = null
    private var mPriceConsumableVip: String? = null

    private fun processClickButtonVip(isClickVipPack: Boolean) {
        val context = activity ?: return
        ringtonePlayer.pausePlayback()
        val contentType = if (isClickVipPack) {
            "com.tp.produce.item.vip"
        } else {
            "com.tp.produce.item.free"
        }

        billingManager.buyConsumable(context, contentType, ringtoneDetail.id, object : BillingManager.BuyListener {
            override fun onBuyCanceled() {}

            override fun onStart() {
                AppLogger.error("RT-4175 buyConsumableIap onStart")
            }

            override fun onBuyError(code: Int, message: String) {
                AppLogger.error("RT-4175 buyConsumableIap onBuyError: $code")
                recordIapEvent(false, code)
            }

            override fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) {
                availableSetRing()
                ringtoneDetail.updateType = 1
                AppLogger.error("RT-4175 buyConsumableIap onBuySuccess")
                val buyConsumableRequest = BuyConsumableRequest(
                    ringtoneDetail.id,
                    preferencesNew.getUserId()
                )
                viewModel.verifyPurchaseWithServer(buyConsumableRequest)

                recordIapEvent(true)
            }
        })
    }

    private fun availableSetRing() = with(binding) {
        requestCase1.visible()
        tvRequestSet.invisible()
        requestCase2.gone()
        requestCase3.gone()
    }

    private fun setupView() {
        AppLogger.error("RT-3961 Detail setupView, fromUi: $fromUi")
        setupCustomUIForRequestList()
    }

    private fun processShowToastNeedDownload() {
        lifecycleScope.launch {
            delay(10000)
            val isShowed = preferencesNew.isNeedDownloadToastShown()
            if (!isShowed && !isClickDownload) {
                preferencesNew.setNeedDownloadToastShown(true)
                Toast.makeText(appContext, getString(R.string.need_download), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun setUpLoadAds() {
        admanager.setAllowAppOpenAd(false)
        loadInterDetail()
        admanager.loadRewardAd()
        shimmerTimeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.containerShimmer.visible()
            binding.contentLayout.shimmerContainer.startShimmer()

            val checkInterval = 100L
            val totalTimeout = 3000L
            var elapsed = 0L

            while (elapsed < totalTimeout) {
                if (admanager.getRewardAdLoader().isAdLoaded()) {
                    AppLogger.debug("PreloadAdmob ----> load reward success ${elapsed}ms -> Tắt Shimmer và Play ngay!")
                    dismissShimmerAndSetupUI(isAdAvailable = true)
                    return@launch
                }
                kotlinx.coroutines.delay(checkInterval)
                elapsed += checkInterval
            }
            if (isShimmerLoading) {
                val hasAd = admanager.getRewardAdLoader().isAdLoaded()
                AppLogger.debug("PreloadAdmob ---> Timeout after 3 seconds -> Dismiss Shimmer hasAd: $hasAd")
                dismissShimmerAndSetupUI(isAdAvailable = hasAd)
            }
        }
    }

    private fun dismissShimmerAndSetupUI(isAdAvailable: Boolean) {
        if (!isShimmerLoading) return
        isShimmerLoading = false
        shimmerTimeoutJob?.cancel()
        binding.contentLayout.shimmerContainer.stopShimmer()
        binding.containerShimmer.gone()
        if (isAdAvailable && isRequestCase3) {
            binding.btnRequestAds.visible()
        } else {
            binding.btnRequestAds.gone()
        }

        binding.viewpager.post {
            val currentPosition = binding.viewpager.currentItem

            if (listAllRings.isNotEmpty() && currentPosition in listAllRings.indices) {
                val ringtone = listAllRings[currentPosition]
                if (!isNetworkAvailable() && ringtone.isOnline == true) {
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
        if (childFragmentManager.findFragmentByTag("DialogConfirmDownload") != null) {
            return
        }
        DialogConfirmDownload.newInstance().apply {
            setListener(object : ConfirmDownloadListener {
                override fun onConfirm() {
                    downloadPermissionLauncher.launch(PermissionUtils.getDownloadPermissions())
                }

                override fun onCancel() {
                    Toast.makeText(this@DetailRequestFragment.appContext, R.string.err_permission, Toast.LENGTH_SHORT).show()
                }
            })
        }.show(childFragmentManager, "DialogConfirmDownload")
    }

    private fun prepareDownloadRingtone() {
        if (!PermissionUtils.hasStoragePermission(appContext)) {
            requestPermissions(PermissionUtils.getStoragePermissions(), 111)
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

    private fun processSetEarnedRewardDone() {
        showDialogWaitingSetting(4)

        viewModel.callCopyFile(appContext, ringtoneDetail)

        val ownedRingtoneSet = preferencesNew.getOwnedRingtoneIds()
        val ownedRingtoneSetNew = (ownedRingtoneSet as MutableSet<String>).let {
            it.add(ringtoneDetail.id)
            it
        }
        preferencesNew.setOwnedRingtoneIds(ownedRingtoneSetNew)
    }

    private fun processShowFailReward() {
        showDialogWaitingSetting(4)
        viewModel.callCopyFile(appContext, ringtoneDetail)
    }

    private fun processShowReward() {
        val activity = activity ?: return

        admanager.showRewardAd(
            activity,
            "unlock_ringtone",
            0,
            inPopUpShowReward,
            object : RewardedAdCallback() {

                override fun onAdShowed() {
                    super.onAdShowed()
                    isRewarded = false
                }

                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onAdFailedToShow(p0: FullScreenContentError) {
                    super.onAdFailedToShow(p0)
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onUserEarnedReward(rewardedItem: RewardInfo) {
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
        SessionData.getInstance().setNeedReloadData(true)
        ringtoneDetail = result

        viewModel.countDownTimerLoadingAds?.cancel()
        viewModel.viewModelScope.launch {
            viewModel.setDownload(result)

            tpMetricsLoggerHelper.downloadLogger().setStatus(MetricParams.downloadSucceeded()).send()
            delay(200)
            hideDialogWaitingSetting()
            showBottomRingtoneSettingDialog()

            withContext(Dispatchers.IO) {
                ringtoneStore.saveDownloaded(appContext, result)
            }
        }
        SessionData.getInstance().apply {
            val currentDownloadCount = this.getDownloadCount()
            this.setDownloadCount(currentDownloadCount + 1)
        }
        val countDownload = preferencesNew.getDownloadCount()

        preferencesNew.setDownloadCount(countDownload + 1)

        viewModel.sendRequestDownloadDone(result)
    }

    override fun downloadFail() {
        viewModel.countDownTimerLoadingAds?.cancel()
        viewModel.viewModelScope.launch {
            tpMetricsLoggerHelper.downloadLogger().setStatus(MetricParams.downloadFailed()).send()
            hideDialogWaitingSetting()
            delay(200)
            Toast.makeText(appContext, R.string.err_while_downloading, Toast.LENGTH_LONG).show()
        }
    }

    private fun processDownCacheRingtone() {
        if (!PermissionUtils.hasStoragePermission(appContext)) {
            handlerShowDialogConfirmDownload()
        } else {
            prepareDownloadRingtone()
        }
    }

    private fun onClickDownloadRing(isShowReward: Boolean) {
        ringtonePlayer.stopPlayer()
        mType = 4
        mUri = null
        mContactUri = null
        val setRing = ringtonePlayer.getCurrentRingtone()
        setRing?.let {
            ringtoneDetail = setRing
        }
        lifecycleScope.launch {
            if (viewModel.setRingtone.isOnline == false) {
                return@launch
            }
            tpMetricsLoggerHelper.downloadLogger().setRingtone(ringtoneDetail)
                .sendClick(SessionData.getInstance().getOpenDetailSource())
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stopPlayer()
            }
            if (!isNetworkAvailable()) {
                Toast.makeText(binding.root.context, R.string.err_network, Toast.LENGTH_SHORT)
                    .show()
                tpMetricsLoggerHelper.downloadLogger().setStatus(MetricParams.noNetwork()).send()
                return@launch
            }
            if (PermissionUtils.hasStoragePermission(appContext)) {
                processWatchAds(isShowReward)
            } else {
                handlerShowDialogConfirmDownload()
            }
        }
    }

    private fun processWatchAds(isShowReward: Boolean) {
        ringtonePlayer.pausePlayback()
        AppLogger.debug("RT-3961 processWatchAds, isShow: $isShowReward")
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
        if (type == 4) {
            EventBus.getDefault().post(UpdateRingtoneEvent(updRing))
            downloadUI(updRing)
        }
    }

    var isClickDownload = false

    private fun processShowInter(callback: (() -> Unit)? = null) {
        val activity = activity ?: return
        val isVip = billingManager.isVip() == true
        if (!isVip && RemoteConfig.isShowInterBackDetail()) {
            ringtonePlayer.pausePlayback()
            admanager.showInterstitial(activity, { callback?.invoke() }, "back_detail")
        } else {
            callback?.invoke()
        }
    }

    private fun processShowAds() {
        activity ?: return
        inPopUpShowReward = PopUpReward.REQUIRE
        processDownCacheRingtone()
        processShowReward()
    }

    private fun loadInterDetail() {
        admanager.loadInterstitialDetail()
    }

    fun getUserProfileViewModel(): UserProfileViewModel = userProfileViewModel

    private fun loadIntentData() {
        try {
            val rtStr = activity?.intent?.getStringExtra("ringtone_detail")
            val ringtoneFromIntent = if (rtStr == null || rtStr.isEmpty()) {
                null
            } else {
                try {
                    Gson().fromJson(rtStr, Ringtone::class.java)
                } catch (e: Exception) {
                    AppLogger.error("Error Detail loadIntentData from intent is empty or data is missing")
                    null
                }
            }
            val ringtone = ringtoneFromIntent
                ?: appSessionApp.getCurrentRingtone().takeIf { it.id.length > 0 }
                ?: appSessionApp.getRingtoneList().getOrNull(0)
            if (ringtone == null) {
                AppLogger.error("Error Detail loadIntentData: Ringtone list is empty or data is missing")
                this.activity?.finish()
                return
            }
            ringtoneDetail = ringtone
            lifecycleScope.launch(Dispatchers.Default) {
                processListRingtone()
            }
        } catch (r: NullPointerException) {
            AppLogger.error("Error Detail loadIntentData: ${r.printStackTrace()}")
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
        btn?.let {
            it.isEnabled = enabled
            it.isClickable = enabled
            it.isFocusable = enabled
            it.alpha = if (enabled) 1f else 0.5f
        }
    }

    private fun doOnPagerSelected(position: Int) {
        mCurrentIndex = position
        isDialogShowing = false
        adapter.apply {
            setPosSelected(position)
            resetCountRepeatPlay()
        }
        val ring = listAllRings[position]

        binding.txtNameRingtone.text = ring.name
        binding.txtNameRingtone.isSelected = true
        viewModel.setRingtone = ring
        ringtoneDetail = ring

        updateButtonState(binding.btnPlayPrev, position != 0)
        updateButtonState(binding.btnPlayNext, position < listAllRings.size - 1)

        AppLogger.log(
            TAG_NAME,
            "forcePlay onPageSelected position $position ---ring ${ring.name} --online ${ring.isOnline}"
        )

        if (!isShimmerLoading) {
            if (!isNetworkAvailable() && ring.isOnline == true) {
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

        viewModel.viewModelScope.launch {
            delay(100)
            downloadUI(ring)
        }
        binding.viewpager.post {
            adapter.notifyItemChanged(position + 1)

            runOnMainThread {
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
                if (binding.layoutWaitingSetting.visibility == View.VISIBLE) {
                    return@launch
                }
                setUpDialogWaitingSetting(type)
                binding.layoutWaitingSetting.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            AppLogger.error("Error showDialogWaitingSetting: ${e.message}")
        }
    }

    fun hideDialogWaitingSetting() {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                if (binding.layoutWaitingSetting.visibility != View.VISIBLE) {
                    return@launch
                }
                binding.layoutWaitingSetting.visibility = View.GONE
            }
        } catch (e: Exception) {
            AppLogger.error("Error hideDialogWaitingSetting: ${e.message}")
        }
    }

    fun showHideDefault() {
        lifecycleScope.launch {
            ringtonePlayer.pausePlayback()
            delay(500)
            val isTypeAlarm = ringtoneDetail.isTypeAlarm == true
            AppLogger.debug("RT-3808 ringtoneDetailFromUi: ${ringtoneDetail.isTypeAlarm}, isTypeAlarm: $isTypeAlarm")
            val myDialog = DialogOptionRingtoneSetting.newInstance(false)
            myDialog.setListener(object : DialogOptionRingtoneSetting.OnOptionClickListener {
                override fun onOptionClick(type: Int) {
                    onSettingRingClickCaseNormal(type)
                }
            })
            if (childFragmentManager.findFragmentByTag("RingtoneSettingDialog") == null) {
                myDialog.show(childFragmentManager, "RingtoneSettingDialog")
            }
        }
    }

    private fun showBottomRingtoneSettingDialog() {
        lifecycleScope.launch {
            try {
                if (childFragmentManager.findFragmentByTag("RingtoneSettingDialog") != null) {
                    return@launch
                }
                delay(500)
            } catch (e: IllegalStateException) {
                AppLogger.error("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
                return@launch
            } catch (e: Exception) {
                AppLogger.error("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
                return@launch
            }
            try {
                val isTypeAlarm = ringtoneDetail.isTypeAlarm == true
                AppLogger.debug("RT-3808 ringtoneDetailFromUi: ${ringtoneDetail.isTypeAlarm}, isTypeAlarm: $isTypeAlarm")
                val myDialog = DialogOptionRingtoneSetting.newInstance(false)
                myDialog.setListener(object : DialogOptionRingtoneSetting.OnOptionClickListener {
                    override fun onOptionClick(type: Int) {
                        onSettingRingClickCaseNormal(type)
                    }
                })
                if (childFragmentManager.findFragmentByTag("RingtoneSettingDialog") == null) {
                    myDialog.show(childFragmentManager, "RingtoneSettingDialog")
                }
            } catch (e: IllegalStateException) {
                AppLogger.error("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
            } catch (e: Exception) {
                AppLogger.error("Error Detail showBottomRingtoneSettingDialog: ${e.printStackTrace()}")
            }
        }
    }

    private fun showDialogPermissionConfirm() {
        if (childFragmentManager.findFragmentByTag("DialogPermissionConfirm") != null) {
            return
        }
        val confirm = DialogPermissionConfirm.newInstance(mType)
        confirm.setListener(object : PermissionConfirmListener {
            override fun onAllow() {
                if (mType < 0) {
                    Toast.makeText(appContext, R.string.err_permission_setting, Toast.LENGTH_LONG).show()
                    return
                }
                if (!PermissionUtils.canWriteSettings(appContext)) {
                    val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    intent.data = Uri.parse("package:" + appContext.packageName)
                    writeSettingsLauncher.launch(intent)
                    return
                }
                checkPermissionAndProceedSetRingtone()
            }

            override fun onDeny() {
                tpMetricsLoggerHelper.setRingtoneLogger()
                    .setStatus(MetricParams.permissionDialogCanceled()).send()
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
            val setType = when (type) {
                0 -> "alarm"
                1 -> "notify"
                2 -> "contact"
                else -> "ring"
            }
            if (setType.isNotEmpty()) {
                tpMetricsLoggerHelper.setRingtoneLogger().setRingtone(ringtoneDetail).sendClick(setType)
            }
            if (Build.VERSION.SDK_INT >= 29) {
                if (!PermissionUtils.canWriteSettings(appContext)) {
                    showDialogPermissionConfirm()
                } else {
                    prepareSetRingtone()
                }
            } else if (PermissionUtils.hasSetRingtonePermission(mType, appContext)) {
                prepareSetRingtone()
            } else {
                showDialogPermissionConfirm()
            }
        }
    }

    override fun setRingtoneSuccess(result: SetRingtoneResult?) {
        try {
            viewModel.viewModelScope.launch {
                hideDialogWaitingSetting()
                result ?: return@launch
                mUri = result.savedUri
                tpMetricsLoggerHelper.setRingtoneLogger().setStatus(MetricParams.setSucceeded()).send()

                SessionData.getInstance().setNeedReloadData(true)
                delay(500)
                viewModel.onSaveOptionSetDone(mType)

                viewModel.openOptionSetSuccessScreen(
                    mType,
                    ringtoneDetail.name,
                )
                result.ringSetType?.let {
                    viewModel.updateStatusSetRing(it.ringType)
                }
                withContext(Dispatchers.IO) {
                    ringtoneStore.saveSetRingtone(appContext, result)
                }
            }
        } catch (e: IllegalStateException) {
            AppLogger.error("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.error("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    override fun setRingtoneFail(result: SetRingtoneResult?) {
        viewModel.viewModelScope.launch {
            hideDialogWaitingSetting()
        }
    }

    override fun hideWaiting() {
        hideDialogWaitingSetting()
    }

    private fun openContactPicker() {
        SessionData.getInstance().setAllowResumeAd(false)
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        pickContactLauncher.launch(intent)
    }

    private fun checkPermissionAndProceedSetRingtone() {
        if (mType == 2) {
            if (!PermissionUtils.hasContactPermission(appContext)) {
                val permissions = if (Build.VERSION.SDK_INT >= 29) {
                    PermissionUtils.getContactPermissionsApi29()
                } else {
                    PermissionUtils.getContactPermissions()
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
        if (mType == 2 && !PermissionUtils.hasContactPermission(appContext)) {
            val permissions = if (Build.VERSION.SDK_INT >= 29) {
                PermissionUtils.getContactPermissionsApi29()
            } else {
                PermissionUtils.getContactPermissions()
            }
            contactPermissionLauncher.launch(permissions)
            return
        }
        if (mType == 2 && mContactUri == null) {
            SessionData.getInstance().setAllowResumeAd(false)
            openContactPicker()
            return
        }
        lifecycleScope.launch {
            if (isShowLoading) {
                showDialogWaitingSetting(mType)
            }
            viewModel.downRingtone(appContext, mType, ringtoneDetail, mContactUri)
        }
    }

    private fun handlePermissionDenied() {
        val activity = getActivity() ?: requireContext()
        if (mType == 4) {
            Toast.makeText(activity, R.string.err_permission, Toast.LENGTH_SHORT).show()
            downloadUI(viewModel.setRingtone)
            tpMetricsLoggerHelper.downloadLogger().setStatus(MetricParams.permissionDenied()).send()
        } else {
            Toast.makeText(activity, R.string.err_permission_2, Toast.LENGTH_SHORT).show()
            tpMetricsLoggerHelper.setRingtoneLogger().setStatus(MetricParams.setPermissionDenied()).send()
        }
    }

    private fun recordIapEvent(
        statusBuy: Boolean,
        codeError: Int? = null,
    ) {
        if (statusBuy) {
            val event = ConversionEvent.builder().build()
            trackingManager.logEvent("ev2_g9_iap", event)
        }
        val ringtoneId = ringtoneDetail.id.toIntOrNull()
        val trackingIAP = TrackingIAP()
        trackingIAP.setRegisterStatus(StatusType.OK)
        trackingIAP.setErrorCode(codeError)
        trackingIAP.setBuyStatus(if (statusBuy) StatusType.OK else StatusType.NOK)
        trackingIAP.setIapPosition(IapPositions.getDetailPosition())
        trackingIAP.setIapScreen(IapScreens.getDetailScreen())
        trackingIAP.setPackType(PackType.ITEM.value)
        trackingManager.trackIap(trackingIAP, ringtoneId)
    }

    @Subscribe
    @RequiresApi(Build.VERSION_CODES.M)
    fun onDialogEvent(event: DialogEvent) {
        if (event.getAction() == 1002) {
            viewModel.requestExitApp(true)
            resetCurrentSettingRing()
        }
    }

    private fun openEmailAppForFeedback() {
        try {
            val context = getActivity() ?: requireContext()
            val recipient =
                arrayOf(getString(R.string.supportEmail))
            val ringIdWithString = getString(R.string.subject_email).formatWith(ringtoneDetail.id) + " - " + getString(R.string.subject_email_2)
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:") // Specify that this intent should only be handled by an email app
                putExtra(Intent.EXTRA_EMAIL, recipient)
                putExtra(Intent.EXTRA_SUBJECT, ringIdWithString)
            }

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
    fun onPlayBackStatusChange(event: PlaybackStatusChangeEvent) {
        if (event.getSource() == ringtonePlayer.getCurrentUi()) return
        val position = listAllRings.indexOf(event.getRingtone())
        if (position < 0) return
        AppLogger.log("CustomSwipeRingtoneAdapter", "Play item index = $position")

        binding.viewpager.setCurrentItem(position, false)
    }

    companion object {
        private const val ARG_IS_RELATED_LIST = "arg_is_related_list"
        private const val ARG_DETAIL_FROM_UI = "arg_detail_from_ui"
        private const val TAG_NAME = "DetailRequestFragment"
        private const val SCALE_PERCENT = 0.9f
        private const val MIN_SCALE = 0.9f
        private const val MAX_SCALE = 1f

        fun newInstance(isRelatedList: Boolean, fromUi: String): Fragment = DetailRequestFragment().also {
            it.arguments =
                Bundle().apply {
                    putBoolean(ARG_IS_RELATED_LIST, isRelatedList)
                    putString(ARG_DETAIL_FROM_UI, fromUi)
                }
        }
    }
}
