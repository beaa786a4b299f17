/*
 * Resolves CreationExtras for a view model whose store owner is given lazily, falling back to that
 * owner's defaults when no producer is passed.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is forced only when no producer is supplied.
        return extrasProducer?.invoke() ?: owner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners with no default factory get empty extras, never null.
                CreationExtras.Empty
            }
        }
    }
}
