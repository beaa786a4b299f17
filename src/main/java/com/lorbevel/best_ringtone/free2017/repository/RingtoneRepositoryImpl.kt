/*
 * Implements RingtoneApi2 on top of four sources: JSON files bundled as app assets and parsed with
 * Gson, remote calls through ApiService, the billing Room database, and a favorites JSON string
 * kept in RingtonePreferences. Asset, database and preference work runs on Dispatchers.IO, while
 * the network methods call the suspend ApiService directly. Most methods wrap their work in
 * runCatching and hand back a Result, so callers receive failures as values rather than
 * exceptions. The network methods translate the sandwich ApiResponse the same way: a null body, a
 * server error or a transport exception each becomes a failed Result. saveRingtone writes the JSON
 * that getLocalRingtones later reads back.
 */
package com.lorbevel.best_ringtone.free2017.repository

import android.content.Context
import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableRequest
import com.lorbevel.best_ringtone.free2017.data.model.CategoryByCountryItem
import com.lorbevel.best_ringtone.free2017.data.model.MatchObjectJson
import com.lorbevel.best_ringtone.free2017.data.model.MoodApiResponse
import com.lorbevel.best_ringtone.free2017.data.model.MoodRingtoneData
import com.lorbevel.best_ringtone.free2017.data.model.ObjectJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectMusicCollection
import com.lorbevel.best_ringtone.free2017.data.model.ProcessRingStatus
import com.lorbevel.best_ringtone.free2017.data.model.RequestRing
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.RingtoneOfHashtagResponse
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService
import com.lorbevel.best_ringtone.free2017.data.remote.response.RingtoneResponse
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setHomeDefaults
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import com.tp.inappbilling.room.BillingDatabase
import app.prefs.RingtonePreferences
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable fields of its own. Persistent state lives only in the injected BillingDatabase
 * and RingtonePreferences, and the context is used here only to read bundled assets.
 */
class RingtoneRepositoryImpl(
    contextApp: Context,
    private val apiService: ApiService,
    private val gson: Gson,
    private val billingDatabase: BillingDatabase,
    private val appPreferencesNewHelper: RingtonePreferences
) : RingtoneApi2 {
    val context: Context = contextApp

    /**
     * Reads a bundled asset on the IO dispatcher and parses it as a ringtone list. A blank file
     * gives a successful empty list rather than a failure. Any exception from reading or parsing
     * gives a failed Result after a debug log.
     */
    override suspend fun loadRingtonesFromFile(fileName: String): Result<List<Ringtone>> =
        withContext(Dispatchers.IO) {
            // runCatching would also catch coroutine cancellation. onFailure therefore rethrows
            // CancellationException so cancellation propagates out of withContext, while every
            // other error stays inside the returned Result.
            runCatching {
                val json = readJsonFromAssets(context, fileName)

                if (json.isBlank()) emptyList()
                else {
                    val type = object : TypeToken<List<Ringtone>>() {}.type
                    // Elements are typed nullable because Gson turns a JSON null entry into a null
                    // element. For example, [{...}, null] parses to two items, and filterNotNull
                    // drops the second before setHomeDefaults runs on each remaining ringtone.
                    val raw: List<Ringtone?> = gson.fromJson(json, type)

                    raw.filterNotNull().map { it.setHomeDefaults() }
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                AppLogger.logDebug("getRingtonesOfflineFromFile $fileName failed: ${e.message}")
            }
        }

    /**
     * Follows the same read-and-parse path as loadRingtonesFromFile, but the asset is one JSON
     * object whose keys map to MoodRingtoneData. The map is returned as parsed, with no null
     * filtering or defaults applied.
     */
    override suspend fun loadMoodRingtones(fileName: String): Result<Map<String, MoodRingtoneData>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val json = readJsonFromAssets(context, fileName)
                if (json.isBlank()) emptyMap()
                else {
                    val type = object : TypeToken<Map<String, MoodRingtoneData>>() {}.type
                    gson.fromJson<Map<String, MoodRingtoneData>>(json, type)
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                AppLogger.logDebug("getMoodRingtonesOfflineFromFile $fileName failed: ${e.message}")
            }
        }

    override suspend fun getCategoriesByCountry(
        fileName: String,
        isoCountry: String
    ): Result<List<CategoryByCountryItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val json = readJsonFromAssets(context, fileName)
            if (json.isBlank()) emptyList()
            else {
                val type = object : TypeToken<Map<String, List<CategoryByCountryItem>>>() {}.type
                // The asset is expected to be one JSON object keyed by country code, with a list
                // of categories as each value.
                val map: Map<String, List<CategoryByCountryItem>> =
                    gson.fromJson(json, type)
                // Normalizes the requested code to match upper-case keys, so " us " becomes "US".
                // Example: with {"us": [a], "OT": [b]}, "US" misses the exact lookup but matches
                // "us" ignoring case and returns [a], while "FR" falls through to [b]. Unlike the
                // first two lookups, the "OT" and first-entry fallbacks are taken even when their
                // list is empty, so an empty "OT" list ends the chain with an empty result.
                val key = isoCountry.trim().uppercase(Locale.getDefault())
                // Exact key, then case-insensitive key, then the "OT" fallback, then any entry
                map[key]?.takeIf { it.isNotEmpty() }
                    ?: map.entries.firstOrNull { it.key.trim().equals(key, ignoreCase = true) }?.value
                        ?.takeIf { it.isNotEmpty() }
                    ?: map["OT"]
                    ?: map.values.firstOrNull()
                    ?: emptyList()
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            AppLogger.logDebug("getCategoryByCountryOfflineFromFile $fileName failed: ${e.message}")
        }
    }

    /**
     * Writes a new sync status for one purchased song through the billing DAO on IO. The trailing
     * Unit fixes the Result type whatever the DAO call returns. Failures are logged with the
     * content id and returned as a failed Result.
     */
    override suspend fun updateSyncStatus(contentId: String, status: Int): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                billingDatabase.purchasedSongDao().updateSyncStatus(contentId, status)
                Unit
            }.onFailure { e ->
                AppLogger.logDebug("RingtoneRepository - Error updatePurchasedSongSyncStatus DB for $contentId: ${e.localizedMessage}")
            }
        }

    /**
     * Calls the suspend API without switching dispatcher. Success unwraps the body, and a null
     * body becomes an "Empty response body" exception. Failure.Error becomes an exception carrying
     * the sandwich message(), and Failure.Exception rethrows the original throwable. runCatching
     * turns each of these into a failed Result, and the same mapping repeats in the network
     * methods below.
     */
    override suspend fun getRingtonesByHashtag(
        hashtag: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<RingtoneOfHashtagResponse> =
        runCatching {
            when (val response = apiService.fetchRingtonesTopPicks(
                hashtag,
                lang,
                mobileId,
                token,
                appId
            )) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    /**
     * Sends hashtag and keyword filters together in one search call, each passed through as a
     * single string.
     */
    override suspend fun searchRingtones(
        hashtags: String,
        keywords: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<RingtoneResponse> =
        runCatching {
            when (val response = apiService.searchRingOfCollectionHashtag(hashtags, keywords, lang, mobileId, token, appId)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    /**
     * Unlike its neighbours, this call has no ApiResponse mapping. Whatever the call returns is
     * read as text through string(), and any thrown exception becomes a failed Result.
     */
    override suspend fun fetchUrlContent(url: String): Result<String> =
        runCatching {
            apiService.getUsdRatesRaw(url).string()
        }

    /**
     * Loads the collection list for the given language and device identifiers, with errors mapped
     * as in getRingtonesByHashtag.
     */
    override suspend fun getMusicCollection(
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<ObjectMusicCollection> =
        runCatching {
            when (val response = apiService.getListCollectionHashtag(lang, mobileId, token, appId)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    override suspend fun getHashtagInfo(
        hashTag: String,
        lang: String,
        mobileId: String,
        token: String,
        firstOpen: Boolean,
        appId: String
    ): Result<ObjectJson> =
        runCatching {
            // firstOpen is sent as the text "true" or "false", because the service call takes it
            // as a string.
            when (val response = apiService.fetchRingtoneByCollectionId(hashTag, lang, mobileId, token, firstOpen.toString(), appId)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    /**
     * Fetches an ObjectJson from a full URL supplied by the caller instead of building the request
     * from query parameters.
     */
    override suspend fun fetchObjectFromUrl(url: String): Result<ObjectJson> =
        runCatching {
            when (val response = apiService.fetchRingtoneByUrl(url)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    override suspend fun searchByCategoriesAndHashtags(
        categories: String,
        hashtags: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<RingtoneOfHashtagResponse> =
        runCatching {
            // The service parameter order differs from this method's: lang, mobileId, token and
            // appId go first, then categories and hashtags.
            when (val response = apiService.fetchRingtoneCategoryMoodPreview(lang, mobileId, token, appId, categories, hashtags)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    override suspend fun getMoods(
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<MoodApiResponse> =
        runCatching {
            // Returns the mood list as one MoodApiResponse, and a null body counts as a failure.
            when (val response = apiService.fetchAlarmByMood(lang, mobileId, token, appId)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    /**
     * Reads the favorites JSON written by saveFavoriteRingtonesToPref. A blank string, a JSON null
     * that Gson returns as null, or any parse error all yield an empty list. Callers therefore see
     * the same result for a corrupt store as for an empty one.
     */
    override suspend fun getLocalRingtones(): List<Ringtone> =
        withContext(Dispatchers.IO) {
            runCatching<List<Ringtone>> {
                val raw = appPreferencesNewHelper.favoriteRingtonesJson
                if (raw.isBlank()) emptyList<Ringtone>()
                else {
                    val type = object : TypeToken<List<Ringtone>>() {}.type
                    gson.fromJson<List<Ringtone>?>(raw, type) ?: emptyList()
                }
            }.getOrDefault(emptyList())
        }

    /**
     * Verifies a consumable purchase with the server on IO. Success requires a body whose
     * statusCode equals 200. Any other value throws: statusCode 400 gives "Server verify failed
     * with status: 400", and a missing body gives "status: null". The Result is therefore either
     * success(true) or a failure, never success(false).
     */
    override suspend fun purchaseConsumable(
        token: String,
        mobileId: String,
        appId: String,
        request: BuyConsumableRequest
    ): Result<Boolean> =
        withContext(Dispatchers.IO) {
            runCatching {
                // The service takes the first two arguments in swapped order
                when (val response = apiService.verifyConsumablePurchase(
                    mobileId, token, appId, request
                )) {
                    is ApiResponse.Success -> {
                        val statusCode = response.data?.statusCode
                        if (statusCode == 200) true
                        else throw Exception("Server verify failed with status: $statusCode")
                    }
                    is ApiResponse.Failure.Error -> throw Exception(response.message())
                    is ApiResponse.Failure.Exception -> throw response.exception
                }
            }
        }

    override suspend fun getProcessStatus(
        lang: String,
        mobileId: String,
        token: String,
        appId: String,
        email: String
    ): Result<List<ProcessRingStatus>> =
        runCatching {
            // Unlike the other calls, a successful response with no body or no data list becomes
            // an empty list, not a failure. An empty successful Result therefore does not show
            // whether the server returned any data.
            when (val response = apiService.getListRequestRingtone(lang, mobileId, token, appId, email)) {
                is ApiResponse.Success -> response.data?.data ?: emptyList<ProcessRingStatus>()
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    override suspend fun submitRingRequest(
        lang: String,
        mobileId: String,
        token: String,
        appId: String,
        requestRing: RequestRing
    ): Result<String> =
        runCatching {
            // Posts the user's ringtone request and returns the response body as a String, and a
            // null body fails.
            when (val response = apiService.sendRequestRingtone(lang, mobileId, token, appId, requestRing)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    override suspend fun getMatchByLeague(
        league: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<MatchObjectJson> =
        runCatching {
            // Fetches the match list for one league, with failures mapped as in the other network
            // calls.
            when (val response = apiService.getListMatchWordCup(league, lang, mobileId, token, appId)) {
                is ApiResponse.Success -> response.data ?: throw Exception("Empty response body")
                is ApiResponse.Failure.Error -> throw Exception(response.message())
                is ApiResponse.Failure.Exception -> throw response.exception
            }
        }

    /**
     * Stores a one-element list through saveFavoriteRingtonesToPref. After this call the stored
     * favorites JSON holds only this ringtone, and getLocalRingtones returns just it. The Result
     * of the save is not checked, so a failed write does not reach the caller.
     */
    override suspend fun saveRingtone(ringtone: Ringtone) {
        withContext(Dispatchers.IO) {
            saveFavoriteRingtonesToPref(listOf(ringtone))
        }
    }

    /**
     * Serializes the whole list with Gson and overwrites the favorites preference string, which is
     * the value getLocalRingtones parses. Failures are returned in the Result but not logged here.
     */
    internal suspend fun saveFavoriteRingtonesToPref(favorites: List<Ringtone>): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val json = gson.toJson(favorites)
                appPreferencesNewHelper.favoriteRingtonesJson = json
                // Writes the full serialized favorites JSON to the info log on every save.
                AppLogger.logInfo("RT-4358 ---> Saved favorite ringtones to SharedPreferences: $json")
                Unit
            }
        }

    /**
     * Moves the readJsonAsset call onto the IO dispatcher. Every asset loader above reads through
     * this method, and each treats a blank result as empty data rather than an error.
     */
    suspend fun readJsonFromAssets(context: Context, fileName: String): String =
        withContext(Dispatchers.IO) {
            readJsonAsset(context, fileName)
        }
}
