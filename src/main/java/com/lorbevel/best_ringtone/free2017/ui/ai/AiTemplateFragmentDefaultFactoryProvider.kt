/*
 * Hands back the default ViewModel factory of the activity hosting the fragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AiTemplateFragmentDefaultFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment must be attached, or requireActivity throws IllegalStateException.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
