package adconfig

import com.google.gson.annotations.SerializedName

/**
 * The ads switchboard read from the remote config (SplashViewModel.loadAdConfigRemote parses it with
 * Gson): for each ad type, its units by position key ("inter_splash", "banner_home", ...).
 */
data class AdsRemoteConfig(
    val open: Map<String, AdUnitConfig>? = null,
    val inter: Map<String, AdUnitConfig>? = null,
    val banner: Map<String, AdUnitConfig>? = null,
    val native: Map<String, AdUnitConfig>? = null,
    val reward: Map<String, AdUnitConfig>? = null,
    @SerializedName("reward_inter") val rewardInter: Map<String, AdUnitConfig>? = null
) {
    fun getOpen(key: String): AdUnitConfig? = open?.get(key)
    fun getInter(key: String): AdUnitConfig? = inter?.get(key)
    fun getBanner(key: String): AdUnitConfig? = banner?.get(key)
    fun getNative(key: String): AdUnitConfig? = native?.get(key)
    fun getReward(key: String): AdUnitConfig? = reward?.get(key)
    fun getRewardInter(key: String): AdUnitConfig? = rewardInter?.get(key)
}

/** One ad unit of the remote config: whether it is on, and its unit id. */
data class AdUnitConfig(
    val enabled: Boolean? = null,
    @SerializedName("ad_unit_id") val adUnitId: String? = null
)

/** The last ads config the splash loaded, read by the later steps of the start. */
object AdsRemoteConfigHolder {
    var adsConfig: AdsRemoteConfig? = null
}
