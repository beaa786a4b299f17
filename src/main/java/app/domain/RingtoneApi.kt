/*
 * Declares the suspend operations for loading ringtone lists, mood data, country categories,
 * collections and matches, and for searching and buying ringtones. Most of them report their
 * outcome as a Result, so callers handle failure as a value. fetchCollectionsSnapshot,
 * refreshConfig and isCacheExpired return plain values instead.
 */
package app.domain

import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableRequest
import com.lorbevel.best_ringtone.free2017.data.model.MatchNetworkModel
import com.lorbevel.best_ringtone.free2017.data.model.MoodRingtoneData
import com.lorbevel.best_ringtone.free2017.data.model.MusicCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import model.OnboardingItem

interface RingtoneApi {
    suspend fun fetchTopNewRingtones(): Result<List<Ringtone>>
    suspend fun fetchTopDownRingtones(): Result<List<Ringtone>>
    suspend fun fetchTopTrendRingtones(): Result<List<Ringtone>>
    suspend fun fetchRingtonesByHashTag(hashTag: String): Result<List<Ringtone>>
    suspend fun fetchPickForYouRingtones(): Result<List<Ringtone>>
    suspend fun fetchAlarmRingtones(): Result<List<Ringtone>>
    suspend fun fetchMoodScores(): Result<Map<String, Float>>
    suspend fun fetchMoodRingtoneData(mood: String): Result<MoodRingtoneData>
    suspend fun fetchRingtonesByCategoryMood(categories: String, moods: String): Result<List<Ringtone>>
    /**
     * The country code is nullable, so a caller may pass no country and leave the choice to the
     * implementation.
     */
    suspend fun fetchCategoriesByCountry(countryCode: String?): Result<List<OnboardingItem.CountryCategory>>
    suspend fun fetchCollections(): Result<List<ObjectCollection.Collection>>
    /**
     * Unlike fetchCollections, this returns the bare list with no Result wrapper, so a caller gets
     * no failure value to inspect.
     */
    suspend fun fetchCollectionsSnapshot(): List<ObjectCollection.Collection>
    suspend fun fetchMusicCollections(): Result<List<MusicCollection>>
    suspend fun fetchWorldCupRingtones(): Result<List<Ringtone>>
    suspend fun fetchMatchesByLeague(league: String): Result<List<MatchNetworkModel>>
    /**
     * Hashtags and keywords are each passed as a single string, not as a list.
     */
    suspend fun searchRingtones(hashtags: String, keywords: String): Result<List<Ringtone>>
    suspend fun loadRingtonesFromFile(fileName: String): Result<List<Ringtone>>
    suspend fun purchaseRingtone(requestRing: BuyConsumableRequest): Result<Boolean>
    suspend fun refreshConfig()
    suspend fun isCacheExpired(): Boolean
}
