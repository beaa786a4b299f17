/*
 * Adapts a plain lambda into a LiveData Observer whose identity is the lambda itself, so
 * separately created wrappers around one function behave as the same observer.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Equal only when the other object is also an Observer exposing the identical function
            // delegate; hashCode below hashes that same delegate to keep the equals contract.
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
