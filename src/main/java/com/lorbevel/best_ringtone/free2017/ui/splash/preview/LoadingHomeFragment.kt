package com.lorbevel.best_ringtone.free2017.ui.splash.preview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragLoadingHomeBinding
import com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Last onboarding screen: a progress bar runs while the home page loads, then the flow goes on to
 * the home screen. It waits at most [MAX_WAIT_STEPS] ticks for the home page.
 */
@AndroidEntryPoint
class LoadingHomeFragment : Hilt_LoadingHomeFragment<FragLoadingHomeBinding>() {

    override fun getLayoutRes(): Int = R.layout.frag_loading_home

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    companion object {
        private const val STEP_MS = 100L
        private const val MAX_WAIT_STEPS = 50

        fun newInstance(): LoadingHomeFragment = LoadingHomeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            var step = 0
            while (step < MAX_WAIT_STEPS && appSessionApp.getHomepageResult()?.loadDone != true) {
                binding.progressBar.progress = step * 100 / MAX_WAIT_STEPS
                delay(STEP_MS)
                step++
            }
            binding.progressBar.progress = 100
            onboardingViewModel.toHomeScreen()
        }
    }
}
