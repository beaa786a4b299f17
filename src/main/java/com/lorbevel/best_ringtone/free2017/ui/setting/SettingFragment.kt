/*
 * Shows the settings screen: its back handling, the reset-default-sounds flow, the notification
 * toggle, the policy, FAQ, share and email entries, and a banner ad for non-premium users. When
 * the view is created, a coroutine wires the binding and listeners and loads the banner. The view
 * also registers with EventBus, and onDestroyView undoes that. Resetting sounds runs from a
 * confirm dialog into handleResetRingtone, which either writes the defaults at once or first sends
 * the user to the system write-settings screen. The user returns through writeSettingsLauncher,
 * which checks the permission again before writing.
 */
package com.lorbevel.best_ringtone.free2017.ui.setting

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AdIds
import app.ads.config.AdConfig
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSettingBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmResetDefaultDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.PermissionChecks
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumedSafe
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import events.ShowState
import kotlinx.coroutines.launch
import listener.DialogPermissionListener
import listener.ResetDefaultListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding>() {
    /**
     * Scoped to this fragment, so it is a separate instance from the activity's MainViewModel that
     * the layout binds to.
     */
    val viewModel by viewModels<MainViewModel>()
    /**
     * Activity-scoped, so navigation requests made here reach the host that performs them.
     */
    private val navViewModel by activityViewModels<SharedNavigationViewModel>()


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner and unregisters from EventBus here, matching the registration in
        // onViewCreated, so no events are delivered to a destroyed view.
        bannerLoader?.release()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val TAG_NAME = "SettingFragment"

        fun newInstance(): Fragment {
            return SettingFragment()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_setting

    /**
     * Hides the banner on every ShowState event, whatever the event holds. A later premium
     * emission from setUpObservers can still change the visibility again.
     */
    @Subscribe
    fun onShowOpenAds(event: ShowState) {
        binding.layoutAds.container.visibility = View.GONE

    }


    /**
     * Created enabled. It is added with viewLifecycleOwner, so it stops intercepting back presses
     * once the view is destroyed. On back it sets the session UI type to profile, logs the
     * personal screen and closes this fragment.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppSessionMng.getInstance().updateType(UIType.PROFILE.value)
            eventTrackingManager.logGoToScreen(ScreenName.PERSONAL.value)
            closeFragment(this@SettingFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Checked inside the coroutine, so setup is skipped if the fragment was detached
            // before the coroutine ran.
            if (isAdded) {
                binding.lifecycleOwner = this@SettingFragment
                // Assumes the host activity is MainActivity. Any other host would throw a
                // ClassCastException here.
                binding.vm = (activity as MainActivity).viewModel
                setupView()
                setUpObservers()

                // The banner is only requested for non-premium users. The premium observer also
                // controls the container's visibility afterwards.
                if (!billingManager.isPremium()) {
                    bannerLoader = admanager.loadBanner(
                        adaptiveBannerAdId,
                        binding.layoutAds.container,
                        false,
                        false,
                        UIType.SETTING,
                        "home",
                        false,
                        isConfigSupport = AdConfig.instance.settingBannerAllowed
                    )

                }

                eventTrackingManager.logGoToScreen(ScreenName.SETTING.value)
            }
        }
    }

    private fun setUpObservers() {
        billingManager.premiumLiveData().observe(viewLifecycleOwner) { isPremium ->
            binding.layoutAds.container.visibility = if (isPremium) View.GONE else View.VISIBLE
        }
    }

    private fun setupView() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Sends the tap through the dispatcher, so the back icon runs the same backCallback logic
        // as the system back button.
        binding.iconBackSetting.setOnClickListener {
            if (!isAdded || activity == null) return@setOnClickListener
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.layoutResetRingtone.setSafeClickListener {
            val reset = ConfirmResetDefaultDialog.newInstance()
            reset.setListener(object : ResetDefaultListener {
                override fun onConfirm() {
                    handleResetRingtone()
                }

                override fun onDismiss() {
                }
            })
            reset.show(childFragmentManager, "ConfirmResetDefaultDialog")
        }

        binding.layoutOpenPolicy.setSafeClickListener {
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToPolicyScreen(false))
        }

        binding.layoutShareApp.setSafeClickListener {
            activity?.let { it1 -> CommonUtils.shareApp(it1) }
        }

        binding.layoutOpenFaq.setSafeClickListener {
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToFAQScreen(false))
        }


        // The switch state is set before the listener is attached, so loading the saved value does
        // not write it back.
        var isNotifyReadyDownload =
            preferencesNew.onNotify
        binding.switchShowNotification.isChecked = isNotifyReadyDownload

        binding.switchShowNotification.setOnCheckedChangeListener { _, isChecked ->
            preferencesNew.onNotify = isChecked
        }

        binding.layoutMenuEmail.setSafeClickListener {
            val appName: String = getString(R.string.app_name)
            // The recipient comes from a raw resource id rather than an R.string constant.
            val to = getString(2131952092)
            val subject = "[" + appName + "] To support dept"
            val body = "Hello, "
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            // If no app can take the chooser intent, the exception is caught and a toast explains
            // that no email client is installed.
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."))
            } catch (ex: java.lang.Exception) {
                Toast.makeText(
                    requireActivity(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.tvEmail.text =
            resources.getString(R.string.setting_menu_underline) + " : " + "contact@mail.example"
    }

    /**
     * Registered while the fragment is being constructed, because activity-result launchers must
     * be registered before the fragment reaches STARTED. On return it reads the permission again
     * instead of trusting the result code.
     */
    private val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val ctx = context ?: return@registerForActivityResult
            if (PermissionChecks.canWriteSettings(ctx)) {
                resetRingtoneToDefault(
                    "defaultRingtoneURI",
                    "defaultNotificationURI",
                    "defaultAlarmURI"
                )
            } else {
                Toast.makeText(
                    ctx,
                    R.string.text_change_system_sound_permission,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    /**
     * Called when the user confirms the reset dialog. Without write-settings permission, it shows
     * a permission dialog through launchOnceWhenResumedSafe and returns without writing anything.
     * If the user accepts, the system settings page for this package opens. If the user denies, a
     * toast is shown.
     */
    internal fun handleResetRingtone() {
        val ctx = context ?: return
        if (!PermissionChecks.canWriteSettings(ctx)) {
            launchOnceWhenResumedSafe(300) {
                val dialog = DialogPermissionConfirm.newInstance(-1)
                dialog.setListener(object : DialogPermissionListener {
                    override fun onAccept() {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        // The package: URI points the system screen at this app's own entry.
                        intent.data = Uri.parse("package:${ctx.packageName}")
                        writeSettingsLauncher.launch(intent)
                    }

                    override fun onDeny() {
                        Toast.makeText(ctx, R.string.permission_denied, Toast.LENGTH_LONG).show()
                    }
                })
                dialog.show(childFragmentManager, "DialogPermissionConfirm")
            }
            return
        }
        resetRingtoneToDefault(
            "defaultRingtoneURI",
            "defaultNotificationURI",
            "defaultAlarmURI"
        )
    }

    // Restores the saved sound for each type, or the system default when none is saved
    private fun resetRingtoneToDefault(vararg types: String) {
        // Each key chooses a sound type and its system default URI. A key not matched below is
        // treated as a ringtone. For example, "defaultAlarmURI" with an empty saved alarm
        // preference writes Settings.System.DEFAULT_ALARM_ALERT_URI for TYPE_ALARM. With a
        // non-empty saved value, that parsed URI is written instead.
        val ctx = context ?: return
        for (type in types) {
            try {
                var defaultValue: Uri? = Settings.System.DEFAULT_RINGTONE_URI
                var ringtoneType = RingtoneManager.TYPE_RINGTONE

                if (type == "defaultNotificationURI") {
                    defaultValue = Settings.System.DEFAULT_NOTIFICATION_URI
                    ringtoneType = RingtoneManager.TYPE_NOTIFICATION
                } else if (type == "defaultAlarmURI") {
                    defaultValue = Settings.System.DEFAULT_ALARM_ALERT_URI
                    ringtoneType = RingtoneManager.TYPE_ALARM
                }
                val uriPref = when (type) {
                    "defaultNotificationURI" -> preferencesNew.defaultNotificationUri
                    "defaultAlarmURI" -> preferencesNew.defaultAlarmUri
                    else -> preferencesNew.defaultRingtoneUri
                }
                if (!TextUtils.isEmpty(uriPref)) {
                    defaultValue = Uri.parse(uriPref)
                }
                RingtoneManager.setActualDefaultRingtoneUri(ctx, ringtoneType, defaultValue)
            } catch (e: Exception) {
                AppLogger.logErrorWithTag("SettingFragment", e, "Error resetRingtoneToDefault")
                // A SecurityException shows a toast and returns. That skips the remaining types
                // and the success toast. Other exceptions are only logged, the loop continues, and
                // success is still reported at the end.
                if (e is SecurityException) {
                    Toast.makeText(ctx, R.string.text_permission_denie_ringtone, Toast.LENGTH_LONG)
                        .show()
                    return
                }
            }
        }
        Toast.makeText(
            ctx,
            R.string.text_success_change_ringtone,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Uses the shared banner id when it is non-empty, and otherwise falls back to this screen's
     * default id from resources.
     */
    override val adaptiveBannerAdId: String
        get() {
            return AdIds.bannerId.ifEmpty {
                getString(R.string.banner_default_setting_tab)
            }
        }
}
