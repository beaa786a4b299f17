/*
 * After a fixed wait, shows the sale-off alert through MainActivity and records the time in the
 * fragment's preferences.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SaleOffDialogLauncher(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment,
) {
    suspend fun launch() {
        AppLogger.logInfo("RT-3168 Iap: Show Dialog SaleOff Holiday after alert: 90s")
        // Waits 90,000 ms (90 s); if the coroutine is cancelled during the wait, neither the alert
        // nor the timestamp happens.
        delay(90000L.toDuration(DurationUnit.MILLISECONDS))
        (activity as? MainActivity)?.showAlertSaleOff(activity as AppCompatActivity)
        // The timestamp is saved even when the activity is not a MainActivity and no alert was
        // shown.
        fragment.preferencesNew.lastTimeShowDialogSaleOff = System.currentTimeMillis()
    }
}
