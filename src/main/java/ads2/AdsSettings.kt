package ads2

import app.ads.config.AdConfig
import com.tp.tracking.event.PopUpReward

/**
 * Ad switches and counters of the running process. VIP and the consent to request ads are the
 * flags the loaders read from AdConfig, so both sides see one value.
 */
object AdsSettings {
    private var activeServer = false
    private var lastInterShowTime = 0L
    private var lastRewardShowTime = 0L
    private var lastOpenAdsShowTime = 0L
    private var lastFullScreenAdsShowTime = 0L
    private var fullScreenAdsShowCount = 0
    private var impressionCount = 0
    private var showRequestCount = 0
    private var nativeBackupShowCount = 0
    private var nativeBackupSessionCount = 0
    private var onNativeBackup = false
    private var recordLoadAd = true
    private var recordShowAd = true
    private var recordClickAd = true
    private var recordRewardAd = true
    private var recordShowTpMorning = true
    private var recordLoadTpMorning = true

    fun isVip(): Boolean = AdConfig.consentGiven
    fun setVip(isVip: Boolean) { AdConfig.consentGiven = isVip }

    fun canRequestAds(): Boolean = AdConfig.canRequestAds
    fun setCanRequestAds(canRequestAds: Boolean) { AdConfig.canRequestAds = canRequestAds }

    fun setActiveServer(activeServer: Boolean) { this.activeServer = activeServer }
    /** Only the active server's users see every content rating. */
    fun isAllowAllContentRating(): Boolean = activeServer

    fun setInPopUpReward(inPopUpReward: PopUpReward) { AdConfig.popUpReward = inPopUpReward }

    fun getLastInterShowTime(): Long = lastInterShowTime
    fun setLastInterShowTime(time: Long) { lastInterShowTime = time; lastFullScreenAdsShowTime = maxOf(lastFullScreenAdsShowTime, time) }
    fun setLastRewardShowTime(time: Long) { lastRewardShowTime = time; lastFullScreenAdsShowTime = maxOf(lastFullScreenAdsShowTime, time) }
    fun setLastOpenAdsShowTime(time: Long) { lastOpenAdsShowTime = time; lastFullScreenAdsShowTime = maxOf(lastFullScreenAdsShowTime, time) }
    fun getLastFullScreenAdsShowTime(): Long = lastFullScreenAdsShowTime

    fun getFullScreenAdsShowCount(): Int = fullScreenAdsShowCount
    fun setFullScreenAdsShowCount(count: Int) { fullScreenAdsShowCount = count }
    fun getImpressionCount(): Int = impressionCount
    fun setImpressionCount(count: Int) { impressionCount = count }
    fun getShowRequestCount(): Int = showRequestCount
    fun setShowRequestCount(count: Int) { showRequestCount = count }
    fun getNativeBackupShowCount(): Int = nativeBackupShowCount
    fun setNativeBackupShowCount(count: Int) { nativeBackupShowCount = count }
    fun getNativeBackupSessionCount(): Int = nativeBackupSessionCount
    fun setNativeBackupSessionCount(count: Int) { nativeBackupSessionCount = count }

    fun setOnNativeBackup(onNativeBackup: Boolean) { this.onNativeBackup = onNativeBackup }
    fun canShowNativeBackup(): Boolean = onNativeBackup && !isVip() && canRequestAds()

    fun isRecordLoadAd(): Boolean = recordLoadAd
    fun setRecordLoadAd(record: Boolean) { recordLoadAd = record }
    fun isRecordShowAd(): Boolean = recordShowAd
    fun setRecordShowAd(record: Boolean) { recordShowAd = record }
    fun isRecordClickAd(): Boolean = recordClickAd
    fun setRecordClickAd(record: Boolean) { recordClickAd = record }
    fun isRecordRewardAd(): Boolean = recordRewardAd
    fun setRecordRewardAd(record: Boolean) { recordRewardAd = record }
    fun setRecordShowTpMorning(record: Boolean) { recordShowTpMorning = record }
    fun setRecordLoadTpMorning(record: Boolean) { recordLoadTpMorning = record }

    /** The ad slots this build offers; each is on. */
    fun isSupportInterSplash(): Boolean = true
    fun isSupportNativeAge1(): Boolean = true
    fun isSupportNativeAge2(): Boolean = true
    fun isSupportNativeIntro2(): Boolean = true
    fun isSupportNativeSuccess(): Boolean = true
    fun isSupportNativeWelcome(): Boolean = true
    fun isSupportReward(): Boolean = true
}
