/*
 * Runs the activity's IAP event recording setup when executed.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

internal class OpenAppCoroutine(private val activity: MainActivity) {

    suspend fun execute() {
        activity.setUpRecordIapEvent()
    }
}
