package app.billing.prefs

import android.content.Context

/**
 * All values live in the "billing_pref" file. The key strings, not the property names, identify
 * stored data, so editing one strands existing values.
 */
class BillingPreferences(private val context: Context) : PreferenceStore(context, "billing_pref") {

    /**
     * Time fields read 0 until first set.
     */
    private var lastCheckUserSubscription by longPref("lastCheckUserSubscription", 0)
    /**
     * Read-only here: returns true until "isActiveSaleOff" is stored in this file.
     */
    private val isActiveSaleOffFromConfig by booleanPref(
        "isActiveSaleOff",
        true
    )

    private var runningSaleOff by booleanPref("isSaleOff", false)
    private var lastSaleOffTime by longPref("lastSaleOffTime", 0)
    private var isActiveViewVIPUser by booleanPref("active_view_vip", false)
    private var isUserCareSaleOff by booleanPref("user_care_sale_off", false)
    private var isVip by booleanPref("isVip", false)
    private var isPendingSaleOffAlert by booleanPref("pending_sale_off_alert", false)
    /**
     * Stored under "bySkuType". It reads "none" until set, and again after setBuySkuType(null)
     * removes the key.
     */
    private var buySkuType by stringPref("bySkuType", "none")
    private var countOpenIapScreen by intPref("countOpenIapScreen", 0)
    /**
     * This default is returned until setIAPServer stores a value. Passing null removes the key and
     * brings it back.
     */
    private var iAPServer by stringPref(
        "iAPServer",
        "https://billing-server.example/iap-subcription/rest/"
    )
    private var showNotificationRemind by booleanPref("showNotificationRemind", true) // default enable
    private var showUiIapExplain by booleanPref("showUiIapExplain", false)
    private val isSegmentUser by booleanPref("isSegmentUser", false)
    private var rateSaleOff by intPref("rateSaleOff", 0)
    private var rateSaleOffAb by intPref("rateSaleOffAb", 0)
    /**
     * With "" defaults, passing null to these setters removes the key, so the getters return ""
     * rather than null.
     */
    private var purchaseTokenPost by stringPref("purchaseTokenPost", "")
    private var skuPost by stringPref("skuPost", "")
    private var activeUntilMilliSecIap by longPref("activeUntilMilliSecIap", 0)
    private var isLogoutAccount by booleanPref("isLogoutAccount", false) // User logout account
    private var saleOffTimeHoliday by longPref("saleOffTimeHoliday", 0)
    private var lastSaleOffTimeHoliday by longPref("lastSaleOffTimeHoliday", 0)
    private var pendingRingtoneId by stringPref("pendingRingtoneId", "")
    private var pendingConsumableSku by stringPref("pendingConsumableSku", "")
    /**
     * Reads -1 until first set, which tells a never-stored count apart from a stored 0.
     */
    private var countRequestParkRemind by intPref("count_request_park_remind", -1)
    private var lastTrackedAdjustPurchaseToken by stringPref("last_tracked_adjust_purchase_token", "")
    private var lastRequestOrderId by stringPref("last_request_order_id", "")

    /**
     * Setters return before the write reaches disk, but getters on this instance see the new value
     * immediately.
     */
    fun setLastCheckUserSubscription(timeMill: Long) {
        this.lastCheckUserSubscription = timeMill
    }

    fun isActiveSaleOffFromConfig() = isActiveSaleOffFromConfig
    fun isRunningSaleOff() = runningSaleOff
    fun setRunningSaleOff(runningSaleOff: Boolean) {
        this.runningSaleOff = runningSaleOff
    }

    fun getLastSaleOffTime() = lastSaleOffTime
    fun setLastSaleOffTime(time: Long) {
        this.lastSaleOffTime = time
    }

    fun isUserCareSaleOff() = isUserCareSaleOff
    fun setUserCareSaleOff(enable: Boolean) {
        this.isUserCareSaleOff = enable
    }

    fun isVip() = isVip
    fun setVip(vip: Boolean) {
        this.isVip = vip
    }

    fun isPendingSaleOffAlert() = isPendingSaleOffAlert

    fun setPendingSaleOffAlert(pending: Boolean) {
        this.isPendingSaleOffAlert = pending
    }

    fun getBuySkuType() = buySkuType
    fun setBuySkuType(buySkuType: String?) {
        this.buySkuType = buySkuType
    }

    fun getCountOpenIapScreen() = countOpenIapScreen
    fun setCountOpenIapScreen(countOpenIapScreen: Int) {
        this.countOpenIapScreen = countOpenIapScreen
    }

    fun getIAPServer() = iAPServer
    fun setIAPServer(iAPServer: String?) {
        this.iAPServer = iAPServer
    }

    fun isShowNotificationRemind() = showNotificationRemind
    fun setShowNotificationRemind(showNotificationRemind: Boolean) {
        this.showNotificationRemind = showNotificationRemind
    }

    fun setShowUiIapExplain(showUiIapExplain: Boolean) {
        this.showUiIapExplain = showUiIapExplain
    }

    fun isShowUiIapExplain() = showUiIapExplain

    fun setActiveViewVIPUser(active: Boolean) {
        isActiveViewVIPUser = active
    }


    fun setRateSaleOff(rate: Int) {
        rateSaleOff = rate
    }

    fun getRateSaleOff() = rateSaleOff

    fun setRateSaleOffAb(rate: Int) {
        rateSaleOffAb = rate
    }

    fun getRateSaleOffAb() = rateSaleOffAb

    fun setPurchaseTokenPost(token: String?) {
        purchaseTokenPost = token
    }

    fun getPurchaseTokenPost() = purchaseTokenPost

    fun setSkuPost(sku: String?) {
        skuPost = sku
    }

    fun getSkuPost() = skuPost

    fun setActiveUntilMilliSecIap(activeUntilMsec: Long) {
        activeUntilMilliSecIap = activeUntilMsec
    }

    fun getActiveUntilMilliSecIap() = activeUntilMilliSecIap

    fun isLogoutAccount() = isLogoutAccount
    fun setLogoutAccount(logout: Boolean) {
        isLogoutAccount = logout
    }

    fun setSaleOffTimeHoliday(time: Long) {
        saleOffTimeHoliday = time
    }

    fun getSaleOffTimeHoliday() = saleOffTimeHoliday

    fun setLastSaleOffTimeHoliday(time: Long) {
        lastSaleOffTimeHoliday = time
    }

    fun getLastSaleOffTimeHoliday(): Long = lastSaleOffTimeHoliday


    fun getPendingRingtoneId() = pendingRingtoneId
    fun setPendingRingtoneId(id: String?) {
        this.pendingRingtoneId = id
    }

    fun setPendingConsumableSku(sku: String?) {
        pendingConsumableSku = sku
    }

    fun getPendingConsumableSku(): String? {
        return pendingConsumableSku
    }

    fun getCountRequestParkRemind() = countRequestParkRemind

    fun setCountRequestParkRemind(count: Int) {
        countRequestParkRemind = count
    }

    fun setLastTrackedAdjustPurchaseToken(token: String?) {
        lastTrackedAdjustPurchaseToken = token
    }

    fun getLastTrackedAdjustPurchaseToken(): String? = lastTrackedAdjustPurchaseToken

    fun setLastRequestOrderId(orderId: String?) {
        lastRequestOrderId = orderId
    }

    fun getLastRequestOrderId(): String? = lastRequestOrderId
}
