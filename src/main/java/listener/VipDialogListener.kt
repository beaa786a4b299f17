package listener

import android.view.View

/** Answer of the watch-ad / VIP offers (DialogConfirmWatchAds, DialogConfirmAdsContentVip). */
interface VipDialogListener {
    fun onWatchAds() {}
    fun onVipClick(view: View)
    fun onDecline() {}
    fun onCancel() {}
}
