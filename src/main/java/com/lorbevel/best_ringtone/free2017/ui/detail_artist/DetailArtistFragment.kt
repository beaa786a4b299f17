/*
 * Shows the ringtones for one artist hashtag and runs a flow for requesting more ringtones for
 * that artist. The artist name, hashtag, count and entry point come from the arguments that
 * newInstance writes, and the list loads through DetailArtistViewModel 300 ms after the view is
 * created. Tapping the request text opens DialogRequestRingtoneFlow as a child fragment. Its
 * fragment result may trigger a permanent notification and then a notification-permission check.
 * The check leads to the submit-success screen, the settings invite, or a confirm dialog whose
 * helper callbacks lead to those same two screens. AppSessionMng's currentHashtag is set in
 * onViewCreated and cleared in onDestroyView, and ShowStatus(false) and ShowStatus(true) are
 * posted at the same two points.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentArtistDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow
import com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumed
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.ShowStatus
import org.greenrobot.eventbus.EventBus
import notification.PermanentNotification
import listener.DialogRequestCallback
import listener.NotifyPermissionDialogListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailArtistFragment : Hilt_DetailArtistFragment<FragmentArtistDetailBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_artist_detail

    /**
     * Created in onViewCreated, then released, detached and nulled in onDestroyView, so it lives
     * only as long as the view.
     */
    private var ringtoneAdapter: RingtoneAdapter? = null

    private val viewModel by viewModels<DetailArtistViewModel>()
    /**
     * Activity-scoped, so emailAccount read by openSubmitSuccess can hold a value set by other
     * screens of the same activity.
     */
    private val navViewModel by activityViewModels<SharedNavigationViewModel>()
    private val flowViewModel by activityViewModels<RequestRingtoneFlowViewModel>()

    /**
     * Each argument getter reads the arguments bundle on every access and falls back to an empty
     * string when the key or bundle is missing.
     */
    private val artistFrom: String
        get() = arguments?.getString(ARG_FROM) ?: ""
    private val artistName: String
        get() = arguments?.getString(ARG_NAME) ?: ""
    private val hashtag: String
        get() = arguments?.getString(ARG_HASHTAG) ?: ""
    /**
     * -1 means the count is unknown; newInstance stores -1 when it is given null.
     */
    private val ringtoneCount: Int
        get() = arguments?.getInt(ARG_COUNT, -1) ?: -1

    private var permissionHelper: NotificationPermissionHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it exists before any dialog can call checkAndRequest. A grant leads
        // to the submit-success screen, while both a disabled and a denied result lead to the
        // settings invite.
        permissionHelper = NotificationPermissionHelper(
            this,
            preferencesNew,
            appSessionApp,
            eventTrackingManager,
            "requested_artist_detail",
            onPermissionGranted = { openSubmitSuccess() },
            onPermissionDisable = { openInviteNotifySetting() },
            onPermissionDenied = { openInviteNotifySetting() }
        )
    }

    /**
     * The RecyclerView's adapter is cleared before the field is nulled, and every binding access
     * happens before super.onDestroyView().
     */
    override fun onDestroyView() {
        EventBus.getDefault().post(ShowStatus(true))
        ringtoneAdapter?.releaseNativeAd()
        binding.rvSearchArtist.adapter = null
        ringtoneAdapter = null
        AppSessionMng.getInstance().currentHashtag = null
        ringtonePlayer.stopIfPlaying()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(ShowStatus(false))

        // The adapter's coroutines run in the view model's scope, not the view's.
        ringtoneAdapter = RingtoneAdapter(
            viewModel.viewModelScope,
            requireActivity(),
            true,
            UIType.SEARCH.value,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "click_search"
        )

        binding.nameArtist.text = artistName
        // A count of 12 gives "12 " followed by the ringtones label; an unknown count (-1) gives
        // the label alone.
        binding.countSong.text = if (ringtoneCount >= 0) {
            "$ringtoneCount ${getString(R.string.txt_ringtones)}"
        } else {
            getString(R.string.txt_ringtones)
        }
        binding.tvRequest.text = getString(R.string.txt_request_artist).formatNameValue(artistName)

        // The layout manager goes first: RingtoneAdapter reads it when it is attached.
        binding.rvSearchArtist.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchArtist.adapter = ringtoneAdapter
        // With no item animator, setData changes appear without change animations.
        binding.rvSearchArtist.itemAnimator = null

        binding.rvSearchArtist.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down always hides the button. Scrolling up shows it only past the
                // fourth row: first visible position 5 shows it, and 2 hides it. A dy of 0 changes
                // nothing.
                if (dy > 0) {
                    if (binding.scrollToTop.isVisible) {
                        binding.scrollToTop.hide()
                    }
                } else if (dy < 0) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // A manager that is not a LinearLayoutManager yields -1, which falls into the
                    // hide branch.
                    val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    if (firstVisible > 3) {
                        if (!binding.scrollToTop.isVisible) {
                            binding.scrollToTop.show()
                        }
                    } else {
                        if (binding.scrollToTop.isVisible) {
                            binding.scrollToTop.hide()
                        }
                    }
                }
            }
        })

        binding.scrollToTop.setSafeClickListener {
            binding.scrollToTop.hide()
            binding.rvSearchArtist.smoothScrollToPosition(0)
        }
        binding.btnBack.setSafeClickListener {
            navViewModel.navigateTo(NavigationEvent.Back)
        }
        binding.tvRequest.setSafeClickListener {
            handlerShowDialogConfirmRequest()
        }

        // An empty list is ignored, so the adapter keeps its old rows and the request text stays
        // hidden.
        viewModel.ringtones.observe(viewLifecycleOwner) { ringtones ->
            if (ringtones.isNotEmpty()) {
                ringtoneAdapter?.apply {
                    setEntryPoint(artistFrom)
                    setData(ringtones)
                }
                lifecycleScope.launch {
                    delay(300)
                    // The request text appears 300 ms after the first non-empty list arrives.
                    binding.tvRequest.show()
                }
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            lifecycleScope.launch {
                // Showing is immediate, but hiding waits 300 ms.
                if (isLoading) {
                    binding.progressbar.show()
                } else {
                    delay(300)
                    binding.progressbar.hide()
                }
            }
        }

        // The request dialog is shown on childFragmentManager, so its result arrives here. A done
        // result posts the permanent notification first, and the permission check runs whether or
        // not it was done.
        childFragmentManager.setFragmentResultListener(
            "request.ring.key.result",
            viewLifecycleOwner
        ) { _, bundle ->
            val isDone = bundle.getBoolean("bundle.key.done", false)
            AppLogger.logInfo("RT-4175 DetailArtist setFragmentResultListener, isDone: $isDone")
            if (isDone) {
                showPermanentNotification()
            }
            handlerConfirmPermissionNotify()
        }

        // Load ringtones
        lifecycleScope.launch {
            // The fetch starts 300 ms after view creation, using the hashtag argument as it
            // stands.
            delay(300)
            viewModel.fetchRingtoneByHashtag(hashtag)
        }

        eventTrackingManager.logGoToScreen("artist_detail", hashTagName = hashtag)
        AppSessionMng.getInstance().currentScreen = "artist_detail"
        // Only currentHashtag is cleared again in onDestroyView; currentScreen is left as set.
        AppSessionMng.getInstance().currentHashtag = hashtag
    }

    // ========== Request Ringtone Flow ==========

    private fun handlerShowDialogConfirmRequest() {
        // Playback stops before the dialog opens, and fullScreenType records this screen as the
        // source.
        ringtonePlayer.stopIfPlaying()
        appSessionApp.fullScreenType = "artist_detail"
        DialogRequestRingtoneFlow.newInstance(artistName).apply {
            // The callback object overrides nothing, so each DialogRequestCallback method keeps
            // its interface default.
            setListener(object : DialogRequestCallback {})
            show(this@DetailArtistFragment.childFragmentManager, "DialogRequestRingtoneFlow")
        }
    }

    private fun handlerConfirmPermissionNotify() {
        // requireActivity() is reached only when activity is null, and it then throws.
        val hasPermission = AppUtils.hasNotificationPermission(activity ?: requireActivity())
        AppLogger.logInfo("RT-4175 DetailArtist handlerConfirmPermissionNotify, hasPermission: $hasPermission")
        if (hasPermission) {
            openSubmitSuccess()
        } else {
            showDialogConfirmNotifyPermission()
        }
    }

    private fun showDialogConfirmNotifyPermission() {
        // The dialog is shown through launchOnceWhenResumed with a 200 ms delay. Only Confirm
        // acts, by handing off to the permission helper.
        launchOnceWhenResumed(delayMs = 200) {
            val dialog = DialogConfirmNotifyPermission.newInstance(R.string.notification_text)
            dialog.setListener(object : NotifyPermissionDialogListener {
                override fun onConfirm() {
                    permissionHelper?.checkAndRequest()
                }

                override fun onCancel() {}
                override fun onClose() {}
            })
            val tag = "DialogConfirmNotifyPermission"
            // The tag lookup keeps repeated results from stacking a second confirm dialog.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                dialog.show(childFragmentManager, tag)
            }
        }
    }

    private fun openSubmitSuccess() {
        val event = SharedNavigationViewModel.NavigationEvent2.ToSubmitSuccess(
            notifyFromUi = "requested_artist_detail",
            emailUser = flowViewModel.emailAccount ?: ""
        )
        navViewModel.navigateTo(event)
    }

    private fun openInviteNotifySetting() {
        val event = SharedNavigationViewModel.NavigationEvent2.ToInviteSettingSystem(
            isReplace = false,
            openFrom = "open.from.request_ring",
            notifyFromUi = "requested_artist_detail",
        )
        navViewModel.navigateTo(event)
    }

    private fun showPermanentNotification() {
        // requireContext() throws when the fragment is not attached, so a result delivered after
        // detaching is skipped.
        if (!isAdded) return
        PermanentNotification.show(
            context = requireContext(),
            title = getString(R.string.notification_title),
            message = getString(R.string.notification_text),
            eventTrackingManager = eventTrackingManager
        )
    }

    companion object {
        private const val ARG_FROM = "artist_from"
        private const val ARG_NAME = "artist_name"
        private const val ARG_HASHTAG = "artist_hashtag"
        private const val ARG_COUNT = "artist_ringtone_count"

        /**
         * Null ringtoneCount is stored as -1, and the header then shows the label without a
         * number.
         */
        fun newInstance(
            hashtag: String,
            name: String,
            ringtoneCount: Int?,
            from: String
        ): DetailArtistFragment {
            return DetailArtistFragment().apply {
                arguments = bundleOf(
                    ARG_HASHTAG to hashtag,
                    ARG_NAME to name,
                    ARG_COUNT to (ringtoneCount ?: -1),
                    ARG_FROM to from
                )
            }
        }
    }
}
