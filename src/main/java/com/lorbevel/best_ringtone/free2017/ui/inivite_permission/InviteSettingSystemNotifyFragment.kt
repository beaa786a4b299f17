/*
 * Shows a screen that invites the user to turn on notifications in system settings and reports the
 * outcome to the parent as a fragment result under REQUEST_KEY_INVITE_SETTING. Tapping the notify
 * button hands off to SystemSettingPermissionHelper, which decides with
 * checkNotificationPermission. A denial returns ACTION_DENIED, while a grant chains through an
 * optional Xiaomi auto-start dialog and then an optional full-screen-intent dialog, each of which
 * may open a settings page through SettingsLauncher, and ends in navigateToSuccessScreen returning
 * ACTION_GRANTED. The Done button returns ACTION_CLOSED. Alongside this, the fragment pauses open
 * ads while its view exists, shows a native ad for non-VIP users and toggles the ad area on
 * EventBus show events.
 */
package com.lorbevel.best_ringtone.free2017.ui.inivite_permission

import app.ads.config.AdConfig
import app.ads.AdIds
import alarm.AlarmTimeHelper
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.Subscribe
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentInviteSettingSystemNotifyBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.SettingsLauncher
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainShowWhenLockXiaomiDialog
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.SystemSettingPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.XiaomiPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.lorbevel.best_ringtone.free2017.utils.extensions.showDialogSafely
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.inappbilling.utils.VendorDeviceHelper
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingNotifyPermission
import dagger.hilt.android.AndroidEntryPoint
import events.ShowStatus
import events.ShowState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import app.prefs.RingtonePreferences

/**
 * Hilt injects appPreferencesNew when the fragment attaches, so trackCustomEvent can only run on
 * an attached instance.
 */
@AndroidEntryPoint
class InviteSettingSystemNotifyFragment :
    Hilt_InviteSettingSystemNotifyFragment<FragmentInviteSettingSystemNotifyBinding>() {
    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance for the life of the
         * process; the Done button sets it to true and nothing here resets it.
         */
        private var didCLickBtnDone = false

        // Factory method để tạo instance với các tham số
        @JvmStatic
        fun newInstance(openFrom: String, notifyFromUi: String) =
            InviteSettingSystemNotifyFragment().apply {
                // Both values travel in the arguments bundle. openFrom is echoed back in every
                // result, and notifyFromUi only feeds the tracking event's fromUI field.
                arguments = bundleOf(
                    BUNDLE_KEY_OPEN_FROM to openFrom,
                    BUNDLE_KEY_NOTIFY_FROM to notifyFromUi
                )
            }

        // Request keys cho giao tiếp dialog
        const val REQUEST_KEY_INVITE_SETTING = "request.key.invite_setting"

        // Giá trị cho tham số openFrom
        const val OPEN_FROM_REQUEST_RING = "open.from.request_ring"
        const val OPEN_FROM_ALARM = "open.from.alarm"

        // Result keys
        const val BUNDLE_KEY_OPEN_FROM = "bundle.key.open_from"
        /**
         * Each result bundle carries exactly one of ACTION_GRANTED, ACTION_DENIED or ACTION_CLOSED
         * under this key, plus BUNDLE_KEY_OPEN_FROM.
         */
        const val BUNDLE_KEY_ACTION = "bundle.key.action"
        const val BUNDLE_KEY_NOTIFY_FROM = "bundle.key.notify_from"

        // Result values
        const val ACTION_GRANTED = "action.granted"
        const val ACTION_DENIED = "action.denied"
        const val ACTION_CLOSED = "action.closed"

        const val TAG = "InviteSettingSystemNotifyFragment"

    }

    //region Properties

    private lateinit var alarmPermissionManager: SettingsLauncher

    /**
     * Built in onCreate. The notify button calls it through ?. so a missing helper makes the tap a
     * no-op.
     */
    private var settingPermissionHelper: SystemSettingPermissionHelper? = null

    /**
     * Set only after a native ad view has been inflated and handed to admanager.
     */
    private var didShowNativeAd = false

    //endregion

    //region DI
    @Inject
    lateinit var appPreferencesNew: RingtonePreferences

    /**
     * Read once, on first use in trackCustomEvent, so arguments must be set before any event is
     * tracked. A missing argument goes through orDefaultText with "alarm_screen".
     */
    private val notifyFromUI: String by lazy {
        arguments?.getString(BUNDLE_KEY_NOTIFY_FROM).orDefaultText("alarm_screen")
    }

    //endregion DI

    //region Chu kỳ sống của Fragment
    override fun getLayoutRes(): Int = R.layout.fragment_invite_setting_system_notify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers take this fragment and its callbacks, so they are built once here, before
        // any click or dialog result can reach them. alarmPermissionManager is lateinit and throws
        // if used before this line runs.
        setupAlarmPermissionManager()
        setupSettingPermissionHelper()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes switchOpenAds(false) from setUpView, so open ads stay paused only while this view
        // exists.
        admanager.switchOpenAds(true)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered first, so the full-screen explanation dialog's result has a listener before
        // any flow can show that dialog.
        setupDialogResultListener()
        setUpView()
        loadNativeAd()
        setUpObserve()
        setOnClickListener()
    }
    //endregion Chu kỳ sống của Fragment

    @Subscribe
    fun onShowOpenAds(showState: ShowState) {
        // Uses INVISIBLE rather than GONE, so the layout does not shift while the open ad is up,
        // and restores VISIBLE when it closes.
        binding.layoutAds.visibility = if (showState.isShow) View.INVISIBLE else View.VISIBLE
    }

    //region Setup
    private fun setupSettingPermissionHelper() {
        // openFrom is captured once here, as an empty string if absent, and reused by the denied
        // callback.
        val openFrom = arguments?.getString(BUNDLE_KEY_OPEN_FROM) ?: ""
        // Grant continues into the Xiaomi, then full-screen checks. Denial tracks status NOK with
        // by_system OK and returns ACTION_DENIED. Errors are ignored.
        settingPermissionHelper = SystemSettingPermissionHelper(
            fragment = this,
            checkPermissionStrategy = { context ->
                checkNotificationPermission(context)
            },
            onPermissionGranted = {
                checkAndProcessXiaomiPermission()
            },
            onPermissionDenied = {
                trackCustomEvent(false,true)
                setFragmentResult(
                    REQUEST_KEY_INVITE_SETTING,
                    bundleOf(
                        BUNDLE_KEY_ACTION to ACTION_DENIED,
                        BUNDLE_KEY_OPEN_FROM to openFrom
                    )
                )
            },
            onError = {

            }
        )
    }

    private fun setUpView() {
        admanager.switchOpenAds(false)
    }

    private fun setUpObserve() {
        admanager.nativeSetSuccessLive.observe(viewLifecycleOwner) { nativeAd ->
            if (nativeAd != null) {
                // A non-null ad is rendered only while the app session is not marked ready;
                // otherwise the emitted ad is left unused.
                if (!AppSessionMng.getInstance().ready){
                    showNativeAdsLayout(nativeAd)
                }
            }
        }
        // A true VIP value collapses the ad area with GONE; a false value leaves visibility
        // unchanged.
        billingManager.vipLive.observe(viewLifecycleOwner) { isVip ->
            if (isVip) {
                binding.layoutAds.visibility = View.GONE
            }
        }
    }

    private fun setOnClickListener() {

        // Read when the listeners are set up, then echoed in the ACTION_CLOSED result.
        val openFrom = arguments?.getString(BUNDLE_KEY_OPEN_FROM) ?: ""
        binding.btnDone.setSafeClickListener {
            didCLickBtnDone = true
            // Send the result back to the caller
            setFragmentResult(
                REQUEST_KEY_INVITE_SETTING,
                bundleOf(
                    BUNDLE_KEY_ACTION to ACTION_CLOSED,
                    BUNDLE_KEY_OPEN_FROM to openFrom
                )
            )
        }
        binding.btnNotify.setSafeClickListener {
            // Starts the grant flow; the outcome arrives later through the callbacks set in
            // setupSettingPermissionHelper.
            settingPermissionHelper?.openSystemSettingsSafely()
        }
    }

    //endregion

    //region các phương thức hỗ trợ

    private fun checkNotificationPermission(context: Context): Boolean {
        // Below API 33 (TIRAMISU) the permission does not exist, so, for example, SDK 31 yields
        // true without a check. On 33 and up only a granted POST_NOTIFICATIONS counts.
        return runCatching {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
        }.getOrElse { error ->
            AppLogger.logError(null, "Error when check permission Notify: ${error.message}")
            // Any exception from the check is logged and counted as not granted, which sends the
            // helper down its denied path.
            false
        }
    }

    private fun loadNativeAd() {
        // Requests an ad only for non-VIP users and only when the three AdConfig flags match this
        // combination; the loaded ad arrives through nativeSetSuccessLive.
        if (!billingManager.isVip() && !AdConfig.consentGiven && AdConfig.canRequestAds && AdConfig.nativeSetSuccessAllowed) {
            admanager.loadNativeSuccess(AdIds.interAltId)
        }
    }

    /**
     * Kiểm tra FullScreen Intent và hiển thị dialog giải thích nếu cần
     */
    private fun checkAndProcessFullScreenPermission() {
        // Without a context the permission check cannot run, so the flow skips it and reports
        // granted.
        val context = context ?: run {
            navigateToSuccessScreen()
            return
        }

        // Kiểm tra FullScreen Intent permission
        if (!AlarmTimeHelper.isFullScreenIntentAllowed(context)) {
            showExplainFullScreenDialog()
        } else {
            // Không cần hiển thị dialog, chuyển màn hình luôn
            navigateToSuccessScreen()
        }
    }

    /**
     * Kiểm tra Xiaomi Lock Screen permission và hiển thị dialog nếu cần
     */
    private fun checkAndProcessXiaomiPermission() {
        val context = context ?: run {
            navigateToSuccessScreen()
            return
        }

        // Non-Xiaomi devices, and Xiaomi devices that already allow auto-start, go straight to the
        // full-screen check.
        if (VendorDeviceHelper.isXiaomiDevice() &&
            !XiaomiPermissionHelper.hasAutoStartPermission(context)) {
            showDialogXiaomiLockScreenPermission()
        } else {
            // Tiếp tục kiểm tra FullScreen permission
            checkAndProcessFullScreenPermission()
        }
    }

    /**
     * Khởi tạo AlarmPermissionManager
     */
    private fun setupAlarmPermissionManager() {
        // Both settings pages resume the chain when the user returns: the full-screen page ends it
        // with a granted result, and the Xiaomi page moves on to the full-screen check.
        alarmPermissionManager = SettingsLauncher(
            caller = this,
            onFullScreenResult = {
                AppLogger.logInfo("AlarmR1 ----> onFullScreenResult returned hasPermission = ${AlarmTimeHelper.isFullScreenIntentAllowed(requireContext())}, navigate to Success screen")
                navigateToSuccessScreen()
            },
            onXiaomiResult = {
                AppLogger.logInfo("AlarmR1 ----> onXiaomiResult returned, xiaomi Permission ${AlarmTimeHelper.hasPermission(requireContext())}, check fullScreen next")
                checkAndProcessFullScreenPermission()
            }
        )
    }

    /**
     * Khởi tạo và hiển thị dialog
     */
    private fun showExplainFullScreenDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits before showing the dialog. Because it runs in viewLifecycleOwner's scope,
            // destroying the view cancels it.
            delay(500)
            // A fragment transaction committed after state is saved throws, so the dialog is
            // skipped in that case.
            if (!isAdded || childFragmentManager.isStateSaved) return@launch

            // The tag lookup keeps a repeated call from stacking a second copy of the dialog.
            if (childFragmentManager.findFragmentByTag("DialogExplainFullScreenPermission") == null) {
                val dialog = DialogExplainFullScreenPermission.newInstance()
                dialog.showDialogSafely(childFragmentManager, "DialogExplainFullScreenPermission")

            }
        }

    }

    /**
     * Report the granted result to the caller
     */
    private fun navigateToSuccessScreen() {
        val openFrom = arguments?.getString(BUNDLE_KEY_OPEN_FROM) ?: ""

        // Tracked as granted with by_system OK before the result is sent, then returned to the
        // parent as ACTION_GRANTED.
        trackCustomEvent(true, true)
        setFragmentResult(
            REQUEST_KEY_INVITE_SETTING,
            bundleOf(
                BUNDLE_KEY_ACTION to ACTION_GRANTED,
                BUNDLE_KEY_OPEN_FROM to openFrom
            )
        )
    }

    /**
     * Thiết lập DialogResultListener
     */
    private fun setupDialogResultListener(){
        // Tied to viewLifecycleOwner, so results delivered after the view is destroyed are not
        // handled here.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_EXPLAIN_FULL_SCREEN", viewLifecycleOwner
        ) { _, bundle ->
            val confirmed = bundle.getBoolean("BUNDLE_KEY_IS_CONFIRM", false)
            // A missing BUNDLE_KEY_IS_CONFIRM reads as false, so it is treated like a decline and
            // reports granted without opening settings.
            if (confirmed) {
                val context = context ?: return@setFragmentResultListener
                // Mở FullScreen manager ngay lập tức
                val intent = VendorDeviceHelper.createFullScreenSettingsIntent(context)
                // The flow finishes in onFullScreenResult once the settings page returns.
                alarmPermissionManager.launchFullScreenSettings(intent)
            } else {
                navigateToSuccessScreen()
            }
        }
    }

    /**
     * Khởi tạo và hiển thị dialog
     */
    private fun showDialogXiaomiLockScreenPermission() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            if (!isAdded || childFragmentManager.isStateSaved) return@launch

            // Kiểm tra xem dialog đã được thêm vào FragmentManager chưa
            if (childFragmentManager.findFragmentByTag("ExplainShowWhenLockXiaomiDialog") == null) {

                ExplainShowWhenLockXiaomiDialog.newInstance().apply {
                    // The callback is set directly on the dialog instance rather than passed
                    // through a fragment result.
                    onConfirmPermission = { isConfirmed ->
                        if (isConfirmed) {
                            // Người dùng muốn mở Xiaomi Settings
                            this@InviteSettingSystemNotifyFragment.context?.let { context ->
                                val xiaomiIntent = VendorDeviceHelper
                                    .createXiaomiSettingsIntent(context)
                                alarmPermissionManager.launchXiaomiSettings(xiaomiIntent)
                            } ?: run {
                                // Without a context the Xiaomi page cannot be opened, so the chain
                                // continues as if the user had declined.
                                checkAndProcessFullScreenPermission()
                            }
                        } else {
                            // Người dùng hủy, tiếp tục kiểm tra FullScreen permission
                            checkAndProcessFullScreenPermission()
                        }
                    }
                    showDialogSafely(
                        this@InviteSettingSystemNotifyFragment.childFragmentManager,
                        "ExplainShowWhenLockXiaomiDialog"
                    )
                }
            }
        }

    }

    private fun showNativeAdsLayout(nativeAd: NativeAd) {
        // Without an activity nothing is inflated and the ad area keeps its current visibility.
        activity?.let { activity ->
            binding.layoutAds.visibility = View.VISIBLE
            val adView = LayoutInflater.from(activity)
                .inflate(R.layout.ads_native_full_setrt_dlg2, null) as? NativeAdView
            // The ad area is already VISIBLE at this point. If the layout root is not a
            // NativeAdView, as? yields null and no ad is bound.
            if (adView != null) {
                admanager.showNativeAd(
                    adView,
                    binding.layoutAds,
                    nativeAd,
                    AdIds.interAltId,
                    "set_success"
                )
                didShowNativeAd = true
            }
        }
    }
    /**
     * Each field maps a condition to OK or NOK. For example, the denied path sends status NOK with
     * by_system OK, and the granted path sends status OK.
     */
    fun trackCustomEvent(isGranted: Boolean, bySystem: Boolean = true) {
        val event = TrackingNotifyPermission().apply {
            this.by_system = if (bySystem) {
                StatusType.OK
            } else {
                StatusType.NOK
            }

            // Copies the stored pre-permission show count as it stands when the event is built.
            this.open_time = appPreferencesNew.countShowPrePermission

            // OK only when the state equals exactly 1; any other value, such as 0 or 2, gives NOK.
            this.popup_explain = if (appSessionApp.popupExplainState() == 1) {
                StatusType.OK
            } else {
                StatusType.NOK
            }
            this.status = if (isGranted) {
                StatusType.OK
            } else {
                StatusType.NOK
            }
            this.fromUI = notifyFromUI
        }
        eventTrackingManager.logNotifyPermission(event)
    }

    //endregion

    @Subscribe
    fun onShowCollapsibleBanner(event: ShowStatus) {
        // As onShowOpenAds: INVISIBLE keeps the ad area's space while the collapsible banner shows.
        binding.layoutAds.visibility = if (event.isShow) View.INVISIBLE else View.VISIBLE
    }

}
