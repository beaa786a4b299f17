/*
 * Wraps one fixed fragment as a no-argument function that returns that same fragment on every
 * call.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment : Fragment
) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
