/*
 * Adapts a ViewModelStoreOwner producer to a function object that calls the producer again on
 * every invoke.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer : () -> ViewModelStoreOwner
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
