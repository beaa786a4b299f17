package revenue

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.config.AdConfig
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.google.android.libraries.ads.mobile.sdk.common.AdValue

/**
 * Reports ad revenue to Adjust and to the listener MainApp sets, and publishes the Adjust
 * attribution (ad id, network, campaign, ad group) through AdConfig.
 */
object AdRevenueReporter {
    private const val APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"

    /** Turns true each time Adjust reports the install's attribution. */
    val onAttributionUpdateLiveData = MutableLiveData(false)

    private var adRevenueListener: ((AdValue, String, String, String, String) -> Unit)? = null
    private var initialized = false

    fun setAdRevenueListener(listener: (adValue: AdValue, adFormat: String, adInstanceId: String, networkName: String, adUnitId: String) -> Unit) {
        adRevenueListener = listener
    }

    fun init(context: Context) {
        if (initialized) return
        initialized = true
        val config = AdjustConfig(context.applicationContext, APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setOnAttributionChangedListener { attribution ->
            AdConfig.adjustAdId = attribution.adid
            AdConfig.adjustNetwork = attribution.network
            AdConfig.adjustCampaign = attribution.campaign
            AdConfig.adjustAdgroup = attribution.adgroup
            onAttributionUpdateLiveData.postValue(true)
        }
        Adjust.onCreate(config)
    }

    fun reportAdRevenue(adValue: AdValue, typeAd: String, unitId: String, network: String, adSource: String) {
        val revenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
        revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
        revenue.setAdRevenueNetwork(network)
        revenue.setAdRevenueUnit(unitId)
        revenue.setAdRevenuePlacement(typeAd)
        Adjust.trackAdRevenue(revenue)
        adRevenueListener?.invoke(adValue, typeAd, adSource, network, unitId)
    }
}
