package com.lorbevel.best_ringtone.free2017.ui.detail

import app.ads.AdIds
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmWatchAds
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.lorbevel.best_ringtone.free2017.utils.ViewUtils
import com.google.gson.Gson
import com.tp.tracking.event.PopUpReward
import config.AdConfig
import iap.DefaultValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.VipDialogListener
import app.playback.PlayerWrapper

class DetailFragment :
    Hilt_DetailFragment<FragmentDetailBinding>(),
    RingtoneActionListener {

    private var isRelatedList = false

    lateinit var ringtoneDetail: Ringtone
    val listAllRings = ArrayList<Ringtone>()
    var mType = 0
    var mContactUri: Uri? = null
    private var mStartIndex: Int = 0
    /**
     * This is assigned only when the watch-ads dialog is shown. Reading it earlier throws.
     */
    private lateinit var inPopUpShowReward: PopUpReward

    companion object {
        fun newInstance(
            isRelatedList: Boolean = false,
            fromUi: String = "",
        ): Fragment = DetailFragment()
            .apply {
                arguments =
                    Bundle().apply {
                        putBoolean("arg_is_related_list", isRelatedList)
                        putString("arg_detail_from_ui", fromUi)
                    }
            }
    }

    private fun loadIntentData() {
        try {
            // Picks the ringtone from a fallback chain. The intent JSON is used only when it is
            // non-empty and this is not the related list. A parse failure gives null and falls
            // through. Next comes the session's last ringtone if its id is non-empty, then the
            // first entry of the session list.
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

            // Every source is exhausted, so the activity closes and ringtoneDetail stays
            // uninitialized.
            if (ringtoneFromIntent == null) {
                AppLogger.logDebug("Error Detail loadIntentData: Ringtone list is empty or data is missing")
                activity?.finish()
                return
            }

            ringtoneDetail = ringtoneFromIntent
            // Runs only after ringtoneDetail is assigned, because processListRingtone matches
            // entries against its id.
            lifecycleScope.launch(Dispatchers.Main) {
                processListRingtone()
            }
        } catch (e: NullPointerException) {
            AppLogger.logDebug("Error Detail loadIntentData: ${e.printStackTrace()}")
        }
    }

    private fun loadInterDetail() {
        admanager.loadInterstitial()
    }

    private fun loadNativeSetSuccess() {
        if (!billingManager.isVip() && !AdConfig.consentGiven && AdConfig.testMode && AdConfig.hapticFeedback) {
            admanager.loadNative(AdIds.interAltId)
        }
    }

    /**
     * The reward step is skipped if this ringtone was already rewarded, the user is VIP,
     * consentGiven is set, or dismissible is off.
     */
    private fun notShowRewardRingtone(): Boolean = viewModel.setRingtone.id in preferencesNew.getRewardedIds() ||
        billingManager.isVip() ||
        AdConfig.consentGiven ||
        !AdConfig.dismissible

    internal fun onClickDownloadRing() {
        ringtonePlayer.pause()
        // Download is type 4 and drops any earlier contact, so it is not tied to a contact.
        mType = 4
        mContactUri = null
        // The ringtone loaded in the player takes priority, so the action applies to what is
        // playing after paging.
        ringtonePlayer.currentRingtone()?.let {
            ringtoneDetail = it
        }
        lifecycleScope.launch {
            val isOnline =
                withContext(Dispatchers.IO) {
                    checkOnline()
                }

            // Stops without any message when the ringtone is not online or checkOnline reports
            // false.
            if (viewModel.setRingtone.isOnline == false || !isOnline) {
                return@launch
            }

            // Tracking Button set
            tpMetricsLoggerHelper
                .ringtoneTracker()
                .withRingtone(ringtoneDetail)
                .withSource(AppSessionMng.getInstance().getCurrentScreen())

            if (ringtonePlayer.isPlaying) {
                ringtonePlayer.stop()
            }

            // This second check shows a toast and tracks the failure, unlike the silent return
            // above.
            if (!NetworkUtils.isNetworkAvailable()) {
                Toast.makeText(binding.root.context, R.string.network_error, Toast.LENGTH_SHORT).show()

                // Tracking Download error
                tpMetricsLoggerHelper
                    .ringtoneTracker()
                    .withStatus(AppConstants.downFailNoInternet)
                    .send()
                return@launch
            }

            // With storage permission the flow goes straight to the ads step. Otherwise the
            // confirmation dialog is shown first.
            if (AppUtils.hasStoragePermissionForApi(appContext)) {
                processWatchAds()
                return@launch
            }

            handlerShowDialogConfirmDownload()
        }
    }

    private fun onClickFavorite() {
        mType = 5
        ringtonePlayer.currentRingtone()?.let {
            ringtoneDetail = it
        }
        viewModel.trackingClickFavorite(ringtoneDetail)
        viewModel.setFavorite(ringtoneDetail)
    }

    private fun onFrePositionViewPage() {
        binding.viewpager.apply {
            val current = currentItem
            if (current > 0) {
                setCurrentItem(current - 1, true)
            }
        }
    }

    private fun onNextPositionViewPage() {
        binding.viewpager.apply {
            val current = currentItem
            // With no adapter the limit is -1, so the pager never advances.
            if (current < (adapter?.itemCount ?: 0) - 1) {
                setCurrentItem(current + 1, true)
            }
        }
    }

    private fun openContactPicker() {
        AppSessionMng.getInstance().autoPlay = false
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        pickContactLauncher.launch(intent)
    }

    private fun openFaqFragment() {
        viewModel.openFaqFragment()
    }

    private val pickContactLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            AppLogger.logInfo("RT-3512 pickContactLauncher, 555")
            // Only RESULT_OK with data continues. If the returned intent carries no data,
            // mContactUri stays null and type 2 reopens the picker.
            if (it?.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val intent = it.data ?: return@registerForActivityResult
            mContactUri = intent.data
            AppLogger.logDebug("RT-3512 prepareSetRingtone 2")
            prepareSetRingtone()
        }

    private fun preloadSingleItem(item: Ringtone?) {
        // Only online items are preloaded, and an empty download URL is skipped.
        if (item?.isOnline != true) return
        val url = AppUtils.getDownloadUrl(item)
        if (url.isNotEmpty()) {
            PlayerWrapper.preload(url, item.name)
        }
    }

    private fun prepareDownloadRingtone() {
        // Without storage permission this requests it with code 111 and returns without
        // downloading.
        if (!AppUtils.hasStoragePermissionForApi(appContext)) {
            requestPermissions(AppUtils.storagePermissions, 111)
            return
        }

        lifecycleScope.launch {
            delay(200)
            viewModel.downRingtone(appContext, mType, ringtoneDetail, mContactUri)
        }
    }

    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val grantedPermissions = permissions.filter { it.value }
            // A single granted permission counts as success and retries the set flow.
            if (grantedPermissions.isNotEmpty()) {
                requireContext().ShowToast("Permissions granted: ${grantedPermissions.keys}")
                prepareSetRingtone()
            } else {
                requireContext().ShowToast("Permissions denied")
            }
        }

    private fun prepareSetRingtone(isShowLoading: Boolean = true) {
        // Type 2 needs contacts access and then a contact. Both launchers call back into
        // prepareSetRingtone, so it re-enters until both are present. The permission set depends
        // on whether the API level is Q (29) or later.
        if (mType == 2) {
            if (!AppUtils.hasContactsAccess(appContext)) {
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppUtils.basePermissions
                } else {
                    AppUtils.contactPermissions29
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
            setRingtoneDelay(isShowLoading)
        }
    }

    private fun processClickButtonVip(view: View?) {
        activity?.let {
            val bounds = view?.let { v -> ViewUtils.getViewBounds(v) }

            // The first matching route wins: sale-off, premium campaign, holiday-all, holiday
            // campaign, then the default AB screen.
            if (billingPreferences.isRunningSaleOff()) {
                processShowIapSaleOff(view, it, DefaultValues.getVipSource(), ringtoneDetail.id)
                return
            }

            if (viewModel.isFromPremiumCampaign()) {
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

            if (viewModel.isApplyIapHolidayAll()) {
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

            if (viewModel.isFromHolidayCampaign()) {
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

    private fun processClickLayoutDetailVip(view: View) {
        activity?.let {
            val bounds = ViewUtils.getViewBounds(view)
            val isClicked = true
            val isWatchAds = false

            // The result is posted and the VIP layout is hidden before routing, so this happens
            // whichever purchase path follows.
            AppSessionMng.getInstance().resultLiveData.postValue(true)
            preferencesNew.setShowVipLayout(false)
            // An active sale or trial takes precedence over sale-off here.
            if (billingManager.isSaleOrTrialActive()) {
                billingManager.purchaseActiveSale(it, true, DefaultValues.getLayoutSource(), ringtoneDetail.id, bounds) {}
                return
            }

            if (billingPreferences.isRunningSaleOff()) {
                processShowIapSaleOff(view, it, DefaultValues.getLayoutSource(), ringtoneDetail.id)
                return
            }

            billingManager.purchaseIapAbScreen(it, isClicked, isWatchAds, DefaultValues.getLayoutSource(), ringtoneDetail.id, null, bounds)
        }
    }

    internal fun processDownCacheRingtone() {
        if (!AppUtils.hasStoragePermissionForApi(appContext)) {
            handlerShowDialogConfirmDownload()
            return
        }
        prepareDownloadRingtone()
    }

    private fun processListRingtone() {
        // With an empty session list, listAllRings and mStartIndex keep whatever the previous call
        // left.
        if (appSessionApp.getRingtoneList().isEmpty()) return

        listAllRings.clear()
        // index counts only the kept entries, so mStartIndex is a position in listAllRings, not in
        // the session list. For example, with [A, NativeAd, B] and detail B, mStartIndex is 1.
        // With duplicate ids the last match wins, and with no match the previous value is kept.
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
            updateFavoriteProfile(ringtone)
        }
    }

    private fun processSetEarnedRewardDone() {
        showDialogWaitingSetting(4)
        viewModel.callCopyFile(appContext, ringtoneDetail)
        // Records the id so notShowRewardRingtone skips the reward for this ringtone next time.
        preferencesNew.saveRewardedIds((preferencesNew.getRewardedIds() as MutableSet<String>).apply { add(ringtoneDetail.id) })
    }

    private fun processShowAds() {
        activity ?: return
        processShowDialogConfirmWatchAds()
    }

    private fun processShowDialogConfirmWatchAds() {
        admanager.resetCounter()
        inPopUpShowReward = PopUpReward.REQUIRE
        val dialog =
            DialogConfirmWatchAds.create().apply {
                listener =
                    object : VipDialogListener {
                        override fun onWatchAds() {
                            processDownCacheRingtone()
                            processTimerLoadingDialog()
                        }

                        override fun onInviteReward() {
                            tpMetricsLoggerHelper
                                .ringtoneTracker()
                                .withStatus(AppConstants.rewardSkip)
                            processShowDialogInviteRewarded()
                        }

                        override fun onVipClick(view: View) {
                            processClickButtonVip(view)
                        }
                    }
            }

        // The dialog is shown only if one with this tag isn't already attached, so repeated taps
        // don't stack dialogs.
        if (childFragmentManager.findFragmentByTag(DialogConfirmWatchAds.tag) == null) {
            dialog.show(childFragmentManager, DialogConfirmWatchAds.tag)
        }
    }
}
