package com.tp.tracking.model

import com.tp.tracking.event.ContentType
import com.tp.tracking.event.PlayStateType
import com.tp.tracking.event.SetRingType
import com.tp.tracking.event.StatusType

/**
 * The ring data a play, download, setting or favorite event is built from.
 */
class TrackingRing {
    var id: String? = null
    var name: String? = null
    var hometype: String = "none"
    var isOnline: Boolean? = null
    var currentPosition: Int? = null
    var loadingTime: Long? = null
    var duration: Int? = null
    var waitingTimeDown: Int = 0
    var pageindex: Int = 0
    var autoReplay: Int? = null
    var hashTagName: String? = null
    var inApp: Int? = null
    var typeMood: String? = null
    var entryPoint: String? = null
    var autoPlay: Int = 0
    var contentType: ContentType? = null
    var retryPlay: StatusType? = null
    var retryDown: StatusType? = null
    var fromUI: String? = null
    var setRingType: SetRingType = SetRingType.RINGTONE
    var inDetail: StatusType = StatusType.NOK
    var ringInGroup: String? = null
    var isVip: StatusType = StatusType.NOK
    var playState: PlayStateType? = null
    var storage: String? = null
    var groupArtist: String? = null
    var templateId: String? = null

    fun isAutoPlay(): Int = autoPlay
}
