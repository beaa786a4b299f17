/*
 * Adapts a function returning a ViewModelStoreOwner to Function0, calling it afresh on every
 * invoke with no caching.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class OwnerProvider(
    private val ownerProvider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider()
    }
}
