package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag
import okhttp3.HttpUrl

class LoadApiEvent private constructor(builder: Builder) : BaseEvent<LoadApiEvent.Builder>(builder) {

    @PropertyKey
    @PropertyTag(key = "tp_api_name")
    private val apiName: String?

    @PropertyKey
    @PropertyTag(key = "tp_server_path")
    private val serverPath: String?

    @PropertyTag(key = "tp_wait_time")
    private val waitime: Int?

    @PropertyTag(key = "tp_api_success")
    private val loadSuccess: StatusType?

    @PropertyTag(key = "tp_retry")
    private val retry: StatusType?

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyKey
    @PropertyTag(key = "tp_content_type")
    private var contentType = ContentType.DATA_SITE

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long

    companion object {
        fun builder(): Builder = Builder()
    }

    class Builder : BaseBuilder<Builder>() {

        var apiName: String? = null
        var serverPath: String? = null
        var waitime: Int? = null
        var retryApi: StatusType? = null
        var loadSuccess: StatusType? = null
        var ageUser: AgeUser? = null
        var contentType = ContentType.DATA_SITE
        var eventOder = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        // Maps the request URL to a short API name used in tracking.
        fun apiName(url: HttpUrl): Builder = apply {
            val paths = url.pathSegments
            if (paths.isEmpty()) {
                this.apiName = "none"
                return@apply
            }
            // Branches are tried from top to bottom and the first match wins. A check of the form
            // "x in paths" needs a whole path segment to equal x. The url.toString() checks match
            // a substring anywhere in the full URL, including host and query, so "ringtones?cat"
            // only matches when a ringtones segment is followed directly by a query that starts
            // with cat.
            this.apiName = when {
                "ringstorage" in paths -> "downloadfile"
                "country" in paths -> "ipinfo"
                "countrycode" in paths -> "tpcountry"
                "ringtones?cat" in url.toString() -> "ringofcategory"
                "ringtones?q" in url.toString() -> "search"
                "collection?tag" in url.toString() || "collection?id" in url.toString() -> "ringofcollection"
                "profile" in url.toString() -> "profile"
                else -> {
                    // For a download or defaultrings URL the second-to-last segment is used,
                    // otherwise the last one: /a/ringtones/download/42 gives "download", and
                    // /a/v1/categories gives "categories".
                    val index = if ("download" in paths || "defaultrings" in paths) {
                        paths.size - 2
                    } else {
                        paths.size - 1
                    }
                    paths[index]
                }
            }

        }

        fun serverPath(path: String) = apply { this.serverPath = path.replace("www.", "") }
        /**
         * Takes the start time in epoch milliseconds and stores the time elapsed until this call:
         * a start of 1000 with the clock at 1750 gives 750. toInt() keeps only the low 32 bits of
         * the difference, and a null start stays null.
         */
        fun waitingTime(waitingTime: Long?) = apply {
            this.waitime = waitingTime?.let { time ->
                (System.currentTimeMillis() - time).toInt()
            }
        }

        /**
         * Three-way mapping: true becomes OK, false becomes NOK, and null leaves no value.
         */
        fun loadApiSuccess(isSuccess: Boolean?) = apply {
            this.loadSuccess = if (isSuccess != null) {
                if (isSuccess) StatusType.OK else StatusType.NOK
            } else {
                null
            }
        }

        fun retryApi(retryApi: StatusType?) = apply { retryApi.also { this.retryApi = it } }
        fun ageUser(ageUser: AgeUser) = apply {
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
        }

        fun build(): LoadApiEvent {
            val event = LoadApiEvent(this)
            event.validate()
            return event
        }

        fun contentType(contentType: ContentType) = apply { this.contentType = contentType }
        fun eventOrder(eventOder: Int) =
            apply { this.eventOder = eventOder }

        fun segmentUser(segmentUser: String?) =
            apply { this.userSegment = segmentUser }

        fun cdpSessionId(cdpSessionId: Long) =
            apply { this.cdpSessionId = cdpSessionId }
    }

    /**
     * Runs after the field initializers, so the builder's values replace the DATA_SITE and 0
     * defaults on contentType and eventOder.
     */
    init {
        this.apiName = builder.apiName
        this.serverPath = builder.serverPath
        this.waitime = builder.waitime
        this.loadSuccess = builder.loadSuccess
        this.retry = builder.retryApi
        this.age = builder.ageUser
        this.contentType = builder.contentType
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.cdpSessionId = builder.cdpSessionId
    }
}
