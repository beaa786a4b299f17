/*
 * Backs a ViewPager2 with six ringtone-list pages, each a ListRingtoneFragment created on demand
 * for its position with a fixed list key.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragment

class MainCategoryAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * This must match the positions the when below handles: 0 through 4 explicitly, and 5 through
     * else.
     */
    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment {
        // Any position past 4, which with six pages is only 5, falls to else and gets the
        // enum_best_alarm_list list.
        when (position) {
            // The home tab is created with isLoadMoreApp = false. Every other tab passes true.
            0 -> return ListRingtoneFragment.newInstance(
                "enum_home",
                isRequestList = false,
                isLoadMoreApp = false
            )

            1 -> return ListRingtoneFragment.newInstance(
                "enum_trending",
                isRequestList = false,
                isLoadMoreApp = true
            )

            2 -> return ListRingtoneFragment.newInstance(
                "enum_top_down",
                isRequestList = false,
                isLoadMoreApp = true
            )

            3 -> return ListRingtoneFragment.newInstance(
                "enum_new_ringtone",
                isRequestList = false,
                isLoadMoreApp = true
            )

            // Unlike the other keys, this one is plain words rather than an enum_ name, and it is
            // passed on unchanged.
            4 -> return ListRingtoneFragment.newInstance(
                "Notification Ringtone",
                isRequestList = false,
                isLoadMoreApp = true
            )

            else -> return ListRingtoneFragment.newInstance("enum_best_alarm_list", false, true)
        }
    }
}
