package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Yields the host activity's default ViewModelProvider.Factory; requireActivity throws if the
 * fragment is not attached when invoked.
 */
class ViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
