/*
 * Passes each emitted world-cup flag straight to the activity's bottom navigation theme update,
 * one value at a time.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWorldCupModeCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(isWorldMode: Boolean) {
        activity.updateBottomNavTheme(isWorldMode)
    }
}
