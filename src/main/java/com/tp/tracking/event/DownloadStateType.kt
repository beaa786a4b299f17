package com.tp.tracking.event

enum class DownloadStateType(val value: String) {
    SUCCESS("success"),
    FAILED("failed"),
    LOST_INTERNET("lost_internet"),
    PERMISSION_DENY("permission_deny"),
    REWARDED_DECLINE("rewarded_decline"),
    REWARDED_NO_EARN("rewarded_no_earn"),
    REWARDED_SHOW_FAIL("rewarded_show_fail");

    companion object {
        fun getValue(downloadStateType: DownloadStateType): String {
            return downloadStateType.value
        }
    }
}
