/*
 * Supplies the home screen with ringtones and counts from the session state in AppSessionApp,
 * preference caches, RingtoneDao and the remote ApiRepository. fetchHomeRingtone fills the session
 * list from a cached JSON list or a bundled file before emitting it. retryFetchHomeRingtone and
 * loadMoreHomePageRingtoneSite call the network, and both store the page id that the next
 * load-more request reads, so a home fetch has to come before paging. Network methods report
 * through onSuccess/onError callbacks, while the DAO methods return one-shot snapshots wrapped as
 * flows. sendAccessProfileUser posts a profile as JSON and keeps the server's reply in
 * preferences.
 */
package com.lorbevel.best_ringtone.free2017.repository

import app.alarm.RingtoneDao
import androidx.annotation.WorkerThread
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.LoadMoreHomeRingSite
import com.lorbevel.best_ringtone.free2017.data.model.ObjectProfile
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.BlockConfig
import com.lorbevel.best_ringtone.free2017.utils.extensions.assignHometypes
import com.lorbevel.best_ringtone.free2017.utils.extensions.collectRingtones
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.withoutBlocked
import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import app.config.ConfigManager
import app.config.StorageConfig
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import monitoring.MetricsLoggerHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds

/**
 * Keeps no mutable fields of its own; results outlive a call only through appSessionApp,
 * preferencesNew, ringtoneDao or ringtoneStore.
 */
class HomeRepository(
    val apiClient: ApiRepository,
    val preferencesNew: RingtonePreferences,
    val ringtoneDao: RingtoneDao,
    private val appSessionApp: AppSessionApp,
    private val configManager: ConfigManager<CommonInfo>,
    private val tpMetricsLoggerHelper: MetricsLoggerHelper,
    private val ringtoneStore: RingtoneStoreUseCase,
    private val ringtoneUseCase: RingtoneApi,
) {


    /**
     * Fetches a flow of home ringtones, handling first load delay and initialization logic.
     *
     * Behavior:
     * - Waits 500ms on first app load
     * - Initializes ringtones from cached data if available
     * - Falls back to offline data if no cache is available
     * - Updates homepage display state
     *
     * @return Flow<List<Ringtone>> Flow emitting list of ringtones
     */
    @WorkerThread
    suspend fun fetchHomeRingtone(
        onCount: (Int) -> Unit,
        onComplete: () -> Unit
    ): Flow<List<Ringtone>> {
        // The flow is cold: none of these steps run until it is collected, and each collection
        // repeats them against the session state at that moment.
        return flow {
            // The half-second pause applies only while isFirstLoad() reports true.
            if (appSessionApp.isFirstLoad()) delay(500.milliseconds)
            // Only an empty session list is filled; a list already in the session is emitted as
            // is, so it takes precedence over the cache.
            if (appSessionApp.ringtones.isEmpty()) {

                // The cache is a JSON string; an empty string means nothing was cached and sends
                // the load to the bundled file.
                val cached = preferencesNew.listHomeDefaultCache
                if (cached.isEmpty()) {

                    // No cached list: load the bundled data file
                    appSessionApp.homepageDisplay.setFirst("offline")
                    // The display source is marked offline first; emit below reads
                    // appSessionApp.ringtones right after this call returns.
                    appSessionApp.loadFromFile("infodata.json")

                } else {

                    appSessionApp.homepageDisplay.setFirst("db")
                    val listType = Ringtone.listType

                    // Ringtone.listType gives Gson the element type, so the cached text parses
                    // into Ringtone objects; hashtag names are then assigned before the list is
                    // saved to the session.
                    val listRingtonesRand = CommonUtils.parseJsonList<Ringtone>(cached, listType).toMutableList()
                    val listRingtones = AppUtils.assignHashtagNames(listRingtonesRand)


                    appSessionApp.saveRingtones(listRingtones)
                }
            } else if (appSessionApp.homepageDisplay.first.isEmpty()) {
                // If first is empty, set it to default
                appSessionApp.homepageDisplay.setFirst("default")
                appSessionApp.homepageDisplay.setAdd("none")
                appSessionApp.homepageDisplay.setRetry(0)
                // The homepage event is recorded only on this branch, when the session already had
                // ringtones but no display source was set yet.
                tpMetricsLoggerHelper.recordEventHomepage()
            }
            // Emits whatever the session holds now; if the file load left it empty, an empty list
            // is emitted and onCount receives 0.
            emit(appSessionApp.ringtones)
            // Because of flowOn, onCount and onComplete run on Dispatchers.Default, not on the
            // collector's dispatcher, so callers touching UI have to switch threads.
            onCount(appSessionApp.ringtones.size)
            onComplete()
        }.flowOn(Dispatchers.Default)

    }

    /**
     * Gets the total count of downloaded ringtones from the database.
     *
     * @return Flow<Int> Flow emitting the count of downloaded ringtones
     */
    suspend fun getDownloadCount(): Flow<Int> {
        // first() runs inside withContext when this method is called, so the returned flow carries
        // a single snapshot and never reports later changes to the offline count.
        return withContext(Dispatchers.Default) {
            flowOf(ringtoneDao.observeOfflineCount().first())
        }
    }

    suspend fun getFavoritesCount(): Flow<Int> {
        return withContext(Dispatchers.Default) {
            // Same snapshot pattern as getDownloadCount: one value read at call time, with no
            // later updates.
            flowOf(ringtoneDao.observeFavoriteCount().first())
        } // Get favorites count

    }

    /**
     * Retrieves the list of recently played ringtones from the database.
     *
     * @return Flow<List<Ringtone>> Flow emitting list of recently played ringtones
     */
    suspend fun getListRecentPlayProcess(): Flow<List<Ringtone>> {
        return withContext(Dispatchers.Default) {
            // The recent-play list is read once at call time; later plays do not reach collectors
            // of this flow.
            flowOf(ringtoneDao.observeRecentPlays().first())
        }
    }

    /**
     * Fetches top pick ringtones from the API based on a hashtag.
     *
     * @param hashtag String to filter ringtones by
     * @param onSuccess Callback with the list of ringtones on successful fetch
     * @param onError Callback invoked when request fails or returns no ringtones
     */
    suspend fun getTopPicksRingtone(
        hashtag: String,
        onSuccess: (List<Ringtone>) -> Unit,
        onError: () -> Unit,
    ) {
        runCatching {
            // Any thrown exception and both ApiResponse failure types end in onError, so callers
            // cannot tell a network failure from an empty result.
            apiClient.fetchRingtonesTopPicks(hashtag)
        }.onSuccess { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val body = response.data
                    if (body != null) {
                        val listRingtones =
                            body.data

                        // An empty list counts as a failure, so onSuccess always receives at least
                        // one ringtone.
                        if (listRingtones.isNotEmpty()) {
                            onSuccess(listRingtones)
                        } else onError()
                    } else onError()

                }

                is ApiResponse.Failure.Exception -> onError()
                is ApiResponse.Failure.Error -> onError()
            }
        }
            .onFailure { onError() }
    }

    /**
     * Loads more pages of content from the home page ringtone site.
     *
     * @param onSuccess Callback invoked with list of additional ringtones on successful fetch
     * @param onError Callback invoked when request fails
     * @return Result<ApiResponse<LoadMoreHomeRingSite>> containing API response or error
     * @throws CancellationException if coroutine is cancelled
     */
    suspend fun loadMoreHomePageRingtoneSite(
        onSuccess: (List<Ringtone>) -> Unit,
        onError: () -> Unit
    ): Result<ApiResponse<LoadMoreHomeRingSite?>> = withContext(Dispatchers.IO) {
        // Requests the page named by appSessionApp.pageId, which retryFetchHomeRingtone or an
        // earlier call here sets. The Result is also returned to the caller.
        runCatching { apiClient.loadMoreHomePage(appSessionApp.pageId) }
            .onSuccess {
                when (it) {
                    is ApiResponse.Success -> {

                        val body = it.data
                        if (body != null) {

                            val listRingtones =
                                body.data.loadmore

                            // The page id is advanced and load-more enabled before onSuccess runs,
                            // so a load-more started from inside onSuccess already targets the
                            // next page.
                            appSessionApp.setPageId(body.pageId)
                            appSessionApp.setLoadMoreEnabled(true)


                            AppLogger.logInfo("RT-2841 loadMoreHomePageRingtoneSite Done ringtones: ${listRingtones.size}, appSessionApp.pageId: ${appSessionApp.pageId}")
                            onSuccess(listRingtones)
                        } else {
                            onError()
                        }


                    }

                    is ApiResponse.Failure.Exception -> {

                        AppLogger.logInfo("HomeRepository Load loadMoreHomePageRingtoneSite  exception: ${it.exception.message}")
                        onError()
                    }

                    is ApiResponse.Failure.Error -> {

                        AppLogger.logInfo("HomeRepository Load loadMoreHomePageRingtoneSite error: ${it.message()}")
                        onError()
                    }
                }
            }
            .onFailure {
                // Cancellation is rethrown so the coroutine stops instead of being treated as a
                // failed load; the throw escapes withContext, and onError is skipped.
                if (it is CancellationException) throw it
                onError()
            }


    }

    /**
     * Retries fetching home page ringtones.
     *
     * @param isSupportRingSite Whether the ring site content is requested
     * @param hashtag String to filter ringtones by hashtag
     * @param onSuccess Callback with Ringtone list on successful fetch
     * @param onError Callback invoked when request fails
     */
    @WorkerThread
    suspend fun retryFetchHomeRingtone(
        isSupportRingSite: Boolean,
        hashtag: String?,
        onSuccess: (List<Ringtone>) -> Unit,
        onError: () -> Unit
    ) {

        runCatching {
            // Page "0" requests the first home page, personalised with the onboarding categories,
            // moods, country, region and age stored in preferences.
            apiClient.fetchHomePage(
                "0",
                hashtag,
                preferencesNew.selectedOnboardingCategoriesParam,
                preferencesNew.selectedOnboardingMoodsParam,
                preferencesNew.country,
                preferencesNew.region,
                preferencesNew.ageUserPersonal.toString(),
                isSupportRingSite
            )

        }
            .onSuccess { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        val body = response.data

                        if (body == null) onError()
                        else {
                            // Onboarding categories from the response are stored before the
                            // ringtone lists are built.
                            appSessionApp.setOnboardingCategories(body.categoriesOnboard)

                            // The list work runs on Dispatchers.Default; the block's last
                            // expression, the filtered trending sample, becomes listRingtones.
                            val listRingtones = withContext(Dispatchers.Default, {

                                val listData = body.data.assignHometypes()
                                // As a side effect, the hashtag ringtones are saved through
                                // ringtoneStore as pick-for-you data.
                                ringtoneStore.savePickForYouRingtones(listData.hashtag)
                                // Trending is sampled from the global list: entries repeating an
                                // id are dropped, the rest shuffled, and at most 10 kept. For
                                // example, 25 entries with 3 repeated ids give 22 unique ones, of
                                // which a random 10 remain; fewer than 10 are all kept.
                                val listTrending =
                                    listData.global.distinctBy { it.id }.shuffled(Random)
                                        .take(10)

                                val listRingtonesNew =
                                    listData.collectRingtones(BlockConfig())

                                AppLogger.logInfo("HomeRepository LoadHomepageRingSiteRetry >>>> Done, listGlobal: ${listData.global.size}, listRingHashtag: ${listData.hashtag.size}, listTopDown: ${listData.topdown.size},listTrending: ${listData.trending.size}, listTopNew: ${listData.newItems.size}")
                                // withoutBlocked is applied to the sampled trending list with the
                                // collected ringtones as its argument, and its result is what
                                // onSuccess receives.
                                listTrending.withoutBlocked(listRingtonesNew)
                            })
                            // Storing pageId and enabling load-more here lets
                            // loadMoreHomePageRingtoneSite continue from this response.
                            appSessionApp.setPageId(body.pageId)
                            appSessionApp.setLoadMoreEnabled(true)

                            onSuccess(listRingtones)
                        }

                    }

                    is ApiResponse.Failure.Error -> {
                        onError()
                        AppLogger.logDebug("HomeRepository retryFetchHomeRingtone suspendOnError:${response.message()}")
                    }

                    is ApiResponse.Failure.Exception -> {
                        onError()
                        AppLogger.logDebug("HomeRepository retryFetchHomeRingtone suspendOnException:${response.message()}")
                    }
                }
            }
            .onFailure {
                onError()
                AppLogger.logDebug("HomeRepository retryFetchHomeRingtone onFailure:${it.message}")
            }


    }

    suspend fun sendAccessProfileUser(objectProfile : ObjectProfile?) {
        AppLogger.logInfo("RT-2861 objectProfile send: ${objectProfile}")
        // A null profile is logged, then dropped without any request.
        if(objectProfile == null) return
        val baseUrl = (StorageConfig.cdnHostUs.orDefaultText(StorageConfig.profilesUrl))
        // An empty configured key is replaced by a fixed literal, so the request always carries a
        // non-empty key value.
        val apiKey = configManager.config.apiKeyProfile.let { key ->
            if (key.isEmpty()) "YOUR_PROFILE_API_KEY"
            else key
        }
        // The profile is serialised with a new Gson instance and sent as an application/json body
        // to baseUrl, together with the app's package name.
        val jsonObject = Gson().toJson(objectProfile)

        val requestBody = jsonObject.toRequestBody("application/json".toMediaTypeOrNull())
        AppLogger.logInfo("RT-2861 sendAccessProfileUser url: ${baseUrl}")
        runCatching {
            apiClient.sendAccessProfileUser("application/json" , "application/json", apiKey, MainApp.instance.packageName, baseUrl,  requestBody )
        }.onFailure {
            AppLogger.logDebug("RT-2861 Error sendAccessProfileUser: ${it.message}")
        }.onSuccess {
            when(it) {
                is ApiResponse.Failure.Error -> AppLogger.logDebug("RT-2861 Error sendAccessProfileUser code: ${it.statusCode.code}, message: ${it.message()}")
                is ApiResponse.Failure.Exception -> AppLogger.logDebug("RT-2861 Exception sendAccessProfileUser: ${it.exception.message}")
                is ApiResponse.Success -> {
                    // Only a success with a non-null nested data payload is stored: the preference
                    // then holds it as JSON and initProfileDone is set. Every other outcome is
                    // only logged and leaves both preferences unchanged.
                    if(it.data?.data != null) {
                        preferencesNew.profileUserNew = Gson().toJson(it.data?.data)
                        preferencesNew.initProfileDone = true
                        AppLogger.logInfo("RT-2861 sendAccessProfileUser success rev:  ${it.data?.data}")
                    }
                }
            }

        }
    }

    companion object

}
