/*
 * Runs the age step of onboarding: it lists age options as pills, stores the tapped one in the
 * activity-scoped OnboardingViewModel and redraws selection, progress and the Continue button from
 * the selectedAge flow. Native ads go into one container, layoutAdsAb: before the first tap an
 * age1 ad may be shown, and after it an age2 ad, at most once, guarded by hasSelectedAge and
 * isNativeAge2Shown. The first tap also logs a one-time screen event and starts three category
 * native ad loads. Continue confirms the choice only when one exists.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.age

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
import com.lorbevel.best_ringtone.free2017.databinding.FragmentOnboardingAgeBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel
import com.lorbevel.best_ringtone.free2017.ui.splash.adapter.OnboardingPillAdapter
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.NativeAdSlot
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class OnboardingAgeFragment : Hilt_OnboardingAgeFragment<FragmentOnboardingAgeBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_onboarding_age

    /**
     * Nullable so onDestroyView can drop it, and observeData's submitList does nothing while it is
     * null.
     */
    private var adapter: OnboardingPillAdapter? = null
    /**
     * Atomic getAndSet returns the old value, so only the first tap sees false and logs.
     */
    private val isTrackingAge2 = AtomicBoolean(false)

    /**
     * Set before the loads start, so the three category ads are requested at most once per
     * fragment instance, even if a load later fails.
     */
    private var isLoadedCategoryAds = false
    /**
     * Once true, neither observer shows anything more, so a slow age1 ad cannot cover the age2 ad.
     */
    private var isNativeAge2Shown = false
    private val viewModel: OnboardingViewModel by activityViewModels()

    override fun onDestroyView() {
        // Done before super.onDestroyView so the binding is still usable while the ad views and
        // adapter are released.
        binding.layoutAdsAb.removeAllViews()
        binding.rvAge.adapter = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance():OnboardingAgeFragment = OnboardingAgeFragment()
    }

    /**
     * Set on the first tap only when showAgeOnBoarding is on; it decides which of the two ad
     * observers may show its ad.
     */
    private var hasSelectedAge = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        observeData()
        setupAdsObserver()
    }

    /**
     * Loads only when not already loaded, the category flag is on, the user is not VIP,
     * consentGiven is false and canRequestAds is true; any failed check leaves the flag unset so a
     * later tap can retry.
     */
    private fun loadCategoryNativeAds() {
        if (isLoadedCategoryAds) return
        if (!AdConfig.showCateOnBoarding) return
        if (billingManager.isVip()) return
        if (AdConfig.consentGiven) return
        if (!AdConfig.canRequestAds) return
        isLoadedCategoryAds = true
        val adIds = listOf(
            AdIds.nativeLibId to NativeAdSlot.NATIVE_CATE_1.value,
            AdIds.nativeLibAltId to NativeAdSlot.NATIVE_CATE_2.value,
            AdIds.nativeThirdId to NativeAdSlot.NATIVE_CATE_3.value
        )
        // The index gives placement names cate_boarding1 to cate_boarding3 for the three id and
        // slot pairs.
        adIds.forEachIndexed { i, it ->
            admanager.loadNativeByKey(it.second, it.first, "cate_boarding${i+1}")
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedAge.collect { selectedCode ->

                    val ageListWithSelection = viewModel.ageOptions.map { item ->
                        item.copy(isSelected = (item.code == selectedCode))
                    }
                    // Every option is copied with isSelected true only when its code matches, so a
                    // null selection clears all pills.
                    adapter?.submitList(ageListWithSelection)

                    val hasSelected = selectedCode != null
                    // Progress is 25 once an age is chosen and 0 otherwise; the same flag enables
                    // the Continue button and its label.
                    val progress = if (hasSelected) 25 else 0
                    updateProgressBar(targetProgress = progress)
                    binding.btnContinue.isEnabled = hasSelected
                    binding.tvContinue.isEnabled = hasSelected

                }
            }
        }
    }

    private fun setupAdsObserver() {
        // The ad container is hidden, and no observers are registered, when age ads are off, the
        // user is VIP or consentGiven is true.
        if (!AdConfig.showAgeOnBoarding) {
            binding.layoutAdsAb.visibility = View.GONE
            return
        }
        if (billingManager.isVip()) {
            binding.layoutAdsAb.visibility = View.GONE
            return
        }
        if (AdConfig.consentGiven) {
            binding.layoutAdsAb.visibility = View.GONE
            return
        }


        // Observer cho Native Age 1 (Màn mặc định)
        admanager.nativeAge1Live.observe(viewLifecycleOwner) { ad ->
            if (ad == null) return@observe
            // An age1 ad that arrives after the first tap, or after age2 is shown, is ignored.
            if (!hasSelectedAge && !isNativeAge2Shown) {
                showNativeAge1(ad)
            }
        }

        // Observer cho Native Age 2 (Màn khi user đã chạm vào tuổi)
        admanager.nativeAge2Live.observe(viewLifecycleOwner) { ad ->
            if (ad == null) return@observe
            // An age2 ad that arrives before the first tap is not shown here;
            // updateToShowNativeAge2 reads it from the LiveData value later.
            if (hasSelectedAge && !isNativeAge2Shown) {
                showNativeAge2(ad)
            }
        }
    }

    private fun setupListeners() {
        binding.btnContinue.setSafeClickListener {
            // Confirms only when the flow holds a selection.
            val selected = viewModel.selectedAge.value
            if (selected != null) {
                viewModel.confirmAgeSelection()
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = OnboardingPillAdapter { item ->
            viewModel.selectAge(item)
            // Track the selection event only once
            if (!isTrackingAge2.getAndSet(true)) {
                // Logged only once per fragment instance, however many taps follow.
                eventTrackingManager.logGoToScreen("age2")
            }

            if (AdConfig.showAgeOnBoarding) {
                // Switches the container to the age2 ad right away if one is already loaded.
                updateToShowNativeAge2()
            }
            if (AdConfig.showCateOnBoarding) {
                // Category ads start loading on the first tap, not when the screen opens.
                loadCategoryNativeAds()
            }
        }
        binding.rvAge.adapter = adapter
    }

    // --- LOGIC HIỂN THỊ ADS ---

    private fun showNativeAge1(ad: NativeAd) {
        // Returns when detached, since the ad layout is inflated from the activity.
        val activity = this.activity ?: return
        if (!AdConfig.showAgeOnBoarding) return
        if (billingManager.isVip()) return
        if (AdConfig.consentGiven) return
        if (!AdConfig.nativeAge1Allowed) return

        // Inflated with no parent; if the root is not a NativeAdView the cast gives null and
        // nothing is shown.
        val adView = LayoutInflater.from(activity).inflate(
            R.layout.layout_native_age1,
            null
        ) as? NativeAdView

        if (adView != null) {
            admanager.showNativeAd(
                adView,
                binding.layoutAdsAb,
                ad,
                AdIds.openAdAltId,
                "age1",
                true
            )
        }
    }

    private fun showNativeAge2(ad: NativeAd) {
        val activity = this.activity ?: return
        if (!AdConfig.showAgeOnBoarding) return
        if (billingManager.isVip()) return
        if (AdConfig.consentGiven) return
        if (!AdConfig.nativeAge2Allowed) return
        if (isNativeAge2Shown) return

        // Set before inflating, so a failed cast still blocks every later age2 and age1 ad.
        isNativeAge2Shown = true // Đánh dấu đã hiện để chặn các ad load chậm sau này

        val adView = LayoutInflater.from(activity).inflate(
            R.layout.layout_native_age2,
            null
        ) as? NativeAdView

        if (adView != null) {
            admanager.showNativeAd(
                adView,
                binding.layoutAdsAb,
                ad,
                AdIds.interConstId,
                "age2",
                true
            )
        }
    }

    // --- LOGIC PROGRESS BAR (SMOOTH ANIMATION) ---

    private fun updateProgressBar(targetProgress: Int) {
        // The true argument animates the bar to the new value instead of jumping.
        binding.progressBar.setProgress(targetProgress, true)
    }

    // --- HELPER LOGIC ---
    private fun updateToShowNativeAge2() {
        // Set first so that age2 ads arriving later through the observer are also allowed.
        hasSelectedAge = true

        // The observer skipped any age2 ad delivered before the tap, so the current LiveData value
        // is read here to show it now.
        val currentAge2 = admanager.nativeAge2Live.value
        val adToShow = currentAge2
        if (adToShow != null && !isNativeAge2Shown) {
            showNativeAge2(adToShow)
        }
    }
}
