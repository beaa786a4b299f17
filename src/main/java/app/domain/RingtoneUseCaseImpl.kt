/*
 * Serves ringtone lists, collections, matches and mood data to callers, each wrapped in a Result.
 * Most list methods first read the shared RingtoneStoreUseCase and return its value if it is
 * non-empty. Otherwise they call RingtoneApi2, turn an empty payload into a failure, and save
 * non-empty data back into the store so later calls are served from it. The mood and alarm paths
 * fall back to bundled JSON files when the network call fails or yields nothing. Network calls
 * carry langCountry from RingtonePreferences plus mobileId and appId, and most public methods
 * switch to Dispatchers.IO.
 */
package app.domain

import android.content.Context
import app.config.ConfigManager
import app.prefs.RingtonePreferences
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableRequest
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.MatchNetworkModel
import com.lorbevel.best_ringtone.free2017.data.model.MoodRingtoneData
import com.lorbevel.best_ringtone.free2017.data.model.MusicCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.ProcessRingStatus
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.RingtoneApi2
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.toMatchNetworkModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.toRingtoneFromProcessStatus
import com.google.firebase.SecurityToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.OnboardingItem

/**
 * Implements RingtoneApi on top of RingtoneApi2 and the shared ringtoneStore; the class keeps no
 * list state of its own, so every cached result lives in ringtoneStore, except the last match
 * league, which is kept in the companion object. configManager supplies the CommonInfo used by the
 * hashtag-singer check.
 */
class RingtoneUseCaseImpl(
    private val context: Context,
    private val appId: String,
    private val mobileId: String,
    private val ringtoneStore: RingtoneStoreUseCase,
    internal val ringtoneRepository: RingtoneApi2,
    internal val appPreferences: RingtonePreferences,
    private val configManager: ConfigManager<CommonInfo>
) : RingtoneApi {

    companion object {
        // 2 hours
        private const val TWO_HOURS: Long = 1000 * 60 * 5 * 24

        // League whose matches are currently held in ringtoneStore.matchWordCupModels; kept here
        // beside the app-wide store, since each injection makes a new RingtoneUseCaseImpl.
        @Volatile
        private var cachedMatchLeague: String? = null
    }

    /**
     * Returns the store's collections as they are, with no network call, no IO switch and no empty
     * check.
     */
    override suspend fun fetchCollectionsSnapshot(): List<ObjectCollection.Collection> =
        ringtoneStore.collections

    override suspend fun fetchTopNewRingtones(): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {

            // A non-empty cached list is returned at once. An empty list means nothing has been
            // loaded yet, so the method fetches. This method never replaces a non-empty cache.
            val cachedRingtones = ringtoneStore.topNewFlow.value
            if (cachedRingtones.isNotEmpty()) {
                AppLogger.logInfo("RingtoneUseCase getListTopNew from cache")
                return@withContext Result.success(cachedRingtones)
            }


            // The address comes from the ServerUrls singleton, and only the data list of the
            // fetched object is used.
            val url = ServerUrls.getInstance().topNewUrl.toString()
            val result = ringtoneRepository.fetchObjectFromUrl(url)

            // onFailure only logs and passes the failure on unchanged. mapCatching then turns the
            // thrown empty-data exception, or any exception from saving, into a failed Result. An
            // empty response is therefore never stored, and the next call tries the network again.
            result.onFailure { exception ->
                AppLogger.logDebug("RingtoneUseCase Error getListTopNew: ${exception.localizedMessage}")
            }.mapCatching { collections ->
                val remoteRingtones =
                    collections.data
                val isRtEmpty = remoteRingtones.isEmpty()

                if (isRtEmpty) {
                    throw Exception("RingtoneUseCase Error getListTopNew Data is empty")
                } else {
                    ringtoneStore.saveTopNewRingtones(remoteRingtones)
                    AppLogger.logInfo("RingtoneUseCase get getListTopNew done size: ${remoteRingtones.size}")
                    remoteRingtones
                }
            }
        }

    /**
     * Reads the per-country flag from the current CommonInfo, keyed by the country saved in
     * preferences.
     */
    suspend fun isSupportHashTagSinger(): Boolean {
        return configManager.config
            .getSupportHashTagSinger(appPreferences.country)
    }

    /**
     * True only when the config flag for the saved country is on and the saved hashtag-singer list
     * has at least one entry; no time is compared here.
     */
    override suspend fun isCacheExpired(): Boolean {
        return isSupportHashTagSinger() && appPreferences.listHashtagSinger.isNotEmpty()
    }

    /**
     * Measures the time since firstOpenTime. For example, a first open at 1,000,000 ms and a
     * current time of 8,200,000 ms give 7,200,000, which equals TWO_HOURS, so the result is true;
     * one millisecond earlier it is false. Both hashtag fetches pass this value to getHashtagInfo.
     */
    private fun isLocalCacheExpired(): Boolean {
        val firstOpenTime = appPreferences.firstOpenTime
        val expireTime = TWO_HOURS
        val currentTime = System.currentTimeMillis()
        return (currentTime - firstOpenTime) >= expireTime
    }

    /**
     * Loads the full mood map into ringtoneStore.moodRingtoneMap. Once either source succeeds,
     * later calls return at once. If both the API and the bundled file fail, the map stays null,
     * so the next call tries again, including the call made from fetchMoodRingtoneData.
     */
    override suspend fun refreshConfig() {
        withContext(Dispatchers.IO) {
            // 1. If map is already loaded, skip and return
            if (ringtoneStore.moodRingtoneMap != null) return@withContext

            // 2. Try to fetch from API
            val result = ringtoneRepository.getMoods(
                appPreferences.langCountry,
                mobileId,
                SecurityToken.d(),
                appId
            )

            // 3. If API fails or returns empty, fallback to Offline
            if (result.isSuccess) {
                // getOrThrow cannot throw here, because isSuccess was checked just above.
                val mood = result.getOrThrow().data
                // An API map counts as valid only if at least one mood has a sleep or wakeup list
                // with items. For example, a map in which every entry has two empty lists is
                // rejected, and the bundled file is used instead.
                val isDataValid =
                    mood.any { it.value.sleep.isNotEmpty() || it.value.wakeup.isNotEmpty() }

                if (mood.isNotEmpty() && isDataValid) {
                    AppLogger.logInfo("RingtoneUseCase get fetchAllMoodRingtones API done")
                    ringtoneStore.moodRingtoneMap = mood
                    return@withContext // Done
                }

                // API returned empty/null, will fallback below
            } else {
                AppLogger.logDebug("RingtoneUseCase Error fetchAllMoodRingtones API: ${result.exceptionOrNull()?.localizedMessage}, fallback to offline")
            }

            // 4. Fallback to Offline (reached when API fails or returns empty)
            val offlineResult = ringtoneRepository.loadMoodRingtones("mood_data.json")
            // The bundled map is stored without the validity check that the API map must pass.
            if (offlineResult.isSuccess) {
                ringtoneStore.moodRingtoneMap = offlineResult.getOrThrow()
            } else {
                AppLogger.logDebug("RingtoneUseCase Error fetchAllMoodRingtones OFFLINE: ${offlineResult.exceptionOrNull()?.localizedMessage}")
            }
        }
    }


    override suspend fun purchaseRingtone(ringtone: BuyConsumableRequest): Result<Boolean> =
        withContext(Dispatchers.IO) {

            // Asks the server to verify the consumable purchase; the Result carries the server's
            // Boolean verdict.
            val verifyResult =
                ringtoneRepository.purchaseConsumable(
                    SecurityToken.d(),
                    mobileId,
                    appId,
                    ringtone
                )

            // The return inside getOrElse leaves the whole withContext block. A failed call
            // therefore ends here with the original error, and no sync status is changed.
            val isVerifiedSuccess = verifyResult.getOrElse { error ->
                AppLogger.logDebug("RingtoneUseCase Error verifyAndSyncConsumablePurchase: ${error.localizedMessage}")
                return@withContext Result.failure(error) // Report error
            }

            if (!isVerifiedSuccess) {
                // A false verdict is also reported as a failure, again without any local update.
                return@withContext Result.failure(Exception("RingtoneUseCase Server declined purchase."))
            }

            // messageId may hold several ids joined by commas, and each one is marked with sync
            // status 1. For example "a, b,,c" updates "a", "b" and "c", and the blank entry is
            // skipped. This runs only after the server has returned true.
            val ids = ringtone.messageId.split(",")
            for (id in ids) {
                if (id.trim().isNotEmpty()) {
                    ringtoneRepository.updateSyncStatus(id.trim(), 1)
                }
            }

            AppLogger.logInfo("RingtoneUseCase verifyAndSyncConsumablePurchase success. Updated DB to 1.")
            Result.success(true)

        }


    /**
     * Fetches a JSON document from a fixed address and turns its "rates" object into a map from
     * key to Float.
     */
    override suspend fun fetchMoodScores(): Result<Map<String, Float>> =
        withContext(Dispatchers.IO) {
            val result = ringtoneRepository.fetchUrlContent("https://api.exchangerate-api.com/v4/latest/USD")
            if (result.isSuccess) {
                // Any Throwable raised while parsing becomes a failed Result instead of escaping.
                // This includes a missing "rates" object and a body that is not a JSON object.
                try {
                    val jsonString = result.getOrThrow()
                    val moodMap = mutableMapOf<String, Float>()
                    val gson = Gson()
                    val root = gson.fromJson(jsonString, JsonObject::class.java)

                    if (root.has("rates")) {
                        val ratesObject = root.getAsJsonObject("rates")
                        ratesObject.entrySet().forEach { (currency, value) ->
                            try {
                                // Entries whose value can't be read as a Float are skipped one by
                                // one, so one bad entry does not drop the rest. For example, {"A":
                                // 1.5, "B": "x"} yields only A → 1.5.
                                moodMap[currency] = value.asFloat
                            } catch (e: Exception) {
                                //Do nothing
                            }
                        }
                    } else {
                        throw Exception("No result 'rates' in JSON")
                    }
                    Result.success(moodMap)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                // When the fetch itself failed, its exception is passed on unchanged.
                Result.failure(result.exceptionOrNull()!!)
            }
        }

    override suspend fun fetchRingtonesByCategoryMood(
        categoryId: String,
        mood: String
    ): Result<List<Ringtone>> = withContext(Dispatchers.IO) {

        // Queries by category and mood. A non-empty result is saved through saveRingtonesByMood;
        // an empty one becomes a failure and nothing is saved. Nothing is read from the cache, so
        // each call reaches the network.
        val result = ringtoneRepository.searchByCategoriesAndHashtags(
            categoryId,
            mood,
            appPreferences.langCountry,
            mobileId,
            SecurityToken.d(),
            appId
        )

        result.onFailure { exception ->
            AppLogger.logDebug("RingtoneUseCase Error fetchRingtonePreviewOnboarding: ${exception.localizedMessage}")
        }.mapCatching { collections ->
            val collection = collections.data

            if (collection.isEmpty()) {
                throw Exception("RingtoneUseCase Error fetchRingtonePreviewOnboarding Data is empty")
            } else {
                ringtoneStore.saveRingtonesByMood(collection)
                AppLogger.logInfo("RingtoneUseCase fetchRingtonePreviewOnboarding done size: ${collection.size}")
                collection
            }
        }
    }

    /**
     * Called only as the fallback of fetchWorldCupRingtones. Each ringtone from the file is taken
     * through copy() with isSelected set to true, then saved as the alarm collection and returned.
     * A failed load passes through without touching the store, while an empty file list is
     * returned as a success.
     */
    private suspend fun loadOfflineAlarm(fileName: String): Result<List<Ringtone>> {

        val result = ringtoneRepository.loadRingtonesFromFile(fileName)

        return result.map { ringtones ->
            val updatedRingtones = ringtones.map { it.copy().apply { isSelected = true } }
            ringtoneStore.saveCollectionAlarmRingtones(updatedRingtones)
            updatedRingtones
        }
    }

    /**
     * Only the data for the named mood is stored here, through moodRingtoneData. The full map
     * in ringtoneStore is left unchanged.
     */
    suspend fun loadOfflineMood(
        fileName: String,
        moodName: String
    ): Result<MoodRingtoneData> = withContext(Dispatchers.IO) {

        // A failed file load is returned as it is, and a mood name that is missing from the map
        // becomes a failure. Unlike fetchMoodRingtoneData, a found entry is accepted here even if
        // both of its lists are empty.
        val result = ringtoneRepository.loadMoodRingtones(fileName)

        result
            .mapCatching { moodMap ->
                val mood = moodMap[moodName]
                if (mood != null) {
                    ringtoneStore.moodRingtoneData = mood
                    mood
                } else {
                    throw Exception("RingtoneUseCase Error loadOfflineMood Data is empty for mood: $moodName")
                }
            }
    }

    /**
     * Keeps only entries that have a non-blank name and convert without error, in their original
     * order. For example, three entries where one has a blank name and one throws while converting
     * give a list of one. A list in which nothing survives is still returned as a success.
     */
    private fun mapProcessList(processList: List<ProcessRingStatus>): List<Ringtone> {
        val ringtones = mutableListOf<Ringtone>()
        for (process in processList) {
            val isRingtone = process.name.isNotBlank()
            val mappedRingtone =
                if (isRingtone) {
                    runCatching { process.toRingtoneFromProcessStatus() }
                        .onFailure { error ->
                            AppLogger.logDebug("RingtoneUseCase Error map ringtone ${process.id}: ${error.message}")
                        }
                        .getOrNull()
                } else {
                    null
                }

            mappedRingtone?.let { ringtones.add(it) }
        }
        return ringtones
    }

    override suspend fun searchRingtones(
        countryCode: String,
        searchText: String,
    ): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
        // Passes both countryCode and the saved langCountry to the search. Results are neither
        // read from nor saved to the store, so every search reaches the network, and an empty hit
        // list is reported as a failure.
        ringtoneRepository.searchRingtones(
            countryCode,
            searchText,
            appPreferences.langCountry,
            mobileId,
            SecurityToken.d(),
            appId
        )
            .onFailure { exception ->
                AppLogger.logDebug("RingtoneUseCase Error getRingOfCollectionHashtag: ${exception.localizedMessage}")
            }
            .mapCatching { collections ->
                val remoteRingtones = collections.data
                val isRtEmpty = remoteRingtones.isEmpty()

                if (isRtEmpty) {
                    throw Exception("RingtoneUseCase Error getRingOfCollectionHashtag Data is empty")
                } else {
                    AppLogger.logInfo("RingtoneUseCase get getRingOfCollectionHashtag done size: ${remoteRingtones.size}")
                    remoteRingtones
                }
            }
    }

    override suspend fun fetchMatchesByLeague(
        league: String
    ): Result<List<MatchNetworkModel>> = withContext(Dispatchers.IO) {
        //Local cache
        val local = ringtoneStore.matchWordCupModels.orEmpty()
        // A cache hit needs both a non-empty stored list and the same league as the last
        // successful fetch. For example, after "A" has been loaded, a call for "B" goes to the
        // network, and a failed "B" fetch leaves the "A" matches and league in place.
        if (local.isNotEmpty() && cachedMatchLeague == league) {
            AppLogger.logInfo("RingtoneUseCase getListCollectionMusic from cache")
            return@withContext Result.success(local)
        }

        return@withContext ringtoneRepository.getMatchByLeague(
            league,
            appPreferences.langCountry,
            mobileId,
            SecurityToken.d(),
            appId
        )
            .onFailure { exception ->
                AppLogger.logDebug("RingtoneUseCase Error getListMatchWordCup: ${exception.localizedMessage}")
            }
            .mapCatching { response ->
                val matches = response.data

                // Conversion runs inside mapCatching, so a match that fails to convert fails the
                // whole call instead of being skipped.
                val matchDataList = matches.map { it.toMatchNetworkModel() }
                if (matchDataList.isEmpty()) {
                    throw Exception("RingtoneUseCase Error getListMatchWordCup Data is empty")
                }

                AppLogger.logInfo("RingtoneUseCase get getListMatchWordCup done size: ${matchDataList.size}")
                // The store is written before the league is recorded, and both happen only after a
                // non-empty list has been built.
                ringtoneStore.saveMatchWordCupModels(matchDataList)
                cachedMatchLeague = league
                matchDataList
            }
    }

    override suspend fun fetchMusicCollections(): Result<List<MusicCollection>> =
        withContext(Dispatchers.IO) {

            // Follows the same cache-first pattern: a non-empty musicCollectionsFlow value is
            // returned; otherwise the server list is fetched, rejected if empty and saved if not.
            val cached = ringtoneStore.musicCollectionsFlow.value
            if (cached.isNotEmpty()) {
                AppLogger.logInfo("RingtoneUseCase getListCollectionMusic from cache")
                return@withContext Result.success(cached)
            }

            ringtoneRepository.getMusicCollection(
                appPreferences.langCountry,
                mobileId,
                SecurityToken.d(),
                appId
            )
                .onFailure { error ->
                    AppLogger.logDebug("RingtoneUseCase Error getListCollectionMusic: ${error.localizedMessage}")
                }
                .mapCatching { response ->
                    val data = response.data

                    if (data.isEmpty()) {
                        throw Exception("RingtoneUseCase getListCollectionMusic Data is empty")
                    }

                    AppLogger.logInfo("RingtoneUseCase getListCollectionMusic done size: ${data.size}")
                    ringtoneStore.saveMusicCollections(data)
                    data
                }
        }

    override suspend fun fetchWorldCupRingtones(): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {

            // Reads the alarm list cached in the store, and otherwise asks getHashtagInfo for the
            // "alarmhome" hashtag. Any network failure or empty list falls back to
            // alarm_data.json, so a failed Result comes only from a failed load of that file. Both
            // sources mark each ringtone isSelected = true before saving.
            val cachedRingtones = ringtoneStore.alarmRingtonesFlow.value
            if (cachedRingtones.isNotEmpty()) {
                AppLogger.logInfo("RingtoneUseCase getListCollectionAlarm from cache")
                return@withContext Result.success(cachedRingtones)
            }

            val fileName = "alarm_data.json"

            val onlineResult = ringtoneRepository.getHashtagInfo(
                "alarmhome",
                appPreferences.langCountry,
                mobileId,
                SecurityToken.d(),
                isLocalCacheExpired(),
                appId
            )

            if (onlineResult.isSuccess) {

                val collection = onlineResult.getOrThrow().data
                return@withContext if (collection.isNotEmpty()) {
                    AppLogger.logInfo("RingtoneUseCase get fetchRingtoneByCollectionAlarm done size: ${collection.size}")
                    val updatedRingtones = collection.map { it.copy().apply { isSelected = true } }
                    ringtoneStore.saveCollectionAlarmRingtones(updatedRingtones)
                    Result.success(updatedRingtones)
                } else {
                    loadOfflineAlarm(fileName)
                }
            } else {
                return@withContext loadOfflineAlarm(fileName)
            }
        }

    override suspend fun fetchRingtonesByHashTag(countryId: String): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
            // Looks up the given id through getHashtagInfo with the same expiry flag as the alarm
            // path. Nothing is cached or saved here, and an empty list is reported as a failure.
            ringtoneRepository.getHashtagInfo(
                countryId,
                appPreferences.langCountry,
                mobileId,
                SecurityToken.d(),
                isLocalCacheExpired(),
                appId
            )
                .onFailure { exception ->
                    AppLogger.logDebug("RingtoneUseCase Error fetchRingtoneByCollectionId: ${exception.localizedMessage}")
                }
                .mapCatching { collection ->
                    val collectionData = collection.data

                    if (collectionData.isNotEmpty()) {
                        AppLogger.logInfo("RingtoneUseCase get fetchRingtoneByCollectionId done size: ${collectionData.size}")
                        collectionData
                    } else {
                        throw Exception("RingtoneUseCase Error fetchRingtoneByCollectionId Data is empty")
                    }
                }
        }

    override suspend fun fetchMoodRingtoneData(mood: String): Result<MoodRingtoneData> =
        withContext(Dispatchers.IO) {
        // Loads the full map first so the lookup below can find the mood; refreshConfig also
        // returns at once if the map is already set.
        if (ringtoneStore.moodRingtoneMap == null) {
            refreshConfig()
        }

            val moodData = ringtoneStore.moodRingtoneMap?.get(mood)
            // An entry is usable only when it is present and has at least one non-empty list.
            // Otherwise loadOfflineMood reads the bundled file again for this mood alone, which
            // also covers the case where the whole map stayed null.
            val isNotEmpty = moodData != null && (moodData.sleep.isNotEmpty() || moodData.wakeup.isNotEmpty())
            if (isNotEmpty) {
                AppLogger.logInfo("RingtoneUseCase get getListRingtoneByMood done for mood: $mood")
                ringtoneStore.moodRingtoneData = moodData
                Result.success(moodData)
            } else {
                AppLogger.logDebug("RingtoneUseCase Error getListRingtoneByMood Data is empty for mood: $mood")
                loadOfflineMood("mood_data.json", mood)
            }
        }

    override suspend fun fetchTopDownRingtones(): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
            // Follows the same cache-first pattern as fetchTopNewRingtones, but uses topDownFlow,
            // the topDownUrl address and saveTopDownRingtones.
            val cache = ringtoneStore.topDownFlow.value
            if (cache.isNotEmpty()) {
                AppLogger.logInfo("RingtoneUseCase getListTopDown from cache")
                return@withContext Result.success(cache)
            }

            val url = ServerUrls.getInstance().topDownUrl.toString()
            val result = ringtoneRepository.fetchObjectFromUrl(url)

            result.onFailure { exception ->
                AppLogger.logDebug("RingtoneUseCase Error getListTopNew: ${exception.localizedMessage}")
            }.mapCatching { collections ->
                val remoteRingtones = collections.data
                val isRtEmpty = remoteRingtones.isEmpty()

                if (isRtEmpty) {
                    throw Exception("RingtoneUseCase Error getListTopNew Data is empty")
                } else {
                    ringtoneStore.saveTopDownRingtones(remoteRingtones)
                    AppLogger.logInfo("RingtoneUseCase get getListTopNew done size: ${remoteRingtones.size}")

                    remoteRingtones
                }
            }
        }

    override suspend fun fetchCollections(): Result<List<ObjectCollection.Collection>> =
        withContext(Dispatchers.IO) {
        // Serves only the stored world-cup collections, with no network call. Nothing in this
        // method fills the store, so an empty store gives a failure.
        val collections = ringtoneStore.worldCupCollections

        if (collections.isEmpty()) {
            Result.failure(Exception("RingtoneUseCase Error getRingOfCollectionHashtag Data is empty"))
        } else {
            AppLogger.logInfo("RingtoneUseCase get getListCollectionWorldCupCache done size: ${collections.size}")
            Result.success(collections)
        }
    }

    override suspend fun fetchPickForYouRingtones(): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
            // Uses the cache first. It then fetches by the saved hashtag-singer list, the same
            // list that isCacheExpired checks, and saves a non-empty result.
            val cache = ringtoneStore.pickForYouFlow.value
            if (cache.isNotEmpty()) {
                AppLogger.logInfo("RingtoneUseCase getListPickForYou from cache")
                return@withContext Result.success(cache)
            }

            ringtoneRepository.getRingtonesByHashtag(
                appPreferences.listHashtagSinger,
                appPreferences.langCountry,
                mobileId,
                SecurityToken.d(),
                appId
            )
                .onFailure { exception ->
                    AppLogger.logDebug("RingtoneUseCase Error getListPickForYou: ${exception.localizedMessage}")
                }
                .mapCatching { collections ->
                    val remoteRingtones = collections.data
                    val isRtEmpty = remoteRingtones.isEmpty()

                    if (isRtEmpty) {
                        throw Exception("RingtoneUseCase Error getListPickForYou Data is empty")
                    } else {
                        ringtoneStore.savePickForYouRingtones(remoteRingtones)
                        AppLogger.logInfo("RingtoneUseCase get getListPickForYou done size: ${remoteRingtones.size}")

                        remoteRingtones
                    }
                }
        }

    override suspend fun fetchAlarmRingtones(): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
            // Uses the cache first, reading topTrendFlow and the trendsUrl address and saving
            // through saveTopTrendRingtones.
            val cachedRingtones = ringtoneStore.topTrendFlow.value
            if (cachedRingtones.isNotEmpty()) {
                AppLogger.logInfo("RingtoneUseCase getListTopTrend from cache")
                return@withContext Result.success(cachedRingtones)
            }

            val url = ServerUrls.getInstance().trendsUrl.toString()
            val result = ringtoneRepository.fetchObjectFromUrl(url)

            result.onFailure { exception ->
                AppLogger.logDebug("RingtoneUseCase Error getListTopTrend: ${exception.localizedMessage}")
            }.mapCatching { collections ->
                val remoteRingtones = collections.data
                val isRtEmpty = remoteRingtones.isEmpty()

                if (isRtEmpty) {
                    throw Exception("RingtoneUseCase Error getListTopTrend Data is empty")
                } else {
                    ringtoneStore.saveTopTrendRingtones(remoteRingtones)
                    AppLogger.logInfo("RingtoneUseCase get getListTopTrend done size: ${remoteRingtones.size}")
                    remoteRingtones
                }
            }
        }

    override suspend fun fetchTopTrendRingtones(): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
        // There is no cache here: each call fetches process statuses for the saved
        // userEmailRequest and maps them through mapProcessList. Because onFailure comes after
        // mapCatching, it logs network failures and mapping failures alike. An empty mapped list
        // is still a success.
        ringtoneRepository.getProcessStatus(
            appPreferences.langCountry,
            mobileId,
            SecurityToken.d(),
            appId,
            appPreferences.userEmailRequest
        )
            .mapCatching { processList ->
                //mapping data
                val ringtones = mapProcessList(processList = processList)
                AppLogger.logInfo("RingtoneUseCase getListRequestRingtone done size: ${ringtones.size}")
                ringtones
            }
            .onFailure { exception ->
                AppLogger.logDebug("RingtoneUseCase Error getListRequestRingtone: ${exception.localizedMessage}")
            }
    }

    override suspend fun fetchCategoriesByCountry(countryCode: String?): Result<List<OnboardingItem.CountryCategory>> =
        withContext(Dispatchers.IO) {
            // Delegates to categoriesByCountryOfflineSuspend, passing this instance and a
            // countryCode that may be null, and returns its Result unchanged.
            val offlineData = categoriesByCountryOfflineSuspend(
                countryCode,
                this@RingtoneUseCaseImpl
            )
            return@withContext offlineData
        }

    override suspend fun loadRingtonesFromFile(fileName: String): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
            // Reads a bundled ringtone file with no cache read and no store write. An empty list
            // from the file becomes a failure here, whereas loadOfflineAlarm accepts it.
            ringtoneRepository.loadRingtonesFromFile(fileName)
                .onFailure { exception ->
                    AppLogger.logDebug("RingtoneUseCase Error getRingtonesOfflineFromFile: ${exception.localizedMessage}")
                }
                .mapCatching { ringtones ->
                    if (ringtones.isNotEmpty()) {
                        AppLogger.logInfo("RingtoneUseCase getRingtonesOfflineFromFile $fileName done size: ${ringtones.size}")
                        ringtones
                    } else {
                        throw Exception("RingtoneUseCase getRingtonesOfflineFromFile $fileName Data is empty")
                    }
                }
        }

}
