/*
 * Waits half a second, then shows the sale-off alert unless the app session singleton says it was
 * already shown.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import kotlinx.coroutines.delay

internal class SaleOffAlertTask(private val activity: MainActivity) {

    suspend fun execute() {
        delay(500)
        if (AppSessionMng.getInstance().shown) return
        activity.showAlertSaleOff(activity)
    }
}
