/*
 * Drives a three-step ringtone request dialog. The user enters the song and singer, confirms
 * payment, then enters an email. The current step is exposed as a StateFlow, and send results are
 * pushed through a Channel read as a one-shot Flow. Callers move forward with
 * validateAndMoveToConfirmPayment, then onPaymentSuccess, then saveEmailAccount, which builds a
 * RequestRing and submits it through RingRemoteSource. Request credits live in BillingPreferences,
 * and each decrement or reset is pushed to the backend on the IO dispatcher. Analytics calls read
 * the same step and purchase state, and resetRequestFlowState returns every field to its starting
 * value for a fresh run.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import analytics.events.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import app.domain.RingRemoteSource
import iap.DefaultValues
import iap.IapConfig
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.RequestRing
import com.lorbevel.best_ringtone.free2017.ui.search.PaymentStep
import com.lorbevel.best_ringtone.free2017.ui.search.SearchState
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.ProductTier
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.PackType
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingIAP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RequestRingtoneFlowViewModel(
    private val requestRingUseCase: RingRemoteSource,
    private val preferencesNew: RingtonePreferences,
    private val billingManager: BillingManager,
    private val appSessionApp: AppSessionApp,
    private val eventTrackingManager: AnalyticsTracker,
    private val billingPreferences: BillingPreferences
) : ViewModel() {

    /**
     * Guards performFinalTracking so the request funnel is logged at most once, until
     * resetRequestFlowState clears it.
     */
    var isTracked = false
    /**
     * Set only by onPaymentSuccess, and sent as the purchased flag (1 or 0) in the RequestRing.
     */
    var isPurchase = false
    /**
     * True while a submit is in flight. sendRequestToServer returns early when it is set, so
     * repeated taps do not start a second request.
     */
    private var isSendingRequest = false
    /**
     * Filled by onPaymentSuccess, and returned first by getResolvedOrderId when it is non-empty.
     */
    var orderId: String? = null

    // 1. Dữ liệu dùng chung (Shared Data)
    var namSongRequest: String? = null
    var singerRequest: String? = null
    /**
     * Pre-filled by resetRequestFlowState from the saved request email, falling back to the
     * account email. performFinalTracking counts step 3 as done only when this is non-empty.
     */
    var emailAccount: String? = null

    private val _currentStep = MutableStateFlow(PaymentStep.STEP_1_INPUT_INFO)
    val currentStep = _currentStep.asStateFlow()

    /**
     * Backed by a Channel so each state reaches one collector once, rather than being replayed the
     * way the step StateFlow is.
     */
    private val _onSentRequestEvent = Channel<SearchState>()
    val onSentRequestEvent = _onSentRequestEvent.receiveAsFlow()

    /**
     * Ignored unless the flow is at the confirm step, so a late or repeated billing callback
     * cannot move the dialog from step 1 or step 3.
     */
    fun onPaymentSuccess(orderId: String? = null) {
        if (_currentStep.value == PaymentStep.STEP_2_CONFIRM_PAYMENT) {
            isPurchase = true
            // Ưu tiên orderId được truyền vào, nếu không có thì thử resolve từ các nguồn
            this.orderId = orderId ?: getResolvedOrderId()
            _currentStep.value = PaymentStep.STEP_3_INPUT_EMAIL
        }
    }

    // Quét tìm orderId từ điện thoại (Chỉ rõ cho Request Ringtone)
    fun getResolvedOrderId(): String? {
        // 1. Nếu đã được set từ callback onPaymentSuccess
        if (!this.orderId.isNullOrEmpty()) return this.orderId

        // 2. orderId đã lưu trong billing preferences
        val lastRequestOrderId = billingPreferences.getLastRequestOrderId()
        if (!lastRequestOrderId.isNullOrEmpty()) return lastRequestOrderId

        // 3. Quét trạng thái phiên (App Session) mới nhất
        val app = appSessionApp.getSubscriptionState().value?.orderId
        if (!app.isNullOrEmpty()) {
            return app
        }
        // 4. Quét Local
        val localToken = billingManager.purchaseTokenFromLocal
        if (!localToken.isNullOrEmpty()) return localToken

        // 5. Trả về null
        return null
    }

    /**
     * Clears purchase, tracking and in-flight flags as well as the inputs, so state from an
     * earlier run cannot reach the next one.
     */
    fun resetRequestFlowState() {
        _currentStep.value = PaymentStep.STEP_1_INPUT_INFO
        namSongRequest = null
        singerRequest = null
        emailAccount = preferencesNew.userEmailRequest.orDefaultText(preferencesNew.userEmail)
        isPurchase = false
        orderId = null
        isTracked = false
        isSendingRequest = false
    }

    /**
     * Sets the stored credit count to zero and pushes zero to the backend.
     */
    fun resetCreditsRequest() {
        billingPreferences.countRequestParkRemind = 0
        AppLogger.logInfo("RT-4257 Decrement countGenParkItemAiRemind: new value= ${0}")
        syncCreditToBackend(0)
    }


    /**
     * A stored value of -1 counts as zero before adding, so -1 plus 3 gives 3 while 2 plus 3 gives
     * 5. Unlike the other credit changes, this one is not synced to the backend.
     */
    fun addCountRequestCreditsBySku(count: Int) {
        val current = billingPreferences.countRequestParkRemind
        val currentValid = if (current == -1) 0 else current
        billingPreferences.countRequestParkRemind = currentValid + count
    }

    /**
     * Does nothing when the count is 0 or -1, so this path never makes it negative. For example, 3
     * becomes 2 and the 2 is synced.
     */
    fun consumeOneCreditRequest() {
        val currentCredits = billingPreferences.countRequestParkRemind
        if (currentCredits > 0) {
            val newValue = currentCredits - 1
            billingPreferences.countRequestParkRemind = newValue
            AppLogger.logInfo("RT-4257 Decrement countGenParkItemAiRemind: new value=$newValue")
            syncCreditToBackend(newValue)
        }
    }

    /**
     * The update runs in NonCancellable so it completes even if the view model is cleared
     * mid-call. A missing signed-in email is sent as an empty string, and failures are only
     * logged, not retried.
     */
    fun syncCreditToBackend(v: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val email = billingManager.getSignedInEmail() ?: ""
                withContext(NonCancellable) {
                    val result = billingManager.updateGenerationCreditRequest(v, email)
                    result.onSuccess {
                            AppLogger.logInfo("RT-4257 Sync Request Credit to BE Success: $v")
                    }.onFailure { e ->
                            AppLogger.logDebug("RT-4257 Sync Request Credit to BE Failed: ${e.message}")
                    }
                }
            } catch (e: Exception) {
                AppLogger.logDebug("RT-4257 Exception when syncing AI Credit: ${e.message}")
            }
        }
    }

    /**
     * A blank song name keeps the user on step 1; the singer may be blank.
     */
    fun validateAndMoveToConfirmPayment(songName: String, singerName: String): Boolean {
        if (songName.isBlank()) return false
        this.namSongRequest = songName
        this.singerRequest = singerName
        _currentStep.value = PaymentStep.STEP_2_CONFIRM_PAYMENT

        return true
    }


    /**
     * Persists the email for the next run's pre-fill and submits right away.
     */
    fun saveEmailAccount(email: String) {
        emailAccount = email
        preferencesNew.userEmailRequest = email
        sendRequestToServer()
    }

    /**
     * Clears the stored email without sending anything.
     */
    fun saveEmptyEmailAccount() {
        emailAccount = ""
        preferencesNew.userEmailRequest = ""
    }

    fun sendRequestToServer() {
        if (isSendingRequest) return

        val buyRequestByPackage = this.namSongRequest
        val singer = this.singerRequest
        val email = this.emailAccount

        // The type is fixed to new, and vipUser and purchased are encoded as 1 or 0.
        val requestRing = RequestRing(
            type = "new",
            title = buyRequestByPackage,
            singer = singer,
            email = email,
            vipUser = if (billingManager.isVip()) 1 else 0,
            purchased = if(isPurchase) 1 else 0,
            orderId = getResolvedOrderId()
        )
        // Loading is sent before the network call; Success or Failure follows only after
        // submitRingRequest returns, as its result says. No second request starts meanwhile.
        isSendingRequest = true
        viewModelScope.launch {
            _onSentRequestEvent.send(SearchState.Loading)
            val resultRequest = requestRingUseCase.submitRingRequest(requestRing)
            // Cleared before the result is sent, so a retry after Failure is allowed.
            isSendingRequest = false
            if (resultRequest.isFailure) {
                _onSentRequestEvent.send(SearchState.Failure)
                AppLogger.logDebug("RT-Flow: Server failed. Request stays in local DB for sync later.")
            } else {
                AppLogger.logInfo("RT-Flow: Request sent to server OK.")
                // Only a successful submit bumps the stored request count.
                preferencesNew.updateRequestRingCount()
                _onSentRequestEvent.send(SearchState.Success)
            }

        }
    }


    /**
     * Returns the raw stored value, which addCountRequestCreditsBySku treats as zero when it is
     * -1.
     */
    fun getCountCreditRequest(): Int {
        return billingPreferences.countRequestParkRemind
    }

    /**
     * The trial counts as active only within three days (259,200,000 ms) of the stored purchase
     * time. A purchase two days ago gives true and four days ago gives false. A missing flag or a
     * non-positive time gives false.
     */
    fun isTrialActive(): Boolean {
        val isBought = preferencesNew.userTrialRequestMonth
        val timeBuy = preferencesNew.timeBuyRequestTrialMonth
        
        if (!isBought || timeBuy <= 0L) return false
        
        val currentTime = System.currentTimeMillis()
        val threeDaysInMillis = 3 * 24 * 60 * 60 * 1000L
        return (currentTime - timeBuy) < threeDaysInMillis
    }

    /**
     * The ConversionEvent is sent only for a successful purchase with a known tier, while the
     * TrackingIAP log is sent in every case. VIP and NOT_VIP_ITEM map to ITEM, both monthly tiers
     * map to MONTH, and null maps to NONE. trialState is 1 only for the trial tier while the user
     * is still eligible.
     */
    fun recordIapEvent(selectedPackage: ProductTier? = null, statusBuy: Boolean, codeError: Int? = null) {
        if (statusBuy && selectedPackage != null) {
            try {
                val event = ConversionEvent.builder()
                    .build()
                eventTrackingManager.sendBaseEvent("ev2_g9_iap", event)
            } catch (e: Exception) {
                AppLogger.logDebug("RT-Tracking: Error sending ConversionEvent - ${e.message}")
            }
        }
        val packType = when (selectedPackage) {
            null -> PackType.NONE
            ProductTier.VIP, ProductTier.NOT_VIP_ITEM -> PackType.ITEM
            ProductTier.SUB_MONTH, ProductTier.SUB_MONTH_TRIAL -> PackType.MONTH
        }
        val trialState = if (billingManager.isUserEligibleRequestMonthTrial() && selectedPackage == ProductTier.SUB_MONTH_TRIAL) 1 else 0
        eventTrackingManager.logIapAdProcess(
            TrackingIAP().apply {
                registerStatus = StatusType.OK
                errorCode = codeError
                buyStatus = if (statusBuy) StatusType.OK else StatusType.NOK
                iapPosition = DefaultValues.getIapPosition()
                iapScreen = IapConfig.getIapScreen()
                this.packType = packType.value
                this.trialState = trialState
            }
        )
    }

    /**
     * Each step flag is inferred from where the flow stopped. Stopping at STEP_2 logs step1=1,
     * step2=0 and step3=0, and stopping at STEP_3 with an email logs all three as 1. Nothing is
     * logged without pending tracking info, and clearing that info afterwards prevents a second
     * log for the same opening.
     */
    fun performFinalTracking() {
        if (isTracked) return
        val request = appSessionApp.getRequestTrackingInfo() ?: return

        val step = currentStep.value
        val isDoneStep1 = step != PaymentStep.STEP_1_INPUT_INFO
        val isDoneStep2 = step == PaymentStep.STEP_3_INPUT_EMAIL
        val isDoneStep3 = step == PaymentStep.STEP_3_INPUT_EMAIL && !emailAccount.isNullOrEmpty()

        eventTrackingManager.logRequestRingtone(
            request.openRequestFrom,
            if (isDoneStep3) 1 else 0,
            if (isDoneStep2) 1 else 0,
            if (isDoneStep1) 1 else 0
        )
        isTracked = true
        appSessionApp.setRequestTrackingInfo(null)
    }
}
