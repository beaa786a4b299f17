/*
 * Mutable holder for in-app purchase tracking values that are read and written directly. Every
 * field starts null except packType, which defaults to the string "none".
 */
package com.tp.tracking.model

import com.tp.tracking.event.StatusType

class TrackingIAP {

    var cancelType: String? = null
    var errorCode: Int? = null
    var abTest: Int? = null
    var screenDuration: Int? = null
    var iapPosition: String? = null
    var trialState: Int? = null
    var abTest2: Int? = null
    var packType: String = "none"
    var iapScreen: String? = null
    var abTest3: Int? = null

    var registerStatus: StatusType? = null
    var buyStatus: StatusType? = null
    var cancelStatus: StatusType? = null
}
