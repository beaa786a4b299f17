package com.lorbevel.best_ringtone.free2017.ui.detail

import ads2.AdManager
import analytics.events.AnalyticsTracker
import android.os.Looper
import androidx.room.Room
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import app.config.ConfigManager
import app.domain.AlarmUseCaseIml
import app.domain.RingtoneApi
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import app.remote.Downloader
import com.lorbevel.best_ringtone.free2017.data.AppDatabase
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepositoryImpl
import com.lorbevel.best_ringtone.free2017.repository.DetailRepository
import com.tp.inappbilling.network.ApiClientRetrofitIap
import com.tp.inappbilling.room.BillingDatabase
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import monitoring.MetricsLoggerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.IapRepository
import usecase.IapUseCaseImpl

/** The detail view model's own jobs: favourite, set as alarm, and where a set option leads. */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var billingDb: BillingDatabase
    private lateinit var prefs: RingtonePreferences
    private lateinit var alarms: AlarmUseCaseIml
    private lateinit var vm: DetailViewModel
    private val updates = mutableListOf<Pair<String, Int>>()

    private inline fun <reified T> silent(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        billingDb = Room.inMemoryDatabaseBuilder(app, BillingDatabase::class.java).allowMainThreadQueries().build()
        prefs = RingtonePreferences(app)
        alarms = AlarmUseCaseIml(app, AlarmRepositoryImpl(app, db.alarmDao()))
        val tracker = AnalyticsTracker(app, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "mobile")
        val session = AppSessionApp()
        val detailRepository = DetailRepository(ApiRepository(silent<ApiService>(), prefs), db.ringDao())
        val iapServer = silent<ApiClientRetrofitIap>()
        vm = DetailViewModel(
            { detailRepository }, AdManager(app, tracker, "mobile"), detailRepository, silent<RingtoneApi>(), tracker,
            BillingManager(app, iapServer, BillingPreferences(app), billingDb, "app", "mobile", IapUseCaseImpl(IapRepository(iapServer))),
            prefs, MetricsLoggerHelper(app, "app", session), alarms, Downloader(app), session,
            ConfigManager(app, tracker, CommonInfo::class.java),
        )
        vm.navigator = object : RingtoneActionListener {
            override fun downloadSuccess(result: Ringtone) {}
            override fun downloadFail() {}
            override fun callbackUpdateRingtone(updRing: Ringtone, type: Int) { updates += updRing.id to type }
            override fun setRingtoneFail(result: SetRingtoneResult?) {}
            override fun setRingtoneSuccess(result: SetRingtoneResult?) {}
            override fun hideWaiting() {}
        }
    }

    @After
    fun tearDown() {
        db.close()
        billingDb.close()
        Dispatchers.resetMain()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun favouriteTogglesInTheLibraryAndTellsTheScreen() {
        val ring = Ringtone(id = "r7", name = "Blue Morning")
        vm.setFavorite(ring)
        waitUntil { updates.size == 1 }
        assertEquals("r7" to 5, updates.single())
        assertTrue(ring.isFavorite == true)
        assertTrue(runBlocking { vm.checkFavorite(ring) })

        vm.setFavorite(ring)
        waitUntil { updates.size == 2 }
        assertEquals(false, ring.isFavorite)
        assertEquals(false, runBlocking { vm.checkFavorite(ring) })
    }

    @Test
    fun setAsAlarmPutsTheCachedFileOnTheChosenAlarms() {
        val cached = File(app.cacheDir, "alarm.mp3").apply { writeBytes(ByteArray(512) { 3 }) }
        val ring = Ringtone(id = "r8", name = "Sunrise").apply { fileCache = cached.absolutePath }
        val id = runBlocking { alarms.insertAlarm(Alarm(hour = 7, minute = 0, label = "Wake")) }.toInt()
        val alarm = runBlocking { alarms.getAlarmById(id)!! }

        vm.applyRingtoneToAlarms(ring, listOf(alarm))
        waitUntil { vm.applyState.value != DetailViewModel.ApplyState.LoadingState }

        assertEquals(DetailViewModel.ApplyState.SuccessState, vm.applyState.value)
        assertEquals(cached.absolutePath, runBlocking { alarms.getAlarmById(id)!! }.ringtoneUrl)
        assertEquals(cached.absolutePath, prefs.localPathApplyAlarmNormal)
    }

    @Test
    fun alarmOptionOpensTheAlarmListOnlyOnceAnAlarmWasCreated() {
        val ring = Ringtone(id = "r9", name = "Chime")
        val actions = mutableListOf<DetailViewModel.SettingUiAction>()
        val job = kotlinx.coroutines.MainScope().launch { vm.settingUiActionFlow.collect { actions += it } }

        prefs.hasCreateAlarmDone = false
        vm.handleProcessClickSetting(0, ring)
        prefs.hasCreateAlarmDone = true
        vm.handleProcessClickSetting(0, ring)
        vm.handleProcessClickSetting(1, ring)
        waitUntil { actions.size == 3 }
        job.cancel()

        assertEquals(
            listOf(
                DetailViewModel.SettingUiAction.ShowNewAlarmDialog(ring, 0),
                DetailViewModel.SettingUiAction.ShowListAlarmDialog(ring),
                DetailViewModel.SettingUiAction.ProcessNormalSetting(1),
            ),
            actions,
        )
    }
}
