/*
 * Lists ad formats, each paired with a string label. getValue(type) returns the same label as
 * type.value, e.g. getValue(INTER_REALTIME) gives "InterRealTime".
 */
package com.tp.tracking.event

enum class AdsType(val value: String) {
    REWARDED("Rewarded"),

    REWARDED_INTER("RewardedInter"),
    REWARDED_REALTIME("RewardedRealTime"),
    REWARDED_APPLOVIN("RewardedAppLovin"),

    INTER("Inter"),

    INTER_REALTIME("InterRealTime"),
    INTER_APPLOVIN("InterAppLovin"),

    BANNER("Banner"),

    BANNER_APPLOVIN("BannerAppLovin"),

    OPEN_ADS("Open"),
    NATIVE("Native"),

    NATIVE_APPLOVIN("NativeAppLovin");

    companion object {
        fun getValue(adsType: AdsType): String {
            return adsType.value
        }
    }
}
