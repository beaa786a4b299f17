package com.tp.config.network

import com.skydoves.sandwich.ApiResponse
import com.tp.config.model.IpInformation
import com.tp.config.model.IpInformationBackUp
import com.tp.config.model.OriginStorage

import http.HttpGet
import http.HttpHeaders
import http.RequestUrl

interface ApiClientRetrofit {

    /**
     * This returns the bare body with no ApiResponse wrapper, unlike the other calls here.
     */
    @HttpGet
    suspend fun getStringSuspend(@RequestUrl url: String): String?


    @HttpGet
    suspend fun getIpInformationSuspend(@RequestUrl url: String): ApiResponse<IpInformation>?


    @HttpHeaders("User-Agent: TPcom/3.0")
    @HttpGet
    suspend fun getIpInformationBackUpSuspend(@RequestUrl url: String): ApiResponse<IpInformationBackUp>?

    @HttpGet
    suspend fun getConfigStringSuspend(@RequestUrl url: String): ApiResponse<String>?


    @HttpGet
    suspend fun getOriginStorage(@RequestUrl url: String):  ApiResponse<OriginStorage>?
}
