package com.lorbevel.best_ringtone.free2017.ui.splash.preview

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

/**
 * One RingtoneCardFragment per preview ringtone; each card reads its ringtone from the shared view
 * model by position.
 */
class RingtoneCardAdapter(
    fragment: Fragment,
    private val ringtones: List<Ringtone>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = ringtones.size

    override fun createFragment(position: Int): Fragment = RingtoneCardFragment.newInstance(position)
}
