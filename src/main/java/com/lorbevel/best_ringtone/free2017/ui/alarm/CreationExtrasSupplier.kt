/*
 * Supplies view model creation extras: the producer's result when a producer is given, otherwise
 * the activity's default creation extras.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
