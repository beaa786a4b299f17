/*
 * Reports ad revenue to the TikTok Business SDK through a single shared object. initialize starts
 * the SDK, and the nested callback sets the shared initialized flag only when the SDK reports
 * success; until then trackAdRevenue returns without sending anything.
 */
package app.tracking

import android.content.Context
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTAdRevenueEvent
import org.json.JSONObject

object TikTokManager {
	private var initialized = false

	fun initialize(context: Context) {
		// The flag turns true only in the success callback, so calls made before it arrives, or
		// after a failure, start the SDK again.
		if (initialized) return
		try {
			TikTokBusinessSdk.initializeSdk(
				TikTokBusinessSdk.TTConfig(context.applicationContext, "YOUR_TIKTOK_ACCESS_TOKEN")
					.setAppId(context.packageName).setTTAppId("YOUR_TIKTOK_APP_ID"), TikTokInitCallback()
			)
		} catch (e: Exception) {
			AppLogger.logDebug("TikTokManager -> Exception initializing TikTok Business SDK", e)
		}
	}

	fun isInitialized(): Boolean = initialized

	fun trackAdRevenue(
		valueMicros: Long,
		currencyCode: String,
		precisionType: Int,
		adFormat: String,
		adUnitId: String? = null,
		adSourceName: String? = null,
		adSourceId: String? = null,
		adSourceInstanceName: String? = null,
		adSourceInstanceId: String? = null,
		mediationGroupName: String? = null,
		mediationAbTestName: String? = null,
		mediationAbTestVariant: String? = null
	) {
		if (!isInitialized()) return
		try {
			val params = JSONObject()
			params.put("value", valueMicros)
			// Example: valueMicros 1500000 with an empty currency is sent as value 1500000 and
			// currency_code "USD"; null ad fields below are sent as empty strings.
			params.put("currency_code", currencyCode.ifEmpty { "USD" })
			params.put("precision", precisionType)
			params.put("device_ad_mediation_platform", "admob_sdk")
			params.put("ad_format", adFormat)
			params.put("ad_unit_id", adUnitId ?: "")
			params.put("ad_source_name", adSourceName ?: "")
			params.put("ad_source_id", adSourceId ?: "")
			params.put("ad_source_instance_name", adSourceInstanceName ?: "")
			params.put("ad_source_instance_id", adSourceInstanceId ?: "")
			params.put("mediation_group_name", mediationGroupName ?: "")
			params.put("mediation_ab_test_name", mediationAbTestName ?: "")
			params.put("mediation_ab_test_variant", mediationAbTestVariant ?: "")

			val revenueEvent = TTAdRevenueEvent.newBuilder(params).build()
			TikTokBusinessSdk.trackTTEvent(revenueEvent)
			AppLogger.logInfo("TikTokManager ->Tracked TikTok AdMob Revenue: $params")
		} catch (e: Exception) {
			// Failures while building the JSON or tracking are only logged, so callers never see
			// an exception.
			AppLogger.logDebug("TikTokManager -> Failed to track TikTok Ad Revenue", e)
		}
	}

	class TikTokInitCallback : TikTokBusinessSdk.TTInitCallback {
		override fun success() {
			initialized = true
			AppLogger.logInfo("TikTokManager -> TikTok Business SDK initialized successfully.")
		}

		/**
		 * Failure only logs and leaves initialized false, so revenue tracking stays off.
		 */
		override fun fail(code: Int, msg: String) {
			AppLogger.logDebug("TikTokManager -> TikTok Business SDK init failed: code=$code, msg=$msg")
		}
	}
}
