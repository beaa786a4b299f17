package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.databinding.FragAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The Alarm tab: the list of alarms with their switches; a tap edits an alarm (a mood alarm in its
 * set-up screen) and the add action (from the alarm manager screen or the mood screen)
 * creates one in AlarmTimeDialog.
 */
@AndroidEntryPoint
class AlarmFragment : Hilt_AlarmFragment<FragAlarmBinding>() {

    val viewModel: AlarmViewModel by viewModels()
    val shareViewModel: SharedNavigationViewModel by activityViewModels()

    var permissionHelper: NotificationPermissionHelper? = null

    /** The alarm the set-success dialog previews, -1 until a shake alarm was saved. */
    var alarmIdPreview = -1

    val alarmAdapter = AlarmAdapter(
        onToggle = { alarm, isChecked -> viewModel.toggleAlarm(alarm, isChecked) },
        onClick = { alarm ->
            // A mood alarm is edited with its bedtime reminder, as a group, in the mood set-up screen.
            if (alarm.groupId.isNotEmpty()) {
                shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSetUpAlarmMood(alarm.groupId))
            } else showAlarmDialog(alarm)
        }
    )

    override fun getLayoutRes(): Int = R.layout.frag_alarm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = NotificationPermissionHelper(
            this, preferencesNew, appSessionApp, eventTrackingManager,
            "alarm_tab",
            // The answer to the request made before a new alarm, either way, goes on to that alarm.
            onPermissionGranted = { showAlarmDialog(null) },
            onPermissionDenied = { showAlarmDialog(null) },
            onPermissionDisable = {}
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAlarm.adapter = alarmAdapter
        FetchMoodRingtonesAction(this).invoke()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { AlarmListObserver(this@AlarmFragment).invoke() }
                launch { ToastObserver(this@AlarmFragment).invoke() }
                launch { AlarmActionObserver(this@AlarmFragment).invoke() }
                launch { SuccessDialogObserver(this@AlarmFragment).invoke() }
            }
        }
    }

    /**
     * Opens the dialog for a new alarm; without notification permission the alarm could not ring,
     * so the permission is asked for first.
     */
    fun addAlarmNew() {
        val ctx = context ?: return
        if (AppUtils.hasNotificationPermission(ctx)) {
            showAlarmDialog(null)
            return
        }
        if (!isAdded || childFragmentManager.isStateSaved) return
        DialogConfirmNotifyPermission.newInstance().apply {
            setListener(PermissionCallback(this@AlarmFragment) { showAlarmDialog(null) })
        }.show(childFragmentManager, DialogConfirmNotifyPermission.TAG)
    }

    fun trackCustomEvent(isGranted: Boolean, bySystem: Boolean) {
        permissionHelper?.trackCustomEvent(isGranted, bySystem)
    }

    fun safeInvokeCallback(callback: () -> Unit) {
        if (isAdded) callback()
    }

    private fun showAlarmDialog(alarm: Alarm?) {
        if (!isAdded || childFragmentManager.findFragmentByTag(AlarmTimeDialog.TAG) != null) return
        val dialog = if (alarm == null) {
            // A new alarm starts on every day, as the dialog shows it and its repeat picker ticks it.
            AlarmTimeDialog.newInstance(
                repeatDays = RepeatSet.entries.map { RepeatUiModel(it, it != RepeatSet.ONCE_TIME) }.toCollection(ArrayList())
            )
        } else {
            val repeatDays = RepeatSet.entries.map { day ->
                RepeatUiModel(
                    day,
                    if (alarm.repeatDays.isEmpty()) day == RepeatSet.ONCE_TIME else alarm.repeatDays.contains(day.javaDay)
                )
            }.toCollection(ArrayList())
            AlarmTimeDialog.newInstance(
                id = alarm.id,
                hour = alarm.hour,
                minute = alarm.minute,
                repeatDays = repeatDays,
                musicName = alarm.label,
                musicUrl = alarm.ringtoneUrl,
                vibrateEnabled = alarm.isVibrate,
                isEditScreen = true,
                shakeEnabledV2 = alarm.isShake,
                idRingtone = alarm.idRingtone,
                typeAlarm = alarm.typeAlarm,
                localRingtonePath = alarm.localRingtonePath,
            )
        }
        dialog.setListener(object : AlarmTimeDialog.AlarmListener {
            override fun onAlarmChanged(currentAlarm: Alarm) {}

            override fun onAlarmSaved(alarm: Alarm) {
                viewModel.scheduleAlarm(alarm)
                shareViewModel.sendAction(SharedNavigationViewModel.NavigationAction.ShowAlarmSetSuccess(alarm))
            }
        })
        dialog.show(childFragmentManager, AlarmTimeDialog.TAG)
    }

    companion object {
        fun newInstance() = AlarmFragment()
    }
}
