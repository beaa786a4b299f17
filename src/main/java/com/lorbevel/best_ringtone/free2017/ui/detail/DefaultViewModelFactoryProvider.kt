/*
 * Provides the hosting activity's default view-model factory, looked up on each invoke, so the
 * fragment must be attached at that point.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
