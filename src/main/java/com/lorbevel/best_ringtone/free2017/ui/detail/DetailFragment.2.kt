package com.lorbevel.best_ringtone.free2017.ui.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AdIds
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopic
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDownload
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionWordCupSet
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.RingtoneDownloadSuccessDialog
import com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideView
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import listeners.DialogConfirmListener

/**
 * Hosts the ringtone detail page. Back handling, permission prompts and the option dialogs all run
 * through this fragment and its child fragment manager.
 */
@AndroidEntryPoint
class DetailFragment : BasePageFragment<FragmentDetailBinding>(),
    RingtoneActionListener {
    companion object {
        const val ARG_IS_RELATED_LIST = "arg_is_related_list"
        const val ARG_DETAIL_FROM_UI = "arg_detail_from_ui"

        /**
         * Defaults give a non-related list and an empty source string, so both arguments are
         * always present in the bundle.
         */
        fun newInstance(isRelatedList: Boolean = false, fromUi: String = ""): Fragment {
            val args = Bundle().apply {
                putBoolean(ARG_IS_RELATED_LIST, isRelatedList)
                putString(ARG_DETAIL_FROM_UI, fromUi)
            }
            return DetailFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * While true, back presses are ignored completely and playback is not stopped.
     */
    internal var isBlockBackPress = false
    internal val userProfileViewModel: UserProfileViewModel by activityViewModels()

    private lateinit var backPressedCallback: OnBackPressedCallback

    private fun handleBackAction() {
        // Checked first so a blocked back press leaves the player running.
        if (isBlockBackPress) return
        getRingtonePlayer().r0()
        val fragmentManager = parentFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            // The callback is turned off around the dispatch, otherwise onBackPressed would call
            // this same callback again. It is turned back on so later back presses still come
            // here.
            processShowInter {
                backPressedCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                backPressedCallback.isEnabled = true
            }
            return
        }
        // With nothing on the back stack, back means leaving the app rather than popping a page.
        viewModel.requestExitApp(false)
    }

    internal fun hideDialogWaitingSetting() {
        try {
            // Runs on Main so callers on any thread can hide the view.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.layoutWaitingSetting.visibility = View.GONE
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error hideDialogWaitingSetting: ${e.message}")
        }
    }

    private fun hideLayoutLoading() {
        val waitingView = binding.layoutLoading.root
        waitingView.hideView()
    }

    private fun handlerShowDialogPermissionConfirm() {
        lifecycleScope.launch {
            // The tag check runs after the delay, so a dialog shown during the wait is not shown
            // twice.
            delay(500.milliseconds)
            if (childFragmentManager.findFragmentByTag("DialogPermissionConfirm") != null) return@launch
            val dialog = DialogPermissionConfirm.newInstance(mType)
            dialog.setListener(DetailSetRingtoneCallback(this@DetailFragment))
            dialog.show(childFragmentManager, "DialogPermissionConfirm")
        }
    }

    private fun handlePermissionDenied() {
        // Takes either the activity or the required context; the Toasts only need a context.
        val context = activity ?: requireContext()
        // Type 4 falls back to the download flow with the ringtone to set. Every other type
        // reports the contacts permission as denied.
        if (mType == 4) {
            Toast.makeText(context, R.string.permission_deny, Toast.LENGTH_SHORT).show()
            downloadUI(viewModel.getSetRingtone())
            getTpMetricsLoggerHelper().q()
                .h(AppConstants.permissionDeny)
                .f()
        } else {
            Toast.makeText(context, R.string.permission_deny_contacts, Toast.LENGTH_SHORT).show()
            getTpMetricsLoggerHelper().r()
                .e(AppConstants.statusNone)
                .c()
        }
    }


    internal fun handlerProcessDialogSetNewAlarm(ringtone: Ringtone, typeSet: Int, isShowSystemApply: Boolean) {
        addAlarmNew(ringtone, typeSet, isShowSystemApply)
    }

    internal fun handlerProcessDialogSetListAlarm(v: Ringtone) {
        lifecycleScope.launch {
            delay(300.milliseconds)
            val dialog = DialogUpdateListAlarm.newInstance()
            dialog.setListener(DetailAlarmSelectionListener(this@DetailFragment,v))
            val fragmentManager = childFragmentManager
                // The dialog is already built at this point; if one with this tag exists, the new
                // one is dropped.
                if (fragmentManager.findFragmentByTag("DialogUpdateListAlarm") != null) return@launch
                dialog.show(childFragmentManager, "DialogUpdateListAlarm")
        }
    }

    internal fun handlerShowRingtoneSettingDialog() {
        // isTypeAlarm() can yield null, and null is treated as not an alarm.
        val isTypeAlarm = ringtoneDetail.isTypeAlarm() ?: false
        AppLogger.logInfo("RT-3808 ringtoneDetailFromUi: ${ringtoneDetail.isTypeAlarm()}, isTypeAlarm: $isTypeAlarm")
        val dialog = RingtoneDownloadSuccessDialog.newInstance(isTypeAlarm)
        dialog.setListener(object : RingtoneDownloadSuccessDialog.SettingOptionSelectListener {
            override fun onOptionSelected(dialog: DialogFragment, setType: Int) {
                handlerProcessClickSetting(setType)
            }

            // Dismissing without choosing an option is logged as statusThird.
            override fun onDismissed() {
                getTpMetricsLoggerHelper().recordDialogEvent(
                    ringtoneDetail,
                    AppConstants.statusThird
                )
            }
        })
        if (childFragmentManager.findFragmentByTag("RingtoneDownloadSuccessDialog") != null) return
        dialog.show(childFragmentManager, "RingtoneDownloadSuccessDialog")
    }


    private fun handlerShowDialogConfirmDownload() {
        // Kiểm tra xem đã có dialog chưa
        if (childFragmentManager.findFragmentByTag("DialogConfirmDownload") != null) {
            return
        }
        val dialog = DialogConfirmDownload.newInstance()
        dialog.setListener(object : DialogConfirmListener {
            override fun onConfirmed() {
                AppLogger.logDebug("RT-2984 prepareDownload 6")
                // The permission result arrives in downloadPermissionLauncher's callback, not
                // here.
                downloadPermissionLauncher.launch(AppUtils.contactPermissions)
            }

            override fun onDenied() {
                Toast.makeText(this@DetailFragment.getAppContext(), R.string.permission_deny, Toast.LENGTH_SHORT).show()
            }
        })
        dialog.show(childFragmentManager, "DialogConfirmDownload")
    }

    private fun handlerProcessClickSetting(typeSet: Int) {
        viewModel.handleProcessClickSetting(typeSet, ringtoneDetail)
    }

    private fun handleShowDialogAnotherTopic(position: Int) {
        val countryCheck= getConfigManager().T().getSupportHashTagSinger(getPreferencesNew().D())
        // The collapse-banner value must be exactly false; a null value, before any is posted,
        // blocks the dialog.
        val canShowDialogTopic = canShowDialogTopicByPosition(position) && getPreferencesNew().w() && getAppSessionApp().f() && countryCheck && viewModel.isShowCollapseBannerLiveData.value == false
        AppLogger.logInfo(
            "RT-2735 handleShowDialogAnotherTopic- isCountrySupport: $countryCheck, country: ${getPreferencesNew().D()}, canShowDialogTopic: ${getPreferencesNew().w()}, canShowDialogTopicSession: ${getAppSessionApp().f()}, canShowDialogTopicByPosition: ${canShowDialogTopicByPosition(position)}"
        )
        if (!canShowDialogTopic) {
            return
        }
        AppLogger.logInfo("RT-2735 showAgain DialogTopic position = $position")
        // The position is recorded before the topic list is checked, so it counts as tried even
        // when there are no topics to show.
        listPositionRetriedShowTopic.add(position)
        val topicList = getAppSessionApp().w().value
        if (topicList.isNullOrEmpty()) {
            return
        }

        val duration = 500.milliseconds

        lifecycleScope.launch {
            // The Boolean is copied into the listener, which keeps its own flag from then on.
            var isClickInDialog = true
            delay(duration)

            val dialog = DialogAnotherTopic.create()
            dialog.setListener(DetailTopicSelectionListener(isClickInDialog, this@DetailFragment))
            dialog.show(childFragmentManager, DialogAnotherTopic.tag)
            // The player call runs 2 seconds after the dialog is shown.
            delay(2.seconds)

            getRingtonePlayer().N()
        }
    }

    private fun handleReloadBanner(position: Int) {
        // Only users for whom E0() is false get a banner reload, and each reloaded position is
        // recorded.
        if (canReloadBannerAd(position) && !getBillingManager().E0()) {
            AppLogger.logInfo("RT-2335 ReloadBanner Retry banner position = $position")
            listPositionRetriedBanner.add(position)
            getAdmanager().Q0(AdIds.nativeAltId)
        }
    }

    lateinit var ringtoneDetail: Ringtone
    var mType: Int = 0
    /**
     * Both lists must be set before handleShowDialogAnotherTopic or handleReloadBanner runs, or
     * lateinit access throws.
     */
    private lateinit var listPositionRetriedShowTopic: MutableList<Int>
    private lateinit var listPositionRetriedBanner: MutableList<Int>

    private lateinit var downloadPermissionLauncher: ActivityResultLauncher<Array<String>>

    internal val viewModel: DetailViewModel by viewModels()
    internal fun handlerApplySoundListAlarm(ringtone: Ringtone, selectedAlarms: List<Alarm>) {
        viewModel.applyRingtoneToAlarms(ringtone, selectedAlarms)
    }

    internal fun handlerConfirmPermissionNotify() {
        val utils = AppUtils
        val context = activity ?: requireActivity()
        val hasPerNtf = utils.hasNotificationPermission(context)
        AppLogger.logInfo("RT-4092 handlerConfirmPermissionNotify, hasPerNtf: $hasPerNtf")
        if (hasPerNtf) {
            checkAndProcessXiaomiPermission()
            return
        }
        // Without notification permission, the confirm dialog waits until the fragment is resumed
        // plus 500 ms.
        launchOnceWhenResumed(500L) {
            showDialogConfirmNotifyPermission()
        }
    }

    internal fun handlerShowDialogOptionSetFromWorldCup() {
        val dialog = DialogOptionWordCupSet.newInstance()
        dialog.setListener(object : DialogOptionWordCupSet.OptionListener {
            override fun onSetRingClick() {
                // Option 3 is the normal ringtone-set path.
                onSettingRingClickCaseNormal(3)
            }

            override fun onCloseClick() {
                getTpMetricsLoggerHelper().recordDialogEvent(
                    ringtoneDetail,
                    AppConstants.statusThird
                )
            }

            override fun onWorldCupClick() {
                viewModel.applyWorldCupRingtone(ringtoneDetail)
            }

        })
        if (childFragmentManager.findFragmentByTag("DialogOptionWordCupSet") != null) return
        dialog.show(childFragmentManager, "DialogOptionWordCupSet")
    }
}

private class DetailTopicSelectionListener(
    private var isClickInDialog: Boolean,
    private val fragment: DetailFragment
) : DialogAnotherTopic.Companion.TopicSelectionListener {

    override fun onTopicSelected(topic: ObjectHashtagByTypeJson.TopicModel) {
        // Cleared before navigating so the dismiss that follows a selection does not also log a
        // "none" event.
        isClickInDialog = false
        fragment.getTpMetricsLoggerHelper().s()
            .g(topic.id)
            .m(AppConstants.statusYes)
            .c()

        // Navigate to EntertainmentFragment with selected topic
        val bundle = Bundle().apply {
            putParcelable("topic_selected", topic)
        }
        val entertainmentFragment = EntertainmentFragment.newInstance(false)
        fragment.getNavigationSession().replaceFragment(
            fragment = entertainmentFragment,
            bundle = bundle,
            useAnimation = true
        )

    }

    override fun onDismissWithoutSelection() {
        // Logs the no-selection event at most once, and only if no topic was picked.
        if (isClickInDialog) {
            fragment.getTpMetricsLoggerHelper().s()
                .m(AppConstants.statusNone)
                .c()
            isClickInDialog = false
        }
    }
}

private class DetailAlarmSelectionListener(
    val context: DetailFragment,
    val ringtone: Ringtone
) : DialogUpdateListAlarm.Companion.AlarmSelectionListener {
    override fun onApply(selectedAlarms: List<Alarm>) {
        context.handlerApplySoundListAlarm(ringtone = ringtone, selectedAlarms = selectedAlarms)
    }

    /**
     * When there are no alarms to update, a new alarm is created instead, with the system apply
     * step shown.
     */
    override fun verifyAlarmNotEmpty() {
        context.handlerProcessDialogSetNewAlarm(
            ringtone = ringtone,
            typeSet = AppConstants.TYPE_SET_ALARM,
            isShowSystemApply = true
        )
    }
}
