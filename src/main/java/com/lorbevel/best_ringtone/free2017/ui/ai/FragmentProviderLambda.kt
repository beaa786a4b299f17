/*
 * A zero-argument function that always returns the fragment given at construction.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentProviderLambda(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
