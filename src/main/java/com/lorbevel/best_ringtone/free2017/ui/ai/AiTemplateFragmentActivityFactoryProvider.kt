/*
 * Gives the host activity's default ViewModel factory to whatever builds ViewModels through this
 * provider.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AiTemplateFragmentActivityFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Calling this before the fragment is attached throws IllegalStateException.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
