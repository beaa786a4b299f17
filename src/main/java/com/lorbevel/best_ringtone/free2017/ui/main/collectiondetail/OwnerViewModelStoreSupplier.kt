/*
 * Returns the ViewModelStore of the lazily supplied owner, resolving that owner if it has not been
 * resolved yet.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
