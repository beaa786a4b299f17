/*
 * Wraps a callback as a function object that just runs it.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

internal class CallbackInvoker(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
