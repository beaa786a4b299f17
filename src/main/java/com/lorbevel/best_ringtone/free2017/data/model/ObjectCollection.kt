package com.lorbevel.best_ringtone.free2017.data.model

import app.config.StorageConfig
import com.squareup.moshi.Json
import java.io.Serializable

/** The ringtone collections from the server. */
data class ObjectCollection(
    @Json(name = "data") val data: List<Collection> = emptyList(),
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
) {
    /**
     * A collection: built by the app with resourceId/Name/Tag/Url and read as id, name, hashtag
     * and fullImageUrl (the image path on the storage host, or a full http url as is).
     */
    data class Collection(
        @Json(name = "id") val resourceId: String = "",
        @Json(name = "name") val resourceName: String = "",
        @Json(name = "hashtag") val resourceTag: String = "",
        @Json(name = "url") val resourceUrl: String = "",
        var isSelected: Boolean = false
    ) : Serializable {
        val id: String get() = resourceId
        val name: String get() = resourceName
        val hashtag: String get() = resourceTag
        val fullImageUrl: String
            get() = when {
                resourceUrl.isEmpty() -> ""
                resourceUrl.startsWith("http") -> resourceUrl
                else -> StorageConfig.selectStoragePath("") + resourceUrl
            }
    }
}
