/*
 * Chooses the view model factory for a lazily resolved owner, falling back to the fragment's
 * default factory.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val lazyOwner1 = lazyOwner
        // Reading value resolves the Lazy owner the first time a factory is requested.
        val owner = lazyOwner1.value
        // An owner that does not offer a default factory gives null here, which selects the
        // fallback.
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        return hasFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
