/*
 * Shows a ringtone list screen: once the view exists it waits 200 ms, asks the view model to fetch
 * ringtones, builds a RingtoneAdapter, and feeds it each list the view model's LiveData delivers.
 * It also loads a banner and an interstitial. The fragment stays registered with EventBus from
 * onCreate to onDestroy, so its subscriber methods can run before setup() has built the adapter or
 * after the view is gone, which is why they go through the nullable adapter. On back press it
 * resets the adapter's static played flag, ends the session's list-detail state and closes itself
 * through the interstitial flow. onDestroyView stops playback and releases the ads and the shared
 * session tooltip.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listdetail

import app.ads.config.AdConfig
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.ConnectedState
import events.HideDialogCheckNetworkEvent
import events.RingtoneRowItem
import events.ScrollToPositionEvent
import events.ShowState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.tracking.FirebaseAnalyticHelper

@AndroidEntryPoint
class ListDetailShowFragment : Hilt_ListDetailShowFragment<FragmentListDetailBinding>(){

    /**
     * Nullable because it is only built in setup(), which runs after a delay, while EventBus
     * events may arrive earlier.
     */
    private var ringtoneAdapter: RingtoneAdapter? = null
    /**
     * Never reassigned in this code, so the title written from it in onViewCreated is replaced by
     * the search string in setup() a moment later.
     */
    private var name: String = ""
    val viewModel: ListDetailViewModel by viewModels()
    /**
     * getAndSet in setDataList makes the fall-down layout animation play for the first non-empty
     * list only, not on later LiveData updates.
     */
    var didAnimationFallDown = AtomicBoolean(false)

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            RingtoneAdapter.setPlayed(false)
            appSessionApp.onExitListDetail()
            // Closing the fragment happens inside the callback passed to showInterAds rather than
            // directly, while the banner call below runs straight after this call returns.
            showInterAds("back_search") {
                closeFragment(this@ListDetailShowFragment)
            }
            if (activity is MainActivity) {
                (activity as MainActivity).callShowBannerAds()
            }
        }
    }

    companion object {
        fun newInstance() = ListDetailShowFragment()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_list_detail

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; handlers therefore cannot rely on the view or
        // adapter existing.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only view-bound resources are released here; ringtoneAdapter is not nulled, so a later
        // event can still reach the old adapter.
        bannerLoader?.release()
        ringtonePlayer.stopIfPlaying()
        // Undoes the session type that onResume and recordScreen set for this screen.
        AppSessionMng.getInstance().resetType()
        ringtoneAdapter?.releaseNativeAd()
        AppSessionMng.getInstance().tooltip = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the whole sequence is cancelled if the view is destroyed
        // during the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            if ( !isAdded) return@launch
            binding.txtTitleTop.text = name
            delay(200.milliseconds)
            // The fetch starts before observers exist; LiveData hands its latest value to an
            // observer once it is attached in setUpObserver, so an early result is not lost.
            initData()
            setup()
            setUpObserver()
            AppLogger.logInfo("============> ListDetailFragment onViewCreated")
            admanager.handleLoadInter()
            recordScreen()
        }
    }

    private fun initData() {
        viewModel.fetchRingtone()
    }


    fun setup() {
        binding.txtTitleTop.text = this.getString(R.string.search_ringtone)
        ringtonePlayer.stopIfPlaying()
        val screenInfo = viewModel.getScreenNameAndUiType()

        // The adapter runs its work in the view model's scope and takes the first element of the
        // screen info as its screen value.
        ringtoneAdapter = RingtoneAdapter(viewModel.viewModelScope,  requireActivity(), true, screenInfo.first.value, ringtonePlayer = ringtonePlayer, appSessionApp = appSessionApp, adsPositonEvent = "list_search_new")
        binding.lvRingtone.adapter = ringtoneAdapter

        binding.lvRingtone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (binding.lvRingtone.layoutManager is LinearLayoutManager) {
                    // Only upward scrolls (negative dy) can show the button; downward or zero-dy
                    // scrolls hide it.
                    if (dy < 0) {
                        val layoutManager = binding.lvRingtone.layoutManager as LinearLayoutManager

                        // Scrolling up far down the list shows the scroll-to-top button for a few seconds
                        if (layoutManager.findLastVisibleItemPosition() > 10) {
                            binding.scrollToTop.show()
                            // Each qualifying scroll event starts its own 3-second timer, so
                            // scrolling up at 0 s and 2 s hides the button at 3 s unless a later
                            // event shows it again.
                            viewModel.viewModelScope.launch {
                                delay(3000.milliseconds)
                                binding.scrollToTop.hide()
                            }
                        } else {
                            binding.scrollToTop.hide()
                        }
                    }
                    else {
                        binding.scrollToTop.hide()
                    }
                }
            }
        })

        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        binding.iconBack.setSafeClickListener {
            if (isAdded) {
                // Routing through the dispatcher makes the back icon and the system back button
                // both run backCallback.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.hide()
            binding.lvRingtone.smoothScrollToPosition(0)
        }
        loadAds()
    }


    @Subscribe
    fun scrollToPositionSelectedEvent(scrollToPositionEvent: ScrollToPositionEvent) {
        ringtoneAdapter?.scrollToPositionSelected(scrollToPositionEvent.ringtone, scrollToPositionEvent.type)
    }

    /**
     * Returns true when the list is away from the top and also starts a smooth scroll to position
     * 0; false means it is already at the top.
     */
    fun isScrollToTop(): Boolean {
        val canScroll = binding.lvRingtone.canScrollVertically(-1)
        if (canScroll) {
            binding.lvRingtone.smoothScrollToPosition(0)
        }
        return canScroll
    }

    private fun setUpObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading == true) {
                binding.progressBarLoading.show()
            } else {
                binding.progressBarLoading.hide()
            }
        })
        viewModel.listRingToneLiveData.observe(viewLifecycleOwner) {
            setDataList(it)
        }

        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner, {
            (activity as? MainActivity)?.showDialogCheckNetwork()
            // Sets the shared session lock each time this LiveData emits; nothing in this file
            // clears it.
            AppSessionMng.getInstance().lock.set(true)
        })

        viewModel.showMessageLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showAlertNetworkWeak()
        }
    }

    private fun setDataList(listData: List<Ringtone>?) {
        // Null or empty lists are ignored, so the adapter keeps whatever rows it already had.
        if (!listData.isNullOrEmpty()) {
            ringtoneAdapter?.setData(listData)

            // requireActivity throws when the fragment is detached, so a null activity here ends
            // in an exception rather than a skipped animation.
            val localContext = activity ?: requireActivity()
            if (!didAnimationFallDown.getAndSet(true)) {
                binding.lvRingtone.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(localContext, R.anim.layout_animation_fall_down)
                binding.lvRingtone.scheduleLayoutAnimation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            FirebaseAnalyticHelper.getInstance().logScreenView("SearchNewRingScreen")
            val screenInfo = viewModel.getScreenNameAndUiType()
            // Runs on every resume, restoring the type that onDestroyView reset.
            AppSessionMng.getInstance().updateType(screenInfo.first.value)
        }
    }

    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (null != activity && event.isConnected)
            (activity as? MainActivity)?.showAlertNetworkAvailable()
    }

    @Subscribe
    fun onHideDialogCheckNetworkEvent(hideDialogCheckNetworkEvent: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        // An event carrying this adapter's own hash code is skipped, so only updates tagged by
        // other adapters are applied here.
        if (ringtoneAdapter != null && event.adapterHashCode == ringtoneAdapter.hashCode()) {
            return
        }
        ringtoneAdapter?.updateRingtone(event.ringtone)
    }

    /**
     * Delivered on the main thread because the adapter updates visible rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(showing: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(showing.isShow)
    }

    private fun loadAds() {
        val adConfig = AdConfig
        // No banner is loaded when consentGiven is true; otherwise the loader is kept in
        // bannerLoader so onDestroyView can release it.
        if (adConfig.consentGiven) return
        bannerLoader = admanager.loadBanner(
            adaptiveBannerAdId,
            binding.layoutAds.container,
            false,
            false,
            UIType.SEARCH,
            "home",
            false,
            isConfigSupport = adConfig.listBannerAllowed
        )
    }

    /**
     * The first element of the screen info feeds the session type and the second feeds screen
     * tracking and the current-screen record.
     */
    private fun recordScreen() {
        val screenInfo = viewModel.getScreenNameAndUiType()
        AppSessionMng.getInstance().updateType(screenInfo.first.value)
        eventTrackingManager.logGoToScreen(screenInfo.second.value)
        appSessionApp.setCurrentScreen(screenInfo.second)
    }

}
