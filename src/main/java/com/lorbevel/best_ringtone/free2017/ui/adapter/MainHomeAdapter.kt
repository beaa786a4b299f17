/*
 * Supplies the five pages of the main screen's view pager from a fixed list of fragment instances,
 * built once with the adapter. It also records whichever page the pager makes primary, so callers
 * can reach the visible fragment through curFragment. The PAGE_ constants are indices into that
 * list, so their values must follow its order.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.ManageAlarmFragment
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragment
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryFragment
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragment

class MainHomeAdapter(fm: FragmentManager, mBehavior: Int) : FragmentPagerAdapter(fm, mBehavior) {
    private val fragments = listOf<BaseFragment<out ViewDataBinding>>(HomeFragment(), SearchFragment(), ManageAlarmFragment(), LibraryFragment(), UserFragment())

    var curFragment: Fragment? = null

    override fun getCount(): Int = PAGE_SIZE

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Reporting every item as changed makes the pager treat each page as moved on
     * notifyDataSetChanged, so it destroys and re-instantiates pages instead of keeping them.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // setPrimaryItem runs repeatedly for the same page, so the reference is replaced only when
        // the pager switches to a different object.
        if (curFragment != obj) curFragment = obj as Fragment
    }

    companion object {
        const val PAGE_HOME = 0
        const val PAGE_SEARCH = 1
        const val PAGE_ALARM = 2
        const val PAGE_LIBRARY = 3
        const val PAGE_PROFILE = 4

        private const val PAGE_SIZE = 5
    }
}
