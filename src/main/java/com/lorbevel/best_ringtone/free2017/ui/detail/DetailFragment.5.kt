package com.lorbevel.best_ringtone.free2017.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import alarm.AlarmTimeHelper
import app.ads.AdIds
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.SettingsLauncher
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setVisibleIf
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.inappbilling.utils.VendorDeviceHelper
import com.tp.inappbilling.utils.postDelayed
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment<FragmentDetailBinding>(), RingtoneActionListener {

    companion object {
        /** Creates the detail screen.
         *
         * @param isRelatedList        true if is related list
         * @param fromUi               screen that opened the detail
         * @return DetailFragment instance
         */
        fun newInstance(
            isRelatedList: Boolean = false,
            fromUi: String = ""
        ): Fragment {
            return DetailFragment().apply {
                // These keys must match the ones read back from arguments. The defaults are false
                // and an empty string.
                arguments = Bundle().apply {
                    putBoolean("arg_is_related_list", isRelatedList)
                    putString("arg_detail_from_ui", fromUi)
                }
            }
        }
    }

    private var permissionHelper: NotificationPermissionHelper? = null
    private lateinit var alarmPermissionManager: SettingsLauncher

    private var mStartIndex = 0
    private var hasNativeDetail = false

    private fun setStartPage(fragment: DetailFragment) {
        // smoothScroll false jumps straight to the start page with no animation.
        fragment.binding.viewpager.setCurrentItem(fragment.mStartIndex, false)
    }

    private fun applyPageTransform(
        offsetPx: Int,
        pageMarginPx: Int,
        page: View,
        offset: Float
    ) {
        // Assumes the page sits inside ViewPager2's internal RecyclerView, so its grandparent is
        // the ViewPager2. Any other parent makes this cast throw.
        val viewPager = page.parent.parent as ViewPager2
        // Offset to pull neighbouring pages into view. With offsetPx 40, pageMarginPx 16 and
        // offset 0.5 this gives -(2*40+16)*0.5 = -48 px.
        val pageOffsetPx = -(2 * offsetPx + pageMarginPx) * offset
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In RTL layouts pages run the other way, so the sign is flipped to keep neighbours
            // peeking from the correct side.
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -pageOffsetPx
            } else {
                page.translationX = pageOffsetPx
            }
        }
        // The centred page (offset 0) keeps full size, and a page one position away (offset ±1)
        // shrinks to about 0.9.
        val scale = 1f - abs(offset) * 0.100000024f
        page.scaleX = scale
        page.scaleY = scale
    }

    private fun setupAlarmPermissionManager() {

        alarmPermissionManager = SettingsLauncher(
            fragment = this,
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

    private fun setupDialogResultListener() {
        childFragmentManager.setFragmentResultListener(
            "REQUEST_EXPLAIN_FULL_SCREEN",
            viewLifecycleOwner
        ) { _, bundle ->
            val isConfirm = bundle.getBoolean("BUNDLE_KEY_IS_CONFIRM", false)
            // On confirm the full-screen settings open. On decline the flow skips straight to
            // success. A detached fragment has no context, so nothing happens.
            if (isConfirm) {
                // Xin quyền
                val context = context ?: return@setFragmentResultListener
                // User confirmed in the dialog
                // Launch full screen intent settings

                val intent = VendorDeviceHelper.getPermissionIntent(context)
                alarmPermissionManager.launchFullScreenSettings(intent)
            } else {
                navigateToSuccessScreen()
            }
        }
    }

    private fun setupHashtagDetail() {

        viewModel.listHashtagLiveData.observe(viewLifecycleOwner, Observer { list ->
            lifecycleScope.launch(block = HashtagDetailCoroutine(this@DetailFragment))
            // A null or empty list hides both hashtag views.
            if (list.isNullOrEmpty()) {
                binding.tvHashTag1.hide()
                binding.layoutHashtag2.hide()
            } else {
                processShowHashtag(binding.tvHashTag1, 0, list, false)
                processShowHashtag(binding.tvHashTag2, 1, list, isHashtag2 = true)
            }
        })
    }

    private fun setupLoadNativeBannerDetail() {
        // onOpenAds is cleared before the billing check, so it is cleared even when no ad is
        // loaded.
        admanager.onOpenAds = false
        lifecycleScope.launch {
            //check buy inapp
            if (billingManager.isRewardLoaded()) {
                return@launch
            }
            admanager.loadNativeDetail(AdIds.nativeAltId)
        }
    }

    private fun setupNotifyPermissionHelper() {
        // Permission chain: notification, then Xiaomi, then full screen, then the success screen.
        // A denial or a settings click sends the user to system settings instead.
        val helper = NotificationPermissionHelper(
            fragment = this,
            preferencesManager = preferencesNew,
            appSessionManager = appSessionApp,
            eventTrackingManager = eventTrackingManager,
            screen = "alarm_bottom_sheet",
            onSetAlarmSuccess = { // Đã cho phép thông báo

                // Tiếp tục xử lý logic cài đặt báo thức
                checkAndProcessXiaomiPermission()
            },
            showEnableSetting = { //User click vao setting vao enable noti moi
                viewModel.toInviteSettingSystem(
                    from = "open.from.alarm",
                    screen = "alarm_bottom_sheet"
                )
            },
            onPermissionDenied = {
                viewModel.toInviteSettingSystem(
                    from = "open.from.alarm",
                    screen = "alarm_bottom_sheet"
                )
            },
        )
        permissionHelper = helper
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each STARTED and is cancelled on STOPPED.
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                ApplyStateCoroutine(this@DetailFragment)
            )
        }

        lifecycleScope.launch {
            viewModel.settingUiActionFlow.collect(
                SettingUiActionCollector(this@DetailFragment)
            )
        }

        lifecycleScope.launch {
            appSessionApp.isStartup().collect(
                UserProfileCollector(this@DetailFragment)
            )
        }

        billingManager.vipLiveData().observe(viewLifecycleOwner, Observer { isVip ->
            if (!appSessionApp.dismissEvent) {
                admanager.setVip(true)
                binding.frameAds.visibility = View.GONE
                binding.layoutDetailVip.visibility = View.GONE
                return@Observer
            }

            admanager.setVip(isVip)
            if (isVip) {
                binding.frameAds.hide()
            }
            // The VIP layout shows only for non-VIP users when detailVipType is 1.
            val hideVipLayout = isVip || appSessionApp.detailVipType != 1
            binding.layoutDetailVip.setVisibleIf(!hideVipLayout)
        })

        // Only the move to background (true) schedules the sale notification.
        AppSessionMng.getInstance().pendingState.observe(viewLifecycleOwner, Observer { isAppBackground ->
                if (!isAppBackground) return@Observer
                (activity as? DetailActivity)?.schedulerNotifySaleOffOutApp()
            }
        )

        // The loading layout is hidden in every case. Null stops there, true shows the reward and
        // false takes the no-ads unlock path.
        viewModel.onLoadAdsLiveData.observe(viewLifecycleOwner, Observer { isReward ->
            if (isReward == null) {
                hideLayoutLoading()
                return@Observer
            }
            hideLayoutLoading()
            if (isReward) {
                AppLogger.logInfo("RT-2984 RewardedAdsLoader ------> Show Rewarded ")
                processShowReward()
            } else {
                AppLogger.logInfo("RT-2984 RewardedAdsLoader ------> Unlock no ads ")
                processShowFailReward()
            }
        })

        viewModel.hashtagByTypeLiveData.observe(viewLifecycleOwner, Observer { listHashTag ->
            if (!listHashTag.isNullOrEmpty()) {
                // Only the first 9 hashtags are posted.
                val subList = listHashTag.take(9)
                appSessionApp.callback.postValue(subList)
            } else {
                return@Observer
            }

        })
        viewModel.ringOfTopicLiveData.observe(viewLifecycleOwner, Observer { listRing ->
            if (!listRing.isNullOrEmpty()) {
                AppLogger.logInfo("RT-2735 ringOfTopicLiveData listRing: ${listRing.size}")
                resetListDataDetail(listRing, null)

                // The type update runs one second after the list reset.
                postDelayed(1000) {
                    AppSessionMng.getInstance().updateType(UIType.BOTTOM_SHEET.value)
                }

            } else {
                return@Observer
            }
        })
        admanager.getNativeHomeLive().observe(viewLifecycleOwner, Observer { nativeAd ->
            if (nativeAd == null) return@Observer
            // When isRewardLoaded is true no native ad is attached, matching the early return in
            // setupLoadNativeBannerDetail.
            if (billingManager.isRewardLoaded()) return@Observer
            val activity = activity ?: return@Observer
            val inflater = LayoutInflater.from(activity)
            val adView = inflater.inflate(R.layout.layout_ads_native_medium_vertical, null)
            // If the layout root is not a NativeAdView, nothing is attached and hasNativeDetail
            // stays false.
            val nativeAdView = adView as? NativeAdView ?: return@Observer
            admanager.attachNativeAd(
                nativeAdView,
                binding.frameAds,
                nativeAd,
                AdIds.nativeAltId,
                "detail"
            )
            // Set only after a successful attach.
            hasNativeDetail = true
        })
    }

}
