/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared across
 * that activity.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
