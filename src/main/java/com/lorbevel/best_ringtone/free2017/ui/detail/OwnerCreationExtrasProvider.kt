/*
 * Supplies ViewModel creation extras for an owner that is resolved lazily. The owner is touched
 * only when the producer is absent or returns null.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProvider(
    private val extrasProducer : (() -> CreationExtras)?,
    private val ownerLazy : Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Produced extras win, then the owner's defaults, then empty extras
        val extras : CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        val factory : HasDefaultViewModelProviderFactory? = ownerFactory(ownerLazy)
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }

    companion object {
        private fun ownerFactory(
            ownerLazy : Lazy<ViewModelStoreOwner>
        ): HasDefaultViewModelProviderFactory? {
            // Reading value forces the lazy owner on first use. The as? cast yields null for
            // owners without default factory support, and that leads to empty extras.
            return ownerLazy.value as? HasDefaultViewModelProviderFactory
        }
    }
}
