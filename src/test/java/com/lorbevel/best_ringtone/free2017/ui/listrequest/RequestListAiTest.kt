package com.lorbevel.best_ringtone.free2017.ui.listrequest

import analytics.events.AnalyticsTracker
import android.os.Looper
import app.config.ConfigManager
import app.domain.RingtoneStoreUseCase
import app.domain.RingtoneUseCaseImpl
import app.prefs.RingtonePreferences
import com.google.gson.Gson
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.di.AppModule
import com.lorbevel.best_ringtone.free2017.di.PersistenceModule
import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepositoryImpl
import com.tp.inappbilling.room.BillingDatabase
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RingServer

/** With the server down, the requested-ringtone list ends in its empty state with a retry. */
@RunWith(RobolectricTestRunner::class)
class RequestListAiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
    private val db = PersistenceModule.provideAppDatabase(app)
    private val vm: ListRequestViewModel

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val prefs = RingtonePreferences(app)
        val api = AppModule.provideApiService(
            AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideCacheDao(db)), PersistenceModule.provideMoshi())
        )
        val repo = RingtoneRepositoryImpl(app, api, Gson(), BillingDatabase.getInstance(app), prefs)
        val tracker = AnalyticsTracker(app, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "mobile")
        val config = ConfigManager(app, tracker, CommonInfo::class.java)
        val useCase = RingtoneUseCaseImpl(app, "app", "mobile", RingtoneStoreUseCase(Lazy { repo }), repo, prefs, config)
        vm = ListRequestViewModel(AppSessionApp(), prefs, config, useCase, tracker)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.stop()
        db.close()
        System.clearProperty("ringtone.server")
    }

    private fun loadList(): List<String>? {
        vm.fetchRingtone()
        val deadline = System.currentTimeMillis() + 5_000
        while (vm.listRingToneLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm.listRingToneLiveData.value?.map { it.name }
    }

    @Test
    fun unreachableServerGivesTheEmptyStateWithRetry() {
        server.stop()
        assertEquals(emptyList<String>(), loadList())
        assertTrue(!vm.statusGetAPiListRequest)
    }
}
