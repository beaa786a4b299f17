/*
 * Returns the ViewModelStore of the activity hosting the fragment; calling it before attachment
 * throws from requireActivity.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AiTemplateFragmentOwnerStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
