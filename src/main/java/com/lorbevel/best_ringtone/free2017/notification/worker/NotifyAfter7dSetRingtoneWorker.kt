/*
 * Builds a one-off local notification that invites the user to set a ringtone, plus a companion
 * helper that works out when that notification should fire. scheduleTime turns a weekday and a
 * time of day into a concrete date-time on the next such weekday, moving most night-time hours to
 * 8:00. When the worker runs, the base worker calls createNotification, which picks one of six
 * text variants at random. It returns a builder only when the feature flag is on and the user is
 * not VIP, and records the push time and analytics on the way. Otherwise it returns null, and
 * scheduleNext does nothing, so the worker never reschedules itself.
 */
package com.lorbevel.best_ringtone.free2017.notification.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppDataManager
import h0.NotifyItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o9.BillingManager
import t0.AppLogger
import t0.FeatureFlags
import y.AppPreferences
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.NOTIFY_TYPE
import f0.AnalyticsSession

class NotifyAfter7dSetRingtoneWorker(context: Context, workerParameters: WorkerParameters) :
    BaseNotifyWorker(context, workerParameters) {
    companion object {
        private const val TAG_NAME = "NotifyAfter7dSetRingtoneWorker"
        /**
         * Always targets the next given weekday strictly after today, because
         * TemporalAdjusters.next never returns the current date; if today is Monday and dayOfWeek
         * is MONDAY, the result is seven days out.
         */
        fun scheduleTime(dayOfWeek: DayOfWeek, hour: Int, minute: Int): LocalDateTime {
            lateinit var target: LocalDateTime
            when {
                // Daytime hours are kept as given, for example FRIDAY, 14, 30 gives next Friday at
                // 14:30.
                hour in 8..21 -> {
                    target = LocalDate.now().with(TemporalAdjusters.next(dayOfWeek))
                        .atTime(hour, minute)
                }
                // A late-evening time past the hour rolls to 8:00 on the day after the target
                // weekday: hour 22 and minute 15 for a Friday gives Saturday 08:00.
                hour >= 22 && minute > 0 -> {
                    target = LocalDate.now().with(TemporalAdjusters.next(dayOfWeek))
                        .atTime(8, 0).plusDays(1)
                }
                // Early-morning times are moved up to 8:00 on the target weekday itself.
                hour <= 7 && minute < 59 -> {
                    target = LocalDate.now().with(TemporalAdjusters.next(dayOfWeek))
                        .atTime(8, 0)
                }
                else -> {
                    target = LocalDate.now().with(TemporalAdjusters.next(dayOfWeek))
                        .atTime(hour, minute)
                }
            }
            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
            AppLogger.log(
                TAG_NAME,
                "ScheduleNotify after 7day setting ringtones success target ${
                    target.format(
                        formatter
                    )
                }"
            )
            return target
        }
    }

    private var context: Context = context

    /**
     * Built from string resources when the worker is created; the third argument is the variant
     * tag that ends up in the intent extra and the analytics calls.
     */
    private val listNotify = listOf(
        NotifyItem(
            context.getString(R.string.title_notify_aftre_7day_full1),
            context.getString(R.string.content_notify_aftre_7day_a),
            "A"
        ),
        NotifyItem(
            context.getString(R.string.title_notify_aftre_7day_full2),
            context.getString(R.string.content_notify_aftre_7day_b),
            "B"
        ),
        NotifyItem(
            context.getString(R.string.title_notify_aftre_7day_full3),
            context.getString(R.string.content_notify_aftre_7day_c),
            "C"
        ),
        NotifyItem(
            context.getString(R.string.title_notify_aftre_7day_full4),
            context.getString(R.string.content_notify_aftre_7day_d),
            "D"
        ),
        NotifyItem(
            context.getString(R.string.title_notify_aftre_7day_full5),
            context.getString(R.string.content_notify_aftre_7day_e),
            "E"
        ),
        NotifyItem(
            context.getString(R.string.title_notify_aftre_7day_full6),
            context.getString(R.string.content_notify_aftre_7day_f),
            "F"
        )
    )

    override fun createNotification(): NotificationCompat.Builder? {
        // The input data must name the activity class to open; without it no notification is
        // built.
        val json_path = inputData.getString("activity_name") ?: return null
        // Each run picks one of the six variants at random, so repeated runs can show the same
        // text.
        val itemNotify = listNotify.random()
        val title = itemNotify.title
            ?: context.getString(R.string.content_notify_default_day7_full)
        val content =
            itemNotify.content ?: context.getString(R.string.title_notify_default_day7_full)
        // The class is loaded by its fully qualified name from the input data, and the chosen
        // variant's tag rides along so the opened screen can attribute the tap.
        val notifyIntent = Intent(context, Class.forName(json_path)).apply {
            putExtra("notify_tracking_tag", "notify_after_7d_setting_ringtone")
            putExtra("notify_ntf_message", itemNotify.ntfString)
        }

        // Android 12 and later reject pending intents without an explicit mutability flag; older
        // versions get no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
        // The request code is the hash of the current time in milliseconds, so pending intents
        // created at different moments do not replace each other.
        val pendingNotifyIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(), notifyIntent, flags
        )
        // The notification is produced only when the remote flag allows it and the user has no VIP
        // status.
        if (FeatureFlags.shouldSetNotifyAfter7Day() && !BillingManager.instance.isVip()) {
            // Stores the send time under a shared key before the builder is returned.
            AppPreferences.instance.putLong(
                "last_time_push_notify_check", System.currentTimeMillis()
            )
            // Analytics run on a fire-and-forget IO coroutine, so the builder is returned without
            // waiting for tracking to finish.
            CoroutineScope(Dispatchers.IO).launch {
                AnalyticsSession.instance?.notifyReceived(
                    "setting",
                    itemNotify.ntfString
                )
                AppDataManager.instance.notifyTracker?.trackNotify(
                    NOTIFY_FROM.OFFLINE,
                    NOTIFY_ACTION.RECEIVENTF,
                    NOTIFY_TYPE.SET,
                    "N"
                )
            }
            return NotificationCompat.Builder(
                context,
                "tpnotification_channel_id"
            )
                .setSmallIcon(com.ironsource.sdk.mediation.R.drawable.ic_notify)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingNotifyIntent)
        }
        AppLogger.log("UpdateNotify", "====> cancel notify push repeat or vip")
        return null
    }

    /**
     * Left empty so that this notification fires once and is not queued again.
     */
    override fun scheduleNext() {
        //not repeat
    }
}
