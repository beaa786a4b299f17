/*
 * Shows one ringtone card of the onboarding preview, chosen by a position passed in through the
 * fragment arguments. Each card instance shares the activity-scoped RingtoneOnboardingViewModel,
 * so all cards collect the same ui and progress state and draw only the parts that apply to their
 * own position. The title comes from the ringtone at that position in the list, and the category
 * name comes from OnboardingViewModel. Only the card whose position equals state.cardIndex shows
 * play/pause, loading and progress; the other cards show a plain play icon. Taps on the button go
 * to togglePlayPause on the shared view model.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRingtoneCardBinding
import com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class RingtoneCardFragment : Hilt_RingtoneCardFragment<FragmentRingtoneCardBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_ringtone_card

    /**
     * activityViewModels hands every card the same instance, which is why each collector filters
     * by cardPosition.
     */
    private val viewModel: RingtoneOnboardingViewModel by activityViewModels()

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Index into state.ringtones, compared with state.cardIndex to tell whether this card is the
     * active one.
     */
    private var cardPosition: Int = 0

    companion object {

        private const val ARG_POSITION = "arg_position"

        /**
         * The position goes into arguments rather than a constructor, so it survives when the
         * framework recreates the fragment.
         */
        fun newInstance(position: Int): RingtoneCardFragment {
            return RingtoneCardFragment().apply {
                arguments = bundleOf(
                    ARG_POSITION to position
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to card 0 when there are no arguments; getInt also returns 0 when the key is
        // absent.
        cardPosition = arguments?.getInt(ARG_POSITION) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        setOnClickEvent()
        observeState()
        observeProgressState()
    }

    /**
     * Integer division truncates, so 125999 ms becomes 125 s, which is "02:05". Minutes are not
     * wrapped into hours, so 3725000 ms gives "62:05".
     */
    private fun formatTime(ms: Int): String {
        val totalSeconds = ms / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    private fun observeProgressState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so binding is only touched
            // while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.progressState.collect { progress ->

                    val state = viewModel.uiState.value

                    // Progress emissions carry no card index, so this check uses the current
                    // uiState snapshot instead.
                    if (state.cardIndex != cardPosition) return@collect
                    // Ignores progress until the player reports a positive duration, so a zero max
                    // and "00:00" total are never shown.
                    if (progress.duration <= 0) return@collect

                    // max is set before progress, so the new position is not clamped against an
                    // older, smaller max.
                    binding.seekBar.max = progress.duration
                    binding.seekBar.progress = progress.currentPosition

                    binding.tvCurrentTime.text =
                        formatTime(progress.currentPosition)

                    binding.tvTotalTime.text =
                        formatTime(progress.duration)
                }
            }
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.uiState
                    .collect { state ->

                        val ringtone =
                            state.ringtones.getOrNull(cardPosition) ?: return@collect

                        // Assigns only when the value differs, so repeated state emissions don't
                        // rewrite identical text.
                        if (binding.tvTitle.text != ringtone.name) {
                            binding.tvTitle.text = ringtone.name
                        }
                        if (binding.tvCategory.text != onboardingViewModel.nameCategoryUserChoose) {
                            binding.tvCategory.text = onboardingViewModel.nameCategoryUserChoose
                        }

                        // On the active card, the icon follows isPlaying and the loading bar
                        // follows isLoading.
                        if (state.cardIndex == cardPosition) {

                            binding.btnPlayPause.setImageResource(
                                if (state.isPlaying)
                                    R.drawable.ic_pause
                                else
                                    R.drawable.ic_play
                            )

                            binding.pbLoadingAudio.visibility =
                                if (state.isLoading) View.VISIBLE else View.GONE

                        } else {

                            // Inactive cards get a different drawable, ic_play_button, and
                            // pbLoadingAudio visibility is left unchanged here.
                            binding.btnPlayPause.setImageResource(
                                R.drawable.ic_play_button
                            )
                        }
                    }
            }
        }
    }

    private fun setOnClickEvent() {
        binding.btnPlayPause.setOnClickListener {
            // No position is passed; the view model decides what to toggle from its own state.
            viewModel.togglePlayPause()
        }
    }

    private fun setUpView() {
        // A TextView scrolls marquee ellipsized text only while selected, so this lets a long
        // title scroll if the layout uses marquee.
        binding.tvTitle.isSelected = true
        // Runs on every view creation and records "onboarding_card_preview" as the session type.
        AppSessionMng.instance.updateType("onboarding_card_preview")
    }

}
