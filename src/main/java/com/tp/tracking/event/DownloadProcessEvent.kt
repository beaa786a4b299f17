/*
 * Describes one download process as an analytics event, with each property held under a
 * PropertyTag key. Unlike the builder-based events, it has no separate Builder. create() returns
 * an empty instance, and the chained setters change that same object and return it. Some fields
 * start with defaults: contentType is DATA_SITE, retry and isVip are NOK, and waitingTime is 0.
 * The others stay null or 0 until set. groupCategory, groupArtist, groupCollection, groupHashtag
 * and typeMood are public, so they can also be assigned directly without their setters.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag
import tracking.validation.EventValidator

class DownloadProcessEvent private constructor() : ProcessEvent(){
    @PropertyKey
    @PropertyTag(key = "tp_content_type")
    private var contentType : ContentType = ContentType.DATA_SITE
    @PropertyKey
    @PropertyTag(key = "tp_ring_id")
    private var ringId : Int? = null
    @PropertyKey
    @PropertyTag(key = "tp_download_state")
    private var downloadStateType: DownloadStateType? = null
    @PropertyTag(key = "tp_group_category")
    var groupCategory: String? = null
    @PropertyTag(key = "tp_group_artist")
    var groupArtist: String? = null
    @PropertyTag(key = "tp_group_collection")
    var groupCollection: String? = null
    @PropertyTag(key = "tp_in_app")
    private var inApp: Int? = null
    @PropertyTag(key = "tp_wait_time")
    private var waitingTime: Int? = 0
    @PropertyTag(key = "tp_hashtag_name")
    private var hashtagName: String? = null
    @PropertyTag(key = "tp_group_hashtag")
    var groupHashtag: String? = null
    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null
    @PropertyTag(key = "tp_storage")
    private var storage: String? = null
    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int = 0
    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null
    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = 0
    @PropertyTag(key = "tp_range_age")
    private var age : AgeUser? = null
    @PropertyTag(key = "tp_home_type")
    private var homeType: String? = null
    @PropertyTag(key = "tp_entry_point")
    private var entryPoint: String? = null
    @PropertyTag(key = "tp_retry")
    private var retry : StatusType? = StatusType.NOK
    @PropertyTag(key = "tp_is_vip")
    private var isVip : StatusType = StatusType.NOK
    @PropertyTag(key = "tp_type_mood")
    var typeMood:String? = null

    fun id(id: Int): DownloadProcessEvent {
        ringId = id
        return this
    }

    fun inApp(inApp: Int?): DownloadProcessEvent {
        this.inApp = inApp
        return this
    }

    fun fromUI(fromUI: String): DownloadProcessEvent {
        this.fromUI = fromUI
        return this
    }

    fun downloadState(downState: DownloadStateType): DownloadProcessEvent {
        downloadStateType = downState
        return this
    }

    fun contentType(contentType: ContentType):DownloadProcessEvent{
        this.contentType = contentType
        return this
    }

    /**
     * The value is not stored as given: it first passes through the inherited processStorage, and
     * whatever that returns is stored.
     */
    fun storage(downStorage: String?): DownloadProcessEvent {
        storage = processStorage(downStorage)
        return this
    }

    fun groupCategory(groupCate: String): DownloadProcessEvent {
        groupCategory = groupCate
        return this
    }

    fun groupArtist(groupArtist: String?): DownloadProcessEvent {
        this.groupArtist = groupArtist
        return this
    }

    fun groupCollection(groupCollection: String): DownloadProcessEvent {
        this.groupCollection = groupCollection
        return this
    }

    fun hashtagName(hashtagName: String?): DownloadProcessEvent {
        this.hashtagName = hashtagName
        return this
    }

    fun groupHashtag(groupHashtag: String): DownloadProcessEvent {
        this.groupHashtag = groupHashtag
        return this
    }

    fun isVip(isVip: StatusType): DownloadProcessEvent {
        this.isVip = isVip
        return this
    }

    fun eventOrder(eventOder: Int): DownloadProcessEvent {
        this.eventOder = eventOder
        return this
    }

    fun retryDown(retry:StatusType?): DownloadProcessEvent{
        this.retry = retry
        return this
    }

    fun waitingTime(waitTime: Int): DownloadProcessEvent {
        waitingTime = waitTime
        return this
    }

    fun userSegment(userSegment: String?): DownloadProcessEvent {
        this.userSegment = userSegment
        return this
    }

    fun cdpSessionId(cdpSessionId: Long): DownloadProcessEvent {
        this.cdpSessionId = cdpSessionId
        return this
    }

    fun ageUser(ageUser: AgeUser): DownloadProcessEvent {
      // AGE_NONE leaves age unchanged, so a later AGE_NONE call cannot clear an age set earlier.
      if (ageUser != AgeUser.AGE_NONE) {
        age = ageUser
      }
        return this
    }

    fun homeType(homeType: String?): DownloadProcessEvent {
      this.homeType = homeType
      return this
    }

    fun entryPoint(entryPoint: String?): DownloadProcessEvent {
      this.entryPoint = entryPoint
      return this
    }

    fun typeMood(typeMood:String?): DownloadProcessEvent{
        this.typeMood = typeMood
        return this
    }

    /**
     * id() must be called before this. Otherwise ringId is null and the !! throws instead of
     * returning false.
     */
    fun validateRing():Boolean{
        return EventValidator.getRingIdValidator().isValidRingId(ringId!!)
    }

    companion object {
        /**
         * Returns a new instance each time, with every field at its declared default.
         */
        fun create(): DownloadProcessEvent {
            return DownloadProcessEvent()
        }
    }
}
