/*
 * Returns the wrapped fragment itself, for APIs that expect a function supplying the owner.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
