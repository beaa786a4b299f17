/*
 * Feeds a fixed list of onboarding fragments into a ViewPager2, one page per entry; the two
 * optional callbacks are only stored here for callers to read.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingAdapter(
    fragment: FragmentActivity,
    val onNextIntro1: (() -> Unit)? = null,
    val onCallbackBannerIntro1: (() -> Unit)? = null,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // An out-of-range position throws IllegalArgumentException rather than yielding a blank
        // page.
        return fragmentList.getOrNull(position) ?: throw IllegalArgumentException("Invalid position: $position")
    }
}
