/*
 * Sends a VIP content click to one of four purchase screens by checking view-model flags in a
 * fixed order: premium campaign, global holiday, matching holiday, then the default content VIP
 * screen. Every path passes the content VIP position, the ringtone id and a callback that opens
 * the sale-off dialog. The first three paths also pass the clicked view's bounds.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import android.view.View
import androidx.fragment.app.FragmentActivity
import iap.IapSourceInstance
import listener.VipDialogListener
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils

class ContentVipCallback(
    private val fragment: DetailFragment,
    private val activity: FragmentActivity,
) : VipDialogListener {
    override fun onVipClick(view: View) {
        // The bounds are read once before branching so each campaign branch can place its screen
        // against the clicked view; the default branch does not use them.
        val location = CommonUtils.getViewBounds(view)
        // The flags are nullable Booleans compared with == true, so null counts as false and falls
        // through to the next branch. Only the first branch whose flag is true runs, so a premium
        // campaign wins over either holiday flag.
        when {
            fragment.viewModel.isFromPremiumCampaign == true -> {
                AppLogger.logInfo("[RT-4602] | DetailFragment -> showIapContentVip: Route to Campaign Premium (CONTENT_VIP)")
                // Nhánh 1: Ưu tiên cao nhất - Route Campaign Premium
                fragment.billingManager.loadCampaignPremiumOnIap(
                    activity = activity,
                    showContentVip = true,
                    position = IapSourceInstance.contentVipPosition(),
                    showDialogSaleIAP = {
                        fragment.showDialogSaleOffIAP()
                    },
                    isPreloadHolidayCampaign = false,
                    ringId = fragment.ringtoneDetail.id,
                    location = location
                )
            }

            // This branch and the matching-holiday branch below make the same showHolidayIap call.
            // They differ only in the flag that selects them and in the log line.
            fragment.viewModel.isApplyIapHolidayAll == true -> {
                AppLogger.logInfo("[RT-4596] | DetailFragment -> showIapContentVip: Route to Holiday IAP (applyIapHolidayAll = true, CONTENT_VIP, Level 2)")
                // Nhánh 2: Campaign Holiday Global
                fragment.billingManager.showHolidayIap(
                    activity = activity,
                    showContentVip = true,
                    position = IapSourceInstance.contentVipPosition(),
                    showDialogSaleIAP = {
                        fragment.showDialogSaleOffIAP()
                    },
                    isPreloadHolidayCampaign = false,
                    ringId = fragment.ringtoneDetail.id,
                    location = location
                )
            }

            fragment.viewModel.isFromHolidayCampaign == true -> {
                AppLogger.logInfo("[RT-4596] | DetailFragment -> showIapContentVip: Route to Holiday IAP (Campaign Match, CONTENT_VIP, Level 3)")
                // Nhánh 3: Campaign Holiday cụ thể
                fragment.billingManager.showHolidayIap(
                    activity = activity,
                    showContentVip = true,
                    position = IapSourceInstance.contentVipPosition(),
                    showDialogSaleIAP = {
                        fragment.showDialogSaleOffIAP()
                    },
                    isPreloadHolidayCampaign = false,
                    ringId = fragment.ringtoneDetail.id,
                    location = location
                )
            }

            else -> {
                // The fallback calls showContentVipIap instead of a campaign screen and passes no
                // location.
                AppLogger.logInfo("[RT-4602] | DetailFragment -> showIapContentVip: Route to default Content VIP screen (CONTENT_VIP)")
                // Nhánh 4: Default Content VIP screen
                fragment.billingManager.showContentVipIap(
                    activity = activity,
                    showContentVip = true,
                    position = IapSourceInstance.contentVipPosition(),
                    showDialogSaleIAP = {
                        fragment.showDialogSaleOffIAP()
                    },
                    isPreloadHolidayCampaign = false,
                    ringId = fragment.ringtoneDetail.id
                )
            }
        }
    }

    fun onShowDialog() {
    }

    fun onDismiss() {
    }
}
