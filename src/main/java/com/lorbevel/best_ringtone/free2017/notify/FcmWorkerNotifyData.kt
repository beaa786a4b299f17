/*
 * Shows a notification from values that were saved earlier in shared preferences, such as the
 * title, description and deep-link data. doWork leaves early when the preferences forbid pushing.
 * Otherwise it builds an intent to the splash screen carrying the stored extras and posts the
 * notification on the FCM channel. It then clears the stored work tag.
 */
package com.lorbevel.best_ringtone.free2017.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import com.ironsource.sdk.mediation.R
import y.AppPreferences

class FcmWorkerNotifyData(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @RequiresApi(api = 23)
    override fun doWork(): Result {
        val appPreferences = AppPreferences.instance
        // Returning success here ends the work quietly, so WorkManager does not retry it.
        if (!appPreferences.shouldPushNotify()) {
            return Result.success()
        }
        // Also serves as the pending-intent request code, so each posted notification gets its own
        // id and its own intent.
        val notificationId = System.currentTimeMillis().toString().hashCode()
        val mainIntent = Intent(applicationContext, SplashActivity::class.java).apply {
            // Clears any existing task so a tap always starts fresh from the splash screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("openApp", appPreferences.getData("ref_openApp"))
            putExtra("keysearch:", appPreferences.getData("ref_onSearchKey"))
            putExtra("onRequest", appPreferences.getData("ref_onRequest"))
            putExtra("onData", appPreferences.getData("ref_onData"))
        }
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            // Before Android 12 the intent can be fired only once; from 12 on it must be marked
            // immutable.
            PendingIntent.FLAG_ONE_SHOT
        }
        val pendingNotifyIntent = PendingIntent.getActivity(
            applicationContext, notificationId, mainIntent, flags
        )
        val notification = NotificationCompat.Builder(
            applicationContext,
            "tpnotification_channel_fcm_id"
        )
            .setSmallIcon(R.drawable.ic_notify)
            .setContentTitle(appPreferences.getData("ref_title"))
            .setContentText(appPreferences.getData("ref_description"))
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
            .setContentIntent(pendingNotifyIntent)

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification.build())
        // Resets the saved work tag after posting, while the other stored fields are left as they
        // were.
        appPreferences.setRefData("ref_fcm_tag_Work", "")
        return Result.success()
    }
}
