/*
 * A zero-argument function that returns the fragment it was built with on each call.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentGetter(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
