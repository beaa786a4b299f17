/*
 * Function object yielding view-model creation extras: the supplied producer's result when a
 * producer exists, otherwise the activity's default creation extras.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
