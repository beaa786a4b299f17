/*
 * Declares the billing and user-account calls as suspending Retrofit methods. Each path-based call
 * sends token and appid as query parameters, and most user calls also identify the account and
 * device through email and mobileid headers. The subscription calls return a nullable ApiResponse,
 * while the four users calls return a non-null one.
 */
package com.tp.inappbilling.network

import com.skydoves.sandwich.ApiResponse
import com.tp.inappbilling.model.UseCreditRequestRing

import app.billing.model.BaseResponse
import app.billing.model.RegisterSubsRequest
import app.billing.model.SubscriptionResponse
import app.billing.model.UserDataResponse
import app.billing.model.UserSubscription

import app.billing.request.PurchaseRequest

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiClientRetrofitIap {

    /**
     * signIn and fetchPurchases post the same PurchaseRequest body and differ only in path and
     * response type.
     */
    @POST("signin")
    suspend fun signIn(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body body: PurchaseRequest
    ): ApiResponse<BaseResponse<UserSubscription>>?

    @POST("getsubcription")
    suspend fun fetchPurchases(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body body: PurchaseRequest
    ): ApiResponse<SubscriptionResponse>?


    @POST("purchase")
    suspend fun postSubscription(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body registerSubsRequest: RegisterSubsRequest
    ): ApiResponse<BaseResponse<UserSubscription>>?


    @POST("cancelsubcription")
    suspend fun cancelSubscription(
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Body registerSubsRequest: RegisterSubsRequest
    ): ApiResponse<BaseResponse<UserSubscription>>?

    @GET("purchaseinfo")
    @Headers("Content-Type: application/json")
    suspend fun getPurchaseHistory(
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Header("email") email: String,
        @Header("mobileid") mobileId: String,
    ): ApiResponse<BaseResponse<UserSubscription>>?

    @GET("users")
    suspend fun getRequestRingCredits(
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Header("mobileid") mobileId: String,
        @Header("email") email: String?
    ): ApiResponse<UserDataResponse>

    /**
     * Sends a UseCreditRequestRing, carrying requestCredits, as the PUT body; identity travels in
     * that body here rather than in headers.
     */
    @PUT("users/update-user")
    suspend fun updateGenerationCreditRequest(
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Body request: UseCreditRequestRing
    ): ApiResponse<UserDataResponse>

    /**
     * Hits the same GET users path as getRequestRingCredits, but email is required and a JSON
     * Content-Type header is added.
     */
    @GET("users")
    @Headers(
        "Content-Type: application/json",
    )
    suspend fun checkUser(
        @Header("email") email: String,
        @Header("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appID: String
    ): ApiResponse<UserDataResponse>

    /**
     * Uses the same headers and query parameters as checkUser, sent as a DELETE to users.
     */
    @DELETE("users")
    @Headers(
        "Content-Type: application/json",
    )
    suspend fun deleteUser(
        @Header("email") email: String,
        @Header("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appId: String
    ): ApiResponse<UserDataResponse>

    /**
     * Takes the whole URL from the caller, so no relative path from this interface applies, and
     * returns the body without an ApiResponse wrapper.
     */
    @GET
    suspend fun getStringSuspend(@Url url: String): String?

}
