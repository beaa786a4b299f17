/*
 * Shows a confirmation screen after a request. Its subtitle is built from the passed email, and
 * its panel depends on whether notification permission is granted. Arguments stored by
 * createInstance are read lazily, and the permission helper is built in onCreate. setup then wires
 * the back callback and the buttons once the view exists. Back and the home button both set the
 * session type to HOME, log the screen, close the fragment and post BackHomeState on EventBus.
 */
package com.lorbevel.best_ringtone.free2017.ui.request_success

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRequestSuccessBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.inappbilling.utils.hide
import com.tp.inappbilling.utils.setVisibleIf
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.BackHomeState
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class RequestSuccessFragment : Hilt_RequestSuccessFragment<FragmentRequestSuccessBinding>() {
    companion object {
        const val BUNDLE_KEY_REQUEST_SUCCESS_NOTIFY_FROM = "bundle.key.request_success_notify_from"
        const val BUNDLE_KEY_REQUEST_SUCCESS_EMAIL = "bundle.key.request_success_email"

        /**
         * A JvmStatic entry point that delegates to createInstance, so both build the same
         * arguments bundle.
         */
        @JvmStatic
        fun newInstance(
            notifyFromUi: String,
            email: String
        ): RequestSuccessFragment = createInstance(notifyFromUi, email)

        fun createInstance(
            notifyFromUi: String,
            email: String
        ): RequestSuccessFragment {
            return RequestSuccessFragment().apply {
                arguments = bundleOf(
                    BUNDLE_KEY_REQUEST_SUCCESS_NOTIFY_FROM to notifyFromUi,
                    BUNDLE_KEY_REQUEST_SUCCESS_EMAIL to email
                )
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_request_success

    private var permissionHelper: NotificationPermissionHelper? = null
    /**
     * A missing value falls back to "alarm_screen". It is first read when onCreate builds the
     * helper, which receives it as fromUI.
     */
    private val notifyFromUI by lazy {
        arguments?.getString(BUNDLE_KEY_REQUEST_SUCCESS_NOTIFY_FROM).orDefaultText(
            "alarm_screen"
        )
    }
    /**
     * An absent email becomes an empty string, which makes setup pick the robot subtitle.
     */
    private val emailUser by lazy {
        arguments?.getString(BUNDLE_KEY_REQUEST_SUCCESS_EMAIL).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is created once per fragment instance. Its granted callback accesses binding,
        // which exists only after the view is created.
        setupNotifyPermissionHelper()
    }

    /**
     * Enabled from construction. Back restores the HOME session type and tracking before closing,
     * then notifies EventBus subscribers with BackHomeState.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppSessionMng.getInstance().updateType(UIType.HOME.value)
            eventTrackingManager.logGoToScreen(ScreenName.HOME.value)
            closeFragment(this@RequestSuccessFragment)
            EventBus.getDefault().post(BackHomeState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        setup()
    }

    private fun setup() {
        // Entering this screen marks session and tracking as POLICY; the back callback switches
        // both back to HOME.
        AppSessionMng.getInstance().updateType(UIType.POLICY.value)
        eventTrackingManager.logGoToScreen(ScreenName.POLICY.value)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // Exactly one of the two panels is visible, chosen from the permission state at setup
        // time.
        val isOnNtf = AppUtils.hasNotificationPermission(requireActivity())
        binding.layoutOnNtf.setVisibleIf(isOnNtf)
        binding.layoutOffNtf.setVisibleIf(!isOnNtf)
        binding.tvSubTitle.text =
            if (emailUser.isNotEmpty()) {
                // formatNameValue inserts the user's email into the premium subtitle text.
                getString(R.string.ic_premium_subtitle).formatNameValue(emailUser)
            } else {
                getString(R.string.ic_premium_subtitle_robot)
            }
        binding.btnGoHome.setSafeClickListener {
            // Routing through the dispatcher reaches backCallback, so this button behaves like a
            // system back press; the isAdded check ignores clicks once the fragment is detached.
            if (!isAdded) return@setSafeClickListener
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.btnTurnOnNtf.setSafeClickListener {
            permissionHelper?.checkAndRequest()
        }
    }

    private fun setupNotifyPermissionHelper() {
        permissionHelper =
            NotificationPermissionHelper(
                fragment = this,
                appPreferencesNew = preferencesNew,
                appSessionApp = appSessionApp,
                eventTrackingManager = eventTrackingManager,
                fromUI = notifyFromUI,
                onPermissionGranted = {
                    binding.layoutOnNtf.show()
                    binding.layoutOffNtf.hide()
                },
                onPermissionDenied = {
                    // do nothing
                },
                onPermissionDisable = {
                    permissionHelper?.showPermissionNtfSystem(requireActivity())

                }
            )
    }
}
