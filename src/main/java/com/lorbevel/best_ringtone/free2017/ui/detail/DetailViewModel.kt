/*
 * Backs the ringtone detail screen. It downloads a ringtone into a cache file and then sets it,
 * copies it to the ringtone folder, or writes its path into saved alarms. It also pages ringtone
 * lists by hashtag. Dialog choices go out through a shared flow of SettingUiAction, alarm-apply
 * progress through ApplyState, and hashtag and topic lists through LiveData. Network and storage
 * work switches to Dispatchers.IO, and collectors switch back to Dispatchers.Main before posting.
 * The current tag and page live in fields, so fetchRingtonesByHashtag has to run before
 * loadMoreRingtone.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import android.content.Context
import ads2.AdManager
import analytics.events.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.LiveData
import app.billing.BillingManager
import app.config.ConfigManager
import app.domain.AlarmUseCase
import app.domain.RingtoneApi
import app.prefs.RingtonePreferences
import app.remote.Downloader
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.repository.DetailRepository
import dagger.Lazy
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import monitoring.MetricsLoggerHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.HashtagModel
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor parameters are not properties, so names used in the methods below, such as
 * preferencesNew, alarmUseCase and detailRepository, must resolve to members of
 * DetailCacheResolverViewModel.
 */
open class DetailViewModel(
    detailRepositoryLazy: Lazy<DetailRepository>,
    admanager: AdManager,
    detailRepository: DetailRepository,
    ringtoneApi: RingtoneApi,
    eventTrackingManager: AnalyticsTracker,
    billingManager: BillingManager,
    preferencesNew: RingtonePreferences,
    tpMetricsLoggerHelper: MetricsLoggerHelper,
    alarmUseCase: AlarmUseCase,
    downloader: Downloader,
    appSessionApp: AppSessionApp,
    configManager: ConfigManager<CommonInfo>,
) : DetailCacheResolverViewModel(
    detailRepositoryLazy, admanager, detailRepository, ringtoneApi, eventTrackingManager, billingManager,
    preferencesNew, tpMetricsLoggerHelper, alarmUseCase, downloader, appSessionApp, configManager,
) {

    /**
     * Navigation requests the screen can act on. The data variants carry the arguments the
     * destination needs.
     */
    sealed class NavEvent {
        object Back : NavEvent()
        object BackFromRelatedList : NavEvent()
        object BackShowInterAndHome : NavEvent()
        object BackToMainAndAlarm : NavEvent()
        object BackToMainAndHome : NavEvent()
        object OpenFaq : NavEvent()
        data class ToDetailFragmentFromList(val isCallFromRequestRing: Boolean) : NavEvent()
        data class RequestExitApp(val canShowInviteVip: Boolean) : NavEvent()
        data class ToSetRingSuccess(val type: Int, val caseAlarmSpecial: Boolean) : NavEvent()
        data class ToOptionSetRingSuccess(val type: Int, val nameRing: String) : NavEvent()
        data class ToRelatedList(val type: Int, val fromDetail: Boolean) : NavEvent()
        data class ToInviteSettingSystem(val openFrom: String, val notifyFromUi: String) : NavEvent()
    }

    /**
     * Progress of applyRingtoneToAlarms, which moves from LoadingState to SuccessState, or to
     * ErrorState with a null message.
     */
    sealed class ApplyState {
        object IdleState : ApplyState()
        object LoadingState : ApplyState()
        object SuccessState : ApplyState()
        data class ErrorState(val message: String?) : ApplyState()
    }

    /**
     * One-shot UI commands that handleProcessClickSetting and triggerShowSettingDialog send
     * through _settingUiActionFlow.
     */
    sealed class SettingUiAction {
        data class ShowListAlarmDialog(val ringtone: Ringtone) : SettingUiAction()
        data class ShowNewAlarmDialog(val ringtone: Ringtone, val typeSet: Int) : SettingUiAction()
        data class ProcessNormalSetting(val typeSet: Int) : SettingUiAction()
        object ShowSettingDialog : SettingUiAction()
        object HideSettingDialog : SettingUiAction()
    }

    val settingUiActionFlow: SharedFlow<SettingUiAction> get() = _settingUiActionFlow
    val ringOfHashtagLiveData: LiveData<List<Ringtone>> get() = _ringOfHashtagLiveData
    val ringOfHashtagLoadMoreLiveData: LiveData<List<Ringtone>> get() = _ringOfHashtagLoadMoreLiveData
    val ringOfTopicLiveData: LiveData<List<Ringtone>> get() = _ringOfTopicLiveData
    val hashtagByTypeLiveData: LiveData<List<ObjectHashtagByTypeJson.TopicModel>?> get() = _hashtagByTypeLiveData
    /**
     * Tag and 1-based page for the hashtag list. Both are reset by fetchRingtonesByHashtag and
     * read by loadRingtonesByHashtag.
     */
    private var hashtagId = ""
    private var pageHashtag = 1

    /** The world-cup collection gets its own option dialog; every other source the normal one. */
    suspend fun triggerShowSettingDialog(fromUi: String) {
        // Only the exact string "world_cup" emits ShowSettingDialog. Any other value emits
        // HideSettingDialog.
        _settingUiActionFlow.emit(if (fromUi == "world_cup") SettingUiAction.ShowSettingDialog else SettingUiAction.HideSettingDialog)
    }

    /** Fetches the ringtone's file into the cache; callCopyFile then saves it. */
    fun downRingtone(context: Context, type: Int, ringtone: Ringtone, contactUri: Uri?) {
        // Runs on the caller's thread, before the coroutine is launched.
        downloadStarted()
        viewModelScope.launch {
            downloadRingtoneToCache(ringtone)
            // Runs whether or not a path came back, because the result of downloadRingtoneToCache
            // is not checked here.
            downloadFinished()
            // A set type goes on to set the fetched file; a download (4) waits for callCopyFile.
            if (type != 4) setRingtone(context, type, ringtone, contactUri)
        }
    }

    /**
     * Copies only after awaitDownloadThenCopy sees that no download is running, so it can be
     * called right after downRingtone.
     */
    fun callCopyFile(context: Context, ringtone: Ringtone) {
        viewModelScope.launch { awaitDownloadThenCopy(context, ringtone) }
    }

    /**
     * LoadingState is set at once. An empty path from the cache download ends in ErrorState
     * without touching any alarm.
     */
    fun applyRingtoneToAlarms(ringtone: Ringtone, selectedAlarms: List<Alarm>) {
        _applyState.value = ApplyState.LoadingState
        viewModelScope.launch {
            val path = downloadRingtoneToCache(ringtone)
            if (path.isEmpty()) {
                _applyState.value = ApplyState.ErrorState(null)
                return@launch
            }
            applySoundNormalAlarmsRingtone(selectedAlarms, path) { ok ->
                _applyState.value = if (ok) ApplyState.SuccessState else ApplyState.ErrorState(null)
            }
        }
    }

    fun applyWorldCupRingtone(ringtone: Ringtone) {
        viewModelScope.launch {
            // first() takes only the current alarm list from the observing flow, so every existing
            // alarm gets the ringtone, and alarms added later do not.
            applyRingtoneToAlarms(ringtone, alarmUseCase.observeAllAlarms().first())
        }
    }

    fun loadHashtagOfRingtone(ringtone: Ringtone) {
        HashtagLoader(ringtone, this).loadHashtagOfRingtone()
    }

    fun setPageHashtag(page: Int) {
        pageHashtag = page
    }

    /**
     * The page goes back to 1 for a new tag. isFromDetail becomes the topic flag, so true routes
     * the results to ringOfTopicLiveData.
     */
    fun fetchRingtonesByHashtag(hashtag: String, isFromDetail: Boolean) {
        hashtagId = hashtag
        pageHashtag = 1
        currentHashtagName = hashtag
        loadRingtonesByHashtag(isFromDetail, false)
    }

    fun loadMoreRingtone() {
        // For example, after a fetch at page 1, the first call asks for page 2. Load-more results
        // always go to ringOfHashtagLoadMoreLiveData.
        pageHashtag++
        isShowLoadMore.postValue(true)
        loadRingtonesByHashtag(false, true)
    }

    private fun loadRingtonesByHashtag(callForTopic: Boolean, loadMore: Boolean) {
        // The full loading indicator shows only for a first-page load. Load-more uses
        // isShowLoadMore instead.
        isLoadingLiveData.postValue(!loadMore)
        viewModelScope.launch(Dispatchers.IO) {
            // The first callback is ignored, and the second clears the load-more indicator. Each
            // emitted list goes through RingtoneListCollector to one of three LiveData.
            detailRepository.fetchRingtoneByHashtag(hashtagId, pageHashtag, { _, _ -> }, { isShowLoadMore.postValue(false) })
                .collect(RingtoneListCollector(callForTopic, loadMore))
            isLoadingLiveData.postValue(false)
        }
    }

    /**
     * Suspends until the repository flow completes. Only page 1 is requested, and each emitted
     * list replaces hashtagByTypeLiveData.
     */
    suspend fun fetchListHashtagByType(type: String) {
        detailRepository.getListHashtagByType(type, 1, { _, _ -> }, { })
            .collect(HashtagTopicCollector())
    }

    /**
     * No replay and no buffer: emit suspends until current collectors take the value, and values
     * emitted with no collector are lost.
     */
    private val _settingUiActionFlow = MutableSharedFlow<SettingUiAction>()


    private suspend fun awaitDownloadThenCopy(context: Context, selectedRing: Ringtone) {
        // Polls every 500 ms inside the same coroutine. If nothing is downloading, the copy starts
        // immediately.
        while (isDownloading()) {
            delay(500L) // nhường execution, không tạo job/corountine mới
            AppLogger.logInfoWithTag(TAG_NAME, ">>>>>>>>>>>await download")
        }
        //có file, chuẩn bị call callCopyFile
        AppLogger.logInfoWithTag(TAG_NAME, ">>>>>>>>>>>>finish downCache, start callCopyFile")
        copyFileToFolderRingtones(context, selectedRing)
    }


    fun handleProcessClickSetting(type: Int, ringtone: Ringtone) {
        viewModelScope.launch {
            // For type 0, the dialog depends on whether an alarm was created before: the alarm
            // list if so, otherwise a new-alarm dialog. Every other type goes to normal setting.
            if (type == 0) {
                if (preferencesNew.hasCreateAlarmDone) {
                    _settingUiActionFlow.emit(SettingUiAction.ShowListAlarmDialog(ringtone))
                } else {
                    _settingUiActionFlow.emit(SettingUiAction.ShowNewAlarmDialog(ringtone, type))
                }
            } else {
                _settingUiActionFlow.emit(SettingUiAction.ProcessNormalSetting(type))
            }
        }
    }

    //Hashtag
    private val _ringOfHashtagLiveData = MutableLiveData<List<Ringtone>>()
    private val _ringOfHashtagLoadMoreLiveData = MutableLiveData<List<Ringtone>>()
    private val _ringOfTopicLiveData = MutableLiveData<List<Ringtone>>()

    /**
     * Always hides the load-more indicator first. The topic flag wins over the load-more flag when
     * both are true.
     */
    private fun postRingtonesByHashtag(
        list: List<Ringtone>,
        checkCallForTopic: Boolean,
        checkCallForLoadData: Boolean,
    ) {
        isShowLoadMore.postValue(false)
        if (checkCallForTopic) {
            _ringOfTopicLiveData.postValue(list)
        } else {
            if (checkCallForLoadData) {
                _ringOfHashtagLoadMoreLiveData.postValue(list)
            } else {
                _ringOfHashtagLiveData.postValue(list)
            }
        }
    }

    /**
     * Starts as null, so observers can tell "not loaded" apart from an empty list.
     */
    private val _hashtagByTypeLiveData = MutableLiveData<List<ObjectHashtagByTypeJson.TopicModel>?>(null)

    /**
     * Every alarm gets a copy with ringtoneUrl set to the path, and all of them are saved in one
     * call. An empty list saves nothing, yet still stores the path in preferences and reports
     * true. The callback always runs on Main, with false if any step throws.
     */
    private fun applySoundNormalAlarmsRingtone(list: List<Alarm>, resetURL: String, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (list.isNotEmpty()) {
                    val updated = list.map { alarm ->
                        alarm.copy(
                            ringtoneUrl = resetURL
                        )
                    }

                    alarmUseCase.saveAlarms(updated)
                }

                preferencesNew.localPathApplyAlarmNormal = resetURL

                // Trả kết quả về main thread
                withContext(Dispatchers.Main) {
                    result(true)
                }

            } catch (e: Exception) {
                AppLogger.logDebug("Error updateAllWorldCupAlarmsRingtone: ${e.message}")
                withContext(Dispatchers.Main) { result(false) }
            }
        }
    }


    private suspend fun downloadRingtoneToCache(ringtone: Ringtone): String = withContext(Dispatchers.IO) {
        try {
            // A non-empty fileCache on the ringtone skips the network, so repeated calls for the
            // same object reuse one file.
            var outputFileName = ringtone.fileCache ?: ""// file cache

            if (outputFileName.isNotEmpty()) {
                AppLogger.logInfo("RT-4063 AlarmCache get file từ cache: ${outputFileName}")
                return@withContext outputFileName
            }

            val baseUrl = ServerUrls.getInstance().baseUrl
            val url = baseUrl + ringtone.url

            //Viết tạm tên local
            val fileName = "ringtone_cache_${System.currentTimeMillis()}"
            outputFileName = downloader.downloadAudio(url, fileName) ?: ""
            if (outputFileName.isNotEmpty()) {
                // The path is stored on the passed-in Ringtone object, so later calls with that
                // object take the cached branch.
                ringtone.fileCache = outputFileName
                AppLogger.logInfo("RT-4063 AlarmCache Tải mới thành công vào cache: $outputFileName")
            }

            return@withContext outputFileName

        } catch (e: Exception) {
            // Cancellation is rethrown so the enclosing coroutine still cancels. Every other
            // failure becomes an empty path.
            if (e is CancellationException) throw e
            AppLogger.logDebug("RT-4063 AlarmCache Lỗi khi tải file cache: ${e.message}")
            return@withContext ""
        }
    }

    /**
     * Orders hashtags by score, highest first, because b is compared before a. For example, scores
     * 3, 9, 5 sort to 9, 5, 3.
     */
    internal class HashtagScoreComparator : Comparator<HashtagModel> {
        override fun compare(a: HashtagModel, b: HashtagModel): Int =
            compareValues(b.score, a.score)
    }

    private inner class HashtagTopicCollector() : FlowCollector<List<ObjectHashtagByTypeJson.TopicModel>> {
        private suspend fun emitHashtagTopics(it: List<ObjectHashtagByTypeJson.TopicModel>) {
            // Switches to Main before postValue, so the list posts from the main thread even
            // though the flow is collected elsewhere.
            withContext(Dispatchers.Main) {
                _hashtagByTypeLiveData.postValue(it)
            }
        }

        override suspend fun emit(value: List<ObjectHashtagByTypeJson.TopicModel>) {
            emitHashtagTopics(value)
        }
    }
    //---------

    private inner class RingtoneListCollector(private val callForTopic: Boolean, private val loadMore: Boolean) : FlowCollector<List<Ringtone>> {
        private suspend fun emitRingtones(it: List<Ringtone>) {
            withContext(Dispatchers.Main) {
                postRingtonesByHashtag(it, callForTopic, loadMore)
            }
        }

        override suspend fun emit(value: List<Ringtone>) {
            emitRingtones(value)
        }
    }

    private fun downRingtone() {
        viewModelScope.launch {
            delay(500L)
        }
    }

    companion object {
        /**
         * Log tag used by awaitDownloadThenCopy.
         */
        const val TAG_NAME = "DetailViewModel"
    }
}
