package iap

import com.tp.tracking.event.FromIAP
import com.tp.tracking.event.PackType

/**
 * The source, position and pack names the paywalls report with each IAP event; they are the
 * values of the tracking enums FromIAP and PackType.
 */
object DefaultValues {
    fun homeSource(): String = FromIAP.HOME.value
    fun homeSourceAlt(): String = FromIAP.HOME_TRY_FREE_TRIAL.value
    fun topBarSource(): String = FromIAP.TOP_BAR.value
    fun detailBannerSource(): String = FromIAP.DETAIL_BANNER.value
    fun backDetailSource(): String = FromIAP.BACKDETAIL.value
    fun meBannerSource(): String = FromIAP.ME_BANNER.value
    fun dialogRewardSource(): String = FromIAP.DIALOG_REWARD_VIP.value
    fun contentVipSource(): String = FromIAP.CONTENT_VIP.value
    fun ntfSource(): String = FromIAP.NTF_IN_APP.value
    fun expireVipSource(): String = FromIAP.EXPIRE_VIP.value
    fun miscSource(): String = FromIAP.SETTING.value
    fun additionalSource(): String = FromIAP.GIFT.value
    fun defaultSource(): String = FromIAP.TOP_BAR.value
    fun defaultFromUi(): String = FromIAP.TOP_BAR.value
    fun getVipSource(): String = FromIAP.RING_VIP.value
    fun getLayoutSource(): String = FromIAP.FREE_PLAN_DETAIL_BANNER.value
    fun getIapSource(): String = FromIAP.BANNER_FROFILE.value
    fun getIapPosition(): String = FromIAP.REQUEST.value

    object IapSourceInstance {
        fun homeAuto(): String = FromIAP.HOME.value
    }
}

object IapSourceInstance {
    fun getHomeSource(): String = FromIAP.HOME.value
    fun contentVipPosition(): String = FromIAP.CONTENT_VIP.value
    fun saleOffPosition(): String = FromIAP.GIFT_SALE_OFF.value
    fun defaultFromUi(): String = FromIAP.TOP_BAR.value
}

object IapPosition {
    fun fromSaleOffNotify(): String = FromIAP.NTF_OUT_APP.value
    fun fromSaleOffAlert(): String = FromIAP.GIFT_SALE_OFF.value
    fun fromVipExpired(): String = FromIAP.EXPIRE_VIP.value
    fun fromUpdateIap(): String = FromIAP.PREMIUM.value
    fun fromReloadHome(): String = FromIAP.HOME.value
}

object IapSource {
    fun source(): String = FromIAP.PREMIUM.value
}

/** Which paywall screen an event comes from. */
object IapConfig {
    fun iapScreen(): String = "iap_sale_off"
    fun getIapScreen(): String = "iap_request"
    fun iapLayoutName(): String = "iap_campaign_holiday"
    fun iapPromoteType(): String = "iap_campaign_premium"
    fun currentSource(): String = "iap_sale_off_holiday"
    fun pageSource(): String = "iap_try_free_holiday"
}

object PackTypes {
    fun yearly(): String = PackType.YEAR.value
    fun yearlySale(): String = PackType.YEAR_OFF.value
    fun yearlyTrial(): String = PackType.YEAR_TRIAL.value
    fun saleOffPackType(): String = PackType.YEAR_OFF.value
    fun premiumPackType(): String = PackType.YEAR_TRIAL.value
    fun altYearTrial(): String = "year_trial_premium"
    fun altYearOne(): String = "year_holiday"
    fun altYearTwo(): String = "year_holiday_20"
    fun altYearThree(): String = "year_holiday_50"
}
