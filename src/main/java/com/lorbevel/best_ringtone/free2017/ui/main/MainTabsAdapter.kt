package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter

/**
 * The five tabs of MainActivity for its ViewPager2 (activity_main's `viewPager`). The pages and their
 * order (MainHomeAdapter.PAGE_*) are MainHomeAdapter's; this adapter only hands them to the pager.
 */
class MainTabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val pages = MainHomeAdapter(
        activity.supportFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    )

    override fun getItemCount(): Int = pages.count

    override fun createFragment(position: Int): Fragment = pages.getItem(position)
}
