/*
 * Yields the ViewModelStore of a lazily resolved owner; the first invoke resolves the owner and
 * later ones reuse it.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class OwnerViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
