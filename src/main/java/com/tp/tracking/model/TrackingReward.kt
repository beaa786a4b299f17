/*
 * Mutable reward-ad tracking state: position, unit and popup start null, while approve, status and
 * unlock all start as NOK.
 */
package com.tp.tracking.model

import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.StatusType

class TrackingReward {

    var adPosition: String? = null
    var adUnit: String? = null
    var inPopup: PopUpReward? = null
    var approve: StatusType = StatusType.NOK
    var status: StatusType = StatusType.NOK
    var unlock: StatusType = StatusType.NOK
}
