/*
 * Returns the store of the lazily resolved owner; the first call forces ownerLazy, deferring owner
 * lookup until needed.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AiTemplateFragmentViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
