package com.lorbevel.best_ringtone.free2017.ui.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads.AdConfig
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.SettingsLauncher
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmApplySystemAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainShowWhenLockXiaomiDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.PopupReportDialog
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumedSafe
import com.lorbevel.best_ringtone.free2017.utils.extensions.playClickEffect
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.showDialogSafely
import com.tp.inappbilling.utils.VendorDeviceHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.NotifyPermissionDialogListener

// This file holds one section of the DetailFragment class: the click wiring for its buttons,
// the dialogs it shows, and the delayed prompts that run in coroutines.
// Members this section uses but declares elsewhere in the class:
//   private fun checkAndProcessFullScreenPermission()
//   private fun featureShareRingtone(view: View)
//   private val viewModel: DetailViewModel
//   private fun handleBackAction()
//   private fun loadNativeSetSuccess()
//   private fun onClickFavorite()
//   private fun openFaqFragment()
//   private fun processClickLayoutDetailVip(view: View)
//   private fun setUpDialogWaitingSetting(mTypeRing: Int)
@AndroidEntryPoint
class DetailFragment : BaseFragment<FragmentDetailBinding>(), RingtoneActionListener {

    companion object {
        private const val ARG_IS_RELATED_LIST = "arg_is_related_list"
        private const val ARG_FROM_UI = "arg_detail_from_ui"
        fun newInstance(
            isRelatedList: Boolean = false, fromUi: String = ""
        ): Fragment {
            val fragment = DetailFragment()
            val args = Bundle().apply {
                putBoolean(ARG_IS_RELATED_LIST, isRelatedList)
                putString(ARG_FROM_UI, fromUi)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var permissionHelper: NotificationPermissionHelper? = null
    private lateinit var alarmPermissionManager: SettingsLauncher
    private var fromUi: String = ""

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }


    /**
     * Registered with viewLifecycleOwner, so the callback is removed when the view is destroyed
     * and a recreated view does not stack a second callback on the activity's dispatcher.
     */
    private fun setupOnClickListener() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, backPressedCallback
        )
        (activity as? DetailActivity)?.let { detailActivity ->
            detailActivity.setShowSaleOffDetailListener {
                // The session-wide isShown flag is set before showing, so the sale-off alert
                // appears at most once while the flag stays true, however often the activity fires
                // this listener.
                if (!AppSessionMng.getInstance().isShown) {
                    AppSessionMng.getInstance().setShown(true)
                    detailActivity.showAlertSaleOff(detailActivity)
                }
            }
        }

        binding.favoriteButton.setSafeClickListener {
            onClickFavorite()
        }
        binding.layoutSetting.setSafeClickListener {
            lifecycleScope.launch {
                viewModel.triggerShowSettingDialog(fromUi)
            }
        }
        binding.iconBack.setSafeClickListener {
            handleBackAction()
        }
        binding.iconReport.setSafeClickListener {
            // Playback is paused and stopped before the report dialog opens so the preview does
            // not keep sounding behind it.
            ringtonePlayer.pauseRingtone()
            ringtonePlayer.stopPreviousSound()
            val dialog = PopupReportDialog.newInstance(
                viewModel.setRingtone.id, viewModel.setRingtone.name
            )
            dialog.show(childFragmentManager, "PopupReportDialog")
        }
        binding.iconFaq.setSafeClickListener {
            openFaqFragment()
        }

        binding.shareButton.setSafeClickListener {
            ringtonePlayer.pauseRingtone()
            ringtonePlayer.stopPreviousSound()
            featureShareRingtone(it)
        }
        binding.layoutDetailVip.setSafeClickListener {
            binding.iconTextOne.playClickEffect()
            ringtonePlayer.stopPreviousSound()
            processClickLayoutDetailVip(it)
        }
    }

    private fun setupView() {}

    private fun setupViewBannerNoAds() {
        // Does nothing until appSessionApp.isReady equals 1, so calling this early leaves the
        // banner views as they are.
        if (1 != appSessionApp.isReady) return

        // A null from isVip() counts as not VIP.
        val regiderAllowNoADs = billingManager.isVip() ?: false

        val textTitle =
            if (regiderAllowNoADs) R.string.free_vip else R.string.PVIP_Detail_Vip_TxtNoAds
        binding.tvDetailVip.text = getString(textTitle)

        val vitibilityVipDetail = if (regiderAllowNoADs) View.GONE else View.VISIBLE
        binding.buttonVipDetail.visibility = vitibilityVipDetail

        val vitibilityImg =
            if (regiderAllowNoADs) R.drawable.ic_icon_vip_on else R.drawable.ic_icon_vip_off

        binding.imageNoAds.setImageResource(vitibilityImg)

        val icon = if (regiderAllowNoADs) View.VISIBLE else View.GONE
        binding.iconNextNoAds.visibility = icon

        // The badge shows only for a VIP user who has not yet clicked it; non-VIP users never see
        // it.
        val iconTextOne = if (!regiderAllowNoADs || preferencesNew.isVipBadgeClicked()) View.GONE else View.VISIBLE
        binding.iconTextOne.visibility = iconTextOne
    }

    private fun showAlarmDialog(alarm: Alarm, typeSet: Int, showSystemApply: Boolean) {
        lifecycleScope.launch {
            val dialog = AlarmSetDialog.newInstance(alarm)
            dialog.setRingtoneActionListener(object : RingtoneActionListener {
                override fun dismiss() {
                    loadNativeSetSuccess()
                }

                override fun setAlarm(alarm: Alarm?) {
                }
            })
            dialog.isRequestAlarm = showSystemApply
            dialog.typeSet = typeSet

            val tag = "AlarmSetDialog"
            val existingFragment = childFragmentManager.findFragmentByTag(tag)
            if (existingFragment == null) {
                dialog.showDialogSafely(childFragmentManager, tag)
            }
        }
    }

    private fun showBottomRingtoneSettingDialog() {
        lifecycleScope.launch {
            try {
                // Skipped while the download-success dialog is showing, so the two dialogs never
                // stack.
                if (childFragmentManager.findFragmentByTag("RingtoneDownloadSuccessDialog") != null) return@launch
                // The 500 ms pause runs before the native ad load and the settings-dialog trigger;
                // failures are logged and never rethrown.
                delay(500)
                loadNativeSetSuccess()
                viewModel.triggerShowSettingDialog(fromUi)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: $e")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: $e")
            }
        }
    }

    private fun showDialogConfirmApplySystemAlarm(typeRing: Int) {
        lifecycleScope.launch {
            // The tag check runs after the 300 ms pause, so two calls inside that window still
            // show only one dialog.
            delay(300)
            DialogConfirmApplySystemAlarm.newInstance().apply {
                setListener(SettingRingClickCallback(this@DetailFragment, typeRing))
                val fragmentManager = this@DetailFragment.childFragmentManager
                if (fragmentManager.findFragmentByTag("DialogConfirmApplySystemAlarm") == null) {
                    show(
                        fragmentManager, "DialogConfirmApplySystemAlarm"
                    )
                }
            }
        }
    }

    private fun showDialogConfirmNotifyPermission() {
        // Showing a dialog after the state is saved would throw, so this returns silently when the
        // fragment is detached or its state is saved.
        if (isAdded && !childFragmentManager.isStateSaved) {
            DialogConfirmNotifyPermission.newInstance().apply {
                setListener(object : NotifyPermissionDialogListener {
                    override fun onConfirm() {
                        permissionHelper?.checkAndRequest()
                    }

                    // Cancel and dismiss record the same event, so declining either way is tracked
                    // as a refusal.
                    override fun onCancel() {
                        permissionHelper?.trackCustomEvent(false, false)
                    }

                    override fun onDismiss() {
                        permissionHelper?.trackCustomEvent(false, false)
                    }
                })
                val fragmentManager = this@DetailFragment.childFragmentManager
                if (fragmentManager.findFragmentByTag("DialogConfirmNotifyPermission") == null) {
                    show(
                        fragmentManager, "DialogConfirmNotifyPermission"
                    )
                }
            }
        }
    }

    private fun showDialogSaleOffIAP() {
        // Shown on the activity's fragment manager, so the dialog is not tied to this fragment and
        // can outlive it.
        val act = activity as? BaseActivity ?: return
        // Never shown to a user who has purchased or when AdConfig.getConsentGiven() is true.
        if (billingManager.isPurchased() || AdConfig.getConsentGiven()) return
        // Checked here to avoid scheduling at all, and again inside the block because another copy
        // may appear during the 300 ms wait.
        if (act.supportFragmentManager.findFragmentByTag("AlertSaleOffHolidayDialog") != null) return
        launchOnceWhenResumedSafe(300L) {
            AlertSaleOffHolidayDialog.newInstance().apply {
                // Dismissing clears mOpenSaleOffSession so a later sale-off check is not blocked.
                setOnDismissListener { sessionMng.mOpenSaleOffSession = false }
                val tag = "AlertSaleOffHolidayDialog"
                val existingFragment = act.supportFragmentManager.findFragmentByTag(tag)
                if (existingFragment == null) {
                    showDialogSafely(act.supportFragmentManager, tag)
                    // Recorded only when the dialog is actually shown, not when the tag check
                    // skips it.
                    cacheDataUtils.cacheShowInappSale(1)
                    AppLogger.logDebug("showDialogSaleOffIAP process show")
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showDialogWaitingSetting(typeRing: Int) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                // If the waiting layout is already visible, it is not set up again for a second
                // typeRing.
                if (binding.layoutWaitingSetting.isVisible) return@launch
                setUpDialogWaitingSetting(typeRing)
                binding.layoutWaitingSetting.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error showDialogWaitingSetting: ${e.message}")
        }
    }

    private fun showDialogXiaomiLockScreenPermission() {
        // Uses the view lifecycle scope so the delayed prompt is cancelled when the view is
        // destroyed; after the 500 ms pause the fragment's state is checked again.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            if (!isAdded || childFragmentManager.isStateSaved) return@launch
            if (childFragmentManager.findFragmentByTag("ExplainShowWhenLockXiaomiDialog") == null) {
                val dialog = ExplainShowWhenLockXiaomiDialog.newInstance()
                dialog.setOnConfirmPermission { isConfirmed ->
                    if (isConfirmed) {
                        val ctx = context
                        if (ctx != null) {
                            val intentPermission = VendorDeviceHelper.getPermissionSettingsIntent(ctx)
                            alarmPermissionManager.launchXiaomiSettings(intentPermission)
                        } else {
                            checkAndProcessFullScreenPermission()
                        }
                    } else {
                        checkAndProcessFullScreenPermission()
                    }
                }
                dialog.showDialogSafely(
                    childFragmentManager, "ExplainShowWhenLockXiaomiDialog"
                )
            }
        }
    }
}
