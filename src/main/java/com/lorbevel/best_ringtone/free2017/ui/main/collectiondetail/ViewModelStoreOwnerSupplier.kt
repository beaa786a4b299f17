/*
 * Forwards to the wrapped owner supplier on each call, so the owner is looked up anew every time.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val supplier: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke()
    }
}
