/*
 * A zero-argument function that returns the viewModelStore of the owner held by ownerLazy, reading
 * ownerLazy.value at each call.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
