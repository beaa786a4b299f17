/*
 * Hosts the alarm screen's two pages, an alarm page and a World Cup page, in a ViewPager2 that
 * can't be swiped, and restyles the views around them to match the page shown. Tab clicks, or tab
 * requests arriving on the activity-scoped shared view model, move the pager; each page change
 * writes World Cup mode back to that view model. Its mode and World Cup alarm count are combined
 * into one theme update. A notification warning dims the pager while permission is missing,
 * rechecked on resume, when the alarm list grows and when a permission helper reports back. The
 * "view all" buttons go through a native ad before opening the match list.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdIds
import app.config.LocaleRegion
import app.prefs.RingtonePreferences
import app.url.ServerUrls
import ads2.RewardedAdListener
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragManageAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.SystemSettingPermissionHelper
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ManageAlarmFragment: Hilt_ManageAlarmFragment<FragManageAlarmBinding>() {

    /**
     * Fragment-scoped, so it is separate from the view models of the child pages; it supplies the
     * alarm list watched for growth.
     */
    private val viewModel: AlarmViewModel by viewModels()
    /**
     * Built in onCreate; it opens system settings and reports the permission state on return,
     * which ends up in updateStatusWarningNotify.
     */
    private var settingPermissionHelper: SystemSettingPermissionHelper? = null
    /**
     * Built in onCreate and used by the "turn on notifications" button; when the permission is
     * disabled it hands off to settingPermissionHelper.
     */
    private var permissionHelper: NotificationPermissionHelper? = null
    /**
     * Activity-scoped, so this fragment, its child pages and the host share one instance; tab,
     * sync and theme events all travel through it.
     */
    val shareViewModel: SharedNavigationViewModel by activityViewModels()
    @Inject
    lateinit var alarmManager: AlarmManager
    @Inject
    lateinit var appPreferencesNew: RingtonePreferences

    /**
     * Gives the layout that FragManageAlarmBinding is bound to.
     */
    override fun getLayoutRes(): Int {
        return R.layout.frag_manage_alarm
    }

    /**
     * -1 marks "no list seen yet", so the first emission only records a baseline. Unlike the view,
     * it is a fragment field and survives view recreation.
     */
    private var previousAlarmCount = -1

    /**
     * Both helpers are made here, before any view exists, so clicks, onResume and each other's
     * callbacks find them non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSettingPermissionHelper()
        setupNotifyPermissionHelper()
    }

    /**
     * Rechecks the warning each time the user returns, e.g. from system settings or the permission
     * dialog.
     */
    override fun onResume() {
        super.onResume()
        updateStatusWarningNotify()
    }

    /**
     * The pager is set up before the observers start, and its page callback is what feeds World
     * Cup mode to the theme collector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setUpClick()
        setupViewPager()
        observeThemeChange()
        observeAlarmChanges()
    }

    /**
     * Below Android 13 (TIRAMISU) there is no runtime notification permission, so it counts as
     * granted. Any error while checking is logged and counts as not granted.
     */
    private fun checkNotificationPermission(context: Context): Boolean {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true
            else ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } catch (ex: Throwable) {
            AppLogger.logDebug("Error when check permission Notify: ${ex.message}")
            false
        }
    }

    /**
     * Refreshes the warning only when the list grows. First emission of 2 alarms records 2 with no
     * call; a later 3 triggers updateStatusWarningNotify; a drop to 1 just records 1.
     */
    private fun observeAlarmChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.alarmListState.collectLatest { alarmList ->
                    val currentCount = alarmList.size

                    // Chỉ gọi khi số lượng alarm TĂNG (tức là vừa add thành công)
                    if (previousAlarmCount != -1 && currentCount > previousAlarmCount) {
                        updateStatusWarningNotify()
                    }

                    previousAlarmCount = currentCount
                }
            }
        }
    }


    /**
     * Three collectors run side by side in the STARTED scope; they are cancelled when the view
     * stops and started again when it restarts.
     */
    private fun observeThemeChange() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // combine emits only once both flows have a value, then again whenever either
                    // changes, so the theme always uses the latest mode and count together.
                    shareViewModel.isWorldCupMode.combine(shareViewModel.countAlarmWorldCup) { isWC, count ->
                        isWC to count
                    }.collect { (isWorldCup, count2) ->
                        updateUITheme(isWorldCup, count2)
                    }
                }

                // collect alarm actions
                launch {
                    shareViewModel.alarmAction.collect { action ->
                        when (action) {
                            is SharedNavigationViewModel.NavigationAction.AddAlarm -> {

                            }
                            is SharedNavigationViewModel.NavigationAction.SynchronizeAlarms -> {
                                // The system alarm list carried by the action is handed to this
                                // fragment's view model to reconcile.
                                viewModel.synchronizeAlarmsWithSystem(action.alarms)
                            }
                            is SharedNavigationViewModel.NavigationAction.SelectWorldCupTab -> {
                                // performClick goes through the same click handler as a tap, so
                                // the tab styling and pager position stay in step.
                                binding.btnTabWorldCup.performClick()
                            }
                            is SharedNavigationViewModel.NavigationAction.SelectAlarmTab -> {
                                binding.btnTabAlarm.performClick()
                            }
                            // ShowAlarmSetSuccess: the set-success dialog is the alarm tab's (AlarmFragment,
                            // page 0), shown there once; a second one here would stack over it.
                            else -> Unit
                        }
                    }
                }

                // collect success dialog events
                launch {
                    shareViewModel.successDialogEvent.collect { action ->
                        when (action) {
                            SharedNavigationViewModel.NavigationEvent.Back -> Unit
                            // The alarm tab, whose dialog it comes from, opens the preview.
                            SharedNavigationViewModel.NavigationEvent.PreviewAction -> Unit
                            SharedNavigationViewModel.NavigationEvent.Dismiss -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits 500 ms, then builds the banner URL from the lowercased country code; for code "US" the
     * file is "alarmworldcup_us.png". Glide preloads it into the disk cache off the main thread.
     * After a fixed one-second wait, not tied to the preload finishing, it is loaded into
     * ivBanner2 on the main thread with a placeholder.
     */
    private fun preloadBannerImage() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            val bannerUrl = ServerUrls.getInstance()
                .CollectionImageUrl()
                .withImage("alarmworldcup_${LocaleRegion.countryCode.lowercase()}.png")
                .toString()
            AppLogger.logInfo("AlarmR1 ----> Preloading banner: $bannerUrl")

            // Both requests use DiskCacheStrategy.AUTOMATIC, so the second load can be served from
            // the entry the preload wrote.
            Glide.with(this@ManageAlarmFragment)
                .load(bannerUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .preload()

            // Sau khi preload xong, load vào ImageView
            delay(1000)
            // Glide's into() must run on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                Glide.with(this@ManageAlarmFragment)
                    .load(bannerUrl)
                    .placeholder(R.drawable.image_banner_default)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(binding.ivBanner2)
            }
        }
    }

    /**
     * The two tab handlers restyle the tabs directly, then move the pager; the page callback then
     * updates World Cup mode. Page 0 is the alarm tab and page 1 the World Cup tab, matching
     * setupViewPager.
     */
    private fun setUpClick() {
        binding.btnTabAlarm.setSafeClickListener {
            updateTabTheme(false)
            binding.viewPager.setCurrentItem(0, true)
        }
        binding.btnTabWorldCup.setSafeClickListener {
            updateTabTheme(true)
            binding.viewPager.setCurrentItem(1, true)
        }

        // Adding is handled by whoever receives AddAlarm on the shared view model.
        binding.btnAddAlarm.setSafeClickListener {
            shareViewModel.sendAction(
                SharedNavigationViewModel.NavigationAction.AddAlarm
            )
        }

        binding.btnViewAllMatches.setSafeClickListener {
            showNativeFullScreenAllMatch()
        }
        binding.btnViewAll.setSafeClickListener {
            showNativeFullScreenAllMatch()
        }

        binding.btnTurnOnNotifications.setSafeClickListener {
            permissionHelper?.checkAndRequest()
        }
    }

    /**
     * If the permission is granted here, the warning is refreshed at once. If it is disabled, a
     * toast explains the settings step and system settings open; the result then returns through
     * settingPermissionHelper's callbacks.
     */
    private fun setupNotifyPermissionHelper() {
        permissionHelper = NotificationPermissionHelper(
            fragment = this,
            preferencesNew, appSessionApp, eventTrackingManager,
            fromUI = "alarm_permission_banner",
            onPermissionGranted = { updateStatusWarningNotify() },
            onPermissionDenied = {},
            onPermissionDisable = {
                val message = getString(R.string.message_setting_notification)
                showToast(message)
                settingPermissionHelper?.openSystemSettingsSafely()
            }
        )
    }

    /**
     * Uses checkNotificationPermission to judge the state after the user comes back from settings.
     * Either outcome is tracked through the notification helper and refreshes the warning.
     */
    private fun setupSettingPermissionHelper() {
        settingPermissionHelper = SystemSettingPermissionHelper(
            fragment = this,
            checkPermissionStrategy = { context -> checkNotificationPermission(context)},
            onPermissionGranted = {
                permissionHelper?.trackCustomEvent(true,true)
                updateStatusWarningNotify()
            },
            onPermissionDenied = {
                permissionHelper?.trackCustomEvent(false,true)
                updateStatusWarningNotify()
            }
        )
    }

    private fun setupView() {
        preloadBannerImage()
        // Joins the two team labels with a single space.
        binding.tvMatchTeams2.text = "${getString(R.string.text_local)} ${getString(R.string.text_away)}"
    }

    /**
     * FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager.
     * Position 0 builds AlarmFragment and every other index builds WorldCupAlarmFragment. With
     * swiping turned off, only setCurrentItem calls change the page.
     */
    private fun setupViewPager() {
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> AlarmFragment.newInstance()
                    else -> WorldCupAlarmFragment.newInstance()
                }
            }
        }

        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page change, whether from a tap or a forwarded tab action, ends here;
                // World Cup mode is true only on page 1.
                shareViewModel.setWorldCupMode(position == 1)
            }
        })
    }

    private fun showNativeFullScreenAllMatch() {
        // Every outcome opens the list of all matches: no ad shown, dismissed, failed to show, or no
        // activity attached.
        activity?.let { act ->
            admanager.showNativeBackupDialogV2(act, object : RewardedAdListener(){
                override fun onAdImpression() {
                    super.onAdImpression()
                }
                override fun onAdDismissed() {
                    super.onAdDismissed()
                    shareViewModel.navigateTo(SharedNavigationViewModel
                        .NavigationEvent2.ToListAlarm(false))

                }

                override fun onAdNotShown() {
                    super.onAdNotShown()
                    shareViewModel.navigateTo(SharedNavigationViewModel
                        .NavigationEvent2.ToListAlarm(false))

                }

                override fun onAdFailedToShow(error: FullScreenContentError) {
                    super.onAdFailedToShow(error)

                    shareViewModel.navigateTo(SharedNavigationViewModel
                        .NavigationEvent2.ToListAlarm(false))

                }

            }, AdIds.nativeTenthId, 1)

        } ?: shareViewModel.navigateTo(SharedNavigationViewModel
            .NavigationEvent2.ToListAlarm(false))
    }

    /**
     * With permission granted, the warning hides and the pager goes back to full opacity. Without
     * it, the warning shows and the pager dims to 0.3 only once an alarm has been created
     * successfully; otherwise the views are left as they were. Uses requireContext, so it runs
     * only while attached.
     */
    private fun updateStatusWarningNotify(){
        if(AppUtils.hasNotificationPermission(requireContext())){
            binding.containerWarningNotify.hide()
            binding.viewPager.setAlpha(1f)
        }else{
            if (preferencesNew.didCreateAlarmSuccess){
                binding.containerWarningNotify.show()
                binding.viewPager.setAlpha(0.3f)
            }
        }
    }

    /**
     * Selects the tab strip background and the active button style per tab; the alarm tab uses its
     * own active drawable, while the inactive style is shared.
     */
    private fun updateTabTheme(isWorldCup: Boolean) {
        if (isWorldCup) {
            // WorldCup Selected
            binding.tabLayout.setBackgroundResource(R.drawable.holder_tab_2)
            binding.btnTabWorldCup.setBackgroundResource(R.drawable.holder_btn_active)
            binding.btnTabWorldCup.setTextColor(Color.WHITE)

            binding.btnTabAlarm.setBackgroundResource(R.drawable.holder_btn_inactive)
            binding.btnTabAlarm.setTextColor(Color.parseColor("#B6BAC3"))
        } else {
            // Alarm Selected
            binding.tabLayout.setBackgroundResource(R.drawable.holder_tab)
            binding.btnTabAlarm.setBackgroundResource(R.drawable.holder_btn_active_2)
            binding.btnTabAlarm.setTextColor(Color.WHITE)

            binding.btnTabWorldCup.setBackgroundResource(R.drawable.holder_btn_inactive)
            binding.btnTabWorldCup.setTextColor(Color.parseColor("#B6BAC3"))
        }
    }

    /**
     * isDark carries the World Cup mode flag from the combined flow. In World Cup mode, add-alarm
     * and the first banner are hidden and "view all matches" shows only when countAlarmWC is above
     * 0, e.g. 0 hides it. In alarm mode the button is always hidden.
     */
    private fun updateUITheme(isDark: Boolean,countAlarmWC: Int) {
        AppLogger.logInfo("AlarmR1 ---> isDark: $isDark,countAlarmWC = ${shareViewModel.countAlarmWorldCup}")
        if (isDark) {
            // WC theme
            if (countAlarmWC > 0){
                binding.btnViewAllMatches.show()
            }else{
                binding.btnViewAllMatches.hide()
            }
            binding.btnAddAlarm.hide()
            binding.bannerContainer.hide()
            binding.bannerContainer2.show()
            binding.rootContainer.setBackgroundResource(R.drawable.bg_linear_wc)
        } else {
            // Alarm theme
            binding.btnAddAlarm.show()
            binding.btnViewAllMatches.hide()
            binding.bannerContainer.show()
            binding.bannerContainer2.hide()
            binding.rootContainer.setBackgroundResource(R.drawable.bg_linear_alarm)
        }
    }

    companion object

}
