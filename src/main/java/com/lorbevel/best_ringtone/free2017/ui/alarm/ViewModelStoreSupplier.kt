/*
 * Supplies the activity's view model store, reading it from the activity at each call instead of
 * capturing it at construction.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreSupplier(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
