/*
 * Wraps ApiService calls for the ringtone catalogue, adding the request context the endpoints
 * take, such as language, package name, the SecurityToken.d() value, ad flag and ad id. Paged list
 * calls also get a fixed page size and a download-date descending sort. Callers pass only what
 * varies per call (a page id, hashtag, category, type or offset), or a complete URL that is
 * forwarded unchanged. Suspend methods return sandwich ApiResponse wrappers, while the two
 * non-suspend methods return Retrofit Calls that the caller must execute or enqueue. The
 * repository holds no mutable state; context values are read from shared singletons on every call.
 */
package app.remote

import app.prefs.RingtonePreferences
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.AppResponse
import com.lorbevel.best_ringtone.free2017.data.model.CategoryJson
import com.lorbevel.best_ringtone.free2017.data.model.HomeRingtoneRingSite
import com.lorbevel.best_ringtone.free2017.data.model.LoadMoreHomeRingSite
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectKeywords
import com.lorbevel.best_ringtone.free2017.data.model.ObjectSuggestionJson
import com.lorbevel.best_ringtone.free2017.data.model.RegisterResponse
import com.lorbevel.best_ringtone.free2017.data.model.RingtoneOfHashtagResponse
import com.lorbevel.best_ringtone.free2017.data.model.S3RingSiteObject
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService
import com.lorbevel.best_ringtone.free2017.data.remote.response.RingtoneResponse
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.resolveAdId
import com.google.firebase.SecurityToken
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class ApiRepository(
    private val apiService: ApiService,
    private val preferencesNew: RingtonePreferences
) {
    /**
     * These custom getters are evaluated on every access, so each request carries whatever
     * ServerUrls and AppSessionMng hold at that moment rather than a value captured at
     * construction.
     */
    private val adFlag: String
        get() = ServerUrls.getInstance().flag
    private val adId: String
        get() = AppSessionMng.instance.apiKey
    private val language: String
        get() = ServerUrls.getInstance().language2
    private val packageName: String
        get() = MainApp.getAppPackageName()
    /**
     * Sort order sent with every paged list request (hashtag lists, type, alarm category, category
     * id and hashtag ringtones).
     */
    private val sortDownDate = "downDate_desc"
    private val platform = "android"

    suspend fun loadMoreHomePage(pageId: String): ApiResponse<LoadMoreHomeRingSite> {
        return apiService.loadMoreHomePageRingSite(language, pageId, packageName, SecurityToken.d(), adId)
    }

    /**
     * Unlike the other calls, every header and the target URL come from the caller; none of the
     * repository's context values are added.
     */
    suspend fun sendAccessProfileUser(
        contentType: String, accept: String, apiKey: String,
        packageName: String, url: String, reqBody: RequestBody
    ): ApiResponse<RegisterResponse> {
        return apiService.sendAccessProfileUser(contentType, accept, apiKey, packageName, url, reqBody)
    }

    /**
     * Returns an unexecuted Call, so nothing is sent until the caller runs it.
     */
    fun sendFeedBackRateApp(url: String): Call<String> {
        return apiService.sendFeedBackRateApp(url)
    }

    /**
     * The ResponseBody must be consumed or closed by whoever executes this Call.
     */
    fun downloadFile(url: String): Call<ResponseBody> {
        return apiService.downloadFile(url)
    }

    suspend fun fetchCategory(): ApiResponse<ObjectCateJson> {
        return apiService.fetchCategory(language, packageName, SecurityToken.d(), adFlag, adId)
    }

    /**
     * URL-based fetches like this one send exactly the caller's URL; any language, paging or key
     * parameters must already be encoded in it.
     */
    suspend fun fetchCollections(url: String): ApiResponse<ObjectCollection> {
        return apiService.fetchCollections(url)
    }

    suspend fun fetchHomePage(
        pageId: String, hashtag: String?, categories: String?, moods: String?,
        city: String, state: String, age: String, supportRingSite: Boolean
    ): ApiResponse<HomeRingtoneRingSite> {
        // The ad group id is derived by resolveAdId from the stored Adjust ad group and the
        // supportRingSite flag, which is used for nothing else here.
        val adGroupId = resolveAdId(preferencesNew.adjustAdgroup, supportRingSite)
        AppLogger.logInfo("RT-3591 adjustAdgroupId: $adGroupId")
        // Null categories or moods are sent as empty strings, so the endpoint always receives both
        // parameters; campaign comes from preferences, and city, state and age are forwarded as
        // given.
        return apiService.fetchHomePageRingSite(
            language, city, state, pageId, preferencesNew.adjustCampaign,
            adGroupId, age, categories ?: "", moods ?: "", true,
            packageName, SecurityToken.d(), adId
        )
    }

    suspend fun getS3RingSite(url: String): ApiResponse<S3RingSiteObject> {
        return apiService.getS3RingSiteResponse(url)
    }

    suspend fun fetchKeywordsSearch(url: String): ApiResponse<ObjectKeywords> {
        return apiService.fetchKeywordsSearch(url)
    }

    suspend fun fetchListHashtagByType(type: String, offset: String): ApiResponse<ObjectHashtagByTypeJson> {
        // Requests 100 hashtags per page starting at offset; the caller advances offset to page
        // further.
        return apiService.fetchListHashtagByType(type, language, offset, 100, sortDownDate, packageName, SecurityToken.d(), adFlag, adId)
    }

    suspend fun fetchRingtoneByType(type: String, offset: String): ApiResponse<RingtoneOfHashtagResponse> {
        // Type listings use a larger page of 300, matching the alarm category call below.
        return apiService.fetchRingtoneByType(type, language, offset, 300, sortDownDate, packageName, SecurityToken.d(), adFlag, adId)
    }

    suspend fun fetchMoreAppInfo(): ApiResponse<AppResponse> {
        // Unlike the catalogue calls, this one sends the platform string and a fixed literal in
        // place of the session ad id, and no ad flag.
        return apiService.fetchMoreAppInfo(language, platform, packageName, SecurityToken.d(), "APP_ID_PLACEHOLDER")
    }

    suspend fun fetchNotificationRingtone(url: String): ApiResponse<ObjectJson> {
        return apiService.fetchNotificationRingtone(url)
    }

    suspend fun fetchRingOfCol(url: String): ApiResponse<ObjectJson> {
        return apiService.fetchRingOfCol(url)
    }

    suspend fun fetchRingtoneByCategoryAlarm(hashtag: String, offset: String): ApiResponse<CategoryJson> {
        return apiService.fetchRingtoneByCategoryAlarm(hashtag, language, offset, 300, sortDownDate, packageName, SecurityToken.d(), adFlag, adId)
    }

    suspend fun fetchRingtoneByCategoryId(cat: String, offset: String): ApiResponse<CategoryJson> {
        // Category and hashtag ringtone lists page in blocks of 100.
        return apiService.fetchRingtoneByCategoryId(cat, language, offset, 100, sortDownDate, packageName, SecurityToken.d(), adFlag, adId)
    }

    suspend fun fetchRingtoneByHashtag(hashtag: String, offset: String): ApiResponse<RingtoneOfHashtagResponse> {
        return apiService.fetchRingtoneByHashtag(hashtag, language, offset, 100, sortDownDate, packageName, SecurityToken.d(), adFlag, adId)
    }

    suspend fun fetchRingtonesTopPicks(hashtag: String): ApiResponse<RingtoneOfHashtagResponse> {
        // Top picks take no offset or page size, so the response is a single unpaged set.
        return apiService.fetchRingtonesTopPicks(hashtag, language, packageName, SecurityToken.d(), adId)
    }

    suspend fun fetchSearch(url: String): ApiResponse<RingtoneResponse> {
        return apiService.fetchSearch(url)
    }

    suspend fun fetchSuggestion(url: String): ApiResponse<ObjectSuggestionJson> {
        return apiService.fetchSuggestion(url)
    }

    suspend fun fetchTopDown(url: String): ApiResponse<ObjectJson> {
        return apiService.fetchTopDown(url)
    }

    suspend fun fetchTopNew(url: String): ApiResponse<ObjectJson> {
        return apiService.fetchTopNew(url)
    }

    suspend fun fetchTopRequest(url: String): ApiResponse<ObjectJson> {
        return apiService.fetchTopRequest(url)
    }

    suspend fun fetchTrendingRingtone(url: String): ApiResponse<ObjectJson> {
        return apiService.fetchTrendingRingtone(url)
    }

    companion object
}
