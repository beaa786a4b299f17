package com.lorbevel.best_ringtone.free2017.ui.ai

import ads2.AdManager
import analytics.events.AnalyticsTracker
import app.config.ConfigManager
import app.domain.AlarmUseCaseIml
import app.domain.MusicAiUseCaseImpl
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.DataAiTemplateSend
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.di.AppModule
import com.lorbevel.best_ringtone.free2017.di.PersistenceModule
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepositoryImpl
import com.lorbevel.best_ringtone.free2017.repository.MusicRepositoryImpl
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import monitoring.MetricsLoggerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import server.RingServer

/** The AI song, once generated, is set on the alarms the user picks; a song the host never finishes gives the template's voice. */
@RunWith(RobolectricTestRunner::class)
class AiGenerateAiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
    private val db = PersistenceModule.provideAppDatabase(app)
    private val alarms = AlarmUseCaseIml(app, AlarmRepositoryImpl(app, db.alarmDao()))
    private lateinit var vm: ScreenAiProcessViewModel
    private lateinit var config: ConfigManager<CommonInfo>

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val okHttp = AppModule.provideOkHttpClient(AppModule.provideCacheDao(db))
        val moshi = PersistenceModule.provideMoshi()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(okHttp, moshi))
        val session = AppSessionApp()
        val tracker = AnalyticsTracker(app, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "mobile")
        config = ConfigManager(app, tracker, CommonInfo::class.java)
        val music = MusicAiUseCaseImpl(app, moshi, MusicRepositoryImpl(app, api, db.aiRingDao(), okHttp), session, "mobile", "app")
        vm = ScreenAiProcessViewModel(
            app, "mobile", music, AppModule.provideRingtonePlayer(session, MetricsLoggerHelper(app, "app", session)),
            config, alarms, RingtonePreferences(app), tracker,
            AdManager(app, tracker, "mobile"),
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.stop()
        db.close()
        System.clearProperty("ringtone.server")
    }

    @Test
    fun aiRingIsSetOnTheChosenAlarms() = runBlocking {
        alarms.saveAlarms(listOf(Alarm(id = 1, hour = 7, minute = 0), Alarm(id = 2, hour = 8, minute = 30)))
        val chosen = alarms.observeAllAlarms().first().filter { it.id == 2 }
        val ring = Ringtone("7", "Morning Bells", server.url() + "r01.wav").apply { file = "/sdcard/ai/morning.mp3" }

        vm.applyRingtoneToAlarms(ring, chosen)
        until { vm.applyState.value is ScreenAiProcessViewModel.ApplyState.ApplyStateApplied }

        assertTrue(vm.applyState.value is ScreenAiProcessViewModel.ApplyState.ApplyStateApplied)
        val saved = alarms.observeAllAlarms().first().associateBy { it.id }
        assertEquals("/sdcard/ai/morning.mp3", saved.getValue(2).localRingtonePath)
        assertEquals("Morning Bells", saved.getValue(2).label)
        assertEquals("", saved.getValue(1).localRingtonePath)
    }

    /** The view model measures timeOutGenAi on Robolectric's clock (the class is instrumented), so the test moves it on. */
    @Test
    @Config(instrumentedPackages = ["com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModel"])
    fun generationTheHostNeverFinishesFallsBackToTheTemplateVoice() {
        server.aiRenderMillis = Long.MAX_VALUE
        val voice = server.url() + "generate_ringtone/r02.wav"
        val data = DataAiTemplateSend(2, "funny,refresh", "Happy Whistle", "Anna", "default", "", "", voice, voice, "",
            "Hi %name", false, false, null, "home_card", 1, "funny,refresh")

        vm.startGenerateTemplate(data)
        until { vm.uiState.value.processState == AiGenerationState.CurrentStatus("processing") }
        ShadowSystemClock.advanceBy(Duration.ofMillis(config.config.timeOutGenAi.toLong()))
        until { vm.uiState.value.processState is AiGenerationState.Success }

        assertEquals(voice, (vm.uiState.value.processState as AiGenerationState.Success).audioUrl)
        assertEquals(voice, vm.currentPlayingRingtone?.url)
        assertFalse(vm.isAiGeneratedSuccess)
    }

    /** A cover template has no voice to fall back on: a request the host can't take ends in failure, not a song without sound. */
    @Test
    fun aCoverRequestTheHostCantTakeFails() {
        server.stop()
        val data = DataAiTemplateSend(3, "funny", "Cover", "Anna", "default", "", "", "", "", "",
            "Hi %name", true, false, null, "home_card", 1, "funny")

        vm.startGenerateTemplate(data)
        until { vm.uiState.value.processState is AiGenerationState.Failure }

        assertTrue(vm.uiState.value.processState is AiGenerationState.Failure)
    }

    private fun until(done: () -> Boolean) = repeat(200) { if (!done()) Thread.sleep(50) }
}
