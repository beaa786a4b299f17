/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call initializes the Lazy, and
 * later calls reuse that owner.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return viewModelLazy.value.viewModelStore
    }
}
