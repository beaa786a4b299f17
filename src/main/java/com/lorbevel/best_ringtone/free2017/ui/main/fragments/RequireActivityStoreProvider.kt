/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity; throws
 * when the fragment is detached.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class RequireActivityStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
