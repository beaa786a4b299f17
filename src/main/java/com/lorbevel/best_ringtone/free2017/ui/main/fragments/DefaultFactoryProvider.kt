/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; calling it while the
 * fragment is detached throws.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
