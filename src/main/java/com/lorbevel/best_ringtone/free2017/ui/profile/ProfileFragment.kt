/*
 * Shows either the user's favorite ringtones or their downloaded ringtones in one scrolling list,
 * chosen by the integer passed to newInstance. onViewCreated builds a RingtoneAdapter and asks
 * ProfileViewModel for that type's list. It then calls setup, which labels the screen, wires back
 * handling and the buttons, resets the list data and starts watching VIP state. EventBus row
 * events, received between onCreate and onDestroy, add, update or remove single rows so the list
 * follows changes made elsewhere, and a banner is loaded only for users who are not promoted VIP.
 */
package com.lorbevel.best_ringtone.free2017.ui.profile

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdIds
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentProfileBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.ApiCompat
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.RingtoneRowItem
import events.ShowState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>() {

    // 0 shows favorites, any other value shows downloads. Kept in the arguments, so a fragment the
    // system recreates shows the same list.
    val type by lazy { arguments?.getInt("type") ?: 0 }

    /**
     * Falls back to the banner_home_top string resource when AdIds.bannerId is empty.
     */
    override val adaptiveBannerAdId: String get() =
        AdIds.bannerId.ifEmpty { getString(R.string.banner_home_top) }

    override fun getLayoutRes() = R.layout.fragment_profile

    private val viewModel by viewModels<ProfileViewModel>()

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        // Registration spans the fragment's whole life rather than its view's, matching the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops any ringtone started from this list once the fragment itself is destroyed.
        ringtonePlayer.stopIfPlaying()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner and native ad are released, and the scroll listener and adapter detached,
        // before the view goes away; clearing nativeListAdPosition resets the shared value that
        // setBackgroundClicked set for this screen.
        bannerLoader?.release()
        binding.recycleRingtoneProfile.removeOnScrollListener(rcvScrollListener)
        binding.adapter?.releaseNativeAd()
        binding.recycleRingtoneProfile.adapter = null
        AdConfig.instance.nativeListAdPosition = null
    }

    /**
     * The favorites list (type 0) only adds or updates rows whose ringtone is favorite, so an
     * unfavorited row is not removed here; the downloads list removes a ringtone marked online and
     * adds or updates any other, so with type 1 and isOnline true the row is removed. The == true
     * checks treat null as false.
     */
    @Subscribe
    fun onRefreshItemEvent(eventItem: RingtoneRowItem) {
        if (type == 0) {
            if (eventItem.ringtone.isFavorite == true) {
                binding.adapter?.addOrUpdateItem(eventItem.ringtone)
            }
        } else {
            if (eventItem.ringtone.isOnline == true) {
                binding.adapter?.removeItem(eventItem.ringtone)
            } else {
                binding.adapter?.addOrUpdateItem(eventItem.ringtone)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            FirebaseAnalyticHelper.getInstance().logScreenView(
                if (type == 5) "MyFavoriteScreen"
                else "MyDownloadScreen"
            )
        }
    }

    @Subscribe
    fun onShowOpenAds(isVip : ShowState) {
        // Hides the banner container on any ShowState event, whatever it carries.
        binding.layoutAds.container.visibility = View.GONE
    }

    /**
     * The scroll-to-top button shows only while scrolling up with the first visible item past
     * position 3, and hides on any downward scroll or once position 3 or less is visible;
     * scrolling up at position 4 shows it, at 3 hides it. The visibility checks avoid repeated
     * show or hide calls.
     */
    private val rcvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = binding.recycleRingtoneProfile.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                if (dy > 0) {
                    if (binding.scrollToTop.visibility == View.VISIBLE) {
                        binding.scrollToTop.hide()
                    }
                } else if (dy < 0) {
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisible > 3) {
                        if(binding.scrollToTop.visibility == View.VISIBLE) return
                        binding.scrollToTop.show()
                    } else {
                        if (binding.scrollToTop.visibility == View.VISIBLE) {
                            binding.scrollToTop.hide()
                        }
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = this@ProfileFragment
            vm = viewModel
            // The third argument is true only for favorites, while UIType.DOWNLOADED.value is
            // passed for both types; adsPositonEvent names the list for ad placement.
            adapter = RingtoneAdapter(
                viewModel.viewModelScope,
                requireActivity(),
                type == 0,
                UIType.DOWNLOADED.value,
                ringtonePlayer = ringtonePlayer,
                appSessionApp = appSessionApp,
                adsPositonEvent = if (type == 0) "list_favorite" else "list_downloaded"
            )
            recycleRingtoneProfile.addOnScrollListener(rcvScrollListener)
        }
        // Loads the list for this type; setup, called next, also calls resetListData(type) on the
        // same view model.
        viewModel.fetchRingtoneByType(type)
        setup()

        // For promoted VIP users no banner is loaded and bannerLoader stays null, which the
        // null-safe release in onDestroyView allows.
        if (!billingManager.isPromotedVip) {
            val adBannerId = adaptiveBannerAdId
            bannerLoader = admanager.loadBanner(
                adBannerId,
                binding.layoutAds.container,
                false,
                false,
                UIType.PROFILE,
                "home",
                false
            )
        }
    }

    fun setup() {
        binding.cateName.text = if (this.type == 0) getString(R.string.text_fav) else getString(R.string.text_down)
        binding.msgNoItem.text = if (this.type == 0) getString(R.string.mgs_no_item) else getString(R.string.mgs_no_item)

        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second one.
        dispatcher.addCallback(viewLifecycleOwner, backCallback)
        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.hide()
            binding.recycleRingtoneProfile.smoothScrollToPosition(0)
        }

        // Playback is stopped before going back, and the isAdded check skips the dispatcher when
        // the fragment is no longer attached.
        binding.btnBack.setSafeClickListener {
            ringtonePlayer.stopIfPlaying()
            if (isAdded) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        ApiCompat.applyCompat(binding.btnExplorer)
        setBackgroundClicked(type)
        // Goes back first, then switches to the home tab only when the host is MainActivity; under
        // any other activity only the back step happens.
        binding.btnExplorer.setSafeClickListener {
            activity?.let {
                it.onBackPressed()
                (it as? MainActivity)?.gotoTabHome()
            }
        }

        setUpObservers()
    }

    /**
     * Enabled from the start; on back it records the library type in the session, logs the move to
     * the library screen and closes this fragment itself instead of the activity's default back
     * step.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppSessionMng.getInstance().updateType(UIType.LIBRARY.value)
            eventTrackingManager.logGoToScreen(ScreenName.LIBRARY.value)
            closeFragment(this@ProfileFragment)

        }
    }

    private fun setUpObservers() {
        billingManager.isShowSubs.observe(viewLifecycleOwner) {
        }
        // When isOpenFirstAppOpenAd is false the ad manager is set to VIP and the banner hidden
        // whatever promotedVip holds; otherwise both follow the promotedVip value.
        billingManager.promotedVip.observe(viewLifecycleOwner) {
            val isVip = it
            val showAds = appSessionApp.isOpenFirstAppOpenAd
            if (!showAds) {
                admanager.setVip(true)
                binding.layoutAds.container.visibility = View.GONE
            } else {
                admanager.setVip(isVip)
                binding.layoutAds.container.visibility = if (!isVip) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Any type other than 0 counts as downloads. The chosen type is recorded in the session and
     * tracking, view model and adapter data are reset, and the shared nativeListAdPosition that
     * onDestroyView clears is set.
     */
    private fun setBackgroundClicked(type: Int) {
        val isFav = type == 0
        AppSessionMng.getInstance().updateType(
            if (isFav) UIType.FAVORITE.value
            else UIType.DOWNLOADED.value
        )
        eventTrackingManager.logGoToScreen(
            if (isFav) ScreenName.FAVORITES.value
            else ScreenName.DOWNLOADED.value
        )
        binding.adapter?.isShowIconFavorite = isFav
        viewModel.resetListData(type)
        binding.adapter?.resetData()
        binding.msgNoItem.text = getString(R.string.mgs_no_item)
        binding.cateName.text = if (isFav) getString(R.string.text_fav) else getString(R.string.text_down)
        AdConfig.instance.nativeListAdPosition = if (isFav) UIType.FAVORITE.value else UIType.DOWNLOADED.value
    }

    companion object {
        /**
         * type goes in the arguments, which onViewCreated and setup read and the system keeps.
         */
        fun newInstance(type: Int): Fragment {
            val fragment = ProfileFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }
}
