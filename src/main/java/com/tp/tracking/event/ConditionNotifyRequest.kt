/*
 * Lists the conditions a notify request can name, each paired with a lowercase string value.
 */
package com.tp.tracking.event

enum class ConditionNotifyRequest(val value: String) {
    NONE("none"),
    DOWNLOAD("download"),
    FAVORITE("favorite"),
    RATE("rate"),
    VIEW_IAP("view_iap");

    companion object {
        fun getValue(playStateType: PlayStateType): String? = playStateType.value
    }
}
