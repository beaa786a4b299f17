package com.tp.config.model

import com.squareup.moshi.JsonClass

/**
 * Lớp thông tin cơ bản dùng chung
 * Sử dụng annotation để tạo adapter
 */
@JsonClass(generateAdapter = true)
open class BaseCommonInfo(
    var nativeAdCount: Int = 8,
    var waitingShowInter: Long = 30,
    var activeServer: Boolean = false,
    var storage: String = "",
    var server: String = "",
    var haServers: String = "",
    var endpointMnt: String = "",
    var countryCodeURL: String = "", // endpoint lấy thông tin country
    var originStoragePattern: String = "",
    var haOrgStorage: String = "",
    var serverFailed: String = "",
    var urlStorageFailed: String = "",
    var countrySupportLocalCollection: String = "",
    var servermin: String? = "",
    var priorityCollection: String? = "",
    var packageName: String = "",
    var requireSwitchApp: Boolean = false,
    val apiKeyProfile: String = "",
    val listCountryGroup1: String = "AU,US,TH,CA,MY,JP",
    val listCountryGroup2: String = "ID,GB,DE,KR,TW",
    val listCountryGroup3: String = "AU,US,TH,CA,MY,JP,ID,GB,DE,KR,TW",
    val segmentRuleHigh: String = "G1:18,1824,2534,3544,45|G2:2534,3544",
    val segmentRuleMedium: String = "G2:18,1824,45|-G3:2534,3544",
    val countrySupportNativeSplash: String = "",
)
