package com.lorbevel.best_ringtone.free2017.ui.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import adconfig.AdConfig
import ads2.RewardedAdListener
import com.airbnb.lottie.LottieAnimationView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.HashtagModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CustomSwipeRingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogInviteRewarded
import com.lorbevel.best_ringtone.free2017.utils.ApiCompat
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.lorbevel.best_ringtone.free2017.utils.extensions.invisible
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.tp.inappbilling.utils.postDelayed
import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.PlaybackState
import rewards.EarnedReward

@AndroidEntryPoint
class DetailFragment : BaseFragment<FragmentDetailBinding>(), RingtoneActionListener {
    private lateinit var adapter: CustomSwipeRingtoneAdapter
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    lateinit var ringtoneDetail: Ringtone
    private var mStartIndex = 0
    private var mCurrentIndex = 0
    /**
     * Activity scoped, so the view model outlives this fragment's view.
     */
    val viewModel: DetailViewModel by activityViewModels()
    private var isFinish = false
    private var isRewarded = false
    val listAllRings: java.util.ArrayList<Ringtone> = ArrayList<Ringtone>()

    private var inPopUpShowReward: PopUpReward = PopUpReward.EXPLAIN
    private var isClickHashtag: AtomicBoolean = AtomicBoolean(false)
    private var listPositionRetriedBanner: MutableList<Int> = arrayListOf()
    private var ringtoneDetailSave: Ringtone? = null

    private var isClickDownload = false

    companion object {
        private val TAG_NAME: String = DetailFragment::class.java.simpleName

        const val ARG_IS_RELATED_LIST_REMOTE = "arg_is_related_list"
        const val ARG_FROM_UI = "arg_detail_from_ui"

        /**
         * Values go through arguments so they survive fragment recreation.
         */
        fun newInstance(isRelatedList: Boolean = false, fromUi: String = ""): Fragment {
            val fragment = DetailFragment()
            val args = Bundle().apply {
                putBoolean(ARG_IS_RELATED_LIST_REMOTE, isRelatedList)
                putString(ARG_FROM_UI, fromUi)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun isOnBackKeyPressedEvent(): Boolean {
        return true
    }

    /**
     * Back navigation waits for the interstitial to close. By then the fragment may be detached,
     * and requireActivity would throw, hence the isAdded check.
     */
    override fun onBackClickEvent() {
        showScreenInter(
            doOnDismissed = {
                if (isAdded) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    AppLogger.logDebugWithTag(tag, "DetailFragment is finishing or detached, skip onBackPressed to avoid crash.")
                }
            }
        )
    }

    private fun setUpLoadAds(){
        loadInterDetail()
    }

    /**
     * The hint toast fires at most once per install, 10 s after opening, and only if download was
     * not clicked. It runs in lifecycleScope, so it is cancelled with the fragment.
     */
    private fun processShowToastNeedDownload() {
        lifecycleScope.launch {
            delay(10_000L)
            if (!preferencesNew.isNeedDownloadToastShown() && !isClickDownload) {
                // The flag is stored before the toast is shown, so a second detail screen cannot
                // show it again.
                preferencesNew.setNeedDownloadToastShown(true)
                Toast.makeText(appContext, getString(R.string.need_download_again), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setup() {
        isFinish = false

        processShowToastNeedDownload()

        binding.txtNameRingtone.text = ringtoneDetail.name
        viewModel.setRingName(ringtoneDetail.name)

        val progressBarTimeRingDetail: ProgressBar = binding.progressBarTimeRingDetail
        val btnPlayPause: AppCompatImageView = binding.btnPlayPause
        val btnPlayPrev: AppCompatImageView = binding.btnPlayPrev
        val btnPlayNext: AppCompatImageView = binding.btnPlayNext
        val tvTimeStart: AppCompatTextView = binding.tvTimeStart
        val tvTimeEnd: AppCompatTextView = binding.tvTimeEnd

        adapter = CustomSwipeRingtoneAdapter(
            appContext,
            lifecycleScope,
            listAllRings,
            progressBarTimeRingDetail,
            btnPlayPause,
            btnPlayPrev,
            btnPlayNext,
            tvTimeStart,
            tvTimeEnd,
            ringtonePlayer,
            {
                onNextPositionViewPage()
            },
            {
                onFrePositionViewPage()
            }
        )
        // The collapsible banner and the in-pager native ad are exclusive. Enabling the banner in
        // config disables the native ad.
        val hideNative = (configManager.getConfig() as CommonInfo).enableCollapsibleBannerDetail
        adapter.setAllowShowNative(hideNative.not())

        AppLogger.logInfoWithTag(
            TAG_NAME,
            "Support banner collasible = " + (configManager.getConfig() as CommonInfo).enableCollapsibleBannerDetail + ", suport native detail = " + (configManager.getConfig() as CommonInfo).enableCollapsibleBannerDetail.not()
        )

        binding.viewpager.apply {
            this.adapter = this@DetailFragment.adapter

            // Ensure content is not clipped and peeking pages are visible
            clipToPadding = false
            clipChildren = false
            // Two pages on each side stay bound, so the transformer can fade visible neighbours.
            // clipChildren off lets those neighbours draw outside the page bounds.
            offscreenPageLimit = 2
        }

        val pageMargin = ApiCompat.convertDpToPx(resources, 0.0f)
        val dimensionPixelOffset = resources.getDimensionPixelOffset(2131165346)
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            var firstTimePlay = true

            // The same-index guard keeps a repeated selection from resetting playback state and
            // preloading again.
            override fun onPageSelected(position: Int) {
                if (mCurrentIndex == position) {
                    return
                }
                PlaybackState.reset()
                val itemCount = adapter.itemCount
                val nextPosition = position + 1
                // Preload the next page's ringtone
                if (nextPosition < itemCount) {
                    preloadSingleItem(adapter.getRingtone(nextPosition))
                }
                firstTimePlay = false
                doOnPagerSelected(position)
            }
        }
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback!!)
        // Posted so the start page is set after the pager has laid out with the new adapter. The
        // view model may map mStartIndex before it is applied.
        binding.viewpager.post { restoreStartPage(this) }
        binding.viewpager.setPageTransformer { page, position ->
            transformDetailPage(dimensionPixelOffset, pageMargin, page, position)
        }

        setupView()
        setupViewBannerNoAds()
        setupObserver()
        setupOnClickListener()
        setupHashtagDetail()

        getListHashtagByType()
    }

    private fun restoreStartPage(fragment: DetailFragment) {
        with(fragment.binding.viewpager) {
            fragment.viewModel.doOnPagerSelected(mStartIndex) {
                setCurrentItem(it, false)
            }
        }
    }

    /**
     * Example alpha values: a centred page (0) is fully opaque; a page half off screen (±0.5) gets
     * 0.2 + 0.5 * 0.8 = 0.6; pages at ±1 or further stay at 0.2.
     */
    private fun transformDetailPage(dimensionPixelOffset: Int, pageMargin: Int, view: View, page: Float) {
        when {
            page <= -1f || page >= 1f -> {
                view.alpha = 0.2f
            }

            page == 0f -> {
                view.alpha = 1f
            }

            else -> {
                view.alpha = 0.2f + (1 - abs(page)) * 0.8f
            }
        }

        // Camera distance is 8000 per pixel of pageMargin.
        view.cameraDistance = (8000 * pageMargin).toFloat()
        // Pages shift against their scroll offset by twice the dimension offset. With a 10 px
        // offset, a page at position 0.5 moves -10 px, pulling neighbours in to peek.
        view.translationX = -dimensionPixelOffset * 2 * page
    }

    private fun getListHashtagByType() {
        viewModel.callCrawlHashtag()
    }

    private fun setupHashtagDetail() {
        with (binding) {
            val hashtag1 = txtHashtag1
            val hashtag2 = txtHashtag2
            val hashtag3 = txtHashtag3
            isClickHashtag = AtomicBoolean(false)
            listPositionRetriedBanner = arrayListOf()

            // Hashtags are filled for whichever page is current when the response arrives, not for
            // ringtoneDetail.
            viewModel.hashtagResponse.observe(viewLifecycleOwner) { list ->
                lifecycleScope.launch {
                    val currentPage = binding.viewpager.currentItem
                    processFillHashtag(
                        ringDetailCurrent = adapter.getRingtone(currentPage),
                        hashtag1 = hashtag1,
                        hashtag2 = hashtag2,
                        hashtag3 = hashtag3,
                        lstHashtag = list
                    )
                }
            }
        }
    }

    private fun setupView() = with(binding) {
        // loading layout
        val lottieAnimationViewLoading: LottieAnimationView = binding.layoutInclude.animLoadingDialog

        lottieAnimationViewLoading.apply {
            setAnimationFromUrl(LINK_LOTTIE_2)
            playAnimation()
        }

        // custom pading lottie
        binding.layoutInclude.animLoadingDialog.setPadding(
            (22 * fragmentScale).toInt(),
            (22 * fragmentScale).toInt(),
            (22 * fragmentScale).toInt(),
            (22 * fragmentScale).toInt(),
        )
        // sync size view with other devices
        lottieAnimationViewLoading.scaleX = fragmentScale
        lottieAnimationViewLoading.scaleY = fragmentScale

        // sync size view with other devices
        root.scaleX = fragmentScale
        root.scaleY = fragmentScale

        if (configManager.getConfig().shouldHideTextLoadingInstallInstall) {
            tvLoadingInstall.visible()
        }
    }

    private fun setupObserver() = with(binding) {
        viewModel.liveDataResume.observe(viewLifecycleOwner) {
            val currentPosition = binding.viewpager.currentItem
            // Playback resumes only when the mapped page equals the position the view model saved.
            viewModel.doOnPagerSelected(currentPosition) { targetPosition ->
                if (targetPosition == viewModel.savedPosition()) {
                    playCurrentAudio()
                }
            }
        }

        binding.viewpager
            .doOnPageStateChanged(viewModel) {
                // Reset slider to show 00:00 when page transition finishes
                resetAudioSlider()
            }
    }

    private fun setupViewBannerNoAds() = with(binding) {
        with(layoutBannerNoAds) {
            txtDescriptionNoAds.setSafeClickListener {
                openActionIapOneAds(
                    fromType = PopupVisible.REWARD,
                    uiType = UIType.DETAIL_SCREEN,
                    userClickType = UserClickType.GO_TO_IAP,
                    feature = PremiumPremiumUIFeature.AdsOneRemoved
                )
            }
            txtGotoPremiumNoAds.setSafeClickListener {
                openActionIapOneAds(
                    fromType = PopupVisible.REWARD,
                    uiType = UIType.DETAIL_SCREEN,
                    userClickType = UserClickType.GO_TO_IAP,
                    feature = PremiumPremiumUIFeature.AdsOneRemoved
                )
            }

            // The no-ads banner is shown only to premium users and is removed from layout
            // otherwise.
            if (billingManager.isPremium()) {
                if (binding.root.parent == null) {
                    setupViewBannerNoAds()
                }
                root.visible()
            } else {
                root.setVisibility(View.GONE)
            }
        }

    }

    private fun setupOnClickListener() = with(binding) {
        btnPlayNext.setSafeClickListener {
            // ViewPager2 clamps currentItem to the item range, so next on the last page and prev
            // on the first stay put.
            viewpager.currentItem += 1
            onNextPositionViewPage()
        }

        btnPlayPrev.setSafeClickListener {
            viewpager.currentItem -= 1
            onFrePositionViewPage()
        }

        imgSetting.setSafeClickListener {
            ringtonePlayer.stopIfPlaying()
            if (preferencesNew.isNeedDownloadToastShown()) {
                clickTrackingShadowButton(
                    PopupVisible.REWARD,
                    UIType.DETAIL_SCREEN,
                    UserClickType.DOWNLOAD_CONFIRM
                )
            }
            checkProcessContentVip()
        }

        btnBack.setSafeClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        btnFavorite.let {
            // VIP ringtones cannot be favourited. invisible keeps the button's space so the
            // toolbar layout does not shift.
            if (ringtoneDetail.isVip == 1) {
                it.invisible()
                return@let
            }
            it.visible()
            setFavoriteImage(ringtoneDetail.isFavorite)
            it.setSafeClickListener {
                if (billingManager.isPremium()) {
                    clickTrackingShadowButton(
                        PopupVisible.REWARD,
                        UIType.DETAIL_SCREEN,
                        UserClickType.FAVORITE
                    )
                }
                // The favourite state is read from the view model before it is saved, so the model
                // and the store agree.
                val isFavorite = viewModel.getFavoriteItem(ringtoneDetail)
                ringtoneDetail.isFavorite = isFavorite
                viewModel.setOrRemoveFavoriteRing(ringtoneDetail)
            }
        }

        btnShare.setSafeClickListener {
            ringtonePlayer.stopIfPlaying()
            if (billingManager.isPremium()) {
                clickTrackingShadowButton(
                    PopupVisible.REWARD,
                    UIType.DETAIL_SCREEN,
                    UserClickType.SHARE
                )
            }
            // Posting defers the share to a later main-thread pass, after stopIfPlaying.
            postDelayed(0){
                viewModel.mAppSessionMng.shareRing = ringtoneDetail
                sendEvent(DetailAction.ShareRing)
            }
        }
    }

    private fun checkProcessContentVip() {
        processShowAds()
    }

    /**
     * @param ringDetailCurrent the current ringtone object that is open.
     * @param hashtag1 TextView for hashtag 1.
     * @param hashtag2 TextView for hashtag 2.
     * @param hashtag3 TextView for hashtag 3.
     * @param lstHashtag the list of all available hashtags.
     * @return Nothing.
     */
    private fun processFillHashtag(
        ringDetailCurrent: Ringtone,
        hashtag1: TextView,
        hashtag2: TextView,
        hashtag3: TextView,
        lstHashtag: List<HashtagModel>?
    ) {
        // The three hashtag views start hidden so views from a previous ringtone do not linger.
        // The row is hidden when the ringtone has no hashtags or the hashtag list is null or
        // empty.
        with(ringDetailCurrent.hashtag.toListHashtagString()) {
            if (this.isEmpty()) {
                binding.llHashtag.gone()
                return
            }
            binding.llHashtag.visible()
            hashtag1.gone()
            hashtag2.gone()
            hashtag3.gone()

            if (lstHashtag.isNullOrEmpty()) {
                binding.llHashtag.gone()
                return
            }
            // Ringtones with more than three hashtags match no branch and leave all three views
            // hidden.
            when (size) {
                1 -> {
                    processShowHashtag(hashtag1, 0, lstHashtag)
                }

                2 -> {
                    processShowHashtag(hashtag1, 0, lstHashtag)
                    processShowHashtag(hashtag2, 1, lstHashtag)
                }

                3 -> {
                    processShowHashtag(hashtag1, 0, lstHashtag)
                    processShowHashtag(hashtag2, 1, lstHashtag)
                    processShowHashtag(hashtag3, 2, lstHashtag, isHashtag2 = true)
                }
            }
        }
    }

    /**
     * @param textView The TextView where the hashtag will be displayed.
     * @param index The current position of the hashtag being processed.
     * @param list The list of all hashtags.
     * @return Nothing.
     */
    private fun processShowHashtag(textView: TextView, index: Int, list: List<HashtagModel>, isHashtag2 : Boolean = false) {
        // A slot whose index is past the end of the list is hidden instead of indexing out of
        // bounds.
        if (list.size > index) {
            // show lay out hashtag2
            if (isHashtag2) {
                binding.layoutHashtag2.visible()
            }

            val model = list[index]
            textView.text = model.name
            textView.visibility = View.VISIBLE
            textView.setSafeClickListener {
                postDelayed {
                    AppSessionMng.getInstance().title = null
                }
                ringtonePlayer.stopIfPlaying()
                RingtoneOfHashtagDialog().apply {
                    hashtagId = model.hashtag
                    hashtagName = model.name
                }.show(childFragmentManager, "RingtoneOfCategoryDialog")
                // getAndSet records the current ringtone only on the first hashtag tap.
                // setupHashtagDetail resets the flag for each setup.
                if (!isClickHashtag.getAndSet(true)) {
                    ringtoneDetailSave = ringtoneDetail
                    AppLogger.logDebug("RT-AAA ringtoneDetailSave: ${ringtoneDetailSave?.id}")
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    fun processDownCacheRingtone() {
        viewModel.setDisableDownCache()
    }

    /**
     * Unregistering keeps the old callback from firing after its binding is gone. Nulling it makes
     * a second call a no-op.
     */
    private fun removeListener() = with(binding) {
        pageChangeCallback?.let {
            viewpager.unregisterOnPageChangeCallback(it)
            pageChangeCallback = null
        }
    }

    /**
     * The view model is shared with the activity, so its timer callback is dropped here. Otherwise
     * it could fire into a destroyed view.
     */
    override fun onDestroyView() {
        viewModel.onDestroyTimerLoadingCallBackLiveDataInViewModelSharedAcitity()
        removeListener()
        // lifecycleScope belongs to the fragment, not its view, so stopPlayer still runs after the
        // view is gone.
        lifecycleScope .launch {
            stopPlayer()
        }
        // Dispose interstitial ad
        destroyInterDetail()
        super.onDestroyView()
    }

    private fun clickTrackingShadowButton(
        popupVisible: String,
        uiType: String,
        userClickType: String
    ) {
    }

    private fun showLayoutLoading(){
        with (binding) {
            vShadow.visible()
            layoutFinish.gone()

            layoutLoading.visible()
            // A download state of -1 keeps the install loading block hidden.
            if (preferencesNew.getDownloadState() != -1) {
                layoutInclude.root.visible()
                checkStorePlay(requireContext(), layoutInclude.tvLoadingInstall)
            }
            btnFavorite.gone()
            btnShare.gone()
            btnPlayPrev.gone()
            btnPlayNext.gone()
        }
    }

    private fun onResumeCheckIapRw() {
        checkProcessContentVip()
        if (viewModel.needDismiss) {
            AppLogger.logDebugWithTag(TAG_NAME,"needDismiss true dismiss view")
            showScreenInter(doOnDismissed = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            })
        }
    }

    private fun showIapRwContentVip() {
    }

    fun processTimerLoadingDialog() {
        showLayoutLoading()
        viewModel.createTimerLoadingAds(viewModel.timeOutLoading)
    }

    private fun processWatchAds() = with(binding) {
        ringtonePlayer.pauseIfPlaying()

        val isPremiumUser = billingManager.isPremium()
        val consentGiven = AdConfig.consentGiven
        // A VIP ringtone goes on only for premium users or when ad consent was given.
        val canShowAds = (isPremiumUser || consentGiven)

        if (ringtoneDetail.ringtoneVip == 1 && !canShowAds) {
            showIapRwContentVip()
            return@with
        }

        // This path skips the reward. It shows the updating title (type 4), starts the download,
        // and copies the file 200 ms after download completes.
        if (notShowRewardRingtone()) {
            showDialogWaitingSetting(4)
            processDownCacheRingtone()
            viewModel.setOnDownloadComplete {
                viewModel.viewModelScope.launch {
                    delay(200L)

                    delayCopyFile(requireContext())
                }
            }
            return@with
        }

        processShowAds()
    }

    /**
     * Ad and loading placeholder rows are dropped before the list reaches the adapter. Pager
     * positions then match listAllRings indexes.
     */
    private fun resetListDataDetail(list: List<Ringtone>, ringtone: Ringtone? = null) {
        postDelayed {
            // Drop ad and placeholder items before showing the list
            val filteredList = list.filter {
                "NativeAd" != it.name && !it.id.startsWith("native_") &&
                    it.id != "LoadingItemNameId" &&
                    !it.name.startsWith("LoadingItemNameId") &&
                    it.id != "view_alarm_id"
            }
            // Adapter and listAllRings are filled from the same filtered list so
            // getRingtone(position) and listAllRings agree.
            adapter.setItemList(filteredList)
            listAllRings.clear()
            listAllRings.addAll(filteredList)
            val startIndex = if (ringtone != null) {
                // indexOfFirst gives -1 when the ringtone is not in the filtered list.
                listAllRings.indexOfFirst { it.id == ringtone.id }
            } else {
                0
            }
            mStartIndex = startIndex
            // Retried banner positions belong to the old list, so they are cleared with it.
            listPositionRetriedBanner.clear()
            // ViewPager2 sends no onPageSelected when the item does not change, so an unchanged
            // start page is selected by hand here.
            if (startIndex == binding.viewpager.currentItem) {
                lifecycleScope.launch {
                    doOnPagerSelected(startIndex)
                }
                return@postDelayed
            }
            binding.viewpager.setCurrentItem(startIndex, false)
        }
    }

    /**
     * Every branch ends in delayCopyFile. An interstitial shows first only when the server has not
     * blocked ads, the user is not premium and onboarding is enabled.
     */
    private fun processShowAds() {
        requireActivity().apply {
            if (preferencesNew.getBlockAdByServer()) {
                lifecycleScope.launch {
                    delayCopyFile(requireContext())
                }
            } else {
                if (billingManager.isPremium().not() && AdConfig.onboardingEnabled) {
                    processShowInter {
                        lifecycleScope.launch {
                            delayCopyFile(requireContext())
                        }
                    }
                } else {
                    lifecycleScope.launch {
                        delayCopyFile(requireContext())
                    }
                }
            }
        }
    }

    private fun processShowDialogInviteRewarded() {
        lifecycleScope.launch {
            delay(500)
            inPopUpShowReward = PopUpReward.EXPLAIN
            val dialogInviteRewarded = DialogInviteRewarded.newInstance()
            dialogInviteRewarded.listener = DetailDownloadAdCallback(this@DetailFragment)
            // The tag lookup keeps a second invite dialog from stacking on one already shown.
            val fragment = childFragmentManager.findFragmentByTag("DialogInviteRewarded")
            if (fragment == null) {
                dialogInviteRewarded.show(childFragmentManager, "DialogInviteRewarded")
            }
        }
    }

    /**
     * isRewarded is set only by onUserEarnedReward and read only on dismissal. The reward is
     * granted only if the earn event arrived during the shown ad. The impression and failure
     * callbacks clear the flag so an earlier reward is not reused.
     */
    private fun processShowReward() {
        val activity = this.activity ?: return
        admanager.showRewardedAd(
            activity,
            UIType.DETAIL.value,
            0,
            inPopUpShowReward,
            object : RewardedAdListener() {
                override fun onUserEarnedReward(rewardedItem: EarnedReward) {
                    super.onUserEarnedReward(rewardedItem)
                    isRewarded = true
                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    if (isRewarded) {
                        setUserEarnedReward()
                    }
                }

                // A reward that fails to load or show still leads to the file copy, under the
                // updating title (type 4).
                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onAdFailedToShow(adError: FullScreenContentError) {
                    super.onAdFailedToShow(adError)
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    isRewarded = false
                }
            })
    }

    /**
     * The player is paused before an interstitial. Without an ad, the callback runs at once. A
     * null callback is allowed.
     */
    private fun processShowInter(
        callback: (() -> Unit)? = null
    ) {
        val activity = this.activity ?: return

        if (!billingManager.isPremium() && AdConfig.onboardingEnabled) {
            ringtonePlayer.pauseIfPlaying()
            admanager.showInterstitialAd(
                activity, DetailAdLoadCallback(callback), "back_detail"
            )
        } else {
            callback?.invoke()
        }
    }

    private fun processShowFailReward() {
        showDialogWaitingSetting(4)
        viewModel.callCopyFile(appContext, ringtoneDetail)
    }

    /**
     * Sets the waiting title for the given ring type.
     */
    private fun setUpDialogWaitingSetting(mTypeRing: Int){
        // Ring type codes: 0 is mp3, 1 is m4a, 2 and 3 are ogg, 4 shows the updating title, and
        // any other value shows downloading.
        binding.titleWaitingContent.text = when (mTypeRing) {
            0 -> {
                "${getString(R.string.converting_dialog_title_mp3)}..."
            }

            1 -> {
                "${getString(R.string.converting_dialog_title_m4a)}..."
            }

            2, 3 -> {
                "${getString(R.string.converting_dialog_title_ogg)}..."
            }

            4 -> {
                getString(R.string.updating_title)
            }

            else -> {
                "${getString(R.string.downloading_status)}..."
            }
        }
    }

    /**
     * Binding access can throw once the view is destroyed. The failure is logged and the call does
     * nothing.
     */
    fun showDialogWaitingSetting(v: Int){
        try {
            binding.vShadow.visible()
            binding.layoutFinish.gone()

            setUpDialogWaitingSetting(v)
            with(binding) {
                layoutLoading.visible()
                if (preferencesNew.getDownloadState() != -1) {
                    layoutInclude.root.visible()
                    checkStorePlay(requireContext(), layoutInclude.tvLoadingInstall)
                }
                btnFavorite.gone()
                btnShare.gone()
                btnPlayPrev.gone()
                btnPlayNext.gone()
                vShadow.visible()
            }
        } catch (e: Exception) {
            AppLogger.logDebug("GXX main screen showDialogWaitingSetting: $e")
        }
    }

    /**
     *
     * set favorite or not for model ringtone
     * @param boolean -> true set favorite, false is not. set favorite.
     * */
    private fun setFavoriteImage(boolean: Boolean) {
        if (boolean) {
            binding.btnFavorite.setImageResource(R.drawable.ic_favorite_selected)
        } else {
            binding.btnFavorite.setImageResource(R.drawable.ic_favorite_unselected)
        }
    }

    private fun setUserEarnedReward() {
        processSetEarnedRewardDone()
    }

    /**
     *
     * set margin end
     * */
    private fun setMarginEndView(view: View, margin: Int = 0) {
        // Margin is given in dp. Views without margin layout params are left unchanged.
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = ApiCompat.dpToPx(margin)
        } ?: return
    }
}
