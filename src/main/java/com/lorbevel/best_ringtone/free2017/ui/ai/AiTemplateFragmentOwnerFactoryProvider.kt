/*
 * Picks a ViewModel factory from the lazily resolved owner when it offers a default one, else from
 * the fragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AiTemplateFragmentOwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // For a plain ViewModelStoreOwner this is null, so the fragment's own default factory is
        // used instead.
        val owner = ownerLazy.value.let { if (it is HasDefaultViewModelProviderFactory) it else null }
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
