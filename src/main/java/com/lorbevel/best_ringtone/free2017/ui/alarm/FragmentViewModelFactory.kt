/*
 * Yields the default ViewModelProvider.Factory of the fragment's host activity, read each time it
 * is invoked.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class FragmentViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Requires the fragment to be attached when invoked.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
