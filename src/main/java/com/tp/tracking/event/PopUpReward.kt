/*
 * Enumerates reward pop-up kinds, each tied to the lowercase string it is reported as.
 */
package com.tp.tracking.event

enum class PopUpReward(val value: String) {
    REQUIRE("require_ads"), EXPLAIN("explain_ads"), REQUEST_AD("request_ads"), REQUEST_EXP_AD("request_exp_ads"), DOWNLOAD_VIP("download_vip"), GIFT(
        "gift"
    ),DOWNLOAD_VIP1("download_vip1"),DOWNLOAD_VIP2("download_vip2"),DOWNLOAD_VIP3("download_vip3"),DOWNLOAD_EXPLAIN("download_explain"),PROGRESS_ADS("progress_ads");

    companion object {
        /**
         * Returns the same string as reading the constant's value property directly.
         */
        fun getValue(inPopup: PopUpReward): String = inPopup.value
    }
}
