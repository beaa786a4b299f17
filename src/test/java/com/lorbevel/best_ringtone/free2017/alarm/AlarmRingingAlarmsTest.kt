package com.lorbevel.best_ringtone.free2017.alarm

import alarm.SessionState
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.ui.alarm.RingingActivity
import com.lorbevel.best_ringtone.free2017.ui.alarm.SessionStateCollector
import dagger.hilt.EntryPoints
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AlarmRingingAlarmsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val played = mutableListOf<DataSource>()

    private val graph
        get() = EntryPoints.get(app, RescheduleAlarmsWorker.AlarmWorkerEntryPoint::class.java)

    private fun scheduledFor(requestCode: Int) = shadowOf(alarmManager).scheduledAlarms.firstOrNull {
        shadowOf(it.operation).requestCode == requestCode
    }

    /** Waits until the broadcast the manifest's receiver holds open with goAsync is finished. */
    private inline fun <reified T : BroadcastReceiver> awaitBroadcastOf() {
        val receiver = shadowOf(shadowOf(app).registeredReceivers.first { it.broadcastReceiver is T }.broadcastReceiver)
        assertTrue(receiver.wentAsync())
        shadowOf(receiver.originalPendingResult).future.get(5, TimeUnit.SECONDS)
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            played += source
            ShadowMediaPlayer.MediaInfo(60_000, 0)
        }
    }

    @Test
    fun firedAlarmRingsWithItsSoundSnoozesAndIsDismissed() {
        val sound = File(app.filesDir, "alarmringtone/chosen.mp3").apply {
            parentFile?.mkdirs()
            writeBytes(ByteArray(64))
        }
        val soon = LocalDateTime.now().plusMinutes(3)
        val alarm = Alarm(id = 7, hour = soon.hour, minute = soon.minute, localRingtonePath = sound.path)
        runBlocking { graph.getAlarmRepository().addAlarm(alarm) }
        graph.getAlarmScheduler().schedule(alarm)

        // The alarm manager fires: the receiver starts the ringing service.
        val fired = shadowOf(scheduledFor(7)!!.operation).savedIntent
        AlarmReceiver().onReceive(app, fired)
        val start = shadowOf(app).nextStartedService
        assertEquals(AlarmRingingService::class.java.name, start.component?.className)
        val controller = Robolectric.buildService(AlarmRingingService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()

        // It posts the full-screen notification that opens the ringing screen, and plays the sound.
        val notification = shadowOf(notificationManager).allNotifications.single()
        val screen = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(RingingActivity::class.java.name, screen.component?.className)
        assertEquals(7, screen.getIntExtra("ALARM_ID", -1))
        assertNotNull(Robolectric.buildActivity(RingingActivity::class.java, screen).setup().get())
        assertTrue(service.alarmSoundPlayer.isPlaying)
        assertEquals(DataSource.toDataSource(sound.path), played.last())

        // Snooze from the notification: re-armed 5 minutes later, the sound stops.
        val snoozeAction = notification.actions.first { it.title == "Snooze" }
        val before = System.currentTimeMillis()
        AlarmSnoozeReceiver().onReceive(app, shadowOf(snoozeAction.actionIntent).savedIntent)
        val snooze = scheduledFor(7 + 10000)!!
        assertTrue(snooze.triggerAtTime - before in 300_000L..301_000L)
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertFalse(service.alarmSoundPlayer.isPlaying)

        // The snooze fires and rings again; dismiss stops the service, the sound and the notification.
        AlarmReceiver().onReceive(app, shadowOf(snooze.operation).savedIntent)
        val again = Robolectric.buildService(AlarmRingingService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 3)
        assertTrue(again.get().alarmSoundPlayer.isPlaying)
        val dismissAction = shadowOf(notificationManager).allNotifications.single().actions.first { it.title == "Dismiss" }
        dismissAction.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlarmRingingService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // The broadcast is finished, and the process may end, only once the one-shot alarm is turned off.
        awaitBroadcastOf<AlarmDismissReceiver>()
        assertFalse(runBlocking { graph.getAlarmRepository().getAlarmById(7) }!!.isActive)
        again.destroy()
        assertFalse(again.get().alarmSoundPlayer.isPlaying)
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        assertEquals(null, scheduledFor(7 + 10000))
    }

    @Test
    fun withoutNotificationPermissionTheFiredAlarmIsArmedAgainBeforeTheBroadcastEnds() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { graph.getAlarmRepository().addAlarm(Alarm(id = 14, hour = 8, minute = 0)) }
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("ALARM_ID", 14))
        shadowOf(Looper.getMainLooper()).idle()
        awaitBroadcastOf<AlarmReceiver>()
        assertNotNull(scheduledFor(14))
    }

    @Test
    fun ringingStateWithNoCountdownSetsUpTheRingingScreen() {
        val screen = Robolectric.buildActivity(RingingActivity::class.java).setup().get()
        screen.alarm = Alarm(id = 9, hour = 7, minute = 0, isShake = true)
        runBlocking { SessionStateCollector(screen).emit(SessionState.RINGING) }
        assertEquals(screen.getString(R.string.shake_to_dismiss), screen.binding.btnDismiss.text.toString())
    }

    @Test
    fun bootBroadcastArmsTheActiveAlarmsAgain() {
        // The app's start-up (androidx.startup) sets WorkManager up on a device; Robolectric runs no provider.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        runBlocking {
            graph.getAlarmRepository().addAlarm(Alarm(id = 11, hour = 6, minute = 15))
            graph.getAlarmRepository().addAlarm(
                Alarm(id = 12, hour = 21, minute = 0, repeatDays = listOf(DayOfWeek.MONDAY, DayOfWeek.SATURDAY))
            )
        }
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())

        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("RescheduleAlarmsWork").get().size)

        // The queued worker, run as WorkManager runs it, arms every stored active alarm again.
        val done = { SettableFuture.create<Void?>().apply { set(null) } }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerImpl.getInstance(app).workTaskExecutor,
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        assertEquals(ListenableWorker.Result.success(), runBlocking { RescheduleAlarmsWorker(app, params).doWork() })
        assertNotNull(scheduledFor(11))
        assertNotNull(scheduledFor(12))
    }
}
