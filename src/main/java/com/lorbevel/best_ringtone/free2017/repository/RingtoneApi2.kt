/*
 * Declares the suspending operations for hashtags, matches, moods, music collections, ring
 * requests and purchases, plus local and file-based ringtone data, for an implementing class to
 * supply. Many of the calls take the same lang, mobileId, token and appId arguments, so callers
 * need all four ready before requesting. All calls except saveRingtone and getLocalRingtones wrap
 * their outcome in Kotlin's Result. Callers therefore branch on success or failure instead of
 * catching exceptions.
 */
package com.lorbevel.best_ringtone.free2017.repository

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
import com.lorbevel.best_ringtone.free2017.data.remote.response.RingtoneResponse

/**
 * Interface định nghĩa API cho ringtone operations
 */
interface RingtoneApi2 {
    /**
     * firstOpen is passed only here; no other call in this interface carries it.
     */
    suspend fun getHashtagInfo(
        hashTag: String,
        lang: String,
        mobileId: String,
        token: String,
        firstOpen: Boolean,
        appId: String
    ): Result<ObjectJson>

    suspend fun getRingtonesByHashtag(
        hashtag: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<RingtoneOfHashtagResponse>

    suspend fun getMatchByLeague(
        league: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<MatchObjectJson>

    suspend fun getProcessStatus(
        lang: String,
        mobileId: String,
        token: String,
        appId: String,
        email: String
    ): Result<List<ProcessRingStatus>>

    /**
     * Unlike the other token-bearing calls, this one takes no lang argument, and the order details
     * travel as a BuyConsumableRequest.
     */
    suspend fun purchaseConsumable(
        token: String,
        mobileId: String,
        appId: String,
        requestRing: BuyConsumableRequest
    ): Result<Boolean>

    suspend fun submitRingRequest(
        lang: String,
        mobileId: String,
        token: String,
        appId: String,
        requestRing: RequestRing
    ): Result<String>

    suspend fun getMusicCollection(
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<ObjectMusicCollection>

    suspend fun getMoods(
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<MoodApiResponse>

    suspend fun loadRingtonesFromFile(fileName: String): Result<List<Ringtone>>

    /**
     * Returns Unit rather than a Result, so failures are not reported through the return value.
     */
    suspend fun saveRingtone(ringtone: Ringtone)

    /**
     * Returns the list directly rather than in a Result, unlike the file-based
     * loadRingtonesFromFile.
     */
    suspend fun getLocalRingtones(): List<Ringtone>
    
    /**
     * The country travels with the file name, so callers receive a list already tied to that
     * country.
     */
    suspend fun getCategoriesByCountry(
        fileName: String,
        country: String
    ): Result<List<CategoryByCountryItem>>
    
    /**
     * Returns a parsed ObjectJson, whereas fetchUrlContent below returns the raw text of a URL.
     */
    suspend fun fetchObjectFromUrl(url: String): Result<ObjectJson>
    
    suspend fun searchByCategoriesAndHashtags(
        categories: String,
        hashtags: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<RingtoneOfHashtagResponse>

    suspend fun loadMoodRingtones(fileName: String): Result<Map<String, MoodRingtoneData>>

    suspend fun searchRingtones(
        hashtags: String,
        keywords: String,
        lang: String,
        mobileId: String,
        token: String,
        appId: String
    ): Result<RingtoneResponse>

    suspend fun fetchUrlContent(url: String): Result<String>

    /**
     * syncStatus is a bare Int, so this signature puts no limit on its values.
     */
    suspend fun updateSyncStatus(songId: String, syncStatus: Int): Result<Unit>
}
