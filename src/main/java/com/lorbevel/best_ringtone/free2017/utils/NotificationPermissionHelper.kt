/*
 * Asks for the Android 13+ notification permission for a Fragment or Activity and turns the
 * outcome into one of three caller callbacks: granted, denied or disabled. checkAndRequest reports
 * Granted at once when the permission is already held or the device is below API 33; otherwise it
 * launches the system request. The launcher's result callback raises the pre-permission counter in
 * RingtonePreferences, classifies the answer with the rationale check and that counter, logs a
 * tracking event and routes the state through handlePermissionState. The helper has to be built
 * while its owner is still being created, because the constructor registers the result launcher
 * and adds itself as a lifecycle observer.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics.events.AnalyticsTracker
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingNotifyPermission

/**
 * Observes the owner's lifecycle only so that it can unregister itself in onDestroy.
 */
class NotificationPermissionHelper : DefaultLifecycleObserver {

    companion object {
        const val TAG = "NotifyPermission"
    }


    /**
     * Holds countShowPrePermission, which the result callback raises and then reads to tell a
     * first denial from later ones.
     */
    private val appPreferencesNew: RingtonePreferences

    // Khai báo kiểu sealed class để quản lý trạng thái rõ ràng
    sealed class PermissionState {
        object Rejected : PermissionState()       // Người dùng chọn "Từ chối"
        /**
         * FirstRejected and Rejected both reach onPermissionDenied; only Disabled reaches
         * onPermissionDisable.
         */
        object FirstRejected : PermissionState()
        object Granted : PermissionState()
        object Disabled : PermissionState()
    }

    private val lifecycleOwner: LifecycleOwner

    private val appSessionApp: AppSessionApp
    private val requestPermissionLauncher: ActivityResultLauncher<String>
    private val eventTrackingManager: AnalyticsTracker

    /**
     * The Fragment constructor supplies fragment.context, which is null while the fragment is
     * detached; the Activity constructor always returns the activity itself.
     */
    private val contextProvider: () -> Context?

    private val onPermissionGranted: () -> Unit
    private val onPermissionDenied: () -> Unit
    private val onPermissionDisable: () -> Unit

    /**
     * Wraps the Fragment form or the ActivityCompat form of shouldShowRequestPermissionRationale,
     * so both kinds of owner classify denials the same way.
     */
    private val rationaleChecker: (String) -> Boolean
    /**
     * Copied into every tracking event as fromUI.
     */
    private val notifyFromUI: String

    // Constructor CHÍNH
    constructor(
        lifecycleOwner: LifecycleOwner,
        caller: ActivityResultCaller,
        contextProvider: () -> Context?,
        rationaleChecker: (String) -> Boolean,
        appPreferencesNew: RingtonePreferences,
        appSessionApp: AppSessionApp,
        eventTrackingManager: AnalyticsTracker,
        notifyFromUI: String,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit,
        onPermissionDisable: () -> Unit
    ) {
        // The secondary constructors feed this one the owner as both LifecycleOwner and
        // ActivityResultCaller, plus ready-made context and rationale lambdas.
        this.lifecycleOwner = lifecycleOwner
        this.contextProvider = contextProvider
        this.rationaleChecker = rationaleChecker
        this.appPreferencesNew = appPreferencesNew
        this.appSessionApp = appSessionApp
        this.eventTrackingManager = eventTrackingManager
        this.onPermissionGranted = onPermissionGranted
        this.onPermissionDenied = onPermissionDenied
        this.onPermissionDisable = onPermissionDisable
        this.notifyFromUI = notifyFromUI

        // Đăng ký lifecycle observer
        lifecycleOwner.lifecycle.addObserver(this)
        // Registered inside the constructor because the Activity Result API rejects registration
        // once the owner has reached STARTED.
        requestPermissionLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // A result that arrives after the owner has fallen below CREATED is dropped before
                // the counter changes.
                AppLogger.logInfo("$TAG: Callback bị huỷ do Component View đã bị destroy")
                return@registerForActivityResult
            }

            // Raised on every result that gets past the guard, granted or not, so the checks below
            // see the value that already includes this answer.
            appPreferencesNew.countShowPrePermission += 1

            when {
                isGranted -> {
                    trackCustomEvent(isGranted = true, bySystem = true)
                    handlePermissionState(PermissionState.Granted)
                }

                // With no context the result is discarded with no tracking and no callback,
                // although the counter has already risen.
                contextProvider() == null -> return@registerForActivityResult
                else -> {
                    // Example: on the first answer, a denial with no rationale moves the counter
                    // from 0 to 1 and gives FirstRejected; a later denial with no rationale, with
                    // the counter at 2 or more, gives Disabled.
                    val state = if (rationaleChecker(Manifest.permission.POST_NOTIFICATIONS)) {
                        PermissionState.Rejected
                    } else {
                        if (appPreferencesNew.countShowPrePermission == 1) {
                            PermissionState.FirstRejected
                        } else {
                            PermissionState.Disabled
                        }
                    }

                    trackCustomEvent(isGranted = false, bySystem = true)
                    handlePermissionState(state)
                }
            }
        }
    }

    // Constructor PHỤ (Sinh sẵn logic cho Fragment)
    // Biến logic phức tạp thành giá trị mặc định trước khi gọi Constructor Chính
    constructor(
        fragment: Fragment,
        appPreferencesNew: RingtonePreferences,
        appSessionApp: AppSessionApp,
        eventTrackingManager: AnalyticsTracker,
        fromUI: String,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit,
        onPermissionDisable: () -> Unit
    ) : this(
        fragment,
        fragment,
        { fragment.context },
        { permission -> fragment.shouldShowRequestPermissionRationale(permission) },
        appPreferencesNew,
        appSessionApp,
        eventTrackingManager,
        fromUI,
        onPermissionGranted,
        onPermissionDenied,
        onPermissionDisable
    )

    // Constructor PHỤ (Sinh sẵn logic cho Activity)
    constructor(
        activity: ComponentActivity,
        appPreferencesNew: RingtonePreferences,
        appSessionApp: AppSessionApp,
        eventTrackingManager: AnalyticsTracker,
        fromUI: String,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit,
        onPermissionDisable: () -> Unit
    ) : this(
        activity,
        activity,
        { activity },
        { permission -> ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) },
        appPreferencesNew,
        appSessionApp,
        eventTrackingManager,
        fromUI,
        onPermissionGranted,
        onPermissionDenied,
        onPermissionDisable
    )

    fun checkAndRequest() {
        // Returns null for a detached fragment, in which case nothing is requested and no callback
        // runs.
        val context = contextProvider() ?: return

        // Below API 33 notifications need no runtime permission, so Granted is reported directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (isGranted) {
                AppLogger.logInfo("$TAG: Đã có quyền")
                // This already-granted path calls onPermissionGranted without logging a tracking
                // event, unlike the launcher result.
                handlePermissionState(PermissionState.Granted)
                return
            }
            AppLogger.logInfo("$TAG: Tiến hành xin quyền Notification")
            // The answer arrives later in the callback registered in the constructor.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            AppLogger.logInfo("$TAG CheckAndRequest: Android < 13 mặc định có quyền")
            handlePermissionState(PermissionState.Granted)
        }
    }

    // route logic thông báo ra map strategy
    private fun handlePermissionState(state: PermissionState) {
        when (state) {
            is PermissionState.Granted -> onPermissionGranted()
            is PermissionState.Rejected, is PermissionState.FirstRejected -> onPermissionDenied()
            is PermissionState.Disabled -> onPermissionDisable()
        }
    }

    // Framework sẽ tự gọi hàm này khi Owner bị hủy
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregisters the helper so that the destroyed owner's lifecycle no longer references it.
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Opens the system app-details settings screen for this package through a package: URI.
     */
    fun showPermissionNtfSystem(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * bySystem defaults to true and both internal calls pass true, so by_system is NOK only when a
     * caller outside this class passes false.
     */
    fun trackCustomEvent(
        isGranted: Boolean,
        bySystem: Boolean = true
    ) {
        val notifyEvent = TrackingNotifyPermission()
        notifyEvent.by_system = if (bySystem) StatusType.OK else StatusType.NOK
        // open_time is the counter after this result's increment, for example 1 on the first
        // answer.
        notifyEvent.open_time = appPreferencesNew.countShowPrePermission
        // popup_explain is OK only when the session's popupExplainState equals 1; any other value
        // gives NOK.
        notifyEvent.popup_explain = if (appSessionApp.popupExplainState == 1) StatusType.OK else StatusType.NOK
        notifyEvent.status = if (isGranted) StatusType.OK else StatusType.NOK
        notifyEvent.fromUI = notifyFromUI
        eventTrackingManager.logNotifyPermission(notifyEvent)
    }
}
