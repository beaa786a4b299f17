/*
 * Registers an androidx.startup initializer whose create step does nothing and which declares no
 * dependencies.
 */
package com.lorbevel.best_ringtone.free2017.initializer

import android.content.Context
import androidx.startup.Initializer

class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Nothing is set up here.
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
