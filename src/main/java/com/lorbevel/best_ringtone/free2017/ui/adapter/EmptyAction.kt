/*
 * A no-argument function object that does nothing and returns null.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

internal object EmptyAction : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
