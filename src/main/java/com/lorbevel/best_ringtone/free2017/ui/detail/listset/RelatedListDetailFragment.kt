/*
 * Shows a list of ringtones for one related-list type, with a title picked by that type id, a
 * banner ad and a scroll-to-top button. When the view is created, it reuses ringtones the view
 * model already holds or asks it to fetch them by type id. It then builds a RingtoneAdapter and
 * observes the loading and list LiveData to fill it. The system back button and the back icon both
 * report to the parent through a fragment result with an action string. Item clicks do the same,
 * but only when the fragment was opened from a detail screen. From onCreate to onDestroy it
 * listens on EventBus for network, ad-visibility, scroll and item-refresh events.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail.listset

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRelatedListBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import dagger.hilt.android.AndroidEntryPoint
import events.ConnectedState
import events.HideDialogCheckNetworkEvent
import events.RingtoneRowItem
import events.ScrollToPositionEvent
import events.ShowState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RelatedListDetailFragment :
    Hilt_RelatedListDetailFragment<FragmentRelatedListBinding>() {
    companion object {
        const val ARG_RELATED_TYPE = "arg_relate.type"

        const val ARG_RELATED_IS_DETAIL = "arg_relate.isDetail"

        /**
         * The two arguments are read lazily by typeId and isFromDetail. If arguments are null,
         * typeId falls back to 3. If the bundle exists but lacks the key, Bundle.getInt gives 0
         * instead.
         */
        fun newInstance(typeId: Int, isDetail: Boolean): Fragment =
            RelatedListDetailFragment().apply {
                arguments =
                    bundleOf(
                        ARG_RELATED_TYPE to typeId,
                        ARG_RELATED_IS_DETAIL to isDetail,
                    )
            }
        /**
         * The parent listens under this one key and reads BUNDLE_KEY_ACTION to tell an open-list
         * request from a back request.
         */
        const val REQUEST_KEY_RELATED_LIST = "request_key_related_list"

        const val BUNDLE_KEY_ACTION = "bundle_key_action"

        const val ACTION_REQUEST_OPEN_LIST = "action_request_open_list"

        const val ACTION_REQUEST_BACK = "action_request_back"
    }

    private var ringtoneAdapter: RingtoneAdapter? = null

    // Lấy argument typeId
    private val typeId by lazy { arguments?.getInt(ARG_RELATED_TYPE) ?: 3 }
    /**
     * Only when this is true does a click on a list item send ACTION_REQUEST_OPEN_LIST.
     */
    private val isFromDetail by lazy { arguments?.getBoolean(ARG_RELATED_IS_DETAIL) ?: false }
    /**
     * Kept on the fragment rather than the view, so the fall-down layout animation plays only for
     * the first non-empty list this instance receives, even if the view is recreated.
     */
    var didAnimationFallDown = AtomicBoolean(false)
    /**
     * Makes recordScreen run once per fragment instance, not on every onViewCreated.
     */
    private var isTracking = AtomicBoolean(false)

    val viewModel: RelatedListViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_related_list

    /**
     * Enabled from the start. setUpView registers it with viewLifecycleOwner, so the dispatcher
     * drops it when the view is destroyed.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackAction()
            }
        }

    /**
     * The isAdded check skips the result when the fragment is detached. Any exception is only
     * logged, so a failed back report does not crash the screen.
     */
    private fun handleBackAction() {
        try {
            if (isAdded) {
                val result = Bundle().apply {
                    putString(BUNDLE_KEY_ACTION, ACTION_REQUEST_BACK)
                }
                setFragmentResult(REQUEST_KEY_RELATED_LIST, result)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Lỗi khi gửi Fragment Result trong RelatedListDetailFragment: ${e.message}")
        }
    }

    /**
     * The view model outlives the view. After a view is recreated, a non-empty list is already
     * there, so the progress bar is hidden and loading is cleared instead of fetching again.
     */
    private fun initData() {
        val typeId = typeId
        val currentData = viewModel.listRingToneLiveData.value
        AppLogger.logInfo("RT-3512 ListDetailShow, typeId: $typeId, currentData: ${currentData?.size}")
        if (!currentData.isNullOrEmpty()) {
            binding.progressBarLoading.hide()
            viewModel.isLoading.postValue(false)
        } else {
            viewModel.fetchRingToneByTypeId(typeId)
        }
    }

    /**
     * Returns without loading a banner when AdConfig.consentGiven is true. The loader is kept in
     * bannerLoader so onDestroyView can release it.
     */
    private fun loadAds() {
        val adConfig = AdConfig
        if (adConfig.consentGiven) {
            return
        }
        val (type, screenName) = viewModel.getScreenNameAndUiType(typeId)
        bannerLoader = admanager.loadBanner(
            adaptiveBannerAdId,
            binding.layoutAds.container,
            false,
            false,
            type,
            "detail",
            false,
            isConfigSupport = adConfig.listBannerAllowed
        )
    }

    /**
     * The session type set here stays in place until onDestroyView calls resetType.
     */
    private fun recordScreen() {
        val (type, screenName) = viewModel.getScreenNameAndUiType(typeId)
        AppSessionMng.getInstance().updateType(type.value)
        eventTrackingManager.logGoToScreen(screenName.value)
    }

    /**
     * A null or empty list is ignored, so the adapter keeps whatever it showed before.
     */
    private fun setDataList(list: List<Ringtone>?) {
        if (!list.isNullOrEmpty()) {
            ringtoneAdapter?.setData(list)
            val safeContext = activity ?: requireActivity()
            if (!didAnimationFallDown.getAndSet(true)) {
                val animation =
                    AnimationUtils.loadLayoutAnimation(safeContext, R.anim.layout_animation_fall_down)
                binding.lvRingtone.layoutAnimation = animation
                binding.lvRingtone.scheduleLayoutAnimation()
            }
        }
    }

    private fun setUpObserver() {
        // Every observer is bound to viewLifecycleOwner, so none of them touches binding after the
        // view is gone.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                binding.progressBarLoading.show()
            } else {
                binding.progressBarLoading.hide()
            }
        }
        viewModel.listRingToneLiveData.observe(viewLifecycleOwner) { listRingTone ->
            listRingTone?.let {
                if (listRingTone.isNotEmpty()) setDataList(listRingTone)
            }
        }
        // Besides showing the network dialog, this sets the shared session lock to true.
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showDialogCheckNetwork()
            AppSessionMng.getInstance().lock.set(true)
        }
        viewModel.showMessageLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showAlertNetworkWeak()
        }
    }

    private fun setUpView() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // Cập nhật tiêu đề Top Bar theo typeId
        when (typeId) {
            0 -> binding.txtTitleTop.text = getString(R.string.title_all_ringtones_related)
            1 -> binding.txtTitleTop.text = getString(R.string.title_most_viewed_related)
            2 -> binding.txtTitleTop.text = getString(R.string.title_your_favority_related)
            else -> binding.txtTitleTop.text = getString(R.string.title_suggestion_related)
        }
    }

    @SuppressLint("ResourceType")
    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's whole life, not its view's, so events can arrive while
        // no view exists. The handlers only reach the adapter through safe calls.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Undoes what setup and recordScreen started: the banner, playback, the session type, the
     * adapter's native ad and the session tooltip.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerLoader?.release()
        ringtonePlayer.stopIfPlaying()
        AppSessionMng.getInstance().resetType()
        ringtoneAdapter?.releaseNativeAd()
        AppSessionMng.getInstance().tooltip = null

    }

    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (activity != null && event.isConnected) {
            (activity as? MainActivity)?.showAlertNetworkAvailable()
        }
    }

    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        // Events whose adapterHashCode matches this adapter are skipped. Only ringtones reported
        // by other adapters are applied here.
        if (ringtoneAdapter == null || event.adapterHashCode == ringtoneAdapter.hashCode()) return
        ringtoneAdapter?.updateRingtone(event.ringtone)
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Logs the screen view on every resume while attached to an activity, unlike
            // recordScreen, which runs once.
            FirebaseAnalyticHelper.getInstance()
                .logScreenView("RelatedListScreen")
        }
    }

    /**
     * Delivered on the main thread because it changes what the adapter shows. The other
     * subscribers use EventBus's default posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(event: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(event.isShow)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Load data logic
        initData()
        // initData runs first, setup then creates the adapter, and setUpObserver comes last.
        // LiveData only delivers once the view lifecycle is started, so the first list reaches an
        // existing adapter.
        setup()
        setUpObserver()
        AppLogger.logInfo("============> ListDetailFragment onViewCreated")
        admanager.handleLoadInter()
        if (!isTracking.getAndSet(true)) {
            recordScreen()
        }
    }

    @Subscribe
    fun scrollToPositionSelectedEvent(event: ScrollToPositionEvent) {
        ringtoneAdapter?.scrollToPositionSelected(event.ringtone, event.type)
    }

    fun setup() {
        setUpView()
        ringtonePlayer.stopIfPlaying()
        // type.value is passed to the adapter as fromUiScreen.
        val (type, screenName) = viewModel.getScreenNameAndUiType(typeId)

        // Init Adapter
        ringtoneAdapter = RingtoneAdapter(
            coroutineScopeViewModel = viewModel.viewModelScope,
            context = requireActivity(),
            isShowIconFavorite = false,
            isLoadNativeNow = true,
            fromUiScreen = type.value,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "list_suggestion"
        ).apply {
            // The result bundle carries only the action, not the clicked ringtone.
            if (isFromDetail) {
                onItemRelatedListClick = { ringtone ->
                    val result = Bundle().apply {
                        putString(BUNDLE_KEY_ACTION, ACTION_REQUEST_OPEN_LIST)
                    }
                    setFragmentResult(REQUEST_KEY_RELATED_LIST, result)
                }
            }
        }
        val currentData = viewModel.listRingToneLiveData.value
        // If data already exists, the adapter's own animation flag is preset so reused items do
        // not animate again.
        if (!currentData.isNullOrEmpty()) {
            ringtoneAdapter?.didAnimationFallDown?.set(true)
        }
        ringtoneAdapter.let {
            // RecyclerView waits until the adapter has items before restoring the saved scroll
            // position.
            it?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.lvRingtone.adapter = ringtoneAdapter

        // LOGIC "SCROLL TO TOP"
        binding.lvRingtone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (binding.lvRingtone.layoutManager !is LinearLayoutManager) return

                // Scrolling up with the last visible position at 15 (above 10) shows the button
                // and hides it again after 3000 ms. Scrolling down, or scrolling up with the last
                // visible position at 8, hides it at once. Each qualifying upward scroll event
                // launches its own delayed hide in viewModelScope.
                if (dy < 0) {
                    val lastVisiblePos = (binding.lvRingtone.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
                    if (lastVisiblePos > 10) {
                        binding.scrollToTop.show()
                        viewModel.viewModelScope.launch {
                            delay(3000)
                            binding.scrollToTop.hide()
                        }
                        return
                    }
                }
                binding.scrollToTop.hide()
            }
        })

        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.hide()
            // The button is hidden before the list scrolls back to the first item.
            binding.lvRingtone.smoothScrollToPosition(0)
        }

        // Does the same as the system back button: it posts ACTION_REQUEST_BACK through
        // handleBackAction.
        binding.iconBack.setSafeClickListener {
            handleBackAction()
        }

        // Chạy logic load Ads
        loadAds()
    }

}
