/*
 * A zero-argument function that defers to ownerProducer on every call and does not keep the owner
 * it returns.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
