/*
 * Mutable state for notification-permission tracking. Fields start at null for fromUI and abTest,
 * 0 for open_time, CANCEL for popup_explain, OK for by_system, NOK for by_setting_system and
 * status, and NONE for condition.
 */
package com.tp.tracking.model

import com.tp.tracking.event.ConditionNotifyRequest
import com.tp.tracking.event.StatusType

class TrackingNotifyPermission {
    var fromUI: String? = null
    var abTest: Int? = null
    var open_time: Int = 0
    var popup_explain: StatusType = StatusType.CANCEL
    var by_system: StatusType = StatusType.OK
    var by_setting_system: StatusType = StatusType.NOK
    var condition: ConditionNotifyRequest = ConditionNotifyRequest.NONE
    var status: StatusType = StatusType.NOK
}
