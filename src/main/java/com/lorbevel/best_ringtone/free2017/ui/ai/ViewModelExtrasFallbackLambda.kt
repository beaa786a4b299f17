/*
 * A zero-argument function that yields CreationExtras for a view model request. ownerLazy is read
 * only when extrasProducer is null, so the owner is not resolved when a producer is supplied.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Ưu tiên [extrasProducer], sau đó là extras mặc định của owner, cuối cùng là [CreationExtras.Empty].
 */
internal class ViewModelExtrasFallbackLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The producer's result is returned as it is, even when it is CreationExtras.Empty. The
        // owner fallback applies only when the producer is null.
        if (extrasProducer != null) return extrasProducer.invoke()
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
