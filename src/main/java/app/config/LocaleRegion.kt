/*
 * Holds shared, mutable locale state: a country code that starts at the "OT" default, language and
 * region codes, a refresh flag, and the supported "language_COUNTRY" tags that StorageConfig
 * matches by prefix.
 */
package app.config

object LocaleRegion {
    var countryCode: String = "OT"
    val defaultCountryCode: String = "OT"
    var languageCode: String = ""
    var regionCode: String = ""
    val supportedLocales = listOf(
        "ar_SA", "az_AZ", "bg_BG", "cs_CZ", "da_DK", "de_DE", "el_GR", "fa_IR",
        "fi_FI", "fr_FR", "hr_HR", "hu_HU", "in_ID", "it_IT", "iw_IL", "ja_JP",
        "ko_KR", "lt_LT", "lv_LV", "mr_IN", "ms_MY", "nl_NL", "pl_PL", "pt_BR",
        "ro_RO", "ru_RU", "sk_SK", "sr_RS", "sv_SE", "th_TH", "tr_TR", "uk_UA",
        "vi_VN", "zh_TW", "cn_TW", "hk_TW"
    )
    var forceRefresh: Boolean = false
}
