/*
 * A zero-argument function that yields CreationExtras for a view model request. The owner from
 * ownerLazy is resolved only when no producer was given.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Ưu tiên [extrasProducer], sau đó là extras mặc định của owner, cuối cùng là [CreationExtras.Empty].
 */
internal class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer makes the safe call yield null, which leads into the run block. A
        // producer returns a non-null CreationExtras, so its result is never replaced.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerLazy.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
