/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner; a result of another type
 * throws ClassCastException.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreOwnerProvider(
    private val provider: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
