/*
 * Returns a ViewModel factory for a lazily resolved owner. Owners that are not
 * HasDefaultViewModelProviderFactory, or that report a null factory, get the fragment's default
 * factory instead.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactoryProvider(
    private val fragment : Fragment,
    private val ownerLazy : Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's factory, fall back to the fragment's
        val factory : HasDefaultViewModelProviderFactory? = ownerFactory(ownerLazy)
        if (factory != null) {
            val ownerProviderFactory : ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
            // The nullable type accepts a null from the owner, so the fallback below covers that
            // case as well.
            if (ownerProviderFactory != null) {
                return ownerProviderFactory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }

    companion object {
        private fun ownerFactory(
            ownerLazy : Lazy<ViewModelStoreOwner>
        ): HasDefaultViewModelProviderFactory? {
            // This forces the lazy owner, and the as? cast returns null for a plain
            // ViewModelStoreOwner.
            return ownerLazy.value as? HasDefaultViewModelProviderFactory
        }
    }
}
