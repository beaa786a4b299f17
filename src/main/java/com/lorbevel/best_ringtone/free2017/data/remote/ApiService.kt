/*
 * Declares the Retrofit endpoints the data layer uses for ringtone lists, search, categories,
 * hashtags, home-page sections, ringtone requests, purchase checks, music-generation tasks and a
 * few plain-text or IP lookups. Retrofit builds the implementation at runtime; relative paths
 * resolve against the base URL of the Retrofit instance, while every @Url parameter replaces that
 * base URL entirely. Most methods are suspend functions returning a Sandwich ApiResponse, so HTTP
 * errors and network exceptions come back as values instead of being thrown. The interface holds
 * no state, so each call stands alone and callers must pass the identifying query values (lang,
 * mobileid, token, appid) every time.
 */
package com.lorbevel.best_ringtone.free2017.data.remote

import com.lorbevel.best_ringtone.free2017.data.model.AppResponse
import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableRequest
import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableResponse
import com.lorbevel.best_ringtone.free2017.data.model.CategoryJson
import com.lorbevel.best_ringtone.free2017.data.model.HomeRingtoneRingSite
import com.lorbevel.best_ringtone.free2017.data.model.LoadMoreHomeRingSite
import com.lorbevel.best_ringtone.free2017.data.model.MatchObjectJson
import com.lorbevel.best_ringtone.free2017.data.model.MoodApiResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicCoverTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.MusicRequestResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicStatusResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectKeywords
import com.lorbevel.best_ringtone.free2017.data.model.ObjectMusicCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectSuggestionJson
import com.lorbevel.best_ringtone.free2017.data.model.RegisterResponse
import com.lorbevel.best_ringtone.free2017.data.model.RequestRing
import com.lorbevel.best_ringtone.free2017.data.model.RequestRingtoneResponse
import com.lorbevel.best_ringtone.free2017.data.model.RingtoneOfHashtagResponse
import com.lorbevel.best_ringtone.free2017.data.model.S3RingGlobalObject
import com.lorbevel.best_ringtone.free2017.data.model.S3RingSiteObject
import com.lorbevel.best_ringtone.free2017.data.model.TemplateResponse
import com.lorbevel.best_ringtone.free2017.data.remote.response.RingtoneResponse
import com.lorbevel.best_ringtone.free2017.di.InjectedMethod
import com.skydoves.sandwich.ApiResponse
import com.lorbevel.best_ringtone.free2017.data.model.IpInformation
import com.lorbevel.best_ringtone.free2017.data.model.IpInformationBackUp

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The return type picks the failure model: ApiResponse wraps errors, a bare suspend type such as
 * String or ResponseBody throws on failure, and Call sends nothing until the caller runs execute
 * or enqueue.
 */
interface ApiService {
    /**
     * The caller builds the full search URL, query string included, so nothing is added to it
     * here.
     */
    @GET
    @InjectedMethod
    suspend fun fetchKeywordsSearch(@Url url: String): ApiResponse<ObjectKeywords>


    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>

    /**
     * Returns a Call, so the request is only sent when the caller runs execute, which blocks the
     * thread, or enqueue.
     */
    @GET
    fun fetchDeltaTime(@Url url: String): Call<String>

    /**
     * A GET request is used even for sending feedback, so any data must already be encoded in the
     * URL the caller passes.
     */
    @GET
    fun sendFeedBackRateApp(@Url url: String): Call<String>

    /**
     * The hashtag is URL-encoded into the path. For example, hashtag "rock", lang "en", offset "0"
     * and limit 20 give hashtag/rock?lang=en&offset=0&limit=20 followed by the remaining
     * parameters in the declared order.
     */
    @GET("hashtag/{hashtag}")
    @InjectedMethod
    suspend fun fetchRingtoneByHashtag(
        @Path("hashtag") hashtag: String,
        @Query("lang") lang: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int,
        @Query("order") order: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String
    ): ApiResponse<RingtoneOfHashtagResponse>


    @GET()
    @InjectedMethod
    suspend fun fetchRingOfCol(
        @Url url: String
    ): ApiResponse<ObjectJson>

    /**
     * The tag query selects the collection. This endpoint takes no offset or limit, so paging, if
     * any, is left to the server.
     */
    @GET("collection")
    @InjectedMethod
    suspend fun fetchRingtoneByCollectionId(
        @Query("tag") tag: String,
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String
    ): ApiResponse<ObjectJson>

    /**
     * Returns RingtoneResponse instead of ObjectJson, so search results use a different model from
     * the other URL-driven list fetches.
     */
    @GET
    @InjectedMethod
    suspend fun fetchSearch(@Url url: String): ApiResponse<RingtoneResponse>

    @GET()
    @InjectedMethod
    suspend fun fetchRingtoneByUrl(
        @Url url: String
    ): ApiResponse<ObjectJson>

    @GET()
    @InjectedMethod
    suspend fun fetchCollections(
        @Url url: String
    ): ApiResponse<ObjectCollection>


    /**
     * Shares the ringtones path with fetchRingtoneKeyword and fetchRingtoneByCategoryAlarm. Only
     * the filter parameter differs: cat here, q or hashtag there.
     */
    @GET("ringtones")
    suspend fun fetchRingtoneByCategoryId(
        @Query("cat") cat: String,
        @Query("lang") lang: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int,
        @Query("order") order: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String
    ): ApiResponse<CategoryJson>

    @GET
    @InjectedMethod
    suspend fun fetchTopRequest(@Url url: String): ApiResponse<ObjectJson>

    @GET
    @InjectedMethod
    suspend fun fetchNotificationRingtone(@Url url: String): ApiResponse<ObjectJson>


    @GET
    @InjectedMethod
    suspend fun fetchTrendingRingtone(@Url url: String): ApiResponse<ObjectJson>

    @GET
    @InjectedMethod
    suspend fun fetchTopNew(@Url url: String): ApiResponse<ObjectJson>

    @GET
    @InjectedMethod
    suspend fun fetchTopDown(@Url url: String): ApiResponse<ObjectJson>

    /**
     * Both hashtags and keywords are always sent, so callers must pass an empty string rather than
     * omit a filter they do not use.
     */
    @GET("search/data-collection-hashtag")
    @InjectedMethod
    suspend fun searchRingOfCollectionHashtag(
        @Query("hashtags") hashtags: String,
        @Query("keywords") keywords: String,
        @Query("lang") lang: String,
        @Query("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<RingtoneResponse>


    /**
     * The Kotlin names mobileId and appId are sent as the lowercase query keys mobileid and appid.
     */
    @GET("search/data-campaign")
    @InjectedMethod
    suspend fun getListMoreLikeThis(
        @Query("campaign") campaign: String,
        @Query("adgroup") adgroup: String,
        @Query("lang") lang: String,
        @Query("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appId: String
    ): ApiResponse<RingtoneResponse>

    /**
     * The trailing comma after the last parameter is only Kotlin syntax and adds no query value.
     */
    @GET("home/match-alarm/matches")
    suspend fun getListMatchWordCup(
        @Query("league") league: String,
        @Query("lang") lang: String,
        @Query("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appId: String,
    ): ApiResponse<MatchObjectJson>

    /**
     * GET and POST share the requirering path. This GET lists existing requests filtered by the
     * email query.
     */
    @GET("requirering")
    suspend fun getListRequestRingtone(
        @Query("lang") lang: String,
        @Query("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Query("email") email: String
    ): ApiResponse<RequestRingtoneResponse>

    /**
     * The RequestRing body is serialized by the registered converter. The identifying values
     * travel in the query string, not in the body.
     */
    @POST("requirering")
    suspend fun sendRequestRingtone(
        @Query("lang") lang: String,
        @Query("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Body requestRing: RequestRing
    ): ApiResponse<String>

    @GET
    suspend fun getUsdRatesRaw(@Url url: String): ResponseBody


    @GET
    @InjectedMethod
    suspend fun fetchSuggestion(
        @Url url: String
    ): ApiResponse<ObjectSuggestionJson>


    /**
     * The type query selects which template set the server returns.
     */
    @GET("home/template")
    @InjectedMethod
    suspend fun fetchTemplateAI(
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Query("type") type: String
    ): ApiResponse<TemplateResponse>


    /**
     * The static Content-Type header and the dynamic Authorization and accept headers are merged
     * on one request. Because accept has a Kotlin default, callers may omit it and
     * application/json is still sent.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun createGenerationTemplateTask(
        @Url url: String,
        @Query("token") token: String,
        @Header("Authorization") authorization: String,
        @Header("accept") accept: String = "application/json",
        @Body request: MusicTemplateRequest
    ): ApiResponse<MusicRequestResponse>

    /**
     * Same call as createGenerationTemplateTask, but with a MusicCoverTemplateRequest body. Both
     * return MusicRequestResponse, so the result can be handled the same way.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun createGenerationCoverTask(
        @Url url: String,
        @Query("token") token: String,
        @Header("Authorization") authorization: String,
        @Header("accept") accept: String = "application/json",
        @Body request: MusicCoverTemplateRequest
    ): ApiResponse<MusicRequestResponse>

    /**
     * Builds a status request with the same URL, token and header scheme as the two create calls,
     * so the three are used together with matching credentials.
     */
    @GET
    suspend fun getGenerationStatus(
        @Url url: String,
        @Query("token") token: String,
        @Header("Authorization") authorization: String,
        @Header("accept") accept: String = "application/json"
    ): ApiResponse<MusicStatusResponse>



    @POST()
    suspend fun sendAccessProfileUser(
        @Header("Content-Type") contentType: String,
        @Header("Accept") accept: String,
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Package-Name") packageName: String,
        @Url url: String,
        @Body requestBody: RequestBody
    ): ApiResponse<RegisterResponse>



    /**
     * These three fetches return the raw body as an ApiResponse<String> and leave parsing to the
     * caller.
     */
    @GET
    suspend fun fetchOriginInfo(
        @Url url: String
    ): ApiResponse<String>

    @GET
    suspend fun fetchConfigFromFirebaseHosting(
        @Url url: String
    ): ApiResponse<String>

    @GET
    suspend fun fetchConfigFromClflare(
        @Url url: String
    ): ApiResponse<String>


    /**
     * The fixed User-Agent header is sent only on this lookup, which returns the
     * IpInformationBackUp model.
     */
    @Headers("User-Agent: TPcom/3.0")
    @GET
    suspend fun getIpInformationBackUpSuspend(
        @Url url: String
    ): ApiResponse<IpInformationBackUp>

    /**
     * Uses the same URL-only form as the backup lookup, but parses into IpInformation.
     */
    @GET
    suspend fun getIpInformationSuspend(
        @Url url: String
    ): ApiResponse<IpInformation>


    /**
     * The only PUT call here: it sends a BuyConsumableRequest body and returns
     * BuyConsumableResponse for the caller to inspect.
     */
    @PUT("requirering/purchased")
    suspend fun verifyConsumablePurchase(
        @Query("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Body requestBody: BuyConsumableRequest
    ): ApiResponse<BuyConsumableResponse>

    @GET("alarm/mood")
    @InjectedMethod
    suspend fun fetchAlarmByMood(
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<MoodApiResponse>


    /**
     * Unlike most list calls it takes no paging parameters, so the whole category list comes back
     * in one response.
     */
    @GET("categories")
    @InjectedMethod
    suspend fun fetchCategory(
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String
    ): ApiResponse<ObjectCateJson>

    /**
     * The os query is the only platform parameter in the interface and applies only to this call.
     */
    @GET("apps")
    @InjectedMethod
    suspend fun fetchMoreAppInfo(
        @Query("lang") lang: String,
        @Query("os") os: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<AppResponse>

    /**
     * Takes the same paging and ordering parameters as fetchRingtoneByHashtag and returns the same
     * RingtoneOfHashtagResponse, but the list is filtered by type instead of a path hashtag.
     */
    @GET("ringtone/by-type")
    suspend fun fetchRingtoneByType(
        @Query("type") type: String,
        @Query("lang") lang: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int,
        @Query("order") order: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String
    ): ApiResponse<RingtoneOfHashtagResponse>


    /**
     * Here limit is a String while the other list calls take an Int. Both reach the URL as text,
     * so a limit of "20" and 20 give the same query.
     */
    @GET("ringtones")
    @InjectedMethod
    suspend fun fetchRingtoneKeyword(
        @Query("q") q: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String
    ): ApiResponse<ObjectJson>


    /**
     * Pages through hashtags with the same offset, limit and order scheme used for ringtone lists.
     */
    @GET("hashtags")
    suspend fun fetchListHashtagByType(
        @Query("type") type: String,
        @Query("lang") lang: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int,
        @Query("order") order: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String
    ): ApiResponse<ObjectHashtagByTypeJson>

    /**
     * Three methods share home/homepage and differ only in their query sets and response models.
     * The Boolean getAllHashtag is sent as the text true or false.
     */
    @GET("home/homepage")
    suspend fun fetchHomePageRingSite(
        @Query("lang") lang: String,
        @Query("city") city: String,
        @Query("state") state: String,
        @Query("pageid") pageId: String,
        @Query("campaign") campaign: String,
        @Query("adgroup") adgroup: String,
        @Query("age") age: String,
        @Query("categories") categories: String,
        @Query("moods") moods: String,
        @Query("getAllHashtag") getAllHashtag: Boolean,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<HomeRingtoneRingSite>


    /**
     * Swaps the categories and moods filters of fetchHomePageRingSite for a hashtags filter and
     * keeps the same HomeRingtoneRingSite response.
     */
    @GET("home/homepage")
    suspend fun fetchHomePageRingSiteByHashtag(
        @Query("lang") lang: String,
        @Query("pageid") pageId: String,
        @Query("campaign") campaign: String,
        @Query("adgroup") adgroup: String,
        @Query("hashtags") hashtags: String,
        @Query("city") city: String,
        @Query("state") state: String,
        @Query("age") age: String,
        @Query("getAllHashtag") getAllHashtag: Boolean,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<HomeRingtoneRingSite>

    /**
     * Sends only the page id and the identifying values, and parses the reply as
     * LoadMoreHomeRingSite instead of the full home-page model.
     */
    @GET("home/homepage")
    suspend fun loadMoreHomePageRingSite(
        @Query("lang") lang: String,
        @Query("pageid") pageId: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<LoadMoreHomeRingSite>

    /**
     * Returns a bare String, so a non-2xx status or network error is thrown instead of wrapped.
     */
    @GET
    suspend fun getStringResponse(
        @Url url: String
    ): String

    /**
     * These two calls fetch different JSON models by URL alone. Which model is used depends only
     * on the method called.
     */
    @GET
    suspend fun getS3RingSiteResponse(@Url url: String): ApiResponse<S3RingSiteObject>

    @GET
    suspend fun getS3RingGlobal(@Url url: String): ApiResponse<S3RingGlobalObject>


    /**
     * Takes no paging or filter parameters and returns the collection hashtags as one
     * ObjectMusicCollection.
     */
    @GET("home/collection-hashtag")
    @InjectedMethod
    suspend fun getListCollectionHashtag(
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<ObjectMusicCollection>

    /**
     * Both categories and hashtags are sent on every call, so callers pass an empty string for a
     * filter they do not need.
     */
    @GET("home/data/category-mood")
    suspend fun fetchRingtoneCategoryMoodPreview(
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Query("categories") categories: String,
        @Query("hashtags") hashtags: String
    ): ApiResponse<RingtoneOfHashtagResponse>

    /**
     * Sends only the hashtags filter plus the identifying values, and returns the same model as
     * the other hashtag list calls.
     */
    @GET("home/data/hashtag")
    suspend fun fetchRingtonesTopPicks(
        @Query("hashtags") hashtags: String,
        @Query("lang") lang: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("appid") appid: String
    ): ApiResponse<RingtoneOfHashtagResponse>


    /**
     * Filters the ringtones path by a hashtag query, not a cat query, but uses the same
     * CategoryJson response as fetchRingtoneByCategoryId.
     */
    @GET("ringtones")
    suspend fun fetchRingtoneByCategoryAlarm(
        @Query("hashtag") hashtag: String,
        @Query("lang") lang: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int,
        @Query("order") order: String,
        @Query("mobileid") mobileid: String,
        @Query("token") token: String,
        @Query("firstopen") firstopen: String,
        @Query("appid") appid: String,
    ): ApiResponse<CategoryJson>
}
