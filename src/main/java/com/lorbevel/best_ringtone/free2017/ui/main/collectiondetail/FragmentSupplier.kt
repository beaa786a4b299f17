/*
 * Wraps a fragment in a no-argument function that always returns that same instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
