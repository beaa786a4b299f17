package com.lorbevel.best_ringtone.free2017.ui.splash.mood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdIds
import app.ads.config.AdConfig
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentOnboardingMoodBinding
import com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel
import com.lorbevel.best_ringtone.free2017.ui.splash.adapter.OnboardingPillAdapter
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.NativeAdSlot
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Third onboarding step: the user picks up to three moods, the six defaults or the extras shown by
 * the others pill, then continues to the ringtone preview.
 */
@AndroidEntryPoint
class OnboardingMoodFragment : Hilt_OnboardingMoodFragment<FragmentOnboardingMoodBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_onboarding_mood

    private val viewModel: OnboardingViewModel by activityViewModels()
    private var adapter: OnboardingPillAdapter? = null

    companion object {
        fun newInstance(): OnboardingMoodFragment = OnboardingMoodFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OnboardingPillAdapter { item -> viewModel.toggleMoodSelection(item.id) }
        binding.rvMood.adapter = adapter
        binding.incOthers.root.setOnClickListener { viewModel.toggleMoodExpanded() }
        binding.btnContinue.setSafeClickListener {
            if (viewModel.selectedMoods.value.isNotEmpty()) {
                viewModel.confirmMoodSelection()
            }
        }
        observeData()
        showNativeAd()
    }

    override fun onDestroyView() {
        binding.layoutAdsAb.removeAllViews()
        binding.rvMood.adapter = null
        adapter = null
        super.onDestroyView()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.moodDisplayList.collect { adapter?.submitList(it) } }
                launch {
                    viewModel.isMoodExpanded.collect { expanded ->
                        binding.incOthers.root.visibility = if (expanded) View.GONE else View.VISIBLE
                    }
                }
                launch {
                    viewModel.selectedOthersMoodCount.collect { count ->
                        binding.incOthers.tvTitle.text =
                            if (count > 0) getString(R.string.onboarding_others_count, count) else getString(R.string.onboarding_others)
                    }
                }
                launch {
                    viewModel.selectedMoods.collect { selected ->
                        val hasSelected = selected.isNotEmpty()
                        binding.progressBar.setProgress(if (hasSelected) 75 else 50, true)
                        binding.btnContinue.isEnabled = hasSelected
                        binding.tvContinue.isEnabled = hasSelected
                    }
                }
            }
        }
    }

    private fun showNativeAd() {
        if (billingManager.isVip() || AdConfig.consentGiven) {
            binding.layoutAdsAb.visibility = View.GONE
            return
        }
        admanager.getOrCreateLiveData(NativeAdSlot.NATIVE_MOOD_1.value).observe(viewLifecycleOwner) { ad ->
            val activity = activity ?: return@observe
            if (ad == null) return@observe
            val adView = LayoutInflater.from(activity).inflate(R.layout.layout_native_age2, null) as? NativeAdView
                ?: return@observe
            admanager.showNativeAd(adView, binding.layoutAdsAb, ad, AdIds.nativeLibId, "mood_boarding1", true)
        }
    }
}
