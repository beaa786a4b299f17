/*
 * Holds a navigator weakly and runs suspending LiveData producers on the IO dispatcher within
 * viewModelScope.
 */
package com.lorbevel.best_ringtone.free2017.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers

abstract class BaseViewModel<N> : ViewModel() {
    private lateinit var mNavigator: WeakReference<N>
    /**
     * Reading this throws if it was never set, or if the navigator has been garbage-collected.
     */
    var navigator: N
        get() = mNavigator.get()!!
        set(value) {
            mNavigator = WeakReference(value)
        }

    fun <T : Any?> launchOnViewModelScope(block: suspend () -> LiveData<T>) = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emitSource(
            block()
        )
    }
}
