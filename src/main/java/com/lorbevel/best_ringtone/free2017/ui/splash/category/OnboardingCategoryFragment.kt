package com.lorbevel.best_ringtone.free2017.ui.splash.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdIds
import app.ads.config.AdConfig
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentOnboardingCategoryBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingCategoryPageBinding
import model.OnboardingItem
import com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel
import com.lorbevel.best_ringtone.free2017.ui.splash.adapter.OnboardingPillAdapter
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.NativeAdSlot
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Second onboarding step: the user picks up to three categories among the first four, or among the
 * others in the expanded pager, then continues to the moods.
 */
@AndroidEntryPoint
class OnboardingCategoryFragment : Hilt_OnboardingCategoryFragment<FragmentOnboardingCategoryBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_onboarding_category

    private val viewModel: OnboardingViewModel by activityViewModels()
    private var collapsedAdapter: OnboardingPillAdapter? = null
    private val pageAdapter = CategoryPageAdapter { viewModel.toggleCategorySelection(it.id) }
    private var isLoadedMoodAds = false

    companion object {
        fun newInstance(): OnboardingCategoryFragment = OnboardingCategoryFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsedAdapter = OnboardingPillAdapter { item ->
            viewModel.toggleCategorySelection(item.id)
            loadMoodNativeAds()
        }
        binding.rvCategoryCollapsed.adapter = collapsedAdapter
        binding.vpCategoryExpanded.adapter = pageAdapter
        binding.incOthers.root.setOnClickListener { viewModel.toggleCategoryExpanded() }
        binding.btnContinue.setSafeClickListener {
            if (viewModel.selectedCategories.value.isNotEmpty()) {
                viewModel.confirmCategorySelection()
            }
        }
        observeData()
        showNativeAd()
    }

    override fun onDestroyView() {
        binding.layoutAdsAb.removeAllViews()
        binding.rvCategoryCollapsed.adapter = null
        binding.vpCategoryExpanded.adapter = null
        collapsedAdapter = null
        super.onDestroyView()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.collapsedCategoryList.collect { collapsedAdapter?.submitList(it) } }
                launch {
                    viewModel.expandedCategoryPagesData.collect { pages ->
                        pageAdapter.submit(pages)
                        binding.incOthers.root.visibility = if (pages.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
                launch {
                    viewModel.isCategoryExpanded.collect { expanded ->
                        binding.layoutExpanded.visibility = if (expanded) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    viewModel.selectedOthersCategoryCount.collect { count ->
                        binding.incOthers.tvTitle.text =
                            if (count > 0) getString(R.string.onboarding_others_count, count) else getString(R.string.onboarding_others)
                    }
                }
                launch {
                    viewModel.selectedCategories.collect { selected ->
                        val hasSelected = selected.isNotEmpty()
                        binding.progressBar.setProgress(if (hasSelected) 50 else 25, true)
                        binding.btnContinue.isEnabled = hasSelected
                        binding.tvContinue.isEnabled = hasSelected
                    }
                }
            }
        }
    }

    /** The mood step's natives are requested once, at the first category tap. */
    private fun loadMoodNativeAds() {
        if (isLoadedMoodAds) return
        if (!AdConfig.showCateOnBoarding || billingManager.isVip() || AdConfig.consentGiven) return
        isLoadedMoodAds = true
        listOf(
            AdIds.nativeLibId to NativeAdSlot.NATIVE_MOOD_1.value,
            AdIds.nativeLibAltId to NativeAdSlot.NATIVE_MOOD_2.value,
            AdIds.nativeThirdId to NativeAdSlot.NATIVE_MOOD_3.value
        ).forEachIndexed { i, it -> admanager.loadNativeByKey(it.second, it.first, "mood_boarding${i + 1}") }
    }

    private fun showNativeAd() {
        if (billingManager.isVip() || AdConfig.consentGiven) {
            binding.layoutAdsAb.visibility = View.GONE
            return
        }
        admanager.getOrCreateLiveData(NativeAdSlot.NATIVE_CATE_1.value).observe(viewLifecycleOwner) { ad ->
            val activity = activity ?: return@observe
            if (ad == null) return@observe
            val adView = LayoutInflater.from(activity).inflate(R.layout.layout_native_age1, null) as? NativeAdView
                ?: return@observe
            admanager.showNativeAd(adView, binding.layoutAdsAb, ad, AdIds.nativeLibId, "cate_boarding1", true)
        }
    }

    /** The expanded categories, four to a page. */
    private class CategoryPageAdapter(
        private val onItemClick: (OnboardingItem.CountryCategory) -> Unit
    ) : RecyclerView.Adapter<CategoryPageAdapter.PageHolder>() {
        private var pages: List<List<OnboardingItem.CountryCategory>> = emptyList()

        fun submit(newPages: List<List<OnboardingItem.CountryCategory>>) {
            pages = newPages
            notifyDataSetChanged()
        }

        class PageHolder(val binding: ItemOnboardingCategoryPageBinding, val adapter: OnboardingPillAdapter) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val binding = ItemOnboardingCategoryPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val adapter = OnboardingPillAdapter(onItemClick)
            binding.rvCategoryPage.adapter = adapter
            return PageHolder(binding, adapter)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.adapter.submitList(pages[position])
        }

        override fun getItemCount(): Int = pages.size
    }
}
