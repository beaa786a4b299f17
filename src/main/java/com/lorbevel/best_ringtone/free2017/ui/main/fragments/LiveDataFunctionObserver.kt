/*
 * Adapts a plain Kotlin function into a LiveData Observer.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each value to [function]; equality follows the wrapped function. */
internal class LiveDataFunctionObserver(
    private val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter matches when its delegate equals this one's,
     * even if it is a different class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * The hash also comes from the delegate, which keeps it consistent with equals in hash-based
     * lookups.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
