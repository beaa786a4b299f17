/*
 * A function object that returns the fragment it was built with, unchanged, on every call.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
