/*
 * Yields the host activity's default view model factory on demand, so the fragment can reach
 * activity-scoped view models.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if invoked before the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
