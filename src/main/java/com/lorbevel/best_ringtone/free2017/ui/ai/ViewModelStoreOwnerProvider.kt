/*
 * Forwards each call to the wrapped producer; nothing is cached here.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val storeOwnerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner =
        storeOwnerProducer.invoke()
}
