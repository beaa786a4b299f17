package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer and exposes it as functionDelegate.
 */
class FunctionObserver<T>(private val function: Function1<@kotlin.ParameterName(name = "t") T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter around an equal function is equal, so two
     * wrappers of the same lambda are equal; hashCode follows that function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> &&
            other is FunctionAdapter
        ) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
