package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.model.AccountCredentials
import app.billing.model.SubscriptionStatus
import app.billing.model.UserSubscription
import app.billing.model.ViewBounds
import app.billing.prefs.BillingPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.skydoves.sandwich.ApiResponse
import com.tp.inappbilling.model.UseCreditRequestRing
import com.tp.inappbilling.network.ApiClientRetrofitIap
import com.tp.inappbilling.room.BillingDatabase
import com.tp.inappbilling.ui.IapCampaignHolidayActivity
import com.tp.inappbilling.ui.IapCampaignPremiumActivity
import com.tp.inappbilling.ui.IapSaleOffHolidayActivity
import com.tp.inappbilling.ui.IapTryFreeHolidayActivity
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.PurchaseType
import iap.IapEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.DebugLogger
import usecase.IapUseCase

/**
 * The app's purchases: the Play Billing connection, the IAP server that confirms subscriptions,
 * the Room `subscriptions` table, and the VIP state drawn from it. A user is VIP only when the
 * first kept subscription row is entitled, and rows come only from the IAP server's answers.
 */
class BillingManager(
    val context: Context,
    val apiClientIap: ApiClientRetrofitIap,
    val billingPreferences: BillingPreferences,
    val billingDatabase: BillingDatabase,
    val appId: String,
    val mobileId: String,
    private val iapUseCase: IapUseCase
) : PurchasesUpdatedListener {

    interface BuyResultListener {
        fun onStart() {}
        fun onStart2() {}
        fun onPurchaseUpdate() {}
        fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) {}
        fun onBuyError(code: Int, message: String) {}
    }

    interface BuyListener {
        fun onStart() {}
        fun onBuyCanceled() {}
        fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) {}
        fun onBuyError(code: Int, message: String) {}
    }

    /** What a paywall notes about the purchase it starts, for the IAP server's records. */
    class PendingRequest {
        var paywallType = 0
        var packType: String? = null
        var price = 0L
        var currency: String? = null
        var fromUi: String? = null
        var source: String? = null
    }

    /** What the billing code reports about the user: who they are and whether they are VIP. */
    inner class BillingPresenter {
        fun getEmail(): String? = getSignedInEmail()
        fun getDeviceToken(): String = mobileId
        fun updateVipStatus(isVip: Boolean) {
            billingPreferences.setVip(isVip)
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    val billingPresenter = BillingPresenter()

    /** Posted only by ListenDataCollector, from the subscription rows the IAP server gave. */
    val isVipLiveData = MutableLiveData(false)
    var subscriptionList: List<SubscriptionStatus> = emptyList()

    val productDetailsLiveData = MutableLiveData<HashMap<String, ProductDetails>>()
    val productDetailsInAppLiveData = MutableLiveData<HashMap<String, ProductDetails>>()
    private val trialEligible = MutableLiveData(false)
    val signedInAccountLiveData = MutableLiveData<GoogleSignInAccount?>(GoogleSignIn.getLastSignedInAccount(context))
    /** Only a sign-in's outcome is posted: BaseActivity tells the user each value it holds. */
    private val authResult = MutableLiveData<AuthResult>()
    private val updateIapEvent = MutableLiveData(false)
    private val reloadHomeEvent = MutableLiveData(false)
    val isShowSubs = MutableLiveData(false)
    val promotedVip = MutableLiveData(false)
    val isPromotedVip: Boolean get() = promotedVip.value == true

    var trialFlag = false
    var saleFlag = false
    var useFreeTrialFlag = false
    var useRequestRingFlag = false
    private var yearBaseOffer: ProductDetails.SubscriptionOfferDetails? = null
    private var pricePackOffer: ProductDetails.SubscriptionOfferDetails? = null
    private var requestRingOfferToken: String? = null
    private var base64Key = ""
    private var userToken = ""

    var pendingRequest: PendingRequest? = null
    var buyResultListener: BuyResultListener? = null
    var trialCloseListenerCallback: (() -> Unit)? = null
    var subscriptionStateCallback: ((Boolean) -> Unit)? = null
    private var purchaseListener: ((Purchase, ProductDetails?) -> Unit)? = null
    private var iapEventListener: ((Any) -> Unit)? = null

    /** The token of the last purchase this device sent to the IAP server. */
    val purchaseTokenFromLocal: String? get() = billingPreferences.getPurchaseTokenPost()?.takeIf { it.isNotEmpty() }

    init {
        scope.launch {
            billingDatabase.subscriptionStatusDao().observeAll()
                .catch { handleListenDataError(it) }
                .collect(ListenDataCollector(this@BillingManager))
        }
    }

    // ---- VIP ----

    fun isVip(): Boolean = isVipLiveData.value == true
    fun isPremium(): Boolean = isVip()
    fun isPurchased(): Boolean = isVip()
    fun getVipStatus(): LiveData<Boolean> = isVipLiveData
    fun getIsVipLiveData(): LiveData<Boolean> = isVipLiveData
    fun vipLiveData(): LiveData<Boolean> = isVipLiveData
    fun premiumLiveData(): LiveData<Boolean> = isVipLiveData
    val vipLive: LiveData<Boolean> get() = isVipLiveData
    val vipEnableLiveData: LiveData<Boolean> get() = isVipLiveData

    /** A row is kept when the IAP server answered it without an error status. */
    fun processSubscription(item: SubscriptionStatus): Boolean =
        item.status == 0 && item.purchaseToken.isNotEmpty()

    fun hasSubscription(): Boolean = subscriptionList.isNotEmpty()
    fun getLastedSubscription(): SubscriptionStatus? = subscriptionList.maxByOrNull { it.startTimeMillis }
    fun isTrialFlagSet(): Boolean = trialFlag
    fun isSaleOrTrialActive(): Boolean = billingPreferences.isRunningSaleOff() || saleFlag
    fun isUserEligibleRequestMonthTrial(): Boolean = useFreeTrialFlag
    fun getTrialEligibleLiveData(): LiveData<Boolean> = trialEligible
    fun setTrialEligible(eligible: Boolean) = trialEligible.postValue(eligible)
    fun getProductDetails(productId: String): ProductDetails? = productDetailsLiveData.value?.get(productId)
    fun getIapPackages(): LiveData<HashMap<String, ProductDetails>> = productDetailsLiveData
    fun getConsumableProducts(): LiveData<HashMap<String, ProductDetails>> = productDetailsInAppLiveData
    fun getUpdateIapEvent(): LiveData<Boolean> = updateIapEvent
    fun getReloadHomeEvent(): MutableLiveData<Boolean> = reloadHomeEvent
    fun checkBillingServiceReady(): Boolean = billingClient.isReady

    fun updateYearBaseOffer(item: ProductDetails) {
        yearBaseOffer = item.subscriptionOfferDetails?.firstOrNull { it.offerId == null }
    }

    fun updatePricePackOffer(item: ProductDetails) {
        pricePackOffer = item.subscriptionOfferDetails?.firstOrNull { it.offerId != null }
    }

    fun requestRingOfferToken(token: String?) {
        requestRingOfferToken = token
    }

    // ---- Play Billing ----

    fun isSuccess(result: BillingResult): Boolean = result.isSuccess()

    /** Connects to Play Billing, then loads the products and the user's subscriptions. */
    fun initBilling(base64Key: String, userToken: String) {
        this.base64Key = base64Key
        this.userToken = userToken
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (!result.isSuccess()) {
                    DebugLogger.log("Iap: billing setup failed ${result.responseCode}")
                    return
                }
                BillingLogger.getInitSuccess().postValue(true)
                scope.launch {
                    queryProductDetails(SUBSCRIPTIONS.map { product(it, BillingClient.ProductType.SUBS) })
                    queryInApp(IN_APP.map { product(it, BillingClient.ProductType.INAPP) })
                    loadUserSubscription()
                }
            }

            override fun onBillingServiceDisconnected() {
                DebugLogger.log("Iap: billing service disconnected")
            }
        })
    }

    private fun product(id: String, type: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()

    /**
     * Asks the IAP server for the user's subscriptions and stores what it answers. Null when it does
     * not answer, else whether the first kept subscription is active (as ListenDataCollector reads VIP).
     */
    private suspend fun loadUserSubscription(): Boolean? {
        val response = fetchUserSubscription(userToken, billingPresenter.getEmail() ?: mobileId)
        if (response !is ApiResponse.Success) return null
        val rows = response.data.data.orEmpty().map { SubscriptionStatus.fromSubscriptionResponse(it) }
        billingDatabase.subscriptionStatusDao().replaceAll(rows)
        return rows.firstOrNull { processSubscription(it) }?.isEntitlementActive == true
    }

    private fun launch(activity: Activity, details: ProductDetails, offerToken: String?, listener: BuyResultListener): Boolean {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        offerToken?.let { params.setOfferToken(it) }
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        if (!result.isSuccess()) listener.onBuyError(result.responseCode, result.debugMessage)
        return result.isSuccess()
    }

    /** A product Play Billing has not offered can't be bought: the purchase ends unpaid. */
    fun buySkuWithOfferToken(
        activity: Activity,
        productID: String,
        offerToken: String?,
        purchaseType: PurchaseType,
        listener: BuyResultListener
    ) {
        buyResultListener = listener
        listener.onStart()
        billingPreferences.setBuySkuType(purchaseType.name)
        val details = productDetailsLiveData.value?.get(productID)
        if (details == null || !billingClient.isReady) {
            listener.onBuyError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "$productID is not available")
            return
        }
        launch(activity, details, offerToken ?: details.subscriptionOfferDetails?.firstOrNull()?.offerToken, listener)
    }

    fun buyConsumableIap(activity: Activity, productId: String, offerToken: String, listener: BuyResultListener) {
        buyResultListener = listener
        listener.onStart()
        val details = productDetailsInAppLiveData.value?.get(productId)
        if (details == null || !billingClient.isReady) {
            listener.onBuyError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "$productId is not available")
            return
        }
        billingPreferences.setPendingConsumableSku(productId)
        launch(activity, details, offerToken.ifEmpty { null }, listener)
    }

    fun buyConsumable(context: Context, productId: String, ringId: String, listener: BuyListener) {
        billingPreferences.setPendingRingtoneId(ringId)
        val activity = context as? Activity
        if (activity == null) {
            listener.onBuyError(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "no activity")
            return
        }
        buyConsumableIap(activity, productId, "", object : BuyResultListener {
            override fun onStart() = listener.onStart()
            override fun onBuySuccess(purchaseToken: String, activeUntilMillisec: Long) =
                listener.onBuySuccess(purchaseToken, activeUntilMillisec)
            override fun onBuyError(code: Int, message: String) =
                if (code == BillingClient.BillingResponseCode.USER_CANCELED) listener.onBuyCanceled()
                else listener.onBuyError(code, message)
        })
    }

    fun requestOneMonthTrialSubscription(activity: Activity, listener: BuyResultListener) {
        buySkuWithOfferToken(activity, REQUEST_MONTH_TRIAL, pricePackOffer?.offerToken, PurchaseType.MONTHLY, listener)
    }

    fun clearBuyResultListener() {
        buyResultListener = null
    }

    fun setPurchaseListener(listener: (Purchase, ProductDetails?) -> Unit) {
        purchaseListener = listener
    }

    fun setOnIapEventListener(listener: (Any) -> Unit) {
        iapEventListener = listener
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (!result.isSuccess() || purchases.isNullOrEmpty()) {
            if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) iapEventListener?.invoke(1)
            reportError(result.responseCode, result.debugMessage)
            return
        }
        buyResultListener?.onPurchaseUpdate()
        scope.launch { purchases.forEach { handlePurchase(it) } }
    }

    fun reportError(code: Int, message: String) {
        buyResultListener?.onBuyError(code, message)
    }

    fun processPurchase(purchase: Purchase) {
        scope.launch { handlePurchase(purchase) }
    }

    /**
     * A purchase counts once the IAP server has registered it: the subscription it answers is
     * stored, and that row decides VIP.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val sku = purchase.products.firstOrNull().orEmpty()
        purchaseListener?.invoke(purchase, productDetailsLiveData.value?.get(sku))
        val response = apiClientIap.postSubscription(
            userToken, appId,
            app.billing.model.RegisterSubsRequest(
                userToken, appId, mobileId, purchase.purchaseToken, context.packageName, sku,
                getSignedInEmail(), 0
            )
        )
        val subscription = (response as? ApiResponse.Success)?.data?.data
        if (subscription == null) {
            reportError(BillingClient.BillingResponseCode.ERROR, "The purchase was not confirmed")
            return
        }
        billingPreferences.setPurchaseTokenPost(purchase.purchaseToken)
        billingPreferences.setSkuPost(sku)
        billingDatabase.subscriptionStatusDao().insert(SubscriptionStatus.fromUserSubscription(subscription))
        buyResultListener?.onBuySuccess(purchase.purchaseToken, subscription.expiryTimeMillis ?: 0L)
        // The paywall's notes name the pack and price; without them the offered product does.
        val phase = productDetailsLiveData.value?.get(sku)?.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()
        iapEventListener?.invoke(
            IapEvent(
                1, pendingRequest?.packType, pendingRequest?.fromUi,
                pendingRequest?.price?.takeIf { it > 0 } ?: phase?.priceAmountMicros ?: 0L,
                pendingRequest?.currency ?: phase?.priceCurrencyCode
            )
        )
    }

    // ---- Account and IAP server ----

    fun getAccount(): LiveData<GoogleSignInAccount?> = signedInAccountLiveData
    fun getAuthResult(): LiveData<AuthResult> = authResult
    fun getSignedInEmail(): String? = signedInAccountLiveData.value?.email

    fun signOut() {
        signedInAccountLiveData.postValue(null)
    }

    /** Signs the Google account in to the IAP server and stores the subscriptions it knows. */
    suspend fun loginServer() {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        signedInAccountLiveData.postValue(account)
        val email = account?.email
        if (email == null) {
            authResult.postValue(AuthResult.Idle())
            return
        }
        // BaseActivity's words: a host that does not answer "VIP could not be loaded", no active VIP "no VIP or expired".
        when (loadUserSubscription()) {
            null -> authResult.postValue(AuthResult.SignedOut())
            false -> authResult.postValue(AuthResult.Failure(Exception("no VIP for $email")))
            true -> Unit
        }
    }

    suspend fun deleteUser(accountCredentials: AccountCredentials): Result<Unit> {
        val response = apiClientIap.deleteUser(accountCredentials.email, accountCredentials.mobileId, userToken, accountCredentials.appId)
        return if (response is ApiResponse.Success) Result.success(Unit) else Result.failure(Exception("delete user failed"))
    }

    suspend fun getPurchaseHistory(email: String, deviceId: String): Result<UserSubscription> {
        val response = apiClientIap.getPurchaseHistory(userToken, appId, email, deviceId)
        val data = (response as? ApiResponse.Success)?.data?.data
        return if (data != null) Result.success(data) else Result.failure(Exception("no purchase history"))
    }

    suspend fun getRequestGenerationCredits(email: String?): Result<Int> {
        val response = apiClientIap.getRequestRingCredits(userToken, appId, mobileId, email)
        val credits = (response as? ApiResponse.Success)?.data?.data?.requestCredits
        return if (credits != null) Result.success(credits) else Result.failure(Exception("no credits"))
    }

    suspend fun updateGenerationCreditRequest(requestCredits: Int, email: String): Result<Int> {
        val response = apiClientIap.updateGenerationCreditRequest(
            userToken, appId, UseCreditRequestRing(appId, mobileId, requestCredits, email)
        )
        val credits = (response as? ApiResponse.Success)?.data?.data?.requestCredits
        return if (credits != null) Result.success(credits) else Result.failure(Exception("update failed"))
    }

    // ---- Paywalls ----

    private fun open(context: Context?, intent: (Context) -> Intent) {
        if (context == null || isVip()) return
        val start = intent(context)
        if (context !is Activity) start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(start)
    }

    private fun tryFree(context: Context?, fromUser: Boolean, source: String, ringId: String?, bounds: ViewBounds?, onClose: (() -> Unit)? = {}) =
        open(context) { IapTryFreeHolidayActivity.getStartIntent(it, fromUser, source, ringId, bounds, onClose) }

    private fun holiday(context: Context?, fromUser: Boolean, source: String, ringId: String?, bounds: ViewBounds?, onClose: (() -> Unit)? = null) =
        open(context) { IapCampaignHolidayActivity.getStartIntent(it, fromUser, false, source, ringId, onClose, bounds) }

    private fun premium(context: Context?, fromUser: Boolean, source: String, ringId: String?, bounds: ViewBounds?) =
        open(context) { IapCampaignPremiumActivity.createIntent(it, fromUser, false, source, ringId, null, bounds) }

    private fun saleOff(context: Context?, fromUser: Boolean, source: String, ringId: String?, bounds: ViewBounds?, onClose: (() -> Unit)? = null) =
        open(context) { IapSaleOffHolidayActivity.buildIntent(it, fromUser, source, ringId, bounds, onClose) }

    fun showIap(context: Context?, fromUser: Boolean, fromUI: String, ringId: String?, viewBounds: ViewBounds?) =
        saleOff(context, fromUser, fromUI, ringId, viewBounds)

    fun openIap(activity: Activity?, fromUser: Boolean, fromNotify: Boolean, position: String) =
        tryFree(activity, fromUser, position, null, null)

    fun showIapDefault(act: Activity?, isForceDisplay: Boolean, shouldNavigate: Boolean, source: String, viewZoom: ViewBounds?) =
        tryFree(act, isForceDisplay, source, null, viewZoom)

    fun showIapHoliday(act: Activity?, isForceDisplay: Boolean, shouldNavigate: Boolean, source: String, viewZoom: ViewBounds?) =
        holiday(act, isForceDisplay, source, null, viewZoom)

    fun showIapCampaignPremium(act: Activity?, isForceDisplay: Boolean, shouldNavigate: Boolean, source: String, viewZoom: ViewBounds?) =
        premium(act, isForceDisplay, source, null, viewZoom)

    fun showIapSaleOff(context: Context?, fromUser: Boolean, fromUI: String, ringId: String?, viewBounds: ViewBounds?) =
        saleOff(context, fromUser, fromUI, ringId, viewBounds)

    fun showIapSaleOff(act: Activity?, isForceDisplay: Boolean, source: String, viewZoom: ViewBounds?, onCompleted: () -> Unit) =
        saleOff(act, isForceDisplay, source, null, viewZoom, onCompleted)

    fun showIapCampaignSaleOff(act: Activity?, isForceDisplay: Boolean, source: String, viewZoom: ViewBounds?, onCompleted: () -> Unit) =
        saleOff(act, isForceDisplay, source, null, viewZoom, onCompleted)

    fun purchaseHolidayIap(activity: Activity?, fromUser: Boolean, isWatchAds: Boolean, source: String, ringId: String?, showDialogSaleIAP: (() -> Unit)?, bounds: ViewBounds?) =
        holiday(activity, fromUser, source, ringId, bounds, showDialogSaleIAP)

    fun purchaseWithDialog(activity: Activity?, fromUser: Boolean, isWatchAds: Boolean, source: String, ringId: String?, showDialogSaleIAP: (() -> Unit)?, bounds: ViewBounds?) =
        tryFree(activity, fromUser, source, ringId, bounds, showDialogSaleIAP)

    fun purchaseIapAbScreen(activity: Activity?, fromUser: Boolean, isWatchAds: Boolean, source: String, ringId: String?, showDialogSaleIAP: (() -> Unit)?, bounds: ViewBounds?) =
        tryFree(activity, fromUser, source, ringId, bounds, showDialogSaleIAP)

    fun purchaseActiveSale(activity: Activity?, fromUser: Boolean, source: String, ringId: String?, bounds: ViewBounds?) =
        saleOff(activity, fromUser, source, ringId, bounds)

    fun launchPurchase(activity: Activity?, fromUser: Boolean, isWatchAds: Boolean, activityEntry: String) =
        tryFree(activity, fromUser, activityEntry, null, null)

    fun buyConsumableIap(activity: Activity?, fromUser: Boolean, source: String, viewBounds: ViewBounds?, skuPurchasedListener: () -> Unit) =
        tryFree(activity, fromUser, source, null, viewBounds) { if (isVip()) skuPurchasedListener() }

    fun showHolidayIap(
        activity: Activity?, showContentVip: Boolean, position: String, showDialogSaleIAP: (() -> Unit)?,
        isPreloadHolidayCampaign: Boolean, ringId: String?, location: ViewBounds? = null
    ) = holiday(activity, showContentVip, position, ringId, location, showDialogSaleIAP)

    fun showContentVipIap(
        activity: Activity?, showContentVip: Boolean, position: String, showDialogSaleIAP: (() -> Unit)?,
        isPreloadHolidayCampaign: Boolean, ringId: String?, location: ViewBounds? = null
    ) = tryFree(activity, showContentVip, position, ringId, location, showDialogSaleIAP)

    fun loadCampaignPremiumOnIap(
        activity: Activity?, showContentVip: Boolean, position: String, showDialogSaleIAP: (() -> Unit)?,
        isPreloadHolidayCampaign: Boolean, ringId: String?, location: ViewBounds? = null
    ) = premium(activity, showContentVip, position, ringId, location)

    companion object {
        const val YEAR_TRIAL = "com.tp.produce.one_year"
        const val REQUEST_MONTH_TRIAL = "com.tp.produce.offer_req.one_month"
        val SUBSCRIPTIONS = listOf(
            "com.tp.produce.one_week", "com.tp.produce.one_month", YEAR_TRIAL,
            "com.tp.produce.r1_yearly_sale_20", "com.tp.produce.yearly_hlw26", "com.tp.produce.yearly_hlw26_20",
            "com.tp.produce.yearly_hlw26_50", REQUEST_MONTH_TRIAL
        )
        val IN_APP = listOf("com.tp.produce.item.vip", "com.tp.produce.item.free")
    }
}
