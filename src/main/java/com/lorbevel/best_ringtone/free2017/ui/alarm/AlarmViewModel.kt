/*
 * Backs the alarm screens. It saves alarms through AlarmUseCase, sets or cancels them with
 * AlarmScheduler, and downloads each alarm's ringtone audio so a local copy can be stored with the
 * alarm. Ringtone lists for the pickers all go out through getListAlarmStatus. Several loaders
 * feed it and share fetchMusicJob, so each new load cancels the one before it. When a remote call
 * fails or returns nothing, most loaders fall back to the bundled alarm_data.json. The music and
 * World Cup selectors each keep their own StateFlow. Choosing a collection stores the hashtag and
 * keyword that a later artist choice reuses, so onCollectionSelected has to run before
 * onArtistSelected.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import alarm.AlarmScheduler
import alarm.AlarmTimeHelper
import analytics.events.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmMoodTrackingPayload
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.MusicArtist
import com.lorbevel.best_ringtone.free2017.data.model.MusicCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.repository.StringProvider
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.TrackingSourceHelper
import com.bumptech.glide.Glide
import app.domain.AlarmUseCase
import app.domain.MusicService
import app.domain.RingtoneApi
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.RingtonePreferences
import app.remote.Downloader
import app.url.ServerUrls

/**
 * The dependencies include two different RingtoneApi types. ringtoneUseCase serves hashtag,
 * search, collection and offline loads, while musicRepository serves only the AI ringtone list.
 */
class AlarmViewModel(
    internal val alarmUseCase: AlarmUseCase,
    internal val scheduler: AlarmScheduler,
    private val downloader: Downloader,
    private val ringtoneUseCase: RingtoneApi,
    private val musicRepository: com.lorbevel.best_ringtone.free2017.repository.RingtoneApi,
    private val musicAiUseCase: MusicService,
    internal val appPreferencesNewHelper: RingtonePreferences,
    private val eventTrackingManager: AnalyticsTracker,
    private val appSessionApp: AppSessionApp,
    private val resourceProvider: StringProvider,
    private val contextApp: Context
) : BaseViewModel<Any>() {

    /**
     * Holds the one ringtone-list load that is running. Each loader cancels it before it starts,
     * so an older request stops at its next suspension point and cannot emit over newer results.
     */
    private var fetchMusicJob: Job? = null

    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()

    /**
     * This has no replay, so a save result emitted while no one is collecting is lost. saveAlarm
     * emits AlarmIdle first, then either Success or Error.
     */
    private val _saveStatus = MutableSharedFlow<AlarmState>()
    val saveStatus: SharedFlow<AlarmState> = _saveStatus.asSharedFlow()

    /**
     * deleteAlarm emits Loading, then Empty when the delete succeeds or Error when it fails.
     */
    private val _deleteAlarmStatus = MutableSharedFlow<LoadState>()   //Case Delete an Alarm Card
    val deleteAlarmStatus: SharedFlow<LoadState> = _deleteAlarmStatus.asSharedFlow()

    /**
     * Every list loader emits RingtoneLoading first, then one Success or one Error.
     */
    private val _getListAlarmStatus = MutableSharedFlow<RingtoneListState>()
    val getListAlarmStatus: SharedFlow<RingtoneListState> = _getListAlarmStatus.asSharedFlow()

    private val _uiMusicState = MutableStateFlow(MusicSelectorUiState())
    val uiMusicState: StateFlow<MusicSelectorUiState> = _uiMusicState.asStateFlow()

    private val _uiCollectionWorldCupState = MutableStateFlow(CollectionWoldCupSelectorUiState())
    val uiCollectionWorldCupState: StateFlow<CollectionWoldCupSelectorUiState> = _uiCollectionWorldCupState.asStateFlow()

    /**
     * Starts as an empty list. It keeps its upstream for 5 s after the last subscriber leaves, so
     * a quick resubscribe such as a rotation does not restart the query.
     */
    val alarms: StateFlow<List<Alarm>> = alarmUseCase
        .observeAllAlarms()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * Both values are set in onCollectionSelected and read by fetchMusicBySearchHashtag, so artist
     * searches stay scoped to the collection last chosen.
     */
    private var currentCollectionHashtag: String = ""
    private var currentCollectionKeyword: String = ""

    /**
     * distinctUntilChanged drops a list that equals the previous one, so collectors are not woken
     * for identical history.
     */
    val alarmListState: StateFlow<List<Alarm>> = alarmUseCase
        .observeAlarmHistory()
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    init {
        // Loads the AI templates on IO. Only the first template fills the banner fields.
        viewModelScope.launch(Dispatchers.IO) {
            val responseAiConfig = musicAiUseCase.getAiTemplates()
            responseAiConfig.fold(
                onSuccess = { templates ->
                    val firstTemplate = templates.firstOrNull()
                    val aiTemplateId =
                        firstTemplate?.template?.takeIf { it.isNotBlank() } ?: "-1"
                    val aiThumb =
                        (firstTemplate?.videoThumb.takeIf { !it.isNullOrEmpty() }
                            ?: firstTemplate?.fullImageUrl) ?: ""
                    val aiLyric = firstTemplate?.lyric ?: ""

                    _uiMusicState.update {
                        it.copy(
                            aiBannerTemplateId = aiTemplateId,
                            aiBannerLyric = aiLyric,
                            aiBannerThumb = aiThumb,
                            userNameGenAi = "",
                        )
                    }

                    // Preload the thumbnails of the first two templates
                    templates.take(2).forEach { item ->
                        val imageUrl = item.videoThumb.ifBlank { item.fullImageUrl }
                        // The first two templates are preloaded, skipping any with blank URLs.
                        // Glide only warms its cache here and nothing is displayed.
                        if (imageUrl.isNotBlank()) {
                            Glide.with(contextApp)
                                .load(imageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .preload()
                        }
                    }
                },
                onFailure = {
                    _uiMusicState.update {
                        // On failure only userNameGenAi is cleared, and the banner fields keep
                        // their earlier values.
                        it.copy(
                            userNameGenAi = "",
                        )
                    }
                }
            )
        }

        //Add Default Alarm at Mon -> Sun
        viewModelScope.launch(Dispatchers.IO) {
            // After 1.5 s, the stateIn call suspends until the alarm flow gives its first list,
            // and that list is what gets checked for emptiness.
            delay(1500)
            val isEmpty = alarmUseCase.observeAllAlarms().stateIn(viewModelScope).value.isEmpty()
            // The flag is set before the insert, so the default alarm is added at most once, even
            // if the user later deletes every alarm.
            if (isEmpty && !appPreferencesNewHelper.didAddDefault) {
                appPreferencesNewHelper.didAddDefault = true

                // Every day of the week is in the repeat list, so getRepeatType reports this alarm
                // as "everyday".
                val default2 = Alarm(
                    99999,
                    7,
                    0,
                    false,
                    listOf(
                        DayOfWeek.MONDAY,
                        DayOfWeek.TUESDAY,
                        DayOfWeek.WEDNESDAY,
                        DayOfWeek.THURSDAY,
                        DayOfWeek.FRIDAY,
                        DayOfWeek.SATURDAY,
                        DayOfWeek.SUNDAY
                    ),
                    "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3",
                    "",
                    true,
                    "Alarm Clock Short",
                )

                // addAlarm downloads the sound, inserts the alarm and schedules it only if it is
                // active.
                addAlarm(default2)
            }
        }
    }

    /**
     * Loads from musicRepository and has no offline fallback. A failure emits Error with the
     * exception message, or a fixed text when there is none.
     */
    private fun fetchAiMakerRingtones() {
        fetchMusicJob?.cancel()
        fetchMusicJob = viewModelScope.launch {
            _getListAlarmStatus.emit(RingtoneListState.RingtoneLoading)
            musicRepository.fetchRingtones().fold(
                onSuccess = { ringtones ->
                    _getListAlarmStatus.emit(RingtoneListState.Success(ringtones))
                },
                onFailure = { error ->
                    AppLogger.logDebug("AlarmViewModel fetchAiMakerRingtones error: ${error.message}")
                    _getListAlarmStatus.emit(
                        RingtoneListState.Error(error.message ?: "Failed to load AI ringtones")
                    )
                }
            )
        }
    }

    /**
     * An empty result and a failure both lead to getDataCollectionAlarmOffline, so the UI still
     * gets a list when the bundled file loads.
     */
    private fun fetchMusicByHashtag(hashtag: String) {
        fetchMusicJob?.cancel()
        fetchMusicJob = viewModelScope.launch {
            _getListAlarmStatus.emit(RingtoneListState.RingtoneLoading)
            val result = ringtoneUseCase.fetchRingtonesByHashTag(hashtag)
            result.onSuccess { ringtones ->
                if (ringtones.isNotEmpty())
                    _getListAlarmStatus.emit(RingtoneListState.Success(ringtones))
                else getDataCollectionAlarmOffline()
            }.onFailure {
                getDataCollectionAlarmOffline()
            }
        }
    }

    /**
     * Picks the search hashtag. HASHTAG_ARTIST_ALL maps to the stored collection hashtag, and any
     * other value is used as it is. The keyword is always the current collection's keyword. For
     * example, choosing "All" in a collection with hashtag "pop" searches "pop".
     */
    private fun fetchMusicBySearchHashtag(hashtag: String) {
        fetchMusicJob?.cancel()
        fetchMusicJob = viewModelScope.launch {
            _getListAlarmStatus.emit(RingtoneListState.RingtoneLoading)
            val hashtagResult: String = if (hashtag == HASHTAG_ARTIST_ALL) {
                currentCollectionHashtag
            } else {
                hashtag
            }
            AppLogger.logInfo("RT-3882 fetchMusicByHashtag: hashtagResult: $hashtagResult, currentCollectionHashtag: $currentCollectionHashtag,  currentCollectionKeyword:$currentCollectionKeyword")
            val result = ringtoneUseCase.searchRingtones(hashtagResult, currentCollectionKeyword)
            result.onSuccess { ringtones ->
                if (ringtones.isNotEmpty())
                    _getListAlarmStatus.emit(RingtoneListState.Success(ringtones))
                else getDataCollectionAlarmOffline()
            }.onFailure {
                getDataCollectionAlarmOffline()
            }
        }
    }

    /**
     * Maps alarm types to mood names for analytics. Types 3 and 5 both map to REFRESHED, and any
     * unlisted type gives "none".
     */
    private fun getMoodNameByTypeAlarm(typeAlarm: Int): String {
        return when (typeAlarm) {
            2 -> Mood.CALM.moodName
            3 -> Mood.REFRESHED.moodName
            4 -> Mood.ENERGETIC.moodName
            5 -> Mood.REFRESHED.moodName
            else -> "none"
        }
    }

    /**
     * Seven entries give "everyday" and an empty list gives "none". Otherwise the day names are
     * joined and lowercased with the default locale. For example, [MONDAY, FRIDAY] gives
     * "monday,friday".
     */
    internal fun getRepeatType(repeatDays: List<DayOfWeek>): String {
        return when {
            repeatDays.size == 7 -> "everyday"
            repeatDays.isEmpty() -> "none"
            else -> repeatDays.joinToString(",") { it.name }.lowercase(Locale.getDefault())
        }
    }

    /**
     * Emits Success with the id from the database before the download starts, so the caller does
     * not wait on the network. The local path is added afterwards with a second update. This
     * method does not schedule the alarm.
     */
    private suspend fun processCreateAlarm(alarm: Alarm) {
        val updatedAlarm = alarm.copy()
        val newId = alarmUseCase.insertAlarm(updatedAlarm)
        val finalAlarm = updatedAlarm.copy(id = newId.toInt())
        _saveStatus.emit(AlarmState.Success(finalAlarm))

        if (!appPreferencesNewHelper.hasCreateAlarmDone) {
            appPreferencesNewHelper.hasCreateAlarmDone = true
        }

        //Process Downloading
        val url = ServerUrls.getInstance().resolveUrl() + alarm.ringtoneUrl
        // The current time in milliseconds keeps each download's file name distinct.
        val fileName = "ringtone_${System.currentTimeMillis()}"
        val path = downloader.downloadAudio(url, fileName)
        // If the path is null or empty, the stored alarm keeps the localRingtonePath it was
        // inserted with.
        if (!path.isNullOrEmpty()) {
            val alarmPath = finalAlarm.copy(localRingtonePath = path)
            alarmUseCase.updateAlarm(alarmPath)
            AppLogger.logInfo("AlarmR1 ---->Case Create  Download success sound alarm and to database: $path")
        }
    }

    /**
     * Keeps the old local path and ringtone id. A download starts only when the URL changed to a
     * non-empty value. For example, "a.mp3" to "b.mp3" downloads the new file, but an unchanged
     * URL returns right after emitting Success.
     */
    private suspend fun processUpdateAlarm(alarmUpdate: Alarm, alarmOld: Alarm) {
        val isDownload = alarmOld.ringtoneUrl != alarmUpdate.ringtoneUrl &&
                alarmUpdate.ringtoneUrl.isNotEmpty()
        val updateAlarm = alarmUpdate.copy(
            localRingtonePath = alarmOld.localRingtonePath,
            idRingtone = alarmOld.idRingtone
        )
        alarmUseCase.updateAlarm(updateAlarm)
        _saveStatus.emit(AlarmState.Success(updateAlarm))

        if (!isDownload) return
        val url = ServerUrls.getInstance().resolveUrl() + alarmUpdate.ringtoneUrl
        val fileName = "ringtone_${System.currentTimeMillis()}"
        val path = downloader.downloadAudio(url, fileName).orEmpty()
        if (path.isNotEmpty()) {
            val alarmPath = alarmUpdate.copy(localRingtonePath = path)
            alarmUseCase.updateAlarm(alarmPath)
            AppLogger.logInfo("AlarmR1 ---->Case Update Download success sound alarm and to database: $path")
        }
    }

    /**
     * Each first() suspends until its flow emits once. The enabled flow fills the normal count and
     * the active flow fills the mood count. Any exception is logged and swallowed, so tracking
     * never affects the toggle.
     */
    internal suspend fun trackingEventToggleAlarm(alarm: Alarm) {
        try {
            // Each first() returns the first list its flow emits.
            val allAlarms = alarmUseCase.observeAllAlarms().first()
            val totalEnable = alarmUseCase.observeEnabledAlarms().first()
            val totalActive = alarmUseCase.observeActiveAlarms().first()

            val source = "alarm_tab"
            // Only AlarmType.NORMAL is reported as "default". Every other type is reported as
            // "mood_alarm".
            val alarmType = if (alarm.typeAlarm == AlarmType.NORMAL) "default" else "mood_alarm"
            val moodName = getMoodNameByTypeAlarm(alarm.typeAlarm)
            val repeatOn = getRepeatType(alarm.repeatDays)
            eventTrackingManager.logAlarmToggle(
                toggleBy = "user",
                alarmStatus = if (alarm.isActive) 1 else 0,
                fromUI = source,
                alarmType = alarmType,
                moodName = moodName,
                repeatType = repeatOn,
                enableNormalCount = totalEnable.size,
                enableMoodCount = totalActive.size,
                totalAlarmCount = allAlarms.size
            )
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmR1 ----> trackingEventToggleAlarm error: ${e.message}")
        }
    }

    /**
     * Downloads before inserting, and stores an empty path when the download gives null. The alarm
     * is scheduled with the id returned by the insert, and only when it is active. Nothing is
     * emitted to saveStatus.
     */
    fun addAlarm(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) {
            val url = ServerUrls.getInstance().resolveUrl() + alarm.ringtoneUrl
            val fileName = "ringtone_${System.currentTimeMillis()}"
            val path = downloader.downloadAudio(url, fileName)
            val newAlarm = alarm.copy(localRingtonePath = path ?: "")
            val newId = alarmUseCase.insertAlarm(newAlarm)
            val finalAlarm = newAlarm.copy(id = newId.toInt())
            if (finalAlarm.isActive) scheduler.schedule(finalAlarm)
        }
    }

    /**
     * The system alarm is cancelled before the database row is removed. Empty signals that the
     * delete finished, and any exception emits a fixed Error.
     */
    fun deleteAlarm(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _deleteAlarmStatus.emit(LoadState.Loading)
                scheduler.cancel(alarm.id)
                alarmUseCase.deleteAlarm(alarm)
                _deleteAlarmStatus.emit(LoadState.Empty)
            } catch (e: Exception) {
                _deleteAlarmStatus.emit(LoadState.Error("Error Delete Alarm"))
            }
        }
    }

    /**
     * Only asks ringtoneUseCase to refresh its config, and the result is not read here.
     */
    fun fetchAllMoodRingtones() {
        viewModelScope.launch {
            ringtoneUseCase.refreshConfig()
        }
    }

    suspend fun getAlarmById(id: Int): Alarm? {
        return alarmUseCase.getAlarmById(id)
    }

    /**
     * Loads the World Cup ringtones, falling back to the bundled file when the result is empty or
     * fails.
     */
    fun getDataCollectionAlarm() {
        viewModelScope.launch {
            _getListAlarmStatus.emit(RingtoneListState.RingtoneLoading)
            val result = ringtoneUseCase.fetchWorldCupRingtones()
            result.onSuccess { ringtones ->
                if (ringtones.isNotEmpty())
                    _getListAlarmStatus.emit(RingtoneListState.Success(ringtones))
                else getDataCollectionAlarmOffline()
            }.onFailure {
                getDataCollectionAlarmOffline()
            }
        }
    }

    /**
     * A suspend function so that loaders can call it inside their own coroutine. On failure it
     * emits a fixed error message.
     */
    suspend fun getDataCollectionAlarmOffline() {
        ringtoneUseCase.loadRingtonesFromFile("alarm_data.json").fold(
            onSuccess = { used ->
                _getListAlarmStatus.emit(RingtoneListState.Success(used))
            },
            onFailure = {
                _getListAlarmStatus.emit(
                    RingtoneListState.Error("Error getDataCollectionAlarm empty")
                )
            }
        )
    }

    /**
     * Inserts the AI alarm pseudo-collection after the first real collection, or alone when the
     * list is empty. For example, [A, B] becomes [A, AI, B]. When isDefaultSelected is false, the
     * list is never written to state. A failed load falls back to getDataCollectionAlarm.
     */
    fun getListCollectionMusic(isDefaultSelected: Boolean) {
        viewModelScope.launch {
            val result = ringtoneUseCase.fetchMusicCollections()
            result.onSuccess {
                val aiAlarmFake = MusicCollection(
                    ID_AI_ALARM,
                    "",
                    null,
                    resourceProvider.getString(R.string.ai_alarm),
                    null,
                    emptyList()
                )
                val updateList = it.toMutableList()
                if (updateList.isNotEmpty()) {
                    updateList.add(1, aiAlarmFake)
                } else updateList.add(aiAlarmFake)

                if (isDefaultSelected) {
                    // Flags the first item in place before publishing the list.
                    // onCollectionSelected then rebuilds the flags by id. If only the AI entry
                    // exists, it takes the AI branch.
                    updateList[0].isSelected = true
                    _uiMusicState.update { oldState ->
                        oldState.copy(
                            collections = updateList
                        )
                    }
                    onCollectionSelected(updateList[0])
                }
            }.onFailure {
                getDataCollectionAlarm()
            }
        }
    }

    /**
     * State changes only when isDefaultSelected is true and the list is non-empty. A failure is
     * ignored.
     */
    fun getListCollectionWorldCup(isDefaultSelected: Boolean) {
        viewModelScope.launch {
            ringtoneUseCase.fetchCollections().onSuccess { collection ->
                if (isDefaultSelected) {
                    if (collection.isNotEmpty()) {
                        _uiCollectionWorldCupState.update { oldState ->
                            oldState.copy(
                                collections = collection,
                                error = null
                            )
                        }
                        onCollectionWorldCupSelected(collection[0])
                    }
                }
            }
        }
    }

    /**
     * Selects every artist whose hashtag equals the chosen one, then starts a search for that
     * hashtag.
     */
    fun onArtistSelected(selectedArtist: MusicArtist) {
        _uiMusicState.update { oldState ->
            val updatedArtists = oldState.artists.map {
                it.copy(isSelected = it.hashtag == selectedArtist.hashtag)
            }
            oldState.copy(artists = updatedArtists)
        }
        AppLogger.logInfo("RT-3882 onArtistSelected: $selectedArtist")
        fetchMusicBySearchHashtag(selectedArtist.hashtag)
    }

    /**
     * The AI branch clears the artists, hides the filter and loads from fetchAiMakerRingtones. The
     * stored hashtag and keyword are left unchanged.
     */
    fun onCollectionSelected(selectedCol: MusicCollection) {
        if (selectedCol.id == ID_AI_ALARM) {
            _uiMusicState.update { oldState ->
                val newColl = oldState.collections.map { it.copy(isSelected = it.id == selectedCol.id) }
                oldState.copy(
                    collections = newColl,
                    artists = emptyList(),
                    showArtistFilter = false,
                    isAiAlarmTab = true,
                    userNameGenAi = "",
                )
            }
            fetchAiMakerRingtones()
            return
        }

        // The "All" chip is added only when the collection has hashtags. It starts selected and
        // the real chips are cleared. For example, three hashtags give four chips.
        val rawArtists = selectedCol.hashtagList ?: emptyList()
        val defaultArtist = MusicArtist(
            "",
            HASHTAG_ARTIST_ALL,
            resourceProvider.getString(R.string.all),
            null,
            null,
            "",
            true
        )
        val updatedArtists: List<MusicArtist> = if (rawArtists.isNotEmpty()) {
            buildList {
                add(defaultArtist)
                addAll(rawArtists.map { it.copy(isSelected = false) })
            }
        } else emptyList<MusicArtist>()
        val showFilter = updatedArtists.isNotEmpty()

        _uiMusicState.update { oldState ->
            val newCol = oldState.collections.map {
                it.copy(isSelected = it.id == selectedCol.id)
            }
            oldState.copy(
                collections = newCol,
                artists = updatedArtists,
                showArtistFilter = showFilter,
                isAiAlarmTab = false,
            )
        }

        // Stored before the fetch, so a later "All" choice in onArtistSelected reuses this
        // hashtag.
        currentCollectionHashtag = selectedCol.hashtags
        currentCollectionKeyword = selectedCol.keywords ?: ""
        fetchMusicBySearchHashtag(currentCollectionHashtag)
    }

    /**
     * updateTrigger gets the current time so the new state never equals the old one. Because
     * StateFlow skips equal values, this ensures reselecting the same collection still emits.
     */
    fun onCollectionWorldCupSelected(selectedCol: ObjectCollection.Collection) {
        _uiCollectionWorldCupState.update { oldState ->
            val newCol = oldState.collections.map {
                it.copy(isSelected = it.id == selectedCol.id)
            }
            oldState.copy(collections = newCol, updateTrigger = System.currentTimeMillis())
        }
        AppLogger.logInfo("RT-3999 onCollectionWorldCupSelected: ${selectedCol.name}, hashtags: ${selectedCol.hashtag}")
    }

    /**
     * Resets saveStatus to AlarmIdle, then looks up the alarm by id. A missing row creates it and
     * an existing row updates it. Neither path schedules the alarm, and any exception becomes an
     * Error with its message.
     */
    fun saveAlarm(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) {
            _saveStatus.emit(AlarmState.AlarmIdle)
            try {
                val existingAlarm = alarmUseCase.getAlarmById(alarm.id)
                val isExits = existingAlarm != null
                AppLogger.logInfo("RT-3817 AlarmTimeDialog saveAlarm, isExits: $isExits: updatedAlarm $alarm")

                if (!isExits) {
                    // Set before the insert runs, so it stays true even if the create later
                    // throws.
                    appPreferencesNewHelper.didCreateAlarmSuccess = true
                    processCreateAlarm(alarm)
                } else {
                    processUpdateAlarm(alarm, existingAlarm)
                    AppLogger.logInfo("Updated alarm: ${alarm.id}")
                }
            } catch (e: Exception) {
                AppLogger.logDebug("Save alarm failed: ${e.message}")
                _saveStatus.emit(AlarmState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun scheduleAlarm(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) {
            scheduler.schedule(alarm)
        }
    }

    /**
     * Runs on the Default dispatcher. Active alarms are scheduled and inactive ones are cancelled
     * by id.
     */
    fun synchronizeAlarmsWithSystem(alarmsToProcess: List<Alarm>) {
        viewModelScope.launch(Dispatchers.Default) {
            alarmsToProcess.forEach {
                if (it.isActive) scheduler.schedule(it) else scheduler.cancel(it.id)
            }
        }
    }

    /**
     * Saves first, then schedules or cancels, then tracks. That order means the tracked counts
     * already include this change.
     */
    fun toggleAlarm(alarm: Alarm, isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val updatedAlarm = alarm.copy(isActive = isChecked)
            alarmUseCase.updateAlarm(updatedAlarm)
            if (isChecked) scheduler.schedule(updatedAlarm) else scheduler.cancel(updatedAlarm.id)
            trackingEventToggleAlarm(updatedAlarm)
        }
    }

    /**
     * Runs synchronously on the caller's thread. The source is the current screen name unless the
     * action is "edit_mood_alarm". Any exception is logged and swallowed.
     */
    fun trackCreateAlarmMoodSuccess(payload: AlarmMoodTrackingPayload) {
        try {
            AppLogger.logInfo("AlarmR1 ---> Start Tracking Create Alarm Mood")
            val source = if (payload.userAction != "edit_mood_alarm") {
                TrackingSourceHelper.currentScreenName()
            } else "alarm_tab"
            eventTrackingManager.logCreateAlarmMood(
                source,
                payload.userAction,
                if (AppUtils.hasNotificationPermission(contextApp)) 1 else 0,
                if (AlarmTimeHelper.isFullScreenIntentAllowed(contextApp)) 1 else 0,
                payload.moodHashtag, payload.sleepSoundId, payload.wakeUpSoundId,
                if (payload.isReminder) 1 else 0,
                if (payload.isNote) 1 else 0,
                if (payload.isSlider) 1 else 0, 1, 1,
            )
            // Flushes after logging so the event is sent along with the pending tracking data.
            TrackingSourceHelper.trackFlush()
            AppLogger.logInfo("AlarmR1 ---> Tracked AlarmMoodSuccess with Notify Permission = ${AppUtils.hasNotificationPermission(contextApp)}")
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmR1 ---> AlarmViewModel trackCreateAlarmMoodSuccess Error: ${e.message}")
        }
    }

    /**
     * Uses a new MainScope, so the work is not cancelled when viewModelScope ends. The ringtone id
     * falls back to idRingtone parsed as an Int, then to -1. Hour and minute are joined with no
     * separator, so 7:05 becomes "75".
     */
    fun trackingCreateAlarm(
        alarm: Alarm,
        userAction: String,
        soundAlarm: Int = 1,
        fromUI: String = appSessionApp.getFromUi(),
        ringtoneId: Int? = null,
        hashTag: String? = null
    ) {
        MainScope().launch(Dispatchers.IO) {
            eventTrackingManager.logCreateAlarm(
                fromUI,
                userAction,
                ringtoneId ?: (alarm.idRingtone?.toIntOrNull() ?: -1),
                "${alarm.hour}" + "${alarm.minute}",
                getRepeatType(alarm.repeatDays),
                if (alarm.isVibrate) 1 else 0,
                soundAlarm,
                if (alarm.isShake) 1 else 0,
                if (alarm.isActive) 1 else 0,
                if (AlarmTimeHelper.isFullScreenIntentAllowed(MainApp.instance.applicationContext)) 1 else 0,
                hashTag
            )
        }
    }

    /**
     * The time has no padding, so 7:05 becomes "7:5". Only WORLD_CUP is reported as "world_cup",
     * and every other type as "default".
     */
    fun trackingTriggerAlarm(
        alarm: Alarm,
        userAction: String,
    ) {
        MainScope().launch(Dispatchers.IO) {
            eventTrackingManager.logTriggerAlarm(
                userAction,
                alarm.idRingtone?.toIntOrNull() ?: -1,
                "${alarm.hour}:${alarm.minute}",
                getRepeatType(alarm.repeatDays),
                if (alarm.isVibrate) 1 else 0,
                if (alarm.typeAlarm == AlarmType.WORLD_CUP) "world_cup" else "default",
                if (alarm.isShake) 1 else 0,
            )
        }
    }

    companion object {
        /**
         * ID_AI_ALARM marks the AI pseudo-collection, and HASHTAG_ARTIST_ALL marks the "All"
         * artist chip.
         */
        const val ID_AI_ALARM = "COLLECTION_AI_ALARM_ID"
        const val HASHTAG_ARTIST_ALL = "HASHTAG_ARTIST_ALL"
        const val ACTION_STOP = "stop"
        const val ACTION_REMIND = "remind_me"
    }

}
