package ads2

import android.content.Context
import com.fenviren.FenvirenEventTracker
import com.fenviren.FenvirenEventTrackerConfig
import com.fenviren.model.Event
import com.lorbevel.best_ringtone.free2017.R

/**
 * Joins the app to the in-house event SDK (com.fenviren): starts it, keeps its common
 * properties up to date and sends one event per ad impression.
 */
object DataBucketTrackingManager {

    /** The event server comes from the databucket_* string settings. */
    fun initialize(context: Context) {
        val config = FenvirenEventTrackerConfig.Builder(
            context.getString(R.string.databucket_api_key),
            context.getString(R.string.databucket_base_url)
        ).build()
        FenvirenEventTracker.initialize(context, config)
    }

    /** Properties sent with every later event; an existing key is replaced. */
    fun updateCommonProperties(properties: Map<String, Any>) {
        val merged = HashMap(Event.getCommonProperties())
        merged.putAll(properties)
        Event.setCommonProperties(merged)
    }

    fun trackAdImpression(
        adFormat: String,
        revenueMicros: Double,
        precision: Double,
        adUnitId: String,
        adSourceName: String,
        adSourceInstanceName: String,
        retryAttempt: Int
    ) {
        val event = Event("ad_impression")
        event.addEventParams(
            mapOf(
                "tp_ads_type" to adFormat,
                "tp_impression_rev" to revenueMicros,
                "tp_precision" to precision,
                "tp_ad_unit_id" to adUnitId,
                "tp_ad_source_name" to adSourceName,
                "tp_ad_source_instance_name" to adSourceInstanceName,
                "tp_show_count" to retryAttempt
            )
        )
        FenvirenEventTracker.addEvent(event)
    }
}
