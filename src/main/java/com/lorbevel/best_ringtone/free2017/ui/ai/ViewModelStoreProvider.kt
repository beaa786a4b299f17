/*
 * Gives the ViewModelStore of a lazily resolved owner; reading lazyOwner.value resolves that owner
 * on first invocation.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = lazyOwner.value
        return owner.viewModelStore
    }
}
