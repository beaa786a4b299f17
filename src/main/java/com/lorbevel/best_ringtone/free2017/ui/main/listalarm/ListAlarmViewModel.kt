/*
 * Drives a match list for scheduling alarms: it loads matches for a league from RingtoneApi,
 * observes stored upcoming alarms from AlarmUseCase, and merges both with the user's filters and a
 * pending selection of match ids into one MatchListUiState. The UI edits only the in-memory
 * selection through toggleAlarm and toggleAllAlarms, and nothing is stored until commitAlarms
 * turns the selection into Alarm objects and saves them. The selection starts from the active
 * stored alarms, so hasChanges compares the two. commitAlarms reads the latest fetched matches, so
 * it builds alarms only for matches already loaded.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listalarm

import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.MatchListItem
import com.lorbevel.best_ringtone.free2017.data.model.MatchNetworkModel
import com.lorbevel.best_ringtone.free2017.repository.StringProvider
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatDayDate
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatValue
import com.lorbevel.best_ringtone.free2017.utils.extensions.toAlarm
import app.config.ConfigManager
import app.domain.AlarmUseCase
import app.domain.RingtoneApi
import app.prefs.RingtonePreferences
import app.remote.Downloader
import app.url.ServerUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Holds private MutableStateFlow inputs and exposes only the derived alarms and uiState flows to
 * observers.
 */
class ListAlarmViewModel(
    private val appSessionApp: AppSessionApp,
    private val preferencesNew: RingtonePreferences,
    private val configManager: ConfigManager<CommonInfo>,
    private val downloader: Downloader,
    private val ringtoneUseCase: RingtoneApi,
    private val alarmUseCase: AlarmUseCase,
    private val resourceProvider: StringProvider
) : BaseViewModel<RingtoneMerger>() {

    companion object {
        const val TAG_NAME = "ListAlarmViewModel"
    }

    /**
     * Starts true, so the first state is loading until fetchWorldCupMatches finishes; commitAlarms
     * also raises it while it runs.
     */
    private val _isLoading = MutableStateFlow(true)
    /**
     * Holds the last successful fetch; a failed fetch leaves it unchanged, so an earlier list
     * stays on screen.
     */
    private val _remoteMatches = MutableStateFlow<List<MatchNetworkModel>>(emptyList())
    /**
     * Null or empty means no team filter; otherwise a match passes when either side is listed.
     */
    private val _filterTeam = MutableStateFlow<List<String>?>(null)
    private val _isBestMatchOnly = MutableStateFlow(false)
    /**
     * Pending set of match ids the user wants alarms on; it differs from the stored alarms until
     * commitAlarms saves.
     */
    private val _selectedMatchIds = MutableStateFlow<Set<String>>(emptySet())


    /**
     * The init block collects this for the view model's whole lifetime, so the upstream stays
     * active while the view model exists; WhileSubscribed(5000) only matters once that scope is
     * cancelled.
     */
    val alarms: StateFlow<List<Alarm>> = alarmUseCase.observeUpcomingAlarms()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * combine has typed overloads only up to five flows, so with six inputs the lambda receives an
     * array and each element is cast by position; reordering the flows means reordering the casts.
     */
    val uiState: StateFlow<MatchListUiState> =
        combine(
            _remoteMatches,
            alarms,
            _filterTeam,
            _isBestMatchOnly,
            _selectedMatchIds,
            _isLoading
        ) { params ->

            val remote = params[0] as List<MatchNetworkModel>
            val localAlarms = params[1] as List<Alarm>
            val teamsQuery = params[2] as List<String>?
            val bestOnly = params[3] as Boolean
            val selectedIds = params[4] as Set<String>
            val isLoading = params[5] as Boolean

            // Shows a bare loading state only when nothing has been fetched yet; a refetch with
            // matches already present keeps the list visible with isLoading true.
            if (isLoading && remote.isEmpty()) {
                return@combine MatchListUiState(isLoading = true)
            }

            val items = mapAndFilterMatches(
                remote,
                localAlarms,
                teamsQuery,
                bestOnly,
                selectedIds
            )

            // Drops the DateHeader rows so the all-active check looks only at matches that pass
            // the current filters.
            val activeItems = items.filterIsInstance<MatchListItem.MatchItem>()

            // isNotEmpty guards the vacuous all(): an empty filtered list would otherwise report
            // every match as active.
            val isAllActive =
                activeItems.isNotEmpty() && activeItems.all { it.isActive }

            val activeAlarmIds =
                localAlarms.filter { it.isActive }.map { it.idMatch }.toSet()

            // Example: stored active alarms {a, b} and selection {a} gives true; toggling b back
            // on makes the sets equal again and gives false.
            val hasChanges = selectedIds != activeAlarmIds

            // Team options come from all fetched matches, not the filtered ones, so choosing a
            // team does not shrink the list of choices.
            val teams = remote
                .flatMap { listOf(it.teamA, it.teamB) }
                .distinct()

            MatchListUiState(
                isLoading = isLoading,
                items = items,
                isAllActive = isAllActive,
                availableTeams = teams,
                isBestMatchFilterActive = bestOnly,
                isAllTurnedOff = false,
                selectedTeam = teamsQuery,
                totalSelected = selectedIds.size,
                totalMatches = remote.size,
                hasChanges = hasChanges
            )

        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = MatchListUiState(isLoading = true),
        )

    /**
     * The fetch starts at once. The collector seeds the selection from the active stored alarms
     * only while the selection is empty, so later database emissions do not overwrite the user's
     * pending toggles.
     */
    init {
        fetchWorldCupMatches("world_cup")
        viewModelScope.launch {
            alarms.collect { initialAlarms ->
                if (_selectedMatchIds.value.isEmpty()) {
                    _selectedMatchIds.value =
                        initialAlarms.filter { it.isActive }.map { it.idMatch }.toSet()
                }
            }
        }
    }

    /**
     * Filters the matches, converts each one to a MatchItem, and puts a DateHeader before each
     * date group. groupBy keeps the first-seen order of dates and of matches within each date, so
     * the output follows the order of remote without sorting. Example: matches on days X, Y, X
     * give Header X, match1, match3, Header Y, match2.
     */
    private fun mapAndFilterMatches(
        remote: List<MatchNetworkModel>,
        localAlarms: List<Alarm>,
        teamsQuery: List<String>?,
        bestOnly: Boolean,
        selectedIds: Set<String>
    ): List<MatchListItem> {

        return remote
            .asSequence()
            .filter { match ->
                val matchTeamQuery =
                    teamsQuery.isNullOrEmpty() || match.teamA in teamsQuery || match.teamB in teamsQuery

                val matchBestOnly = !bestOnly || match.isBestMatch

                matchTeamQuery && matchBestOnly
            }
            .map { match ->
                val alarm = localAlarms.find { it.idMatch == match.idMatch }

                // Matches without a stored alarm get an empty ringtone id.
                val alarmRingtone = alarm?.idRingtone.orEmpty()

                // isActive comes from the pending selection rather than the stored alarm, so
                // toggles show before they are committed.
                MatchListItem.MatchItem(
                    idMatch = match.idMatch,
                    timeMatch = match.timeMatch,
                    dateMatch = match.timeMatch.formatDayDate(),
                    groupName = resourceProvider.getString(R.string.group_match)
                        .formatValue(match.groupName),
                    teamA = match.teamA,
                    teamB = match.teamB,
                    flagA = match.flagA,
                    flagB = match.flagB,
                    isHot = match.isBestMatch,
                    idRingtone = alarmRingtone,
                    isActive = selectedIds.contains(match.idMatch)
                )
            }
            .groupBy { it.dateMatch }
            .flatMap { (date, events) ->
                listOf(MatchListItem.DateHeader(date)) + events
            }
    }

    /**
     * Runs on IO. It downloads one shared ringtone if no path is cached, then builds alarms for
     * every fetched match that already has a stored alarm or is selected now, and saves them.
     * Deselected matches that have stored alarms are saved with isActive false rather than
     * deleted. Any exception inside the block ends in onFail on the main thread.
     */
    fun commitAlarms(onComplete: (List<Alarm>) -> Unit, onFail: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            _isLoading.value = true
            try {
                // Takes each flow's value once, so the whole commit works from the same selection,
                // alarms and matches even if the user keeps toggling.
                val currentIds = _selectedMatchIds.value
                val currentAlarms = alarms.value
                val matches = _remoteMatches.value

                // by default, download one ringtone for all matches
                val linkDefault =
                    ServerUrls.getInstance().baseUrl + "01_global/19_sport/01_football/03_20260515/Ring06OT06260515001.mp3"

                // The timestamp keeps the file name distinct; it is used only when no cached path
                // exists.
                val nameRingtone = "ringtone_" + System.currentTimeMillis()

                // Because the path is cached in preferences, a successful download happens once. A
                // null from downloadAudio leaves the preference empty and gives an empty path,
                // which is still passed to toAlarm, and the next commit tries the download again.
                val localPath = preferencesNew.localPathAlarmWorldCup.let { currentPath ->
                    // if already downloaded before, use it
                    if (currentPath.isNotEmpty()) return@let currentPath

                    downloader.downloadAudio(
                        urlStr = linkDefault,
                        fileName = nameRingtone
                    ).also { downloadedPath ->
                        // save it to preferencesNew
                        if (downloadedPath != null) {
                            preferencesNew.localPathAlarmWorldCup = downloadedPath
                        }
                    } ?: ""
                }

                AppLogger.logInfo("AlarmR1 ---> Downloaded ringtone to: $localPath")

                val alarmsToUpsert = matches.map { remoteMatch ->
                    val existingAlarm = currentAlarms.find { it.idMatch == remoteMatch.idMatch }
                    val isNowOn = currentIds.contains(remoteMatch.idMatch)

                    // Matches with neither a stored alarm nor a selection are skipped, so an
                    // unselected new match creates nothing.
                    if (existingAlarm != null || isNowOn) {
                        // Keeps the same id for an existing alarm; only new alarms take a value
                        // from the counter in preferences.
                        val newId =
                            existingAlarm?.id ?: preferencesNew.incrementCreateAlarmId()
                        MatchListItem
                            .MatchItem(
                                idMatch = remoteMatch.idMatch,
                                timeMatch = remoteMatch.timeMatch,
                                dateMatch = remoteMatch.timeMatch.formatDayDate(),
                                groupName = resourceProvider.getString(R.string.group_match)
                                    .formatValue(remoteMatch.groupName),
                                teamA = remoteMatch.teamA,
                                teamB = remoteMatch.teamB,
                                flagA = remoteMatch.flagA,
                                flagB = remoteMatch.flagB,
                                isHot = remoteMatch.isBestMatch,
                                isActive = isNowOn,
                            ).toAlarm(newId, localPath)

                    } else null

                }.filterNotNull()

                // With nothing to save, loading is cleared here and onComplete is not called.
                if (alarmsToUpsert.isEmpty()) {
                    _isLoading.value = false
                    return@launch
                }

                alarmUseCase.saveAlarms(alarmsToUpsert)

                AppLogger.logInfo("AlarmR1 --->  commitAlarms upsertAlarms size: ${alarmsToUpsert.size}, $alarmsToUpsert")

                // Runs the success callback on Main, so the caller may update views from it.
                withContext(Dispatchers.Main) {
                    _isLoading.value = false
                    onComplete(alarmsToUpsert)
                }
            } catch (e: Exception) {
                // onFail also runs on Main; the exception is only logged and not rethrown.
                withContext(Dispatchers.Main) {
                    onFail()
                    _isLoading.value = false
                }
                AppLogger.logDebug("AlarmR1 ---> commitAlarms Error: ${e.message}")
            }
        }
    }

    /**
     * Marks loading, fetches on IO and stores the result only on success; isLoading returns to
     * false on both paths.
     */
    fun fetchWorldCupMatches(league: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _isLoading.value = true

            val legalResult = ringtoneUseCase.fetchMatchesByLeague(league)

            if (legalResult.isSuccess) {
                // has loaded fixture
                _remoteMatches.value = legalResult.getOrThrow()
            } else {
                AppLogger.logDebug("MatchListViewModel: Cả Online và Offline đều thất bại")
            }

            _isLoading.value = false
        }
    }

    fun getConfigManager() = configManager

    fun getRingtoneUseCase() = ringtoneUseCase

    /**
     * Changing the filter recomputes uiState but leaves the selection as is, so hidden matches
     * keep their pending state.
     */
    fun setFilterTeam(query: List<String>?) {
        _filterTeam.value = query
    }

    // Hàm bật/tắt chuông
    fun toggleAlarm(match: MatchListItem.MatchItem, isChecked: Boolean) {
        // Copies the set so the StateFlow receives a new instance; changing the current set in
        // place and assigning it back would compare equal and emit nothing.
        val currentIds = _selectedMatchIds.value.toMutableSet()
        if (isChecked) {
            currentIds.add(match.idMatch)
        } else {
            currentIds.remove(match.idMatch)
        }
        _selectedMatchIds.value = currentIds
    }

    /**
     * Reads uiState.value, so it acts only on the matches in the last computed list under the
     * current filters; selections of hidden matches are untouched.
     */
    fun toggleAllAlarms(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val matchIdsToToggle = uiState.value.items
                .filterIsInstance<MatchListItem.MatchItem>()
                .map { it.idMatch }

            val newSelectedIds = _selectedMatchIds.value.toMutableSet()
            if (isChecked) {
                newSelectedIds.addAll(matchIdsToToggle)
            } else {
                newSelectedIds.removeAll(matchIdsToToggle.toSet())
            }
            _selectedMatchIds.value = newSelectedIds
        }
    }

    /**
     * Flipping the flag makes mapAndFilterMatches keep only matches with isBestMatch, or all
     * matches again.
     */
    fun toggleBestMatchFilter() {
        _isBestMatchOnly.value = !_isBestMatchOnly.value
    }

    /**
     * totalSelected counts the whole pending selection, including matches hidden by filters, while
     * totalMatches counts every fetched match.
     */
    data class MatchListUiState(
        val isLoading: Boolean = false,
        val items: List<MatchListItem> = emptyList(),
        val isAllActive: Boolean = false,
        val availableTeams: List<String> = emptyList(),
        val isBestMatchFilterActive: Boolean = false,
        val isAllTurnedOff: Boolean = false,
        val selectedTeam: List<String>? = null,
        val totalSelected: Int = 0,
        val totalMatches: Int = 0,
        val hasChanges: Boolean = false,
    )

}
