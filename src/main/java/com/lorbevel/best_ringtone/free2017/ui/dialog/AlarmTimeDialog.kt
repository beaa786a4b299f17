/*
 * A bottom-anchored dialog for creating or editing one alarm. onCreate copies the alarm's fields
 * from the arguments into mutable fields. The view then edits those fields through hour and minute
 * wheels, vibrate and shake switches, and child dialogs for repeat days, ringtone and delete
 * confirmation. getCurrentUiAlarm turns that state into an Alarm, which AlarmViewModel saves or
 * deletes. The results come back on the saveStatus and deleteAlarmStatus flows, which are
 * collected while started to notify the AlarmListener, show a toast and dismiss.
 * chooseOptionSetting records that close, confirm or back already handled the exit, so onCancel
 * does not report the alarm again.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aigestudio.wheelpicker.WheelPicker
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SelectMusicModel
import com.lorbevel.best_ringtone.free2017.databinding.DialogSetAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmState
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.ui.alarm.LoadState
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import com.lorbevel.best_ringtone.free2017.utils.extensions.toDaysOfWeek
import com.lorbevel.best_ringtone.free2017.utils.extensions.toSelectMusicModel
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import logging.DebugLogger as InAppLogger
import alarm.AlarmScheduler
import analytics.events.AnalyticsTracker
import app.ads.AdIds
import app.billing.BillingManager
import app.domain.AlarmUseCase
import app.prefs.RingtonePreferences
import ads2.AdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlarmTimeDialog : Hilt_AlarmTimeDialog<DialogSetAlarmBinding>() {

    /**
     * Callbacks to the host: onAlarmChanged carries the alarm as currently edited (close, back,
     * cancel), and onAlarmSaved carries the alarm returned by a successful save.
     */
    interface AlarmListener {
        fun onAlarmChanged(currentAlarm: Alarm)
        /**
         * The default forwards to onAlarmChanged, so an implementer that does not override it
         * treats a failed save like a plain close.
         */
        fun onAlarmCancelled(currentAlarm: Alarm) {
            onAlarmChanged(currentAlarm)
        }
        fun onAlarmSaved(alarm: Alarm)
    }

    /**
     * Builds the alarm from the live UI state. For ringtone id, URL and label, a pick made in the
     * music dialog wins, then the value from the arguments, then a fixed default, each step going
     * through orDefaultText. The file path instead uses isNotBlank, so a picked ringtone with a
     * blank file keeps localRingtonePath.
     */
    private fun getCurrentUiAlarm(): Alarm {
        val idRingtone = selectMusicModel?.idRingtone.orDefaultText(this.idRingtone.orDefaultText("-1"))
        val daysOfWeek = repeatDays.toDaysOfWeek()
        val songUrl = selectMusicModel?.url.orDefaultText(musicUrl.orDefaultText("16_united_states/479_20260109/Unitedstatesmusic260113018.mp3"))
        val selectedFile = selectMusicModel?.file?.takeIf { it.isNotBlank() } ?: localRingtonePath
        val selectedMusicName = selectMusicModel?.name.orDefaultText(musicName.orDefaultText("Alarm Clock Short"))
        return Alarm(
            id = selectedId,
            hour = selectedHour,
            minute = selectedMinute,
            repeatDays = daysOfWeek,
            ringtoneUrl = songUrl,
            localRingtonePath = selectedFile,
            isVibrate = vibrateEnabled,
            label = selectedMusicName,
            idRingtone = idRingtone,
            isShake = shakeEnabledV2,
            typeAlarm = typeAlarm,
        )
    }

    /**
     * Bundle keys shared by newInstance and getInitDataFromBundOf; a key renamed in one place must
     * be renamed in the other.
     */
    companion object {
        const val TAG = "AlarmTimeDialog"
        private const val ARG_ALARM_ID = "arg_alarm_id"
        private const val ARG_ALARM_HOUR = "arg_hour"
        private const val ARG_ALARM_MINUTE = "arg_minute"
        private const val ARG_ALARM_REPEAT_DAYS = "arg_repeat_days"
        private const val ARG_ALARM_MUSIC_NAME = "arg_music_name"
        private const val ARG_ALARM_MUSIC_URL = "arg_music_url"
        private const val ARG_ALARM_SHAKE_ENABLED = "arg_shake_enabled"
        private const val ARG_ALARM_EDIT_SCREEN = "arg_alarm_edit_screen"
        private const val ARG_ALARM_IS_EDIT_MUSIC = "arg_alarm_is_edit_music"
        private const val ARG_ALARM_SHAKE_ENABLED_V2 = "arg_shake_enabled_v2"
        private const val ARG_ID_RINGTONE = "arg_alarm_id_ringtone"
        private const val ARG_ALARM_TYPE = "arg_alarm_type"
        private const val ARG_LOCAL_RINGTONE_PATH = "arg_local_ringtone_path"

        /**
         * With no arguments this describes a new 07:00 alarm with vibrate on, shake off, no repeat
         * days and the music row shown. vibrateEnabled travels under ARG_ALARM_SHAKE_ENABLED and
         * is read back from that same key.
         */
        fun newInstance(
            id: Int = 0,
            hour: Int = 7,
            minute: Int = 0,
            repeatDays: ArrayList<RepeatUiModel> = arrayListOf(),
            musicName: String = "",
            musicUrl: String = "",
            vibrateEnabled: Boolean = true,
            isEditScreen: Boolean = false,
            isEditMusic: Boolean = true,
            shakeEnabledV2: Boolean = false,
            idRingtone: String = "",
            typeAlarm: Int = 0,
            localRingtonePath: String = "",
        ): AlarmTimeDialog {
            return AlarmTimeDialog().apply {
                arguments = bundleOf(
                    ARG_ALARM_ID to id,
                    ARG_ALARM_HOUR to hour,
                    ARG_ALARM_MINUTE to minute,
                    ARG_ALARM_REPEAT_DAYS to repeatDays,
                    ARG_ALARM_MUSIC_NAME to musicName,
                    ARG_ALARM_MUSIC_URL to musicUrl,
                    ARG_ALARM_SHAKE_ENABLED to vibrateEnabled,
                    ARG_ALARM_EDIT_SCREEN to isEditScreen,
                    ARG_ALARM_IS_EDIT_MUSIC to isEditMusic,
                    ARG_ALARM_SHAKE_ENABLED_V2 to shakeEnabledV2,
                    ARG_ID_RINGTONE to idRingtone,
                    ARG_ALARM_TYPE to typeAlarm,
                    ARG_LOCAL_RINGTONE_PATH to localRingtonePath,
                )
            }
        }
    }

    /**
     * True when editing an existing alarm; it picks the title, shows the delete button and skips
     * the create-screen log event.
     */
    private var isEditType = false

    /**
     * Set by close, confirm and back before they exit, so onCancel knows the outcome was already
     * handled.
     */
    var chooseOptionSetting = false

    /**
     * Working copy of the alarm being edited, seeded from the arguments in onCreate and changed by
     * the wheels, switches and child dialogs.
     */
    private var selectedId: Int = 0
    private var selectedHour = 7
    private var selectedMinute = 0
    private var repeatDays = mutableListOf<RepeatUiModel>()
    private var musicName = ""
    private var musicUrl = ""
    private var vibrateEnabled = true
    private var shakeEnabledV2 = false
    private var idRingtone = ""
    private var typeAlarm = 0
    private var localRingtonePath = ""

    /**
     * Scoped to the parent fragment when there is one, so this dialog shares the host screen's
     * AlarmViewModel and its status flows; otherwise it is scoped to the dialog itself.
     */
    private val viewModel: AlarmViewModel by viewModels(
        ownerProducer = { parentFragment ?: this }
    )

    private val navViewModel: SharedNavigationViewModel by activityViewModels()

    /**
     * Controls whether the ringtone row is visible.
     */
    private var isShowEditMusic = true

    @Inject
    lateinit var preferencesNew: RingtonePreferences

    @Inject
    lateinit var alarmUseCase: AlarmUseCase

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var appSessionApp: AppSessionApp

    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker

    @Inject
    lateinit var scheduler: AlarmScheduler

    @Inject
    lateinit var admanager: AdManager

    /**
     * Held only in memory; a recreated dialog has no listener until setListener is called again,
     * and every callback is skipped while it is null.
     */
    private var onListener: AlarmListener? = null

    /**
     * Null until a ringtone is picked in AlarmSelectMusicDialog; once set, it overrides the
     * argument ringtone in getCurrentUiAlarm.
     */
    private var selectMusicModel: SelectMusicModel? = null

    override fun getLayoutRes(): Int = R.layout.dialog_set_alarm


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before setup runs, so the view and wheels start from the passed
        // values.
        getInitDataFromBundOf()
        setupNotifyPermissionHelper()

    }

    private var permissionHelper: NotificationPermissionHelper? = null
    /**
     * Granted and denied both navigate to the same ToSetRingSuccess event, and a disabled
     * permission does nothing.
     */
    private fun setupNotifyPermissionHelper() {
        permissionHelper = NotificationPermissionHelper(
            fragment = this,
            appPreferencesNew = preferencesNew,
            appSessionApp = appSessionApp,
            eventTrackingManager = eventTrackingManager,
            fromUI = "alarm_screen",
            onPermissionGranted = {
                navViewModel.navigateTo(
                    SharedNavigationViewModel.NavigationEvent2.ToSetRingSuccess(
                        type = 0,
                        caseAlarmSpecial = true,
                        isReplace = false
                    )
                )
            },
            onPermissionDenied = {
                navViewModel.navigateTo(
                    SharedNavigationViewModel.NavigationEvent2.ToSetRingSuccess(
                        type = 0,
                        caseAlarmSpecial = true,
                        isReplace = false
                    )
                )
            },
            onPermissionDisable = {
            }
        )
    }

    /**
     * Defaults match those in newInstance. Bundle.getString(key, default) returns the default only
     * for a missing or null value, so an empty musicUrl from newInstance stays empty here;
     * getCurrentUiAlarm then applies its own fallback.
     */
    private fun getInitDataFromBundOf(){
        arguments?.let {
            selectedId = it.getInt(ARG_ALARM_ID, 0)
            selectedHour = it.getInt(ARG_ALARM_HOUR, 7)
            selectedMinute = it.getInt(ARG_ALARM_MINUTE, 0)
            musicName = it.getString(ARG_ALARM_MUSIC_NAME).orDefaultText("Alarm Clock Short")
            musicUrl = it.getString(ARG_ALARM_MUSIC_URL, "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3")
            vibrateEnabled = it.getBoolean(ARG_ALARM_SHAKE_ENABLED, true)
            shakeEnabledV2 = it.getBoolean(ARG_ALARM_SHAKE_ENABLED_V2, false)
            isEditType = it.getBoolean(ARG_ALARM_EDIT_SCREEN, false)
            isShowEditMusic = it.getBoolean(ARG_ALARM_IS_EDIT_MUSIC, true)
            idRingtone = it.getString(ARG_ID_RINGTONE, "")
            typeAlarm = it.getInt(ARG_ALARM_TYPE, 0)
            localRingtonePath = it.getString(ARG_LOCAL_RINGTONE_PATH, "")
            // Android 13 added a typed getParcelableArrayList; older versions use the deprecated
            // untyped form, and a missing list becomes an empty one.
            val listRepeatDay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_ALARM_REPEAT_DAYS, RepeatUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<RepeatUiModel>(ARG_ALARM_REPEAT_DAYS)
            } ?: arrayListOf<RepeatUiModel>()
            // The list is replaced in place rather than reassigned.
            repeatDays.apply {
                clear()
                addAll(listRepeatDay)
            }
            // The same repeat list is also handed to the activity-scoped navigation view model.
            navViewModel.saveRepeatDayAlarm(listRepeatDay as ArrayList<RepeatUiModel>)
        }
    }

    /**
     * A plain Dialog with an empty full-size container. The window is transparent, anchored to the
     * bottom and sized to match its parent. A touch outside cancels the dialog, which leads to
     * onCancel.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context ?: requireContext()
        val dialog = Dialog(ctx)
        val container = LinearLayout(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setContentView(container)
        dialog.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            attributes.windowAnimations = R.style.DialogTransparent
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init(inflater, container)
        return binding.root
    }


    /**
     * Inflates through data binding and stores the result in the inherited binding property that
     * every view helper here reads.
     */
    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false) as DialogSetAlarmBinding
        this.binding = binding
    }

    /**
     * The order matters only in that the labels are filled from argument state after the view is
     * set up. The ad, observers and collection load start each time setup runs.
     */
    override fun setup() {
        super.setup()
        if (!isEditType){
            eventTrackingManager.logGoToScreen("popup_create_alarm")
        }

        loadNativeAd()
        setupView()
        initWheelData()
        initClicks()
        setupObserver()
        updateRepeatDays()
        initMusicName()
        getListCollectionMusic()
    }

    /**
     * The switch listeners write straight into the fields that getCurrentUiAlarm and deleteAlarm
     * read; nothing else syncs the switches back.
     */
    private fun setupView(){
        binding.btnDelete.setVisibleIf(isEditType)
        binding.switchVibrate.isChecked = vibrateEnabled
        binding.switchShakeV2.isChecked = shakeEnabledV2
        if (isEditType) {
            binding.tvTitle.text = getString(R.string.title_edit_alarm)
        } else {
            binding.tvTitle.text = getString(R.string.title_create_alarm)
        }
        binding.switchVibrate.setOnCheckedChangeListener { _, isChecked ->
            vibrateEnabled = isChecked
        }

        binding.switchShakeV2.setOnCheckedChangeListener { _, isChecked ->
            shakeEnabledV2 = isChecked
        }
        binding.itemMusic.setVisibleIf(isShowEditMusic)
    }

    /**
     * Both lists start at 0, so a wheel position equals its value: position 7 on the hour wheel
     * shows "07" and sets selectedHour to 7.
     */
    private fun initWheelData(){
        val hours = (0..23).map { String.format("%02d", it) }
        val minutes = (0..59).map { String.format("%02d", it) }
        setupWheelPicker(binding.wheelHour,hours, selectedHour){ pos, _ ->  selectedHour = pos }
        setupWheelPicker(binding.wheelMinute,minutes, selectedMinute,){ pos, _ ->  selectedMinute = pos }
    }

    /**
     * Close and back report the edited alarm through onAlarmChanged without saving. Confirm saves,
     * and the dialog then waits for saveStatus before it dismisses.
     */
    private fun initClicks(){
        binding.ivClose.setSafeClickListener {
            chooseOptionSetting = true
            onListener?.onAlarmChanged(getCurrentUiAlarm())
            hiddenDialog()
        }
        binding.ivConfirm.setSafeClickListener {
            chooseOptionSetting = true
           saveAlarm(idRingtone = idRingtone)
        }
        binding.itemRepeat.setSafeClickListener {
            openRepeatDialog(isEdit = isEditType)
        }
        binding.btnDelete.setSafeClickListener {
            showDialogConfirmDelete()
        }
        binding.itemMusic.setSafeClickListener {
            eventTrackingManager.logGoToScreen("sound_picker")
            openSelectMusicDialog()
        }
    }

    /**
     * Asks the shared view model to load music collections with false; the dialog itself does not
     * read the result.
     */
    fun getListCollectionMusic(){
        viewModel.getListCollectionMusic(false)
    }

    /**
     * switchOpenAds(false) runs before the VIP check, so it applies to VIP users too. Only non-VIP
     * users request the native ad, which arrives through nativeEditLive in setupObserver.
     */
    private fun loadNativeAd() {
            lifecycleScope.launch {
                admanager.switchOpenAds(false)
                if(billingManager.isVip()) return@launch
                admanager.loadNativeEditAlarm(AdIds.nativeSeventhId)
            }
    }


    /**
     * The guards skip the call while the dialog is detached or its state is saved, and the tag
     * check stops repeated taps from stacking copies. The chosen days replace repeatDays and
     * refresh the label.
     */
    private fun openRepeatDialog(isEdit: Boolean) {
        if (!isAdded || childFragmentManager.isStateSaved) return
        val dialog = AlarmSetRepeatDialog.newInstance(isEdit).apply {
            setListener(object : AlarmSetRepeatDialog.SelectionListener {
                override fun onRepeatsSelected(selectedDays: List<RepeatUiModel>) {
                    repeatDays.apply {
                        clear()
                        addAll(selectedDays)
                    }
                    updateRepeatDays()
                }
            })
        }
        if (childFragmentManager.findFragmentByTag("AlarmSetRepeatDialog") == null) {
            dialog.show(childFragmentManager, "AlarmSetRepeatDialog")
        }
    }

    /**
     * A pick stores the ringtone as selectMusicModel and updates the label; the URL, file and id
     * are only read later, when the alarm is built.
     */
    private fun openSelectMusicDialog() {
        if (!isAdded || childFragmentManager.isStateSaved) return
        val dialog = AlarmSelectMusicDialog.newInstance().apply {
            setListener(object : AlarmSelectMusicDialog.RingtoneSelectListener {
                override fun onRingtoneSelected(ringtone: Ringtone) {
                    selectMusicModel = ringtone.toSelectMusicModel()
                    updateMusicName(ringtone.name)
                }
            })
        }
        if (childFragmentManager.findFragmentByTag("AlarmSetRepeatDialog") == null) {
            dialog.show(childFragmentManager, "AlarmSetRepeatDialog")
        }
    }


    /**
     * A Success result passes the saved alarm to onAlarmSaved, toasts and dismisses. An Error
     * result passes the UI alarm to onAlarmCancelled and dismisses. Any other state is ignored.
     * Collection pauses below STARTED.
     */
    private fun setupObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.saveStatus.collect { state ->
                    when (state) {
                        is AlarmState.Success -> {
                            onListener?.onAlarmSaved(state.alarm)
                            Toast.makeText(context, getString(R.string.save_alarm_success), Toast.LENGTH_SHORT).show()
                            dismissAllowingStateLoss()
                        }
                        is AlarmState.Error -> {
                            onListener?.onAlarmCancelled(getCurrentUiAlarm())
                            dismissAllowingStateLoss()
                        }
                        else -> {}
                    }
                }
            }
        }

        // For deletion, Empty is the completed state: it toasts and closes the dialog. Idle,
        // Loading and Error change nothing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deleteAlarmStatus.collect { state ->
                    when (state) {
                        LoadState.Idle -> Unit
                        LoadState.Loading -> Unit
                        LoadState.Empty -> {
                            AppLogger.logInfo("RT-3817 DeleteAlarmState.Success")
                            Toast.makeText(
                                context,
                                getString(R.string.delete_alarm_success),
                                Toast.LENGTH_LONG
                            ).show()
                            hiddenDialog()
                        }
                        is LoadState.Error -> {
                        }
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so it stops when the view is destroyed. The ad is shown
        // only when the inflated layout's root is a NativeAdView and the user is not VIP, and it
        // goes into frameAds.
        admanager.nativeEditLive.observe(viewLifecycleOwner) { nativeAd ->
            if (nativeAd != null && !billingManager.isVip()) {
                val ctx = activity ?: return@observe
                val view = LayoutInflater.from(ctx).inflate(R.layout.view_ads_set_alarm, null)
                val nativeAdView = view as? NativeAdView ?: return@observe
                admanager.showNativeAd(
                    adView = nativeAdView,
                    container = binding.frameAds,
                    nativeAd = nativeAd,
                    idAdTracking = AdIds.nativeSeventhId,
                    impressionPositon = "edit_alarm"
                )
            }
        }
    }


    /**
     * Only starts the save; the outcome is handled by the saveStatus collector in setupObserver.
     */
    fun saveAlarm(
        idRingtone: String? = null
    ) {
       lifecycleScope.launch {
           try {
               val alarm = getCurrentUiAlarm()
               viewModel.saveAlarm(alarm)
           }catch (e: Exception){

           }
       }
    }

    /**
     * Builds an alarm keyed by selectedId, with ringtone fields taken only from a picked ringtone
     * or left empty, and without label, idRingtone or typeAlarm. The result arrives on
     * deleteAlarmStatus.
     */
    fun deleteAlarm() {
        lifecycleScope.launch {
            try {
                val daysOfWeek = repeatDays.toDaysOfWeek()

                val currentAlarm = Alarm(
                    id = selectedId,
                    hour = selectedHour,
                    minute = selectedMinute,
                    repeatDays = daysOfWeek,
                    ringtoneUrl = selectMusicModel?.url ?: "",
                    localRingtonePath = selectMusicModel?.file ?: "",
                    isVibrate = vibrateEnabled,
                    isShake = shakeEnabledV2
                )
                viewModel.deleteAlarm(currentAlarm)

            }catch (e: Exception){

            }
        }
    }

    /**
     * Multiplies by screen density and truncates: at density 2.75, 50 dp gives 137 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    /**
     * Shared styling for both wheels. The wheel is cyclic with five visible rows, curved and
     * atmospheric, and has no indicator or curtain. It starts at selectedPosition and reports each
     * new position and its text.
     */
    private fun setupWheelPicker(
        wheelPicker: WheelPicker,
        data: List<String>,
        selectedPosition: Int,
        onSelected: (Int, String) -> Unit
    ) {
        wheelPicker.apply {
            setData(data)
            visibleItemCount = 5
            isCyclic = true
            selectedItemTextColor = Color.parseColor("#111111")
            itemTextColor = Color.parseColor("#A7A7A7")
            setItemTextSize(dpToPx(50))
            itemSpace = dpToPx(10)
            setIndicator(false)
            indicatorColor = Color.parseColor("#E9E9E9")
            indicatorSize = dpToPx(1)
            setCurtain(false)
            setAtmospheric(true)
            setCurved(true)
            setSelectedItemPosition(selectedPosition)
            setOnItemSelectedListener { _, data, position ->
                onSelected(position, data?.toString().orEmpty())
            }
        }
    }


    /**
     * Worked cases: any selected entry with the ONCE_TIME id shows its short name; seven selected
     * or none shows "every day". Otherwise the selected entries are sorted by id and their short
     * names joined by ", ", so entries with ids 3 and 1 show id 1's name first.
     */
    fun updateRepeatDays() {
        // The view may not be created yet when the repeat selection changes.
        if (binding == null) return
        val selectedDays = repeatDays.filter { it.isSelected }

        val text = when {
            selectedDays.isNotEmpty() && selectedDays.any { it.id == RepeatSet.ONCE_TIME.id } -> {
                getString(RepeatSet.ONCE_TIME.shortNameResId!!)
            }

            selectedDays.size == 7 || selectedDays.isEmpty() -> {
                getString(R.string.every_day)
            }

            else -> {
                selectedDays
                    .sortedBy { it.id  }
                    .joinToString(", ") { getString(it.shortNamResId) }
            }
        }

        binding.tvRepeatValue.text = text
    }

    /**
     * Updates the label and musicName together, and musicName is the fallback label when no
     * ringtone model is picked.
     */
    fun updateMusicName(newMusicName: String){
        musicName = newMusicName
        binding.tvMusicValue.text = newMusicName
    }

    /**
     * Shows the name read from the arguments when the view is first set up.
     */
    fun initMusicName(){
        binding.tvMusicValue.text = musicName
    }

    /**
     * Uses the same detached, saved-state and duplicate-tag guards as the other child dialogs;
     * only a confirm triggers deleteAlarm.
     */
    private fun showDialogConfirmDelete() {
        if (!isAdded || childFragmentManager.isStateSaved) return
        val dialog = ConfirmDeleteAlarmDialog.create().apply {
            setListener(object : ConfirmDeleteAlarmDialog.ConfirmListener {
                override fun onConfirm() {
                    deleteAlarm()
                }
                override fun onDismiss() {
                }
            })
        }
        if (childFragmentManager.findFragmentByTag("ConfirmDeleteAlarmDialog") == null) {
            dialog.show(childFragmentManager, "ConfirmDeleteAlarmDialog")
        }
    }

    /**
     * Same path as the close button: flag the exit, report the edited alarm, dismiss.
     */
    override fun onBackKey() {
        chooseOptionSetting = true
        onListener?.onAlarmChanged(getCurrentUiAlarm())
        hiddenDialog()
    }

    /**
     * Dismisses with state loss allowed, and any exception thrown is logged instead of rethrown.
     */
    private fun hiddenDialog(){
        try {
            dismissAllowingStateLoss()
        }catch (e: IllegalStateException){
            InAppLogger.error("Error RingtoneSettingDialog: ${e.message}")
        }catch (e: Exception){
            InAppLogger.error("Error RingtoneSettingDialog: ${e.message}")
        }
    }

    /**
     * Reached on an outside touch or another cancel; it reports the edited alarm only when no
     * explicit action has already set chooseOptionSetting.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!chooseOptionSetting) {
            onListener?.onAlarmChanged(getCurrentUiAlarm())
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Releases the native ad requested in loadNativeAd along with the view that showed it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        admanager.destroyNativeEditAlarm()
    }

    /**
     * The host must call this after creating the dialog; until then, every save, change and cancel
     * callback is skipped.
     */
    fun setListener(listener: AlarmListener) {
        this.onListener = listener
    }


}
