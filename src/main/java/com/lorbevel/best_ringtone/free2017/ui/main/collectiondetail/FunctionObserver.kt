/*
 * Adapts a one-argument function into an Observer and compares adapters by the wrapped function
 * rather than by identity.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal only to other observers that also expose a function delegate, and only when both
     * delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is kotlin.jvm.internal.FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
