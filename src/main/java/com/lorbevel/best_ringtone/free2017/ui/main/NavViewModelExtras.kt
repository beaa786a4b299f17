/*
 * Returns the producer's CreationExtras if a producer exists, else the activity's default extras,
 * looked up only when invoked.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NavViewModelExtras(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
