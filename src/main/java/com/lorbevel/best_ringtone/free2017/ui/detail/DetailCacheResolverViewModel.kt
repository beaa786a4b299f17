package com.lorbevel.best_ringtone.free2017.ui.detail

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads2.AdManager
import analytics.events.AnalyticsTracker
import app.billing.BillingManager
import app.config.ConfigManager
import app.domain.AlarmUseCase
import app.domain.RingtoneApi
import app.domain.setRingtone
import app.prefs.RingtonePreferences
import app.remote.Downloader
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.BuyConsumableRequest
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.DetailRepository
import dagger.Lazy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import monitoring.MetricsLoggerHelper

/**
 * State the detail screens share through the activity: the ringtone on show, the library state
 * of download and favourite, the navigation and option-set flows, the rewarded-ad wait and the
 * set itself.
 */
abstract class DetailCacheResolverViewModel(
    protected val detailRepositoryLazy: Lazy<DetailRepository>,
    protected val admanager: AdManager,
    protected val detailRepository: DetailRepository,
    protected val ringtoneApi: RingtoneApi,
    protected val eventTrackingManager: AnalyticsTracker,
    protected val billingManager: BillingManager,
    protected val preferencesNew: RingtonePreferences,
    protected val tpMetricsLoggerHelper: MetricsLoggerHelper,
    protected val alarmUseCase: AlarmUseCase,
    protected val downloader: Downloader,
    protected val appSessionApp: AppSessionApp,
    protected val configManager: ConfigManager<CommonInfo>,
) : ViewModel() {

    var navigator: RingtoneActionListener? = null
    var setRingtone: Ringtone = Ringtone("", "", "")
    private var ringName: String = ""
    var currentHashtagName: String? = null
    var isFromPremiumCampaign: Boolean? = null
    var isApplyIapHolidayAll: Boolean? = null
    var isFromHolidayCampaign: Boolean? = null

    val listHashtagLiveData = MutableLiveData<List<com.lorbevel.best_ringtone.free2017.data.model.HashtagModel>>()
    val isShowLoadMore = MutableLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val isShowCollapseBannerLiveData = MutableLiveData(false)
    val onLoadAdsLiveData = MutableLiveData<Boolean?>()

    private val _navFlow = MutableSharedFlow<DetailViewModel.NavEvent>(extraBufferCapacity = 8)
    val navFlow: SharedFlow<DetailViewModel.NavEvent> = _navFlow
    protected val _applyState = MutableStateFlow<DetailViewModel.ApplyState>(DetailViewModel.ApplyState.IdleState)
    val applyState: StateFlow<DetailViewModel.ApplyState> = _applyState

    // Rewarded-ad wait: the ad is loaded and polled until it is ready or the time is out.
    var countDownTimerLoadingAds: CountDownTimer? = null
    val timeOutLoading = 8000L

    private var downloading = false
    private var onDownloadComplete: (() -> Unit)? = null
    private val completedTypes = LinkedHashSet<Int>()

    fun setRingName(name: String) {
        ringName = name
    }

    fun resetStateDownload() {
        downloading = false
        onDownloadComplete = null
    }

    fun isDownloading(): Boolean = downloading

    fun setOnDownloadComplete(callback: () -> Unit) {
        onDownloadComplete = callback
    }

    protected fun downloadStarted() {
        downloading = true
    }

    protected fun downloadFinished() {
        downloading = false
        onDownloadComplete?.invoke()
        onDownloadComplete = null
    }

    suspend fun checkDownload(ringtone: Ringtone): Boolean = detailRepository.isRingtoneDownloaded(ringtone.id)

    suspend fun checkFavorite(ringtone: Ringtone): Boolean = detailRepository.isRingtoneFavorite(ringtone.id)

    /** Toggles the ringtone in the favourite library and reports the new state (type 5). */
    fun setFavorite(ringtone: Ringtone) {
        viewModelScope.launch {
            ringtone.isFavorite = !checkFavorite(ringtone)
            detailRepository.ringtoneDao.upsertRingtone(ringtone)
            navigator?.callbackUpdateRingtone(ringtone, 5)
        }
    }

    /** Records the saved ringtone in the download library. */
    suspend fun setDownload(ringtone: Ringtone) {
        ringtone.isOnline = false
        detailRepository.ringtoneDao.upsertRingtone(ringtone)
        navigator?.callbackUpdateRingtone(ringtone, 4)
    }

    /** Marks the shown ringtone online or downloaded from the library. */
    suspend fun checkDownloadState(ringtone: Ringtone) {
        setRingtone.isOnline = !checkDownload(ringtone)
    }

    /** Tells the server about a consumable bought for a requested ringtone (PUT requirering/purchased). */
    fun verifyPurchaseWithServer(request: BuyConsumableRequest) {
        viewModelScope.launch { ringtoneApi.purchaseRingtone(request) }
    }

    fun trackingClickFavorite(ringtone: Ringtone) {
        tpMetricsLoggerHelper.getSettingEvent().setRingtone(ringtone).setRingType("favorite")
    }

    fun sendRequestDownloadDone(ringtone: Ringtone) {
        tpMetricsLoggerHelper.getDownloadEvent().setRingtone(ringtone).setStatus("success").record()
    }

    /** Copies the cached file into the ringtones folder; the navigator hears downloadSuccess or downloadFail. */
    protected suspend fun copyFileToFolderRingtones(context: Context, ringtone: Ringtone) {
        MainApp.getInstance().ringtoneStore.get().setRingtone(navigator, CheckData(context, ringtone, 4, null))
    }

    /** Sets the ringtone as alarm (0), notification (1), contact ringtone (2) or ringtone (else). */
    fun setRingtone(context: Context, type: Int, ringtone: Ringtone, contactUri: Uri?) {
        viewModelScope.launch {
            MainApp.getInstance().ringtoneStore.get().setRingtone(navigator, CheckData(context, ringtone, type, contactUri))
        }
    }

    fun createTimerLoadingAds(timeOut: Long) {
        countDownTimerLoadingAds?.cancel()
        admanager.loadReward()
        countDownTimerLoadingAds = object : CountDownTimer(timeOut, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                if (admanager.isRewardLoaded()) {
                    cancel()
                    onLoadAdsLiveData.postValue(true)
                }
            }

            // No fill within the time: the download goes on without the ad.
            override fun onFinish() {
                onLoadAdsLiveData.postValue(false)
            }
        }.start()
    }

    // Option-set flow: which set types were done on this ringtone.
    fun onSaveOptionSetDone(type: Int) {
        completedTypes.add(type)
    }

    fun getFirstSelectedType(): Int? = completedTypes.firstOrNull()

    fun getCompletedTypes(): List<Int> = completedTypes.toList()

    fun resetOptionSetFlow() {
        completedTypes.clear()
    }

    fun updateStatusSetRing(ringType: RingSetType.RingType) {
        preferencesNew.lastSettingId = setRingtone.id
    }

    fun resetState() {
        _applyState.value = DetailViewModel.ApplyState.IdleState
    }

    // Navigation, collected by DetailActivity.
    private fun nav(event: DetailViewModel.NavEvent) {
        viewModelScope.launch { _navFlow.emit(event) }
    }

    fun goBack() = nav(DetailViewModel.NavEvent.Back)

    fun goBackFromRelatedList() = nav(DetailViewModel.NavEvent.BackFromRelatedList)

    fun requestBackShowInterAndToHome() = nav(DetailViewModel.NavEvent.BackShowInterAndHome)

    fun requestBackToMainAndAlarm() = nav(DetailViewModel.NavEvent.BackToMainAndAlarm)

    fun requestBackToMainAndHome() = nav(DetailViewModel.NavEvent.BackToMainAndHome)

    fun openDetailFragmentFromList(isCallFromRequestRing: Boolean) = nav(DetailViewModel.NavEvent.ToDetailFragmentFromList(isCallFromRequestRing))

    fun openFaqFragment() = nav(DetailViewModel.NavEvent.OpenFaq)

    fun requestExitApp(canShowInviteVip: Boolean) = nav(DetailViewModel.NavEvent.RequestExitApp(canShowInviteVip))

    fun openSuccessScreen(type: Int, shouldExit: Boolean) = nav(DetailViewModel.NavEvent.ToSetRingSuccess(type, shouldExit))

    fun openOptionSetSuccessScreen(type: Int, nameRing: String) = nav(DetailViewModel.NavEvent.ToOptionSetRingSuccess(type, nameRing))

    fun openRelatedList(type: Int) = nav(DetailViewModel.NavEvent.ToRelatedList(type, true))

    fun toInviteSettingSystem(from: String, screen: String) = nav(DetailViewModel.NavEvent.ToInviteSettingSystem(from, screen))
}
