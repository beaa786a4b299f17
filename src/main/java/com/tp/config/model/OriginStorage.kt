package com.tp.config.model

import com.squareup.moshi.JsonClass

/** The origin storage host of a language (ApiClientRetrofit.getOriginStorage). */
@JsonClass(generateAdapter = true)
class OriginStorage {
    var lang: String? = null
    var storageOrigin: String? = null
}
