package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import dagger.hilt.EntryPoints
import java.time.DayOfWeek
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import server.RingServer

/** The alarm tab of MainActivity and the mood alarm set-up screen, against the app's own database and scheduler. */
@RunWith(RobolectricTestRunner::class)
class AlarmScreensAlarmsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val graph
        get() = EntryPoints.get(app, RescheduleAlarmsWorker.AlarmWorkerEntryPoint::class.java)

    private fun settle(seconds: Int = 4) = repeat(seconds * 4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }

    /** Work runs on the IO dispatcher in real time: the main looper is idled until [done] holds. */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) settle(1)
    }

    private fun scheduledFor(alarmId: Int) = shadowOf(alarmManager).scheduledAlarms.firstOrNull {
        shadowOf(it.operation).requestCode == alarmId
    }

    private fun storedAlarms(): List<Alarm> = runBlocking { graph.getAlarmRepository().observeAlarms().first() }

    private inline fun <reified T> FragmentActivity.last(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun launchMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The app's start-up (androidx.startup) sets WorkManager up on a device; Robolectric runs no provider.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @Test
    fun alarmTabAddsTheEverydayDefaultOnceAndItsSwitchArmsAndDisarmsIt() {
        val activity = launchMain()
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_ALARM
        settle()
        val tab = activity.last<AlarmFragment>()

        // First visit with no alarm: the 7:00 every-day default is stored, switched off, and listed.
        until { storedAlarms().isNotEmpty() && tab.alarmAdapter.currentList.isNotEmpty() }
        val default = storedAlarms().single()
        assertEquals(7 to 0, default.hour to default.minute)
        assertEquals(DayOfWeek.entries.toList(), default.repeatDays)
        assertFalse(default.isActive)
        assertNull(scheduledFor(default.id))
        assertEquals(listOf(default.id), tab.alarmAdapter.currentList.map { it.id })

        // The row's switch turns it on: saved active and armed; off again disarms it.
        val row = tab.alarmAdapter.onCreateViewHolder(tab.binding.rvAlarm, 0)
        tab.alarmAdapter.onBindViewHolder(row, 0)
        row.binding.switchAlarm.isPressed = true
        row.binding.switchAlarm.performClick()
        until { storedAlarms().single().isActive && scheduledFor(default.id) != null }
        assertTrue(storedAlarms().single().isActive)
        assertNotNull(scheduledFor(default.id))

        tab.viewModel.toggleAlarm(storedAlarms().single(), false)
        until { scheduledFor(default.id) == null }
        assertFalse(storedAlarms().single().isActive)
        assertNull(scheduledFor(default.id))

        // Deleting removes it, and a later visit to an empty tab does not add the default again.
        tab.viewModel.deleteAlarm(storedAlarms().single())
        until { storedAlarms().isEmpty() && tab.alarmAdapter.currentList.isEmpty() }
        assertTrue(storedAlarms().isEmpty())
        launchMain().binding.viewPager.currentItem = MainHomeAdapter.PAGE_ALARM
        val later = System.currentTimeMillis() + 3_000
        until { System.currentTimeMillis() > later }
        assertTrue(storedAlarms().isEmpty())
    }

    @Test
    fun moodSetUpSavesAWakeUpAlarmAndABedtimeReminderTenMinutesBeforeBedtime() {
        val activity = launchMain()
        ViewModelProvider(activity)[SharedNavigationViewModel::class.java]
            .navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSetUpAlarmMood())
        settle()
        activity.last<SetUpAlarmMoodFragment>().binding.btnSave.performClick()
        until { storedAlarms().count { it.groupId.isNotEmpty() } == 2 }

        val group = storedAlarms().filter { it.groupId.isNotEmpty() }
        val wakeUp = group.single { it.typeAlarm != 6 }
        val reminder = group.single { it.typeAlarm == 6 }
        assertEquals(wakeUp.groupId, reminder.groupId)
        assertEquals("${wakeUp.id}_${reminder.id}", wakeUp.groupId)
        // Defaults: bedtime 23:00, wake-up 7:10, every day; the reminder rings at 22:50.
        assertEquals(7 to 10, wakeUp.hour to wakeUp.minute)
        assertEquals(22 to 50, reminder.hour to reminder.minute)
        assertEquals(7, reminder.repeatDays.size)
        assertNotNull(scheduledFor(wakeUp.id))
        assertNotNull(scheduledFor(reminder.id))
    }

    companion object {
        private var server: RingServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
