/*
 * Supplies CreationExtras for an owner-scoped view model, trying in turn a non-null result of the
 * given supplier, the owner's default extras, and finally CreationExtras.Empty when the owner
 * offers no defaults.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasSupplier(
    private val supplier: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        supplier?.invoke()?.let { return it }
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
