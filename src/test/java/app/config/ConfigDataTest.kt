package app.config

import analytics.events.AnalyticsTracker
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.RingServer

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ConfigDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty("ringtone.server")
    }

    /** Runs the config chain and returns what the app's save-config callback received. */
    private fun load(manager: ConfigManager<CommonInfo>): String? = runBlocking {
        var saved: String? = null
        manager.init(
            remoteKey = "configs_test_v2", keyValidator = "", app = "token", appId = "app", appVersion = "1",
            appVersionBuild = 1, saveConfigCallback = { saved = it }, fetchJsonLocal = "", lastConfig = emptyMap(),
            finishGetCountryCallback = {}, finishGetStorageHostCallback = {}, finishGetCityCallback = {},
            finishGetRegionCallback = {},
        )
        saved
    }

    private fun manager() = ConfigManager(
        app, AnalyticsTracker(app, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "mobile"), CommonInfo::class.java
    )

    @Test
    fun loadsCountryAndHostedConfigFromServer() {
        val server = RingServer.start()
        System.setProperty("ringtone.server", server.url())
        try {
            val manager = manager()
            val saved = load(manager)
            assertEquals("US", manager.countryCode)
            assertEquals(server.url() + "minringtone/rest/", manager.config.server)
            assertTrue(saved!!.contains("minringtone"))
            assertEquals(server.url() + "US/ringstorage/", StorageConfig.getBaseStorageUrl())
        } finally {
            server.stop()
        }
    }

    @Test
    fun unreachableServerFallsBackToDefaultConfig() {
        System.setProperty("ringtone.server", "http://127.0.0.1:1/")
        val manager = manager()
        val saved = load(manager)
        assertEquals("", manager.config.server)
        assertTrue(saved!!.contains("commonInfo"))
    }
}
