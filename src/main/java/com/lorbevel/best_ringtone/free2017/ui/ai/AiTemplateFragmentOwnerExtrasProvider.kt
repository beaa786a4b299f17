/*
 * Resolves creation extras in three steps: the explicit producer, else the owner's default extras,
 * else CreationExtras.Empty.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AiTemplateFragmentOwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading ownerLazy.value creates the owner on first use; an owner without a default
        // factory yields null here.
        return extrasProducer?.invoke() ?: ((ownerLazy.value
            .let { if (it is HasDefaultViewModelProviderFactory) it else null }
            ?.defaultViewModelCreationExtras
            ) ?: CreationExtras.Empty
                )
    }
}
