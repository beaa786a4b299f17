package com.lorbevel.best_ringtone.free2017.ui.alarm

import ads2.AdsSettings
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.aigestudio.wheelpicker.WheelPicker
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.MatchListItem
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.ui.adapter.CollectionAlarmAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MatchAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.isViewNative
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSelectMusicDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSetRepeatDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmDeleteAlarmDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAlarmSetSuccess
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmSaveAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogTeamFilter
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetAlarmSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodFragment
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import dagger.hilt.EntryPoints
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The alarm tab of MainActivity with its dialogs, the alarm manager's list of all matches and the mood alarm
 * set-up screen, driven through their views against the app's own database and scheduler.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmScreensAlarmsTest : ServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val graph
        get() = EntryPoints.get(app, RescheduleAlarmsWorker.AlarmWorkerEntryPoint::class.java)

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
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(4) }

    /** The bottom bar's alarm tab (the alarm manager) on its match tab. */
    private fun MainActivity.openAlarmManagerMatchTab(): ManageAlarmFragment {
        binding.bottomNavigation.selectedItemId = R.id.bottomnav_alarm
        settle(4)
        val manage = last<ManageAlarmFragment>()
        manage.binding.btnTabWorldCup.performClick()
        settle(4)
        return manage
    }

    /** Answers the last permission request with a denial, which opens the app's settings, allows notifications there and returns. */
    private fun MainActivity.refuseThenAllowInTheAppSettings() {
        val request = shadowOf(this).lastRequestedPermission
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle(1)
        val settings = shadowOf(this).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(this).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
    }

    /** "View all matches" on the alarm manager's match tab: the match list. */
    private fun MainActivity.openMatchList(manage: ManageAlarmFragment): ListAlarmFragment {
        manage.childFragmentManager.fragments.filterIsInstance<WorldCupAlarmFragment>().single().binding.btnViewAllMatches.performClick()
        settle(4)
        return last()
    }

    /** Switches on the list's first match shown and confirms saving it; returns that match. */
    private fun ListAlarmFragment.pickFirstMatchAndSave(): MatchListItem.MatchItem {
        val matches = binding.lvMatches.adapter as MatchAdapter
        val index = matches.currentList.indexOfFirst { it is MatchListItem.MatchItem }
        val match = matches.currentList[index] as MatchListItem.MatchItem
        binding.lvMatches.row(index).findViewById<View>(R.id.switchAlarm)!!.performClick()
        settle(1)
        binding.btnNotify.performClick()
        settle(4)
        childFragmentManager.fragments.filterIsInstance<DialogConfirmSaveAlarm>().single().binding.btnYes.performClick()
        return match
    }

    private fun MainActivity.alarmTab(): AlarmFragment {
        binding.viewPager.currentItem = MainHomeAdapter.PAGE_ALARM
        settle(4)
        // The page is the alarm manager, whose first tab lists the alarms.
        return last<ManageAlarmFragment>().childFragmentManager.fragments.filterIsInstance<AlarmFragment>().single()
    }

    /** The next time the scheduler should pick for [hour]:[minute] on [days] (any day when empty). */
    private fun nextTrigger(hour: Int, minute: Int, days: List<DayOfWeek> = emptyList()): Long {
        val now = LocalDateTime.now()
        return (0..7L).map { now.toLocalDate().plusDays(it).atTime(hour, minute) }
            .first { it.isAfter(now) && (days.isEmpty() || it.dayOfWeek in days) }
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /** Drags a wheel by [steps] items, as a finger does. */
    private fun WheelPicker.spin(steps: Int) {
        val end = 5000f - steps * (itemTextSize + itemSpace)
        listOf(MotionEvent.ACTION_DOWN to 5000f, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)
            .forEach { (action, y) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0)) }
    }

    /** The row at [position], after a layout tall enough to hold every row. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AppHost.install()
    }

    @Test
    fun alarmTabAddsTheEverydayDefaultOnceAndItsSwitchArmsAndDisarmsIt() {
        val activity = launchMain()
        val tab = activity.alarmTab()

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
    fun anAlarmAddedFromTheTabIsArmedAtItsTimeThenEditedAndDeleted() {
        val activity = launchMain()
        val tab = activity.alarmTab()
        fun dialog() = tab.childFragmentManager.findFragmentByTag(AlarmTimeDialog.TAG) as AlarmTimeDialog
        fun rowOf(id: Int) = tab.binding.rvAlarm.row(tab.alarmAdapter.currentList.indexOfFirst { it.id == id })

        // Add: the wheels start at 07:00; the alarm is set two hours ahead, at :35, with the shake mission.
        val hour = (LocalDateTime.now().hour + 2) % 24
        activity.last<ManageAlarmFragment>().binding.btnAddAlarm.performClick()
        settle(4)
        dialog().binding.wheelHour.spin(hour - 7)
        dialog().binding.wheelMinute.spin(35)
        dialog().binding.switchShakeV2.performClick()
        val shownSound = dialog().binding.tvMusicValue.text.toString()
        dialog().binding.ivConfirm.performClick()
        fun added() = storedAlarms().singleOrNull { it.hour == hour && it.minute == 35 }
        until { added()?.let { scheduledFor(it.id) } != null && tab.alarmAdapter.currentList.any { it.id == added()!!.id } }
        val id = added()!!.id
        // Saved without opening the repeat picker: stored with every day, as the dialog showed, and listed so.
        assertTrue(added()!!.isActive)
        assertEquals(DayOfWeek.entries.toList(), added()!!.repeatDays)
        assertEquals(shownSound, added()!!.label) // the sound the dialog showed
        assertEquals(app.getString(R.string.every_day), rowOf(id).findViewById<TextView>(R.id.tvRepeatInfo)!!.text)
        assertEquals(nextTrigger(hour, 35), scheduledFor(id)!!.triggerAtTime)
        // The first shaking alarm shows the set-success dialog, whose Preview rings that alarm on screen.
        tab.parentFragmentManager.fragments.filterIsInstance<DialogAlarmSetSuccess>().single().binding.btnPreview.performClick()
        settle(1)
        val preview = generateSequence { shadowOf(activity).nextStartedActivity }.single { it.component?.className == RingingActivity::class.java.name }
        assertEquals(id, preview.getIntExtra("ALARM_ID", -1))
        assertTrue(preview.getBooleanExtra("IS_PREVIEW", false))

        // Edit: an hour later, Monday and Wednesday, no vibration, a sound from the app's list.
        rowOf(id).performClick()
        settle(4)
        val edit = dialog()
        assertEquals(app.getString(R.string.title_edit_alarm), edit.binding.tvTitle.text)
        edit.binding.wheelHour.spin(1)
        edit.binding.switchVibrate.performClick()
        edit.binding.itemRepeat.performClick()
        settle(4)
        val repeat = edit.childFragmentManager.fragments.filterIsInstance<AlarmSetRepeatDialog>().single()
        // From every day: "Once" clears the days, then Monday and Wednesday are picked.
        repeat.binding.rvRepeat.row(RepeatSet.ONCE_TIME.ordinal).performClick()
        repeat.binding.rvRepeat.row(DayOfWeek.MONDAY.ordinal).performClick()
        repeat.binding.rvRepeat.row(DayOfWeek.WEDNESDAY.ordinal).performClick()
        repeat.binding.ivSave.performClick()
        settle(4)
        edit.binding.itemMusic.performClick()
        settle(4)
        val music = edit.childFragmentManager.fragments.filterIsInstance<AlarmSelectMusicDialog>().single()
        val sounds = music.binding.rvRepeat.adapter as RingtoneAdapter
        until { sounds.currentList.any { !it.isViewNative() } }
        val index = sounds.currentList.indexOfFirst { !it.isViewNative() }
        val sound = sounds.currentList[index]
        // A tap plays the row; the picker takes it when the row is next told of it (on a device when
        // playback starts, which the host here does not report): here a second tap.
        repeat(2) {
            music.binding.rvRepeat.row(index).findViewById<View>(R.id.rowRingtone)!!.performClick()
            settle(1)
        }
        music.binding.ivSave.performClick()
        settle(4)
        assertEquals(sound.name, edit.binding.tvMusicValue.text.toString())
        edit.binding.ivConfirm.performClick()
        val later = (hour + 1) % 24
        val days = listOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY)
        until { storedAlarms().single { it.id == id }.hour == later && scheduledFor(id)?.triggerAtTime == nextTrigger(later, 35, days) }
        val edited = storedAlarms().single { it.id == id }
        assertEquals(listOf(later, 35), listOf(edited.hour, edited.minute))
        assertEquals(days, edited.repeatDays)
        assertFalse(edited.isVibrate)
        assertEquals(sound.name to sound.url, edited.label to edited.ringtoneUrl)
        assertEquals(nextTrigger(later, 35, days), scheduledFor(id)!!.triggerAtTime)

        // Delete from the same dialog, confirmed: gone from the list and from AlarmManager.
        rowOf(id).performClick()
        settle(4)
        dialog().binding.btnDelete.performClick()
        settle(4)
        dialog().childFragmentManager.fragments.filterIsInstance<ConfirmDeleteAlarmDialog>().single().binding.btnYes.performClick()
        until { storedAlarms().none { it.id == id } && tab.alarmAdapter.currentList.none { it.id == id } }
        assertTrue(storedAlarms().none { it.id == id })
        assertNull(scheduledFor(id))
    }

    @Test
    fun withoutTheNotificationPermissionAddAsksForItAndEitherAnswerGoesOnToTheNewAlarm() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launchMain()
        val tab = activity.alarmTab()
        fun ask(): DialogConfirmNotifyPermission {
            activity.last<ManageAlarmFragment>().binding.btnAddAlarm.performClick()
            settle(1)
            return tab.childFragmentManager.fragments.filterIsInstance<DialogConfirmNotifyPermission>().single()
        }
        fun created() = tab.childFragmentManager.findFragmentByTag(AlarmTimeDialog.TAG) as AlarmTimeDialog?

        // No: the new alarm opens without it.
        ask().binding.btnNo.performClick()
        settle(1)
        created()!!.binding.ivClose.performClick()
        settle(1)
        assertNull(created())
        // Yes: the system asks, and once it is granted the new alarm opens.
        ask().binding.btnYes.performClick()
        settle(1)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle(1)
        assertNotNull(created())
    }

    @Test
    fun viewAllMatchesOpensTheMatchListWhoseFiltersNarrowItAndWhosePickIsArmedTenMinutesBeforeKickOff() {
        // The bottom bar's alarm tab, its match tab and "view all matches"; no ad consent, as on a fresh
        // install (another test may have left it given), so no ad stands before the list.
        AdsSettings.setCanRequestAds(false)
        val activity = launchMain()
        val manage = activity.openAlarmManagerMatchTab()
        val list = activity.openMatchList(manage)
        val matches = list.binding.lvMatches.adapter as MatchAdapter
        fun rows() = matches.currentList.filterIsInstance<MatchListItem.MatchItem>()
        until { rows().isNotEmpty() }
        val all = rows()

        // Its filters: best matches only; then (that off) the matches of a team picked in the team filter.
        list.binding.btnBestMatch.performClick()
        until { rows().size < all.size }
        assertEquals(all.filter { it.isHot }, rows())
        list.binding.btnBestMatch.performClick()
        list.binding.btnFilterTeam.performClick()
        settle(1)
        val teams = list.childFragmentManager.fragments.filterIsInstance<DialogTeamFilter>().single()
        val teamRow = teams.binding.rvTeams.row(2)
        val team = teamRow.findViewById<TextView>(R.id.tvTeamName)!!.text.toString()
        teamRow.performClick()
        teams.binding.btnYes.performClick()
        until { rows() == all.filter { team in listOf(it.teamA, it.teamB) } }
        assertEquals(all.filter { team in listOf(it.teamA, it.teamB) }, rows())

        val match = list.pickFirstMatchAndSave()
        fun saved() = storedAlarms().singleOrNull { it.idMatch == match.idMatch }
        until { saved()?.let { scheduledFor(it.id) } != null }
        assertTrue(saved()!!.isActive)
        assertEquals(match.timeMatch - 10 * 60 * 1000L, scheduledFor(saved()!!.id)!!.triggerAtTime)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SetAlarmSuccessFragment })

        // Back from the success screen returns to the alarm manager on its match tab, which lists the new alarm.
        activity.onBackPressedDispatcher.onBackPressed()
        until { manage.childFragmentManager.fragments.any { it is WorldCupAlarmFragment && it.isResumed } }
        val cup = manage.childFragmentManager.fragments.filterIsInstance<WorldCupAlarmFragment>().single()
        val cupRows = cup.binding.rvAlarms.adapter as WorldCupAdapter
        fun listed() = cupRows.currentList.any { it is WorldCupListItem.AlarmItem && it.alarm.id == saved()!!.id }
        until { listed() }
        assertTrue(listed())
        assertEquals(1, manage.binding.viewPager.currentItem)
    }

    @Test
    fun aMatchAlarmSwitchedOnWithoutNotificationsIsArmedOnceTheAppSettingsAllowThem() {
        // Notifications were refused for good before: the system denies at once, and the app opens its settings.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val kickOff = System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000L
        runBlocking { graph.getAlarmRepository().addAlarm(Alarm(id = 41, hour = 0, minute = 0, isActive = false, typeAlarm = 1, idMatch = "m41", teamA = "A", teamB = "B", timeMatch = kickOff.toString())) }
        val activity = launchMain()
        val manage = activity.openAlarmManagerMatchTab()
        val cup = manage.childFragmentManager.fragments.filterIsInstance<WorldCupAlarmFragment>().single()
        val rows = cup.binding.rvAlarms.adapter as WorldCupAdapter
        fun index() = rows.currentList.indexOfFirst { it is WorldCupListItem.AlarmItem && it.alarm.id == 41 }
        until { index() >= 0 }
        val switch = cup.binding.rvAlarms.row(index()).findViewById<CompoundButton>(R.id.swAlarm)!!
        switch.isPressed = true
        switch.performClick()
        settle(1)
        activity.refuseThenAllowInTheAppSettings()
        // Allowed there: back in the app, the switched-on alarm is saved active and armed.
        until { scheduledFor(41) != null }
        assertTrue(storedAlarms().single { it.id == 41 }.isActive)
        assertNotNull(scheduledFor(41))
    }

    @Test
    fun matchesPickedInTheListWithoutNotificationsAreSavedOnceTheAppSettingsAllowThem() {
        // Notifications were refused for good before: saving the picks leads to the app's settings.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AdsSettings.setCanRequestAds(false)
        val activity = launchMain()
        val manage = activity.openAlarmManagerMatchTab()
        val list = activity.openMatchList(manage)
        val matches = list.binding.lvMatches.adapter as MatchAdapter
        until { matches.currentList.any { it is MatchListItem.MatchItem } }
        val match = list.pickFirstMatchAndSave()
        settle(1)
        activity.refuseThenAllowInTheAppSettings()
        // Allowed there: back in the app, the pick is saved active and armed.
        fun saved() = storedAlarms().singleOrNull { it.idMatch == match.idMatch }
        until { saved()?.let { scheduledFor(it.id) } != null }
        assertTrue(saved()!!.isActive)
        assertNotNull(scheduledFor(saved()!!.id))
    }

    @Test
    fun aLongerCollectionAlarmListShowsSeeAllOnItsLastRowOnly() {
        val activity = launchMain()
        val adapter = CollectionAlarmAdapter(activity, activity.ringtonePlayer)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        adapter.setDataList(mutableListOf(Ringtone("a1", "Morning Tone", "a1.wav"), Ringtone("a2", "Wake Tone", "a2.wav")))
        list.row(0)
        // The new list keeps the rows shown and brings one more after them.
        adapter.setDataList((adapter.currentList + Ringtone("x1", "Extra Tone", "x1.wav")).toMutableList())
        until { adapter.itemCount == 3 }
        list.row(0)
        val seeAll = (0 until adapter.itemCount).filter {
            (list.findViewHolderForAdapterPosition(it) as CollectionAlarmAdapter.AlarmViewHolder).binding.tvCategory.text ==
                activity.getString(R.string.see_all_collections)
        }
        assertEquals(listOf(2), seeAll)
    }

    @Test
    fun moodSetUpSavesAWakeUpAlarmAndABedtimeReminderThatTheTabReopensForPreviewAndDelete() {
        val activity = launchMain()
        ViewModelProvider(activity)[SharedNavigationViewModel::class.java]
            .navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSetUpAlarmMood())
        settle(4)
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

        // On the alarm tab the wake-up alarm's row opens its group in the set-up screen again: Preview
        // opens the bedtime screen, Delete (confirmed) removes and disarms both alarms.
        val tab = activity.alarmTab()
        until { tab.alarmAdapter.currentList.any { it.id == wakeUp.id } }
        tab.binding.rvAlarm.row(tab.alarmAdapter.currentList.indexOfFirst { it.id == wakeUp.id }).performClick()
        settle(4)
        val edit = activity.last<SetUpAlarmMoodFragment>()
        until { edit.binding.btnDelete.visibility == View.VISIBLE }
        edit.binding.btnPreview.performClick()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), BedtimeRingingActivity::class.java.name in started)
        edit.binding.btnDelete.performClick()
        settle(1)
        edit.childFragmentManager.fragments.filterIsInstance<ConfirmDeleteAlarmDialog>().single().binding.btnYes.performClick()
        until { storedAlarms().none { it.groupId.isNotEmpty() } }
        assertTrue(storedAlarms().none { it.groupId.isNotEmpty() })
        assertNull(scheduledFor(wakeUp.id))
        assertNull(scheduledFor(reminder.id))
    }

}
