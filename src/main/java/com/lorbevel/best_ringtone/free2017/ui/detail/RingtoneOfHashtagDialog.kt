/*
 * Shows a full-height, bottom-anchored dialog that lists the ringtones of one hashtag, fed by
 * DetailViewModel LiveData into a RingtoneAdapter. Callers set hashtagId and hashtagName before
 * the view is created, because onViewCreated reads them to title the sheet and start the fetch.
 * Scrolling to the bottom asks the view model for more rows, and the observers then replace or
 * append adapter data; scroll direction also toggles a jump-to-top button. EventBus registration
 * spans onCreate to onDestroy, so a ringtone selection dismisses the dialog and open-ad visibility
 * changes reach the adapter. Destroying the view stops playback and sets hashtag paging back to
 * page 1.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsTracker
import app.playback.RingtonePlayer
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.HashtagDetailBottomSheetBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.loadMoreOnScroll
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.RingtoneSelection
import events.ShowState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RingtoneOfHashtagDialog :
    Hilt_RingtoneOfHashtagDialog<HashtagDetailBottomSheetBinding>() {
    private val viewModel: DetailViewModel by viewModels()

    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker

    @Inject
    lateinit var ringtonePlayer: RingtonePlayer

    @Inject
    lateinit var appSessionApp: AppSessionApp

    companion object {
        const val TAG = "RingtoneOfCategoryDialog"
    }

    override fun getLayoutRes() = R.layout.hashtag_detail_bottom_sheet

    /**
     * Lazy, so it is built on first use, which is after attachment because requireActivity and the
     * injected fields are needed. Its coroutine scope is the view model's, which outlives the
     * view.
     */
    private val ringtoneAdapter: RingtoneAdapter by lazy {
        RingtoneAdapter(viewModel.viewModelScope,
            requireActivity(),
            false,
            fromUiScreen = UIType.LIST_IN_HASHTAG.value,
            isDetailHashtag = true,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "list_in_hashtag")
    }

    private var scrollDy = 0
    private var hideJumpTopJob: Job? = null
    /**
     * Read only in onViewCreated, where it drives the fetch, the analytics screen event and the
     * session title.
     */
    var hashtagId: String = ""
    var hashtagName: String = ""

    @Subscribe
    fun onClickListHashtagDetail(event: RingtoneSelection) {
        // Dismisses only when the event carries a ringtone and a non-empty list; a selection with
        // a null or empty list leaves the dialog open.
        if (event.ringtone != null && event.listRingtone?.isNotEmpty() == true) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, past the view's lifetime, so handlers
        // here may run while no binding exists.
        EventBus.getDefault().register(this)
    }

    /**
     * The dialog gets a placeholder layout, and its window is transparent, full-size and
     * bottom-gravity with a slide animation, so the inflated layout's root acts as the tappable
     * backdrop.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireActivity()).apply {
        val view = LinearLayout(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        setContentView(view)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            attributes.windowAnimations = R.style.SlideAnimation
        }
        // The window fills the screen, so outside touches are rare; the rootLayout click listener
        // handles backdrop taps.
        setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HashtagDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the view model's hashtag page back to 1 and stops any playing ringtone, so nothing
        // plays after the sheet's view is gone.
        viewModel.setPageHashtag(1)
        ringtonePlayer.stopIfPlaying()
        viewModel.setPageHashtag(1)
    }

    override fun onResume() {
        super.onResume()
        // Key events are never consumed here
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                event.action
            }
            false
        }
    }

    /**
     * Delivered on the main thread because the adapter updates visible rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(e: ShowState) {
        ringtoneAdapter.updateOpenAdsVisibilityDirect(e.isShow)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCate.text = hashtagName

        // The fetch starts before the adapter is attached; its results arrive through
        // ringOfHashtagLiveData, which setupObserver observes below.
        viewModel.fetchRingtonesByHashtag(hashtagId, false)
        binding.rvCate.adapter = ringtoneAdapter
        binding.rvCate.setHasFixedSize(true)

        binding.rvCate.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns early when the layout manager is not a LinearLayoutManager, because item
                // positions are needed below.
                val layoutManager =
                    binding.rvCate.layoutManager as? LinearLayoutManager ?: return

                scrollDy += dy

                // canScrollVertically(1) is false only once the list cannot move further down, so
                // paging is asked for just at the bottom edge.
                if (!binding.rvCate.canScrollVertically(1)) {
                    // Load more when reaching bottom
                    binding.rvCate.loadMoreOnScroll(linearLayoutManager = layoutManager,
                        deltaY = dy,
                        preloadBefore = 5,
                        onScrollEvent = { viewModel.loadMoreRingtone() })
                }

                // Handle jump top visibility
                when {
                    dy > 0 -> {
                        // Scrolling down - hide jump top immediately
                        binding.iconJumpTop.takeIf { it.visibility == View.VISIBLE }?.hide()
                    }

                    dy < 0 -> {
                        // Scrolling up - show jump top once past the first items
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        when {
                            // The button appears only when the first visible index is above 3. For
                            // example, 4 shows it while scrolling up, and 3 hides it.
                            firstVisible > 3 -> {
                                // Returning here ends onScrolled, which is safe because this is
                                // the last step.
                                if (binding.iconJumpTop.visibility == View.VISIBLE) return

                                binding.iconJumpTop.show()
                            }

                            else -> {
                                binding.iconJumpTop.takeIf { it.visibility == View.VISIBLE }?.hide()
                            }
                        }
                    }

                }

            }
        })

        setupObserver()
        setupClickListeners()

        // Both the analytics hashtag name and the session title receive hashtagId, not
        // hashtagName.
        eventTrackingManager.logGoToScreen(ScreenName.LIST_IN_HASHTAG.value, hashTagName = hashtagId)
        AppSessionMng.getInstance().updateType(UIType.LIST_IN_HASHTAG.value)
        AppSessionMng.getInstance().title = hashtagId


    }

    private fun setupClickListeners() = binding.run {
        // Close button
        icClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }

        // Jump to top
        iconJumpTop.setSafeClickListener {
            scrollToTop()
        }

        // Click on content area should not dismiss
        layoutContent.setSafeClickListener {
            // Do nothing, just prevent dismiss
        }

        // Click on root should dismiss
        rootLayout.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun scrollToTop() {
        // The button is hidden first, and the scroll is posted to run on a later turn of the
        // view's message queue.
        binding.iconJumpTop.hide()
        binding.iconJumpTop.post {
            binding.rvCate.smoothScrollToPosition(0)
        }
    }

    private fun setupObserver() {
        viewModel.run {
            ringOfHashtagLiveData.observe(viewLifecycleOwner) { listRing ->
                if (listRing == null) return@observe
                // setData runs in a coroutine on the fragment's lifecycleScope, tied to the
                // fragment rather than its view. Null emissions are ignored.
                lifecycleScope.launch {
                    ringtoneAdapter.setData(listRing)
                }
            }

            ringOfHashtagLoadMoreLiveData.observe(viewLifecycleOwner) { data ->
                if (!data.isNullOrEmpty()) {
                    // Only non-empty pages are appended, so a null or empty page leaves the list
                    // unchanged.
                    ringtoneAdapter.append(data, true)
                }
            }

            isShowLoadMore.observe(viewLifecycleOwner) {
                // Only true shows the loading row; false does not remove it here.
                if (it == true) ringtoneAdapter.showLoadingRow(true)
            }

            // The full-screen progress bar follows the loading flag in both directions.
            isLoadingLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    binding.progressBarLoading.show()
                } else {
                    binding.progressBarLoading.hide()
                }
            }
        }
    }


}
