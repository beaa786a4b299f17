/*
 * Resolves the host activity's ViewModelStore on each call, so ViewModels taken from it are shared
 * by every fragment of that activity.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment : Fragment
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        val viewModelStore : ViewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
