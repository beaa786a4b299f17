package com.lorbevel.best_ringtone.free2017.alarm

import alarm.AlarmManagerScheduler
import android.app.AlarmManager
import android.content.Context
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class AlarmSchedulingAlarmsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val scheduler = AlarmManagerScheduler(context)

    @Before
    fun allowExactAlarms() {
        // The app holds USE_EXACT_ALARM, which the system grants to alarm clocks.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun millis(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun scheduledFor(alarmId: Int) = shadowOf(alarmManager).scheduledAlarms.firstOrNull {
        shadowOf(it.operation).requestCode == alarmId
    }

    @Test
    fun armsOneShotTodayAndRepeatingOnTwoWeekdays() {
        val soon = LocalDateTime.now().plusMinutes(3).truncatedTo(ChronoUnit.MINUTES)
        scheduler.schedule(Alarm(id = 1, hour = soon.hour, minute = soon.minute))
        scheduler.schedule(Alarm(id = 2, hour = 7, minute = 30, repeatDays = listOf(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY)))

        val oneShot = scheduledFor(1)
        assertNotNull(oneShot)
        assertEquals(millis(soon), oneShot!!.triggerAtTime)
        assertEquals(AlarmManager.RTC_WAKEUP, oneShot.type)
        val fired = shadowOf(oneShot.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component?.className)
        assertEquals(1, fired.getIntExtra("ALARM_ID", -1))

        val now = LocalDateTime.now()
        val expected = (0..7).map { now.toLocalDate().plusDays(it.toLong()).atTime(7, 30) }
            .first { it.isAfter(now) && it.dayOfWeek in setOf(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY) }
        assertEquals(millis(expected), scheduledFor(2)!!.triggerAtTime)
    }

    @Test
    fun snoozeIsArmedFiveMinutesLaterAndCancelledWithItsAlarm() {
        scheduler.schedule(Alarm(id = 3, hour = 6, minute = 0))
        val before = System.currentTimeMillis()
        scheduler.scheduleSnooze(3, 5, isVibrate = true)

        val snooze = scheduledFor(3 + 10000)
        assertNotNull(snooze)
        val delay = snooze!!.triggerAtTime - before
        assertTrue("snooze in $delay ms", delay in 300_000L..301_000L)
        assertTrue(shadowOf(snooze.operation).savedIntent.getBooleanExtra("IS_SNOOZE", false))

        scheduler.cancel(3)
        assertEquals(null, scheduledFor(3))
        assertEquals(null, scheduledFor(3 + 10000))
    }

    @Test
    fun matchAlarmRingsTenMinutesBeforeKickOffAndPastMatchesAreSkipped() {
        val kickOff = System.currentTimeMillis() + 60 * 60 * 1000L
        scheduler.schedule(Alarm(id = 4, hour = 0, minute = 0, typeAlarm = 1, timeMatch = kickOff.toString()))
        assertEquals(kickOff - 10 * 60 * 1000L, scheduledFor(4)!!.triggerAtTime)

        scheduler.schedule(Alarm(id = 5, hour = 0, minute = 0, typeAlarm = 1, timeMatch = (System.currentTimeMillis() - 1000).toString()))
        assertEquals(null, scheduledFor(5))
    }
}
