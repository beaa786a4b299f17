/*
 * Shows search results for the keyword passed in the fragment arguments. Artist rows and ringtone
 * rows sit in one RecyclerView through a ConcatAdapter, and the view model's LiveData fills it.
 * Scrolling to the bottom asks the view model for more ringtones. When no artist matches, a
 * request layout is shown. The request dialog returns a fragment result, which leads to a
 * notification-permission check and then to the submit-success screen. EventBus subscribers are
 * registered in onCreate and unregistered in onDestroy; they refresh rows, retry the search on
 * reconnect and close the page on a back-home event.
 */
package com.lorbevel.best_ringtone.free2017.ui.search

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listener.NotifyPermissionDialogListener
import listener.DialogRequestCallback as RequestRingtoneFlowListener
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSearchResultBinding
import com.lorbevel.best_ringtone.free2017.repository.SuggestRepository
import com.lorbevel.best_ringtone.free2017.ui.adapter.ArtistSearchAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.SearchSectionTitleAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow
import com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideView
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumedSafe
import com.lorbevel.best_ringtone.free2017.utils.extensions.loadMoreOnScroll
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import com.lorbevel.best_ringtone.free2017.utils.extensions.showView
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.BackHomeState
import events.ConnectedState
import events.HideDialogCheckNetworkEvent
import events.RingtoneRowItem
import events.KeywordState
import events.ShowState
import events.ShowStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.PermanentNotification
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment<FragmentSearchResultBinding>(), ToastMessageHandler {
    override fun getLayoutRes(): Int = R.layout.fragment_search_result

    companion object {
        /**
         * The keyword is stored under "SEARCH_KEYWORD", which the lazy keyword property reads
         * back.
         */
        fun newInstance(keyword: String): Fragment = SearchResultFragment().apply {
            arguments = bundleOf("SEARCH_KEYWORD" to keyword)
        }

        /**
         * This is the fragment result key the parent fragment manager receives from
         * handlerGoToHome; its bundle carries SEARCH_RESULT_RETURN set to true.
         */
        const val BACK_FROM_SEARCH_RESULT = "search_result.back"
        const val SEARCH_RESULT_RETURN = "search_result.return"
    }

    /**
     * With no arguments, or no keyword in them, this yields an empty string. The lazy is
     * unsynchronized and is read only from lifecycle and UI callbacks.
     */
    private val keyword by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("SEARCH_KEYWORD").orEmpty() }
    val viewModel: SearchResultViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    /**
     * This view model is scoped to the activity, so it outlives this fragment; openSubmitSuccess
     * reads its emailAccount and falls back to an empty string.
     */
    private val flowViewModel: RequestRingtoneFlowViewModel by activityViewModels()
    /**
     * The helper is created in onCreate and dropped in onDestroy. A grant leads to
     * openSubmitSuccess, while both denial and disabled permission lead to handlePermissionDenied.
     */
    private var permissionHelper: NotificationPermissionHelper? = null

    var ringtoneAdapter: RingtoneAdapter? = null
    private var artistTitleAdapter: SearchSectionTitleAdapter? = null
    private var ringtoneTitleAdapter: SearchSectionTitleAdapter? = null
    private var artistSearchAdapter: ArtistSearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, so events can arrive after onDestroyView has nulled
        // the adapters; handlers that reach the adapters through ?. then do nothing.
        EventBus.getDefault().register(this)
        permissionHelper = NotificationPermissionHelper(
            this,
            preferencesNew,
            appSessionApp,
            eventTrackingManager,
            "requested_search",
            onPermissionGranted = { handlePermissionGranted() },
            onPermissionDenied = { handlePermissionDenied() },
            onPermissionDisable = { handlePermissionDenied() }
        )
    }

    /**
     * Denied and disabled permission share this path, which sends the user to the system-settings
     * invite tagged with the "requested_search" source.
     */
    private fun handlePermissionDenied() = navViewModel.navigateTo(
        SharedNavigationViewModel.NavigationEvent2.ToInviteSettingSystem(false, "open.from.request_ring", "requested_search")
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        binding.lifecycleOwner = this
        // Observers are registered before setUpAdapter creates the adapters. This works because
        // LiveData delivers values only once the view lifecycle is started, which happens after
        // onViewCreated returns.
        setUp()
        setUpAdapter()
        getRingtoneData(keyword)

        eventTrackingManager.logGoToScreen(ScreenName.SEARCH_RESULT.value)
        appSessionApp.setCurrentScreen(ScreenName.SEARCH_RESULT)

        admanager.handleLoadInter()
    }

    @Subscribe
    fun onRefreshItemEvent(event: RingtoneRowItem) {
        // The event carries the hash code of the adapter that posted it. This adapter applies the
        // ringtone change only when the event came from a different adapter instance.
        if (ringtoneAdapter?.hashCode() != event.adapterHashCode) ringtoneAdapter?.updateRingtone(event.ringtone)
    }

    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as? MainActivity)?.hideDialogNetwork()
    }

    /**
     * MAIN thread mode is needed because this handler touches the adapter. The other subscribers
     * use EventBus's default mode and run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(e: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(e.isShow)
    }

    private fun setUp() {
        setupView()
        setUpObserver()
        setUpOnClickListener()
    }

    private fun setUpOnClickListener() {
        binding.btnRequest.setSafeClickListener {
            handlerShowDialogConfirmRequest(keyword, "SEARCH_RESULT")
        }

        binding.tvRequest.setSafeClickListener {
            handlerShowDialogConfirmRequest(keyword, "search_artist")
        }

        // The app bar is re-expanded as well; otherwise a collapsed bar would stay hidden after
        // the list reaches the top.
        binding.scrollToTop.setOnClickListener {
            binding.scrollToTop.hideView()
            binding.rvSearchRing.smoothScrollToPosition(0)
            onExpandAppBar()
        }
    }

    fun onExpandAppBar() {
        // A negative y means the AppBarLayout is at least partly collapsed, so expanding is
        // requested only in that case, with animation.
        if (binding.appBar.y < 0) {
            binding.appBar.setExpanded(true, true)
        }
    }

    private fun setupView() {
        setupTitleRequestRing()
    }

    private fun setupTitleRequestRing() {
        // A formatting failure is only logged and leaves the title text unchanged.
        try {
            val text = getString(R.string.title_request_ringtone_from_search, keyword)
            binding.nameSongRequest.text = text
        } catch (e: Exception) {
            AppLogger.logDebug("Error setupTitleRequestRing: ${e.localizedMessage}")
        }
    }

    private fun setUpAdapter() {
        // The order in the ConcatAdapter below is artist title, artists, ringtone title,
        // ringtones. Ringtone positions in the RecyclerView are therefore offset by every
        // artist-section row.
        artistTitleAdapter = SearchSectionTitleAdapter(getString(R.string.artist_title))
        ringtoneTitleAdapter = SearchSectionTitleAdapter(getString(R.string.title_ringtone))
        artistSearchAdapter = ArtistSearchAdapter(::openArtist)
        ringtoneAdapter = RingtoneAdapter(
            viewModel.viewModelScope,
            requireActivity(),
            true,
            UIType.SEARCH.value,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "search_result"
        )
        binding.apply {
            lifecycleOwner = this@SearchResultFragment
            this.rvSearchRing.apply {
                itemAnimator = null
                adapter = ConcatAdapter(
                    artistTitleAdapter,
                    artistSearchAdapter,
                    ringtoneTitleAdapter,
                    ringtoneAdapter
                )
            }
            binding.rvSearchRing.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.rvSearchRing.layoutManager ?: return
                    (layoutManager as? LinearLayoutManager)?.let {
                        // Direction 1 means downward, so loading more is considered only once the
                        // list cannot scroll further down; loadMoreOnScroll gets the threshold 3
                        // and calls loadRingMoreOnline.
                        if (!binding.rvSearchRing.canScrollVertically(1)) {
                            binding.rvSearchRing.loadMoreOnScroll(it, dy, 3) {
                                loadRingMoreOnline()
                            }
                        }
                        when {
                            // Scrolling down hides the scroll-to-top button. Scrolling up shows it
                            // only when the first visible position is above 3: position 10 shows
                            // it and position 2 hides it. These positions count all concatenated
                            // rows, titles included.
                            dy > 0 -> if (binding.scrollToTop.isVisible) binding.scrollToTop.hideView()
                            dy < 0 -> {
                                if (it.findFirstVisibleItemPosition() > 3) {
                                    if (!binding.scrollToTop.isVisible) binding.scrollToTop.showView()
                                } else if (binding.scrollToTop.isVisible) binding.scrollToTop.hideView()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun setUpObserver() {
        viewModel.showDialogCheckNetworkLivaData.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showDialogCheckNetwork()
        }
        viewModel.isShowViewLoadMore.observe(viewLifecycleOwner) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Comparing with true also ignores a null value; a false value does not remove the
                // loading row here.
                if (it == true) ringtoneAdapter?.showLoadingRow(true)
            }
        }
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            if (it == false) binding.progressbar.hideView()
        }
        viewModel.getRingtoneDoneLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // A non-empty result stops any preview that is still playing.
                ringtonePlayer.stopPlayer()
            }
        }
        viewModel.ringtoneListLiveData.observe(viewLifecycleOwner) {
            ringtoneTitleAdapter?.setVisible(!it.isNullOrEmpty())
            if (!it.isNullOrEmpty()) {
                // This keeps the ids of the first three ringtones, comma-joined: ids a, b, c and d
                // give "a,b,c".
                viewModel.searchRingtones = it.take(3).joinToString(separator = ",") { item -> item.id }
                ringtoneAdapter?.didAnimationFallDown?.set(true)
                ringtoneAdapter?.setData(it)
            }
        }
        viewModel.artistListLiveData.observe(viewLifecycleOwner) {
            // A non-empty artist list shows the inline request link and the artist title and hides
            // the request layout; an empty list does the reverse.
            binding.tvRequest.setVisibleIf(it.isNotEmpty())
            binding.layoutRequest.setVisibleIf(it.isEmpty())
            artistTitleAdapter?.setVisible(it.isNotEmpty())
            artistSearchAdapter?.submitList(it)
        }

        viewModel.listRingLoadMoreLiveData.observe(viewLifecycleOwner) {
            // A null or empty load-more page removes the loading row, so the spinner does not stay
            // at the end of the list.
            if (!it.isNullOrEmpty()) ringtoneAdapter?.append(it, true) else ringtoneAdapter?.removeLoadingRow()
        }

        // DialogRequestRingtoneFlow is shown on childFragmentManager, so its result arrives here.
        // When isDone is true the permanent notification is posted first, and the permission check
        // runs in both cases.
        childFragmentManager.setFragmentResultListener(
            "request.ring.key.result",
            viewLifecycleOwner
        ) { _, bundle ->
            val isDone = bundle.getBoolean("bundle.key.done", false)
            AppLogger.logInfo("RT-4175 SearchResult  setFragmentResultListener, isDone: $isDone")
            if (isDone) {
                showPermanentNotification()
            }
            handlerConfirmPermissionNotify()
        }
    }

    /**
     * With notification permission the flow goes straight to submit success. Without it, the
     * confirm dialog's onConfirm starts permissionHelper, whose callbacks then lead to success or
     * to settings.
     */
    private fun handlerConfirmPermissionNotify() {
        val activity = this.activity ?: this.requireActivity()
        val hasPerNtf = AppUtils.hasNotificationPermission(activity)
        AppLogger.logInfo("RT-4175 handlerConfirmPermissionNotify, hasPerNtf: $hasPerNtf")
        if (hasPerNtf) {
            openSubmitSuccess()
        } else {
            showDialogConfirmNotifyPermission()
        }
    }

    private fun handlerGoToHome() {
        val result = Bundle()
        // The result is set before closing, so the parent's BACK_FROM_SEARCH_RESULT listener
        // receives SEARCH_RESULT_RETURN = true. This page closes itself as the success page above
        // it does (an immediate pop of the shared back stack would take that page instead).
        result.putBoolean(SEARCH_RESULT_RETURN, true)
        // The result must be set before closeFragment, so the listener receives it while this page
        // still exists.
        parentFragmentManager.setFragmentResult(BACK_FROM_SEARCH_RESULT, result)
        closeFragment(this)
    }

    @Subscribe
    fun onBackFromRequest(event: BackHomeState) {
        if (event.isBackHome) {
            handlerGoToHome()
        }
    }


    fun loadRingMoreOnline() {
        // More pages are requested only after the ringtone adapter holds at least one row.
        if ((ringtoneAdapter?.itemCount ?: 0) > 0) {
            viewModel.fetchLoadMoreRingtoneSearchList()
        }
    }

    @Subscribe
    fun onSearchKeywordEvent(event: KeywordState) {
        throw NullPointerException()
    }

    @Subscribe
    fun onNetworkChanged(event: ConnectedState) {
        AppLogger.logInfo("==============> Call retry fetchDataSearch, isConnected: ${event.isConnected}")
        // When nothing has been loaded yet, lastPage is set to -1 before the search is fetched
        // again with reset enabled.
        if (event.isConnected) {
            if (viewModel.itemCount.get() <= 0) {
                viewModel.lastPage.set(-1)
            }
            viewModel.fetchDataSearch(true)
        }
    }

    private fun getRingtoneData(keyword: String) {
        binding.textMessage.visibility = View.GONE
        // The reset branch runs only when the value passed in differs from the argument keyword.
        // onViewCreated passes the argument itself, so existing adapter and view model state are
        // kept there.
        if (this.keyword != keyword) {
            ringtoneAdapter?.resetData()
            viewModel.reset()
        }

        viewModel.fetchSearch(keyword)

        // fetchSearch comes first, and then the first page of data is fetched without reset and
        // without the load-more flag.
        viewModel.fetchDataSearch(isReset = false, isCallLoadMore = false)
    }

    override fun showToastMessage() {
        // Clearing unExpectResult here stops onDestroyView from logging the unexpected-result
        // event. The no-result image is hidden, and the request button slides in from the bottom.
        viewModel.viewModelScope.launch {
            binding.textMessage?.let {
                ringtoneAdapter?.unExpectResult = false
                binding.textMessage.visibility = View.VISIBLE
                binding.imgNoResult.visibility = View.GONE
                binding.btnRequest.apply {
                    visibility = View.VISIBLE
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            binding.root.context,
                            R.anim.slide_in_bottom
                        )
                    )
                }
            }
        }
    }

    private fun openArtist(artist: Artist, artistPos: Int, artistCount: Int) {
        val hashtag = artist.hashtag
        // An artist without a hashtag cannot be opened, so the click is ignored.
        if (hashtag.isNullOrBlank()) return
        (requireActivity() as? MainActivity)?.hideSoftKeyboard(binding.root)
        ringtonePlayer.stopIfPlaying()
        viewModel.saveArtistHistoryToDb(artist)
        navViewModel.navigateTo(
            SharedNavigationViewModel.NavigationEvent2.ToArtistDetail(
                artist.hashtag.orEmpty(),
                artist.name.orEmpty(),
                from = SearchViewModel.SearchSource.SEARCH_RESULT.from,
                artist.ringtoneCount
            )
        )
        // Click tracking runs last, inside runCatching, so a failure in it cannot undo the
        // navigation that was already requested.
        runCatching {
            viewModel.recordEventClickArtist(keyword, artist, artistPos, artistCount)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume marks the session type as search again.
        AppSessionMng.getInstance().updateType(UIType.SEARCH.value)
    }

    override fun onDestroyView() {
        // The native ad and the unexpected-result event are handled while the adapter reference
        // still exists. After that, the RecyclerView adapter is detached and all adapter
        // references are dropped.
        ringtoneAdapter?.apply {
            releaseNativeAd()
            if (unExpectResult) {
                tpMetricsLoggerHelper.recordEventSearch("e2_search_unexpect_result", keyword)
            }
        }
        binding.rvSearchRing.adapter = null
        artistSearchAdapter = null
        artistTitleAdapter = null
        ringtoneTitleAdapter = null
        ringtoneAdapter = null
        super.onDestroyView()
        // After super, the search session is cleared, ShowStatus(true) is posted and the
        // suggestion cache is emptied.
        appSessionApp.clearSearchSession()
        EventBus.getDefault().post(ShowStatus(true))
        SuggestRepository.clearCache()
    }

    private fun handlePermissionGranted() {
        openSubmitSuccess()
    }

    private fun openSubmitSuccess() {
        navViewModel.navigateTo(
            SharedNavigationViewModel.NavigationEvent2.ToSubmitSuccess(
                notifyFromUi = "requested_search",
                emailUser = flowViewModel.emailAccount ?: ""
            )
        )
    }

    /**
     * Playback stops and the origin is recorded: "SEARCH_RESULT" comes from the no-result button
     * and "search_artist" from the inline link. The dialog uses childFragmentManager so that its
     * result reaches the listener in setUpObserver.
     */
    private fun handlerShowDialogConfirmRequest(keyword: String, fromUI: String) {
        ringtonePlayer.stopIfPlaying()
        appSessionApp.setRequestFrom(fromUI)
        DialogRequestRingtoneFlow
            .newInstance(keyword = keyword)
            .apply { setListener(object : RequestRingtoneFlowListener {}) }
            .show(childFragmentManager, "DialogRequestRingtoneFlow")
    }

    private fun showDialogConfirmNotifyPermission() {
        // The dialog appears only once the fragment is resumed, after a 200 ms delay. The tag
        // lookup keeps a second copy from being shown.
        launchOnceWhenResumedSafe(delayMs = 200L) {
            val dialog: DialogConfirmNotifyPermission =
                DialogConfirmNotifyPermission.newInstance(R.string.content_rqtone_noti).apply {
                    setListener(object : NotifyPermissionDialogListener {

                        override fun onConfirm() {
                            permissionHelper?.checkAndRequest()
                        }

                        override fun onCancel() {
                        }

                        override fun onDismiss() {
                        }
                    })
                }
            if (childFragmentManager.findFragmentByTag("DialogConfirmNotifyPermission") == null) {
                dialog.show(childFragmentManager, "DialogConfirmNotifyPermission")
            }
        }
    }

    private fun showPermanentNotification() {
        // This guard is needed because requireContext throws when the fragment is not attached.
        if (!isAdded) return
        PermanentNotification.show(
            context = requireContext(),
            title = getString(R.string.title_rqtone_noti),
            message = getString(R.string.content_rqtone_noti),
            eventTrackingManager = eventTrackingManager
        )
    }

    override fun onDestroy() {
        // The helper reference is dropped and EventBus is unregistered, ending the registration
        // made in onCreate.
        permissionHelper = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
