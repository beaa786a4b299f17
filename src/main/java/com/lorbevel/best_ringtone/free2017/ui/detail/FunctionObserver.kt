package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Bridges a Kotlin function to [androidx.lifecycle.Observer]; equality and hash follow the wrapped function. */
internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    /**
     * Equal to any Observer adapter wrapping an equal function, so a fresh wrapper matches this
     * one.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    /**
     * Hash follows the wrapped function, consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
