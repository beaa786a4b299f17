/*
 * Declares the subscription and user endpoints with plain retrofit2 Response return types, so
 * callers read the status, isSuccessful and body themselves instead of getting a sandwich
 * ApiResponse. Its paths, query parameters and headers match the corresponding calls in
 * ApiClientRetrofitIap, but it has no credit or raw string calls.
 */
package com.tp.inappbilling.network

import retrofit2.Response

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
import retrofit2.http.Query

interface ApiService {
    /**
     * Both token and appid go in the query string, while the PurchaseRequest travels as the
     * request body.
     */
    @POST("signin")
    suspend fun signIn(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body body: PurchaseRequest
    ): Response<BaseResponse<UserSubscription>>


    @POST("getsubcription")
    suspend fun fetchPurchases(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body body: PurchaseRequest
    ): Response<SubscriptionResponse>


    @POST("purchase")
    suspend fun postSubscription(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body registerSubsRequest: RegisterSubsRequest
    ): Response<BaseResponse<UserSubscription>>


    /**
     * Cancelling reuses RegisterSubsRequest, the same body type as postSubscription.
     */
    @POST("cancelsubcription")
    suspend fun cancelSubscription(
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Body registerSubsRequest: RegisterSubsRequest
    ): Response<BaseResponse<UserSubscription>>

    /**
     * A GET that carries account identity in the email and mobileid headers rather than in a body.
     */
    @GET("purchaseinfo")
    @Headers("Content-Type: application/json")
    suspend fun getPurchaseHistory(
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Header("email") email: String,
        @Header("mobileid") mobileId: String,
    ): Response<BaseResponse<UserSubscription>>

    @GET("users")
    @Headers(
        "Content-Type: application/json",
    )
    suspend fun checkUser(
        @Header("email") email: String,
        @Header("mobileid") mobileId: String,
        @Query("token") token: String,
        @Query("appid") appID: String
    ): Response<UserDataResponse>

    /**
     * Mirrors checkUser's headers and query parameters, but as a DELETE on users.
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
    ): Response<UserDataResponse>
}
