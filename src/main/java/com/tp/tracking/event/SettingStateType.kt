/*
 * Names the outcomes of a setting attempt as strings; getValue(FAIL) returns "fail", the same as
 * reading value.
 */
package com.tp.tracking.event

enum class SettingStateType(val value: String) {
    NOT_PERMISSION("not_permission"),
    CANCEL("cancel"),
    FAIL("fail"),
    SUCCESS("success");

    companion object {
        fun getValue(settingStateType: SettingStateType): String = settingStateType.value
    }

}
