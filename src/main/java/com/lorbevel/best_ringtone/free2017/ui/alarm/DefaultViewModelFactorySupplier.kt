/*
 * Supplies the activity's default view model factory, reading it from the activity at each call
 * rather than capturing it at construction.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactorySupplier(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
