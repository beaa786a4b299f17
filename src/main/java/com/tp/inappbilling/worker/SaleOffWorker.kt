/*
 * Background job for the end of the sale-off period. It sets the sale off inactive in billing
 * preferences, which it gets through a Hilt entry point. It extends the blocking Worker, so doWork
 * runs synchronously on WorkManager's background executor.
 */
package com.tp.inappbilling.worker

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import logging.DebugLogger as AppLogger
import app.billing.prefs.BillingPreferencesProvider
import dagger.hilt.android.EntryPointAccessors

class SaleOffWorker(private val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        AppLogger.log("Iap: SaleOff saleOff expired")
        try {
            val entryPoint = EntryPointAccessors.fromApplication(applicationContext, BillingPreferencesProvider::class.java)
            val preferences = entryPoint.getBillingPreferences()
            preferences.setSaleOffActive(false)
        } catch (e: Throwable) {
        }
        // Any failure while saving is ignored, so the broadcast is always sent and the job never
        // retries.
        applicationContext.sendBroadcast(Intent(SALE_OFF_EXPIRED))
        return Result.success()
    }

    companion object {
        const val SALE_OFF_EXPIRED = "sale_off_expired"
        const val START_SALE_OFF_NOTIFY = "start_sale_off_notify"
    }
}
