/*
 * Shows a swipeable pager of ringtones, plays whichever page is selected, and runs the download,
 * set-as, favorite, share, report and alarm flows for the current ringtone. loadIntentData picks
 * the starting ringtone, processListRingtone later fills listAllRings (the list the adapter
 * shares) and mStartIndex, and setStartPage moves the pager there. Each selection passes through
 * doOnPagerSelected, which updates ringtoneDetail and viewModel.setRingtone, starts playback and
 * may reload a banner or offer the topic dialog. mType holds the pending action (0 alarm, 1
 * notify, 2 contact, 3 ring, 4 download, 5 favorite) and is read by the permission and set steps
 * that follow. Alarm setup checks the notification permission, then vendor auto-start, then
 * full-screen intent, and ends in navigateToSuccessScreen.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import app.ads.config.AdConfig
import ads2.RewardedAdListener
import alarm.AlarmTimeHelper
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdIds
import app.billing.prefs.BillingPreferences
import app.domain.RingtoneStoreUseCase
import app.playback.PlayerWrapper
import app.tracking.FirebaseAnalyticHelper
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.gson.Gson
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.DialogDownloadSuccessEvent
import com.lorbevel.best_ringtone.free2017.data.model.HashtagModel
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CustomSwipeRingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.SettingsLauncher
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopic
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmAdsContentVip
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmApplySystemAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDownload
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmWatchAds
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogInviteRewarded
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionWordCupSet
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainShowWhenLockXiaomiDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.RingtoneDownloadSuccessDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.PopupReportDialog
import com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel
import com.lorbevel.best_ringtone.free2017.utils.ApiCompat
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.lorbevel.best_ringtone.free2017.utils.NotificationPermissionHelper
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.XiaomiPermissionHelper
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideView
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumed
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumedSafe
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.lorbevel.best_ringtone.free2017.utils.extensions.playClickEffect
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import com.tp.inappbilling.utils.show
import com.lorbevel.best_ringtone.free2017.utils.extensions.showDialogSafely
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import com.tp.inappbilling.utils.VendorDeviceHelper
import com.tp.inappbilling.utils.postDelayed
import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import events.InterAlarmState
import events.OpenFaqEvent
import events.PlayCompleteEvent
import events.PlayingRingtoneEvent
import events.RingtoneRowItem
import events.RingtoneSelection
import events.RingtoneUiItem
import iap.DefaultValues
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.NotifyPermissionDialogListener
import listener.VipDialogListener
import listener.DialogConfirmListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import player.PlaybackState
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

/**
 * onCreate hands this fragment to viewModel.navigator, and the overrides below (downloadSuccess,
 * downloadFail, setRingtoneSuccess, setRingtoneFail, callbackUpdateRingtone, hideWaiting) receive
 * the results of work started here.
 */
@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment<FragmentDetailBinding>(), RingtoneActionListener {

    /**
     * Scoped to the host activity, so setRingtone and the other view model state outlive this
     * fragment's view and are shared with anything else using the same activity-scoped instance.
     */
    internal val viewModel: DetailViewModel by activityViewModels()

    // viewModel chia sẻ với activity
    internal val userProfileViewModel: UserProfileViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    /**
     * Also scoped to the activity through ownerProducer, like userProfileViewModel above.
     */
    internal val alarmViewModel: AlarmViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    /**
     * Toasts and permission checks use the application context, which stays available whether or
     * not the fragment is attached.
     */
    @Inject
    @ApplicationContext
    lateinit var appContext: Context
    /**
     * Built in onCreate by setupNotifyPermissionHelper; the notification dialog's listeners call
     * it through safe calls.
     */
    private var permissionHelper: NotificationPermissionHelper? = null
    /**
     * Assigned in onCreate; it is only used from the vendor and full-screen dialogs, which open
     * later.
     */
    private lateinit var alarmPermissionManager: SettingsLauncher
    /**
     * The ringtone that download, set and favorite actions use. It starts as an empty placeholder,
     * is replaced by loadIntentData and each page selection, and click handlers overwrite it with
     * the player's current ringtone when one exists.
     */
    var ringtoneDetail = Ringtone("", "", "")
    /**
     * Captured only on the first hashtag click, guarded by isClickHashtag.
     */
    private var ringtoneDetailSave: Ringtone? = null

    /**
     * Starts at -1 so the first onPageSelected passes the equality guard even for position 0.
     */
    private var mCurrentIndex = -1
    /**
     * The same ArrayList instance is passed to CustomSwipeRingtoneAdapter in setup, so clearing or
     * filling it here changes the adapter's data; the adapter must then be notified, as
     * setStartPage does.
     */
    internal val listAllRings = ArrayList<Ringtone>()
    private var mUri: Uri? = null
    /**
     * Target contact for mType 2. Every action entry point resets it to null, so a contact set
     * always opens the picker again.
     */
    internal var mContactUri: Uri? = null
    /**
     * Set by the click entry points: 0 alarm, 1 notify, 2 contact, other set types as ring, 4
     * download, 5 favorite; -1 until the first action.
     */
    internal var mType = -1
    private var isDialogShowing = false
    private var rippleJob: Job? = null
    private var mStartIndex = 0
    /**
     * Passed to admanager.showReward: REQUIRE while the watch-ads confirm dialog leads to the ad,
     * EXPLAIN once the invite dialog is shown after a decline.
     */
    private var inPopUpShowReward: PopUpReward = PopUpReward.REQUIRE
    /**
     * Positions where the topic dialog was already offered; each position shows it at most once
     * for the life of this fragment, even across list resets.
     */
    private var listPositionRetriedShowTopic: MutableList<Int> = ArrayList()
    /**
     * getAndSet(true) returns false only once, so ringtoneDetailSave keeps the ringtone of the
     * first hashtag click.
     */
    private var isClickHashtag = AtomicBoolean(false)
    /**
     * Built in setup; onDestroy checks isInitialized because the view may never have been created.
     */
    private lateinit var adapter: CustomSwipeRingtoneAdapter
    /**
     * Positions where a banner reload already ran. resetListDataDetail clears it because positions
     * then refer to a different list.
     */
    private var listPositionRetriedBanner: MutableList<Int> = ArrayList()
    private var isFinish = false
    /**
     * Set once a native ad was placed in frameAds; onShowDialogDownloadSuccessEvent uses it to
     * decide whether to show frameAds again.
     */
    private var hasNativeDetail = false
    private var isRelatedList = false
    /**
     * While true, handleBackAction returns at once, so both the system back and the back icon do
     * nothing.
     */
    internal var isBlockBackPress = false
    /**
     * Read by processShowToastNeedDownload to suppress the first-open hint.
     */
    internal var isClickDownload = false
    private var isPlayCompleteRingtone = false
    /**
     * Set by onUserEarnedReward and cleared on impression or failure. Traced: impression sets
     * false, reward sets true, dismissal sees true and grants the reward; a dismissal without a
     * reward sees false and grants nothing.
     */
    private var isRewarded = false
    /**
     * Read from the arguments and passed to triggerShowSettingDialog.
     */
    private var fromUi = ""
    /**
     * Kept as a field because registerOnPageChangeCallback needs the instance; it is assigned just
     * before registration, so the !! there cannot fail.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    @Inject
    lateinit var billingPreferences: BillingPreferences
    /**
     * Enabled from the start so every back press goes through handleBackAction.
     * setupOnClickListener adds it against viewLifecycleOwner, so it is removed with the view.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    /**
     * Result launchers are registered in property initializers, so registration happens while the
     * fragment is constructed, before it is created, as the AndroidX API requires. One denied
     * permission shows a toast, refreshes the download button, records a deny status and stops.
     * Only a map with no denial reaches processWatchAds; an empty map also has no denial.
     */
    private val downloadPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for ((_, isGranted) in permissions) {
            if (!isGranted) {
                Toast.makeText(appContext, R.string.permission_error, Toast.LENGTH_SHORT).show()
                downloadUI(viewModel.setRingtone)
                tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.permissionDeny).record()
                return@registerForActivityResult
            }
        }

        processWatchAds()
    }

    /**
     * A denial goes to handlePermissionDenied, which shows the contacts message because this
     * request is only launched for mType 2. A full grant opens the contact picker, whose result
     * continues in handlePickContactResult.
     */
    private val contactPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for ((_, isGranted) in permissions) {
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

    /**
     * Internal so that code outside this class can launch the system write-settings page;
     * handleWriteSettingsResult resumes the set flow when it returns.
     */
    internal val writeSettingsLauncher = registerForActivityResult(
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
         * getDataFromIntent reads these two arguments back in onCreate; the defaults are false and
         * an empty string.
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

    /**
     * The stored alarm id counter goes up by one and is saved before the dialog opens, so each
     * call uses up an id even if the dialog is dismissed: a stored 7 gives this alarm id 8 and
     * stores 8. The alarm starts inactive, at the current hour and minute, with no repeat days. A
     * null ringtone or missing fields fall back through orDefaultText, and a missing cache path
     * becomes an empty string.
     */
    private fun addAlarmNew(ringtone: Ringtone?, typeSet: Int, isShowSystemApply: Boolean) {
        val now = LocalDateTime.now().plusMinutes(0)
        val id = preferencesNew.createAlarmId + 1
        preferencesNew.createAlarmId = id

        // The session source is set before the dialog opens, so whatever the dialog starts sees
        // "bottom_sheet".
        appSessionApp.setSource("bottom_sheet")

        val alarm = Alarm(
            id = id,
            hour = now.hour,          // ✅ start with current time
            minute = now.minute,
            isActive = false,
            repeatDays = emptyList(),   // 💡 empty (no days selected by default)
            ringtoneUrl = ringtone?.url.orDefaultText("16_united_states/479_20260109/Unitedstatesmusic260113018.mp3"),
            localRingtonePath = ringtone?.fileCache ?: "",
            label = ringtone?.name.orDefaultText("Alarm Clock Short"),
            idRingtone = ringtone?.id.orDefaultText("-1")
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

    /**
     * No reload happens when the retry interval is zero or less, and that check also keeps the
     * modulo below from dividing by zero. Otherwise a reload is allowed every countRetryBanner
     * pages away from mStartIndex, in either direction, once per position. With a start of 3 and
     * an interval of 4, positions 7 and 11 qualify, and so does 3 - 4 = -1's counterpart on the
     * other side: with a start of 4, position 0 gives -4 % 4 == 0.
     */
    private fun canReloadBannerAd(position: Int): Boolean {
        val reloadValue = (configManager.config as CommonInfo).countRetryBanner
        return when {
            // When bannerReloadAllowed is off, no banner reload happens, whatever the retry count.
            !AdConfig.bannerReloadAllowed -> {
                return false
            }

            reloadValue <= 0 -> false
            position != mStartIndex && (position - mStartIndex) % reloadValue == 0 && !listPositionRetriedBanner.contains(
                position
            ) -> true

            else -> false
        }
    }

    /**
     * Same rule as the banner reload but with a fixed interval of 5: with mStartIndex 10,
     * positions 0, 5, 15 and 20 qualify, position 10 never does, and each only until it is added
     * to listPositionRetriedShowTopic.
     */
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
    internal fun checkAndProcessXiaomiPermission() {
        // With no context there is no way to check permissions, so the flow goes straight to the
        // success screen.
        val ctx = context ?: run {
            navigateToSuccessScreen()
            return
        }

        val isXiaomiDevice = VendorDeviceHelper.isXiaomiDevice()

        // Nếu là Xiaomi và chưa có permission
        if (isXiaomiDevice && !XiaomiPermissionHelper.hasAutoStartPermission(ctx)) {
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
        val ctx = context ?: run {
            navigateToSuccessScreen()
            return
        }

        // Nếu chưa có permission full screen
        if (!AlarmTimeHelper.isFullScreenIntentAllowed(ctx)) {
            showExplainFullScreenDialog()
            return
        }

        // Đã có hoặc không cần permission -> Navigate
        navigateToSuccessScreen()
    }

    /**
     * Only the contact type needs the contacts permission and a chosen contact. prepareSetRingtone
     * repeats the same two checks, so both entry points end in the same place, and every other
     * type goes straight on to the set.
     */
    internal fun checkPermissionAndProceedSetRingtone() {
        if (mType == 2) {
            // Kiểm tra quyền
            if (!AppUtils.hasContactsAccess(appContext)) {
                // Yêu cầu quyền
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppUtils.contactPermissions29
                } else {
                    AppUtils.contactPermissions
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
    internal fun doOnPagerSelected(position: Int) {
        // Recording the index first makes onPageSelected ignore a later selection of the same
        // page. posSelected and the repeat-play count in the adapter are reset for the new page.
        // The position must index listAllRings, because the ringtone is read from it directly.
        mCurrentIndex = position
        isDialogShowing = false
        adapter.apply {
            posSelected = position
            resetCountRepeatPlay()
        }

        val ringtone = listAllRings[position]
        binding.txtNameRingtone.text = ringtone.name
        binding.txtNameRingtone.isSelected = true
        // Both holders are updated because actions read one or the other: onClickDownloadRing
        // checks viewModel.setRingtone.isOnline, while the set and favorite paths use
        // ringtoneDetail.
        viewModel.setRingtone = ringtone
        ringtoneDetail = ringtone

        // Traced for 5 items: position 0 disables previous, and position 4 disables next because 4
        // < 4 is false.
        updateButtonState(binding.btnPlayPrev, position != 0)
        updateButtonState(binding.btnPlayNext, position < listAllRings.size - 1)

        // Hashtag loading goes through postDelayed instead of running inline; the result reaches
        // the observer in setupHashtagDetail.
        postDelayed {
            viewModel.loadHashtagOfRingtone(ringtone)
        }

        // chuyển page thì phát nhạc luôn
        AppLogger.logInfoWithTag(
            TAG_NAME,
            "forcePlay onPageSelected position $position ---ring ${ringtone.name} --online ${ringtone.isOnline}",

            )
        // Only an online ringtone needs the network: offline it gets a toast and no playback,
        // while a ringtone whose isOnline is false or null still plays offline.
        if (!NetworkUtils.isNetworkAvailable() && ringtone.isOnline == true) {
            Toast.makeText(
                binding.root.context, R.string.no_internet_connection_please_enable_wifi_or_data,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            ringtonePlayer.playList(
                listAllRings, ringtone,
                null,
                inUI = ringtonePlayer.getDetailMode()
            )
        }
        // Runs 100 ms later in the view model's scope and refreshes the favorite and download
        // buttons for the new ringtone.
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
        handleReloadBanner(position)
        handleShowDialogAnotherTopic(position)
    }

    private fun downloadUI(ringtone: Ringtone) {
        lifecycleScope.launch {
            downloadUiUpdate(ringtone)
        }
    }

    private fun favoriteUI(ringtone: Ringtone, animate: Boolean = false) {
        lifecycleScope.launch {
            favoriteUiUpdate(ringtone, animate)
        }
    }

    /**
     * The last click time is read from the view's tag; any tag that is not a Long counts as 0, so
     * the share goes ahead. The chooser offers the store link text with the share subject to any
     * app.
     */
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
        startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * Reads the fragment arguments set by newInstance, not an activity intent; missing arguments
     * leave isRelatedList false and fromUi empty.
     */
    private fun getDataFromIntent() {
        arguments?.let {
            isRelatedList = it.getBoolean(ARG_IS_RELATED_LIST, false)
            fromUi = it.getString(ARG_DETAIL_FROM_UI, "")
        }
    }

    /**
     * Fetches "category" hashtags only when the topic dialog is enabled in preferences and the
     * country is supported; the hashtagByTypeLiveData observer then posts at most 9 of them to
     * appSessionApp.callback.
     */
    private fun getListHashtagByType() {
        val isCountrySupport = (configManager.config as CommonInfo).getSupportHashTagSinger(
            preferencesNew.country
        )
        AppLogger.logInfo("RT-2735 getListHashtagByType isCountrySupport: $isCountrySupport, country: ${preferencesNew.country}, canShowDialogTopic: ${preferencesNew.canShowDialogTopic}")
        if (preferencesNew.canShowDialogTopic && isCountrySupport) {
            lifecycleScope.launch {
                viewModel.fetchListHashtagByType("category")
            }
        }
    }

    /**
     * Playback stops before anything else. With a back stack, the interstitial (or nothing, for
     * premium users) runs first. The callback is then disabled so the dispatcher passes this back
     * press to the next handler instead of calling handleBackAction again, and re-enabled
     * afterwards. With an empty back stack the view model is asked to exit.
     */
    internal fun handleBackAction() {
        if (isBlockBackPress) return
        ringtonePlayer.stopPlayer()
        val fragmentManager = parentFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            processShowInter {
                backPressedCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                backPressedCallback.isEnabled = true
            }
            return
        }
        viewModel.requestExitApp(false)
    }

    internal fun hideDialogWaitingSetting() {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.layoutWaitingSetting.visibility = View.GONE
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error hideDialogWaitingSetting: ${e.message}")
        }
    }

    private fun hideLayoutLoading() {
        val waitingView = binding.layoutLoading.root
        waitingView.hideView()
    }

    /**
     * The tag check runs after the 500 ms delay. The dialog is built with the current mType and
     * reports through DetailSetRingtoneCallback.
     */
    internal fun handlerShowDialogPermissionConfirm() {
        lifecycleScope.launch {
            delay(500.milliseconds)
            if (childFragmentManager.findFragmentByTag("DialogPermissionConfirm") != null) return@launch
            val dialog = DialogPermissionConfirm.newInstance(mType)
            dialog.setListener(DetailSetRingtoneCallback(this@DetailFragment))
            dialog.show(childFragmentManager, "DialogPermissionConfirm")
        }
    }

    /**
     * mType 4 is treated as a failed download, with the download button refreshed and a deny
     * status recorded. Any other type gets the contacts message and a statusNone setting event.
     */
    private fun handlePermissionDenied() {
        val context = activity ?: requireContext()
        if (mType == 4) {
            Toast.makeText(context, R.string.permission_deny, Toast.LENGTH_SHORT).show()
            downloadUI(viewModel.setRingtone)
            tpMetricsLoggerHelper.getDownloadEvent()
                .setStatus(AppConstants.permissionDeny)
                .record()
        } else {
            Toast.makeText(context, R.string.permission_deny_contacts, Toast.LENGTH_SHORT).show()
            tpMetricsLoggerHelper.getSettingEvent()
                .setState(AppConstants.statusNone)
                .record()
        }
    }

    internal fun handlerProcessDialogSetNewAlarm(ringtone: Ringtone, typeSet: Int, isShowSystemApply: Boolean) {
        addAlarmNew(ringtone, typeSet, isShowSystemApply)
    }

    /**
     * Waits 300 ms. The listener carries the ringtone, so the choice from the alarm list applies
     * to v even if the page changes meanwhile; the tag check stops a second copy.
     */
    internal fun handlerProcessDialogSetListAlarm(v: Ringtone) {
        lifecycleScope.launch {
            delay(300.milliseconds)
            val dialog = DialogUpdateListAlarm.newInstance()
            dialog.setListener(DetailAlarmSelectionListener(this@DetailFragment,v))
            val fragmentManager = childFragmentManager
                if (fragmentManager.findFragmentByTag("DialogUpdateListAlarm") != null) return@launch
                dialog.show(childFragmentManager, "DialogUpdateListAlarm")
        }
    }

    /**
     * A null isTypeAlarm counts as false. The chosen option goes to handlerProcessClickSetting
     * with ringtoneDetail as it is at the moment of choice, and a dismissal records statusThird.
     * The listener is attached before the duplicate check, so a second call builds a dialog that
     * is never shown.
     */
    internal fun handlerShowRingtoneSettingDialog() {
        val isTypeAlarm = ringtoneDetail.isTypeAlarm ?: false
        AppLogger.logInfo("RT-3808 ringtoneDetailFromUi: ${ringtoneDetail.isTypeAlarm}, isTypeAlarm: $isTypeAlarm")
        val dialog = RingtoneDownloadSuccessDialog.newInstance(isTypeAlarm)
        dialog.setListener(object : RingtoneDownloadSuccessDialog.SettingOptionSelectListener {
            override fun onOptionSelected(dialog: DialogFragment, setType: Int) {
                handlerProcessClickSetting(setType)
            }

            override fun onDismissed() {
                tpMetricsLoggerHelper.getSettingEvent().setRingtone(
                    ringtoneDetail).setState(
                    AppConstants.statusThird
                ).record()
            }
        })
        if (childFragmentManager.findFragmentByTag("RingtoneDownloadSuccessDialog") != null) return
        dialog.show(childFragmentManager, "RingtoneDownloadSuccessDialog")
    }

    /**
     * Confirm requests the storage permissions, whose result goes to downloadPermissionLauncher
     * and, if granted, on to processWatchAds. Cancel only shows the deny toast and records
     * nothing.
     */
    private fun handlerShowDialogConfirmDownload() {
        // Kiểm tra xem đã có dialog chưa
        if (childFragmentManager.findFragmentByTag("DialogConfirmDownload") != null) {
            return
        }
        val dialog = DialogConfirmDownload.newInstance()
        dialog.setListener(object : DialogConfirmListener {
            override fun onConfirm() {
                AppLogger.logDebug("RT-2984 prepareDownload 6")
                downloadPermissionLauncher.launch(AppUtils.storagePermissions)
            }

            override fun onCancel() {
                Toast.makeText(this@DetailFragment.appContext, R.string.permission_deny, Toast.LENGTH_SHORT).show()
            }
        })
        dialog.show(childFragmentManager, "DialogConfirmDownload")
    }

    private fun handlerProcessClickSetting(typeSet: Int) {
        viewModel.handleProcessClickSetting(typeSet, ringtoneDetail)
    }

    /**
     * All of these must hold: the position rule, the topic preference, the session flag, a
     * supported country and a collapse-banner value of exactly false (null blocks it). The
     * position is recorded before the topic list is checked, so an empty list still uses up that
     * position. Two seconds after the dialog opens, playback pauses if it is still running.
     */
    private fun handleShowDialogAnotherTopic(position: Int) {
        val countryCheck= (configManager.config as CommonInfo).getSupportHashTagSinger(preferencesNew.country)
        val canShowDialogTopic = canShowDialogTopicByPosition(position) && preferencesNew.canShowDialogTopic && appSessionApp.isOpenShowTopic() && countryCheck && viewModel.isShowCollapseBannerLiveData.value == false
        AppLogger.logInfo(
            "RT-2735 handleShowDialogAnotherTopic- isCountrySupport: $countryCheck, country: ${preferencesNew.country}, canShowDialogTopic: ${preferencesNew.canShowDialogTopic}, canShowDialogTopicSession: ${appSessionApp.isOpenShowTopic()}, canShowDialogTopicByPosition: ${canShowDialogTopicByPosition(position)}"
        )
        if (!canShowDialogTopic) {
            return
        }
        AppLogger.logInfo("RT-2735 showAgain DialogTopic position = $position")
        listPositionRetriedShowTopic.add(position)
        val topicList = appSessionApp.getTopicList().value
        if (topicList.isNullOrEmpty()) {
            return
        }

        val duration = 500.milliseconds

        lifecycleScope.launch {
            var isClickInDialog = true
            delay(duration)

            val dialog = DialogAnotherTopic.create()
            dialog.setListener(DetailTopicSelectionListener(isClickInDialog, this@DetailFragment))
            dialog.show(childFragmentManager, "DialogAnotherTopic")
            delay(2.seconds)

            ringtonePlayer.pauseIfPlaying()
        }
    }

    /**
     * Non-VIP users get a fresh native detail ad at each qualifying position, which is recorded
     * first so it happens only once there.
     */
    private fun handleReloadBanner(position: Int) {
        if (canReloadBannerAd(position) && !billingManager.isVip()) {
            AppLogger.logInfo("RT-2335 ReloadBanner Retry banner position = $position")
            listPositionRetriedBanner.add(position)
            admanager.loadNativeDetail(AdIds.nativeAltId)
        }
    }

    internal fun handlerApplySoundListAlarm(ringtone: Ringtone, selectedAlarms: List<Alarm>) {
        viewModel.applyRingtoneToAlarms(ringtone, selectedAlarms)
    }

    /**
     * A granted notification permission goes straight to the vendor and full-screen checks.
     * Otherwise the confirm dialog opens once the fragment is resumed, after 500 ms; its confirm
     * calls permissionHelper.checkAndRequest, whose grant callback rejoins the same checks.
     */
    internal fun handlerConfirmPermissionNotify() {
        val utils = AppUtils
        val context = activity ?: requireActivity()
        val hasPerNtf = utils.hasNotificationPermission(context)
        AppLogger.logInfo("RT-4092 handlerConfirmPermissionNotify, hasPerNtf: $hasPerNtf")
        if (hasPerNtf) {
            checkAndProcessXiaomiPermission()
            return
        }
        launchOnceWhenResumed(500L) {
            showDialogConfirmNotifyPermission()
        }
    }

    /**
     * Choosing the ring option runs the normal set flow with type 3, which is tracked as "ring".
     * Close records statusThird, and the world-cup option hands ringtoneDetail to the view model.
     */
    internal fun handlerShowDialogOptionSetFromWorldCup() {
        val dialog = DialogOptionWordCupSet.newInstance()
        dialog.setListener(object : DialogOptionWordCupSet.OptionListener {
            override fun onSetRingClick() {
                onSettingRingClickCaseNormal(3)
            }

            override fun onCloseClick() {
                tpMetricsLoggerHelper.getSettingEvent().setRingtone(
                    ringtoneDetail).setState(
                    AppConstants.statusThird
                ).record()
            }

            override fun onWorldCupClick() {
                viewModel.applyWorldCupRingtone(ringtoneDetail)
            }

        })
        if (childFragmentManager.findFragmentByTag("DialogOptionWordCupSet") != null) return
        dialog.show(childFragmentManager, "DialogOptionWordCupSet")
    }

    /**
     * A cancelled pick or missing data leaves mContactUri null and nothing else happens. A picked
     * contact is stored first, so prepareSetRingtone gets past its contact check.
     */
    private fun handlePickContactResult(result: ActivityResult) {
        AppLogger.logInfo("RT-3512 pickContactLauncher, 555")
        if (result.resultCode != Activity.RESULT_OK) return
        val intent = result.data ?: return
        mContactUri = intent.data
        AppLogger.logDebug("RT-3512 prepareSetRingtone 2")
        prepareSetRingtone()
    }

    private fun handleWriteSettingsResult(result: ActivityResult) {
        // Back from the system page: the set goes on only once writing settings is allowed.
        if (AppUtils.canWriteSettings(appContext)) {
            // Going back through checkPermissionAndProceedSetRingtone means a contact set still
            // passes its own permission and picker checks.
            checkPermissionAndProceedSetRingtone()
        } else {
            Toast.makeText(appContext, R.string.error_set_ringtone_notification, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Starting ringtone, in order of preference: JSON in the activity's "ringtone_detail" extra,
     * used only when non-empty and not a related list (malformed JSON becomes null); the session's
     * last ringtone if its id is non-empty; the first item of the session list. With none of them,
     * the activity finishes.
     */
    private fun loadIntentData() {
        try {
            val ringtoneFromIntent =
                activity
                    ?.intent
                    ?.getStringExtra("ringtone_detail")
                    ?.takeIf { it.isNotEmpty() }
                    ?.takeIf { !isRelatedList }
                    ?.let {
                        try {
                            Gson().fromJson(it, Ringtone::class.java)
                        } catch (e: Exception) {
                            AppLogger.logDebug("Error Detail loadIntentData from intent is empty or data is missing")
                            null
                        }
                    }
                    ?: appSessionApp
                        .getLastRingtone()
                        .takeIf { it.id.isNotEmpty() }
                    ?: appSessionApp.getRingtoneList().getOrNull(0)

            if (ringtoneFromIntent == null) {
                AppLogger.logDebug("Error Detail loadIntentData: Ringtone list is empty or data is missing")
                activity?.finish()
                return
            }

            // ringtoneDetail must be set before processListRingtone, which matches ids against it
            // to find mStartIndex.
            ringtoneDetail = ringtoneFromIntent
            // Dispatchers.Main always dispatches, so processListRingtone runs on a later
            // main-thread turn, after onViewCreated has built the adapter in setup; setStartPage
            // depends on that order.
            lifecycleScope.launch(Dispatchers.Main) {
                processListRingtone()
            }
        } catch (e: NullPointerException) {
            AppLogger.logDebug("Error Detail loadIntentData: ${e.printStackTrace()}")
        }
    }

    private fun loadInterDetail() {
        admanager.handleLoadInterDetailNewLogic()
    }

    /**
     * The set-success native ad is preloaded only for non-VIP users, with consentGiven off and
     * both canRequestAds and nativeSetSuccessAllowed on.
     */
    private fun loadNativeSetSuccess() {
        if (!billingManager.isVip() && !AdConfig.consentGiven && AdConfig.canRequestAds && AdConfig.nativeSetSuccessAllowed) {
            admanager.loadNativeSuccess(AdIds.interAltId)
        }
    }

    /**
     * Any one of these skips the rewarded ad: this ringtone was already unlocked by a reward, the
     * user is VIP, consentGiven is on, or dismissible is off.
     */
    private fun notShowRewardRingtone(): Boolean = viewModel.setRingtone.id in preferencesNew.listIdRingtoneReward.orEmpty() ||
        billingManager.isVip() ||
        AdConfig.consentGiven ||
        !AdConfig.dismissible

    /**
     * Marks the action as a download and clears any contact. The online check runs on the IO
     * dispatcher. The download event gets its ringtone and source here but is not recorded.
     * Playback stops, then a missing network records downFailNoInternet. Granted storage goes to
     * processWatchAds, and anything else to the confirm dialog.
     */
    internal fun onClickDownloadRing() {
        ringtonePlayer.pausePlayback()
        mType = 4
        mContactUri = null
        ringtonePlayer.getCurrentRingtone()?.let {
            ringtoneDetail = it
        }
        lifecycleScope.launch {
            val isOnline =
                withContext(Dispatchers.IO) {
                    checkOnlineCoroutine()
                }

            // Stops without any message when the ringtone is not online or checkOnlineCoroutine reports
            // false.
            if (viewModel.setRingtone.isOnline == false || !isOnline) {
                return@launch
            }

            // Tracking Button set
            tpMetricsLoggerHelper
                .getDownloadEvent()
                .setRingtone(ringtoneDetail)
                .setFromUi(AppSessionMng.getInstance().currentType)

            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stopPlayer()
            }

            if (!NetworkUtils.isNetworkAvailable()) {
                Toast.makeText(binding.root.context, R.string.network_error, Toast.LENGTH_SHORT).show()

                // Tracking Download error
                tpMetricsLoggerHelper
                    .getDownloadEvent()
                    .setStatus(AppConstants.downFailNoInternet)
                    .record()
                return@launch
            }

            if (AppUtils.hasStoragePermissionForApi(appContext)) {
                processWatchAds()
                return@launch
            }

            handlerShowDialogConfirmDownload()
        }
    }

    /**
     * Marks the action as favorite, then tracks and toggles it on the player's current ringtone
     * when there is one. callbackUpdateRingtone has a type 5 branch for a favorite result.
     */
    private fun onClickFavorite() {
        mType = 5
        ringtonePlayer.getCurrentRingtone()?.let {
            ringtoneDetail = it
        }
        viewModel.trackingClickFavorite(ringtoneDetail)
        viewModel.setFavorite(ringtoneDetail)
    }

    /**
     * Moves one page back with animation; on page 0 nothing happens.
     */
    private fun onFrePositionViewPage() {
        binding.viewpager.apply {
            val current = currentItem
            if (current > 0) {
                setCurrentItem(current - 1, true)
            }
        }
    }

    /**
     * Inside apply, adapter resolves to the ViewPager2's own nullable adapter rather than the
     * fragment field. A null adapter counts as 0 items, so nothing moves. With 5 items, page 4
     * stays because 4 < 4 is false.
     */
    private fun onNextPositionViewPage() {
        binding.viewpager.apply {
            val current = currentItem
            if (current < (adapter?.itemCount ?: 0) - 1) {
                setCurrentItem(current + 1, true)
            }
        }
    }

    /**
     * autoPlay is switched off before leaving for the picker.
     */
    private fun openContactPicker() {
        AppSessionMng.getInstance().autoPlay = false
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        pickContactLauncher.launch(intent)
    }

    private fun openFaqFragment() {
        viewModel.openFaqFragment()
    }

    /**
     * Only online items with a non-empty download URL are preloaded; a null item or an offline
     * item returns at once.
     */
    private fun preloadSingleItem(item: Ringtone?) {
        if (item?.isOnline != true) return
        val url = AppUtils.getDownloadUrl(item)
        if (url.isNotEmpty()) {
            PlayerWrapper.preload(url, item.name)
        }
    }

    /**
     * Without storage permission it asks through the fragment's requestPermissions with code 111,
     * so the answer does not pass through downloadPermissionLauncher. With permission, the
     * download starts after 200 ms with the current mType, ringtone and contact.
     */
    private fun prepareDownloadRingtone() {
        if (!AppUtils.hasStoragePermissionForApi(appContext)) {
            requestPermissions(AppUtils.storagePermissions, 111)
            return
        }

        lifecycleScope.launch {
            delay(200)
            viewModel.downRingtone(appContext, mType, ringtoneDetail, mContactUri)
        }
    }

    /**
     * The contact checks match checkPermissionAndProceedSetRingtone. The picker path turns
     * autoPlay off before opening, and all other paths reach setRingtoneDelayCoroutine with
     * isShowLoading passed through.
     */
    private fun prepareSetRingtone(isShowLoading: Boolean = true) {
        if (mType == 2) {
            if (!AppUtils.hasContactsAccess(appContext)) {
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppUtils.contactPermissions29
                } else {
                    AppUtils.contactPermissions
                }
                contactPermissionLauncher.launch(
                    permissions,
                )
                return
            }
        }

        if (mType == 2 && mContactUri == null) {
            AppSessionMng.getInstance().autoPlay = false
            openContactPicker()
            return
        }

        lifecycleScope.launch {
            setRingtoneDelayCoroutine(isShowLoading)
        }
    }

    /**
     * Purchase routes are checked in this order and the first that applies wins: running sale-off,
     * premium campaign, holiday IAP for all, holiday campaign, and finally the default AB screen.
     * The flags are compared with true, so null counts as off. Each purchase call gets
     * showDialogSaleOffIAP as its fallback, and a null view gives null bounds.
     */
    private fun processClickButtonVip(view: View?) {
        activity?.let {
            val bounds = view?.let { v -> CommonUtils.getViewBounds(v) }

            if (billingPreferences.isRunningSaleOff()) {
                processShowIapSaleOff(view, it, DefaultValues.getVipSource(), ringtoneDetail.id)
                return
            }

            if (viewModel.isFromPremiumCampaign == true) {
                AppLogger.logInfo("[RT-4602] | DetailFragment -> processClickButtonVip: Route to Campaign Premium (DIALOG_RW)")
                billingManager.purchaseWithDialog(
                    it,
                    true,
                    false,
                    DefaultValues.getVipSource(),
                    ringtoneDetail.id,
                    { showDialogSaleOffIAP() },
                    bounds,
                )
                return
            }

            if (viewModel.isApplyIapHolidayAll == true) {
                AppLogger.logInfo("[RT-4596] | DetailFragment -> processClickButtonVip: Route to Holiday IAP (applyIapHolidayAll = true, DIALOG_RW, Level 2)")
                billingManager.purchaseHolidayIap(
                    it,
                    true,
                    false,
                    DefaultValues.getVipSource(),
                    ringtoneDetail.id,
                    { showDialogSaleOffIAP() },
                    bounds,
                )
                return
            }

            if (viewModel.isFromHolidayCampaign == true) {
                AppLogger.logInfo("[RT-4596] | DetailFragment -> processClickButtonVip: Route to Holiday IAP (Campaign Match, DIALOG_RW, Level 3)")
                billingManager.purchaseHolidayIap(
                    it,
                    true,
                    false,
                    DefaultValues.getVipSource(),
                    ringtoneDetail.id,
                    { showDialogSaleOffIAP() },
                    bounds,
                )
                return
            }

            AppLogger.logInfo("[RT-4602] | DetailFragment -> processClickButtonVip: Route to default IAP AB screen (DIALOG_RW)")
            billingManager.purchaseIapAbScreen(
                it,
                true,
                false,
                DefaultValues.getVipSource(),
                ringtoneDetail.id,
                { showDialogSaleOffIAP() },
                bounds,
            )
        }
    }

    /**
     * resultLiveData receives true and detailVipType is set to 0 before routing; with the vip
     * observer in setupObserver, that type keeps layoutDetailVip hidden. An active sale or trial
     * wins over sale-off, and the AB screen is the fallback with no callback.
     */
    private fun processClickLayoutDetailVip(view: View) {
        activity?.let {
            val bounds = CommonUtils.getViewBounds(view)
            val isClicked = true
            val isWatchAds = false

            AppSessionMng.getInstance().resultLiveData.postValue(true)
            appSessionApp.detailVipType = 0
            if (billingManager.isSaleOrTrialActive()) {
                billingManager.purchaseActiveSale(it, true, DefaultValues.getLayoutSource(), ringtoneDetail.id, bounds)
                return
            }

            if (billingPreferences.isRunningSaleOff()) {
                processShowIapSaleOff(view, it, DefaultValues.getLayoutSource(), ringtoneDetail.id)
                return
            }

            billingManager.purchaseIapAbScreen(it, isClicked, isWatchAds, DefaultValues.getLayoutSource(), ringtoneDetail.id, null, bounds)
        }
    }

    /**
     * Without storage permission it shows the confirm dialog, whose grant leads back through
     * processWatchAds instead of starting the download directly.
     */
    internal fun processDownCacheRingtone() {
        if (!AppUtils.hasStoragePermissionForApi(appContext)) {
            handlerShowDialogConfirmDownload()
            return
        }
        prepareDownloadRingtone()
    }

    /**
     * Ad and placeholder rows are skipped, and index counts only kept rows, so mStartIndex is a
     * position in listAllRings. Session list [NativeAd, A, B] with B current gives listAllRings
     * [A, B] and mStartIndex 1. An id that matches nothing leaves mStartIndex unchanged, and an
     * empty session list leaves listAllRings unchanged.
     */
    private fun processListRingtone() {
        if (appSessionApp.getRingtoneList().isEmpty()) return

        listAllRings.clear()
        var index = 0
        appSessionApp.getRingtoneList().forEach {
            // Skip ad and placeholder entries
            if ("NativeAd" != it.name &&
                !it.id.startsWith("native_") &&
                it.id != "LoadingItemNameId" &&
                !it.name.startsWith("LoadingItemNameId") &&
                it.id != "view_alarm_id"
            ) {
                listAllRings.add(it)
                if (it.id == ringtoneDetail.id) {
                    mStartIndex = index
                }
                index++
            }
        }
    }

    private fun processSendUpdateFavoriteProfileUser(ringtone: Ringtone) {
        lifecycleScope.launch(Dispatchers.Main) {
            updateFavoriteProfileCoroutine(ringtone)
        }
    }

    /**
     * Same copy as processShowFailReward, but the id is also added to the rewarded set, so
     * notShowRewardRingtone skips the ad for this ringtone next time. A new set is built from the
     * stored one before being saved.
     */
    private fun processSetEarnedRewardDone() {
        showDialogWaitingSetting(4)
        viewModel.callCopyFile(appContext, ringtoneDetail)
        preferencesNew.listIdRingtoneReward = preferencesNew.listIdRingtoneReward.orEmpty().toMutableSet().apply { add(ringtoneDetail.id) }
    }

    private fun processShowAds() {
        activity ?: return
        processShowDialogConfirmWatchAds()
    }

    /**
     * The ad session is reset and the popup mode set to REQUIRE every time the dialog is offered.
     * Watching starts the cached download and shows the loading layout, which the
     * onLoadAdsLiveData observer hides. Declining marks the download event rewardSkip without
     * recording it and moves on to the invite dialog.
     */
    private fun processShowDialogConfirmWatchAds() {
        admanager.resetSession()
        inPopUpShowReward = PopUpReward.REQUIRE
        val dialog =
            DialogConfirmWatchAds.newInstance().apply {
                setListener(
                    object : VipDialogListener {
                        override fun onWatchAds() {
                            processDownCacheRingtone()
                            processTimerLoadingDialog()
                        }

                        override fun onDecline() {
                            tpMetricsLoggerHelper
                                .getDownloadEvent()
                                .setStatus(AppConstants.rewardSkip)
                            processShowDialogInviteRewarded()
                        }

                        override fun onVipClick(view: View) {
                            processClickButtonVip(view)
                        }
                    }
                )
            }

        if (childFragmentManager.findFragmentByTag("DialogConfirmWatchAds") == null) {
            dialog.show(childFragmentManager, "DialogConfirmWatchAds")
        }
    }

    private fun setUpLoadAds(){
        loadInterDetail()
    }

    /**
     * Ten seconds after setup, the hint shows once per install (the preference flag is set before
     * the toast) and only if no download was clicked.
     */
    private fun processShowToastNeedDownload() {
        lifecycleScope.launch {
            delay(10_000L)
            if (!preferencesNew.showToastFirstOpen && !isClickDownload) {
                preferencesNew.showToastFirstOpen = true
                Toast.makeText(appContext, getString(R.string.need_download_again), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The adapter is built on listAllRings while it may still be empty; processListRingtone fills
     * it later and setStartPage notifies the adapter.
     */
    private fun setup() {
        isFinish = false

        processShowToastNeedDownload()

        binding.txtNameRingtone.text = ringtoneDetail.name
        viewModel.setRingName(ringtoneDetail.name)

        val progressBarTimeRingDetail: ProgressBar = binding.progressBarTimeRingDetail
        val btnPlayPause: AppCompatImageView = binding.btnPlayPause
        val btnPlayPrev: AppCompatImageView = binding.btnPlayPrev
        val btnPlayNext: AppCompatImageView = binding.btnPlayNext
        val tvTimeStart: AppCompatTextView = binding.tvTimeStart
        val tvTimeEnd: AppCompatTextView = binding.tvTimeEnd

        adapter = CustomSwipeRingtoneAdapter(
            appContext,
            lifecycleScope,
            listAllRings,
            progressBarTimeRingDetail,
            btnPlayPause,
            btnPlayPrev,
            btnPlayNext,
            tvTimeStart,
            tvTimeEnd,
            ringtonePlayer,
            {
                onNextPositionViewPage()
            },
            {
                onFrePositionViewPage()
            }
        )
        val hideNative = (configManager.config as CommonInfo).enableCollapsibleBannerDetail
        // Native ads inside the pager are allowed only when the collapsible detail banner is off.
        adapter.isAllowShowNative = hideNative.not()

        AppLogger.logInfoWithTag(
            TAG_NAME,
            "Support banner collasible = " + (configManager.config as CommonInfo).enableCollapsibleBannerDetail + ", suport native detail = " + (configManager.config as CommonInfo).enableCollapsibleBannerDetail.not()
        )

        binding.viewpager.apply {
            this.adapter = this@DetailFragment.adapter

            // Ensure content is not clipped and peeking pages are visible
            clipToPadding = false
            clipChildren = false
            // Two pages on each side stay created, and with clipping off the neighbours stay
            // visible beside the current page.
            offscreenPageLimit = 2
        }

        val pageMargin = ApiCompat.convertDpToPx(resources, 0.0f)
        val dimensionPixelOffset = resources.getDimensionPixelOffset(2131165346)
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            var firstTimePlay = true

            // The guard drops a repeated selection of the page already handled. Otherwise the
            // playback state is reset and the next page's ringtone is preloaded when one exists,
            // before doOnPagerSelected plays the selected one.
            override fun onPageSelected(position: Int) {
                if (mCurrentIndex == position) {
                    return
                }
                PlaybackState.reset()
                val itemCount = adapter.itemCount
                val nextPosition = position + 1
                // Preload the next page's ringtone
                if (nextPosition < itemCount) {
                    preloadSingleItem(adapter.getRingtone(nextPosition))
                }
                firstTimePlay = false
                doOnPagerSelected(position)
            }
        }
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback!!)
        // Runs after the pager's next layout pass, by which time processListRingtone has filled
        // listAllRings.
        binding.viewpager.post { setStartPage(this) }
        binding.viewpager.setPageTransformer { page, position ->
            applyPageTransform(dimensionPixelOffset, pageMargin, page, position)
        }

        setupView()
        setupViewBannerNoAds()
        setupObserver()
        setupOnClickListener()
        setupHashtagDetail()

        getListHashtagByType()
    }

    /**
     * @param textView The TextView where the hashtag will be displayed.
     * @param index The current position of the hashtag being processed.
     * @param list The list of all hashtags.
     * @return Nothing.
     */
    private fun processShowHashtag(textView: TextView, index: Int, list: List<HashtagModel>, isHashtag2 : Boolean = false) {
        // An index past the end hides the view. With one hashtag, tvHashTag2 is hidden and
        // layoutHashtag2 is not made visible here. A click stops playback and opens the hashtag
        // dialog without a duplicate check; the session title is cleared after a delay.
        if (list.size > index) {
            // show lay out hashtag2
            if (isHashtag2) {
                binding.layoutHashtag2.visible()
            }

            val model = list[index]
            textView.text = model.name
            textView.visibility = View.VISIBLE
            textView.setSafeClickListener {
                postDelayed {
                    AppSessionMng.getInstance().title = null
                }
                ringtonePlayer.stopIfPlaying()
                RingtoneOfHashtagDialog().apply {
                    hashtagId = model.hashtag
                    hashtagName = model.name
                }.show(childFragmentManager, "RingtoneOfCategoryDialog")
                if (!isClickHashtag.getAndSet(true)) {
                    ringtoneDetailSave = ringtoneDetail
                    AppLogger.logDebug("RT-AAA ringtoneDetailSave: ${ringtoneDetailSave?.id}")
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    fun processTimerLoadingDialog() {
        showLayoutLoading()
        viewModel.createTimerLoadingAds(viewModel.timeOutLoading)
    }

    /**
     * Premium users and consentGiven both count as allowed. A VIP ringtone without either gets the
     * VIP content dialog first, before the reward rule is checked. When the reward is skipped, the
     * waiting overlay shows, the cached download starts, and once it completes the file is copied
     * 200 ms later. Otherwise the watch-ads dialog opens.
     */
    private fun processWatchAds() = with(binding) {
        ringtonePlayer.pauseIfPlaying()

        val isPremiumUser = billingManager.isPremium()
        val consentGiven = AdConfig.consentGiven
        val canShowAds = (isPremiumUser || consentGiven)

        if (ringtoneDetail.ringtoneVip == 1 && !canShowAds) {
            showIapRwContentVip()
            return@with
        }

        if (notShowRewardRingtone()) {
            showDialogWaitingSetting(4)
            processDownCacheRingtone()
            viewModel.setOnDownloadComplete {
                viewModel.viewModelScope.launch {
                    delay(200L)

                    delayedCopyFile()
                }
            }
            return@with
        }

        processShowAds()
    }

    /**
     * Same filter as processListRingtone, applied to both the adapter and listAllRings. The start
     * is the given ringtone's index, or 0 without one. When it matches the current page,
     * setCurrentItem would not fire onPageSelected (and the mCurrentIndex guard could block it
     * too), so doOnPagerSelected is called directly.
     */
    private fun resetListDataDetail(list: List<Ringtone>, ringtone: Ringtone? = null) {
        postDelayed {
            // Drop ad and placeholder items before showing the list
            val filteredList = list.filter {
                "NativeAd" != it.name && !it.id.startsWith("native_") &&
                    it.id != "LoadingItemNameId" &&
                    !it.name.startsWith("LoadingItemNameId") &&
                    it.id != "view_alarm_id"
            }
            adapter.setItemList(filteredList)
            listAllRings.clear()
            listAllRings.addAll(filteredList)
            // indexOfFirst gives -1 when the ringtone is missing from the filtered list.
            val startIndex = if (ringtone != null) {
                listAllRings.indexOfFirst { it.id == ringtone.id }
            } else {
                0
            }
            mStartIndex = startIndex
            listPositionRetriedBanner.clear()
            if (startIndex == binding.viewpager.currentItem) {
                lifecycleScope.launch {
                    doOnPagerSelected(startIndex)
                }
                return@postDelayed
            }
            binding.viewpager.setCurrentItem(startIndex, false)
        }
    }

    /**
     * Switches the popup mode to EXPLAIN 500 ms after the decline, then shows the invite dialog
     * unless one is already attached.
     */
    private fun processShowDialogInviteRewarded() {
        lifecycleScope.launch {
            delay(500)
            inPopUpShowReward = PopUpReward.EXPLAIN
            val dialogInviteRewarded = DialogInviteRewarded.newInstance()
            dialogInviteRewarded.setListener(DetailDownloadAdCallback(this@DetailFragment))
            val fragment = childFragmentManager.findFragmentByTag("DialogInviteRewarded")
            if (fragment == null) {
                dialogInviteRewarded.show(childFragmentManager, "DialogInviteRewarded")
            }
        }
    }

    /**
     * Returns at once if detached. isRewarded links the listener events: only a dismissal that
     * follows onUserEarnedReward unlocks the ringtone, and a failure to show or a missing ad falls
     * back to the copy without a reward.
     */
    private fun processShowReward() {
        val activity = this.activity ?: return
        admanager.showReward(
            activity,
            UIType.DETAIL.value,
            0,
            inPopUpShowReward,
            object : RewardedAdListener() {
                override fun onUserEarnedReward(rewardedItem: RewardItem) {
                    super.onUserEarnedReward(rewardedItem)
                    isRewarded = true
                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    if (isRewarded) {
                        setUserEarnedReward()
                    }
                }

                override fun onAdNotShown() {
                    super.onAdNotShown()
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onAdFailedToShow(adError: FullScreenContentError) {
                    super.onAdFailedToShow(adError)
                    isRewarded = false
                    processShowFailReward()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    isRewarded = false
                }
            })
    }

    /**
     * Only non-premium users with onboardingEnabled see the interstitial, with playback paused
     * first, and the callback runs through DetailAdLoadCallback. Everyone else gets the callback
     * directly. A detached fragment runs neither.
     */
    private fun processShowInter(
        callback: (() -> Unit)? = null
    ) {
        val activity = this.activity ?: return

        if (!billingManager.isPremium() && AdConfig.onboardingEnabled) {
            ringtonePlayer.pauseIfPlaying()
            admanager.showInter(
                activity, DetailAdLoadCallback(callback), "back_detail"
            )
        } else {
            callback?.invoke()
        }
    }

    /**
     * Copies the file as the reward path does but does not mark the ringtone as rewarded.
     */
    private fun processShowFailReward() {
        showDialogWaitingSetting(4)
        viewModel.callCopyFile(appContext, ringtoneDetail)
    }

    /**
     * Sets the waiting title for the given ring type.
     */
    private fun setUpDialogWaitingSetting(mTypeRing: Int){
        // 0 to 3 show a conversion title by format, 2 and 3 sharing one, and 4 shows the updating
        // title used by the download and reward paths. Any other value shows the downloading
        // status.
        binding.titleWaitingContent.text = when (mTypeRing) {
            0 -> {
                "${getString(R.string.converting_dialog_title_mp3)}..."
            }

            1 -> {
                "${getString(R.string.converting_dialog_title_m4a)}..."
            }

            2, 3 -> {
                "${getString(R.string.converting_dialog_title_ogg)}..."
            }

            4 -> {
                getString(R.string.updating_title)
            }

            else -> {
                "${getString(R.string.downloading_status)}..."
            }
        }
    }

    private fun setUserEarnedReward() {
        processSetEarnedRewardDone()
    }

    /**
     *
     * set margin end
     * */
    private fun setMarginEndView(view: View, margin: Int = 0) {
        // Views without margin layout params are left as they are; the margin is given in dp and
        // converted to pixels.
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = ApiCompat.dpToPx(margin)
        } ?: return
    }

    private fun setStartPage(fragment: DetailFragment) {
        // processListRingtone fills listAllRings, the adapter's own list, after setup. Told of it
        // here, the pager lays out its pages; that layout selects a start page the pager is
        // already at (the first row's), for which setCurrentItem selects nothing.
        fragment.adapter.notifyDataSetChanged()
        // Without smooth scrolling, the pager jumps straight to the start row.
        fragment.binding.viewpager.setCurrentItem(fragment.mStartIndex, false)
    }

    /**
     * Pages live in the pager's inner RecyclerView, so page.parent.parent is the ViewPager2. For
     * an offset of 20 px and margin 0, a page at position 1 moves -40 px toward the centre,
     * mirrored for RTL. Scale is 1 at the centre and about 0.9 at one page away. Vertical pagers
     * get scaling only.
     */
    private fun applyPageTransform(
        offsetPx: Int,
        pageMarginPx: Int,
        page: View,
        offset: Float
    ) {
        val viewPager = page.parent.parent as ViewPager2
        val pageOffsetPx = -(2 * offsetPx + pageMarginPx) * offset
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -pageOffsetPx
            } else {
                page.translationX = pageOffsetPx
            }
        }
        val scale = 1f - abs(offset) * 0.100000024f
        page.scaleX = scale
        page.scaleY = scale
    }

    private fun setupAlarmPermissionManager() {

        // Both results move on whatever the user chose in settings: the full-screen result goes to
        // the success screen, and the vendor result goes on to the full-screen check.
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
     * Registered on childFragmentManager for the lifetime of the view. A confirm opens the
     * vendor's permission settings through alarmPermissionManager, whose result then opens the
     * success screen. A missing key counts as false and goes straight to success. A missing
     * context does nothing.
     */
    private fun setupDialogResultListener() {
        childFragmentManager.setFragmentResultListener(
            "REQUEST_EXPLAIN_FULL_SCREEN",
            viewLifecycleOwner
        ) { _, bundle ->
            val isConfirm = bundle.getBoolean("BUNDLE_KEY_IS_CONFIRM", false)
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

    /**
     * An empty or null list hides both hashtag views; otherwise up to two are shown.
     */
    private fun setupHashtagDetail() {

        viewModel.listHashtagLiveData.observe(viewLifecycleOwner, Observer { list ->
            lifecycleScope.launch { hashtagDetailCoroutine() }
            if (list.isNullOrEmpty()) {
                binding.tvHashTag1.hide()
                binding.layoutHashtag2.hide()
            } else {
                processShowHashtag(binding.tvHashTag1, 0, list, false)
                processShowHashtag(binding.tvHashTag2, 1, list, isHashtag2 = true)
            }
        })
    }

    /**
     * Premium users return before the native detail ad is requested.
     */
    private fun setupLoadNativeBannerDetail() {
        // Open ads are switched off before the billing check, so they are off even when no ad is
        // loaded.
        admanager.switchOpenAds(false)
        lifecycleScope.launch {
            //check buy inapp
            if (billingManager.isPremium()) {
                return@launch
            }
            admanager.loadNativeDetail(AdIds.nativeAltId)
        }
    }

    /**
     * Denied and disabled both lead to the same system settings invite with the same source and
     * screen.
     */
    private fun setupNotifyPermissionHelper() {
        val helper = NotificationPermissionHelper(
            fragment = this,
            appPreferencesNew = preferencesNew,
            appSessionApp = appSessionApp,
            eventTrackingManager = eventTrackingManager,
            fromUI = "alarm_bottom_sheet",
            onPermissionGranted = { // Đã cho phép thông báo

                // Tiếp tục xử lý logic cài đặt báo thức
                checkAndProcessXiaomiPermission()
            },
            onPermissionDisable = { //User click vao setting vao enable noti moi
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

    /**
     * applyStateCoroutine restarts each time the view reaches STARTED and is cancelled when it
     * drops below.
     */
    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                applyStateCoroutine()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingUiActionFlow.collect(
                SettingUiActionCollector(this@DetailFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            appSessionApp.isStartup().collect(
                UserProfileCollector(this@DetailFragment)
            )
        }

        // When dismissEvent is false the user is treated as VIP whatever isVip says: ads and the
        // VIP layout are hidden. Otherwise the VIP layout shows only for non-VIP users with
        // detailVipType 1.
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
            val hideVipLayout = isVip || appSessionApp.detailVipType != 1
            binding.layoutDetailVip.setVisibleIf(!hideVipLayout)
        })

        // Going to the background schedules the sale-off notification, but only when the host is a
        // DetailActivity.
        AppSessionMng.getInstance().pendingState.observe(viewLifecycleOwner, Observer { isAppBackground ->
                if (!isAppBackground) return@Observer
                (activity as? DetailActivity)?.schedulerNotifySaleOffOutApp()
            }
        )

        // Each emission hides the loading layout. True shows the rewarded ad; false copies the
        // file without a reward; null stops there.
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
                // At most 9 hashtags are passed on.
                val subList = listHashTag.take(9)
                appSessionApp.callback.postValue(subList)
            } else {
                return@Observer
            }

        })
        // A topic's ringtones replace the list, starting at its first item, and the session type
        // becomes bottom sheet one second later.
        viewModel.ringOfTopicLiveData.observe(viewLifecycleOwner, Observer { listRing ->
            if (!listRing.isNullOrEmpty()) {
                AppLogger.logInfo("RT-2735 ringOfTopicLiveData listRing: ${listRing.size}")
                resetListDataDetail(listRing, null)

                postDelayed(1000) {
                    AppSessionMng.getInstance().updateType(UIType.BOTTOM_SHEET.value)
                }

            } else {
                return@Observer
            }
        })
        // Nothing is shown for a null ad, a premium user, a detached fragment, or an inflated root
        // that is not a NativeAdView. hasNativeDetail records that an ad was placed.
        admanager.nativeHomeLive.observe(viewLifecycleOwner, Observer { nativeAd ->
            if (nativeAd == null) return@Observer
            if (billingManager.isPremium()) return@Observer
            val activity = activity ?: return@Observer
            val inflater = LayoutInflater.from(activity)
            val adView = inflater.inflate(R.layout.layout_ads_native_medium_vertical, null)
            val nativeAdView = adView as? NativeAdView ?: return@Observer
            admanager.showNativeAd(
                nativeAdView,
                binding.frameAds,
                nativeAd,
                AdIds.nativeAltId,
                "detail"
            )
            hasNativeDetail = true
        })
    }

    private fun setupOnClickListener() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, backPressedCallback
        )
        (activity as? DetailActivity)?.let { detailActivity ->
            detailActivity.showSaleOffDetailListener = {
                if (!AppSessionMng.getInstance().shown) {
                    AppSessionMng.getInstance().shown = true
                    detailActivity.showAlertSaleOff(detailActivity)
                }
            }
        }

        binding.favoriteButton.setSafeClickListener {
            onClickFavorite()
        }
        binding.layoutSetting.setSafeClickListener {
            lifecycleScope.launch {
                settingClickCoroutine()
            }
        }
        binding.iconBack.setSafeClickListener {
            handleBackAction()
        }
        binding.iconReport.setSafeClickListener {
            ringtonePlayer.pausePlayback()
            ringtonePlayer.stopIfPlaying()
            // The report uses viewModel.setRingtone, the ringtone of the selected page.
            val dialog = PopupReportDialog.newInstance(
                viewModel.setRingtone.id, viewModel.setRingtone.name
            )
            dialog.show(childFragmentManager, "PopupReportDialog")
        }
        binding.iconFaq.setSafeClickListener {
            openFaqFragment()
        }

        binding.shareButton.setSafeClickListener {
            ringtonePlayer.pausePlayback()
            ringtonePlayer.stopIfPlaying()
            featureShareRingtone(it)
        }
        binding.layoutDetailVip.setSafeClickListener {
            binding.iconTextOne.playClickEffect()
            ringtonePlayer.stopIfPlaying()
            processClickLayoutDetailVip(it)
        }
    }

    private fun setupView() {}

    /**
     * Runs only when isReady is 1. VIP users get the free-VIP title, the "on" icon, the next arrow
     * and, if canShowIconDot, the dot, with the button hidden. Non-VIP users get the no-ads title,
     * the button, the "off" icon and no arrow or dot.
     */
    private fun setupViewBannerNoAds() {
        if (1 != appSessionApp.isReady) return

        val regiderAllowNoADs = billingManager.isVip() ?: false

        val textTitle =
            if (regiderAllowNoADs) R.string.free_vip else R.string.PVIP_Detail_Vip_TxtNoAds
        binding.tvDetailVip.text = getString(textTitle)

        val vitibilityVipDetail = if (regiderAllowNoADs) View.GONE else View.VISIBLE
        binding.buttonVipDetail.visibility = vitibilityVipDetail

        val vitibilityImg =
            if (regiderAllowNoADs) R.drawable.ic_icon_vip_on else R.drawable.ic_icon_vip_off

        binding.imageNoAds.setImageResource(vitibilityImg)

        val icon = if (regiderAllowNoADs) View.VISIBLE else View.GONE
        binding.iconNextNoAds.visibility = icon

        val iconTextOne = if (!regiderAllowNoADs || !preferencesNew.canShowIconDot) View.GONE else View.VISIBLE
        binding.iconTextOne.visibility = iconTextOne
    }

    private fun showAlarmDialog(alarm: Alarm, typeSet: Int, showSystemApply: Boolean) {
        lifecycleScope.launch {
            alarmDialogCoroutine(alarm, this@DetailFragment, showSystemApply, typeSet)
        }
    }

    /**
     * Returns if the setting dialog is already attached. After 500 ms it preloads the set-success
     * native ad and asks the view model to show the setting dialog for fromUi. State exceptions
     * are logged, not rethrown.
     */
    private fun showBottomRingtoneSettingDialog() {
        lifecycleScope.launch {
            try {
                if (childFragmentManager.findFragmentByTag("RingtoneDownloadSuccessDialog") != null) return@launch
                delay(500)
                loadNativeSetSuccess()
                viewModel.triggerShowSettingDialog(fromUi)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: $e")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug("Error Detail showBottomRingtoneSettingDialog: $e")
            }
        }
    }

    /**
     * Waits 300 ms; the callback keeps typeRing, and the tag check prevents a second copy.
     */
    internal fun showDialogConfirmApplySystemAlarm(typeRing: Int) {
        lifecycleScope.launch {
            delay(300)
            DialogConfirmApplySystemAlarm.newInstance().apply {
                setListener(SettingRingClickCallback(this@DetailFragment, typeRing))
                val fragmentManager = this@DetailFragment.childFragmentManager
                if (fragmentManager.findFragmentByTag("DialogConfirmApplySystemAlarm") == null) {
                    show(
                        fragmentManager, "DialogConfirmApplySystemAlarm"
                    )
                }
            }
        }
    }

    /**
     * The dialog is skipped when the fragment is not added or its state is saved. Cancel and
     * dismiss record the same event.
     */
    private fun showDialogConfirmNotifyPermission() {
        if (isAdded && !childFragmentManager.isStateSaved) {
            DialogConfirmNotifyPermission.newInstance().apply {
                setListener(object : NotifyPermissionDialogListener {
                    override fun onConfirm() {
                        permissionHelper?.checkAndRequest()
                    }

                    override fun onCancel() {
                        permissionHelper?.trackCustomEvent(false, false)
                    }

                    override fun onDismiss() {
                        permissionHelper?.trackCustomEvent(false, false)
                    }
                })
                val fragmentManager = this@DetailFragment.childFragmentManager
                if (fragmentManager.findFragmentByTag("DialogConfirmNotifyPermission") == null) {
                    show(
                        fragmentManager, "DialogConfirmNotifyPermission"
                    )
                }
            }
        }
    }

    /**
     * Needs a BaseActivity host, a user who has not purchased, consentGiven off and no holiday
     * sale dialog already up. The work runs once the fragment is resumed, after 300 ms.
     */
    internal fun showDialogSaleOffIAP() {
        val act = activity as? BaseActivity ?: return
        if (billingManager.isPurchased() || AdConfig.consentGiven) return
        // Checked here to avoid scheduling at all while a sale dialog is up.
        if (act.supportFragmentManager.findFragmentByTag("AlertSaleOffHolidayDialog") != null) return
        launchOnceWhenResumedSafe(300L) {
            // The sale check, the pause and the dialog with its tracking run in saleOffIapCoroutine.
            lifecycleScope.launch { saleOffIapCoroutine(act, this@DetailFragment) }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun showDialogWaitingSetting(typeRing: Int) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                // If the overlay is already visible its title stays, so the first caller's title
                // wins until it is hidden.
                if (binding.layoutWaitingSetting.isVisible) return@launch
                setUpDialogWaitingSetting(typeRing)
                binding.layoutWaitingSetting.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error showDialogWaitingSetting: ${e.message}")
        }
    }

    /**
     * Waits 500 ms, then checks that the fragment is added and its state not saved. A confirm with
     * a context opens the vendor settings, whose result rejoins the full-screen check; a decline
     * or a missing context goes to that check directly.
     */
    private fun showDialogXiaomiLockScreenPermission() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            if (!isAdded || childFragmentManager.isStateSaved) return@launch
            if (childFragmentManager.findFragmentByTag("ExplainShowWhenLockXiaomiDialog") == null) {
                val dialog = ExplainShowWhenLockXiaomiDialog.newInstance()
                dialog.onConfirmPermission = { isConfirmed ->
                    if (isConfirmed) {
                        val ctx = context
                        if (ctx != null) {
                            val intentPermission = VendorDeviceHelper.getPermissionSettingsIntent(ctx)
                            alarmPermissionManager.launchXiaomiSettings(intentPermission)
                        } else {
                            checkAndProcessFullScreenPermission()
                        }
                    } else {
                        checkAndProcessFullScreenPermission()
                    }
                }
                dialog.showDialogSafely(
                    childFragmentManager, "ExplainShowWhenLockXiaomiDialog"
                )
            }
        }
    }

    /**
     * setupDialogResultListener listens on this same childFragmentManager for the
     * REQUEST_EXPLAIN_FULL_SCREEN result.
     */
    private fun showExplainFullScreenDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            if(isAdded && !childFragmentManager.isStateSaved) {
                val tag = "DialogExplainFullScreenPermission"
                if (childFragmentManager.findFragmentByTag(tag) == null) {
                    DialogExplainFullScreenPermission.newInstance().showDialogSafely(childFragmentManager, tag)
                }
            }
        }
    }

    /**
     * The dialog opens 200 ms later with no tag check; ContentVipCallback gets the activity
     * captured here.
     */
    private fun showIapContentVip() {
        val activity: FragmentActivity = activity ?: return

        lifecycleScope.launch {
            delay(200.milliseconds)
            val dialog: DialogConfirmAdsContentVip = DialogConfirmAdsContentVip.create()
            dialog.setListener(ContentVipCallback(this@DetailFragment, activity))
            dialog.show(childFragmentManager, "DialogConfirmAdsContentVip")
        }
    }

    private fun showIapRwContentVip() {
        lifecycleScope.launch { showIapContentVip() }
    }

    private fun showLayoutLoading() {
        binding.layoutLoading.root.show()
    }

    /**
     * A VIP ringtone shows the VIP icon, with 36 dp end padding and a 104 dp end margin on the
     * name; others get no padding and 96 dp.
     */
    fun showOrHideIconVip(ringtone: Ringtone) {
        val isVip: Boolean = ringtone.ringtoneVip == 1
        binding.iconVip.visibility = if (isVip) View.VISIBLE else View.GONE
        binding.txtNameRingtone.setPadding(0, 0, if (isVip) ApiCompat.dpToPx(36) else 0, 0)
        setMarginEndView(binding.txtNameRingtone, if (isVip) 104 else 96)
    }

    /**
     * Disabled buttons also stop taking clicks and focus, and are drawn at half opacity.
     */
    private fun updateButtonState(button: View?, isEnabled: Boolean) {
        button?.apply {
            this.isEnabled = isEnabled
            this.isClickable = isEnabled
            this.isFocusable = isEnabled
            alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    /**
     * Type 4 broadcasts the updated row and refreshes the download button. Type 5 shows the
     * matching toast, broadcasts the row and animates the button only when the ringtone became a
     * favorite; only then is the profile updated. Other types are ignored.
     */
    override fun callbackUpdateRingtone(updRing: Ringtone, type: Int) {
        when (type) {
            4 -> {
                EventBus.getDefault().post(RingtoneRowItem(updRing))
                downloadUI(updRing)
            }

            5 -> {
                val favoriteLabel: Int =
                    if (updRing.isFavorite == true) R.string.favorited else R.string.favorite_ringtone
                Toast.makeText(appContext, favoriteLabel, Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(RingtoneRowItem(updRing))
                favoriteUI(updRing, updRing.isFavorite == true)
                if (updRing.isFavorite == true) {
                    processSendUpdateFavoriteProfileUser(updRing)
                }
            }
        }
    }

    /**
     * The loading timer is cancelled so it cannot fire an ad afterwards. The failure is recorded,
     * and the toast follows 200 ms after the overlay hides.
     */
    override fun downloadFail() {
        viewModel.countDownTimerLoadingAds?.cancel()
        viewModel.viewModelScope.launch {
            tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.downFail).record()
            hideDialogWaitingSetting()
            delay(200.milliseconds)
            Toast.makeText(appContext, R.string.download_ringtone_fail, Toast.LENGTH_LONG).show()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_detail

    override fun hideWaiting() {
        hideDialogWaitingSetting()
    }

    /**
     * The loading timer is cancelled, then the download is stored and recorded, the overlay is
     * hidden after 200 ms and the setting dialog is requested. The session count and countDownDay
     * each go up by one for every success.
     */
    override fun downloadSuccess(v: Ringtone) {
        AppSessionMng.getInstance().splashShown = true
        this.ringtoneDetail = v
        viewModel.countDownTimerLoadingAds?.cancel()
        viewModel.viewModelScope.launch {
            viewModel.setDownload(v)
            tpMetricsLoggerHelper.getDownloadEvent().setStatus(AppConstants.success).record()
            delay(200.milliseconds)
            hideDialogWaitingSetting()
            showBottomRingtoneSettingDialog()
            withContext(Dispatchers.Main) { downloadSuccessUpdate(v) }
        }
        AppSessionMng.getInstance().count = AppSessionMng.getInstance().count + 1
        preferencesNew.countDownDay = preferencesNew.countDownDay + 1
        viewModel.sendRequestDownloadDone(ringtone = v)
    }

    fun navigateToSuccessScreen() {
        loadNativeSetSuccess()
        viewModel.openSuccessScreen(0, shouldExit = true)
    }

    /**
     * The library banner id wins unless it is empty.
     */
    override val adaptiveBannerAdId: String
        get() = AdIds.bannerCollapsLibId.ifEmpty { AdIds.bannerCollapsKeyId }

    @Subscribe
    fun onClickListHashtagDetail(ringtoneSelection: RingtoneSelection) {
        if (ringtoneSelection.ringtone == null || ringtoneSelection.listRingtone.isNullOrEmpty()) return
        AppSessionMng.getInstance().caption = viewModel.currentHashtagName
        resetListDataDetail(ringtoneSelection.listRingtone, ringtoneSelection.ringtone)
    }

    /**
     * EventBus registration here pairs with the unregister in onDestroy, so subscriptions last the
     * whole fragment lifetime. The view model's navigator and download state are set before the
     * view exists, as are the helpers the launchers use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        viewModel.navigator = this
        viewModel.resetStateDownload()
        getDataFromIntent()
        setupAlarmPermissionManager()
        setupNotifyPermissionHelper()
    }

    /**
     * The adapter is released only if setup built it. Non-VIP users get an InterAlarmState
     * broadcast, ads are paused, and the hashtag caption and title are cleared so they do not
     * carry over.
     */
    override fun onDestroy() {
        if (::adapter.isInitialized) adapter.release()
        super.onDestroy()
        hideDialogWaitingSetting()
        rippleJob?.cancel()
        if(!billingManager.isVip()) EventBus.getDefault().post(InterAlarmState(
            AdConfig.paused,
            appSessionApp.resetProgress()
        ))
        admanager.setPaused(paused = true)
        binding.animationGift.cancelAnimation()
        EventBus.getDefault().unregister(this)
        viewModel.currentHashtagName = null
        AppSessionMng.getInstance().apply {
            this.caption = null
            this.title = null
        }
    }

    /**
     * Download state is reset here and in onCreate, so each view starts clean.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerLoader?.release()
        viewModel.resetStateDownload()
        admanager.destroyNativeBackupDetail()
    }

    @Subscribe
    fun onPlayBackStatusChange(playbackStatus: RingtoneUiItem) {
        if(playbackStatus.inUI != ringtonePlayer.getCurrentUi()) {
            val index = listAllRings.indexOf(playbackStatus.ringtone)
            if(index >=0) {
                AppLogger.logInfoWithTag("CustomSwipeRingtoneAdapter","Play item index = $index")
                binding.viewpager.setCurrentItem(index, false)
            }
        }
    }

    @Subscribe
    fun onPlayCompleteRingtone(ringtoneUiItem: PlayCompleteEvent) {
        isPlayCompleteRingtone = true
    }

    @Subscribe
    fun onPlayingRingtoneEvent(playingRingtoneEvent: PlayingRingtoneEvent) {
        isPlayCompleteRingtone = false
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticHelper.getInstance().logScreenView("DetailScreen")
    }

    /**
     * The waiting overlay is hidden whenever the fragment stops.
     */
    public override fun onStop() {
        super.onStop()
        hideDialogWaitingSetting()
    }

    /**
     * loadIntentData sets ringtoneDetail and queues the list processing. The view model and
     * buttons are updated before setup builds the pager, and the ads load last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogResultListener()

        loadIntentData()

        ringtoneDetail?.let {
            viewModel.setRingtone = it
            downloadUI(it)
            favoriteUI(it)
        }
        setup()
        setupLoadNativeBannerDetail()
        setUpLoadAds()

    }

    @Subscribe
    fun onShowDialogDownloadSuccessEvent(event: DialogDownloadSuccessEvent) {
        if (billingManager.isPremium()) {
            binding.frameAds.visibility = View.GONE
            return
        } else {
            if (event.isShow) {
                binding.frameAds.visibility = View.GONE
            } else {
                if (hasNativeDetail) {
                    binding.frameAds.visibility = View.VISIBLE
                } else {
                    binding.frameAds.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe
    fun openFaqEvent(openFaqEvent: OpenFaqEvent) {
        openFaqFragment()
    }

    /**
     * Recorded with ring type "alarm" and statusNone, then the retry toast; state exceptions are
     * logged.
     */
    fun setRingtoneFailWorldCup(ringtoneDetail: Ringtone?) {
        try {
            hideDialogWaitingSetting()
            ringtoneDetail?.let {
                tpMetricsLoggerHelper.getSettingEvent().setRingtone(it).setRingType("alarm").setState(AppConstants.statusNone).record()
            }
            Toast.makeText(
                appContext,
                getString(R.string.err_set_ring_tone_please_try_again_later), Toast.LENGTH_SHORT,
            ).show()
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    /**
     * A null result only hides the overlay. Otherwise the success is recorded, and 500 ms later
     * the option is saved with mType and the success screen opens without exiting. The final UI
     * step runs only while the BaseActivity host is neither finishing nor destroyed.
     */
    override fun setRingtoneSuccess(result: SetRingtoneResult?) {
        try {
            viewModel.viewModelScope.launch {
                hideDialogWaitingSetting()
                result ?: return@launch
                tpMetricsLoggerHelper.getSettingEvent().setState(AppConstants.statusFirst).record()
                AppSessionMng.getInstance().splashShown = true
                delay(500.milliseconds)
                viewModel.onSaveOptionSetDone(mType)
                viewModel.openSuccessScreen(mType, false)
                result.ringSetType?.let {
                    viewModel.updateStatusSetRing(it.ringType)
                }
                withContext(Dispatchers.Main) {
                    (activity as? BaseActivity)?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            setRingtoneSuccessCoroutine(result)
                        }
                    }
                }
            }
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    /**
     * The result is not read; every failure gets the same toast.
     */
    override fun setRingtoneFail(result: SetRingtoneResult?) {
        viewModel.viewModelScope.launch {
            hideDialogWaitingSetting()
            Toast.makeText(
                appContext,
                getString(R.string.err_set_ring_tone_please_try_again_later), Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * A null ringtone stops after hiding the overlay. Success uses type 0, exits on the success
     * screen and marks the status as RINGTONE.
     */
    fun showSetRingtoneSuccessWorldCup(ringtoneDetail: Ringtone?) {
        try {
            viewModel.viewModelScope.launch {
                hideDialogWaitingSetting()
                ringtoneDetail?.let {
                    tpMetricsLoggerHelper.getSettingEvent().setRingtone(it).setRingType("alarm").setState(AppConstants.statusFirst).record()
                } ?: return@launch
                AppSessionMng.getInstance().splashShown = true
                delay(500.milliseconds)
                viewModel.onSaveOptionSetDone(0)
                viewModel.openSuccessScreen(0, true)
                viewModel.updateStatusSetRing(RingSetType.RingType.RINGTONE)
            }
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        } catch (e: Exception) {
            AppLogger.logDebug("Error Detail setRingtoneSuccess: ${e.printStackTrace()}")
        }
    }

    /**
     * Pauses, records the type, clears the contact and uses the player's current ringtone. Types 0
     * to 2 map to alarm, notify and contact, and any other type to ring; the setting event is
     * configured but not recorded here. From Q onward only the write-settings permission decides;
     * below Q hasAccessForType checks the type. A missing permission opens the confirm dialog
     * built with mType.
     */
    fun onSettingRingClickCaseNormal(type: Int) {
        lifecycleScope.launch {
            ringtonePlayer.pausePlayback()

            mType = type
            mContactUri = null
            ringtonePlayer.getCurrentRingtone()?.let { ringtoneDetail = it }
            val typeStr = when (type) {
                0 -> "alarm"
                1 -> "notify"
                2 -> "contact"
                else -> "ring"
            }
            if (typeStr.isNotEmpty()) {
                tpMetricsLoggerHelper.getSettingEvent().setRingtone(ringtoneDetail).setRingType(typeStr)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!AppUtils.canWriteSettings(appContext)) {
                    handlerShowDialogPermissionConfirm()
                } else {
                    prepareSetRingtone()
                }
            } else {
                if (AppUtils.hasAccessForType(mType, appContext)) {
                    prepareSetRingtone()
                } else {
                    handlerShowDialogPermissionConfirm()
                }
            }
        }
    }

    /**
     * Offline shows a toast and stops. Otherwise playback stops, and after 500 ms the set-success
     * native ad is preloaded and the setting dialog requested for fromUi.
     */
    fun showHideDefault() {
        lifecycleScope.launch {
            // True when the device is offline
            if (withContext(Dispatchers.Main) { !NetworkUtils.isNetworkAvailable() }) {
                Toast.makeText(appContext, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                return@launch
            }
            ringtonePlayer.stopPlayer()
            delay(500.milliseconds)
            loadNativeSetSuccess()
            viewModel.triggerShowSettingDialog(fromUi)
        }
    }
}
