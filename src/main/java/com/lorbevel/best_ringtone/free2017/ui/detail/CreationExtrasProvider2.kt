/*
 * Builds the CreationExtras for view model creation, preferring an optional supplied provider over
 * the owner's defaults.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class CreationExtrasProvider2(
    private val provider: Function0<*>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * A missing provider or a null result falls back to the owner's default extras, and to
     * CreationExtras.Empty when the owner has none; the owner is only read on this fallback path.
     */
    override fun invoke(): CreationExtras = (provider?.invoke() as CreationExtras?) ?: run {
        val viewModelStoreOwner = ownerLazy.value
        (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
