/*
 * Calls the given producer and casts the result to ViewModelStoreOwner; a result of any other type
 * throws ClassCastException.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreOwnerProvider(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
