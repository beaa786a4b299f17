/*
 * Maps each target a ring can be set as to a lowercase string, e.g. getValue(SMS) returns "sms".
 */
package com.tp.tracking.event

enum class SetRingType(val value: String) {
    RINGTONE("ringtone"),
    ALARM("alarm"),
    SMS("sms"),
    CONTACT("contact");

    companion object {
        fun getValue(setType: SetRingType): String = setType.value
    }
}
