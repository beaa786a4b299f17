package ads2

import tpmonitoring.MetricsLogger
import app.ads.config.AdLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers

object MonitoringLoggerAds {

    private var metricsLogger: MetricsLogger? = null
    private var sessionId: Long? = null

    /**
     * Builds the comma-separated parameter string sent with each event. The string always begins
     * with ",tp_cdp_sessionId=…", so every later pair is also comma-prefixed. For example, with
     * sessionId 42 and pairs ("a" to "1", "b" to null), the result is ",tp_cdp_sessionId=42,a=1".
     */
    private fun buildTrackingParams(vararg pairs: Pair<String, String?>): StringBuilder {
        val sb = StringBuilder()
        sb.append("")

        // With no session id, the current time is read on each call, so events logged before
        // initLogger each carry a different value.
        sb.append(",tp_cdp_sessionId=${ sessionId.valueOrDefault(System.currentTimeMillis()) }")

        for ((key, value) in pairs) {
            // Nullable Ints reach here as the text "null" through toString(), so this check drops
            // them just like real nulls and empty strings. An absent optional field is left out
            // rather than sent as "null".
            if (value.isNullOrEmpty() || value == "null") continue
            if (sb.toString().isEmpty()) {
                sb.append("$key=${value.ifEmpty { "none" }}")
            } else {
                sb.append(",$key=${value.ifEmpty { "none" }}")
            }
        }
        return sb
    }

    /**
     * Passing a null logger turns off all event logging, because every record method skips its
     * body when metricsLogger is null.
     */
    fun initLogger(metricsLogger: MetricsLogger?, sessionId: Long?) {
        AdLogger.d("TpMonitoringLoggerAds", "initLogger: metricsLogger = $metricsLogger")
        this.metricsLogger = metricsLogger
        this.sessionId = sessionId
    }

    fun Long?.valueOrDefault(default: Long): Long = this ?: default

    /**
     * Log ads impression rev
     */
    fun recordEventAdInfo(
        adType: String, // ads_type
        impressionRev: Double, // impression_rev
        precision: Double, // precision
        adsUnitId: String, // ads_unitid
        adSourceName: String, // ad_source_name
        adSourceInstanceName: String, // ad_source_instance_name
        showCount: Int // show_count
    ) {
        // This catch covers only starting the coroutine. An exception thrown inside the launched
        // block goes to that coroutine's scope, not to this handler.
        try {
            MainScope().launch(Dispatchers.Default) {
                // The logger and the session id are read when the coroutine runs, not when the
                // method is called.
                metricsLogger?.let {
                    // Doubles use Kotlin's toString, so a small revenue such as 0.0001 is sent as
                    // "1.0E-4".
                    val log = buildTrackingParams(
                        "ads_type" to adType,
                        "impression_rev" to impressionRev.toString(),
                        "precision" to precision.toString(),
                        "ads_unitid" to adsUnitId,
                        "ad_source_name" to adSourceName,
                        "ad_source_instance_name" to adSourceInstanceName,
                        "show_count" to showCount.toString()
                    ).toString()

                    it.withParams(log)
                        .logEvent("ev2_g10_ad_impression_info", 1)

                    AdLogger.d("TpMonitoringLoggerAds", "initLogger: recordEventAdInfo = $log")
                }
            }
        } catch (e: Exception) {
            AdLogger.logException("TpMonitoringLoggerAds", e)
        }
    }

    /**
     * Log ads click information
     */
    fun recordEventClickAds(
        adType: String, // ads_type
        adsUnitId: String, // ads_unitid
        adsPosition: String, // ads_position
    ) {
        try {
            MainScope().launch(Dispatchers.Default) {
                // Click events are dropped when isRecordClickAd() is false. Impression events are
                // never gated by a flag.
                if (!AdsSettings.isRecordClickAd()) {
                    return@launch
                }
                metricsLogger?.let {
                    val log = buildTrackingParams(
                        "ads_type" to adType,
                        "ads_unitid" to adsUnitId,
                        "ads_position" to adsPosition
                    ).toString()
                    it.withParams(log)
                        .logEvent("ev2_g1_ads_click", 1)

                    AdLogger.d("TpMonitoringLoggerAds", "initLogger: recordEventClickAds = $log")
                }
            }
        } catch (e: Exception) {
            AdLogger.logException("TpMonitoringLoggerAds", e)
        }
    }

    /**
     * Log ads load events
     */
    fun recordEventLoadAds(
        adsUnitId: String, // ad_unit_id
        contentType: String, // content_type
        adsType: String, // ads_type
        adsPosition: String?, // ads_position | null
        isLoad: Int?, // isload
        retryCount: Int?, // retry_count
        timeLoadNative: Int?, // time_load_native
        orderLoadNative: Int?, // order_load_native
        waitTime: Int
    ) {
        try {
            MainScope().launch(Dispatchers.Default) {
                // Load events are dropped when isRecordLoadAd() is false. The flag is checked inside
                // the coroutine, so a change made before it runs still applies.
                if (!AdsSettings.isRecordLoadAd()) {
                    return@launch
                }
                metricsLogger?.let {
                    val log = buildTrackingParams(
                        "ad_unit_id" to adsUnitId,
                        "content_type" to contentType,
                        "ads_type" to adsType,
                        "ads_position" to adsPosition,
                        "isload" to isLoad.toString(),
                        "retry_count" to retryCount.toString(),
                        "time_load_native" to timeLoadNative.toString(),
                        "order_load_native" to orderLoadNative.toString(),
                        "wait_time" to waitTime.toString()
                    ).toString()

                    it.withParams(log)
                        .logEvent("ev2_g1_ads_load", 1)

                    AdLogger.d("TpMonitoringLoggerAds", "initLogger: recordEventLoadAds = $log")
                }
            }
        } catch (e: Exception) {
            AdLogger.logException("TpMonitoringLoggerAds", e)
        }
    }

    /**
     * Log reward ads events
     */
    fun recordEventRewardAds(
        adsUnitId: String, // ad_unit_id
        contentType: String, // content_type
        adsType: String, // ads_type
        inPopup: String?, // inPopup | null
        isLoad: Int?, // isload
        isShow: Int?, // show
        approve: Int?, // approve
        adsPosition: String?, // ads_position | null
        status: Int?, // status
        rwdTime: Int?, // rwd_time
        unlock: Int?, // unlock
        requestAds: Int?, // request_ads
        abTest: Int?, // ab_test
    ) {
        try {
            MainScope().launch(Dispatchers.Default) {
                // Reward events are dropped when isRecordRewardAd() is false.
                if (!AdsSettings.isRecordRewardAd()) {
                    return@launch
                }
                metricsLogger?.let {
                    val log = buildTrackingParams(
                        "ad_unit_id" to adsUnitId,
                        "content_type" to contentType,
                        "ads_type" to adsType,
                        "inPopup" to inPopup,
                        "isload" to isLoad.toString(),
                        "show" to isShow.toString(),
                        "approve" to approve.toString(),
                        "ads_position" to adsPosition,
                        "status" to status.toString(),
                        "rwd_time" to rwdTime.toString(),
                        "unlock" to unlock.toString(),
                        "request_ads" to requestAds.toString(),
                        "ab_test" to abTest.toString(),
                    ).toString()
                    it.withParams(log)
                        .logEvent("ev2_g1_reward", 1)

                    AdLogger.d("TpMonitoringLoggerAds", "initLogger: recordEventRewardAds = $log")
                }
            }
        } catch (e: Exception) {
            AdLogger.logException("TpMonitoringLoggerAds", e)
        }
    }

    /**
     * Log ads show events
     */
    fun recordEventShowAds(
        adsUnitId: String, // ad_unit_id
        contentType: String, // content_type
        adsType: String, // ads_type
        isLoad: Int?, // isload
        isShow: Int?, // show
        adsPosition: String?, // ads_position | null
        requestAds: Int?, // request_ads
    ) {
        try {
            MainScope().launch(Dispatchers.Default) {
                // Show events are dropped when isRecordShowAd() is false.
                if (!AdsSettings.isRecordShowAd()) {
                    return@launch
                }
                metricsLogger?.let {
                    val log = buildTrackingParams(
                        "ad_unit_id" to adsUnitId,
                        "content_type" to contentType,
                        "ads_type" to adsType,
                        "isload" to isLoad.toString(),
                        "show" to isShow.toString(),
                        "ads_position" to adsPosition,
                        "request_ads" to requestAds.toString(),
                    ).toString()
                    it.withParams(log)
                        .logEvent("ev2_g1_ads_show", 1)

                    AdLogger.d("TpMonitoringLoggerAds", "initLogger: recordEventShowAds = $log")
                }
            }
        } catch (e: Exception) {
            AdLogger.logException("TpMonitoringLoggerAds", e)
        }
    }
}
