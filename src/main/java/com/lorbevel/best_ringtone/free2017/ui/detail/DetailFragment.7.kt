package com.lorbevel.best_ringtone.free2017.ui.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads.AdIds
import app.tracking.FirebaseAnalyticHelper
import app.billing.prefs.BillingPreferences
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.CustomSwipeRingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmAdsContentVip
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission
import com.lorbevel.best_ringtone.free2017.utils.ApiCompat
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.show
import com.lorbevel.best_ringtone.free2017.utils.extensions.showDialogSafely
import config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import events.InterAlarmState
import events.PlayCompleteEvent
import events.PlayingRingtoneEvent
import events.RingtoneRowItem
import events.RingtoneSelection
import events.RingtoneUiItem
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.domain.RingtoneStoreUseCase

@AndroidEntryPoint
class DetailFragment : BaseAdBannerFragment<FragmentDetailBinding>(), RingtoneActionListener {

    companion object {
        /**
         * Factory method for creating DetailFragment instances
         */
        fun newInstance(isRelatedList: Boolean = false, fromUi: String = ""): Fragment
            = DetailFragment().apply {
            arguments = Bundle().apply {
                putBoolean("arg_is_related_list", isRelatedList)
                putString("arg_detail_from_ui", fromUi)
            }
        }
    }

    @Inject
    lateinit var ringtoneStore: RingtoneStoreUseCase

    @Inject
    lateinit var billingPreferences: BillingPreferences

    @Inject
    lateinit var appContext: Context
    lateinit var ringtoneDetail: Ringtone

    private var rippleJob: Job? = null

    private var isPlayCompleteRingtone = false

    var isDialogShowing = false
        private set

    val listAllRings: ArrayList<Ringtone> = ArrayList()

    private lateinit var adapter: CustomSwipeRingtoneAdapter

    private fun showExplainFullScreenDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            // The fragment can be detached or have its state saved during the 500 ms delay, and
            // showing a dialog after state is saved throws, so both are checked again here. The
            // tag lookup keeps a second copy from stacking on top of one already shown.
            if(isAdded && !childFragmentManager.isStateSaved) {
                val tag = "DialogExplainFullScreenPermission"
                if (childFragmentManager.findFragmentByTag(tag) == null) {
                    DialogExplainFullScreenPermission.create().showDialogSafely(childFragmentManager, tag)
                }
            }
        }
    }

    private fun showIapContentVip() {
        val activity: FragmentActivity = activity ?: return

        lifecycleScope.launch {
            delay(200.milliseconds)
            val dialog: DialogConfirmAdsContentVip = DialogConfirmAdsContentVip.create()
            dialog.setListener(ContentVipCallback(this@DetailFragment, activity))
            dialog.show(childFragmentManager, DialogConfirmAdsContentVip.tag)
        }
    }

    private fun showIapRwContentVip() {
        lifecycleScope.launch { showIapContentVip() }
    }

    private fun showLayoutLoading() {
        binding.layoutLoading.root.show()
    }

    fun showOrHideIconVip(ringtone: Ringtone) {
        val isVip: Boolean = ringtone.ringtoneVip == 1
        binding.iconVip.visibility = if (isVip) View.VISIBLE else View.GONE
        // A VIP ringtone gets 36 dp of end padding and an end margin of 104; otherwise it gets no
        // padding and 96.
        binding.txtNameRingtone.setPadding(0, 0, if (isVip) ApiCompat.dpToPx(36) else 0, 0)
        setMarginEndView(binding.txtNameRingtone, if (isVip) 104 else 96)
    }

    /**
     * A disabled button is drawn at half opacity and also takes no clicks or focus.
     */
    private fun updateButtonState(button: View?, isEnabled: Boolean) {
        button?.apply {
            this.isEnabled = isEnabled
            this.isClickable = isEnabled
            this.isFocusable = isEnabled
            alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    override fun callbackUpdateRingtone(updRing: Ringtone, type: Int) {
        when (type) {
            // Type 4 reports a download update and type 5 a favorite toggle; other types do
            // nothing.
            4 -> {
                EventBus.getDefault().post(RingtoneRowItem(updRing))
                downloadUI(updRing)
            }

            5 -> {
                // The label reflects the state after the toggle, and the profile update below is
                // sent only when the ringtone became a favorite.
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

    override fun downloadFail() {
        getViewModel().countDownTimerLoadingAds?.cancel()
        getViewModel().viewModelScope.launch {
            getTpMetricsLoggerHelper().downloadEvent.setStatus(AppConstants.downFail).track()
            hideDialogWaitingSetting()
            delay(200.milliseconds)
            Toast.makeText(appContext, R.string.download_ringtone_fail, Toast.LENGTH_LONG).show()
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_detail

    override fun hideWaiting() {
        hideDialogWaitingSetting()
    }

    override fun downloadSuccess(v: Ringtone) {
        AppSessionMng.getInstance().setSplashShown(true)
        this.ringtoneDetail = v
        // Cancelling the loading-ads countdown keeps it from firing after the download has ended.
        getViewModel().countDownTimerLoadingAds?.cancel()
        getViewModel().viewModelScope.launch {
            getViewModel().setDownload(v)
            getTpMetricsLoggerHelper().downloadEvent.setStatus(AppConstants.success)?.track()
            delay(200.milliseconds)
            hideDialogWaitingSetting()
            showBottomRingtoneSettingDialog()
            // The success UI update runs on the main thread.
            withContext(Dispatchers.Main) { DownloadSuccessUpdate(this@DetailFragment, v).invoke() }
        }
        // These counters and the request run right away, before the delayed work in the coroutine
        // above.
        AppSessionMng.getInstance().setCount(AppSessionMng.getInstance().getCount() + 1)
        getPreferencesNew().setDownloadCount(getPreferencesNew().getDownloadCount() + 1)
        getViewModel().sendRequestDownloadDone(ringtone = v)
    }

    fun navigateToSuccessScreen() {
        loadNativeSetSuccess()
        getViewModel().openSuccessScreen(0, shouldExit = true)
    }

    override fun getAdaptiveBannerAdId(): String {
        // Falls back to the key id when the lib id is empty.
        return AdIds.getBannerCollapsLibId().ifEmpty { AdIds.getBannerCollapsKeyId() }
    }

    @Subscribe
    fun onClickListHashtagDetail(ringtoneSelection: RingtoneSelection) {
        // A selection with no ringtone, or with a null or empty list, leaves the current list
        // unchanged.
        if (ringtoneSelection.ringtone == null || ringtoneSelection.ringtoneList.isNullOrEmpty()) return
        AppSessionMng.getInstance().setResultTitle(getViewModel().currentHashtagName)
        resetListDataDetail(ringtoneSelection.ringtoneList, ringtoneSelection.ringtone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        getViewModel().navigator = this
        // The fragment starts from a cleared download state before its arguments are read.
        getViewModel().resetStateDownload()
        getDataFromIntent()
        setupAlarmPermissionManager()
        setupNotifyPermissionHelper()
    }


    override fun onDestroy() {
        // The adapter is lateinit and may never be assigned if no view was created; reading it
        // unassigned would throw, so release only runs when it is set.
        if (::adapter.isInitialized) adapter.release()
        super.onDestroy()
        hideDialogWaitingSetting()
        rippleJob?.cancel()
        // Only non-VIP users get the InterAlarmState post, so resetProgress() is called only for
        // them.
        if(!getBillingManager().isVip()) EventBus.getDefault().post(InterAlarmState(
            showInterEndActivity = AdConfig.getPaused(),
            adsGiftProgress = getAppSessionApp().resetProgress()
        ))
        getAdmanager().setPaused(paused = true)
        binding.animationGift.cancelAnimation()
        // Matches the register() in onCreate; events stop reaching this fragment only from here
        // on.
        EventBus.getDefault().unregister(this)
        // Clears the hashtag name and session titles so a later screen does not reuse them.
        getViewModel().currentHashtagName = null
        AppSessionMng.getInstance().apply {
            this.setResultTitle(null)
            this.setTitle(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBannerLoader()?.release()
        getViewModel().resetStateDownload()
        getAdmanager().resetStateAdsItem()
    }

    @Subscribe
    fun onPlayBackStatusChange(playbackStatus: RingtoneUiItem) {
        // Events posted by this same UI are ignored. A ringtone not in listAllRings gives index -1
        // and the pager is left alone; the jump is not animated.
        if(playbackStatus.inUi != getRingtonePlayer().getCurrentUi()) {
            val index = listAllRings.indexOf(playbackStatus.ringtone)
            if(index >=0) {
                AppLogger.logInfoWithTag("CustomSwipeRingtoneAdapter","Play item index = $index")
                binding.viewpager.setCurrentItem(index, false)
            }
        }
    }

    @Subscribe
    fun onPlayCompleteRingtone(ringtoneUiItem: PlayCompleteEvent) {
        // Stays true until a PlayingRingtoneEvent reports that playback has started again.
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
}
