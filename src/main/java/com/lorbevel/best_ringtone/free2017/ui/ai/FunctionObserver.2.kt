package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash follow the wrapped function, so two wrappers of the same lambda are equal.
 */
internal class FunctionObserver<T>(private val function: Function1<@kotlin.ParameterName(name = "t") T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) = function.invoke(t)
}
