/*
 * Plays the sleep or wake-up sounds of a mood. It resolves which sound to play from the fragment
 * arguments, the activity-scoped mood maps and the store's shared mood data, then hands that sound
 * and its list to the fragment's view model, whose state drives the title, play icon, progress bar
 * and times. The options button writes the chosen ringtone into the store and navigates back, or
 * goes to the create screen in the create case. The save button posts a fragment result with the
 * current ringtone. A result listener lets another screen pick a different ringtone and restart
 * playback here.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.playsound

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentPlayMoodSoundBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmCase
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import dagger.hilt.android.AndroidEntryPoint
import app.domain.RingtoneStoreUseCase
import kotlinx.coroutines.launch
import app.prefs.RingtonePreferences
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PlayMoodSoundFragment : Hilt_PlayMoodSoundFragment<FragmentPlayMoodSoundBinding>() {
    /**
     * Resolved lazily from the arguments. A missing key or a name that is not an AlarmCase
     * (valueOf throws, and runCatching catches it) both fall back to CASE_NORMAL, so "CASE_FOO"
     * gives CASE_NORMAL.
     */
    private val typeCase: AlarmCase by lazy {
        arguments?.getString(ARG_PLAY_MOOD_TYPE_CASE)?.let { typeStr ->
            kotlin.runCatching { AlarmCase.valueOf(typeStr) }.getOrDefault(AlarmCase.CASE_NORMAL)
        } ?: AlarmCase.CASE_NORMAL
    }

    private val viewModel: PlayMoodSoundViewModel by viewModels()
    /**
     * Scoped to the activity, so the current mood and both sound maps are shared with other
     * screens. The view model above is scoped to this fragment only.
     */
    private val moodViewModel: MoodCompanionViewModel by activityViewModels()
    val shareViewModel: SharedNavigationViewModel by activityViewModels()
    @Inject lateinit var ringtoneStore: RingtoneStoreUseCase
    @Inject lateinit var appPreferencesNew: RingtonePreferences

    /**
     * The ARG and KEY entries are argument keys that newInstance writes and this fragment reads
     * back. REQUEST_SAVE_MOOD_SOUND and the BUNDLE keys make up the result posted by the save
     * button.
     */
    companion object {
        const val ARG_PLAY_MOOD_TYPE_CASE = "arg.play_mood.type_case"
        const val ARG_SOUND_TYPE = "arg.play_mood.sound_type"
        
        const val KEY_MOOD_PLAY_RINGTONE_ID = "extra_key_ringtone_id"
        const val KEY_MOOD_PLAY_SOUND_URL = "extra_key_sound_url"
        const val KEY_MOOD_PLAY_SOUND_NAME = "extra_key_sound_name"
        const val REQUEST_SAVE_MOOD_SOUND = "request_save_mood_sound"
        const val BUNDLE_MOOD_SOUND_TYPE = "bundle_mood.sound.type"
        const val BUNDLE_MOOD_SAVE_URL = "bundle_mood_save.url"
        const val BUNDLE_MOOD_RING_NAME = "bundle_mood.ring.name"
        const val BUNDLE_MOOD_RING_ID = "bundle_mood.ring.id"

        /**
         * Both enums are stored by name, and readers parse them back with defaults, so a bad name
         * never throws.
         */
        fun newInstance(
            ringtoneId: String,
            soundUrl: String,
            soundName: String,
            typeCase: AlarmCase,
            soundType: SoundType
        ): PlayMoodSoundFragment {
            return PlayMoodSoundFragment().apply {
                arguments = bundleOf(
                    KEY_MOOD_PLAY_RINGTONE_ID to ringtoneId,
                    KEY_MOOD_PLAY_SOUND_URL to soundUrl,
                    KEY_MOOD_PLAY_SOUND_NAME to soundName,
                    ARG_PLAY_MOOD_TYPE_CASE to typeCase.name,
                    ARG_SOUND_TYPE to soundType.name
                )
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_play_mood_sound

    /**
     * Enabled from the start and registered against the view lifecycle in initViews, so system
     * back goes through shareViewModel.goBack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupView()
        observeViewModel()
        // Runs after setupView, so when it switches to another mood, its subtitle and background
        // replace the ones setupView set.
        initPlaySound()
        trackingEventScreen()
    }

    /**
     * Integer division truncates, and minutes are not wrapped into hours. For example, 125400 ms
     * gives 125 s, shown as "02:05", and 3700000 ms gives 3700 s, shown as "61:40".
     */
    private fun formatDuration(millis: Long): String {
        val seconds = (millis / 1000)
        val minutes = (seconds / 60)
        val remainingSeconds = (seconds % 60)
        return String.format(
            Locale.getDefault(),
            "%02d:%02d",
            minutes,
            remainingSeconds
        )
    }

    private fun handleBackAction() {
        shareViewModel.goBack()
    }

    private fun handleClickBtnAction() {
        ringtonePlayer.stopPlayer()
        // A missing or unknown sound type here defaults to SLEEP.
        val soundTypeStr = arguments?.getString(ARG_SOUND_TYPE) ?: SoundType.SLEEP.name
        val soundType = kotlin.runCatching { SoundType.valueOf(soundTypeStr) }.getOrDefault(SoundType.SLEEP)
        
        // In the create case the store is left untouched, and only the sound type travels with the
        // navigation event.
        if (typeCase == AlarmCase.CASE_CREATE) {
            shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.NavigateToCreate(AlarmCase.CASE_CREATE, soundType))
        } else {
            trackingButtonClick()

            // Prefers the ringtone in the player state. Otherwise it builds one from the
            // arguments, but only when the id or url is non-empty; a name alone yields null.
            val ringtone = viewModel.uiState.value.currentRingtone ?: run {
                val id = arguments?.getString(KEY_MOOD_PLAY_RINGTONE_ID) ?: ""
                val url = arguments?.getString(KEY_MOOD_PLAY_SOUND_URL) ?: ""
                val name = arguments?.getString(KEY_MOOD_PLAY_SOUND_NAME) ?: ""
                if (id.isNotEmpty() || url.isNotEmpty()) {
                    Ringtone(id = id, name = name, url = url)
                } else null
            }

            if (ringtone != null) {
                // Exactly one of the two slots is set and the other is cleared: sleep goes to
                // previewRingtone, anything else to selectedRingtone. With a null ringtone both
                // slots stay as they were, but it still navigates back.
                if (soundType == SoundType.SLEEP) {
                    ringtoneStore.previewRingtone = ringtone
                    ringtoneStore.selectedRingtone = null
                } else {
                    ringtoneStore.selectedRingtone = ringtone
                    ringtoneStore.previewRingtone = null
                }
            }

            shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.NavigateBack)
        }
    }

    /**
     * Tries four sources in order: the current mood's list, then any mood whose list holds a match
     * (which also switches the mood and its UI), then the store's shared data, and finally a fetch
     * that returns without playing. The isLoadSuccess collector calls this again once the shared
     * data exists.
     */
    private fun initPlaySound() {
        val ringtoneId = arguments?.getString(KEY_MOOD_PLAY_RINGTONE_ID) ?: ""
        val url = arguments?.getString(KEY_MOOD_PLAY_SOUND_URL) ?: ""
        val name = arguments?.getString(KEY_MOOD_PLAY_SOUND_NAME) ?: ""
        val soundTypeStr = arguments?.getString(ARG_SOUND_TYPE) ?: ""
        
        // A match needs only one of id, url or name to be equal. Each clause first checks that its
        // argument is non-empty, so empty arguments never match anything.
        fun Ringtone.matches(): Boolean =
            (ringtoneId.isNotEmpty() && this.id == ringtoneId) ||
            (url.isNotEmpty() && this.url == url) ||
            (name.isNotEmpty() && this.name == name)

        // Any value other than exactly SLEEP's name, including the empty default, selects the
        // wake-up map.
        val soundsMap = if (soundTypeStr == SoundType.SLEEP.name) {
            moodViewModel.sleepSoundsMap.value
        } else {
            moodViewModel.wakeUpSoundsMap.value
        }

        var sounds = soundsMap[moodViewModel.currentMood.value.id] ?: emptyList()
        var sound = sounds.find { it.matches() }

        // entries.find takes the first mood, in map iteration order, whose list contains a match.
        if (sound == null) {
            val foundEntry = soundsMap.entries.find { entry ->
                entry.value.any { it.matches() }
            }

            if (foundEntry != null) {
                sounds = foundEntry.value
                sound = sounds.find { it.matches() }

                // If the map key has no Mood, the sound list still switches, but the current mood
                // and the subtitle and background do not.
                Mood.getAllMoods().find { it.id == foundEntry.key }?.let { targetMood ->
                    moodViewModel.setCurrentMood(targetMood)
                    binding.tvSubtitle.text = getString(targetMood.name)
                    binding.background.setImageResource(targetMood.backgroundResId)
                }
            }
        }

        // Runs only when the current mood has no sounds. If the current mood has sounds but none
        // matches, sound stays null and nothing plays.
        if (sound == null && sounds.isEmpty()) {
            val sharedData = ringtoneStore.moodRingtoneData
            if (sharedData != null) {
                val sharedSounds = if (soundTypeStr == SoundType.SLEEP.name) sharedData.sleep else sharedData.wakeup
                sounds = sharedSounds
                if (sharedSounds.isNotEmpty()) {
                    // Falls back to the first shared sound when nothing matches. An empty shared
                    // list leaves sound null.
                    sound = sounds.find { it.matches() } ?: sounds.first()
                }
            } else {
                // Nothing plays now. Playback depends on a later isLoadSuccess emission re-running
                // this method.
                moodViewModel.fetchMoodSongs(moodViewModel.currentMood.value)
                return
            }
        }

        // Playback starts only with both a sound and a non-empty list, and the whole list is
        // passed along with the sound.
        sound?.let { currentSound ->
            if (sounds.isNotEmpty()) {
                viewModel.loadAndPlaySound(currentSound, sounds, if (soundTypeStr == SoundType.SLEEP.name) SoundType.SLEEP else SoundType.WAKEUP)

                // The session type is updated only outside CASE_NORMAL.
                if (typeCase != AlarmCase.CASE_NORMAL) {
                    AppSessionMng.getInstance()
                        .updateType(if (soundTypeStr == SoundType.SLEEP.name) "alarm_setting_sleep_sound" else "alarm_setting_wakeup")
                }
            }
        }
    }

    private fun initViews() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // An empty listener on the root keeps taps from reaching views underneath.
        binding.root.setSafeClickListener {
            // consume clicks on the background
        }
        binding.btnBack.setOnClickListener {
            handleBackAction()
        }

        binding.btnPlayPause.setOnClickListener {
            viewModel.togglePlayPause()
        }

        binding.btnPrevious.setOnClickListener {
            viewModel.skipPrevious()
        }

        binding.btnNext.setOnClickListener {
            viewModel.skipNext()
        }

        binding.btnOptionsAction.setOnClickListener {
            handleClickBtnAction()
        }

        // Empty strings stand in for a missing current ringtone. The sound type is the raw
        // argument string, and may be empty.
        binding.btnSaveSound.setSafeClickListener {
            val currentSound = viewModel.uiState.value.currentRingtone
            val soundType = arguments?.getString(ARG_SOUND_TYPE) ?: ""
            
            AppLogger.logInfo("RT-4295 btnSaveSound currentRingtone: $currentSound, soundType: $soundType")
            
            setFragmentResult(
                REQUEST_SAVE_MOOD_SOUND,
                bundleOf(
                    BUNDLE_MOOD_SOUND_TYPE to soundType,
                    BUNDLE_MOOD_SAVE_URL to (currentSound?.url ?: ""),
                    BUNDLE_MOOD_RING_NAME to (currentSound?.name ?: ""),
                    BUNDLE_MOOD_RING_ID to (currentSound?.id ?: "")
                )
            )
            // The result is set before going back, so the listening screen can read it when it
            // resumes.
            shareViewModel.goBack()
        }
    }

    private fun observeViewModel() {
        // A missing mood id reads as -1.
        setFragmentResultListener("request_mood_key_ringtone") { _, bundle ->
            val id = bundle.getString("bundle_mood_key_id_ringtone")
            val bundleMoodId = bundle.getInt("bundle_mood_key_mood_id", -1)
            val soundType = arguments?.getString(ARG_SOUND_TYPE) ?: ""

            AppLogger.logInfo("RT-4295 PlayMood btnSaveSound soundType: $soundType, resultId: $id, selectedMoodId: $bundleMoodId")
            if (!id.isNullOrEmpty()) {
                val soundsMap = if (soundType == SoundType.SLEEP.name) moodViewModel.sleepSoundsMap.value else moodViewModel.wakeUpSoundsMap.value
                // Uses the mood id from the bundle only if the map has it. Otherwise it uses the
                // first mood whose list contains the id, or null if none does.
                val targetMoodId = if (bundleMoodId != -1 && soundsMap.containsKey(bundleMoodId)) {
                    bundleMoodId
                } else {
                    soundsMap.entries.find { entry -> entry.value.any { it.id == id } }?.key
                }

                // Without a target mood, the list comes from the store's shared data for this
                // sound type, or from every mood's sounds flattened together.
                val sounds = if (targetMoodId != null) {
                    soundsMap[targetMoodId] ?: emptyList()
                } else {
                    val sharedData = ringtoneStore.moodRingtoneData
                    if (sharedData != null) {
                        (if (soundType == SoundType.SLEEP.name) sharedData.sleep else sharedData.wakeup) ?: soundsMap.values.flatten()
                    } else {
                        soundsMap.values.flatten()
                    }
                }

                // Searches the chosen list first, then every mood.
                val sound = sounds.find { it.id == id } ?: soundsMap.values.flatten().find { it.id == id }
                if (sound != null) {
                    // A null targetMoodId finds no Mood, so the current mood and its UI stay as
                    // they are.
                    Mood.getAllMoods().find { it.id == targetMoodId }?.let { targetMood ->
                        moodViewModel.setCurrentMood(targetMood)
                        binding.tvSubtitle.text = getString(targetMood.name)
                        binding.background.setImageResource(targetMood.backgroundResId)
                    }
                    binding.tvSongTitle.text = sound.name
                    // After an external pick, the save button replaces the options button.
                    binding.btnSaveSound.show()
                    binding.btnOptionsAction.hide()

                    viewModel.loadAndPlaySound(sound, sounds, if (soundType == SoundType.SLEEP.name) SoundType.SLEEP else SoundType.WAKEUP)
                }
            }
        }

        // Collect PlayMoodSoundUiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view stops and restart on each start, so binding is
            // touched only while the view is at least started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        updateUi(uiState)
                    }
                }

                launch {
                    // This path completes a fetch started by initPlaySound. It retries only when
                    // the shared store data is present.
                    moodViewModel.isLoadSuccess.collect { isSuccess ->
                        if (isSuccess) {
                            if (ringtoneStore.moodRingtoneData != null) {
                                initPlaySound()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateUi(state: PlayMoodSoundUiState) {
        // Update UI based on PlayMoodSoundUiState
        val songName = state.currentRingtone?.name ?: "Deep Rain"
        binding.tvSongTitle.text = songName

        if (state.isPlaying) {
            binding.btnPlayPause.setImageResource(R.drawable.ic_pause_filled)
        } else {
            binding.btnPlayPause.setImageResource(R.drawable.play_icon)
        }

        // The bar takes the percentage directly from the state.
        binding.progressBarTimeRingDetail.progress = state.progressPercentage

        binding.tvCurrentTime.text = formatDuration(state.currentPositionMs)

        binding.tvTotalTime.text = formatDuration(state.totalDurationMs)
    }

    private fun setupView() {
        val currentMood = moodViewModel.currentMood.value

        val currentMoodName = getString(currentMood.name)
        binding.tvSubtitle.text = currentMoodName

        com.lorbevel.best_ringtone.free2017.utils.AppLogger.logInfo("RT-4295 PlayMood TypeCase: $typeCase")
        // In the create case the label reads as done; in every other case it reads as create sleep
        // plan.
        binding.btnOptionsAction.text = if (typeCase == AlarmCase.CASE_CREATE) {
            getString(R.string.s_command_sleep_done)
        } else {
            getString(R.string.create_sleep_plan)
        }
        binding.background.setImageResource(currentMood.backgroundResId)
    }

    private fun trackingButtonClick() {
        val currentMood = moodViewModel.currentMood.value

        // Logs the current mood's name with the click. It is only called from the non-create
        // branch of handleClickBtnAction.
        eventTrackingManager.logButtonClick(
            buttonName = "create_sleep_plan",
            fromUI = "alarm_player",
            moodName = currentMood.moodName
        )
    }

    private fun trackingEventScreen() {
        eventTrackingManager.logGoToScreen(
            screenName = "alarm_player"
        )
    }

}
