package com.lorbevel.best_ringtone.free2017

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.best_ringtone.free2017.alarm.AlarmReceiver
import com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService
import com.lorbevel.best_ringtone.free2017.alarm.RescheduleAlarmsWorker
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The component that DaggerAppComponent builds for MainApp: what receivers, services and workers
 * are handed, and the view models that the activities' Hilt factory creates.
 */
@RunWith(RobolectricTestRunner::class)
class HiltComponentDiTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApp

    @Test
    fun receiverServiceAndWorkerShareTheAppSingletons() {
        val receiver = AlarmReceiver()
        receiver.onReceive(app, Intent())
        val service = Robolectric.buildService(AlarmRingingService::class.java).create().get()
        val worker = EntryPoints.get(app, RescheduleAlarmsWorker.AlarmWorkerEntryPoint::class.java)

        // The ringing session that the receiver starts is the one the service shows and ends.
        assertSame(receiver.sessionManager, service.sessionManager)
        assertSame(receiver.scheduler, worker.getAlarmScheduler())
        assertSame(receiver.repository, worker.getAlarmRepository())
    }

    @Test
    fun everyHiltViewModelIsBuiltByTheActivityFactory() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = ActivityComponentManager(activity).generatedComponent() as AppActivityComponent
        // What Hilt's activity factory is made of: the component's keys and view-model builder.
        val factory = HiltViewModelFactory(
            component.getViewModelKeys(), activity.defaultViewModelProviderFactory,
            component.getViewModelComponentBuilder()
        )
        for (name in VIEW_MODELS.split(" ")) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName("com.lorbevel.best_ringtone.free2017.ui.$name") as Class<ViewModel>
            assertTrue(name, component.getViewModelKeys().containsKey(cls))
            assertTrue(name, cls.isInstance(ViewModelProvider(activity, factory)[cls]))
        }
    }

    private companion object {
        /** The screens' @HiltViewModel classes, under ui. */
        const val VIEW_MODELS = "ai.AiTemplateViewModel ai.ScreenAiProcessViewModel alarm.AlarmViewModel " +
            "alarm.AlarmWorldCupViewModel alarm.BedtimeViewModel alarm.MoodCompanionViewModel " +
            "alarm.alarmood.SetUpAlarmMoodViewModel alarm.playsound.PlayMoodSoundViewModel " +
            "detail.DetailViewModel detail.TopicViewModel detail.listset.RelatedListViewModel " +
            "detail_artist.DetailArtistViewModel dialog.RequestRingtoneFlowViewModel " +
            "dialog.exit.DialogExitAppViewModel list_ringtone.ListRingtoneViewModel " +
            "listrequest.ListRequestViewModel main.MainViewModel main.SharedNavigationViewModel " +
            "main.UserProfileViewModel main.categorydetail.CategoryDetailViewModel " +
            "main.collectiondetail.CollectionDetailViewModel main.library.LibraryViewModel " +
            "main.listalarm.ListAlarmViewModel main.listcollection.ListCollectionViewModel " +
            "main.listdetail.ListDetailViewModel main.toppicks.ListTopPicksViewModel " +
            "profile.ProfileViewModel search.SearchResultViewModel search.SearchViewModel " +
            "splash.OnboardingViewModel splash.SplashViewModel splash.preview.RingtoneOnboardingViewModel"
    }
}
