package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The two pages of the bedtime screen: the reminder (0) and the sleep sound (1).
 */
class BedtimeReminderPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val soundFragment = BedtimeSoundFragment.newInstance()

    fun getSoundFragment(): BedtimeSoundFragment = soundFragment

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) BedtimePromptFragment() else soundFragment
}
