/*
 * Runs an onboarding screen that shows ringtone cards one at a time and lets the user like,
 * dislike or skip them. The pager cannot be swiped, so the page only moves when the view model's
 * uiState changes currentIndex, and each page selection is reported back through onPageChanged.
 * While the view is at least STARTED, two collectors run. One switches between the shimmer
 * skeleton and the content and updates the header, indicators and pager position; the other sends
 * CardAction.Default on to the home-loading step.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRingtoneOnboardingBinding
import com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class RingtoneOnboardingFragment : Hilt_RingtoneOnboardingFragment<FragmentRingtoneOnboardingBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_ringtone_onboarding
    /**
     * Both view models are activity-scoped, so their state outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    private val viewModel: RingtoneOnboardingViewModel by activityViewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Starts at -1 so the first content state always differs from it and animates the header,
     * since real indexes start at 0.
     */
    private var lastAnimatedPageIndex = -1
    /**
     * The flag sits on the fragment rather than the view, so getAndSet logs the screen visit once
     * per fragment instance even if onViewCreated runs again.
     */
    private val isTrackingCardPreview = AtomicBoolean(false)

    /**
     * Built on first access, which happens in setIndicator after the binding exists. It holds at
     * most four dots, so with more than four ringtones the extra items get no dot.
     */
    private val indicators: List<View> by lazy {
        listOf(
            binding.indicator1,
            binding.indicator2,
            binding.indicator3,
            binding.indicator4
        )
    }

    companion object {
        fun newInstance(): RingtoneOnboardingFragment = RingtoneOnboardingFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isTrackingCardPreview.getAndSet(true)) {
            eventTrackingManager.logGoToScreen("onboarding_card_preview")
        }
        setupViewPager()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        // The toast always shows and the reaction is always recorded as true, but the favorite is
        // only saved when a current ringtone is available.
        binding.btnLike.setSafeClickListener {
            showSavedToastNotification()
            viewModel.getCurrentRingtone()?.let { ringtone ->
                viewModel.favoriteRingtone(ringtone)
            }
            viewModel.onUserReaction(true)
        }
        binding.btnDislike.setSafeClickListener {
            viewModel.onUserReaction(false)
        }
        // Playback is stopped before leaving, so the preview does not keep playing on the next
        // screen.
        binding.tvSkip.setSafeClickListener {
            viewModel.trackingEventOnboardingCard("skip_all")
            ringtonePlayer.stopPlayer()
            onboardingViewModel.toLoadingHomeScreen()
        }
    }

    private fun setupViewPager() = with(binding.viewPager) {
        // With input disabled, only setCurrentItem from the state collector changes pages.
        this.isUserInputEnabled = false
        // Keeps up to four pages beside the current one alive, so all four cards can stay built.
        offscreenPageLimit = 4

        this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onPageChanged(position)
            }
        })
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (state.isLoading) {
                        binding.mainLayout.hide()
                        binding.layoutSkeletonRoot.shimmerContainer.show()
                        binding.layoutSkeletonRoot.shimmerContainer.startShimmer()
                    } else {
                        binding.layoutSkeletonRoot.shimmerContainer.hide()
                        binding.layoutSkeletonRoot.shimmerContainer.stopShimmer()
                        binding.mainLayout.show()
                    }

                    if (!state.isLoading && state.ringtones.isNotEmpty()) {
                        // The adapter is created only from the first non-empty ringtone list. A
                        // different list in a later state does not replace it.
                        if (binding.viewPager.adapter == null) {
                            binding.viewPager.adapter =
                                RingtoneCardAdapter(this@RingtoneOnboardingFragment, state.ringtones)
                        }
                        // Because the last index is kept on the fragment, collecting again after a
                        // restart with the same index does not replay the slide-in.
                        if (lastAnimatedPageIndex != state.currentIndex) {
                            animateHeaderTexts(state.currentIndex)
                            lastAnimatedPageIndex = state.currentIndex
                        }

                        binding.tvHeaderTitle.text = getTitleFromIndex(state.currentIndex)
                        setIndicator(state.currentIndex, state.ringtones.size)

                        // This check skips redundant scrolls. A real change scrolls smoothly and
                        // fires onPageSelected, which sends the same index back to the view model.
                        if (binding.viewPager.currentItem != state.currentIndex) {
                            binding.viewPager.setCurrentItem(state.currentIndex, true)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an earlier event when a new one arrives before
                // it finishes.
                viewModel.eventFlow.collectLatest { event ->
                    when (event) {
                        is CardAction.Default -> {
                            onboardingViewModel.toLoadingHomeScreen()
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: with currentIndex 1 and totalItems 3, dots 0 and 1 are active, dot 2 is inactive
     * and dot 3 is hidden.
     */
    private fun setIndicator(currentIndex: Int, totalItems: Int) {
        indicators.forEachIndexed { index, view ->
            if (index < totalItems) {
                view.visibility = View.VISIBLE
                val res = when {
                    index <= currentIndex -> R.drawable.bg_indicator_active
                    else -> R.drawable.bg_indicator_inactive
                }
                view.setBackgroundResource(res)
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private fun showSavedToastNotification() = with(binding.layoutToast) {
        // Cancelling first and resetting the position and alpha make a repeated like restart the
        // toast from fully visible.
        animate().cancel()
        translationY = 0f
        alpha = 1f
        visibility = View.VISIBLE
        // Converts 80dp to pixels; at density 2.0 that is 160px. The toast stays for 1s, then
        // slides down and fades over 350ms and is finally hidden.
        val targetTranslationY = 80 * this.resources.displayMetrics.density
        animate()
            .translationY(targetTranslationY)
            .alpha(0f)
            .setStartDelay(1000L)
            .setDuration(350)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { visibility = View.GONE }
            .start()
    }

    private fun getTitleFromIndex(currentIndex: Int): String {
        // Indexes outside 0..3 fall back to the same title as index 0.
        return when (currentIndex) {
            0 -> getString(R.string.onboarding_card_popular)
            1 -> "${getString(R.string.onboarding_card_hot)}\n${getString(R.string.onboarding_card_popular_line)}"
            2 -> "${getString(R.string.onboarding_card_wow)}\n${getString(R.string.onboarding_card_popular_line)}"
            3 -> "${getString(R.string.onboarding_card_oops)}\n${getString(R.string.onboarding_card_popular2)}"
            else -> getString(R.string.onboarding_card_popular)
        }
    }

    private fun animateHeaderTexts(targetIndex: Int) {
        val titleView = binding.tvHeaderTitle
        val subtitleView = binding.tvHeaderSubtitle

        titleView.animate().cancel()
        subtitleView.animate().cancel()

        // Both texts start one full screen width to the right and transparent, then slide in over
        // 500ms, with the subtitle 50ms behind the title.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()

        titleView.translationX = screenWidth
        titleView.alpha = 0f
        subtitleView.translationX = screenWidth
        subtitleView.alpha = 0f

        titleView.text = getTitleFromIndex(targetIndex)
        subtitleView.text = getString(R.string.onboarding_card_description)

        titleView.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator())
            .start()

        subtitleView.animate()
            .translationX(0f)
            .alpha(1f)
            .setStartDelay(50)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
}
