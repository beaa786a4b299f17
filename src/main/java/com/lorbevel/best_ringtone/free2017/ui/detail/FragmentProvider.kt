/*
 * Wraps a fragment in a zero-argument function whose invoke hands back that same instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentProvider(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
