package com.lorbevel.best_ringtone.free2017.data.model

/**
 * An install campaign parsed from its label (parseCampaignInfo): "Summer Sale (sum24)" gives the
 * id "sum24" and the shown name "Summer Sale".
 */
data class CampaignInfo(val campaign: String, val campaignShow: String) {
    val infoId: String get() = campaign
    val infoName: String get() = campaignShow
}
