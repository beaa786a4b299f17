/*
 * Base activity for the app's screens. It sets up edge-to-edge full screen, Google sign-in,
 * billing and sale-off offers, and EventBus handlers for the rate and feedback dialogs. In
 * onCreate it calls initActivity, hands itself to the ad manager, installs the crash handler and,
 * if the subclass opts in, wires billing. Sale-off starts either from the "sale_off_in_app"
 * broadcast or from showAlertSaleOff. Both call checkSaleOff, which either starts the countdown or
 * hides the offer. showHideUISaleOff reports the outcome to other screens as a DialogShowState
 * event. The lateinit services must be assigned before onCreate reaches admanager.setActivity, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.lorbevel.best_ringtone.free2017.ui.base

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import app.ads.AdIds
import ads2.AdManager
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AndroidRuntimeException
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import network.ApiClient
import app.billing.AuthResult
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import callback.RequestCallback
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.Feedback
import com.lorbevel.best_ringtone.free2017.ui.custom.NetworkAlertDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogLimitedPlay
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.FeedbackHardToUseLayoutDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.InviteFeedbackAppDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.PopupFeedbackThankyouDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.PopupToRequestOrSearchDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.RateAppOnStoreDialog
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.CrashReportHandler
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.delayAction
import com.lorbevel.best_ringtone.free2017.utils.extensions.initActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.tp.inappbilling.ui.AlertSaleOffDialog
import com.tp.inappbilling.ui.AlertSaleOffHolidayDialog
import com.tp.inappbilling.ui.IAPConfirmDialog
import com.tp.inappbilling.ui.LoadingController
import com.tp.inappbilling.utils.BaselineShiftSpan
import com.tp.inappbilling.utils.BillingLogger
import com.tp.inappbilling.utils.BillingUtils
import com.tp.tracking.event.FromIAP
import com.tp.tracking.event.PackType
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingIAP
import app.config.ConfigManager
import events.DialogShowState
import events.PlayLimitedEvent
import events.RateDialogState
import com.lorbevel.best_ringtone.free2017.data.model.FeedbackEvent
import events.RingtoneDownloadedEvent
import events.ShowRateReviewEvent
import iap.IapEvent
import iap.IapPosition
import iap.IapConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.GoogleLoginHelper
import monitoring.MetricsLoggerHelper
import notification.NotificationScheduler
import app.playback.RingtonePlayer
import app.prefs.RingtonePreferences
import app.url.ServerUrls
import app.tracking.util.DebugLog
import analytics.events.AnalyticsTracker
import update.InAppUpdateHelper
import app.ads.config.AdLogger
import app.ads.config.roundToDecimals
import wrapper.AppContextWrapper

/**
 * Subclasses turn on billing by overriding isSetupBilling and turn off Google login by overriding
 * isSupportGoogleLogin. Both answers are read in onCreate and again in the login and auth-result
 * paths.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Log tag for every message this class logs under a tag.
     */
    private val TAG_NAME: String = "BaseActivity"

    /**
     * Stays null until billing reports a successful init in setUpBilling. Until then showLoading
     * and hideLoading do nothing.
     */
    var loadingController: LoadingController? = null
    /**
     * Created in onCreate only when isSupportGoogleLogin is true. Otherwise every signIn and
     * signOut call through it is skipped by the safe call.
     */
    var googleLogin: GoogleLoginHelper? = null
    /**
     * Only MainActivity gets one. It receives onActivityResult and onResume forwarded from this
     * class.
     */
    private var inAppUpdate: InAppUpdateHelper? = null
    /**
     * Set while the sale-off alert is showing. It is cleared when the dialog closes or is
     * destroyed, and on every IAP event recorded by setUpRecordIapEvent.
     */
    var isShowingAlertSaleOff = false

    private var isCallInitAd: Boolean = true

    /**
     * At most one timer runs per activity. startSaleOffCountdown cancels the previous one before
     * starting another, and onDestroy cancels the current one.
     */
    private var saleOffCountdown: CountDownTimer? = null

    /**
     * Called on every sale-off broadcast that passes the VIP and foreground checks, before the
     * running check.
     */
    var showSaleOffDetailListener: (() -> Unit)? = null
    /**
     * One-shot: it is called only when no detail listener is set, and then set to null so it fires
     * once.
     */
    var showSaleOffMainListener: (() -> Unit)? = null

    /**
     * No-op hooks that subclasses override to show or hide their banner.
     */
    open fun callShowBannerAds() = Unit
    open fun callHideBannerAds() = Unit

    /**
     * With the default false, setUpBilling returns at once. There is then no sale-off receiver, no
     * billing observers and no loadingController.
     */
    protected open fun isSetupBilling(): Boolean = false
    protected open fun isSupportGoogleLogin(): Boolean = true

    /**
     * Lateinit services shared by every subclass. Reading any of them before it is assigned
     * throws.
     */
    lateinit var appSessionApp: AppSessionApp

    lateinit var admanager: AdManager

    lateinit var ringtonePlayer: RingtonePlayer

    lateinit var configManager: ConfigManager<CommonInfo>

    lateinit var billingPreferences: BillingPreferences

    lateinit var billingManager: BillingManager

    lateinit var preferencesNew: RingtonePreferences

    lateinit var eventTrackingManager: AnalyticsTracker

    lateinit var tpMetricsLoggerHelper: MetricsLoggerHelper

    /**
     * Lazy delegate: the layout is inflated and set as content view the first time the property is
     * read, not when the activity is built. Read it in or after onCreate.
     */
    protected inline fun <reified T : ViewDataBinding> binding(@LayoutRes layoutResId: Int): Lazy<T> = lazy {
        DataBindingUtil.setContentView(this, layoutResId)
    }

    /**
     * Sets the status bar color of the given window directly.
     */
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    /**
     * Tints the status bar after a 300 ms delay, then shows the network dialog. The dialog's
     * second callback restores colorPrimaryDark and the icon style. The three network alerts
     * differ only in the type number passed and the tint color.
     */
    fun showAlertNetworkAvailable() {

        //Delay màu StatusBar
        delayAction(300L) {
            setStatusBarColor(window, ContextCompat.getColor(this, 2131099826))
        }

        NetworkAlertDialog(
            this@BaseActivity, 1, { }, {
                setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                setLightStatusBar()
            }
        ).show()

    }

    /**
     * Same flow as showAlertNetworkAvailable, with another dialog type and tint.
     */
    fun showAlertNetworkWeak() {
        delayAction(300L) {
            setStatusBarColor(window, ContextCompat.getColor(this, 2131099825))
        }
        NetworkAlertDialog(
            this@BaseActivity, 2, { }, {
                setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                setLightStatusBar()
            }
        ).show()

    }

    /**
     * Same flow as the other network alerts. It is also used by onBackRingtoneDownloadedEvent when
     * there is no network.
     */
    fun showAlertNetworkLoss() {
        delayAction(300L) {
            setStatusBarColor(window, ContextCompat.getColor(this, 2131099830))
        }
        NetworkAlertDialog(
            this@BaseActivity, 0, { }, {
                setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                setLightStatusBar()
            }
        ).show()
    }

    /**
     * Runs only when no account is signed in. The loading shown here is hidden by the login
     * callback in onCreate when no account is picked, or by the auth-result observer.
     */
    private fun logInGoogle() {
        if (billingManager.getAccount().value == null) {
            showLoading()
            googleLogin?.signIn()
        }
    }

    /**
     * Does nothing when no account is signed in. The logged-out flag is stored before Google and
     * billing sign-out. Any exception is logged and not rethrown, so no toast appears on failure.
     */
    fun logOutGoogle(isDeleteEvent: Boolean = false) {
        try {
            if (billingManager.getAccount().value != null) {
                billingPreferences.setLoggedOut(true)
                googleLogin?.signOut()
                billingManager.signOut()
                Toast.makeText(
                    this,
                    if (isDeleteEvent) R.string.str_login_out_delete_data_in_toast else R.string.str_login_out_in_toast,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: java.lang.Exception) {
            AppLogger.logErrorWithTag(TAG_NAME, null, "Error logOutGoogle: ${e.message}")
        }
    }

    /**
     * With the default isLogin = false this logs out. With login unsupported it does nothing in
     * either direction.
     */
    open fun loginOrLogout(isLogin: Boolean = false, isDeleteEvent: Boolean = false) {
        if (!isSupportGoogleLogin()) return
        if (!isLogin) {
            logOutGoogle(isDeleteEvent)
        } else {
            logInGoogle()
        }
    }

    /**
     * Open so subclasses can show their own loading UI. The default does nothing until
     * loadingController exists.
     */
    protected open fun showLoading() {
        loadingController?.show()
    }

    fun hideLoading() {
        loadingController?.hide()
    }

    /**
     * Listens for the "sale_off_in_app" action, which checkPendingSaleOffAlert sends. If the
     * platform registration throws AndroidRuntimeException, the receiver is registered with
     * LocalBroadcastManager on the app instance instead.
     */
    private fun receiverSaleOffNotify() {
        val broadcastReceiver = SaleOffInApp()
        val intentFilter = IntentFilter("sale_off_in_app")
        try {
            ContextCompat.registerReceiver(
                this,
                broadcastReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: AndroidRuntimeException) {
            AppLogger.logInfo("Error receiverSaleOffNotify: ${e.message}")
            LocalBroadcastManager.getInstance(MainApp.getInstance())
                .registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    /**
     * Inner class so it can reach this activity's preferences, billing manager and listeners.
     */
    inner class SaleOffInApp : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            // Clears the pending flag first, so checkPendingSaleOffAlert will not send the
            // broadcast again for the same alert.
            billingPreferences.setPendingSaleOffAlert(false)
            showSaleOffInAppNotify()
        }

        private fun showSaleOffInAppNotify() {
            // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                // VIP users never get the sale-off alert.
                if (billingManager.isVip()) return@launch
                val isOpenNotifySetting = preferencesNew.onNotify
                // With the app in the background and the notify setting off, nothing is shown.
                // Instead the session's pendingSaleOffEvent LiveData is set to true for later
                // handling.
                if (!MainApp.getInstance().isAppForeground && !isOpenNotifySetting) {
                    AppSessionMng.getInstance().pendingSaleOffEvent.postValue(true)
                    return@launch
                }

                showSaleOffDetailListener?.invoke()
                // The detail listener above runs whether or not the sale is running. The rest runs
                // only while it is.
                if (BillingUtils.isSaleOffRunning(this@BaseActivity, billingPreferences)) {
                    try {
                        isShowingAlertSaleOff = true

                        // Example: with no detail listener and openSource "home", the main
                        // listener fires once and is cleared. With openSource "saleoff" it is
                        // skipped.
                        if (showSaleOffDetailListener == null && AppSessionMng.getInstance().openSource != "saleoff") {
                            showSaleOffMainListener?.invoke()
                            showSaleOffMainListener = null
                        }

                        // Refreshes the countdown or hides the offer UI from the current
                        // preferences.
                        checkSaleOff()

                    } catch (e: java.lang.Exception) {
                        AppLogger.logError(null, "Error showSaleOffInAppNotify: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Pauses playback, then after 300 ms marks the sale as started and shows the holiday sale-off
     * dialog. MainScope is not tied to this activity, so the coroutine checks the activity and
     * fragment manager state itself.
     */
    fun showAlertSaleOff(activity: AppCompatActivity) {
        val appInstance = AppSessionMng.getInstance()

        try {

            ringtonePlayer.pausePlayback()

            MainScope().launch {
                delay(300)
                // Showing a DialogFragment after state is saved or the manager is destroyed throws
                // IllegalStateException, so the coroutine stops here instead.
                if (isFinishing || isDestroyed || supportFragmentManager.isDestroyed || supportFragmentManager.isStateSaved) return@launch

                billingPreferences.setSaleOffStarted(true)
                preferencesNew.didShowDialogSaleOff = true
                // The start time is written only while it is still 0 and the offer is enabled, so
                // showing the alert again keeps the first start time.
                if (billingPreferences.getSaleOffStartTime() == 0L && BillingUtils.isSaleOffEnabled()) billingPreferences.setSaleOffStartTime(
                    System.currentTimeMillis()
                )
                // Runs after setSaleOffStarted(true), so checkSaleOff takes the countdown branch
                // unless the offer is disabled or its time is up.
                checkSaleOff()

                // The IAP position sent on purchase depends on whether this session was opened
                // from a notification.
                val packInfoUrl =
                    if (appInstance.isOpenedFromNotify()) IapPosition.fromSaleOffNotify() else IapPosition.fromSaleOffAlert()

                if (BillingUtils.isSaleOffEnabled()) {
                    preferencesNew.lastTimeShowDialogSaleOff = System.currentTimeMillis()
                }

                // Confirming waits 300 ms and then opens the sale-off IAP. Closing logs a NOK
                // tracking record with no pack. Closing and destroying both clear
                // isShowingAlertSaleOff.
                AlertSaleOffHolidayDialog.newInstance(object : AlertSaleOffDialog.AlertSaleOffCallback {
                    override fun onAction(dialog: DialogFragment) {
                        MainScope().launch {
                            delay(300)
                            processShowIapSaleOff(context = activity, fromUI = packInfoUrl)
                        }
                    }

                    override fun onClose(dialog: DialogFragment) {
                        isShowingAlertSaleOff = false
                        // A dismissal is logged with buy and register status both NOK and pack
                        // type NONE.
                        val trackingIap = TrackingIAP()
                        val status = StatusType.NOK
                        trackingIap.buyStatus = status
                        trackingIap.iapPosition = IapPosition.fromSaleOffAlert()
                        trackingIap.iapScreen = IapConfig.iapScreen()
                        trackingIap.packType = PackType.NONE.value
                        trackingIap.registerStatus = status
                        eventTrackingManager.logIapAdProcess(trackingIap)
                    }

                    override fun onDestroy(dialog: DialogFragment) {
                        isShowingAlertSaleOff = false
                    }
                })
                    .show(supportFragmentManager, "AlertSaleOffDialog")

                // Cleared only after the dialog is handed to the fragment manager. An early return
                // above leaves the pending flag unchanged.
                appInstance.setShowSaleOffPending(false)
            }

        } catch (e: java.lang.IllegalStateException) {
            // Logs errors thrown outside the coroutine and clears the pending flag, so a failed
            // show is not retried as pending.
            AppLogger.logErrorWithTag(TAG_NAME, null, "Error showAlertSaleOff: ${e.message}")
            appInstance.setShowSaleOffPending(false)
        }
    }

    /**
     * Long-duration toast with the given text.
     */
    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Targets the given view, else the focused view if it is an EditText. With neither, it toggles
     * the soft input instead of showing it for a view.
     */
    fun showKeyboard(view: View? = null) {
        val imm =
            (this.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE)) as InputMethodManager
        val ed = view ?: (this.currentFocus as? EditText)
        if (ed != null) {
            imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * Hides the keyboard for the window that holds v. A detached view has a null token.
     */
    fun hideSoftKeyboard(v: View) {
        val imm =
            (this.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE)) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Asks for the keyboard on v. This has an effect only when v can take input focus.
     */
    fun showSoftKeyboard(v: View) {
        val imm =
            (this.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE)) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Each event shows a new limited-play dialog with no tag, so two events in a row show two
     * dialogs.
     */
    @Subscribe
    fun onEventPlayLimited(event: PlayLimitedEvent) {
        val dialogFragment = DialogLimitedPlay.newInstance()
        dialogFragment.show(supportFragmentManager, null)
        AppLogger.logDebugWithTag(TAG_NAME, ">>>>>>>>>>>PlayCount DialogLimitedPlay")

    }

    /**
     * Reacts only when there is no network, by showing the network-loss alert.
     */
    @Subscribe
    fun onBackRingtoneDownloadedEvent(event: RingtoneDownloadedEvent) {
        if (!NetworkUtils.isNetworkAvailable()) {
            showAlertNetworkLoss()
        }
    }

    /** The feedback and report dialogs' text goes to the feedback server, as the rate flow's does. */
    @Subscribe
    fun onFeedbackEvent(event: FeedbackEvent) {
        // Example: a report with nameRing "Bell" and message "too quiet" is posted as "Bell: too
        // quiet" with type "Report". A plain feedback posts the message alone with type
        // "Feedback".
        postFeedback(
            if (event.isReport) "${event.nameRing}: ${event.message}" else event.message,
            event.email,
            if (event.isReport) "Report" else "Feedback"
        )
    }

    /** Posts one feedback (content, email, type) of this app and device to the feedback server. */
    private fun postFeedback(content: String, email: String, type: String) {
        // The builder chain adds this session's app id, country, mobile id and FCM token to the
        // given content, email and type.
        val feedback = Feedback()
        feedback
            .setAppId(AppSessionMng.getInstance().appId)
            .setCountry(preferencesNew.country)
            .setMobileId(MainApp.getMobileId())
            .setFCMToken(preferencesNew.fcmToken)
            .setContent(content)
            .setEmail(email)
            .setType(type)
        // Serialised with Gson and posted as a JSON body.
        val postMess = Gson().toJson(feedback)

        // The response is only logged. There is no retry and no message to the user.
        ApiClient.post(
            ServerUrls.getInstance().getFeedbackUrl().getUrl(),
            postMess,
            object : RequestCallback() {
                override fun onComplete(response: String?) {
                    AppLogger.logDebugWithTag(TAG_NAME, "Result post status:\n$response")
                }
            })
    }

    /**
     * Handles ids 1, 3, 4, 5 and 7. Any other id is ignored. Id 1 picks the store-rating dialog or
     * the feedback invite. Id 3 runs the in-app review. Id 4 posts the rating text. Id 5 opens the
     * FAQ. Id 7 re-posts a ShowRateReviewEvent.
     */
    @Subscribe
    fun onDialogRateEvent(eventRate: RateDialogState) {
        when (eventRate.dialogRateEventId) {
            1 -> {

                if (eventRate.isOk) {
                    val newInstance = RateAppOnStoreDialog.newInstance()
                    newInstance.show(supportFragmentManager, null)

                } else {
                    val newInstance = InviteFeedbackAppDialog.newInstance()
                    newInstance.show(supportFragmentManager, null)
                }
            }

            3 -> {
                if (eventRate.isOk) {
                    // requestReviewFlow is asynchronous. Every failure path in the listener opens
                    // the store page for this package instead.
                    val manager: ReviewManager = ReviewManagerFactory.create(this)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        try {
                            if (task.isSuccessful) {
                                // We can get the ReviewInfo object
                                val reviewInfo = task.result
                                // Then, show the in-app review
                                val flow = manager.launchReviewFlow(this, reviewInfo)
                                flow.addOnCompleteListener {
                                    AppLogger.logDebugWithTag(
                                        TAG_NAME,
                                        "addOnCompleteListener : isCanceled : ${flow.isCanceled} ---- :isComplete: ${flow.isComplete}  --- isSuccessful: ${flow.isSuccessful}"
                                    )


                                }
                                flow.addOnSuccessListener {
                                    AppLogger.logDebugWithTag(
                                        TAG_NAME,
                                        "addOnSuccessListener : isCanceled : ${flow.isCanceled} ---- :isComplete: ${flow.isComplete}  --- isSuccessful: ${flow.isSuccessful}"
                                    )

                                }
                                // isComplete is read right after launchReviewFlow returns. The
                                // store opens from here only if the flow has already finished by
                                // then.
                                if (flow.isComplete) {
                                    AppUtils.openStore(this, this.packageName, null)
                                }

                            } else {
                                AppUtils.openStore(this, this.packageName, null)
                            }
                        } catch (e: Exception) {
                            AppUtils.openStore(this, this.packageName, null)
                        }
                    }

                    // Set as soon as the review request is started, whatever its result.
                    preferencesNew.rateAppKey = true

                }
            }

            // Needs both rateStatus and the data extras. If either is missing, nothing is posted
            // and no follow-up dialog shows.
            4 -> if (eventRate.isOk && eventRate.rateStatus != null) {

                val mess = eventRate.rateStatus
                mess?.let {
                    eventRate.data?.let { extras ->
                        val isDontBugCheck =
                            extras.getBoolean("ClickFeedbackHardToUseKey", false)
                        val isDontFindWhatSearch =
                            extras.getBoolean("ClickFeedbackDontFindContentKey", false)

                        // The rating text goes to the feedback server with an empty email and type
                        // "RateApp".
                        postFeedback(mess, "", "RateApp")


                        // Example: both flags false shows the thank-you popup. The search flag
                        // shows the request-or-search popup, even when the hard-to-use flag is
                        // also set, because of the else-if. Only the hard-to-use flag shows that
                        // dialog.
                        if (!isDontBugCheck && !isDontFindWhatSearch) {
                            val popupFeedbackFragment = PopupFeedbackThankyouDialog.newInstance()
                            popupFeedbackFragment.show(supportFragmentManager, null)
                        }
                        if (isDontFindWhatSearch) {
                            val popupSearchFragment = PopupToRequestOrSearchDialog.newInstance()
                            popupSearchFragment.show(supportFragmentManager, null)
                        } else if (isDontBugCheck) {
                            val feedbackHardToUseFragment = FeedbackHardToUseLayoutDialog.newInstance()
                            feedbackHardToUseFragment.show(supportFragmentManager, null)
                        }
                    }
                }
            }

            // Acts only when this activity is MainActivity. Other screens ignore id 5.
            5 ->
                if (eventRate.isOk && this is MainActivity) (this as MainActivity).onClickFaq()

            // The 500 ms delay lets the current dialog close before the review event is posted.
            7 -> if (eventRate.isOk && eventRate.data != null) {
                lifecycleScope.launch {
                    delay(500)
                    EventBus.getDefault().post(ShowRateReviewEvent())
                }
            }
        }
    }

    /**
     * Maps a stored pack-type string back to its enum. Any unknown value, for example "abc",
     * becomes YEAR.
     */
    private fun getPackType(type: String): PackType {
        return when (type) {
            PackType.NONE.value -> PackType.NONE
            PackType.WEEKLY.value -> PackType.WEEKLY
            PackType.MONTH.value -> PackType.MONTH
            PackType.YEAR_TRIAL.value -> PackType.YEAR_TRIAL
            PackType.YEAR_OFF.value -> PackType.YEAR_OFF
            PackType.LIFE_TIME.value -> PackType.LIFE_TIME
            else -> PackType.YEAR
        }
    }

    /**
     * VIP users get the offer hidden. Otherwise it hides the offer when the deadline is missing or
     * past. Example: with the deadline 90 s ahead, it shows the offer and runs a 90 000 ms timer
     * ticking every 1000 ms, and the offer is hidden when the timer finishes.
     */
    protected fun startSaleOffCountdown() {
        if (billingManager.isVip()) {
            showHideUISaleOff(false)
            return
        }
        // Opening the session from the sale-off source marks the sale as started before the
        // deadline is read.
        if (AppSessionMng.getInstance().openSource == "saleoff") billingPreferences.setSaleOffStarted(true)
        val timeEnd = BillingUtils.getSaleOffDeadline(billingPreferences)
        if (timeEnd == null || timeEnd < System.currentTimeMillis()) {
            showHideUISaleOff(false)
        } else {
            showHideUISaleOff(true)
            saleOffCountdown?.cancel()
            saleOffCountdown = object : CountDownTimer(timeEnd - System.currentTimeMillis(), 1000) {
                override fun onFinish() {
                    showHideUISaleOff(false)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Looked up on each tick, so layouts without tv_timer_sale_off just skip the
                    // text update.
                    findViewById<TextView>(R.id.tv_timer_sale_off)?.let {
                        BillingUtils.showCountdown(it, millisUntilFinished)
                    }
                }

            }.start()
        }
    }

    /**
     * For non-VIP users: with the offer disabled, the started and dialog-shown flags are reset and
     * the UI is left alone. With it enabled and started, it hides on time-up or else runs the
     * countdown. Enabled but not started hides the UI and may resend a pending alert.
     */
    fun checkSaleOff() {
        if (billingManager.isVip()) {
            showHideUISaleOff(false)
            return
        }
        val isSaleOffOn = billingPreferences.isSaleOffEnabled()
        val isShowUI = billingPreferences.isSaleOffStarted()
        if (!isSaleOffOn) {
            billingPreferences.setSaleOffStarted(false)
            preferencesNew.didShowDialogSaleOff = false
            return
        }

        if (isShowUI) {
            // Also resets didShowDialogSaleOff, so the dialog counts as not shown once the time is
            // up.
            if (BillingUtils.isSaleOffTimeUp(this, billingPreferences)) {
                preferencesNew.didShowDialogSaleOff = false
                showHideUISaleOff(false)
                return
            }
            startSaleOffCountdown()
        } else {
            showHideUISaleOff(false)
            checkPendingSaleOffAlert()
        }
    }

    /**
     * If an alert is pending, then 4 s later on the main looper it clears the flag and sends the
     * "sale_off_in_app" broadcast that SaleOffInApp handles.
     */
    private fun checkPendingSaleOffAlert() {
        val pref = billingPreferences
        if (pref.isPendingSaleOffAlert()) {
            Handler(Looper.getMainLooper()).postDelayed({
                pref.setPendingSaleOffAlert(false)
                val intent = Intent("sale_off_in_app")
                // Limits delivery to this app's package. The receiver is registered as not
                // exported.
                intent.setPackage(applicationContext.packageName)
                applicationContext.sendBroadcast(intent)
            }, 4000)
        }
    }

    /**
     * Takes the stored percent if it is above 0, otherwise the yearly percent from billing. If
     * neither exists the offer is forced hidden. Either way it posts DialogShowState for other
     * screens.
     */
    fun showHideUISaleOff(show: Boolean) {
        var isShow = show
        val percentSaleOff =
            billingPreferences.getSaleOffPercent().takeIf { it > 0 }
                ?: BillingUtils.getYearlySaleOffPercent(
                    billingManager
                )
        if (percentSaleOff == null) {
            //now have not set saleoff offer
            isShow = false
        } else {
            // Caches the percent found, so later calls use the stored value first.
            billingPreferences.setSaleOffPercent(percentSaleOff)
            // Example: percent 30 gives "-30 %". The two spans below cover only the final "%",
            // shrinking it to 0.75 size.
            val percentStr = String.format("-%d", percentSaleOff)
            val text = "$percentStr %"
            SpannableString(text).run {
                setSpan(RelativeSizeSpan(0.75f), text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(BaselineShiftSpan(0f), text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                AppSessionMng.getInstance().saleOffPercentText = this
            }
        }
        EventBus.getDefault().post(DialogShowState(isShow))
    }

    open fun handleAfterGoToWriteSetting() {
    }

    /**
     * Open so subclasses can choose another banner unit. By default it uses the collapsible banner
     * id.
     */
    open fun getAdaptiveBannerAdId(): String = AdIds.bannerCollapsId

    /**
     * Order matters: initActivity, then full screen, then the ad manager. Billing is set up before
     * the login helper, whose callback posts to billingManager. The in-app update helper comes
     * last and only for MainActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity(this)
        setupFullScreen()
        // admanager must be assigned by now, or this line throws.
        admanager.setActivity(this)
        // Each activity's onCreate runs this, so the type check keeps CrashReportHandler from
        // wrapping an earlier CrashReportHandler again. With no default handler installed (a
        // process not started by Android) there is nothing to hand crashes on to.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (defaultHandler != null && defaultHandler !is CrashReportHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(defaultHandler))
        }
        // Does nothing unless the subclass overrides isSetupBilling to return true.
        setUpBilling()
        // The picked account goes to BillingManager; MainActivity's account observer then logs it
        // in to the IAP server. With no account picked, the loading shown by logInGoogle goes.
        if (isSupportGoogleLogin()) {
            googleLogin = GoogleLoginHelper(this) { account ->
                if (account == null) {
                    hideLoading()
                } else {
                    // Marks the login as pending before posting the account, so observers of the
                    // LiveData can see that flag.
                    billingPreferences.isLoginPending = true
                    billingManager.signedInAccountLiveData.postValue(account)
                }
            }
        }
        // Only the main screen gets in-app update handling.
        if (this is MainActivity) {
            inAppUpdate = InAppUpdateHelper(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the update helper, which exists only on MainActivity.
        inAppUpdate?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Marks the app as not in use before default back handling, which may finish the activity.
        AppSessionMng.getInstance().inApp = false
        super.onBackPressed()
    }

    override fun onRestart() {
        super.onRestart()
    }


    /**
     * Sets inApp to true, unless the user is coming back from the write-settings screen. In that
     * case the flag is reset and handleAfterGoToWriteSetting runs instead. RuntimeExceptions here
     * are logged, not rethrown.
     */
    override fun onResume() {
        super.onResume()

        try {
            if (!AppUtils.isGoToWriteSetting()) {
                AppSessionMng.getInstance().inApp = true
            } else {
                AppUtils.setGoToWriteSetting(false)
                handleAfterGoToWriteSetting()
            }

            inAppUpdate?.onResume()
            isCallInitAd = false
        } catch (ignored: RuntimeException) {
            AppLogger.logErrorWithTag(TAG_NAME, null, "RuntimeException Ads")
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy, so no later tick looks up views on a destroyed activity.
        saleOffCountdown?.cancel()
        saleOffCountdown = null
        super.onDestroy()
    }

    /**
     * Replaces R.id.container with the fragment, using scale-fade animations both ways, and adds
     * it to the back stack. commitAllowingStateLoss does not throw after state is saved, but the
     * change may then be lost.
     */
    open fun openRequestNewRingtone(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.scale_fade_in,
                R.anim.scale_fade_out,
                R.anim.scale_fade_in,
                R.anim.scale_fade_out
            )
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the full-screen flags each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            setupFullScreen()
        }
    }

    /**
     * Makes the layout draw behind both bars, clears both bar colors, and on Android P and above
     * lets content use short-edge cutouts. It then sets the icon style and hides navigation.
     */
    private fun setupFullScreen() {
        // Setup Navigation and Status Bar
        WindowCompat.setDecorFitsSystemWindows(
            getWindow(),
            false
        )
        setStatusBarColor(window, Color.TRANSPARENT)
        window.navigationBarColor = Color.TRANSPARENT
        // Setup DisplayCutout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Setup Icon Status Bar
        setLightStatusBar()
        // Setup hide System Bar
        hideSystemUI()

    }

    /**
     * Clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so status bar icons are drawn light for a dark or
     * tinted background. All other visibility bits are kept.
     */
    private fun setLightStatusBar() {
        val decorView = this.window.decorView
        var flag = decorView.systemUiVisibility
        flag = flag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decorView.systemUiVisibility = flag
    }

    /**
     * Below Android R it uses layout and immersive-sticky visibility flags. From R on, the insets
     * controller keeps the status bar, hides the navigation bar and lets a swipe show the bars for
     * a moment.
     */
    private fun hideSystemUI() {
        // Deprecated with Platform level 30
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // System bars will give transient show because of swipe to show
                        // and will immediately hide if no any events after
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        } else {
            window.insetsController?.let {
                // Show Status Bar
                it.show(WindowInsetsCompat.Type.statusBars())
                // Hide Navigation Bar
                it.hide(WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    /**
     * Skips events with a zero price or no currency. Example: 4 990 000 micros in EUR at a rate of
     * 0.9 gives 4.99 / 0.9 = 5.544444 after rounding to 6 decimals, which is added to LTV. Any
     * error is logged.
     */
    private fun updateLvtIap(iapEvent: IapEvent) {
        if (iapEvent.getPriceMicros() == 0L || iapEvent.getCurrency() == null) return
        iapEvent.getCurrency()?.let { currency ->
            try {
                // price is reported in micros
                val price = convertToUSD(iapEvent.getPriceMicros() / 1_000_000.0, currency)
                val roundedPrice = price.roundToDecimals(6)
                AppLogger.logInfo("RT-3576 updateLvtIap: $roundedPrice")
                eventTrackingManager.addLtvIap(roundedPrice)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(null, "Error updateLvtIap: $Unit")
            }
        }
    }


    /**
     * Chuyển giá trị từ đơn vị tiền tệ gốc (currency) sang USD
     */
    fun convertToUSD(amount: Double, currency: String): Double {
        // Rates are read as units of currency per one USD, so the amount is divided by the rate.
        // Example: 90 with a rate of 0.9 gives 100. A missing, zero or negative rate returns the
        // amount unchanged.
        if (currency == "USD") return amount

        val rateToUSD = appSessionApp.getCurrencyRates()[currency]
        if (rateToUSD != null && rateToUSD > 0) {
            return amount / rateToUSD
        }
        return amount

    }

    /**
     * Turns on ad and debug logging, plants a Timber DebugTree, enables analytics logging and sets
     * the "atlc" system property for this process.
     */
    fun activeLogRl() {
        AdLogger.setEnabled(true)
        DebugLog.setEnabled(true)
        Timber.plant(Timber.DebugTree())
        eventTrackingManager.enableLogging()
        System.setProperty("atlc", "true")
        AppLogger.logInfo("HIHI activeLogRl")
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context when there is one, so resources and configuration come from
        // AppContextWrapper.
        if (newBase != null) super.attachBaseContext(AppContextWrapper.wrap(newBase))
        else super.attachBaseContext(newBase)
    }

    private fun createScheduleRemindByVipNotify(appContext: Context) {
        // Schedules only for users with a subscription and the VIP reminder turned on. The work
        // runs on Dispatchers.Default and is cancelled if the activity is destroyed first.
        if (billingManager.hasSubscription() && billingPreferences.isRemindVipEnabled()) {
            lifecycleScope.launch(Dispatchers.Default) {
                NotificationScheduler.scheduleNotifyRemindByVip(appContext, SplashActivity::class.java)
            }
        }
    }

    fun setUpRecordIapEvent() {
        // The listener gets either an IapEvent or an Int. An event with status 1 records the
        // purchase flags and LTV, and a YEAR_TRIAL pack also schedules the VIP reminder. Every
        // event, of either type, clears isShowingAlertSaleOff.
        billingManager.setOnIapEventListener {
            if (it is IapEvent) {
                if (it.getStatus() == 1) {
                    if (it.getPackType() == PackType.YEAR_TRIAL.value) {
                        // schedule the VIP reminder notification
                        preferencesNew.isUserByTrial = true
                        createScheduleRemindByVipNotify(appContext = MainApp.getInstance())
                    }
                    AppSessionMng.getInstance().purchaseSuccessEvent.postValue(true)
                    preferencesNew.isUserBoughtVip = true
                    updateLvtIap(it)
                }
                // Purchases started from home or from a home reload post the reload event after
                // 500 ms.
                if (it.getFrom() == FromIAP.HOME.value || it.getFrom() == IapPosition.fromReloadHome()) {
                    MainScope()
                        .launch {
                            delay(500)
                            billingManager.getReloadHomeEvent().postValue(true)
                        }
                }
            } else if (it is Int) {
                // The Int branch logs a cancellation only when a last pack type is stored. A value
                // of 1 is logged as OK, anything else as NOK.
                billingPreferences.getLastPackType()
                    ?.let { it2 ->
                        val eventIap = TrackingIAP()
                        eventIap.cancelStatus = if (it == 1) StatusType.OK else StatusType.NOK
                        eventIap.packType = getPackType(it2).value
                        eventTrackingManager.logCancelIap(eventIap)
                    }
            }
            isShowingAlertSaleOff = false
        }
    }

    fun findFragmentByTag(tag: String): Fragment? {
        // Looks up the fragment with this tag. Returns null when none is found.
        return supportFragmentManager.findFragmentByTag(tag)
    }

    private fun setUpBilling() {
        // Registers the sale-off receiver at once. All billing observers wait until BillingLogger
        // reports a successful init.
        if (!isSetupBilling()) return

        receiverSaleOffNotify()

        BillingLogger.getInitSuccess()
            .observe(this) { isSuccess ->
                if (isSuccess) {
                    AppLogger.logInfo(" setUpBilling initBillingManagerSuccess")
                    // Every update to the IAP package list runs checkSaleOff again, so the offer
                    // UI follows the prices that are loaded.
                    billingManager.getIapPackages().observe(this) { iapMapPackage ->
                        checkSaleOff()
                    }

                    // When the session has ads turned off, the ad manager is given true whatever
                    // the real VIP status.
                    billingManager.getVipStatus().observe(this) { isVip ->
                        if (appSessionApp.isAdsEnabled()) {
                            admanager.setVip(isVip)
                        } else {
                            admanager.setVip(true)

                        }
                    }

                    // An update event opens the IAP screen only for non-VIP users.
                    billingManager.getUpdateIapEvent().observe(this) { isUpdateIAP ->
                        if (isUpdateIAP) {
                            if (!billingManager.isVip()) billingManager.openIap(
                                this, false, false, IapPosition.fromUpdateIap()
                            )
                        }
                    }

                    // Each auth result is handled after a 3 s delay in lifecycleScope. Idle shows
                    // a failure toast. Cancelled, SignedIn and Failure hide loading and show their
                    // dialogs, and the first two also sign out of Google. Pending invites a login.
                    // SignedOut shows the VIP error dialog.
                    billingManager.getAuthResult().observe(this) { result ->
                        lifecycleScope.launch {
                            delay(3000)
                            when (result) {
                                is AuthResult.Idle -> {
                                    Toast.makeText(
                                        this@BaseActivity,
                                        R.string.toast_log_in_failed,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    hideLoading()
                                }

                                is AuthResult.Cancelled -> {
                                    if (!isSupportGoogleLogin()) return@launch
                                    hideLoading()
                                    googleLogin?.signOut()
                                    IAPConfirmDialog.newInstance(LoginErrorDialogListener(this@BaseActivity))
                                        .show(this@BaseActivity.supportFragmentManager, "login_error")
                                }

                                is AuthResult.Pending -> {
                                    if (!isSupportGoogleLogin()) return@launch
                                    IAPConfirmDialog.newInstance(InviteLoginDialogListener(this@BaseActivity))
                                        .show(this@BaseActivity.supportFragmentManager, "invite_login")
                                }


                                is AuthResult.SignedIn -> {
                                    if (!isSupportGoogleLogin()) return@launch
                                    hideLoading()
                                    googleLogin?.signOut()
                                    IAPConfirmDialog.newInstance(EmailErrorDialogListener(this@BaseActivity)).apply {
                                        // The dialog reads the email from its arguments under the
                                        // key "email".
                                        arguments = bundleOf("email" to result.email)
                                    }
                                        .show(this@BaseActivity.supportFragmentManager, "email_error")
                                }

                                is AuthResult.SignedOut -> {
                                    IAPConfirmDialog.newInstance(GetVipErrorDialogListener())
                                        .show(this@BaseActivity.supportFragmentManager, "get_vip_error")
                                }

                                is AuthResult.Failure -> {
                                    hideLoading()
                                    // Không có vip hoặc vip hết hạn

                                    IAPConfirmDialog.newInstance(VipExpiredDialogListener(this@BaseActivity))
                                        .show(this@BaseActivity.supportFragmentManager, "vip_expired")
                                }

                                else -> Unit
                            }
                        }
                    }

                    // Created only here, so showLoading shown before billing init does nothing.
                    // The !! below holds because the field was assigned on the line above.
                    loadingController = LoadingController(this)
                    lifecycle.addObserver(loadingController!!)

                }
            }

    }

    /**
     * Passes the on-screen bounds of the anchor view when one is given, else null. The second
     * argument to showIap is always true on this path.
     */
    fun processShowIapSaleOff(
        view: View? = null,
        context: Activity,
        fromUI: String,
        ringId: String? = null
    ) {
        val viewBounds = if (view != null) CommonUtils.getViewBounds(view) else null
        AppLogger.logInfo("Iap: processShowIapSaleOff")
        billingManager.showIap(
            context,
            true,
            fromUI,
            ringId,
            viewBounds
        )
    }

    /**
     * After 5 s it starts the countdown if the sale is running, and opens the sale-off IAP if the
     * sale has started. It then clears the session's notifySource. MainScope keeps the job running
     * even after this activity is destroyed.
     */
    fun schedulerNotifySaleOffOutApp() {
        MainScope()
            .launch {
                delay(5000)
                if (BillingUtils.isSaleOffRunning(this@BaseActivity, billingPreferences)) startSaleOffCountdown()
                if (billingPreferences.isSaleOffStarted()) processShowIapSaleOff(
                    context = this@BaseActivity,
                    fromUI = IapPosition.fromSaleOffNotify()
                )
                AppSessionMng.getInstance().notifySource = ""

            }
    }

    /**
     * Confirming dismisses the dialog and opens the IAP screen from the VIP-expired position.
     * Cancelling only dismisses it.
     */
    class VipExpiredDialogListener(private val activity: BaseActivity) : IAPConfirmDialog.Callback {
        override fun onConfirm(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
            activity.billingManager.openIap(
                activity, true, false, IapPosition.fromVipExpired()
            )
        }

        override fun onCancel(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Confirming starts Google sign-in again. This does nothing when the activity has no login
     * helper.
     */
    class LoginErrorDialogListener(private val activity: BaseActivity) : IAPConfirmDialog.Callback {
        override fun onConfirm(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
            activity.googleLogin?.signIn()

        }

        override fun onCancel(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()

        }
    }

    /**
     * Same as the login-error listener: confirming starts Google sign-in.
     */
    class InviteLoginDialogListener(private val activity: BaseActivity) : IAPConfirmDialog.Callback {
        override fun onConfirm(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
            activity.googleLogin?.signIn()
        }

        override fun onCancel(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }

    }

    /**
     * Confirming restarts sign-in so the user can pick another account. The email shown comes from
     * the dialog's arguments.
     */
    class EmailErrorDialogListener(private val activity: BaseActivity) : IAPConfirmDialog.Callback {
        override fun onConfirm(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
            activity.googleLogin?.signIn()
        }

        override fun onCancel(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Both buttons only dismiss the dialog.
     */
    class GetVipErrorDialogListener() : IAPConfirmDialog.Callback {
        override fun onConfirm(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }

        override fun onCancel(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every activity and lasts for the whole
         * process.
         */
        var isUseSearched: Boolean = false
    }

}
