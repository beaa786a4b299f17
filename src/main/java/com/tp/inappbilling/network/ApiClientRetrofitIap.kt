package com.tp.inappbilling.network

import com.skydoves.sandwich.ApiResponse
import com.tp.inappbilling.model.UseCreditRequestRing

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
import http.HttpPut
import http.QueryParam
import http.RequestUrl

/**
 * Same endpoints as ApiService, but results come wrapped in ApiResponse. Most return types are
 * nullable; the users calls are not.
 */
interface ApiClientRetrofitIap {

    /**
     * Every call except getStringSuspend sends token and appid as query parameters. Path strings
     * must match the server exactly as written.
     */
    @HttpPost("signin")
    suspend fun signIn(
        @QueryParam("token") token: String,
        @QueryParam("appid") appid: String,
        @BodyParam body: ActionRequest
    ): ApiResponse<BaseResponse<UserSubscription>>?

    @HttpPost("getsubcription")
    suspend fun fetchPurchases(
        @QueryParam("token") token: String,
        @QueryParam("appid") appid: String,
        @BodyParam body: ActionRequest
    ): ApiResponse<SubscriptionResponse>?


    @HttpPost("purchase")
    suspend fun postSubscription(
        @QueryParam("token") token: String,
        @QueryParam("appid") appid: String,
        @BodyParam registerSubsRequest: RegisterSubsRequest
    ): ApiResponse<BaseResponse<UserSubscription>>?


    @HttpPost("cancelsubcription")
    suspend fun cancelSubscription(
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String,
        @BodyParam registerSubsRequest: RegisterSubsRequest
    ): ApiResponse<BaseResponse<UserSubscription>>?

    @HttpGet("purchaseinfo")
    @HttpHeaders("Content-Type: application/json")
    suspend fun getPurchaseHistory(
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String,
        @HeaderParam("email") email: String,
        @HeaderParam("mobileid") mobileId: String,
    ): ApiResponse<BaseResponse<UserSubscription>>?

    @HttpGet("users")
    suspend fun getRequestRingCredits(
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String,
        @HeaderParam("mobileid") mobileId: String,
        @HeaderParam("email") email: String?
    ): ApiResponse<UserDataResponse>

    /**
     * Unlike the other users calls, this one sends the user identity in a JSON body, not in
     * headers.
     */
    @HttpPut("users/update-user")
    suspend fun updateGenerationCreditRequest(
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String,
        @BodyParam request: UseCreditRequestRing
    ): ApiResponse<UserDataResponse>

    /**
     * Same GET users path as getRequestRingCredits. This one requires a non-null email, while that
     * one accepts null.
     */
    @HttpGet("users")
    @HttpHeaders(
        "Content-Type: application/json",
    )
    /**
     * Header parameters come before query parameters. Positional callers must pass email,
     * mobileId, token, then appID.
     */
    suspend fun checkUser(
        @HeaderParam("email") email: String,
        @HeaderParam("mobileid") mobileId: String,
        @QueryParam("token") token: String,
        @QueryParam("appid") appID: String
    ): ApiResponse<UserDataResponse>

    /**
     * Identifies the user only through the email and mobileid headers. No body is sent.
     */
    @HttpDelete("users")
    @HttpHeaders(
        "Content-Type: application/json",
    )
    suspend fun deleteUser(
        @HeaderParam("email") email: String,
        @HeaderParam("mobileid") mobileId: String,
        @QueryParam("token") token: String,
        @QueryParam("appid") appId: String
    ): ApiResponse<UserDataResponse>

    /**
     * Takes an absolute URL and returns the bare body.
     */
    @HttpGet
    suspend fun getStringSuspend(@RequestUrl url: String): String?

}
