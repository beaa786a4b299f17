package app.remote

import app.domain.RequestRingUseCaseImpl
import com.google.gson.Gson
import com.lorbevel.best_ringtone.free2017.data.model.RequestRing
import com.lorbevel.best_ringtone.free2017.di.AppModule
import com.lorbevel.best_ringtone.free2017.di.PersistenceModule
import com.lorbevel.best_ringtone.free2017.di.RequestModule
import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepositoryImpl
import com.lorbevel.best_ringtone.free2017.repository.SuggestRepository
import com.skydoves.sandwich.ApiResponse
import com.tp.inappbilling.room.BillingDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.RingServer

/** The data layer as the DI modules join it, against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
    private val db = PersistenceModule.provideAppDatabase(app)
    private val prefs = AppModule.provideRingtonePreferences(app)
    private val apiService = AppModule.provideApiService(
        AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideCacheDao(db)), PersistenceModule.provideMoshi())
    )
    private val api = AppModule.provideRingtoneRepository(apiService, prefs)

    @After
    fun tearDown() {
        server.stop()
        db.close()
        System.clearProperty("ringtone.server")
    }

    @Test
    fun categoryPageAndSuggestionsComeFromTheServer() = runBlocking {
        val page = api.fetchRingtoneByCategoryId("1", "0") as ApiResponse.Success
        assertEquals(listOf("05", "01", "09"), page.data.data.map { it.id })
        val suggest = SuggestRepository(api, PersistenceModule.provideSuggestionDao(db))
        assertEquals("Ana Bell", suggest.fetchSuggestion("ana", {}, {}).first().first().name)
        assertTrue(suggest.fetchSuggestion("zzz", {}, {}).first().isEmpty())
    }

    @Test
    fun requestGoesToServerOrWaitsWhenItIsUnreachable() = runBlocking {
        val pending = RequestModule.provideRequestRepository(RequestModule.provideRequestRingDao(db), PersistenceModule.provideMoshi())
        val repo = RingtoneRepositoryImpl(app, apiService, Gson(), BillingDatabase.getInstance(app), prefs)
        val useCase = RequestRingUseCaseImpl(pending, repo, prefs, "app", "mobile")
        assertTrue(useCase.submitRingRequest(RequestRing(title = "Song A")).isSuccess)
        assertEquals("Song A", server.requests.single().get("title").asString)

        server.stop()
        assertTrue(api.fetchCategory() is ApiResponse.Failure)
        useCase.submitRingRequest(RequestRing(title = "Song B"))
        assertEquals("Song B", pending.fetchRequestRings().getOrThrow().single().second.title)
    }
}
