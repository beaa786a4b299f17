/*
 * Shows ringtones in a swipeable ViewPager2 with playback, hashtag chips, favorite and share
 * actions, and an ad-gated step that ends in copying the ringtone file. The activity-scoped
 * DetailViewModel holds position, hashtag and resume state: the fragment observes its LiveData and
 * asks it, through doOnPagerSelected, which page to show or play. The setting button stops
 * playback and calls processShowAds, which either shows an interstitial first or goes straight to
 * delayCopyFile, and the loading layouts cover the screen while that runs. onDestroyView
 * unregisters the page callback, stops the player and destroys the interstitial before the base
 * class tears the view down.
 */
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

/**
 * Hilt injects this fragment's dependencies, so it must be attached to a Hilt-enabled activity.
 */
@AndroidEntryPoint
class DetailFragment : BaseFragment<FragmentDetailBinding>(), RingtoneActionListener {
    /**
     * Pager adapter; setupHashtagDetail's observer reads the ringtone for the current page from
     * it, so it must be set before the hashtag LiveData emits.
     */
    private lateinit var adapter: CustomSwipeRingtoneAdapter
    /**
     * Kept so removeListener can unregister the exact callback instance; it is null once
     * unregistered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Must be assigned before setupOnClickListener runs, because that method reads isVip and
     * isFavorite at once and a lateinit read before assignment throws.
     */
    lateinit var ringtoneDetail: Ringtone
    private var mStartIndex = 0
    private var mCurrentIndex = 0
    /**
     * Shared with the host activity and every other fragment that asks for it there, so its state
     * outlives this fragment's view.
     */
    val viewModel: DetailViewModel by activityViewModels()
    private var isFinish = false
    private var isRewarded = false
    val listAllRings: java.util.ArrayList<Ringtone> = ArrayList<Ringtone>()

    private var inPopUpShowReward: PopUpReward = PopUpReward.EXPLAIN
    /**
     * Replaced with a fresh false value each time setupHashtagDetail runs.
     */
    private var isClickHashtag: AtomicBoolean = AtomicBoolean(false)
    /**
     * Cleared to a new empty list by setupHashtagDetail together with isClickHashtag.
     */
    private var listPositionRetriedBanner: MutableList<Int> = arrayListOf()
    private var ringtoneDetailSave: Ringtone? = null

    private var isClickDownload = false

    companion object {
        private val TAG_NAME: String = DetailFragment::class.java.simpleName

        const val ARG_IS_RELATED_LIST_REMOTE = "arg_is_related_list"
        const val ARG_FROM_UI = "arg_detail_from_ui"

        /**
         * Both values go into the arguments Bundle, which the system restores when it recreates
         * the fragment, unlike constructor parameters.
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
     * Goes back only after the interstitial is dismissed. The isAdded check is needed because
     * requireActivity throws once the fragment is detached, which can happen while the ad is on
     * screen.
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

    /**
     * Lets the view model map mStartIndex to a pager position, then jumps there without a scroll
     * animation.
     */
    private fun restoreStartPage(fragment: DetailFragment) {
        with(fragment.binding.viewpager) {
            fragment.viewModel.doOnPagerSelected(mStartIndex) {
                setCurrentItem(it, false)
            }
        }
    }

    /**
     * Fades pages by distance from the center. For page 0.5, alpha is 0.2 + (1 - 0.5) * 0.8 = 0.6.
     * For page -0.25 it is 0.2 + 0.75 * 0.8 = 0.8. Pages at or beyond one full width stay at 0.2.
     * With an offset of 10 px and page 0.5, translationX is -10 * 2 * 0.5 = -10.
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

        view.cameraDistance = (8000 * pageMargin).toFloat()
        view.translationX = -dimensionPixelOffset * 2 * page
    }

    private fun getListHashtagByType() {
        viewModel.callCrawlHashtag()
    }

    /**
     * Each emission fills the three chips for whichever page is current at that moment. Binding
     * the observer to viewLifecycleOwner stops updates once the view is destroyed.
     */
    private fun setupHashtagDetail() {
        with (binding) {
            val hashtag1 = txtHashtag1
            val hashtag2 = txtHashtag2
            val hashtag3 = txtHashtag3
            isClickHashtag = AtomicBoolean(false)
            listPositionRetriedBanner = arrayListOf()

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

    /**
     * Scales the loading animation's padding with fragmentScale. At scale 1.5 each side gets (22 *
     * 1.5).toInt() = 33 px.
     */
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

        // tvLoadingInstall is made visible only when this config flag is true. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (configManager.getConfig().shouldHideTextLoadingInstallInstall) {
            tvLoadingInstall.visible()
        }
    }

    /**
     * On a resume signal, the current page is resolved through the view model, and audio plays
     * only if the result equals the saved position. This stops a page that is no longer selected
     * from starting playback.
     */
    private fun setupObserver() = with(binding) {
        viewModel.liveDataResume.observe(viewLifecycleOwner) {
            val currentPosition = binding.viewpager.currentItem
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

    /**
     * Both no-ads texts open the same one-time ad-removal purchase flow. The banner itself is
     * shown only for premium users and is GONE otherwise.
     */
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

            if (billingManager.isPremium()) {
                if (binding.root.parent == null) {
                    AppLogger.logDebugWithTag(TAG_NAME, "Detail root has no parent yet")
                }
                root.visible()
            } else {
                root.setVisibility(View.GONE)
            }
        }

    }

    /**
     * ViewPager2 clamps currentItem to the adapter range, so on the last or first page the item
     * stays put, but onNextPositionViewPage and onFrePositionViewPage are still called.
     */
    private fun setupOnClickListener() = with(binding) {
        btnPlayNext.setSafeClickListener {
            viewpager.currentItem += 1
            onNextPositionViewPage()
        }

        btnPlayPrev.setSafeClickListener {
            viewpager.currentItem -= 1
            onFrePositionViewPage()
        }

        // Playback is stopped before the ad and copy flow so audio does not continue behind the
        // interstitial or the loading layout.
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

        // VIP ringtones hide the button with invisible, not gone, so it still holds its layout
        // space and gets no listener.
        btnFavorite.let {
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
                // The value from getFavoriteItem is written onto the ringtone before it is
                // persisted, so the icon state and the stored state come from the same result.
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
            // The ringtone is stored in the session manager before ShareRing is sent, so whatever
            // handles the event can read it from there.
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
        // Works on the ringtone's own hashtag strings. If there are none, the container hides.
        // Otherwise all three chips are hidden first so none from a previous page stay shown, and
        // then one chip is filled per string, by index. A list longer than three matches no
        // branch, so the container stays visible with all chips hidden.
        with(ringDetailCurrent.hashtag.toListHashtagString()) {
            if (this.isEmpty()) {
                binding.llHashtag.gone()
                return
            }
            binding.llHashtag.visible()
            hashtag1.gone()
            hashtag2.gone()
            hashtag3.gone()

            // Even if the ringtone has hashtags, the container hides when the fetched hashtag list
            // is null or empty.
            if (lstHashtag.isNullOrEmpty()) {
                binding.llHashtag.gone()
                return
            }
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

    fun processDownCacheRingtone() {
        viewModel.setDisableDownCache()
    }

    /**
     * Nulling the field after unregistering makes later calls do nothing.
     */
    private fun removeListener() = with(binding) {
        pageChangeCallback?.let {
            viewpager.unregisterOnPageChangeCallback(it)
            pageChangeCallback = null
        }
    }

    /**
     * Order matters here. The view model timer and the page callback are released while the
     * binding still exists. stopPlayer runs in the fragment's lifecycleScope, not the view's, so
     * it is not cancelled when the view is destroyed. super is called last.
     */
    override fun onDestroyView() {
        viewModel.onDestroyTimerLoadingCallBackLiveDataInViewModelSharedAcitity()
        removeListener()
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

    /**
     * Covers the screen with the shadow and loading layout and hides all action buttons. The
     * install-progress block appears only when the stored download state is not -1.
     */
    private fun showLayoutLoading(){
        with (binding) {
            vShadow.visible()
            layoutFinish.gone()

            layoutLoading.visible()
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

    /**
     * Runs the ad and copy flow again. If the view model asks for dismissal, it leaves the screen
     * only after the interstitial closes.
     */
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

    /**
     * Every path ends in delayCopyFile. If the server blocks ads, the copy starts at once. If not,
     * a premium user, or a free user with AdConfig.onboardingEnabled false, also copies at once.
     * Only a free user with onboarding enabled sees processShowInter first, and the copy starts
     * from its callback.
     */
    private fun processShowAds() {
        requireActivity().apply {
            if (preferencesNew.getBlockAdByServer()) {
                this@DetailFragment.lifecycleScope.launch {
                    delayCopyFile(requireContext())
                }
            } else {
                if (billingManager.isPremium().not() && AdConfig.onboardingEnabled) {
                    processShowInter {
                        this@DetailFragment.lifecycleScope.launch {
                            delayCopyFile(requireContext())
                        }
                    }
                } else {
                    this@DetailFragment.lifecycleScope.launch {
                        delayCopyFile(requireContext())
                    }
                }
            }
        }
    }

    /**
     * Same screen state as showLayoutLoading, plus setUpDialogWaitingSetting(v) and a second
     * vShadow.visible(). Any exception from binding access or the setup is logged and not
     * rethrown.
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

}
