/*
 * Drives an AI ringtone generation screen. It sends one generation or cover request, polls a
 * status endpoint until the result is done or failed, a status call errors, or time runs out, and
 * publishes progress and the outcome through uiState. Every outcome ends in handleSuccess or
 * handleFailure. Both keep the screen up for at least MIN_PROCESS_DURATION_MS and then clear
 * hasStartedCreateFlow so that a new run can start. The atomic flags isPollingCompleted and
 * hasRecordedTracking let only the first terminal outcome, and only one analytics event, count per
 * run. The class also applies a produced ringtone to chosen alarms through applyState, downloads
 * and saves AI rings, and runs a countdown that waits for a rewarded ad.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import ads2.AdManager
import alarm.AlarmTimeHelper
import analytics.events.AnalyticsTracker
import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigManager
import app.config.StorageConfig
import app.domain.AlarmUseCase
import app.domain.MusicService
import app.playback.RingtonePlayer
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.DataAiTemplateSend
import com.lorbevel.best_ringtone.free2017.data.model.MusicCoverTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.MusicRequestResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicStatusData
import com.lorbevel.best_ringtone.free2017.data.model.MusicTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.toAiRingEntity
import com.google.firebase.SecurityToken
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the state of one generation run at a time. The run and tracking fields below are reset in
 * startGenerateTemplateProcess and read by the polling and outcome handlers.
 */
class ScreenAiProcessViewModel(
    private val context: Context,
    private val mobileId: String,
    internal val musicAiUseCase: MusicService,
    private val ringtonePlayer: RingtonePlayer,
    private val configManager: ConfigManager<CommonInfo>,
    internal val alarmUseCase: AlarmUseCase,
    internal val preferencesNew: RingtonePreferences,
    private val eventTrackingManager: AnalyticsTracker,
    private val adManager: AdManager
) : ViewModel() {

    /**
     * Snapshot of analytics fields taken when a run starts. startTimeRealtime comes from
     * elapsedRealtime, so requestTime is measured on a monotonic clock that wall-clock changes do
     * not move.
     */
    private data class GenerateTrackingContext(
        val generationId: String,
        val entryPoint: String,
        val feedPosition: Int,
        val templateId: String,
        val hasCustomName: Int,
        val generatedCount: Int,
        val startTimeRealtime: Long
    )

    companion object {
        private const val TAG = "ScreenAiProcessVM"
        /**
         * Floor on how long the process screen stays before an outcome is shown. A response that
         * arrives after 3000 ms is held for another 5000 ms by handleSuccess or handleFailure.
         */
        const val MIN_PROCESS_DURATION_MS = 8000L // 8s
        /**
         * Relative path that buildUrlRingWaiting uses when the remote config gives no waiting URL.
         */
        private const val URL_PLAY_GEN_AI = "20_korea/400_20250221/Koreamusic250225014.mp3"
    }

    // ================= Variables =================
    val timeOutLoading = 7

    /**
     * Backing state. It is internal so that same-module code can also update it.
     */
    internal val _uiState = MutableStateFlow(ScreenAiProcessUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Blocks repeat starts while a run is in flight. It is set when a run begins and cleared only
     * in handleSuccess or handleFailure, after the minimum-duration delay.
     */
    private var hasStartedCreateFlow: Boolean = false

    /**
     * Set by handleSuccess to the ringtone built from the delivered URL.
     */
    var currentPlayingRingtone: Ringtone? = null
    /**
     * Filled by makeRingtoneWaitingGenAI.
     */
    var mRingtoneWaiting: Ringtone? = null
    var currentTemplateData: DataAiTemplateSend? = null
        private set
    /**
     * True only when the delivered URL came from a finished AI result. It is false when the
     * template voice fallback was used or the run failed. It selects the ringId sent in alarm
     * tracking.
     */
    var isAiGeneratedSuccess: Boolean = false
        private set

    /**
     * Receives true when a rewarded ad is ready before the countdown ends, and false on timeout or
     * error. postValue lets it be set from any thread.
     */
    val onLoadAdsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var countDownTimerLoadingAds: CountDownTimer? = null
    private var pollingJob: Job? = null
    /**
     * Id of the request that pollingJob is polling. It is used to ignore duplicate starts for the
     * same id, and only the owning job clears it in its finally block.
     */
    private var currentRequestId: String? = null
    /**
     * Set by whichever path first reaches a terminal outcome: timeout, done, failed or status
     * error. Its compareAndSet keeps two paths from both calling handleSuccess or handleFailure.
     * It is reset when each run starts.
     */
    private val isPollingCompleted = java.util.concurrent.atomic.AtomicBoolean(false)
    /**
     * Lets recordAiGenerateTracking log at most one event per run. It is reset when each run
     * starts.
     */
    private val hasRecordedTracking = java.util.concurrent.atomic.AtomicBoolean(false)
    private var currentTrackingContext: GenerateTrackingContext? = null

    /**
     * Seconds left on the ad countdown. It is set to 0 whenever the countdown ends for any reason.
     */
    private var timeRemaining = 0 // in seconds

    // Apply state
    sealed interface ApplyState {
        /**
         * The state starts Idle. applyRingtoneToAlarms moves it to Applying and then to Applied or
         * Error, and resetApplyState returns it to Idle.
         */
        object ApplyStateIdle : ApplyState
        object ApplyStateApplying : ApplyState
        object ApplyStateApplied : ApplyState
        data class Error(val exception: Throwable) : ApplyState
    }
    private val _applyState = MutableStateFlow<ApplyState>(ApplyState.ApplyStateIdle)
    val applyState: StateFlow<ApplyState> = _applyState.asStateFlow()
    // ================= END Variables =================

    // ================= Tracking AI Alarm =================
    /** Tracking khi user nhấn Apply (alarm_apply 1/0, preview=-1, ring_set_type=1). */
    fun trackingApplyAiAlarm(alarmApply: Boolean) {
        // Picks the ringId code by whether the applied sound came from the AI result or from the
        // fallback.
        val startTypeAlarm = if (isAiGeneratedSuccess) -3 else -4
        // A missing or empty entryPoint is reported as "bottom_sheet".
        val startSource = currentTemplateData?.entryPoint.orEmpty().ifEmpty { "bottom_sheet" }
        // An empty templateId is sent as null instead of an empty string.
        val templateId = currentTemplateData?.templateId?.ifEmpty { null }
        viewModelScope.launch(Dispatchers.IO) {
            // The full-screen intent permission is checked on the IO dispatcher and sent as 1 or
            // 0.
            val isFullScreenIntent = if (AlarmTimeHelper.isFullScreenIntentAllowed(context)) 1 else 0
            eventTrackingManager.logCreateAlarm(
                fromUI = startSource,
                userAction = "apply_ai_sound",
                ringId = startTypeAlarm,
                repeatType = "none",
                isVibrate = -1,
                saveStatus = if (alarmApply) 1 else 0,
                appearOnTopPermission = isFullScreenIntent,
                templateId = templateId
            )
        }
    }

    /** Tracking khi user Cancel dialog apply (alarm_apply=-1, preview=-1). */
    fun trackingApplyAiAlarmCancel() {
        // Sends the same fields as trackingApplyAiAlarm, except that saveStatus is fixed at -1 to
        // mark the cancelled dialog.
        val startTypeAlarm = if (isAiGeneratedSuccess) -3 else -4
        val startSource = currentTemplateData?.entryPoint.orEmpty().ifEmpty { "bottom_sheet" }
        val templateId = currentTemplateData?.templateId?.ifEmpty { null }
        viewModelScope.launch(Dispatchers.IO) {
            val isFullScreenIntent = if (AlarmTimeHelper.isFullScreenIntentAllowed(context)) 1 else 0
            eventTrackingManager.logCreateAlarm(
                fromUI = startSource,
                userAction = "apply_ai_sound",
                ringId = startTypeAlarm,
                repeatType = "none",
                isVibrate = -1,
                saveStatus = -1,
                appearOnTopPermission = isFullScreenIntent,
                templateId = templateId
            )
        }
    }
    // ================= END Tracking AI Alarm =================

    // ================= Timer Ads =================
    fun createTimerLoadingAds(time: Int = timeOutLoading) {
        // Cancels any earlier countdown so that only one timer posts to onLoadAdsLiveData.
        cancelTimerLoadingAds()
        // Ticks every 1000 ms for time seconds. The default of 7 gives a 7000 ms window.
        countDownTimerLoadingAds = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Integer division gives whole seconds, so 6400 ms left becomes 6.
                    timeRemaining = (millisUntilFinished / 1000).toInt()

                    AppLogger.logInfo("RT-4522 | ScreenAiProcessVM -> hasRewardRealtime: ${adManager.isRewardInterLoaded()}, timeRemaining: $timeRemaining")
                    // Checks ad readiness on each tick. The first tick that finds the ad loaded
                    // posts true and cancels the timer, so onFinish never posts false afterwards.
                    if (adManager.isRewardInterLoaded()) {
                        timeRemaining = 0
                        onLoadAdsLiveData.postValue(true)
                        AppLogger.logInfo("RT-4522 | ScreenAiProcessVM -> onLoadAdsLiveData postValue true")
                        this.cancel()
                    }
                } catch (e: Exception) {
                    // Any exception while reading the ad state ends the wait as a failure, the
                    // same as a timeout.
                    AppLogger.logDebug("RT-4522 | ScreenAiProcessVM -> Error LoadingAdsDialog createTimer: ${e.message}")
                    timeRemaining = 0
                    onLoadAdsLiveData.postValue(false)
                    this.cancel()
                }
            }

            // Reached only when no tick saw the ad loaded within the window.
            override fun onFinish() {
                AppLogger.logDebug("RT-4522 | ScreenAiProcessVM -> onLoadAdsLiveData timeout postValue false")
                timeRemaining = 0
                onLoadAdsLiveData.postValue(false)
                this.cancel()
            }
        }.start()
    }

    fun cancelTimerLoadingAds() {
        // Does nothing when no timer exists. Nulling the field lets the next createTimerLoadingAds
        // start fresh.
        countDownTimerLoadingAds?.cancel()
        countDownTimerLoadingAds = null
    }
    // ================= END Timer Ads =================

    // ================= AI Generation =================
    fun startGenerateTemplate(dataInput: DataAiTemplateSend){
        startGenerateTemplateProcess(dataInput)
    }

    fun startGenerateTemplateProcess(dataInput: DataAiTemplateSend) {
        // Ignores calls while a run is in flight. The guard is released only after the outcome is
        // published.
        if (hasStartedCreateFlow) return
        AppLogger.logInfo("RT-4441 ---> dataInput:$dataInput")
        hasStartedCreateFlow = true
        currentTemplateData = dataInput
        isAiGeneratedSuccess = false
        // Both per-run flags are reset here so that the previous run's outcome and tracking do not
        // block this run.
        isPollingCompleted.set(false)
        hasRecordedTracking.set(false)
        // The counter is saved before the request is sent, so failed attempts are counted too. A
        // stored 4 becomes 5 for this run.
        val generatedCount = preferencesNew.aiGeneratedCount + 1
        preferencesNew.aiGeneratedCount = generatedCount
        // Captured before the coroutine starts, so requestTime also includes the time spent
        // waiting for a dispatcher.
        currentTrackingContext = GenerateTrackingContext(
            generationId = dataInput.generationId,
            entryPoint = dataInput.entryPoint,
            feedPosition = dataInput.feedPosition,
            templateId = dataInput.templateId,
            hasCustomName = if (dataInput.nameUser.trim().isNotEmpty()) 1 else 0,
            generatedCount = generatedCount,
            startTimeRealtime = SystemClock.elapsedRealtime()
        )

        viewModelScope.launch(Dispatchers.IO) {
            // Clears any earlier outcome before the request is sent.
            _uiState.update { it.copy(processState = AiGenerationState.Idle) }
            // Wall-clock start time used only for the minimum-duration check in the outcome
            // handlers.
            val startTime = System.currentTimeMillis()

            val templateVoiceUrl = dataInput.templateVoiceUrl
            try {
                // A null result is replaced with an empty string before it is passed to the use
                // case.
                val httpClient: String = SecurityToken.d() ?: ""
                val header = buildAuthorizationAi()

                AppLogger.logInfo("RT-4441 ---> startGenerateTemplateProcess: style=${dataInput.style}, lyric=${dataInput.lyric}, isCover=${dataInput.isCover}, template=${dataInput.nameSong}")

                // Only isCover == true selects the cover endpoint. False and null both send the
                // full template request.
                val result: Result<MusicRequestResponse> = if (dataInput.isCover == true) {
                    val urlCoverAi = StorageConfig.aiMusicBaseUrl + StorageConfig.coverRingPath

                    // The cover request sends the user, the template id, the device language and
                    // the VIP flag, but no beat, voice, style or lyric.
                    val request = MusicCoverTemplateRequest(
                        user_id = mobileId,
                        user_name = dataInput.nameUser, // name user
                        template_id = dataInput.templateId, // id template
                        language = Locale.getDefault().language, // language
                        is_vip_user = dataInput.isVipUser
                    )

                    musicAiUseCase.createCoverRequest(urlCoverAi, httpClient, header, request)
                } else {
                    val urlCreateAi = StorageConfig.aiMusicBaseUrl + StorageConfig.generateRingPath

                    // Create request body
                    val request = MusicTemplateRequest(
                        user_id = mobileId,
                        template_beat_url = dataInput.templateBeatUrl, // url beat
                        template_voice_url = templateVoiceUrl, // url voice
                        template_voice_text = dataInput.templateVoiceText, // text voice
                        style = dataInput.style, // style
                        lyric = dataInput.lyric, // lyric
                        user_name = dataInput.nameUser, // name user
                        is_vip_user = dataInput.isVipUser
                    )

                    musicAiUseCase.createMusicRequest(urlCreateAi, httpClient, header, request)
                }

                // A created request moves on to polling. A rejected one is tracked and falls back
                // to the template voice URL, if one exists, with isAiGenerated = false.
                result.fold(
                    onSuccess = { response ->
                        val requestId = response.data.request_id
                        AppLogger.logInfo("RT-3696 RequestId: $requestId")
                        startProcessingAiMusic(
                            requestId = requestId,
                            url = templateVoiceUrl,
                            startTime = startTime,
                            dataInput = dataInput
                        )
                    },
                    onFailure = { error ->
                        val failReason = error.message?.trim()?.takeIf { it.isNotEmpty() } ?: "API_REQUEST_FAILED"
                        recordAiGenerateTracking(
                            context = currentTrackingContext,
                            requestStatus = 0,
                            createStatus = 0,
                            failReason = failReason
                        )
                        if (!templateVoiceUrl.isNullOrBlank()) handleSuccess(startTime, templateVoiceUrl, dataInput, false) else handleFailure(startTime, failReason)
                    }
                )
            } catch (e: Exception) {
                // An exception while building or sending the request takes the same path as a
                // rejected request. Its trimmed message, or UNKNOWN_EXCEPTION, becomes the fail
                // reason.
                val failReason = e.message?.trim()?.takeIf { it.isNotEmpty() } ?: "UNKNOWN_EXCEPTION"
                recordAiGenerateTracking(
                    context = currentTrackingContext,
                    requestStatus = 0,
                    createStatus = 0,
                    failReason = failReason
                )
                // With a template voice URL the run still ends as a success, with isAiGenerated
                // set to false.
                if (!templateVoiceUrl.isNullOrBlank()) handleSuccess(startTime, templateVoiceUrl, dataInput, false) else handleFailure(startTime, failReason)
            }
        }
    }

    /**
     * Polls the status of requestId in one coroutine held in pollingJob. A different request id
     * replaces the running job. The same id, or a run that has already finished, is ignored.
     */
    fun startProcessingAiMusic(
        requestId: String,
        url: String? = null,
        startTime: Long = System.currentTimeMillis(),
        dataInput: DataAiTemplateSend
    ) {
        // After a terminal outcome, no new polling starts for this run.
        if (isPollingCompleted.get()) {
            AppLogger.logInfo("RT-AI Polling already completed, ignore requestId=$requestId")
            return
        }
        // A repeat call for the request already being polled is ignored. A different id falls
        // through, and the old job is cancelled below.
        if (pollingJob?.isActive == true && currentRequestId == requestId) {
            AppLogger.logInfo("RT-AI Polling already running for requestId=$requestId")
            return
        }

        // Polling budget in ms, read from remote config. It is measured from when the polling job
        // starts, not from the run's startTime.
        val maxDurationMs = configManager.config.timeOutGenAi
        // With a 30000 ms budget and fast responses, about ten status calls run before the timeout
        // branch is taken. Slow responses reduce that count.
        val pollingIntervalMs = 3000L
        currentRequestId = requestId

        pollingJob?.cancel()
        pollingJob = viewModelScope.launch(Dispatchers.IO) {
            // The URL, client value and header are built once per job and reused for every poll.
            val statusUrl = buildStatusUrl(requestId)
            val httpClient = SecurityToken.d() ?: ""
            val header = buildAuthorizationAi()
            val pollingStartTime = System.currentTimeMillis()
            try {
                // The loop ends on cancellation, on any path setting isPollingCompleted, or when a
                // handler returns false.
                while (isActive && !isPollingCompleted.get()) {
                    val elapsed = System.currentTimeMillis() - pollingStartTime
                    if (elapsed >= maxDurationMs) {
                        AppLogger.logInfo("RT-AI Polling timeout for requestId=$requestId after $elapsed ms")
                        // compareAndSet means that if another path already finished the run, the
                        // timeout only breaks the loop.
                        if (isPollingCompleted.compareAndSet(false, true)) {
                            recordAiGenerateTracking(
                                context = currentTrackingContext,
                                requestStatus = 0,
                                createStatus = 0,
                                failReason = "TIMEOUT_SERVER_BUSY"
                            )
                            if (!url.isNullOrBlank()) {
                                handleSuccess(startTime, url, dataInput, false)
                            } else {
                                handleFailure(startTime, "Request timeout. Server is currently busy.")
                            }
                        }
                        break
                    }

                    val statusResult = musicAiUseCase.getMusicStatus(statusUrl, httpClient, header)
                    // Checks again after the suspending network call, so that a cancellation or an
                    // outcome set meanwhile stops the loop before a stale response is handled.
                    if (!isActive || isPollingCompleted.get()) break

                    // Each handler returns true to keep polling and false once it has delivered an
                    // outcome.
                    val isProcessing = statusResult.fold(
                        onSuccess = { data -> handleStatus(requestId, data, url, dataInput, startTime) },
                        onFailure = { e -> handleStatusFailure(e.message, url, dataInput, startTime) }
                    )

                    if (!isProcessing) break
                    // delay is also a cancellation point, so cancelling the job stops it between
                    // polls.
                    delay(pollingIntervalMs)
                }
            } finally {
                // Only the job that still owns currentRequestId clears the fields. A newer job
                // that replaced it keeps its own values.
                if (currentRequestId == requestId) {
                    pollingJob = null
                    currentRequestId = null
                }
                AppLogger.logInfo("RT-AI Polling stopped for requestId=$requestId")
            }
        }
    }

    /**
     * Turns one status response into the next step: deliver the outcome for done or failed, or
     * show progress for any other status. It returns true to continue polling.
     */
    private suspend fun handleStatus(
        requestId: String,
        data: MusicStatusData,
        url: String?,
        dataInput: DataAiTemplateSend,
        startTime: Long
    ): Boolean {

        // Status is trimmed and lower-cased, so " DONE " matches "done".
        val status = data.status.trim().lowercase(Locale.ROOT)
        AppLogger.logInfo("RT-AI Status response: requestId=$requestId, status=$status")

        when {
            status == "done" -> {
                // If another path already finished the run, it returns true, and the loop
                // condition then exits on isPollingCompleted.
                if (!isPollingCompleted.compareAndSet(false, true)) return true
                val downloadUrl = data.result?.download_url
                // Only a done status with a non-blank download URL counts as an AI success
                // (requestStatus 1, createStatus 1).
                if (!downloadUrl.isNullOrBlank()) {
                    recordAiGenerateTracking(
                        context = currentTrackingContext,
                        requestStatus = 1,
                        createStatus = 1,
                        failReason = null
                    )
                    handleSuccess(startTime, downloadUrl, dataInput, true)
                } else {
                    // The server reported done but gave no URL. This is logged as a completed
                    // request that produced nothing (createStatus 0).
                    recordAiGenerateTracking(
                        context = currentTrackingContext,
                        requestStatus = 1,
                        createStatus = 0,
                        failReason = "URL is null or blank"
                    )
                    if (!url.isNullOrBlank()) handleSuccess(startTime, url, dataInput, false) else handleFailure(startTime, "URL is null or blank")
                }
                // Returning false stops polling because the outcome has already been delivered.
                return false
            }
            status == "failed" -> {
                if (!isPollingCompleted.compareAndSet(false, true)) return true
                // Builds the reason from the raw trimmed status, so "FAILED" gives STATUS_FAILED.
                val statusReason = data.status.trim().takeIf { it.isNotEmpty() }?.let { "STATUS_$it" } ?: "STATUS_FAILED"
                recordAiGenerateTracking(
                    context = currentTrackingContext,
                    requestStatus = 0,
                    createStatus = 0,
                    failReason = statusReason
                )
                if (!url.isNullOrBlank()) handleSuccess(startTime, url, dataInput, false) else handleFailure(startTime, statusReason)
                return false
            }
            else -> {
                // Any other status is shown as progress. A blank status is shown as "processing".
                val statusLabel = status.ifBlank { "processing" }
                _uiState.update { it.copy(processState = AiGenerationState.CurrentStatus(statusLabel)) }
                return true
            }
        }
    }

    private suspend fun handleStatusFailure(
        error: String?,
        url: String?,
        dataInput: DataAiTemplateSend,
        startTime: Long
    ): Boolean {
        // A failed status call ends the run unless another path already ended it.
        if (!isPollingCompleted.compareAndSet(false, true)) return true
        // A blank or missing error message becomes NETWORK_ERROR.
        val failReason = error?.trim()?.takeIf { it.isNotEmpty() } ?: "NETWORK_ERROR"
        recordAiGenerateTracking(
            context = currentTrackingContext,
            requestStatus = 0,
            createStatus = 0,
            failReason = failReason
        )
        if (!url.isNullOrBlank()) handleSuccess(startTime, url, dataInput, false) else handleFailure(startTime, failReason)
        return false
    }

    /**
     * Logs the single generation analytics event for a run. Later calls in the same run are
     * dropped.
     */
    private fun recordAiGenerateTracking(
        context: GenerateTrackingContext?,
        requestStatus: Int,
        createStatus: Int,
        failReason: String? = null
    ) {
        // A null context means no run was started, so nothing is logged.
        if (context == null) return
        if (!hasRecordedTracking.compareAndSet(false, true)) return

        // Milliseconds since the run started, converted to Int and clamped at 0.
        val requestTime = (SystemClock.elapsedRealtime() - context.startTimeRealtime)
            .toInt()
            .coerceAtLeast(0)
        // A fail reason is sent only when createStatus is 0. It is trimmed and cut to 40
        // characters, so a 55-character message keeps its first 40. A blank reason becomes
        // UNKNOWN_FAIL_REASON.
        val normalizedFailReason = if (createStatus == 0) {
            failReason?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.take(40)
                ?: "UNKNOWN_FAIL_REASON"
        } else {
            null
        }

        AppLogger.logInfo(
            "[RT-AI] | ScreenAiProcessVM -> Tracking ev2_g4_ai_generate: " +
                "entryPoint=${context.entryPoint}, pos=${context.feedPosition}, " +
                "templateId=${context.templateId}, hasCustomName=${context.hasCustomName}, " +
                "requestTime=$requestTime, requestStatus=$requestStatus, " +
                "createStatus=$createStatus, failReason=$normalizedFailReason, " +
                "count=${context.generatedCount}"
        )

        // apiCallTime, retryCount and waitTime are always sent as null from here.
        eventTrackingManager.logAiGenerate(
            entryPoint = context.entryPoint,
            feedPosition = context.feedPosition,
            templateId = context.templateId,
            hasCustomName = context.hasCustomName,
            requestTime = requestTime,
            requestStatus = requestStatus,
            apiCallTime = null,
            failReason = normalizedFailReason,
            retryCount = null,
            waitTime = null,
            createStatus = createStatus,
            generateCount = context.generatedCount
        )
    }

    /**
     * Publishes a playable result after the minimum duration. It also records whether the result
     * came from the AI and prepares the next template suggestion.
     */
    private suspend fun handleSuccess(
        startTime: Long,
        url: String,
        dataInput: DataAiTemplateSend,
        isAiGenerated: Boolean
    ) {
        isAiGeneratedSuccess = isAiGenerated
        currentTemplateData = dataInput

        val elapsed = System.currentTimeMillis() - startTime
        // With 2500 ms elapsed, it waits the remaining 5500 ms.
        if (elapsed < MIN_PROCESS_DURATION_MS) {
            val remaining = MIN_PROCESS_DURATION_MS - elapsed
            kotlinx.coroutines.delay(remaining)
        }
        // Cleared only after the delay, so a second start cannot begin while the screen is still
        // waiting.
        hasStartedCreateFlow = false

        // If loading templates fails, the list is empty and nextTemplate becomes null.
        val aiTemplates = (musicAiUseCase.getAiTemplates().getOrNull() ?: emptyList())
            .map { it.mapToAiTemplateModel(context) }
        // Template following the current one (wraps around), or the first when not found
        val nextAiTemplate = if (aiTemplates.isNotEmpty()) {
            val currentIndex = aiTemplates.indexOfFirst { it.id == dataInput.id }
            // With 5 templates and the current one at index 4, the next index is 0. If the id is
            // not found, index 0 is used.
            val nextIndex = if (currentIndex >= 0) (currentIndex + 1) % aiTemplates.size else 0
            aiTemplates.getOrNull(nextIndex)
        } else {
            null
        }

        // Replaces the %name placeholder with the user's name. An empty name just removes the
        // placeholder.
        val lyr = dataInput.lyric.replace("%name", dataInput.nameUser)
        // A positive template id is used directly. Otherwise the id is the epoch seconds mod
        // 1000000 plus 1000, so 42345678 seconds gives 345678 + 1000 = 346678.
        val aiRingId = if (dataInput.id > 0) dataInput.id.toString() else ((System.currentTimeMillis() / 1000) % 1000000 + 1000).toString()
        currentPlayingRingtone = Ringtone(aiRingId, dataInput.nameSong, url).apply {
            trackingRingId = "-2"
        }

        // The state change is published on the Main dispatcher.
        withContext(Dispatchers.Main) {
            _uiState.update {
                it.copy(
                    processState = AiGenerationState.Success(
                        audioUrl = url,
                        promptLyric = lyr,
                        nextTemplate = nextAiTemplate,
                        nextDisplayItem = dataInput.nextDisplayItem
                    )
                )
            }
        }
    }

    /**
     * Publishes the failure after the same minimum-duration wait as handleSuccess, then releases
     * the start guard.
     */
    private suspend fun handleFailure(startTime: Long, error: String) {
        isAiGeneratedSuccess = false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < MIN_PROCESS_DURATION_MS) {
            val remaining = MIN_PROCESS_DURATION_MS - elapsed
            delay(remaining)
        }
        hasStartedCreateFlow = false
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(processState = AiGenerationState.Failure(error)) }
        }
    }
    // ================= END AI Generation =================

    // ================= Apply Alarm =================
    suspend fun downloadRingtoneToCache(ringtone: Ringtone): String =
        withContext(Dispatchers.IO) {
            // Returns the prepared file path, or an empty string, which applyRingtoneToAlarms
            // treats as failure.
            val prepared = musicAiUseCase.prepareRingtone(ringtone)
            prepared.file ?: ""
        }

    fun applyRingtoneToAlarms(ringtone: Ringtone, selectedAlarms: List<Alarm>){
        viewModelScope.launch {
            _applyState.value = ApplyState.ApplyStateApplying
            try {
                // Looks for a file in this order: the ringtone file, its cache file, the saved
                // apply path. Only when all are missing or null does it download.
                var applyFile = ringtone.file
                    ?: ringtone.fileCache
                    ?: preferencesNew.localPathApplyAlarmNormal
                    ?: ""
                AppLogger.logInfo("RT-3950 handlerApplySoundListAlarm, fileMp3: $applyFile, fileCache: ${ringtone.fileCache}")

                if (applyFile.isEmpty()) {
                    applyFile = downloadRingtoneToCache(ringtone)
                    // An empty path after downloading ends in ApplyState.Error through the catch
                    // block below.
                    if (applyFile.isEmpty()) throw IllegalStateException("Cannot setup ringtone")
                }
                
                // Each selected alarm gets the ringtone's name as its label before the new path is
                // saved.
                val alarms = selectedAlarms.map { it.copy(label = ringtone.name) }

                val isSuccess = applySoundAlarmsSuspend(applyFile, alarms)
                if (isSuccess) {
                    trackingApplyAiAlarm(true)
                    _applyState.value = ApplyState.ApplyStateApplied
                } else {
                    trackingApplyAiAlarm(false)
                    _applyState.value = ApplyState.Error(Exception("Setup ringtone error"))
                }
            }catch (e: CancellationException) {
                throw e // Rethrow to let coroutine system know it was cancelled
            }
            catch (e: Exception) {
                // Any other failure, including a download error, is tracked as a failed apply and
                // exposed as the Error state.
                AppLogger.logDebug("Apply Alarm Error: ${e.message}")
                trackingApplyAiAlarm(false)
                _applyState.value = ApplyState.Error(e)
            }

        }
    }

    fun resetApplyState() {
        // Call this after the UI has handled Applied or Error, so that the next apply starts from
        // Idle.
        _applyState.value = ApplyState.ApplyStateIdle
    }
    // Callback-based apply; applySoundAlarmsSuspend wraps it as a suspend call.
    fun applySoundNormalAlarmsRingtone(newFilePath: String, listApply : List<Alarm>, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Every alarm gets the new path. Any exception from saveAlarms is caught by
            // runCatching and reported as false.
            val isSuccess = runCatching { alarmUseCase.saveAlarms(listApply.map { it.copy(localRingtonePath = newFilePath) }) }.isSuccess
            // The callback runs on the IO dispatcher, not on Main.
            onComplete(isSuccess)
        }
    }
    /**
     * Suspends until the save callback fires. If the caller was cancelled first, the result is
     * dropped.
     */
    private suspend fun applySoundAlarmsSuspend(newFilePath: String, listApply: List<Alarm>): Boolean = suspendCancellableCoroutine { cont ->
        applySoundNormalAlarmsRingtone(newFilePath, listApply) { result ->
            if (cont.isActive) cont.resume(result)
        }
    }
    // ================= END Apply Alarm =================

    // ================= Download AI Ringtone =================
    fun downloadRingtone(ringtone: AiRingModel, callbackDown:(Boolean, AiRingModel) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches the ring with the DOWNLOAD set type and returns the filled model.
            val filledRingtone =
                musicAiUseCase.applyAiRing(ringtone, RingSetType(RingSetType.RingType.DOWNLOAD))
            AppLogger.logInfo("ScreenAiProcessVM Callback DownloadRingtone: ${filledRingtone.file}")
            withContext(Dispatchers.Main) {
                // Success means the returned model has a non-empty file. The callback runs on
                // Main.
                callbackDown(!filledRingtone.file.isNullOrEmpty(), filledRingtone)
            }
        }
    }
    // =============== END Download AI Ringtone ===============

    // ================= Save AI Ringtone To Database =================
    fun saveRingtoneToDatabase(ringtoneModel: AiRingModel) = viewModelScope.launch(Dispatchers.IO) {
        // Saves the entity converted from the model on the IO dispatcher. The returned Job lets
        // the caller wait for it or cancel it.
        musicAiUseCase.saveAiRing(ringtoneModel.toAiRingEntity())
    }
    // =============== END AI Ringtone To Database ===============

    // ================= Waiting Ringtone =================
    fun makeRingtoneWaitingGenAI() {
        // The fixed id and name mark the placeholder ringtone. Its file is the waiting URL, not a
        // local path.
        mRingtoneWaiting = Ringtone(
            id = "gen_ai_ringtone_waiting",
            name = "Gen AI Ringtone",
            file = buildUrlRingWaiting()
        )
    }
    // ================= END Waiting Ringtone =================

    // ================= Helpers =================
    fun buildAuthorizationAi(): String {
        // The header value is "Bearer " followed by the app's package name.
        return "Bearer " + context.packageName
    }

    fun stopAudio(){
        ringtonePlayer.stopPlayer()
        // isPlaying is cleared even if the player was already stopped.
        _uiState.update { it.copy(isPlaying = false) }
    }

    private fun buildUrlRingWaiting(): String {
        val urlWaitingGenAI = configManager.config.urlWaitingGenAI
        // A null or empty config value falls back to URL_PLAY_GEN_AI. The result is prefixed with
        // selectStoragePath("").
        val urlPlayGenAi = urlWaitingGenAI.takeUnless { it.isNullOrEmpty() } ?: URL_PLAY_GEN_AI
        return StorageConfig.selectStoragePath("") + urlPlayGenAi
    }
    private fun buildStatusUrl(requestId: String): String {
        val baseUrl = StorageConfig.aiMusicBaseUrl + StorageConfig.songRequestPath
        // For request id abc, this gives base + songRequestPath + "/abc/" + statusPath.
        return "$baseUrl/$requestId/" + StorageConfig.statusPath
    }
    // ================= Helpers =================

    override fun onCleared() {
        super.onCleared()
        // Stops the ad countdown, any polling and playback, so that no callback outlives the
        // ViewModel.
        cancelTimerLoadingAds()
        pollingJob?.cancel()
        stopAudio()
    }
}
