/*
 * Maps each notification action to the string sent for it, such as OPENNTF to "opened".
 */
package com.tp.tracking.event

enum class NOTIFY_ACTION (val value: String) {
    OPENNTF("opened"),
    SENDNTF("sended"),
    RECEIVENTF("received");

    companion object {
        fun getValue(action:NOTIFY_ACTION):String{
            return action.value
        }
    }
}
