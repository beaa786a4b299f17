/*
 * Shows the "pick for you" ringtone list. It asks ListTopPicksViewModel for ringtones and observes
 * its LiveData to fill a RingtoneAdapter in a RecyclerView, toggle a loading bar and raise network
 * dialogs through MainActivity. EventBus events pass network state, row refreshes, scroll requests
 * and open-ad visibility on to the activity or the adapter. onViewCreated fetches before it
 * observes, so the adapter built in setup already exists when the first list is delivered. Back
 * presses go through one callback that shows an interstitial before closing the fragment, and
 * onDestroyView releases the banner, the player and the native ad.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.toppicks

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.fadeIn
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.ConnectedState
import events.HideDialogCheckNetworkEvent
import events.RingtoneRowItem
import events.ScrollToPositionEvent
import events.ShowState
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ListTopPicksFragment : Hilt_ListTopPicksFragment<FragmentListDetailBinding>() {
    private var ringtoneAdapter: RingtoneAdapter? = null
    /**
     * Set once the first non-empty list is shown. Because it belongs to the fragment and not to
     * the view, a recreated view does not replay the fall-down animation.
     */
    private var didAnimationFallDown: AtomicBoolean = AtomicBoolean(false)

    companion object {}

    override fun getLayoutRes(): Int = R.layout.fragment_list_detail
    val viewModel: ListTopPicksViewModel by viewModels()
    private fun initData() {
        binding.txtTitleTop.text = getString(R.string.action_pick_for_you)
        viewModel.fetchRingTone()
    }

    private fun loadAds() {
        // Returns before any banner loads when AdConfig.consentGiven is true. Otherwise the
        // returned loader is kept in bannerLoader so onDestroyView can release it.
        if (AdConfig.consentGiven) return
        
        val adUnitId = adaptiveBannerAdId
        val container = binding.layoutAds.container
        bannerLoader = admanager.loadBanner(adUnitId, container, false, false, UIType.PICK_FOR_YOU, "home", false)
    }

    private fun recordScreen() {
        val screenName = ScreenName.PICK_FOR_YOU
        eventTrackingManager.logGoToScreen(screenName.value)
        // The session type set here is set again in onResume and cleared by resetType in
        // onDestroyView.
        AppSessionMng.getInstance().updateType(UIType.PICK_FOR_YOU.value)
        appSessionApp.setCurrentScreen(screenName)
    }

    private fun setDataList(listRingtone: List<Ringtone>?) {
        // A null or empty list leaves the adapter's current rows and the animation flag untouched.
        if (!listRingtone.isNullOrEmpty()) {
            ringtoneAdapter?.setData(listRingtone)
            var context = activity
            // requireActivity throws IllegalStateException when the fragment is detached, so a
            // null context never reaches loadLayoutAnimation.
            if (context == null) {
                context = requireActivity()
            }
            // The layout animation only runs for the first list shown
            if (!didAnimationFallDown.getAndSet(true)) {
                binding.lvRingtone.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_pick
                )
                binding.lvRingtone.scheduleLayoutAnimation()
            }
        }
    }

    private fun setUpObserver() {
        // A null value counts as not loading and hides the bar.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) binding.progressBarLoading.show()
            else binding.progressBarLoading.hide()
        }

        viewModel.listRingToneLiveData.observe(viewLifecycleOwner) { listRingtone ->
            if (listRingtone != null && listRingtone.isNotEmpty()) {
                setDataList(listRingtone)
            }
        }
        // Besides showing the dialog, this sets the session lock. The dialog is hidden later by
        // onHideDialogCheckNetworkEvent.
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showDialogCheckNetwork()
            AppSessionMng.getInstance().lock.set(true)
        }
        viewModel.showMessageLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showAlertNetworkWeak()
        }
    }

    /**
     * Returns true and starts a smooth scroll only when the list is not already at the top, since
     * canScrollVertically(-1) checks upward room. At the top it returns false and does nothing.
     */
    fun isScrollToTop(): Boolean {
        if (binding.lvRingtone.canScrollVertically(-1)) {
            binding.lvRingtone.smoothScrollToPosition(0)
            return true
        }
        return false
    }

    @SuppressLint("ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, longer than the view. The handlers
        // therefore reach the activity or adapter through safe calls and never through the
        // binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each release here pairs with a resource created in setup or loadAds for the view that is
        // now gone.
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
        activity?.let {
            if (event.isConnected)
                (it as? MainActivity)?.showAlertNetworkAvailable()
        }
    }

    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        // Rows refresh only for events whose adapterHashCode differs from this adapter's hash. An
        // event raised by this same adapter is skipped. When the adapter is null, the safe call
        // makes the whole branch a no-op.
        if (ringtoneAdapter == null || event.adapterHashCode != ringtoneAdapter.hashCode()) {
            ringtoneAdapter?.updateRingtone(event.ringtone)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalyticHelper.getInstance().logScreenView("PickForYouScreen")
            AppSessionMng.getInstance().updateType(UIType.PICK_FOR_YOU.value)
        }
    }

    /**
     * Only this handler is pinned to the main thread. The other subscribers run on the posting
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(event: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(event.isShow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setup()
        setUpObserver()
        AppLogger.logInfo("============> ListTopPicksFragment onViewCreated")
        admanager.handleLoadInter()
        recordScreen()
    }

    @Subscribe
    fun scrollToPositionSelectedEvent(event: ScrollToPositionEvent) {
        ringtoneAdapter?.scrollToPositionSelected(event.ringtone, event.type)
    }

    fun setup() {
        ringtonePlayer.stopIfPlaying()

        // A new adapter is built on each view creation, tied to viewModelScope and to the shared
        // player and session.
        ringtoneAdapter = RingtoneAdapter(
            viewModel.viewModelScope, requireActivity(),
            true,
            UIType.PICK_FOR_YOU.value, ringtonePlayer = ringtonePlayer, appSessionApp = appSessionApp, adsPositonEvent = "pick_for_you"
        )

        binding.lvRingtone.adapter = ringtoneAdapter
        binding.lvRingtone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (binding.lvRingtone.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->

                    if (dy > 0) {
                        if (binding.scrollToTop.isVisible) binding.scrollToTop.hide()
                    } else if (dy < 0) {
                        val firstItemPosition =
                            linearLayoutManager.findFirstVisibleItemPosition()

                        if (firstItemPosition > 3) {
                            // Returns early so fadeIn is not restarted on every upward scroll
                            // event while the button is showing.
                            if (binding.scrollToTop.isVisible) return
                            binding.scrollToTop.fadeIn()
                        } else {
                            if (binding.scrollToTop.isVisible) binding.scrollToTop.hide()
                        }
                    }
                }
            }
        })
        // Bound to viewLifecycleOwner, so the callback is removed with the view and added again by
        // the next setup.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.hide()
            binding.lvRingtone.smoothScrollToPosition(0)
        }
        binding.iconBack.setSafeClickListener {
            if (!isAdded) return@setSafeClickListener

            // Routing through the dispatcher makes the toolbar icon run the same backCallback as
            // the system back button.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        loadAds()
    }

    /**
     * Resets the adapter's played flag, reports the navigation, then shows the "back_for_you"
     * interstitial. The fragment closes only in its completion lambda. callShowBannerAds runs as
     * soon as showInterAds returns, whatever the lambda does.
     */
    private val backCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                RingtoneAdapter.setPlayed(false)
                appSessionApp.onBackNavigated()
                showInterAds("back_for_you") {
                    closeFragment(this@ListTopPicksFragment)
                }
                (activity as? MainActivity)?.callShowBannerAds()
            }
        }
}
