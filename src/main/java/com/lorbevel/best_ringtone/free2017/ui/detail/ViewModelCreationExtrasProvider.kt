/*
 * Chooses the creation extras for a lazily built view model: a non-null result from the producer
 * wins, then the owner's default extras, then an empty set.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/** Provides view model lazy extras. */
class ViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner?>,
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras?
        val factoryPromisesExtras = extrasProducer
        if (factoryPromisesExtras != null) {
            extras = factoryPromisesExtras.invoke()
            // A producer that returns null falls through to the owner, the same as having no
            // producer.
            if (extras != null) {
                return extras
            }
        }

        // The owner is only resolved here, so it is never created when the producer supplies
        // extras.
        val owner = ownerLazy.value
        val hasDefaultExtras = owner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultExtras != null) hasDefaultExtras.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
