/*
 * Returns the activity's default ViewModelProvider.Factory at each call, not a copy taken at
 * construction.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UserProfileViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
