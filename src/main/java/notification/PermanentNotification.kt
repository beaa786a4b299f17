package notification

import analytics.events.AnalyticsTracker
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM

/**
 * The notification posted after a ringtone request is sent ("we will notify you when it is
 * ready"). It stays in the shade until the user taps it, which opens the app.
 */
object PermanentNotification {

    private const val CHANNEL_ID = "tpnotification_channel_id"
    private const val NOTIFICATION_ID = 4001
    private const val NOTIFY_TYPE = "request_ringtone"

    fun show(context: Context, title: String, message: String, eventTrackingManager: AnalyticsTracker) {
        // Without the permission nothing can be posted, so nothing is tracked either.
        if (!AppUtils.hasNotificationPermission(context)) return
        CommonUtils.createNotificationChannels(context)

        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val pendingIntent = launchIntent?.let {
            PendingIntent.getActivity(
                context,
                NOTIFICATION_ID,
                it,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo_notify)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(true)
            .setAutoCancel(true)
        pendingIntent?.let { builder.setContentIntent(it) }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, builder.build())
        eventTrackingManager.logNotify(NOTIFY_FROM.OFFLINE, NOTIFY_ACTION.SENDNTF, NOTIFY_TYPE)
    }
}
