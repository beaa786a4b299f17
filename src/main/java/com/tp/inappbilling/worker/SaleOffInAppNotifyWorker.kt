/*
 * Background job that marks the in-app sale-off alert as shown in billing preferences, which it
 * gets through a Hilt entry point. It then broadcasts ACTION_SHOW_SALE_OFF_IN_APP_NOTIFY so that a
 * registered receiver can show the alert.
 */
package com.tp.inappbilling.worker

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.DebugLogger as AppLogger
import app.billing.prefs.BillingPreferencesProvider
import dagger.hilt.android.EntryPointAccessors

class SaleOffInAppNotifyWorker(private val context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        AppLogger.log("SaleOff show alert")
        try {
            val entryPoint = EntryPointAccessors.fromApplication(applicationContext, BillingPreferencesProvider::class.java)
            val preferences = entryPoint.getBillingPreferences()
            preferences.setSaleOffInAppShown(true)
        } catch (e: Throwable) {
        }
        // Failures while saving the flag are swallowed, so the broadcast is still sent and success
        // is returned even when the flag was not saved.
        applicationContext.sendBroadcast(Intent(ACTION_SHOW_SALE_OFF_IN_APP_NOTIFY))
        return Result.success()
    }

    companion object {
        const val ACTION_SHOW_SALE_OFF_IN_APP_NOTIFY = "sale_off_in_app"
    }
}
