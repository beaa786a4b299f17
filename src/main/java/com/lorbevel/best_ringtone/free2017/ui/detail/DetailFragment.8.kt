/*
 * Shows the details of one ringtone, fills the detail views, runs the ad helpers and hands
 * set-ringtone requests to the store use case. newInstance packs options into the fragment
 * arguments. loadIntentData reads fromUi and ringtoneDetail from those arguments, so it has to run
 * before setup or any read of fromUi. setup uses ringtoneDetail for the thumbnail, text, counters
 * and which set buttons are shown. prepareSetRingtone pauses playback and passes ringtoneDetail,
 * mType and mContactUri to ringtoneStore.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.DialogDownloadSuccessEvent
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.bumptech.glide.Glide
import app.billing.prefs.BillingPreferences
import dagger.hilt.android.AndroidEntryPoint
import app.domain.RingtoneStoreUseCase
import events.OpenFaqEvent
import fa.m_2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
class DetailFragment : BaseDetailFragment<FragmentDetailBinding>(), RingtoneActionListener {

    override val viewModel: DetailViewModel by viewModels()

    var isDialogShowing: Boolean = false

    private var isRelatedList: Boolean = false

    /**
     * Reading this before loadIntentData assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var fromUi: String

    /**
     * Holds the latest value collected from viewModel.hasNativeDetail in
     * setupLoadNativeBannerDetail.
     */
    private var hasNativeDetail = false

    var ringtoneDetail: Ringtone? = null

    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var billingPreferences: BillingPreferences

    /**
     * mType and mContactUri go unchanged into the CheckData built by prepareSetRingtone.
     */
    var mType: Int = 0

    private var mContactUri: Uri? = null

    companion object {
        /**
         * The keys written here must match the ones loadIntentData reads.
         */
        fun newInstance(isRelatedList: Boolean = false, fromUi: String = ""): Fragment {
            return DetailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("arg_is_related_list", isRelatedList)
                    putString("arg_detail_from_ui", fromUi)
                }
            }
        }
    }

    /**
     * Premium is checked once to hide the ad frame and stop early. It is checked again inside the
     * countViewItem callback because the status may change before the callback runs. Ads refresh
     * 500 ms later.
     */
    private fun setUpLoadAds() {
        viewModel.checkRemoveAds()
        
        if (billingManager.isPremium()) {
            binding.frameAds.visibility = View.GONE
            return
        }
        viewModel.countViewItem {
            if (!billingManager.isPremium()) {
                lifecycleScope.launch {
                    delay(500L)
                    viewModel.refreshAds()
                }
            }
        }
    }

    @FlowPreview
    private fun setupLoadNativeBannerDetail() {
        // collect suspends this coroutine for as long as the flow keeps emitting, so the native
        // load runs in its own coroutine started first.
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs on the fragment's lifecycleScope, not the view's, so it is not cancelled
            // with the view.
            lifecycleScope.launch {
                viewModel.loadNativeDetail(binding)
                delay(100L)
                viewModel.refreshAds()
            }
            viewModel.hasNativeDetail.collect {
                hasNativeDetail = it
            }
        }
    }

    private fun loadIntentData() {
        val b = arguments
        // When arguments or the key are missing, fromUi becomes an empty string and ringtoneDetail
        // stays null.
        fromUi = b?.getString("arg_detail_from_ui") ?: ""
        ringtoneDetail = b?.getParcelableCompat(com.lorbevel.best_ringtone.free2017.utils.AppConstants.param)
    }

    private fun openFaqFragment() {
        (activity as? BaseActivity)?.let {
            it.startActivity(SettingActivity.newIntent(requireContext(), SettingActivity.ACTION_OPEN_FAQ))
        }
    }

    private fun setup() {
        binding.ivUnLockItem.visibility = View.GONE
        binding.ivFavouriteDetail.visibility = View.VISIBLE

        tpMetricsLoggerHelper.detailEvent().withRingtone(ringtoneDetail)

        if (ringtoneDetail == null) {
            AppLogger.logDebug("setup_detail_ringtone_null")
        }

        ringtoneDetail?.let {
            // Pinned or notification items get the alarm, notification and call buttons disabled.
            if (it.isPinNoti() || it.isNotification()) {
                disableButton(binding.btSetAlarm)
                disableButton(binding.btSetNotification)
                disableButton(binding.btSetCall)
            }
        }

        // With no ringtone, the background comes from the "default" string through the same
        // extension.
        val thumb = ringtoneDetail?.getBackgroundSet() ?: "default".getBackgroundSet()
        Glide.with(requireContext()).load(thumb).into(binding.ivThumbnail)
        binding.tvItem.text = ringtoneDetail?.getNameItem(requireContext())
        binding.tvContributor.text =
            "${getString(R.string.txt_by)} ${ringtoneDetail?.getCategorySubName()}".replace("}", "")
        binding.tvCategory.text = ringtoneDetail?.getNameItem(requireContext())
        // A null ringtone or download count shows 1, and a Long count is cut to Int.
        val iconCount = ringtoneDetail?.downloadCount?.toInt() ?: 1
        binding.tvCountIcon.text = iconCount.toString()
        binding.tvCountShare.text = (ringtoneDetail?.getCountViewItem() ?: 1).toString()

        refreshDetailIconFavouriteUnFavourite(ringtoneDetail)

        AppLogger.logDebug("setup_detail_1")

        ringtoneDetail?.let { scrollLocalItemToMiddle(it) }

        // Both branches set visibility and label explicitly, so calling setup again for a
        // different item resets these buttons.
        if (ringtoneDetail?.isLiveWallPaper() == true) {
            binding.btSetAlarm.visibility = View.GONE
            binding.btSetCall.visibility = View.GONE
            binding.btSetNotification.visibility = View.GONE
            binding.btSetRingtone.text = resources.getString(R.string.txt_get_wallpaper)
        } else {
            binding.btSetAlarm.visibility = View.VISIBLE
            binding.btSetCall.visibility = View.VISIBLE
            binding.btSetNotification.visibility = View.VISIBLE
            binding.btSetRingtone.text = resources.getString(R.string.ring_setup_ring)
        }

    }

    private fun handlerShowDialogPermissionConfirm() {
        DialogUtils.showRequestSetRingtonePermissionConfirm(
            childFragmentManager,
            tag = AppConstants.TAG_DIALOG_REQUEST_SET_RING_PERMISSIONS
        )
    }

    private fun loadNativeSetSuccess() {
        // The handleHasNativeSetSuccess flag is cleared before a refresh, and only for non-premium
        // users with a network connection.
        if (!billingManager.isPremium() && AppUtils.isNetworkAvailable(requireContext())) {
            HandleUtils.handleHasNativeSetSuccess = false
            NativeAdsMng.instance.refreshFullScreenNativeAdSetSuccess(requireContext())
        }
    }

    private fun prepareSetRingtone(isWorldCup: Boolean = false) {
        // The work runs in viewModelScope, so it can outlive the fragment's view. Playback is
        // paused before the store receives the request, and ringtoneDetail may be null when it is
        // passed on.
        viewModel.viewModelScope.launch {
            ringtonePlayer.pausePlaying()
            ringtoneStore.setRingtone(this@DetailFragment, CheckData(requireActivity(), ringtoneDetail, mType, mContactUri, isWorldCup))
        }
    }


}
