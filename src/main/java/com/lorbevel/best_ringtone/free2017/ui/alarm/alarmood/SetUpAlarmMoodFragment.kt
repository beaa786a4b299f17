/*
 * Drives a screen for setting up a mood alarm group: bedtime and wake-up range, sleep and wake-up
 * sounds, a reminder switch and a note, all held by a fragment-scoped SetUpAlarmMoodViewModel.
 * onViewCreated wires the views and starts collecting uiState and one-off events while the view is
 * STARTED. It then asks for an existing group only when a group id was passed. The current mood
 * and navigation live in activity-scoped view models shared with other screens. Sound choices
 * return from the picker as a fragment result, and a successful save posts its own result before
 * going home.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.AlarmMoodTrackingPayload
import com.lorbevel.best_ringtone.free2017.data.model.BedtimePreviewData
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.SetUpAlarmMoodEvent
import com.lorbevel.best_ringtone.free2017.data.model.SetUpAlarmMoodUiState
import com.lorbevel.best_ringtone.free2017.databinding.FragSetupAlarmMoodBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmCase
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeRingingActivity
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModel
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmDeleteAlarmDialog
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.prefs.RingtonePreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects appPreferencesNew before onViewCreated; binding and eventTrackingManager used below
 * come from the Hilt_SetUpAlarmMoodFragment base class.
 */
@AndroidEntryPoint
class SetUpAlarmMoodFragment : Hilt_SetUpAlarmMoodFragment<FragSetupAlarmMoodBinding>() {

    @Inject
    lateinit var appPreferencesNew: RingtonePreferences


    override fun getLayoutRes(): Int = R.layout.frag_setup_alarm_mood

    companion object {
        const val BUNDLE_KEY_GROUP_ID = "BUNDLE_KEY_GROUP_ID"
        const val BUNDLE_KEY_FROM_AI_TEMPLATE = "BUNDLE_KEY_FROM_AI_TEMPLATE"
        /**
         * Result key set to true by handlerPopToHome; it is sent under the
         * REQUEST_SETUP_ALARM_MOOD request key.
         */
        const val BUNDLE_SETUP_ALARM_MOOD_SUCCESS = "BUNDLE_SETUP_ALARM_MOOD_SUCCESS"
        const val REQUEST_SETUP_ALARM_MOOD = "REQUEST_SETUP_ALARM_MOOD"

        /**
         * An empty groupId behaves like "no group": initDataAlarm skips loading, so the screen
         * keeps the view model's initial settings.
         */
        fun newInstance(groupId: String, fromAiTemplate: Boolean): SetUpAlarmMoodFragment {
            val fragment = SetUpAlarmMoodFragment()
            val args = Bundle()
            args.putString(BUNDLE_KEY_GROUP_ID, groupId)
            args.putBoolean(BUNDLE_KEY_FROM_AI_TEMPLATE, fromAiTemplate)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Activity-scoped, so navigation events are handled by the host and survive this fragment
     * leaving the back stack.
     */
    private val navViewModel: SharedNavigationViewModel by activityViewModels()

    private val moodViewModel: MoodCompanionViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike the two view models above, so edited settings live only as
     * long as this fragment's ViewModelStore.
     */
    private val viewModel: SetUpAlarmMoodViewModel by viewModels()

    /**
     * setUpView runs before any state is collected so background and clock colour match the shared
     * mood at once. Loading is requested after the collectors are launched, although collection
     * itself begins only at STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setupCustomViewCallbacks()
        setupListeners()
        observeViewModel()

        initDataAlarm()
        trackingEventScreen()
    }

    private fun initDataAlarm() {
        // A missing argument becomes an empty string, so both a missing argument and "" skip
        // loadAlarmGroup.
        arguments?.getString(BUNDLE_KEY_GROUP_ID).orEmpty().apply {
            if (isNotEmpty()) {
                viewModel.loadAlarmGroup(this)
            }
        }
    }

    private fun observeViewModel() {
        // The bundle keys and the "SLEEP"/"WAKEUP" strings must match what the sound picker sends.
        // A result with an empty URL or any other type is logged and otherwise ignored, e.g. type
        // "WAKEUP" with url "" changes nothing.
        setFragmentResultListener("request_save_mood_sound") { _, bundle ->
            val soundType = bundle.getString("bundle_mood.sound.type")
            val soundUrl = bundle.getString("bundle_mood_save.url").orEmpty()
            val soundName = bundle.getString("bundle_mood.ring.name").orEmpty()
            val soundId = bundle.getString("bundle_mood.ring.id").orEmpty()
            AppLogger.logInfo("RT-4295 SetUpAlarmMoodFragment soundType: $soundType, soundUrl: $soundUrl, soundName: $soundName, soundId: $soundId")
            if (soundType == "SLEEP" && soundUrl.isNotEmpty()) {
                viewModel.updateSleepSound(soundUrl, soundName, soundId)
            } else if (soundType == "WAKEUP" && soundUrl.isNotEmpty()) {
                viewModel.updateWakeupSound(soundUrl, soundName, soundId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted on
            // return, so toasts and navigation are not triggered while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state -> renderUiState(state) }
                }

                launch {
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            is SetUpAlarmMoodEvent.ShowToast -> Toast.makeText(
                                requireContext(),
                                event.message,
                                Toast.LENGTH_SHORT
                            )
                                .show()

                            is SetUpAlarmMoodEvent.SaveSuccessWithPayload -> {
                                handlerPopToHome(event.payload)
                            }

                            SetUpAlarmMoodEvent.DeleteSuccess -> navViewModel.navigateTo(
                                SharedNavigationViewModel.NavigationEvent2.HomeNavigation
                            )

                            is SetUpAlarmMoodEvent.Loading -> {}
                            is SetUpAlarmMoodEvent.AlarmGroupLoaded -> {
                                // The loaded group's mood replaces the shared current mood, its
                                // songs are fetched, and setUpView repaints the background. The
                                // subtitle it sets is replaced again on the next renderUiState.
                                moodViewModel.setCurrentMood(event.mood)
                                moodViewModel.fetchMoodSongs(event.mood)

                                setUpView()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called for every emitted state, so each binding write here must tolerate repeats.
     */
    private fun renderUiState(state: SetUpAlarmMoodUiState) {
        val settings = state.alarmSettings

        // Update UI from AlarmMoodSettings
        binding.tvBedtime.text = settings.getFormattedBedtime()
        binding.tvWakeup.text = settings.getFormattedWakeup()
        val totalDurationLabel =
            getString(R.string.text_sleep_mood_duration).replace("%name", "%d", ignoreCase = false)
        binding.tvTotalDuration.text = settings.getFormattedDuration(totalDurationLabel)
        binding.tvSleepSoundName.text = settings.sleepSound
        binding.tvWakeUpSoundName.text = settings.wakeupSound
        // Guarded because setting isChecked fires the switch listener, which calls
        // onReminderToggle and would feed the same value back into the state.
        if (binding.switchReminder.isChecked != settings.isReminderEnabled) {
            binding.switchReminder.isChecked = settings.isReminderEnabled
        }
        // Guarded because setText triggers afterTextChanged and onNoteChanged, and rewriting an
        // equal text on every state would also reset the cursor while typing.
        if (binding.edtNote.text.toString() != settings.note) {
            binding.edtNote.setText(settings.note)
        }
        binding.sleepClockView.setTimeRange(settings.bedtimeMinutes, settings.wakeupMinutes)

        // A short sleep switches both subtitle and arc colour to the merry_up resources; otherwise
        // the mood subtitle and mood colour are used. Both insert the current mood's name.
        val color = if (settings.isShortSleepDuration()) {
            binding.tvSubtitle.text = getString(R.string.merry_up_title).replace(
                oldValue = "%name",
                newValue = getString(moodViewModel.currentMood.value.name),
                ignoreCase = false
            )

            R.color.merry_up_main
        } else {
            binding.tvSubtitle.text = getString(R.string.sleep_mood_subtitle).replace(
                oldValue = "%name",
                newValue = getString(moodViewModel.currentMood.value.name),
                ignoreCase = false
            )

            getColorProgressByMood(moodViewModel.currentMood.value)
        }

        // color is a colour resource id, resolved here without a theme.
        binding.sleepClockView.setProgressColor(
            ResourcesCompat.getColor(resources, color, null)
        )

        // Save is disabled whenever state.isLoading is true; Delete shows only in edit mode.
        binding.btnSave.isEnabled = !state.isLoading
        binding.btnDelete.visibility = if (state.isEditMode) View.VISIBLE else View.GONE
    }

    private fun setUpView() {
        // Reads whatever mood the shared view model holds at call time, whether on the first call
        // or after a group load.
        val currentMood = moodViewModel.currentMood.value
        val name = getString(currentMood.name)
        binding.tvSubtitle.text = name

        binding.background.setBackgroundResource(currentMood.backgroundResId)
        binding.sleepClockView.setProgressColor(
            ResourcesCompat.getColor(
                resources,
                getColorProgressByMood(currentMood),
                null
            )
        )
    }

    private fun setupCustomViewCallbacks() {
        // Both callbacks pass the clock's start and end minutes unchanged to the matching
        // view-model method.
        binding.sleepClockView.setOnTimeRangeChanging { startMin, endMin ->
            viewModel.onTimeRangeChanging(startMin, endMin)
        }

        binding.sleepClockView.setOnTimeRangeChanged { startMin, endMin ->
            viewModel.onTimeRangeChanged(startMin, endMin)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        binding.btnSave.setOnClickListener {
            // Saves with the shared current mood. The outcome returns through eventFlow as
            // SaveSuccessWithPayload or ShowToast.
            viewModel.saveAlarmSettings(moodViewModel.currentMood.value)
        }

        binding.btnDelete.setOnClickListener {
            // Deletion runs only from onConfirm; dismissing does nothing. A DeleteSuccess event
            // then navigates home.
            val dialog = ConfirmDeleteAlarmDialog.create()
            dialog.setListener(object : ConfirmDeleteAlarmDialog.ConfirmListener {
                override fun onConfirm() {
                    viewModel.deleteAlarmGroup()
                }

                override fun onDismiss() {

                }

            })
            // Shown on childFragmentManager so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, "ConfirmDeleteAlarmDialog")
        }

        binding.btnBack.setOnClickListener {
            // Tracking: Cancel tạo giờ ngủ mới
            viewModel.trackCreateAlarmMoodCancel(moodViewModel.currentMood.value)

            // The back target depends on how the screen was opened. The AI-template path pops one
            // step; otherwise it goes home. Cancel tracking runs first in both cases.
            val fromAiTemplate =
                arguments?.getBoolean(BUNDLE_KEY_FROM_AI_TEMPLATE, false) ?: false
            if (fromAiTemplate) {
                AppLogger.logInfo("WORK-FLOW | SetUpAlarmMoodFragment -> btnBack clicked: back to AiTemplateFragment")
                navViewModel.goBack()
            } else {
                AppLogger.logInfo("WORK-FLOW | SetUpAlarmMoodFragment -> btnBack clicked: goBackHome")
                navViewModel.goBackHome()
            }
        }

        binding.switchReminder.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onReminderToggle(isChecked)
        }

        // Every text change reaches onNoteChanged, including setText from renderUiState when the
        // text differs.
        binding.edtNote.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                viewModel.onNoteChanged(s?.toString().orEmpty())
            }
        })

        // Opens the sound picker with the current sleep sound. CASE_CREATE is passed even when
        // editing an existing group. The choice comes back through the "request_save_mood_sound"
        // listener in observeViewModel.
        binding.sleepSound.setSafeClickListener {
            val sleepRingtoneId = viewModel.uiState.value.alarmSettings.sleepRingtoneId
            val sleepSoundUrl = viewModel.uiState.value.alarmSettings.sleepSoundUrl
            val sleepSoundName = viewModel.uiState.value.alarmSettings.sleepSound
            val alarmCase = AlarmCase.CASE_CREATE
            navViewModel.navigateTo(
                SharedNavigationViewModel.NavigationEvent2.ToPlayMoodSound(
                    sleepRingtoneId, alarmCase, SoundType.SLEEP, sleepSoundUrl, sleepSoundName
                )
            )
        }

        binding.wakeUpSound.setSafeClickListener {
            val wakeupRingtoneId = viewModel.uiState.value.alarmSettings.wakeRingtoneId
            val wakeupSoundUrl = viewModel.uiState.value.alarmSettings.wakeupSoundUrl
            val wakeupSoundName = viewModel.uiState.value.alarmSettings.wakeupSound
            val alarmCase = AlarmCase.CASE_CREATE
            navViewModel.navigateTo(
                SharedNavigationViewModel.NavigationEvent2.ToPlayMoodSound(
                    wakeupRingtoneId, alarmCase, SoundType.WAKEUP, wakeupSoundUrl, wakeupSoundName
                )
            )
        }

        binding.btnPreview.setSafeClickListener {
            // Preview uses the current unsaved settings, and only the sleep sound and note. A null
            // context, as when detached, skips the launch.
            val settings = viewModel.uiState.value.alarmSettings
            val previewData = BedtimePreviewData(
                moodId = moodViewModel.currentMood.value.id,
                sleepSoundUrl = settings.sleepSoundUrl,
                sleepSoundName = settings.sleepSound,
                note = settings.note
            )
            context?.let { BedtimeRingingActivity.launch(it, previewData) }
        }
    }

    private fun trackingEventScreen() {
        // Logged on each view creation, so returning to this screen logs it again.
        eventTrackingManager.logGoToScreen("alarm_setting_mood")
    }

    // Every mood uses the same progress colour resource
    private fun getColorProgressByMood(
        moodState: Mood
    ): Int {
        return 2131099840
    }

    /**
     * The payload is stored on the activity-scoped mood view model so it outlives this fragment.
     * The result is set before navigating so the listener for REQUEST_SETUP_ALARM_MOOD gets it
     * once it is started.
     */
    private fun handlerPopToHome(payload: AlarmMoodTrackingPayload) {
        moodViewModel.setPendingTrackingPayload(payload)
        val bundle = Bundle().apply {
            putBoolean(BUNDLE_SETUP_ALARM_MOOD_SUCCESS, true)
        }
        setFragmentResult(REQUEST_SETUP_ALARM_MOOD, bundle)
        navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.HomeNavigation)
    }

}
