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

    private lateinit var fromUi: String

    private var hasNativeDetail = false

    var ringtoneDetail: Ringtone? = null

    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var billingPreferences: BillingPreferences

    var mType: Int = 0

    private var mContactUri: Uri? = null

    /**
     * Closes the waiting dialog whenever the fragment stops, so it does not stay up over another
     * screen.
     */
    public override fun onStop() {
        super.onStop()
        hideDialogWaitingSetting()
    }

    companion object {
        /**
         * The bundle keys must match the ones read in loadIntentData.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogResultListener()

        loadIntentData()

        // With no ringtone the view model and download or favourite UI are skipped, but setup
        // still runs on fallback values.
        ringtoneDetail?.let {
            viewModel.setSetRingtone(it)
            downloadUI(it)
            favoriteUI(it)
        }
        setup()
        setupLoadNativeBannerDetail()
        setUpLoadAds()

    }

    private fun setUpLoadAds() {
        viewModel.checkRemoveAds()
        
        // Premium users never see the ad frame. Premium is checked again when the countViewItem
        // callback runs.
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
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched on its own so the collect below starts without waiting for the native load.
            // This job runs in the fragment's scope, not the view's.
            lifecycleScope.launch {
                viewModel.loadNativeDetail(binding)
                delay(100L)
                viewModel.refreshAds()
            }
            // Suspends until the view lifecycle ends; the cached flag decides the ad frame in
            // onShowDialogDownloadSuccessEvent.
            viewModel.hasNativeDetail.collect {
                hasNativeDetail = it
            }
        }
    }

    @m_2
    fun onShowDialogDownloadSuccessEvent(event: DialogDownloadSuccessEvent) {
        if (billingManager.isPremium()) {
            binding.frameAds.visibility = View.GONE
            return
        } else {
            if (event.isShow) {
                binding.frameAds.visibility = View.GONE
            } else {
                if (hasNativeDetail) {
                    binding.frameAds.visibility = View.VISIBLE
                } else {
                    binding.frameAds.visibility = View.GONE
                }
            }
        }
    }

    private fun loadIntentData() {
        val b = arguments
        // A missing origin becomes an empty string, so the lateinit fromUi is always set before
        // setup or showHideDefault read it.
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
            // Pinned or notification items can only use the main set button; alarm, notification
            // and call are disabled.
            if (it.isPinNoti() || it.isNotification()) {
                disableButton(binding.btSetAlarm)
                disableButton(binding.btSetNotification)
                disableButton(binding.btSetCall)
            }
        }

        val thumb = ringtoneDetail?.getBackgroundSet() ?: "default".getBackgroundSet()
        Glide.with(requireContext()).load(thumb).into(binding.ivThumbnail)
        binding.tvItem.text = ringtoneDetail?.getNameItem(requireContext())
        binding.tvContributor.text =
            "${getString(R.string.txt_by)} ${ringtoneDetail?.getCategorySubName()}".replace("}", "")
        binding.tvCategory.text = ringtoneDetail?.getNameItem(requireContext())
        // Shows 1 when there is no ringtone or no download count.
        val iconCount = ringtoneDetail?.downloadCount?.toInt() ?: 1
        binding.tvCountIcon.text = iconCount.toString()
        binding.tvCountShare.text = (ringtoneDetail?.getCountViewItem() ?: 1).toString()

        refreshDetailIconFavouriteUnFavourite(ringtoneDetail)

        AppLogger.logDebug("setup_detail_1")

        ringtoneDetail?.let { scrollLocalItemToMiddle(it) }

        // A live wallpaper has no sound targets, so the three set buttons are hidden and the main
        // button fetches the wallpaper.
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

    @m_2
    fun openFaqEvent(openFaqEvent: OpenFaqEvent) {
        openFaqFragment()
    }

    fun setRingtoneFailWorldCup(ringtoneDetail: Ringtone?) {
        // getString throws IllegalStateException once the fragment is detached; the catch keeps
        // that from crashing.
        try {
            hideDialogWaitingSetting()
            ringtoneDetail?.let {
                tpMetricsLoggerHelper.logSetRingtone(it, AppConstants.statusNone, "alarm")
            }
            Toast.makeText(
                appContext,
                getString(R.string.err_set_ring_tone_please_try_again_later), Toast.LENGTH_SHORT,
            ).show()
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    override fun setRingtoneSuccess(result: SetRingtoneResult?) {
        try {
            viewModel.viewModelScope.launch {
                // The dialog closes before the null check, so it closes even when there is no
                // result.
                hideDialogWaitingSetting()
                result ?: return@launch
                tpMetricsLoggerHelper.setRingEvent().withStatus(AppConstants.statusFirst).log()
                AppSessionMng.instance.setSplashShown(true)
                // Waits 500 ms before saving the option and opening the success screen.
                delay(500.milliseconds)
                viewModel.onSaveOptionSetDone(mType)
                viewModel.openSuccessScreen(mType, false)
                result.ringSetType?.let {
                    viewModel.updateStatusSetRing(it.ringType)
                }
                // The activity callback runs only while the activity is neither finishing nor
                // destroyed.
                withContext(Dispatchers.Main) {
                    (activity as? BaseActivity)?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            it.onSetRingtoneSuccess(result)
                        }
                    }
                }
            }
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    override fun setRingtoneFail(result: SetRingtoneResult?) {
        viewModel.viewModelScope.launch {
            hideDialogWaitingSetting()
            Toast.makeText(
                appContext,
                getString(R.string.err_set_ring_tone_please_try_again_later), Toast.LENGTH_SHORT,
            ).show()
        }
    }

    fun showSetRingtoneSuccessWorldCup(ringtoneDetail: Ringtone?) {
        try {
            viewModel.viewModelScope.launch {
                hideDialogWaitingSetting()
                ringtoneDetail?.let {
                    tpMetricsLoggerHelper.logSetRingtone(it, AppConstants.statusFirst, "alarm")
                } ?: return@launch
                AppSessionMng.instance.setSplashShown(true)
                delay(500.milliseconds)
                // This path always records type 0 and the RINGTONE status.
                viewModel.onSaveOptionSetDone(0)
                viewModel.openSuccessScreen(0, true)
                viewModel.updateStatusSetRing(RingSetType.RingType.RINGTONE)
            }
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    private fun loadNativeSetSuccess() {
        if (!billingManager.isPremium() && AppUtils.isNetworkAvailable(requireContext())) {
            // The set-success flag is cleared before refreshing, and only for non-premium users
            // who are online.
            HandleUtils.handleHasNativeSetSuccess = false
            NativeAdsMng.instance.refreshFullScreenNativeAdSetSuccess(requireContext())
        }
    }

    private fun prepareSetRingtone(isWorldCup: Boolean = false) {
        viewModel.viewModelScope.launch {
            ringtonePlayer.pausePlaying()
            // CheckData carries the mType and mContactUri current at this point.
            ringtoneStore.setRingtone(this@DetailFragment, CheckData(requireActivity(), ringtoneDetail, mType, mContactUri, isWorldCup))
        }
    }

    fun showHideDefault() {
        lifecycleScope.launch {
            // True when the device is offline
            if (withContext(Dispatchers.Main) { !AppUtils.isNetworkAvailable(appContext) }) {
                Toast.makeText(appContext, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                return@launch
            }
            // Playback stops, then after 500 ms the set-success native ad is preloaded before the
            // setting dialog opens.
            ringtonePlayer.stopPlaying()
            delay(500.milliseconds)
            loadNativeSetSuccess()
            viewModel.triggerShowSettingDialog(fromUi)
        }
    }

    fun onSettingRingClickCaseNormal(type: Int) {
        lifecycleScope.launch {
            ringtonePlayer.pausePlaying()

            // mType is kept for setRingtoneSuccess; the contact is cleared so an earlier choice
            // does not carry over.
            mType = type
            mContactUri = null
            // The ringtone now playing, if any, replaces the detail item.
            ringtonePlayer.getCurrentRingtone()?.let { ringtoneDetail = it }
            // For example type 1 logs "notify"; any value other than 0, 1 or 2 logs "ring".
            val typeStr = when (type) {
                0 -> "alarm"
                1 -> "notify"
                2 -> "contact"
                else -> "ring"
            }
            if (typeStr.isNotEmpty()) {
                tpMetricsLoggerHelper.setRingEvent().withRingtone(ringtoneDetail).logSetType(typeStr)
            }
            // From Android Q the write-settings permission decides; below it access is checked per
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!AppUtils.canWriteSettings(appContext)) {
                    handlerShowDialogPermissionConfirm()
                } else {
                    prepareSetRingtone()
                }
            } else {
                if (AppUtils.hasAccessForType(mType, appContext)) {
                    prepareSetRingtone()
                } else {
                    handlerShowDialogPermissionConfirm()
                }
            }
        }
    }

}
