package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.databinding.FragAlarmWorldCupBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainFullScreenAlarmDialog
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.gone
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import ads2.RewardedAdListener
import app.ads.AdIds
import app.prefs.RingtonePreferences
import alarm.AlarmTimeHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class WorldCupAlarmFragment :
    Hilt_WorldCupAlarmFragment<FragAlarmWorldCupBinding>() {

    /**
     * Action held back until POST_NOTIFICATIONS is granted. Every result path either runs it or
     * sets it to null, so it runs at most once; after a denial it is kept only while app settings
     * are open, to run on return if the permission was granted there.
     */
    private var pendingAction: (() -> Unit)? = null

    private val viewModel: AlarmWorldCupViewModel by viewModels()

    val shareViewModel: SharedNavigationViewModel by activityViewModels()


    @Inject
    lateinit var alarmManager: AlarmManager

    @Inject
    lateinit var appPreferencesNew: RingtonePreferences

    private lateinit var alarmAdapter: WorldCupAdapter

    override fun getLayoutRes(): Int = R.layout.frag_alarm_world_cup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    /**
     * Launcher này xử lý kết quả sau khi user tương tác với hộp thoại gốc yêu cầu quyền.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            AppLogger.logInfo("AlarmR1 ----> requestPermissionLauncher granted POST_NOTIFICATIONS permission")
            // Run first, then clear, so a later grant cannot replay the same toggle.
            pendingAction?.invoke()
            pendingAction = null
        } else {
            AppLogger.logInfo("AlarmR1 ----> requestPermissionLauncher denied POST_NOTIFICATIONS permission")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) pendingAction = null
            // After a denial, checkPermissionRationale opens app settings if the system will no
            // longer show the prompt. revertSwitchUI puts the switch back because toggleAlarm
            // never ran.
            checkPermissionRationale()
            revertSwitchUI()
        }
    }

    private val startSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        AppLogger.logInfo("AlarmR1 ----> startSettingsLauncher returned with resultCode ${result.resultCode}")
        // The settings screen returns no permission result, so resultCode is only logged and the
        // permission is checked again here.
        val context = MainApp.getInstance().applicationContext
        if (AppUtils.hasNotificationPermission(context)) {
            pendingAction?.invoke()
            pendingAction = null
        } else {
            AppLogger.logInfo("AlarmR1 ----> startSettingsLauncher deny permission! ${result.resultCode}")
            pendingAction = null
            revertSwitchUI()
        }

    }

    private fun checkPermissionRationale() {
        // Chỉ chạy trên Android 13 trở lên
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        // Kiểm tra xem hệ thống có nên hiện hộp thoại yêu cầu quyền tiếp theo hay không
        val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

        // This is false both on the first request and after "don't ask again". It is only reached
        // after a denial, so it means the prompt is blocked and settings is the only way left.
        if (!shouldShowRequest) {
            // shouldShowRequest = false khi cả 2 trường hợp:
            // 1. Lần đầu tiên mở app
            // 2. Người dùng chọn "Đừng hỏi lại"
            Toast.makeText(requireContext(), getString(R.string.title_request_all_notification), Toast.LENGTH_SHORT).show()
            openAppSettings()
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startSettingsLauncher.launch(intent)
    }


    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is STARTED and restart on return, so no Toast or
            // binding update happens while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.worldCupDisplayList.collect { displayItems ->
                        AppLogger.logInfo("AlarmR1 ----> worldCupDisplayList updated with ${displayItems.size} items")
                        if (displayItems.isEmpty()) {
                            shareViewModel.updateCountAlarmWoldCup(0)

                            binding.llEmptyState.show()
                            binding.clHeader.hide()
                            binding.rvAlarms.hide()
                        } else {
                            shareViewModel.updateCountAlarmWoldCup(displayItems.size)

                            binding.llEmptyState.hide()
                            binding.clHeader.show()
                            binding.rvAlarms.show()

                            // An empty list is never submitted, so the adapter keeps its old rows.
                            // They stay hidden behind the empty state.
                            alarmAdapter.submitList(displayItems)
                        }
                    }
                }

                launch {
                    viewModel.toastMessage.collect { msg ->
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                    }
                }

                // Header
                launch {
                    viewModel.originAlarms.collect { originAlarms ->
                        updateHeader(originAlarms)
                    }
                }
            }
        }
    }

    private fun revertSwitchUI() {
        // Rebinds every row so a switch the user flipped on without permission is redrawn from the
        // current list.
        alarmAdapter.notifyDataSetChanged()
    }


    /**
     * Kiểm tra quyền và thực hiện action ngay nếu sẵn sàng.
     */
    private fun runWithPermissionCheck(action: () -> Unit) {
        val context = requireContext()

        // Trường hợp 1: Đã có quyền -> Chạy action ngay lập tức
        if (AppUtils.hasNotificationPermission(context)) {
            action()
            return
        }

        // Trường hợp 2: Không có quyền NHƯNG hệ thống cho phép hiện lại hộp thoại yêu cầu quyền tiếp theo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // The rationale case shows the explain dialog first. The system prompt only follows if
            // the user confirms there.
            pendingAction = action // Đặt action delay chạy sau.
            showExplainDialogForNotifyPermission() // Giải thích dialog cho người dùng quyền nếu có
        }

        // Trường hợp 3: Không có quyền và cũng không còn hỏi lại được (Đã chọn Never Ask Again hoặc lần đầu)
        else {
            //  Chỗ này yêu cầu quyền, khi đã tắt vĩnh viễn sẽ không show nữa
            pendingAction = action
            // Below Android 13 there is no runtime notification permission, so the action runs at
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // If the user chose "don't ask again", the system denies without showing UI, and
                // the launcher result leads to settings.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                action()
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnViewAllMatches.setSafeClickListener {
            showNativeFullScreenAllMatch()
        }
    }

    private fun setupRecyclerView() {
        alarmAdapter = WorldCupAdapter { alarm, isEnabled ->
            if (!isEnabled) {
                // TRƯỜNG HỢP TẮT: Không cần check quyền
                viewModel.toggleAlarm(alarm, false)
            } else {
                // Only switching an alarm on needs notification permission. Switching off goes
                // straight to the view model.
                runWithPermissionCheck {
                    viewModel.toggleAlarm(alarm, true)
                }
            }
        }

        binding.rvAlarms.apply {
            adapter = alarmAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            (itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun showAlarmDialog(alarm: Alarm, isEdit: Boolean) {
        val currentDays = alarm.repeatDays

        // An empty repeatDays is shown as ONCE_TIME selected, so the dialog always opens with at
        // least one option ticked.
        val uiList = RepeatSet.entries.map { day ->
            val isSelected = if (currentDays.isEmpty()) {
                // QUAN TRỌNG: Nếu danh sách là RỖNG (dữ liệu bị lỗi hoặc chưa có),
                // mặc định tích ONCE_TIME.
                day == RepeatSet.ONCE_TIME
            } else {
                // Nếu danh sách có dữ liệu, kiểm tra xem đúng là ngày đó thì mới tích (ví dụ: tích đúng Thứ 3)
                currentDays.contains(day.javaDay)
            }

            com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel(day, isSelected)
        }.toCollection(ArrayList())

        AppLogger.logInfo("RT-3817 showAlarmDialog alarm: $alarm")

        val dialog = AlarmTimeDialog.newInstance(
            id = alarm.id,
            hour = alarm.hour,
            minute = alarm.minute,
            repeatDays = uiList,
            musicName = alarm.label,
            vibrateEnabled = alarm.isVibrate,
            isEditScreen = isEdit,
            shakeEnabledV2 = alarm.isShake,
            typeAlarm = AlarmType.WORLD_CUP
        )

        dialog.setListener(object : AlarmTimeDialog.AlarmListener {
            override fun onAlarmSaved(alarm: Alarm) {
                viewModel.scheduleAlarm(alarm)
            }

            override fun onAlarmChanged(currentAlarm: Alarm) {
                // Không cần dùng
            }
        })

        // The tag check stops a second dialog being stacked by a fast double tap.
        if (childFragmentManager.findFragmentByTag("AlarmTimeDialog") == null) {
            dialog.show(childFragmentManager, "AlarmTimeDialog")
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showExplainDialogForNotifyPermission() {
        // A DialogFragment shown after state is saved throws IllegalStateException, so the dialog
        // is skipped here.
        if (!isAdded || childFragmentManager.isStateSaved) return

        val explainDialog = ExplainFullScreenAlarmDialog.newInstance()
        explainDialog.onConfirmPermission = { isGranted ->
            if (isGranted) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                pendingAction = null
                revertSwitchUI()
            }
        }

        if (childFragmentManager.findFragmentByTag("ExplainFullScreenAlarmDialog") == null) {
            explainDialog.show(childFragmentManager, "ExplainFullScreenAlarmDialog")
        }
    }

    /**
     * Logic ép Admob show Native Full Screen
     */
    private fun showNativeFullScreenAllMatch() {
        // With no activity it still navigates, so the button always ends on the list of all matches.
        activity?.let { act ->
            admanager.showNativeBackupDialogV2(act, object : RewardedAdListener() {

                override fun onAdNotShown() {
                    super.onAdNotShown()
                    // No ad shown, failing to show and dismissal each open the list of all matches.
                    shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListAlarm(false))
                }

                override fun onAdFailedToShow(error: FullScreenContentError) {
                    super.onAdFailedToShow(error)
                    shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListAlarm(false))

                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListAlarm(false))

                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

            }, AdIds.nativeTenthId, 1)
        } ?: run {
            shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListAlarm(false))

        }
    }

    /**
     * Cập nhật thông tin trên Header: Tìm báo giờ gần nhất và tính toán thời gian còn lại.
     */
    private fun updateHeader(alarms: List<Alarm>) {
        // With no active alarm the header shows the no-notify text and "---".
        val activeAlarms = alarms.filter { it.isActive }
        if (activeAlarms.isEmpty()) {
            binding.tvUpcomingLabel.gone()
            binding.tvTimeRemaining.text = getString(R.string.no_notify)
            binding.tvNextAlarmDate.text = "---"
            return
        }

        binding.tvUpcomingLabel.show()

        // Lấy thời gian kích hoạt thực tế của từng báo thức
        val allActiveTimes = activeAlarms.mapNotNull { alarm ->
            if (alarm.typeAlarm == AlarmType.WORLD_CUP) {
                try {
                    val timeMillis = alarm.timeMatch.toLong()
                    Instant.ofEpochMilli(timeMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()
                } catch (e: Exception) {
                    null
                }
            } else {
                AlarmTimeHelper.getNextAlarmDateTime(alarm)
            }
        }

        // Tìm thời gian sớm nhất sau hiện tại
        val nextTime = allActiveTimes
            .filter { it.isAfter(LocalDateTime.now()) }
            .minOrNull() ?: return

        // Dùng withSecond(0).withNano(0) để đồng bộ giây về 0
        val start = LocalDateTime.now().withSecond(0).withNano(0)
        val diff = Duration.between(start, nextTime)

        // Tính toán thời gian còn lại
        val d = diff.toDays()
        // toHours and toMinutes give totals, so the remainder keeps only the part below a day or
        // hour. For 1d 3h 5m: 27 % 24 = 3 and 1625 % 60 = 5.
        val h = diff.toHours() % 24
        val m = diff.toMinutes() % 60

        // The largest non-zero unit picks the label. Under one minute shows "0" minutes.
        val timeLeftLabel = when {
            d > 0 -> context?.getString(R.string.days_label, d.toString(), h.toString(), m.toString())
            h > 0 -> context?.getString(R.string.hours_label, h.toString(), m.toString())
            else -> context?.getString(R.string.minutes_label, m.toString())
        }

        binding.tvTimeRemaining.text = timeLeftLabel

        // Format ngày giờ: thứ, ngày tháng giờ:phút
        val formatter = DateTimeFormatter.ofPattern("EEEE, dd MMM HH:mm")
        binding.tvNextAlarmDate.text = nextTime.format(formatter)
    }


    companion object {
        fun newInstance(): WorldCupAlarmFragment {
            val fragment = WorldCupAlarmFragment()
            // The arguments are set to an empty Bundle.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
