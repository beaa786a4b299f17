package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.ui.ai.AiListItem
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateFragment
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplatePagerAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The mood alarm made from the AI feed's mood card, through the mood screens, against the app's own database and scheduler. */
@RunWith(RobolectricTestRunner::class)
class MoodAlarmAlarmsTest : ServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun until(seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) settle(1)
    }

    private fun storedAlarms(): List<Alarm> = runBlocking {
        EntryPoints.get(app, RescheduleAlarmsWorker.AlarmWorkerEntryPoint::class.java).getAlarmRepository().observeAlarms().first()
    }

    private inline fun <reified T> FragmentActivity.last(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    @Test
    fun feedMoodCardLeadsThroughMoodAndLoadingToASetUpThatStoresAndArmsTheAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AppHost.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(4) }
        ViewModelProvider(activity)[SharedNavigationViewModel::class.java]
            .navigateTo(SharedNavigationViewModel.NavigationEvent2.ToAiTemplate(entryPoint = "home_card"))
        until { activity.last<AiTemplateFragment>() != null }
        val feed = activity.last<AiTemplateFragment>()!!
        until { feed.viewModel.uiState.value.items.any { it is AiListItem.MoodItem } }

        // The feed's first wake-up mood card: its "create alarm" button.
        val pager = feed.binding.viewPagerTemplate
        val items = (pager.adapter as AiTemplatePagerAdapter).currentList
        val card = items.indexOfFirst { it is AiListItem.MoodItem && it.soundType == SoundType.WAKEUP }
        val sound = (items[card] as AiListItem.MoodItem).ringtone
        pager.setCurrentItem(card, false)
        settle(1)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(card) as AiTemplatePagerAdapter.AiTemplatePageViewHolder
        page.binding.btnCreateAlarm.performClick()

        // How do you feel: pick Energetic, Continue; the loading screen then opens the set-up.
        until { activity.last<MoodSelectionFragment>() != null }
        val selection = activity.last<MoodSelectionFragment>()!!
        settle(1)
        selection.binding.rvMoods.findViewHolderForAdapterPosition(Mood.getAllMoods().indexOf(Mood.ENERGETIC))!!.itemView.performClick()
        selection.binding.btnContinue.performClick()
        until(20) { activity.last<SetUpAlarmMoodFragment>() != null }
        val setUp = activity.last<SetUpAlarmMoodFragment>()!!
        settle(1)
        assertEquals(sound.name, setUp.binding.tvWakeUpSoundName.text.toString())

        setUp.binding.btnSave.performClick()
        until { storedAlarms().any { it.typeAlarm == Mood.ENERGETIC.typeAlarm } }
        val wakeUp = storedAlarms().single { it.typeAlarm == Mood.ENERGETIC.typeAlarm }
        assertEquals(sound.id, wakeUp.idRingtone)
        assertNotNull(shadowOf(alarmManager).scheduledAlarms.firstOrNull { shadowOf(it.operation).requestCode == wakeUp.id })
    }
}
