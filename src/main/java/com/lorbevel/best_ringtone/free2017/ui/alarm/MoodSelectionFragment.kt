/*
 * Lets the user pick a mood before adding an alarm. Every mood from Mood.getAllMoods is shown in a
 * vertical list. Picking one stores it in the activity-scoped MoodCompanionViewModel, enables
 * Continue and swaps the background image. Skip sends the AddAlarm action and goes back, and
 * Continue navigates back. Clicks and the screen visit are logged under "alarm_how_you_feel".
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.databinding.FragMoodSelectionBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.adapter.MoodSelectionAdapter
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View

@AndroidEntryPoint
class MoodSelectionFragment :
    Hilt_MoodSelectionFragment<FragMoodSelectionBinding>() {

    private val shareViewModel by activityViewModels<SharedNavigationViewModel>()
    /**
     * Activity-scoped, so the mood chosen here is the same instance other fragments of this
     * activity read.
     */
    private val moodViewModel by activityViewModels<MoodCompanionViewModel>()

    /**
     * Created enabled, so while attached it takes over system back presses and routes them to
     * handleBackAction instead of the default back navigation.
     */
    private val backPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    override fun getLayoutRes(): Int = R.layout.frag_mood_selection

    private fun handleBackAction() {

    }

    private fun setupClickListeners() {
        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed and
        // isn't added twice after the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        binding.btnSkip.setSafeClickListener {
            trackingButtonClick(true, "skip_mood")
            shareViewModel.sendAction(SharedNavigationViewModel.NavigationAction.AddAlarm)
            shareViewModel.goBack()
        }
        binding.btnContinue.setSafeClickListener {
            trackingButtonClick(false, "continue_mood")
            shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.NavigateBack)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupClickListeners()
        trackingEventScreen()
    }

    private fun setupRecyclerView() {
        val moodAdapter = MoodSelectionAdapter(
            onMoodSelected = { selectedMood ->
                moodViewModel.setCurrentMood(selectedMood)
                trackingButtonClick(false, "select_mood")
                binding.btnContinue.isEnabled = true
                binding.btnContinue.alpha = 1f
                binding.ivBackground.setImageResource(selectedMood.backgroundResId)
            }
        )
        // Cập nhật danh sách hiện tại
        moodAdapter.submitList(Mood.getAllMoods())
        binding.rvMoods.apply {
            adapter = moodAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

    }


    /**
     * For skip clicks the mood is logged as "none"; otherwise it is the ViewModel's current mood,
     * which starts as Mood.CALM if nothing was picked.
     */
    private fun trackingButtonClick(
        skipClick: Boolean,
        nameButton: String
    ) {
        val mood = moodViewModel.currentMood.value
        eventTrackingManager.logButtonClick(
            nameButton,
            "alarm_how_you_feel",
            if (skipClick) "none" else mood.moodName
        )
    }

    private fun trackingEventScreen() {
        eventTrackingManager.logGoToScreen("alarm_how_you_feel")
    }

}
