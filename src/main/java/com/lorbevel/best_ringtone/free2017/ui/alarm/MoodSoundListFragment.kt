/*
 * Shows the sounds for one mood, either its sleep or its wake-up list, read from an
 * activity-scoped view model map keyed by mood id. The mood id, sound type and alarm case come in
 * as arguments, and the setup order is adapter first, then observers. A tap either returns the
 * chosen ringtone id to the calling screen or opens playback, depending on the alarm case.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragMoodSoundListBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.adapter.MoodSleepSoundAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoodSoundListFragment :
    Hilt_MoodSoundListFragment<FragMoodSoundListBinding>() {
    companion object {
        private const val ARG_MOOD_ID = "arg_mood_id"
        private const val ARG_SOUND_TYPE = "arg_sound_type"
        private const val ARG_TYPE_CASE = "arg_type_case"

        /**
         * Enums are stored by name so the lazy properties below can parse them back with a
         * fallback.
         */
        fun newInstance(moodId: Int, soundType: SoundType, typeCase: AlarmCase) = MoodSoundListFragment().apply {
            arguments = bundleOf(
                ARG_MOOD_ID to moodId,
                ARG_SOUND_TYPE to soundType.name,
                ARG_TYPE_CASE to typeCase.name
            )
        }
    }

    private val shareViewModel by activityViewModels<SharedNavigationViewModel>()
    private val moodViewModel : MoodCompanionViewModel by activityViewModels()
    private lateinit var soundAdapter: MoodSleepSoundAdapter

    /**
     * Bundle.getInt gives 0 when the key is missing, so CALM is used only when there are no
     * arguments at all.
     */
    private val moodId: Int by lazy { arguments?.getInt(ARG_MOOD_ID) ?: Mood.CALM.id }
    private val soundType: SoundType by lazy {
        // An unknown name makes valueOf throw, and runCatching turns that into SLEEP, the same as
        // a missing string.
        arguments?.getString(ARG_SOUND_TYPE)?.let { name ->
            runCatching { SoundType.valueOf(name) }.getOrDefault(SoundType.SLEEP)
        } ?: SoundType.SLEEP
    }
    private val typeCase: AlarmCase by lazy {
        arguments?.getString(ARG_TYPE_CASE)?.let { name ->
            runCatching { AlarmCase.valueOf(name) }.getOrDefault(AlarmCase.CASE_NORMAL)
        } ?: AlarmCase.CASE_NORMAL
    }

    override fun getLayoutRes(): Int = R.layout.frag_mood_sound_list

    /**
     * Replays the entry animation when coming back to an already filled list, because
     * showListWithAnimation does nothing while the fragment is not resumed.
     */
    override fun onResume() {
        super.onResume()
        binding.rvSleepSounds.adapter?.let { adapter->
            if (adapter.itemCount > 0)
            {
                context?.let {
                    val controller = android.view.animation.AnimationUtils.loadLayoutAnimation(
                        it,
                        R.anim.layout_animation_prepare_ringtone
                    )
                    binding.rvSleepSounds.layoutAnimation = controller
                    binding.rvSleepSounds.scheduleLayoutAnimation()
                }

            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // The adapter must exist before collecting starts, since each collected map goes straight
        // to soundAdapter.
        setupObservers()
    }

    private fun setupRecyclerView() {
        soundAdapter = MoodSleepSoundAdapter(soundType) {
            handlerClickItemSoundAdapter(it)
        }
        
        binding.rvSleepSounds.apply {
            adapter = soundAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Khi đã chuẩn bị xong dữ liệu -> lắng nghe và cập nhật hiển thị
                launch {
                    // Both maps are keyed by mood id; the sound type only picks which one this
                    // page follows.
                    val flow = if (soundType == SoundType.SLEEP)
                        moodViewModel.sleepSoundsMap
                    else
                        moodViewModel.wakeUpSoundsMap
                    flow.collect { map -> submitSoundsForMood(map) }
                }
                launch { moodViewModel.isLoading.collect { loading -> updateLoadingIndicator(loading) } }
            }
        }
    }

    private fun submitSoundsForMood(map: Map<Int, List<Ringtone>>) {
        // A map with no entry for this mood leaves the list and spinner unchanged, so loading
        // another mood does not touch this page.
        val items = map[moodId]
        if (items != null) {
            binding.probassLoading.visibility = View.GONE
            soundAdapter.currentMood = Mood.getAllMoods().firstOrNull { it.id == moodId }
            // The callback runs after the diff is applied, so the animation plays over the new
            // rows.
            soundAdapter.submitList(items) {
                showListWithAnimation(items)
            }
        }
    }

    private fun showListWithAnimation(list: List<Ringtone>) {
        // An empty list or a paused fragment leaves the list's visibility as it was.
        if (!isResumed || list.isEmpty()) return
        binding.rvSleepSounds.visibility = View.VISIBLE
        context?.let {
            val controller = android.view.animation.AnimationUtils.loadLayoutAnimation(
                it,
                R.anim.layout_animation_prepare_ringtone
            )
            binding.rvSleepSounds.layoutAnimation = controller
            binding.rvSleepSounds.scheduleLayoutAnimation()
        }
    }

    private fun updateLoadingIndicator(loading: Boolean) {
        val flow = if (soundType == SoundType.SLEEP)
            moodViewModel.sleepSoundsMap
        else
            moodViewModel.wakeUpSoundsMap
        // The spinner shows only when all three hold. For example, with loading true, no key 3 in
        // the map and current mood 3, it is visible. With current mood 2 instead, it is hidden, so
        // pages for other moods stay quiet.
        if (loading && !flow.value.containsKey(moodId) &&
            moodViewModel.currentMood.value.id == moodId) {
            binding.probassLoading.visibility = View.VISIBLE
        } else {
            binding.probassLoading.visibility = View.GONE
        }
    }

    private fun handlerClickItemSoundAdapter(ringtoneSelect: Ringtone) {
        if(typeCase == AlarmCase.CASE_CREATE){
            AppLogger.logInfo("RT-4295 MoodDetail TypeCase: $typeCase, parentFragment ${parentFragment}")


            // When nested, the result is posted through the parent's fragment manager, so a
            // listener registered there receives it. A null ringtone id is sent as an empty
            // string.
            val parentTarget = parentFragment ?: this
            parentTarget.setFragmentResult("request_mood_key_ringtone",
                bundleOf(
                    "bundle_mood_key_id_ringtone" to (ringtoneSelect.id ?: ""),
                    "bundle_mood_key_mood_id" to moodId
                )
            )
            shareViewModel.goBack()
            // Returning here keeps the create flow from opening playback and from logging the
            // events below.
            return
        }

        // Playback is always opened with CASE_NORMAL, whatever this page's alarm case, and the
        // event and session type are recorded after navigating.
        shareViewModel.navigateTo(
            SharedNavigationViewModel.NavigationEvent2.ToPlayMoodSound(
                ringtoneSelect.id ?: "",
                AlarmCase.CASE_NORMAL,
                soundType
            )
        )
        eventTrackingManager.logEvent("sleep_sound")
        AppSessionMng.instance.updateType("alarm_mood_list")
    }
}
