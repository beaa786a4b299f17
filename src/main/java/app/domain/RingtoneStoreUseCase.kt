/*
 * Holds the app's in-memory ringtone state between screens. Repository results are pushed in
 * through the save methods and read back through StateFlows or plain getters. Flow-backed lists
 * notify collectors on each save, while collections, world cup data and mood data are plain fields
 * read on demand. Favorites load from the repository on first request, campaign prefetch entries
 * can be taken only once, and clearAllCaches returns everything to its empty state.
 */
package app.domain

import dagger.Lazy
import com.lorbevel.best_ringtone.free2017.data.model.MatchNetworkModel
import com.lorbevel.best_ringtone.free2017.data.model.MoodRingtoneData
import com.lorbevel.best_ringtone.free2017.data.model.MusicCollection
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.RingtoneApi2
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The repository comes through dagger.Lazy, so it is not created until
 * getFavoriteOnboardingOrCache needs it without a custom repository.
 */
class RingtoneStoreUseCase(
    private val ringtoneRepository: Lazy<RingtoneApi2>
) {
    /**
     * Each list flow starts empty. Its public property exposes it only through the read-only
     * StateFlow type, so writes are meant to go through the save methods.
     */
    private val _topNewFlow = MutableStateFlow<List<Ringtone>>(emptyList())
    val topNewFlow: StateFlow<List<Ringtone>> = _topNewFlow
    private val _topDownFlow = MutableStateFlow<List<Ringtone>>(emptyList())
    val topDownFlow: StateFlow<List<Ringtone>> = _topDownFlow

    private val _topTrendFlow = MutableStateFlow<List<Ringtone>>(emptyList())
    val topTrendFlow: StateFlow<List<Ringtone>> = _topTrendFlow

    private val _pickForYouFlow = MutableStateFlow<List<Ringtone>>(emptyList())
    val pickForYouFlow: StateFlow<List<Ringtone>> = _pickForYouFlow
    private val _alarmRingtonesFlow = MutableStateFlow<List<Ringtone>>(emptyList())
    val alarmRingtonesFlow: StateFlow<List<Ringtone>> = _alarmRingtonesFlow

    /**
     * Collections are plain vars, not flows. A save emits nothing, and readers see a new list only
     * when they read the getter again.
     */
    private var _collections: List<ObjectCollection.Collection> = emptyList()
    val collections: List<ObjectCollection.Collection> get() = _collections
    private var _worldCupCollections: List<ObjectCollection.Collection> = emptyList()
    val worldCupCollections: List<ObjectCollection.Collection> get() = _worldCupCollections

    private val _musicCollectionsFlow = MutableStateFlow<List<MusicCollection>>(emptyList())
    val musicCollectionsFlow: StateFlow<List<MusicCollection>> = _musicCollectionsFlow

    private var _cachedRingtones: List<Ringtone>? = null

    /**
     * These are public mutable selections with no setter logic, and clearAllCaches resets both to
     * null.
     */
    var selectedRingtone: Ringtone? = null
    var previewRingtone: Ringtone? = null
    private var _matchWordCupModels: List<MatchNetworkModel>? = null
    val matchWordCupModels: List<MatchNetworkModel>? get() = _matchWordCupModels
    private var _favoriteRingtones: List<Ringtone> = emptyList()
    private val _ringtonesByMoodFlow = MutableStateFlow<List<Ringtone>>(emptyList())
    /**
     * Unlike the other flows, this one is exposed through asStateFlow, a read-only wrapper.
     */
    val ringtonesByMoodFlow: StateFlow<List<Ringtone>> = _ringtonesByMoodFlow.asStateFlow()

    // Prefetched campaign ringtones keyed by hashtag; an entry is removed once it is taken
    private val _campaignPrefetchCache = ConcurrentHashMap<String, List<Ringtone>>()

    fun saveTopNewRingtones(list: List<Ringtone>) {
        AppLogger.logInfo("RingtoneStore saveListTopNew: ${list.size}")
        // A StateFlow ignores a value equal to its current one, so saving an equal list again does
        // not notify collectors.
        _topNewFlow.value = list
    }

    fun saveTopDownRingtones(list: List<Ringtone>) {
        AppLogger.logInfo("RingtoneStore saveListTopDown: ${list.size}")
        _topDownFlow.value = list
    }

    fun saveTopTrendRingtones(list: List<Ringtone>) {
        AppLogger.logInfo("RingtoneStore saveListTopTrend: ${list.size}")
        _topTrendFlow.value = list
    }

    fun saveCollections(list: List<ObjectCollection.Collection>) {
        AppLogger.logInfo("RingtoneStore saveListCollection: ${list.size}")
        _collections = list
    }

    fun saveMusicCollections(list: List<MusicCollection>) {
        AppLogger.logInfo("RingtoneStore saveListCollection: ${list.size}")
        _musicCollectionsFlow.value = list
    }

    fun saveWorldCupCollections(list: List<ObjectCollection.Collection>) {
        AppLogger.logInfo("RingtoneStore saveListCollectionWorldCup: ${list.size}")
        _worldCupCollections = list
    }

    fun savePickForYouRingtones(list: List<Ringtone>) {
        AppLogger.logInfo("RingtoneStore saveListPickForYou: ${list.size}")
        _pickForYouFlow.value = list
    }

    fun saveCollectionAlarmRingtones(list: List<Ringtone>) {
        AppLogger.logInfo("RingtoneStore saveListCollectionAlarm: ${list.size}")
        _alarmRingtonesFlow.value = list
    }

    /**
     * A later save for the same hashtag replaces the earlier list.
     */
    fun saveCampaignPrefetchedRingtones(hashTag: String, list: List<Ringtone>) {
        AppLogger.logInfo("[RT-4545] | RingtoneStoreUseCase -> saveCampaignPrefetchedRingtones: hashtag = $hashTag, size = ${list.size}")
        _campaignPrefetchCache[hashTag] = list
    }

    fun takeCampaignPrefetchedRingtones(hashTag: String): List<Ringtone>? {
        // remove reads and deletes in one atomic step, so only one caller can take a given entry.
        // For example, after three ringtones are saved under a tag, the first take returns them
        // and a second take returns null.
        val list = _campaignPrefetchCache.remove(hashTag)
        AppLogger.logInfo("[RT-4545] | RingtoneStoreUseCase -> getCampaignPrefetchedRingtones: hashtag = $hashTag, hit = ${list != null}, size = ${list?.size ?: 0}")
        return list
    }

    fun saveRingtonesByMood(list: List<Ringtone>) {
        AppLogger.logInfo("RingtoneStore saveListRingtoneByMood: ${list.size}, firstName = ${list.firstOrNull()?.name}")
        _ringtonesByMoodFlow.value = list
    }

    fun saveMatchWordCupModels(list: List<MatchNetworkModel>) {
        AppLogger.logInfo("RingtoneStore saveMatchWordCup: ${list.size}")
        _matchWordCupModels = list
    }

    var moodRingtoneData: MoodRingtoneData? = null

    var moodRingtoneMap: Map<String, MoodRingtoneData>? = null

    /**
     * Duplicates are detected by id only, so adding id 5 twice keeps one entry. The list is
     * rebuilt with plus rather than changed in place, so lists handed out earlier stay as they
     * were. If this runs before the favorites are loaded, the cache becomes non-empty, and
     * getFavoriteOnboardingOrCache then returns only the added items without asking the
     * repository.
     */
    fun addFavoriteRingtone(ringtone: Ringtone) {
        if (_favoriteRingtones.none { it.id == ringtone.id }) {
            _favoriteRingtones = _favoriteRingtones + ringtone.copy(isFavorite = true)
        }
    }

    /**
     * Returns cached favorite ringtones if available, otherwise loads them from the repository
     * and caches them when the result is not empty.
     */
    suspend fun getFavoriteOnboardingOrCache(customRepository: RingtoneApi2? = null): List<Ringtone> {
        // Each call maps the cached items to new copies with isFavorite set.
        if (_favoriteRingtones.isNotEmpty()) {
            return _favoriteRingtones.map { it.copy(isFavorite = true) }
        }

        // A repository passed by the caller takes precedence, and the lazy one is resolved only
        // when none is passed.
        val repo = customRepository ?: ringtoneRepository.get()
        val ringtones = repo.getLocalRingtones()
        // An empty result is not cached, so every later call goes back to the repository until it
        // returns items.
        if (ringtones.isNotEmpty()) {
            _favoriteRingtones = ringtones.map { it.copy(isFavorite = true) }
            return _favoriteRingtones
        }

        return emptyList()
    }

    /**
     * Every field and flow is reset to its initial value. Flow collectors receive the empty lists,
     * while plain fields simply read as empty or null afterwards.
     */
    fun clearAllCaches() {
        // Collections
        _collections = emptyList()
        _worldCupCollections = emptyList()
        _musicCollectionsFlow.value = emptyList()

        // Ringtone list flows
        _topNewFlow.value = emptyList()
        _topDownFlow.value = emptyList()
        _topTrendFlow.value = emptyList()
        _pickForYouFlow.value = emptyList()
        _alarmRingtonesFlow.value = emptyList()

        // In-memory caches
        _cachedRingtones = null
        selectedRingtone = null
        previewRingtone = null
        moodRingtoneData = null
        moodRingtoneMap = null
        _matchWordCupModels = null
        _favoriteRingtones = emptyList()
        _ringtonesByMoodFlow.value = emptyList()

        // Campaign prefetch cache
        _campaignPrefetchCache.clear()

        AppLogger.logInfo("[RT-4718] | RingtoneStoreUseCase -> clearAllCaches: Purged all in-memory caches")
    }

    companion object
}
