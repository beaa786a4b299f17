/*
 * Shows a loading screen for the mood currently held in moodViewModel and moves to the main screen
 * once loading ends. The label and background come from that mood, and the song fetch starts at
 * once. A progress animation then climbs 0→50→75 in one-second steps, waits for isLoadSuccess to
 * turn true or for the timeout, climbs to 100 and asks the shared navigation view model for the
 * main event. Back presses are captured while the view exists, and the handler does nothing.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragLoadingMoodBinding
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class LoadingMoodFragment : Hilt_LoadingMoodFragment<FragLoadingMoodBinding>() {

    private val moodViewModel: MoodCompanionViewModel by activityViewModels()
    private val shareViewModel: SharedNavigationViewModel by activityViewModels()

    /**
     * Enabled from the start, so once registered in setupOnClickListener it consumes back presses
     * until the view lifecycle removes it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    private fun handleBackAction() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.frag_loading_mood
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupOnClickListener()
        startLoadingProcess()
    }


    /**
     * Turns a ValueAnimator into a suspending step, so the calls in startLoadingProcess run in
     * sequence. It resumes only when the animation ends. If the coroutine is cancelled, for
     * example when the view's lifecycle scope ends, the animator is cancelled too.
     */
    private suspend fun animateProgress(start: Int, end: Int, durationMs: Long) {
        suspendCancellableCoroutine { cont ->
            val animator = ValueAnimator.ofInt(start, end).apply {
                duration = durationMs
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    binding.pbLoading.progress = value
                    binding.tvPercentage.text = "$value%"
                    // The tip checks run highest first. At 80 the end tip shows, and at 60 the
                    // middle tip shows. Below 50, the start tip from setupView stays.
                    if (value >= 75) {
                        binding.tvDes.setText(R.string.end_tips_text)
                    } else if (value >= 50) {
                        binding.tvDes.setText(R.string.middle_tips_text)
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Animator.cancel also fires onAnimationEnd, and the isActive check keeps
                        // an already-cancelled continuation from being resumed.
                        if (cont.isActive) {
                            cont.resume(Unit)
                        }
                    }
                })
            }
            cont.invokeOnCancellation { animator.cancel() }
            animator.start()
        }
    }

    private fun setupOnClickListener() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    private fun setupView() {
        val currentMood = moodViewModel.currentMood.value
        val moodLabel = getString(currentMood.name)
        val fullText = getString(R.string.loading_text)
        binding.tvLoadingText.text = fullText.formatNameValue(moodLabel)
        binding.ivBackground.setImageResource(currentMood.backgroundResId)
        binding.tvDes.setText(R.string.start_tips_text)
    }

    private fun startLoadingProcess() {
        val mood = moodViewModel.currentMood.value
        // The fetch starts before the animations, so it runs alongside the first two seconds of
        // progress.
        moodViewModel.fetchMoodSongs(mood)
        viewLifecycleOwner.lifecycleScope.launch {
            animateProgress(0, 50, 1000)
            animateProgress(50, 75, 1000)
            // Wait up to 5 seconds for the mood songs to finish loading
            withTimeoutOrNull(5000) {
                // The call waits for the first true emission and skips false ones. The result is
                // discarded, so progress continues the same way after success or after the
                // timeout.
                moodViewModel.isLoadSuccess.first { it }
            }
            animateProgress(75, 100, 1000)
            // Holds the bar at 100% briefly before navigating away.
            delay(500)
            shareViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.NavigateToMainEvent())
        }
    }

    companion object {
        fun newInstance(): LoadingMoodFragment {
            val fragment = LoadingMoodFragment()
            fragment.arguments = bundleOf()
            return fragment
        }
    }
}
