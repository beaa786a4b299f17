package com.tp.inappbilling.network

import retrofit2.Response

import app.billing.model.BaseResponse
import app.billing.model.RegisterSubsRequest
import app.billing.model.SubscriptionResponse
import app.billing.model.UserDataResponse
import app.billing.model.UserSubscription

import request.ActionRequest

import http.BodyParam
import http.HeaderParam
import http.HttpDelete
import http.HttpGet
import http.HttpHeaders
import http.HttpPost
import http.QueryParam

/**
 * Same endpoints as ApiClientRetrofitIap, but returns retrofit2.Response with non-null types.
 * Callers check the status and read the body themselves.
 */
interface ApiService {
    @HttpPost("signin")
    suspend fun signIn(
        @QueryParam("token") token: String,
        @QueryParam("appid") appid: String,
        @BodyParam body: ActionRequest
    ): Response<BaseResponse<UserSubscription>>


    /**
     * The result is SubscriptionResponse, not wrapped in BaseResponse like the other subscription
     * calls.
     */
    @HttpPost("getsubcription")
    suspend fun fetchPurchases(
        @QueryParam("token") token: String,
        @QueryParam("appid") appid: String,
        @BodyParam body: ActionRequest
    ): Response<SubscriptionResponse>


    /**
     * Purchase and cancel both send a RegisterSubsRequest body.
     */
    @HttpPost("purchase")
    suspend fun postSubscription(
        @QueryParam("token") token: String,
        @QueryParam("appid") appid: String,
        @BodyParam registerSubsRequest: RegisterSubsRequest
    ): Response<BaseResponse<UserSubscription>>


    @HttpPost("cancelsubcription")
    suspend fun cancelSubscription(
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String,
        @BodyParam registerSubsRequest: RegisterSubsRequest
    ): Response<BaseResponse<UserSubscription>>

    /**
     * A GET that carries email and mobileid in headers rather than query parameters.
     */
    @HttpGet("purchaseinfo")
    @HttpHeaders("Content-Type: application/json")
    suspend fun getPurchaseHistory(
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String,
        @HeaderParam("email") email: String,
        @HeaderParam("mobileid") mobileId: String,
    ): Response<BaseResponse<UserSubscription>>

    @HttpGet("users")
    @HttpHeaders(
        "Content-Type: application/json",
    )
    /**
     * Argument order is email, mobileId, token, appID. It differs from the other calls, so
     * positional callers must follow it.
     */
    suspend fun checkUser(
        @HeaderParam("email") email: String,
        @HeaderParam("mobileid") mobileId: String,
        @QueryParam("token") token: String,
        @QueryParam("appid") appID: String
    ): Response<UserDataResponse>

    @HttpDelete("users")
    @HttpHeaders(
        "Content-Type: application/json",
    )
    /**
     * Same argument order as checkUser.
     */
    suspend fun deleteUser(
        @HeaderParam("email") email: String,
        @HeaderParam("mobileid") mobileId: String,
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String
    ): Response<UserDataResponse>
}
