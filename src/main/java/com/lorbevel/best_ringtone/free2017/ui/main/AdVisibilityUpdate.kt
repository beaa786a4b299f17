/*
 * Turns on the blockAds flag in the activity's preferences when executed.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

internal class AdVisibilityUpdate(private val activity: MainActivity) {

    suspend fun execute() {
        activity.preferencesNew.blockAds = true
    }
}
