/*
 * When BillingUtils.startSaleOff returns true, pauses the ringtone, shows the holiday sale-off
 * dialog on the activity's fragment manager and logs a screen view; otherwise it only logs. The
 * dialog's action opens the sale-off purchase flow, and closing the dialog records an IAP event
 * with no purchase.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import iap.IapConfig
import iap.IapSourceInstance
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.ui.AlertSaleOffDialog
import com.tp.inappbilling.ui.AlertSaleOffHolidayDialog
import com.tp.inappbilling.utils.BillingUtils
import com.tp.tracking.event.PackType
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingIAP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

suspend fun saleOffIapCoroutine(
    activity: BaseActivity,
    fragment: DetailFragment
) {
    if (BillingUtils.startSaleOff(
            context = activity,
            billingPres = fragment.billingPreferences,
            startSaleRealtime = true
        )
    ) {
        AppLogger.logInfo("[RT-4762] | DetailFragment -> showDialogSaleOffIAP: startSaleOff succeeded, showing AlertSaleOffHolidayDialog")
        // Playback is paused first so the ringtone stops while the sale dialog is shown.
        fragment.ringtonePlayer.pausePlayback()
        val listener = object : AlertSaleOffDialog.AlertSaleOffCallback {
            override fun onAction(dialog: DialogFragment) {
                // The launch is tied to the fragment's lifecycleScope, so the 300 ms wait and the
                // purchase flow are cancelled if the fragment is destroyed first; the work runs on
                // the main dispatcher.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    delay(300.milliseconds)
                    activity.processShowIapSaleOff(
                        context = activity,
                        fromUI = IapSourceInstance.saleOffPosition(),
                        ringId = fragment.ringtoneDetail.id
                    )
                }
            }

            override fun onClose(dialog: DialogFragment) {
                // Closing without buying logs NOK for both the buy and register status and no pack
                // type, at the sale-off position and the current IAP screen.
                val trackingIAP = TrackingIAP().apply {
                    buyStatus = StatusType.NOK
                    iapPosition = IapSourceInstance.saleOffPosition()
                    iapScreen = IapConfig.iapScreen()
                    packType = PackType.NONE.value
                    registerStatus = StatusType.NOK
                }
                fragment.eventTrackingManager.logIapAdProcess(
                    trackingIAP = trackingIAP
                )
            }

            override fun onDestroy(dialog: DialogFragment) {}
        }
        // The screen-view event is logged right after show is called, without waiting for the
        // dialog to appear.
        AlertSaleOffHolidayDialog.newInstance(listener)
            .show(activity.supportFragmentManager, "AlertSaleOffHolidayDialog")

        //Track Show popup sale
        fragment.eventTrackingManager.logGoToScreen(
            screenName = "popup_gift_iap"
        )
    } else {
        AppLogger.logInfo("[RT-4602] | DetailFragment -> showDialogSaleOffIAP: startSaleOff returned false")
    }
}
