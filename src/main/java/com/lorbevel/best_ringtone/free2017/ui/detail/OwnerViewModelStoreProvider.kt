/*
 * Hands out the ViewModelStore of a lazily resolved owner, so the owner is created on the first
 * request for the store and reused afterwards.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
    private val ownerLazy : Lazy<ViewModelStoreOwner>
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return ownerValue(ownerLazy).viewModelStore
    }

    companion object {
        private fun ownerValue(ownerLazy : Lazy<ViewModelStoreOwner>): ViewModelStoreOwner {
            return ownerLazy.value
        }
    }
}
