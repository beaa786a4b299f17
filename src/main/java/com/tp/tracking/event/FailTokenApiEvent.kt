/*
 * Builds an analytics event for a failed token API call, naming the API and server path and adding
 * age range, content type, event order, segment and session id. Callers get a Builder from
 * builder(), chain setters, then call build(). build() copies the builder values into the event
 * through the private constructor and runs validate(). apiName turns a request HttpUrl into a
 * short label by checking its path segments and its full URL text.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag
import okhttp3.HttpUrl

class FailTokenApiEvent private constructor(builder: Builder) : BaseEvent<FailTokenApiEvent.Builder>(builder) {
  @PropertyKey
  @PropertyTag(key = "tp_api_name")
  private val apiName: String?
  @PropertyKey
  @PropertyTag(key = "tp_server_path")
  private val serverPath: String?
  @PropertyTag(key = "tp_range_age")
  private var age: AgeUser? = null
  @PropertyKey
  @PropertyTag(key = "tp_content_type")
  private var contentType: ContentType = ContentType.DATA_SITE
  @PropertyKey
  @PropertyTag(key = "tp_event_order")
  private var eventOder: Int = 0
  @PropertyTag(key = "tp_iap_segment")
  private var userSegment: String? = null
  @PropertyKey
  @PropertyTag(key = "tp_cdp_sessionId")
  private var cdpSessionId: Long = 0

  init {
    apiName = builder.apiName
    serverPath = builder.serverPath
    age = builder.ageUser
    contentType = builder.contentType
    eventOder = builder.eventOder
    userSegment = builder.userSegment
    cdpSessionId = builder.cdpSessionId
  }

  class Builder : BaseBuilder<Builder>() {
    var apiName: String? = null
    var serverPath: String? = null
    var ageUser: AgeUser? = null
    var contentType:ContentType = ContentType.DATA_SITE
    var eventOder = 0
    var userSegment: String? = null
    var cdpSessionId: Long = 0

    /**
     * Checks run in order, and the first match wins. pathSegments.contains compares whole
     * segments, so "country" and "countrycode" match separately. A path holding both gives
     * "ipinfo". The next checks search the full URL text, so they also see the query string. If
     * nothing matches, the label is the last segment, or the second-to-last when the path contains
     * "download" or "defaultrings". For example, /api/ringtone/download has size 3, so index 1
     * gives "ringtone".
     */
    fun apiName(url: HttpUrl): Builder {
      val path = url.pathSegments
      if(path.isEmpty()){
        apiName = "none"
        return this
      }
      apiName = when {
        path.contains("ringstorage") -> { "downloadfile" }
        path.contains("country") -> { "ipinfo" }
        path.contains("countrycode") -> { "tpcountry" }
        url.toString().contains("ringtones?cat") -> { "ringofcategory" }
        url.toString().contains("ringtones?q") -> { "search" }
        url.toString().contains("collection?tag") || url.toString().contains("collection?id") -> { "ringofcollection" }
        else -> {
          val index = path.size - if (path.contains("download") || path.contains("defaultrings")) 2 else 1
          path[index]
        }
      }
      return this
    }

    fun serverPath(path: String): Builder {
      serverPath = path.replace("www.", "")
      return this
    }

    fun ageUser(ageUser: AgeUser): Builder {
      // AGE_NONE is skipped, so ageUser keeps its earlier value, which is null by default.
      if (ageUser != AgeUser.AGE_NONE) {
        this.ageUser = ageUser
      }
      return this
    }

    fun contentType(contentType: ContentType): Builder{
      this.contentType = contentType
      return this
    }

    fun eventOrder(eventOder: Int): Builder {
      this.eventOder = eventOder
      return this
    }

    fun segmentUser(segmentUser: String?): Builder {
      userSegment = segmentUser
      return this
    }

    fun cdpSessionId(cdpSessionId: Long): Builder {
      this.cdpSessionId = cdpSessionId
      return this
    }

    fun build(): FailTokenApiEvent {
      // Values are copied at construction, and validate() runs before the event is returned.
      val instance = FailTokenApiEvent(this)
      instance.validate()
      return instance
    }
  }

  companion object {
    fun builder(): Builder {
      return Builder()
    }
  }
}
