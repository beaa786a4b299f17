/*
 * Returns the activity's ViewModelStore lazily; it fails if invoked before the activity is
 * attached to its application.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NavViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
