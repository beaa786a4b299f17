/*
 * Narrows an untyped owner producer to a ViewModelStoreOwner producer; a null or non-owner result
 * makes the cast throw.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.ViewModelStoreOwner

class AiTemplateFragmentOwnerCaster(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
