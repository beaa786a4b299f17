/*
 * Holds configuration flags, default ad unit identifiers and comma-separated country or campaign
 * strings, and answers questions about them. The campaign-list and ring-site properties re-parse
 * their strings on every access through the toCleanList extension, so they always reflect the
 * current field values. Each country query rejects an empty code or "OT", then does a
 * case-insensitive substring test on the stored string. Serializable allows the whole object to be
 * written out with Java serialization.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.tp.config.model.BaseCommonInfo
import java.io.Serializable

class CommonInfo : BaseCommonInfo(), Serializable {
    private var runCollapsibleBanner: Boolean = false

    private var runContentRatingT: Boolean = false

    var showAgeOnBoarding: Boolean = false

    var supportRecordAdsImpression: Boolean = false

    var urlWaitingGenAI: String? = null

    private var isCoordinator: Boolean = true

    private val keepScreenOn: Boolean = true

    val delayConfig: String = ""

    private val waitingFirstOpen: Int = 120

    val countryContentRating: String = ""

    val deviceNoSupportAlarm: String = ""

    /**
     * Public to read, but only this class can assign it, and no method shown here does.
     */
    var countrySupportPremiumContent: String = ""
        private set

    val enableCollapsibleBannerDetail: Boolean = true

    val countRetryBanner: Int = 3

    val onCollapsibleBannerHome: Boolean = true

    private var ringSiteGroup: String = ""

    var nativeIdDefault: String = ""

    var bannerIdDefault: String = ""

    var bannerCollapsIdDefault: String = ""

    var rewardIdDefault: String = ""

    var rewardInterIdDefault: String = ""

    var interIdDefault: String = ""

    var interSplashIdDefault: String = ""

    var openAdIdDefault: String = ""

    private var supportIap: Boolean = true

    val timeLoadConfig: Int = 10000

    val onScheduleNotifyOppo: Boolean = true

    var onAdsRemoteConfig: Boolean = true

    var onShowNativeAlternate: Boolean = true

    var timeOutGenAi: Int = 90000

    var showCateOnBoarding: Boolean = true

    var showMoodOnBoarding: Boolean = true

    var countrySupportRecordLoadAd: String = ""

    var countrySupportRecordShowAd: String = ""

    var countrySupportRecordClickAd: String = ""

    var countrySupportRecordRewardAd: String = ""

    var countrySupportRecordShowTpMorning: String = ""

    var countrySupportRecordLoadTpMorning: String = ""

    var countrySupportRecordApi: Boolean = true

    var countrySupportRecordConfig: Boolean = true

    var countrySupportRecordCountry: Boolean = true

    var countrySupportSinger: String = ""

    val countryOnboardingSpecial: String = "US,KR,JP,UK,CA"

    val countrySupportNativeRequest: String = "US"

    val urlStorageBucket: String = "gs://demo-bucket.example"

    var supportEventRealtimeDown: Boolean = true

    var supportEventRealtimePlay: Boolean = true

    var supportEventRealtimeSet: Boolean = true

    var supportEventRealtimeFavorite: Boolean = true

    var alarmCampaignsId: String = ""

    var halloweenCampaignsId: String = ""

    var holidayCampaignsId: String = ""

    var applyIapHolidayAll: Boolean = true

    var premiumCampaignsId: String = ""
    /**
     * A new Regex is built on every read; spaces around items are left for the trim in
     * toCleanList.
     */
    private val DEFAULT_SPLIT: Regex
        get() = ",".toRegex()

    val isActiveServer: Boolean
        get() = activeServer

    fun isCoordinator(): Boolean {
        return isCoordinator
    }

    /**
     * Returns this instance so further calls can be chained after setting the flag.
     */
    fun setCoordinator(isCoordinator: Boolean): CommonInfo {
        this.isCoordinator = isCoordinator
        return this
    }

    fun isKeepScreenOn(): Boolean {
        return keepScreenOn
    }

    fun isRunContentRatingT(): Boolean {
        return runContentRatingT
    }

    fun isSupportIap(): Boolean {
        return supportIap
    }

    fun runCollapsibleBanner(): Boolean {
        return runCollapsibleBanner
    }

    /**
     * Widens the stored Int, 120 by default, to Long.
     */
    fun getWaitingFirstOpen(): Long {
        return waitingFirstOpen.toLong()
    }

    // Splits by the delimiter, trims each part and drops the empty ones
    fun String.toCleanList(delimiter: Regex = DEFAULT_SPLIT): List<String> {
        // An empty receiver splits into one empty item, which the filter drops, so a blank field
        // yields an empty list; " a,,b " gives [a, b].
        return split(delimiter)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    val alarmCampaignIds: List<String>
        get() = alarmCampaignsId.toCleanList()

    val holidayCampaignIds: List<String>
        get() {
            val holidayIds = holidayCampaignsId.toCleanList()
            val halloweenIds = halloweenCampaignsId.toCleanList()
            // Holiday ids come first and duplicates are dropped: holiday "a,b" and halloween "b,
            // c" give [a, b, c].
            return holidayIds.plus(halloweenIds).distinct()
        }

    val premiumCampaignIds: List<String>
        get() = premiumCampaignsId.toCleanList()

    fun getSpecialOnboarding(country: String): Boolean {
        // With the default "US,KR,JP,UK,CA", the input "kr" returns true because the comparison
        // ignores case.
        if (country == "OT" || country.isEmpty()) {
            return false
        }
        return countryOnboardingSpecial.contains(country, true)
    }

    fun getCountrySupportNativeFullRequest(country: String): Boolean {
        if (country == "OT" || country.isEmpty()) {
            return false
        }
        return countrySupportNativeRequest.contains(country, true)
    }

    val countrySupportLocalCollectionContent: String
        get() = countrySupportLocalCollection

    fun getSupportHashTagSinger(country: String): Boolean {
        if (country.isEmpty() || country == "OT") return false

        return countrySupportSinger.contains(country, true)
    }

    /**
     * Countries that are also listed for singers still return true here; the next method excludes
     * them.
     */
    fun getSupportRingSiteGroup(country: String): Boolean {
        if (country.isEmpty() || country == "OT") return false

        return ringSiteGroup.contains(country, true)
    }

    fun getSupportRingSiteGroupNotSinger(country: String): Boolean {
        if (country.isEmpty() || country == "OT") return false

        // Rebuilds the filtered string on each call, so ring-site countries that also have singer
        // support return false.
        return listRingSiteGroupNotSinger.contains(country, true)
    }

    val listRingSiteGroupNotSinger: String
        get() {
            val ringSiteCountries = ringSiteGroup.toCleanList()
            val singerCountries = countrySupportSinger.toCleanList()
                .map{ it.lowercase() }
                .toSet()

            // Duplicates that differ only by case are dropped first, then singer countries:
            // ringSiteGroup "US, vn,VN" with singer "vn" leaves [US], joined as "US".
            val result = ringSiteCountries.distinctBy { it.lowercase() }
                .filterNot { it.lowercase() in singerCountries}

            return result.joinToString(",")
        }

    companion object {
        const val DEFAULT_WAITING_SHOW_INTER: Long = 30
        const val DEFAULT_NATIVE_AD_COUNT: Int = 8
    }
}
