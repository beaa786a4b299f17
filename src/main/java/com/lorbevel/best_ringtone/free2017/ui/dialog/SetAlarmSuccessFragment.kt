/*
 * Shows a confirmation screen after alarms are set. It builds a subtitle from the count passed in
 * its arguments, shows a horizontal list of World Cup collections, and shows a native ad when one
 * is loaded. onViewCreated wires these up in a fixed order: the ad switch call, view setup (which
 * creates the adapter), the observers, the click and back handlers, and finally the data request.
 * Navigation goes through an activity-scoped SharedNavigationViewModel. Leaving the screen emits a
 * home navigation, then a tab selection 200 ms later.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import app.ads.AdIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSetAlarmSuccessBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.WorldCupCollectionAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatCount
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SetAlarmSuccessFragment : Hilt_SetAlarmSuccessFragment<FragmentSetAlarmSuccessBinding>() {

    companion object {
        const val TAG = "SetAlarmSuccessFragment"
        /**
         * Bundle key shared by newInstance, which writes the count, and setUpView, which reads it
         * back.
         */
        private const val KEY_ALARM_COUNT = "key_selected_count"
        private var didCLickBtnDone = false

        @JvmStatic
        fun newInstance(selectedCount: Int): SetAlarmSuccessFragment {
            val fragment = SetAlarmSuccessFragment()
            fragment.arguments = bundleOf(KEY_ALARM_COUNT to selectedCount)
            return fragment
        }
    }

    // Use activityViewModels for shared navigation
    private val viewModel by activityViewModels<SharedNavigationViewModel>()

    private var worldCupCollectionAdapter: WorldCupCollectionAdapter? = null
    internal val alarmViewModel by viewModels<AlarmViewModel>()
    var isOK = false

    // Handle back press directly
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleExitToHomeFlow()
        }
    }

    /**
     * Runs in the view's lifecycle scope. If the view is destroyed during the 200 ms delay, the
     * tab selection after HomeNavigation is cancelled.
     */
    private fun handleExitToHomeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.HomeNavigation)
            val v =200.milliseconds
            delay(v)
            viewModel.sendAction(SharedNavigationViewModel.NavigationAction.SelectWorldCupTab)
        }
    }

    private fun initData() {
        alarmViewModel.getListCollectionWorldCup(true)
    }

    /**
     * Launched in the fragment's lifecycleScope, not the view's, so it is not tied to the view
     * lifecycle.
     */
    private fun loadNativeAd() {
        lifecycleScope.launch {
            admanager.switchOpenAds(false)
        }
    }

    private fun setOnClickListener() {
        // Gives the root layout an empty handler, so taps on it trigger no action of their own.
        binding.rootLayout.setSafeClickListener {}

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.btnDone.setSafeClickListener {
            isOK = false
            didCLickBtnDone = true
            // Skips the exit flow once the fragment is detached, because handleExitToHomeFlow
            // relies on viewLifecycleOwner.
            if (isAdded) {
                handleExitToHomeFlow()
            }
        }

        // Uses the same source tag, "wc_alarm_collection", as item taps in the collection list.
        binding.btnSeeAll.setSafeClickListener {
            // Navigate to collection fragment using shared navigation
            viewModel.navigateTo(
                SharedNavigationViewModel.NavigationEvent2.OpenCollection(
                    false,
                    "wc_alarm_collection"
                )
            )
        }
    }

    private fun setUpObserve() {
        // Nothing is shown for null values or when billingManager reports a purchase. Otherwise
        // the big ad layout is inflated without a parent and handed to showNativeAd along with
        // frameAds.
        admanager.nativeWorldCupSuccessLive.observe(viewLifecycleOwner) { loadedAd ->
            if (loadedAd == null) return@observe
            if (billingManager.isPurchased()) return@observe



            activity?.let { activity ->
                val inflater = LayoutInflater.from(activity)
                val inflateView = inflater.inflate(
                    R.layout.layout_admob_ads_big,
                    null
                ) as? NativeAdView
                // If the layout root is not a NativeAdView, the safe cast gives null and no ad is
                // shown.
                if (inflateView == null) return@let
                admanager.showNativeAd(
                    adView = inflateView,
                    container = binding.frameAds,
                    nativeAd = loadedAd,
                    idAdTracking = AdIds.nativeEighthId,
                    impressionPositon = "set_success_alarm"
                )

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each STARTED and stops below it. Error or empty states are
            // skipped, so the list keeps its last content.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Observe World Cup UI state
                alarmViewModel.uiCollectionWorldCupState.collect { state ->
                    if (state.error == null && state.collections.isNotEmpty()) {
                        worldCupCollectionAdapter?.submitList(state.collections)
                    }
                }
            }
        }
    }

    private fun setUpView() {
        // The elvis covers a missing arguments bundle. For example, newInstance(3) passes 3 into
        // formatCount.
        val selectedCount = arguments?.getInt(KEY_ALARM_COUNT) ?: 0
        binding.subtitle.text = getString(
            R.string.str_alarm_subtitle_format
        ).formatCount(selectedCount)
        setupRecyclerViews()
    }

    /**
     * Must run before setUpObserve so the collector has an adapter. If setup fails, the error is
     * logged and the adapter stays null, so list updates are skipped.
     */
    private fun setupRecyclerViews() {
        try {
            // World Cup Collection RecyclerView
            worldCupCollectionAdapter = WorldCupCollectionAdapter { collection ->
                ringtonePlayer.stopPlayer()
                // Opens the tapped collection after the player has been stopped.
                viewModel.navigateTo(
                    SharedNavigationViewModel.NavigationEvent2.OpenCollectionWithSong(
                        collection,
                        "wc_alarm_collection",
                        false
                    )
                )
            }

            binding.rvWorldCupCollection.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = worldCupCollectionAdapter
                // Content changes won't resize the list, and nested scrolling is left to the
                // parent.
                setHasFixedSize(true)
                setNestedScrollingEnabled(false)
            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(
                TAG,
                "Error setup RecyclerViews: ${e.message}"
            )
        }
    }

    override fun getLayoutRes() = R.layout.fragment_set_alarm_success

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The adapter is cleared before super while the binding is still accessible. The ad is
     * released afterwards.
     */
    override fun onDestroyView() {
        ringtonePlayer?.stopPlayer()
        // Clear adapter reference
        binding.rvWorldCupCollection.adapter = null
        worldCupCollectionAdapter = null

        super.onDestroyView()
        admanager.destroyNativeWorldCupSuccess()

    }

    /**
     * The data request runs last, after the adapter and the state collector are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNativeAd()
        setUpView()
        setUpObserve()
        setOnClickListener()
        initData()
    }


}
