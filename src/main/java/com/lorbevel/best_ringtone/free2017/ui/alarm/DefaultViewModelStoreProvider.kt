/*
 * Returns the host activity's ViewModelStore, so ViewModels it backs are scoped to the activity.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class DefaultViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
