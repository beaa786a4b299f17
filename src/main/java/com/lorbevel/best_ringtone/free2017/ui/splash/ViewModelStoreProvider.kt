/*
 * Function object returning the activity's view model store each time it is invoked.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
