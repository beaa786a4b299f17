/*
 * Shows the list of ringtone collections and three fixed shortcut entries (top downloads, new
 * releases, trending). Every tap leads to a collection detail screen through the activity-scoped
 * navigation view model. Once the view exists, it waits briefly, asks ListCollectionViewModel for
 * data, then wires up the adapter, click handlers and back handling, and finally observes the
 * loading, list and network LiveData. Network events arrive through the default EventBus, which
 * stays registered from onCreate to onDestroy. showInterAds wraps both opening a collection and
 * going back, and the actual navigation runs in its callback.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listcollection

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.config.AdConfig
import app.tracking.FirebaseAnalyticHelper
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListCollectionBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.ListCollectionAdapter
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.bumptech.glide.Glide
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import events.ConnectedState
import events.HideDialogCheckNetworkEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class ListCollectionFragment : Hilt_ListCollectionFragment<FragmentListCollectionBinding>() {
    companion object {
        const val ARG_COLLECTION_FROM_UI = "collection_list.from_ui"
        /**
         * The caller's UI source is stored in the arguments. fromUiSource reads it later, and it
         * is both sent on to the detail screen and used by recordScreen.
         */
        fun newInstance(fromUi: String): ListCollectionFragment {
            return ListCollectionFragment().apply {
                arguments = bundleOf(
                    ARG_COLLECTION_FROM_UI to fromUi
                )
            }
        }
    }

    private var collectionAdapter: ListCollectionAdapter? = null
    override fun getLayoutRes(): Int = R.layout.fragment_list_collection

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's whole lifetime, not just its view, so the subscribers
        // below can run while no view exists. They only touch the activity, never binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Releases the banner and stops playback, since both are tied to this view. It also clears the
     * session type that onResume and recordScreen set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerLoader?.release()
        ringtonePlayer.stopPlayer()
        AppSessionMng.getInstance().resetType()
        AppSessionMng.getInstance().tooltip = null
    }

    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        if (activity != null) {
            // Only reconnection produces an alert; a disconnected event is ignored here.
            if (event.isConnected) {
                (activity as? MainActivity)?.showAlertNetworkAvailable()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            FirebaseAnalyticHelper.getInstance().logScreenView("SearchNewRingScreen")
            // This runs on every resume, so after the first one it replaces any
            // "wc_alarm_collection" type that recordScreen wrote.
            AppSessionMng.getInstance().updateType(UIType.COLLECTION.value)
        }
    }

    val viewModel: ListCollectionViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()

    /**
     * Falls back to HOME_COLLECTION when the fragment was created without the argument.
     */
    private val fromUiSource: String by lazy {
        arguments?.getString(ARG_COLLECTION_FROM_UI) ?: UIType.HOME_COLLECTION.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Running in the view's lifecycle scope cancels this block if the view is destroyed during
        // the 200 ms delay. isAdded is checked only before the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isAdded) return@launch
            delay(200)
            initData()
            // setup must come before setUpObserver, because the list observer hands data to
            // collectionAdapter, which stays null until setup creates it.
            setup()
            setUpObserver()
            AppLogger.logInfo("============> ListDetailFragment onViewCreated")

            admanager.handleLoadInter()

            recordScreen()
        }
    }

    fun setup() {
        ringtonePlayer.stopPlayer()
        setupCollapsingEffect()

        // Glide is bound to this fragment, so image loads follow its lifecycle.
        collectionAdapter = ListCollectionAdapter(Glide.with(this))
        // A tap pauses playback first. Opening the detail screen waits for showInterAds to invoke
        // its callback.
        collectionAdapter?.onClickCollection = { collection ->
            ringtonePlayer.pausePlayback()
            showInterAds("list_all_collection") {
                openListCollectionDetail(collection)
            }
        }
        binding.rvCollection.adapter = collectionAdapter

        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.iconBack.setSafeClickListener {
            if (isAdded) {
                // Goes through the dispatcher so the back icon runs the same backCallback logic as
                // the system back button.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        binding.itemTopDownload.setSafeClickListener {
            openListTopDown()
        }

        binding.itemNewRelease.setSafeClickListener {
            openListTopNew()
        }

        binding.itemTrending.setSafeClickListener {
            openListTopTrend()
        }

        loadAds()

    }
    private val backCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            // The inter count is reset before showInterAds. The fragment closes only in its
            // callback, while the activity banner is requested right away.
            appSessionApp.resetInterCount()
            showInterAds("back_search") {
                closeFragment(this@ListCollectionFragment)
            }
            (activity as? MainActivity)?.callShowBannerAds()
        }
    }

    private fun initData() {
        viewModel.fetchRingtone()
    }

    private fun loadAds() {
        // The banner is loaded only when AdConfig.consentGiven is false.
        if (AdConfig.consentGiven) return
        // The loader is kept so onDestroyView can release it.
        bannerLoader = admanager.loadBanner(
            adUnit = adaptiveBannerAdId,
            container = binding.layoutAds.container,
            showCollapsible = false,
            autoRefresh = false,
            adPosition = UIType.SEARCH,
            impressionPositon = "home",
            isRefreshCollapsible = false,
            isConfigSupport = AdConfig.listBannerAllowed
        )
    }

    private fun openListCollectionDetail(collection: ObjectCollection.Collection) {
        navViewModel.navigateTo(
            SharedNavigationViewModel.NavigationEvent2.ToListCollectionDetail(
                collection = collection,
                fromUi = fromUiSource,
                isReplace = false
            )
        )
    }

    private fun openListTopDown() {
        // Each shortcut builds a Collection with a fixed id and tag, a localized name and an empty
        // URL. It then takes the same detail path as a tapped collection.
        val collection = ObjectCollection.Collection(
            resourceId = "Collection_Top_Down_Id",
            resourceName = getString(R.string.list_top_down),
            resourceTag = "topdown",
            resourceUrl = ""
        )
        openListCollectionDetail(collection)
    }

    private fun openListTopNew() {
        val collection = ObjectCollection.Collection(
            resourceId = "Collection_Top_New_Id",
            resourceName = getString(R.string.list_top_new),
            resourceTag = "newringtone",
            resourceUrl = ""
        )
        openListCollectionDetail(collection)
    }

    private fun openListTopTrend() {
        val collection = ObjectCollection.Collection(
            resourceId = "Collection_Top_Trend_Id",
            resourceName = getString(R.string.list_top_trend),
            resourceTag = "trends",
            resourceUrl = ""
        )
        openListCollectionDetail(collection)
    }

    private fun recordScreen() {
        // Only the "wc_alarm_collection" source keeps its own screen name; every other source is
        // logged as COLLECTION.
        val screen = if (fromUiSource == "wc_alarm_collection") {
            "wc_alarm_collection"
        } else {
            UIType.COLLECTION.value
        }
        AppSessionMng.getInstance().updateType(screen)
        eventTrackingManager.logGoToScreen(screen)
        appSessionApp.setCurrentScreen(ScreenName.ALL_COLLECTION)

    }

    private fun setUpObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading == true) binding.progressBarLoading.show() else binding.progressBarLoading.hide()
        }

        viewModel.listCollectionLiveData.observe(viewLifecycleOwner) { collectionList ->
            if (!collectionList.isNullOrEmpty()) {
                collectionAdapter?.submitList(collectionList)
            }
        }

        // Every emission shows the dialog and sets the session lock, whatever value it carries.
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) { isShow ->
            (activity as? MainActivity)?.showDialogCheckNetwork()
            AppSessionMng.getInstance().lock.set(true)
        }

        viewModel.showMessageLivaData.observe(viewLifecycleOwner) { isShow ->
            (activity as? MainActivity)?.showAlertNetworkWeak()
        }
    }

    // Fades the top menu out as the app bar collapses.
    private fun setupCollapsingEffect() {
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout.totalScrollRange
            // For example, with a scroll range of 200 and an offset of -50, percentage is 0.25 and
            // the menu alpha is 0.75. When fully collapsed (offset -200), alpha reaches 0.
            val percentage = abs(verticalOffset).toFloat() / scrollRange

            binding.layoutTopMenu.alpha = 1 - percentage
        }
    }
}
