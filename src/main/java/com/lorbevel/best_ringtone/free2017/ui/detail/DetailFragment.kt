package com.lorbevel.best_ringtone.free2017.ui.detail

import ads.AdConfig
import alarm.AlarmTimeHelper
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.billing.prefs.BillingPreferences
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CustomSwipeRingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmPermissionManager
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.XiaomiPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.tp.inappbilling.utils.VendorDeviceHelper
import com.tp.inappbilling.utils.postDelayed
import com.tp.tracking.event.PopUpReward
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import app.domain.RingtoneStoreUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
class DetailFragment : BaseFragment<FragmentDetailBinding>(), RingtoneActionListener {

    /**
     * Scoped to the activity, so this fragment shares the same DetailViewModel instance as the
     * activity and its other fragments.
     */
    private val viewModel: DetailViewModel by activityViewModels()

    // viewModel chia sẻ với activity
    private val userProfileViewModel: UserProfileViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    private val alarmViewModel: AlarmViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    @Inject
    @ApplicationContext
    lateinit var appContext: Context
    private var permissionHelper: NotificationPermissionHelper? = null
    private lateinit var alarmPermissionManager: AlarmPermissionManager
    /**
     * Placeholder until the first page is selected. doOnPagerSelected replaces it with the real
     * ringtone.
     */
    private var ringtoneDetail = Ringtone("", "", "")
    private var ringtoneDetailSave: Ringtone? = null

    /**
     * -1 means no page has been selected yet.
     */
    private var mCurrentIndex = -1
    private val listAllRings = ArrayList<Ringtone>()
    private var mUri: Uri? = null
    private var mContactUri: Uri? = null
    private var mType = -1
    private var isDialogShowing = false
    private var rippleJob: Job? = null
    private var mStartIndex = 0
    private var inPopUpShowReward: PopUpReward = PopUpReward.REQUIRE
    private var listPositionRetriedShowTopic: MutableList<Int> = ArrayList()
    private var isClickHashtag = AtomicBoolean(false)
    private lateinit var adapter: CustomSwipeRingtoneAdapter
    private var listPositionRetriedBanner: MutableList<Int> = ArrayList()
    private var isFinish = false
    private var hasNativeDetail = false
    private var isRelatedList = false
    private var isBlockBackPress = false
    private var isClickDownload = false
    private var isPlayCompleteRingtone = false
    private var isRewarded = false
    private var fromUi = ""
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    @Inject
    lateinit var billingPreferences: BillingPreferences
    /**
     * Enabled from the start, so every back press goes through handleBackAction.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    /**
     * The launchers are registered as property initializers, because AndroidX requires
     * registration during fragment initialization, before the fragment is created.
     */
    private val downloadPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for ((_, isGranted) in permissions) {
            // A single denied permission aborts the whole request. An empty result map skips the
            // loop and goes on to processWatchAds as if everything had been granted.
            if (!isGranted) {
                Toast.makeText(appContext, R.string.permission_error, Toast.LENGTH_SHORT).show()
                // Redraws the download state of the current ringtone and logs the denial before
                // returning.
                downloadUI(viewModel.setRingtone)
                tpMetricsLoggerHelper.downloadEvent.setStatus(AppConstants.PERMISSION_DENY)?.send()
                return@registerForActivityResult
            }
        }

        processWatchAds()
    }

    private val contactPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for ((_, isGranted) in permissions) {
            // Same rule as the download request: one denial stops it, and an empty map falls
            // through to the contact picker.
            if (!isGranted) {
                handlePermissionDenied()
                return@registerForActivityResult
            }
        }

        openContactPicker()
    }

    private val pickContactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePickContactResult(result)
    }

    private val writeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleWriteSettingsResult(result)
    }

    companion object {
        private val TAG_NAME = "SongDetailFragment"
        private const val ARG_IS_RELATED_LIST = "arg_is_related_list"
        private const val ARG_DETAIL_FROM_UI = "arg_detail_from_ui"
        private const val SCALE_PERCENT = 0.9f
        private const val MAX_SCALE = 1f
        private const val MIN_SCALE = 0.9f

        /**
         * Options go into the arguments Bundle so they are restored when the system recreates the
         * fragment. getDataFromIntent reads them back.
         */
        fun newInstance(isRelatedList: Boolean = false, fromUi: String = ""): Fragment {
            return DetailFragment().apply {
                val args = Bundle()
                args.putBoolean(ARG_IS_RELATED_LIST, isRelatedList)
                args.putString(ARG_DETAIL_FROM_UI, fromUi)
                arguments = args
            }
        }
    }

    private fun addAlarmNew(ringtone: Ringtone?, typeSet: Int, isShowSystemApply: Boolean) {
        val now = LocalDateTime.now().plusMinutes(0)
        // The new id is saved before the dialog appears, so it is consumed even if the alarm is
        // never stored.
        val id = preferencesNew.getLastAlarmId() + 1
        preferencesNew.setLastAlarmId(id)

        appSessionApp.setSource("bottom_sheet")

        // A fresh alarm starts disabled and repeats on no day. When ringtone is null, the fixed
        // track, title and server id "-1" are used instead.
        val alarm = Alarm(
            id = id,
            hour = now.hour,          // ✅ start with current time
            minute = now.minute,
            isEnabled = false,
            daysOfWeek = emptyList(),   // 💡 empty (no days selected by default)
            localUri = ringtone?.url.orDefaultText("16_united_states/479_20260109/Unitedstatesmusic260113018.mp3"),
            fileCache = ringtone?.fileCache ?: "",
            isUserCreated = true,
            title = ringtone?.name.orDefaultText("Alarm Clock Short"),
            serverId = ringtone?.id.orDefaultText("-1")
        )
        this.showAlarmDialog(
            alarm, typeSet, isShowSystemApply
        )
    }

    fun animateClick(view: View) {
        // tạo hiệu ứng cho view (button, item, imageView...)

        /*
        Nó tạo ra 1 animation kiểu: scaleX  scaleY : 1.0  0.95  1.0 (thu nhỏ rồi phục hồi nhanh như nút bấm)
        duration = 200ms: animation chỉ kéo dài 0.2 giây
        addUpdateListener {}:ValueAnimator phát ra từng giá trị số (animatedValue) liên tục Lấy giá trị đó gán vào scaleX và  scaleY
        start():Chạy animation ngay
        => Tạo hiệu ứng thu nhỏ rồi trở lại (scale bounce), giống như người dùng bấm vào button.
         */

        val anim = ValueAnimator.ofFloat(1f, 0.95f, 1f).apply {
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
        }
        anim.start()
    }

    private fun canReloadBannerAd(position: Int): Boolean {
        val reloadValue = (configManager.config as CommonInfo).countRetryBanner
        return when {
            // When preloading is off, no banner reload happens, whatever the retry count.
            !AdConfig.instance.getPreloadEnabled() -> {
                return false
            }

            // This must stay ahead of the modulo branch. A zero count would otherwise throw
            // ArithmeticException, and a negative one disables reloading.
            reloadValue <= 0 -> false
            // Positions are counted from mStartIndex, not from zero. With mStartIndex = 3 and
            // countRetryBanner = 4, positions 7, 11, … qualify. Moving backwards also counts,
            // since Kotlin's remainder of -4 % 4 is 0, so position 3 - 4 = -1 would also match.
            // The start page itself never qualifies, and a position already in
            // listPositionRetriedBanner is skipped.
            position != mStartIndex && (position - mStartIndex) % reloadValue == 0 && !listPositionRetriedBanner.contains(
                position
            ) -> true

            else -> false
        }
    }

    private fun canShowDialogTopicByPosition(position: Int): Boolean {
        val canShow =
            position != mStartIndex && (position - mStartIndex) % 5 == 0 && !listPositionRetriedShowTopic.contains(
                position
            )
        AppLogger.logInfo("RT-2735 Reload canShowDialogTopic = $canShow, position = $position, mStartIndex = $mStartIndex")
        return canShow
    }

    /**
     * Kiểm tra và xử lý quyền AutoStart cho Xiaomi
     */
    private fun checkAndProcessXiaomiPermission() {
        // Once detached, there is no context for the permission checks, so the flow goes straight
        // to the success screen.
        val ctx = context ?: run {
            navigateToSuccessScreen()
            return
        }

        val isXiaomiDevice = VendorDeviceHelper.instance.isXiaomiDevice()

        // Nếu là Xiaomi và chưa có permission
        if (isXiaomiDevice && !XiaomiPermissionHelper.instance.hasAutoStartPermission(ctx)) {
            showDialogXiaomiLockScreenPermission()
            return
        }

        // Không phải Xiaomi hoặc đã có permission -> Check tiếp permission khác
        checkAndProcessFullScreenPermission()
    }

    /**
     * Kiểm tra và xử lý quyền Full Screen
     */
    private fun checkAndProcessFullScreenPermission() {
        // Same detached-fragment fallback as the Xiaomi check.
        val ctx = context ?: run {
            navigateToSuccessScreen()
            return
        }

        // Nếu chưa có permission full screen
        if (!AlarmTimeHelper.instance.isFullScreenIntentAllowed(ctx)) {
            showExplainFullScreenDialog()
            return
        }

        // Đã có hoặc không cần permission -> Navigate
        navigateToSuccessScreen()
    }

    private fun checkPermissionAndProceedSetRingtone() {
        // Only type 2 needs contacts. It asks for permission first, then opens the picker if no
        // contact is chosen yet. Once a contact is set, it falls through to prepareSetRingtone,
        // just like every other type.
        if (mType == 2) {
            // Kiểm tra quyền
            if (!AppUtils.instance.hasContactsAccess(appContext)) {
                // Yêu cầu quyền
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppUtils.instance.getBasePermissions()
                } else {
                    AppUtils.instance.getContactPermissions29()
                }
                contactPermissionLauncher.launch(permissions)
                return
            }
            if (mContactUri == null) {
                // đã có quyền, chọn contact
                openContactPicker()
                return
            }
        }

        // các trường hợp còn lại
        prepareSetRingtone()
    }

    // ==========================================================================
    // ACTIONS
    // ==========================================================================
    // sau khi chuyển page thì chạy luôn
    private fun doOnPagerSelected(position: Int) {
        mCurrentIndex = position
        isDialogShowing = false
        adapter.apply {
            setPosSelected(position)
            resetCountRepeatPlay()
        }

        // position must be a valid index into listAllRings, or this throws.
        val ringtone = listAllRings[position]
        binding.txtNameRingtone.text = ringtone.name
        binding.txtNameRingtone.isSelected = true
        viewModel.setRingtone = ringtone
        ringtoneDetail = ringtone

        // Previous is disabled on the first page, and next on the last.
        updateButtonState(binding.btnPlayPrev, position != 0)
        updateButtonState(binding.btnPlayNext, position < listAllRings.size - 1)


        postDelayed {
            viewModel.loadHashtagOfRingtone(ringtone)
        }

        // chuyển page thì phát nhạc luôn
        AppLogger.logInfoWithTag(
            TAG_NAME,
            "forcePlay onPageSelected position $position ---ring ${ringtone.name} --online ${ringtone.isOnline}",

            )
        // An online ringtone cannot play without a network, so only a toast is shown. Offline
        // ringtones still play.
        if (!NetworkUtils.isNetworkAvailable() && ringtone.isOnline == true) {
            Toast.makeText(
                binding.root.context, R.string.no_internet_connection_please_enable_wifi_or_data,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            ringtonePlayer.playList(
                listAllRings, ringtone,
                null,
                mode = ringtonePlayer.getDetailMode()
            )
        }
        viewModel.viewModelScope.launch {
            delay(100.milliseconds)
            binding.apply {
                favoriteUI(ringtone)
                downloadUI(ringtone)
            }
        }


        // notify trang xung quanh điều chỉnh font chữ, favorite,nút play ...
        binding.viewpager.post {
            adapter.notifyItemChanged(position + 1)
            postDelayed {
                adapter.notifyItemChanged(position)
            }
        }
        // Banner reload and topic dialog are both evaluated for every page change, using the rules
        // in canReloadBannerAd and canShowDialogTopicByPosition.
        handleReloadBanner(position)
        handleShowDialogAnotherTopic(position)
    }

    private fun downloadUI(ringtone: Ringtone) {
        lifecycleScope.launch {
            DownloadUiUpdate(ringtone, this@DetailFragment)
        }
    }

    private fun favoriteUI(ringtone: Ringtone, animate: Boolean = false) {
        lifecycleScope.launch {
            FavoriteUiUpdate(ringtone, this@DetailFragment, animate)
        }
    }


    private fun featureShareRingtone(view: View) {
        val now = System.currentTimeMillis()
        val lastClick = view.tag as? Long ?: 0L
        if (now - lastClick < 1000) return // nếu <1s, bỏ qua

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_msg_share))
            type = "*/*"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.lorbevel.best_ringtone.free2017"
            )
        }
        // The chooser always appears, so the user picks the target app even when one default
        // exists.
        startActivity(Intent.createChooser(intent, ""))
    }


    private fun getDataFromIntent() {
        // With no arguments, isRelatedList stays false and fromUi stays empty.
        arguments?.let {
            isRelatedList = it.getBoolean(ARG_IS_RELATED_LIST, false)
            fromUi = it.getString(ARG_DETAIL_FROM_UI, "")
        }
    }

    private fun getListHashtagByType() {
        val isCountrySupport = (configManager.config as CommonInfo).getSupportHashTagSinger(
            preferencesNew.getCountry()
        )
        AppLogger.logInfo("RT-2735 getListHashtagByType isCountrySupport: $isCountrySupport, country: ${preferencesNew.getCountry()}, canShowDialogTopic: ${preferencesNew.canShowDialogTopic()}")
        // Hashtags are fetched only when the preference allows the topic dialog and the stored
        // country supports singer hashtags.
        if (preferencesNew.canShowDialogTopic() && isCountrySupport) {
            lifecycleScope.launch {
                viewModel.fetchListHashtagByType("category")
            }
        }
    }
}
