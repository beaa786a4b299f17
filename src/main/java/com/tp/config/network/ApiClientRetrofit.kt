/*
 * Declares suspending GET calls for which the caller passes each full request URL; most wrap the
 * parsed body in a sandwich ApiResponse, while getStringSuspend returns the body itself.
 */
package com.tp.config.network

import com.skydoves.sandwich.ApiResponse
import com.lorbevel.best_ringtone.free2017.data.model.IpInformation
import com.lorbevel.best_ringtone.free2017.data.model.IpInformationBackUp
import com.tp.config.model.OriginStorage

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ApiClientRetrofit {

    /**
     * Without the ApiResponse wrapper, an HTTP error status here surfaces as a thrown exception
     * instead of a value.
     */
    @GET
    suspend fun getStringSuspend(@Url url: String): String?


    @GET
    suspend fun getIpInformationSuspend(@Url url: String): ApiResponse<IpInformation>?


    @Headers("User-Agent: TPcom/3.0")
    @GET
    suspend fun getIpInformationBackUpSuspend(@Url url: String): ApiResponse<IpInformationBackUp>?

    @GET
    suspend fun getConfigStringSuspend(@Url url: String): ApiResponse<String>?


    @GET
    suspend fun getOriginStorage(@Url url: String):  ApiResponse<OriginStorage>?
}
