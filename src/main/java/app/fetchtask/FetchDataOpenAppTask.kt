/*
 * Refreshes cached ringtone data when the app opens by running six remote fetches at once. execute
 * reads four collaborators by position from args.primary, then starts the fetches as children of
 * one MainScope coroutine and returns null without waiting for them. Each fetch keeps only a
 * successful, non-empty payload and hands it to the ringtone store or the app session; failures
 * and empty lists are dropped without logging. The alarm, collection and more-app fetches skip the
 * network when cached data already exists. The collections child cancels the whole scope two
 * seconds after it finishes, which also stops any sibling still running.
 */
package app.fetchtask

import app.alarm.RingtoneDao
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import app.remote.ApiRepository
import app.task.AbstractTask
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.ObjectJson
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FetchDataOpenAppTask : AbstractTask() {
    private val logTag = "FetchDataOpenAppTask"
    /**
     * These four fields are filled only by execute. A slot of the wrong type becomes null through
     * as?, and the fetches that need it then do nothing.
     */
    private var apiService: ApiRepository? = null
    private var dataSource: RingtoneDao? = null
    private var ringtoneStore: RingtoneStoreUseCase? = null
    private var syncHandler: RingtoneApi? = null

    override fun execute(): Any? {
        val taskCommandIO = args
        val paramQueue = taskCommandIO?.primary

        // Both the args holder and its primary queue must be present; otherwise nothing is
        // launched.
        if (taskCommandIO == null || paramQueue == null) {
            AppLogger.logDebug("$logTag: taskCommandIO or paramQueue is null")
            return null
        }

        // The slot order is fixed: 0 repository, 1 DAO, 2 store use case, 3 RingtoneApi.
        apiService = paramQueue[0] as? ApiRepository
        dataSource = paramQueue[1] as? RingtoneDao
        ringtoneStore = paramQueue[2] as? RingtoneStoreUseCase
        syncHandler = paramQueue[3] as? RingtoneApi
        // The scope is created per call and is never stored, so the cancel below is the only thing
        // that ends it.
        val scope = MainScope()

        scope.launch {
            launch { getTopTrendingRingtone() }
            launch { getListCollectionAlarm() }
            launch { getTopNewRingtone() }
            launch { getTopDownload() }
            launch { getMoreApp() }
            // Only this child is timed. Cancellation starts when collections plus the two-second
            // delay finish, even if the other fetches are still in flight.
            launch {
                getListCollections()

                // Delay 2s rồi cancel scope
                delay(2000.toDuration(DurationUnit.MILLISECONDS))
                scope.cancel()
            }
        }
        // The result is always null because the fetches keep running in the background.
        return null
    }

    protected override fun getExecutionMode(): AbstractTask.ExecutionMode = AbstractTask.ExecutionMode.SYNC

    /**
     * Top-download, top-new and trending share one pattern: fetch the URL from ServerUrls, then
     * save the list only on Success with a non-empty payload.
     */
    private suspend fun getTopDownload() {
        apiService?.let { repo ->
            val topApiUrl = ServerUrls.getInstance().topDownUrl.toString()
            val response: ApiResponse<ObjectJson> = repo.fetchTopDown(topApiUrl)
            if (response is ApiResponse.Success) {
                val data = response.data
                data?.data?.takeIf { it.isNotEmpty() }?.let { list ->
                    ringtoneStore?.saveTopDownRingtones(list)
                    AppLogger.logInfo("$logTag getTopDownload success size ${list.size}")
                }
            }
        }
    }

    private suspend fun getTopNewRingtone() {
        apiService?.let { repo ->
            val topApiUrl = ServerUrls.getInstance().topNewUrl.toString()
            val response: ApiResponse<ObjectJson> = repo.fetchTopNew(topApiUrl)
            if (response is ApiResponse.Success) {
                val data = response.data
                data?.data?.takeIf { it.isNotEmpty() }?.let { list ->
                    ringtoneStore?.saveTopNewRingtones(list)
                    AppLogger.logInfo("$logTag getTopNewRingtone success size ${list.size}")
                }
            }
        }
    }

    private suspend fun getTopTrendingRingtone() {
        apiService?.let { repo ->
            val topApiUrl = ServerUrls.getInstance().trendsUrl.toString()
            val response: ApiResponse<ObjectJson> = repo.fetchTrendingRingtone(topApiUrl)
            if (response is ApiResponse.Success) {
                val data = response.data
                data?.data?.takeIf { it.isNotEmpty() }?.let { list ->
                    ringtoneStore?.saveTopTrendRingtones(list)
                    AppLogger.logInfo("$logTag getTopTrendingRingtone success size ${list.size}")
                }
            }
        }
    }

    /**
     * Fetches only when the alarm flow currently holds no ringtones. The return value of
     * fetchWorldCupRingtones is not read here.
     */
    private suspend fun getListCollectionAlarm() {
        val current = ringtoneStore?.alarmRingtonesFlow?.value ?: emptyList()
        if (current.isNotEmpty()) return
        val repo = syncHandler ?: return
        repo.fetchWorldCupRingtones()
    }

    private suspend fun getListCollections() {
        val currentCollections = ringtoneStore?.collections ?: emptyList()
        AppLogger.logInfo("$logTag getListCollections: listCollection: ${currentCollections.size}")
        if (currentCollections.isNotEmpty()) return

        val repo = apiService ?: return
        // The collection URL carries a flag from AppUtils.isLocalCollectionCountry.
        val url = ServerUrls.getInstance().getCollectionUrl().withSupportLocalCollection(AppUtils.isLocalCollectionCountry())
        val response = repo.fetchCollections(url.toString())

        if (response is ApiResponse.Success) {
            val data = response.data
            data?.data?.takeIf { it.isNotEmpty() }?.let {
                // Drops the topdown, newringtone and notificationsounds hashtags before anything
                // is saved.
                val list = it.filterNot {
                    it.hashtag == "topdown"
                            || it.hashtag == "newringtone"
                            || it.hashtag == "notificationsounds"
                }

                // Matching ignores case, so "WORLDCUP_teams" is kept and "cup_worldcup" is not.
                // These entries also stay in list, so they are saved by both calls.
                val topWorlds =
                    list.partition { collection ->
                        collection.hashtag.startsWith("worldcup_", ignoreCase = true)
                    }.first // Only get subArray that start with "worldcup_"

                AppLogger.logInfo("${logTag} getListCollections: worldCupCollections: ${topWorlds.size}")
                if (list.isNotEmpty()) {
                    ringtoneStore?.saveCollections(list)
                }

                if (topWorlds.isNotEmpty()) {
                    ringtoneStore?.saveWorldCupCollections(topWorlds)
                }
            }
        }
    }

    private suspend fun getMoreApp() {
        if (AppSessionMng.getInstance().visibleApps.isNotEmpty()) return

        val repo = apiService ?: return
        val response = repo.fetchMoreAppInfo()

        if (response is ApiResponse.Success) {
            val data = response.data
            // The == true check treats a null payload the same as an empty one.
            if (data?.data?.isNotEmpty() == true) {
                AppSessionMng.getInstance().updateApps(data.data)
            }
        }
    }
}
