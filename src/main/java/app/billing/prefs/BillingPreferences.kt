/*
 * Stores billing, subscription and sale-off state in the "billing_pref" preference file through
 * the typed delegates of PreferenceStore. Each property read or write goes straight to
 * SharedPreferences, because the delegates keep no copy of their own. The private fields hold the
 * values, and the get/set and is/set pairs beneath them expose most of them. A later block of
 * alternate names maps onto the same fields, so a write made through one name is seen through
 * every other name for that field on its next read.
 */
package app.billing.prefs

import android.content.Context

/**
 * Passing "billing_pref" fixes the file name, so PreferenceStore never falls back to the class
 * name for this store.
 */
class BillingPreferences(private val context: Context) : PreferenceStore(context, "billing_pref") {

    private var lastCheckUserSubscriptionPref by longPref("lastCheckUserSubscription", 0)
    /**
     * Declared val, so this class only reads it. While nothing is stored under "isActiveSaleOff",
     * both isActiveSaleOffFromConfig and isSaleOffEnabled return true.
     */
    private val isActiveSaleOffFromConfigPref by booleanPref(
        "isActiveSaleOff",
        true
    )

    private var runningSaleOffPref by booleanPref("isSaleOff", false)
    private var lastSaleOffTimePref by longPref("lastSaleOffTime", 0)
    private var isActiveViewVIPUserPref by booleanPref("active_view_vip", false)
    private var isUserCareSaleOffPref by booleanPref("user_care_sale_off", false)
    private var isVipPref by booleanPref("isVip", false)
    private var isPendingSaleOffAlertPref by booleanPref("pending_sale_off_alert", false)
    /**
     * Defaults to the text "none" rather than null, and getLastPackType turns that marker back
     * into null. A null passed to setBuySkuType reaches putString, which removes the key, so the
     * next read yields "none" again.
     */
    private var buySkuTypePref by stringPref("bySkuType", "none")
    private var countOpenIapScreenPref by intPref("countOpenIapScreen", 0)
    /**
     * This default is returned only while no value is stored; setIAPServer(null) removes the key
     * and brings the default back.
     */
    private var iAPServerPref by stringPref(
        "iAPServer",
        "https://billing-server.example/iap-subcription/rest/"
    )
    private var showNotificationRemindPref by booleanPref("showNotificationRemind", true) // default enable
    private var showUiIapExplainPref by booleanPref("showUiIapExplain", false)
    private val isSegmentUserPref by booleanPref("isSegmentUser", false)
    private var rateSaleOffPref by intPref("rateSaleOff", 0)
    private var rateSaleOffAbPref by intPref("rateSaleOffAb", 0)
    /**
     * Both default to empty strings; setPurchaseToken and setProductId below write these same two
     * keys.
     */
    private var purchaseTokenPostPref by stringPref("purchaseTokenPost", "")
    private var skuPostPref by stringPref("skuPost", "")
    /**
     * Reads 0 until set; getActiveUntilMillis and setActiveUntilMillis reach this same key.
     */
    private var activeUntilMilliSecIapPref by longPref("activeUntilMilliSecIap", 0)
    private var isLogoutAccountPref by booleanPref("isLogoutAccount", false) // User logout account
    private var saleOffTimeHolidayPref by longPref("saleOffTimeHoliday", 0)
    private var lastSaleOffTimeHolidayPref by longPref("lastSaleOffTimeHoliday", 0)
    private var pendingRingtoneIdPref by stringPref("pendingRingtoneId", "")
    private var pendingConsumableSkuPref by stringPref("pendingConsumableSku", "")
    /**
     * Public with no wrapper methods, and it reads -1 until something writes it.
     */
    var countRequestParkRemind by intPref("count_request_park_remind", -1)
    private var lastTrackedAdjustPurchaseTokenPref by stringPref("last_tracked_adjust_purchase_token", "")
    private var lastRequestOrderIdPref by stringPref("last_request_order_id", "")
    private var purchasedPref by booleanPref("purchased", false)
    private var saleOffInAppShownPref by booleanPref("sale_off_in_app_shown", false)
    private var shouldShowIapPref by booleanPref("should_show_iap", true)
    /**
     * Public like countRequestParkRemind; each assignment goes straight to the file through the
     * delegate's apply.
     */
    var isLoginPending by booleanPref("login_pending", false)

    fun setLastCheckUserSubscription(timeMill: Long) {
        this.lastCheckUserSubscriptionPref = timeMill
    }

    fun isActiveSaleOffFromConfig() = isActiveSaleOffFromConfigPref
    fun isRunningSaleOff() = runningSaleOffPref
    fun setRunningSaleOff(runningSaleOffPref: Boolean) {
        this.runningSaleOffPref = runningSaleOffPref
    }

    fun getLastSaleOffTime() = lastSaleOffTimePref
    fun setLastSaleOffTime(time: Long) {
        this.lastSaleOffTimePref = time
    }

    fun isUserCareSaleOff() = isUserCareSaleOffPref
    fun setUserCareSaleOff(enable: Boolean) {
        this.isUserCareSaleOffPref = enable
    }

    fun isVip() = isVipPref
    fun setVip(vip: Boolean) {
        this.isVipPref = vip
    }

    fun isPendingSaleOffAlert() = isPendingSaleOffAlertPref

    fun setPendingSaleOffAlert(pending: Boolean) {
        this.isPendingSaleOffAlertPref = pending
    }

    fun getBuySkuType() = buySkuTypePref
    fun setBuySkuType(buySkuTypePref: String?) {
        this.buySkuTypePref = buySkuTypePref
    }

    fun getCountOpenIapScreen() = countOpenIapScreenPref
    fun setCountOpenIapScreen(countOpenIapScreenPref: Int) {
        this.countOpenIapScreenPref = countOpenIapScreenPref
    }

    fun getIAPServer() = iAPServerPref
    fun setIAPServer(iAPServerPref: String?) {
        this.iAPServerPref = iAPServerPref
    }

    fun isShowNotificationRemind() = showNotificationRemindPref
    fun setShowNotificationRemind(showNotificationRemindPref: Boolean) {
        this.showNotificationRemindPref = showNotificationRemindPref
    }

    fun setShowUiIapExplain(showUiIapExplainPref: Boolean) {
        this.showUiIapExplainPref = showUiIapExplainPref
    }

    fun isShowUiIapExplain() = showUiIapExplainPref

    fun setActiveViewVIPUser(active: Boolean) {
        isActiveViewVIPUserPref = active
    }


    fun setRateSaleOff(rate: Int) {
        rateSaleOffPref = rate
    }

    fun getRateSaleOff() = rateSaleOffPref

    fun setRateSaleOffAb(rate: Int) {
        rateSaleOffAbPref = rate
    }

    fun getRateSaleOffAb() = rateSaleOffAbPref

    fun setPurchaseTokenPost(token: String?) {
        purchaseTokenPostPref = token
    }

    fun getPurchaseTokenPost() = purchaseTokenPostPref

    fun setSkuPost(sku: String?) {
        skuPostPref = sku
    }

    fun getSkuPost() = skuPostPref

    fun setActiveUntilMilliSecIap(activeUntilMsec: Long) {
        activeUntilMilliSecIapPref = activeUntilMsec
    }

    fun getActiveUntilMilliSecIap() = activeUntilMilliSecIapPref

    fun isLogoutAccount() = isLogoutAccountPref
    fun setLogoutAccount(logout: Boolean) {
        isLogoutAccountPref = logout
    }

    fun setSaleOffTimeHoliday(time: Long) {
        saleOffTimeHolidayPref = time
    }

    fun getSaleOffTimeHoliday() = saleOffTimeHolidayPref

    fun setLastSaleOffTimeHoliday(time: Long) {
        lastSaleOffTimeHolidayPref = time
    }

    fun getLastSaleOffTimeHoliday(): Long = lastSaleOffTimeHolidayPref


    fun getPendingRingtoneId() = pendingRingtoneIdPref
    fun setPendingRingtoneId(id: String?) {
        this.pendingRingtoneIdPref = id
    }

    fun setPendingConsumableSku(sku: String?) {
        pendingConsumableSkuPref = sku
    }

    /**
     * Returns String? because stringPref delegates are typed String?. An empty string comes back
     * until a SKU is stored.
     */
    fun getPendingConsumableSku(): String? {
        return pendingConsumableSkuPref
    }



    fun setLastTrackedAdjustPurchaseToken(token: String?) {
        lastTrackedAdjustPurchaseTokenPref = token
    }

    fun getLastTrackedAdjustPurchaseToken(): String? = lastTrackedAdjustPurchaseTokenPref

    fun setLastRequestOrderId(orderId: String?) {
        lastRequestOrderIdPref = orderId
    }

    fun getLastRequestOrderId(): String? = lastRequestOrderIdPref

    // The names the screens and workers use for the values above; each reads and writes the
    // same stored value as its counterpart.
    fun isSaleOffStarted() = runningSaleOffPref
    fun setSaleOffStarted(started: Boolean) = setRunningSaleOff(started)
    /**
     * Both aliases write the same "isSaleOff" flag, so a sale off counted as started is also
     * counted as active, and clearing one clears the other.
     */
    fun setSaleOffActive(active: Boolean) = setRunningSaleOff(active)
    fun getSaleOffStartTime() = lastSaleOffTimePref
    fun setSaleOffStartTime(time: Long) = setLastSaleOffTime(time)
    fun getSaleOffPercent() = rateSaleOffPref
    fun setSaleOffPercent(rate: Int) = setRateSaleOff(rate)
    fun isSaleOffEnabled() = isActiveSaleOffFromConfigPref
    fun setSaleOffInAppShown(shown: Boolean) {
        saleOffInAppShownPref = shown
    }

    fun setLoggedOut(loggedOut: Boolean) = setLogoutAccount(loggedOut)
    fun isRemindVipEnabled() = showNotificationRemindPref
    fun setRemindVipEnabled(enabled: Boolean) = setShowNotificationRemind(enabled)
    /**
     * Maps the "none" default to null so callers see no pack type. For example, a stored "none"
     * gives null, while a stored "yearly" is returned unchanged.
     */
    fun getLastPackType(): String? = buySkuTypePref?.takeIf { it != "none" }
    fun setLastPackType(packType: String?) = setBuySkuType(packType)
    fun getActiveUntilMillis() = activeUntilMilliSecIapPref
    fun setActiveUntilMillis(activeUntilMsec: Long) = setActiveUntilMilliSecIap(activeUntilMsec)
    fun setPurchaseToken(token: String?) = setPurchaseTokenPost(token)
    fun setProductId(productId: String?) = setSkuPost(productId)
    /**
     * Stored under "purchased", separate from "isVip"; setting one leaves the other unchanged.
     */
    fun isPurchased() = purchasedPref
    fun setPurchased(isPurchased: Boolean) {
        purchasedPref = isPurchased
    }

    fun setHasViewedVip(viewed: Boolean) = setActiveViewVIPUser(viewed)
    /**
     * Counts opens instead of storing the flag. With true it reads the current count and writes
     * that count plus one, so 2 becomes 3; with false the count is left untouched.
     */
    fun setHasOpenedIap(opened: Boolean) {
        if (opened) setCountOpenIapScreen(countOpenIapScreenPref + 1)
    }

    fun setShouldShowIap(show: Boolean) {
        shouldShowIapPref = show
    }
}
