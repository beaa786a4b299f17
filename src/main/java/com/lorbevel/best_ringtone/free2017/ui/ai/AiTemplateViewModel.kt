/*
 * Builds a paged feed that mixes AI templates with mood ringtones and publishes it, with the
 * current position, through a StateFlow of AiTemplateUiState. loadTemplates fetches the templates.
 * It reuses a feed saved in the session or rebuilds one by shuffling mood ringtones and
 * interleaving them with the templates. It then picks the start position from a unique key, a
 * template id or a saved index. The paging methods move currentIndex and currentItem, and the
 * page-selection callbacks also write the index and key to the session so a later load returns to
 * the same spot. The send helpers turn the current template and user name into the final lyric and
 * payload, including a preview of the next non-ad item.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.config.StorageConfig
import app.domain.MusicService
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.data.model.DataAiTemplateSend
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.NextDisplayItemInfo
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.TemplateResponseModel
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.bumptech.glide.Glide
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * context is used for string resources and Glide preloading, ringtoneStore supplies the mood map,
 * ringtoneUseCase is called only to fill that map when it is missing, and appSessionApp persists
 * the feed items, index and last item key across screens.
 */
class AiTemplateViewModel(
    private val context: Context,
    private val musicAiUseCase: MusicService,
    private val ringtoneStore: RingtoneStoreUseCase,
    private val ringtoneUseCase: RingtoneApi,
    private val appSessionApp: AppSessionApp
) : ViewModel() {

    /**
     * Every change goes through update with copy, so collectors always see whole states.
     */
    private val _uiState = MutableStateFlow(AiTemplateUiState())
    val uiState: StateFlow<AiTemplateUiState> = _uiState.asStateFlow()

    /**
     * Walks every mood, adding its wakeup ringtones and then its sleep ringtones. Duplicates are
     * removed across all moods, so a ringtone listed under two moods appears only once, under the
     * first mood in map iteration order. A null map gives an empty list.
     */
    private fun collectMoodItems(): List<AiListItem.MoodItem> {
        val moodMap = ringtoneStore.moodRingtoneMap ?: emptyMap()
        val list = mutableListOf<AiListItem.MoodItem>()
        val seen = mutableSetOf<String>()
        for ((moodKey, moodData) in moodMap) {
            val bgRes = getMoodBackgroundRes(moodKey)
            val moodName = getMoodDisplayName(context, moodKey)
            for (r in moodData.wakeup) {
                // The dedup key is the id, or the url when the id is empty. Ringtones with a blank
                // key are dropped. The key is marked as seen before the audio URL check, so a
                // later copy with a playable URL is still skipped.
                val urlKey = r.id.ifEmpty { r.url ?: "" }
                if (urlKey.isNotBlank() && seen.add(urlKey)) {
                    val audioUrl = resolveAudioUrl(r)
                    // Skips only this ringtone; ones without a playable URL never reach the feed.
                    if (audioUrl.isBlank()) continue
                    list.add(
                        AiListItem.MoodItem(
                            ringtone = r,
                            moodKey = moodKey,
                            moodName = moodName,
                            soundType = SoundType.WAKEUP,
                            backgroundResId = bgRes,
                            audioUrl = audioUrl,
                            durationFormatted = formatDuration(r.duration)
                        )
                    )
                }
            }
            // Same rules as the wakeup loop and the same seen set, so a ringtone already added as
            // wakeup is not repeated as sleep.
            for (r in moodData.sleep) {
                val urlKey = r.id.ifEmpty { r.url ?: "" }
                if (urlKey.isNotBlank() && seen.add(urlKey)) {
                    val audioUrl = resolveAudioUrl(r)
                    if (audioUrl.isBlank()) continue
                    list.add(
                        AiListItem.MoodItem(
                            ringtone = r,
                            moodKey = moodKey,
                            moodName = moodName,
                            soundType = SoundType.SLEEP,
                            backgroundResId = bgRes,
                            audioUrl = audioUrl,
                            durationFormatted = formatDuration(r.duration)
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Null or non-positive input gives the fixed text "0:30". Values above 1000 are treated as
     * milliseconds and smaller ones as seconds already, e.g. 95000 gives 95 s and "01:35", 45
     * gives "00:45", and exactly 1000 is taken as 1000 s, giving "16:40".
     */
    private fun formatDuration(durationMs: Int?): String {
        if (durationMs == null || durationMs <= 0) return "0:30"
        val totalSec = if (durationMs > 1000) durationMs / 1000 else durationMs
        val m = totalSec / 60
        val s = totalSec % 60
        return String.format("%02d:%02d", m, s)
    }

    /**
     * Matching ignores case and accepts both noun and adjective forms, e.g. "Focused" and "focus"
     * share a background. Unknown keys get the generic AI background.
     */
    private fun getMoodBackgroundRes(moodKey: String): Int = when (moodKey.lowercase(Locale.ROOT)) {
        "focus", "focused" -> R.drawable.ic_background_ai_focus
        "refresh", "refreshed" -> R.drawable.ic_background_ai_refresh
        "energy", "energetic" -> R.drawable.ic_background_ai_energy
        "calm" -> R.drawable.ic_background_ai_calm
        else -> R.drawable.ic_background_ai
    }

    /**
     * A known Mood uses its localized string resource; any other key is shown with only its first
     * letter title-cased, e.g. "happy" becomes "Happy".
     */
    private fun getMoodDisplayName(context: Context, moodKey: String): String =
        Mood.findByKey(moodKey)?.let { context.getString(it.name) }
            ?: (moodKey.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })

    /**
     * Chunk sizes for interleaveTemplatesAndMoods: three templates, then two moods, per round.
     */
    companion object {
        private const val TEMPLATES_PER_CHUNK = 3
        private const val MOODS_PER_CHUNK = 2
    }

    /**
     * Interleave: bỏ 3 template rồi 2 mood, bỏ 3 template rồi 2 mood, ... cho đến hết.
     * Nếu sau khi đủ chu kỳ mà còn template thì thêm template còn lại; nếu còn mood thì thêm mood còn lại.
     */
    private fun interleaveTemplatesAndMoods(
        templates: List<AiListItem.TemplateItem>,
        moods: List<AiListItem.MoodItem>
    ): List<AiListItem> {
        // Trace with 7 templates and 3 moods: T1 T2 T3 M1 M2, then T4 T5 T6 M3, then T7. Once one
        // list runs out, each round adds only from the other. Every item appears exactly once, and
        // each list keeps its own order.
        val result = mutableListOf<AiListItem>()
        var ti = 0
        var mi = 0
        while (ti < templates.size || mi < moods.size) {
            val nT = minOf(TEMPLATES_PER_CHUNK, templates.size - ti)
            repeat(nT) {
                result.add(templates[ti])
                ti++
            }
            val nM = minOf(MOODS_PER_CHUNK, moods.size - mi)
            repeat(nM) {
                result.add(moods[mi])
                mi++
            }
            if (nT == 0 && nM == 0) break
        }
        return result
    }

    /**
     * The http check comes first, so absolute URLs, including https, are returned unchanged. Null
     * or empty gives "", which collectMoodItems treats as unplayable. Any other value is a
     * relative path and is prefixed with the storage base path.
     */
    private fun resolveAudioUrl(r: Ringtone): String {
        val url = r.url
        return when {
            url != null && url.startsWith("http") -> r.url ?: ""
            url.isNullOrEmpty() -> ""
            else -> StorageConfig.selectStoragePath("") + r.url
        }
    }

    /**
     * Returns "" when there is no current template or it has no lyric. With a name, every "%name"
     * becomes the trimmed name. Without one, the placeholder and the commas and spaces after it
     * are removed, then runs of whitespace are collapsed, e.g. "Wake up %name, it's time" becomes
     * "Wake up it's time".
     */
    fun buildFinalLyricForApi(userInputName: String?): String {
        val chosen = _uiState.value.currentTemplate ?: return ""
        val template = chosen.lyric ?: return ""
        return if (!userInputName.isNullOrBlank()) {
            template.replace("%name", userInputName.trim())
        } else {
            val stripped = template.replace(Regex("%name[,\\s]*"), "")
            stripped.replace(Regex("\\s{2,}"), " ").trim()
        }
    }


    fun dismissGuide() {
        _uiState.update { it.copy(isGuideShown = false) }
    }

    /**
     * Trả về thumbnail cho template được chỉ định (hoặc template theo index đã lưu trong session).
     * Bỏ qua (trả null) nếu target là Mood.
     */
    fun getInitialPreviewThumbUrl(initialTemplateId: Int? = null, initialUniqueKey: String = ""): String? {
        // An explicit key wins; a blank key falls back to the last feed key saved in the session.
        val effectiveKey = initialUniqueKey.ifBlank { appSessionApp.getLastAiFeedItemKey() }
        
        // Keys starting with "mood_" are treated as mood items, which have no template thumbnail.
        if (effectiveKey.startsWith("mood_")) {
            AppLogger.logInfo("WORK-FLOW | AiTemplateViewModel -> getInitialPreviewThumbUrl: Target is Mood ($effectiveKey), returning null thumb")
            return null
        }

        // Reads only the cached template list, so this can answer before loadTemplates finishes;
        // an empty cache gives null.
        val templates: List<TemplateResponseModel> = musicAiUseCase.getCachedTemplates()
        if (templates.isEmpty()) return null
        
        // Priority: the template id, then a key of the form "template_" plus the template name (or
        // the id when the name is blank), then the saved feed index. An out-of-range index falls
        // back to the last template. A key that matches nothing gives null.
        val targetTemplate = when {
            initialTemplateId != null -> templates.find { it.id == initialTemplateId }
            effectiveKey.isNotBlank() -> templates.find { 
                val temp = it.template
                val key = if (temp.isNullOrBlank()) it.id.toString() else temp
                "template_$key" == effectiveKey 
            }
            else -> {
                val index = appSessionApp.getAiFeedIndex()
                templates.getOrNull(index) ?: templates.last()
            }
        }
        
        // A non-blank videoThumb is preferred and a blank one falls back to fullImageUrl; a null
        // videoThumb makes the whole result null.
        return targetTemplate?.videoThumb?.let { if (it.isBlank()) targetTemplate.fullImageUrl else it }
    }

    fun isDataSourceOnline(): Boolean = musicAiUseCase.isInitialized()

    fun loadTemplates(templateId: Int? = null, initialUniqueKey: String = "") {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // Mood data is fetched only if it was never loaded. A failure is logged and ignored,
            // so the feed is then built from templates alone.
            if (ringtoneStore.moodRingtoneMap == null) {
                try {
                    ringtoneUseCase.refreshConfig()
                } catch (e: Exception) {
                    AppLogger.logDebugWithTag("AiTemplateViewModel", "fetchAllMoodRingtones error: ${e.message}")
                }
            }
            musicAiUseCase.getAiTemplates().fold(
                onSuccess = { templates ->
                    val templateModels = templates.map { it.mapToAiTemplateModel(context) }
                    val templateItems: List<AiListItem.TemplateItem> = templateModels.map { AiListItem.TemplateItem(it) }
                    templateModels.take(2).forEach { m ->
                        val url = m.videoThumb?.takeIf { it.isNotBlank() } ?: m.imageUrl
                        if (!url.isNullOrBlank()) {
                            // Warms Glide's disk cache with the source data for the first two
                            // thumbnails so the first pages can show them without waiting.
                            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
                        }
                    }

                    // Lấy từ session trước, nếu trống thì mới rebuild
                    var items = appSessionApp.getAiFeedItems()
                    if (items.isEmpty()) {
                        // Moods are shuffled and templates keep API order. A feed already saved in
                        // the session is reused as is, so templates fetched in this call do not
                        // replace it.
                        val moodItems: List<AiListItem.MoodItem> = collectMoodItems().shuffled()
                        items = interleaveTemplatesAndMoods(templateItems, moodItems)
                        appSessionApp.setAiFeedItems(items)
                    }
                    val effectiveUniqueKey = initialUniqueKey.ifBlank { appSessionApp.getLastAiFeedItemKey() }
                    val unifiedIndex = if (effectiveUniqueKey.isNotBlank()) {
                        val idx = items.indexOfFirst { it.stableKey() == effectiveUniqueKey }
                        if (idx >= 0) {
                            appSessionApp.setAiFeedIndex(idx)
                            appSessionApp.setLastAiFeedItemKey(effectiveUniqueKey)
                            idx
                        } else if (templateId != null) {
                            items.indexOfFirst { it is AiListItem.TemplateItem && it.template.id == templateId }.takeIf { it >= 0 } ?: 0
                        } else {
                            val savedIdx = appSessionApp.getAiFeedIndex()
                            if (savedIdx in items.indices) savedIdx else { appSessionApp.setAiFeedIndex(0); 0 }
                        }
                    } else if (templateId != null) {
                        items.indexOfFirst { it is AiListItem.TemplateItem && it.template.id == templateId }.takeIf { it >= 0 } ?: 0
                    } else {
                        val savedIdx = appSessionApp.getAiFeedIndex()
                        if (savedIdx in items.indices) savedIdx else { appSessionApp.setAiFeedIndex(0); 0 }
                    }
                    val safeIndex = unifiedIndex
                    val currentItem = items.getOrNull(safeIndex)
                    
                    val prevKeys = (maxOf(0, safeIndex - 3) until safeIndex).mapNotNull { items.getOrNull(it)?.stableKey() }
                    val nextKeys = ((safeIndex + 1)..minOf(items.size - 1, safeIndex + 2)).mapNotNull { items.getOrNull(it)?.stableKey() }
                    
                    AppLogger.logInfo("WORK-FLOW | AiTemplateViewModel -> loadTemplates: targetIndex=$safeIndex, targetKey=$effectiveUniqueKey, currentItem=${currentItem?.stableKey()}, prevItems=$prevKeys, nextItems=$nextKeys")

                    _uiState.update {
                        // Items, index, current item and the end of loading are published in one
                        // update, so the UI never sees a new list with an old index.
                        it.copy(isLoading = false, items = items, currentIndex = safeIndex, currentItem = currentItem)
                    }
                },
                onFailure = { e ->
                    AppLogger.logDebugWithTag("AiTemplateViewModel", "loadTemplates failed: ${e.message}")
                    _uiState.update { it.copy(isLoading = false) }
                }
            )
        }
    }

    /**
     * Wraps around, e.g. with 5 items index 4 moves to 0. Unlike onPageSelected, nothing is
     * written to the session.
     */
    fun nextTemplate() {
        val items = _uiState.value.items
        if (items.isNotEmpty()) {
            val newIndex = (_uiState.value.currentIndex + 1) % items.size
            _uiState.update { it.copy(currentIndex = newIndex, currentItem = items.getOrNull(newIndex)) }
        }
    }

    /** Cập nhật index + item, lưu cả vị trí và key vào session */
    fun onContentPageSelected(contentIndex: Int, uniqueKey: String) {
        val items = _uiState.value.items
        // Out-of-range indexes are ignored. The key is stored as the caller passed it rather than
        // being taken from the item.
        if (contentIndex in items.indices) {
            appSessionApp.setAiFeedIndex(contentIndex)
            appSessionApp.setLastAiFeedItemKey(uniqueKey)
            _uiState.update { it.copy(currentIndex = contentIndex, currentItem = items.getOrNull(contentIndex)) }
        }
    }

    /**
     * Same as onContentPageSelected, but the saved key is taken from the selected item's
     * stableKey.
     */
    fun onPageSelected(position: Int) {
        val items = _uiState.value.items
        if (position in items.indices) {
            val selectedItem = items.getOrNull(position)
            appSessionApp.setAiFeedIndex(position)
            selectedItem?.let { appSessionApp.setLastAiFeedItemKey(it.stableKey()) }
            _uiState.update {
                it.copy(
                    currentIndex = position,
                    currentItem = selectedItem
                )
            }
        }
    }

    fun prepareTemplateSendData(
        template: AiTemplateModel? = null,
        userName: String? = null,
        entryPoint: String = "",
        customNextDisplayItem: NextDisplayItemInfo? = null
    ): DataAiTemplateSend? {
        val items = _uiState.value.items
        // Returns null when no template is passed and none is current.
        val t = template ?: _uiState.value.currentTemplate ?: return null
        // An explicit name wins over the one stored in the UI state; either way it is trimmed
        // before use.
        val finalUserName = (userName ?: _uiState.value.userName).trim()
        
        // Same placeholder rules as buildFinalLyricForApi: strip "%name" plus trailing commas and
        // spaces when there is no name, otherwise substitute it.
        val lyricText = if (finalUserName.isBlank()) {
            val cleanedLyric = t.lyric.orEmpty().replace(Regex("%name[,\\s]*"), "")
            cleanedLyric.replace(Regex("\\s{2,}"), " ").trim()
        } else {
            t.lyric.orEmpty().replace("%name", finalUserName)
        }
        
        val thumbImage = t.videoThumb?.takeIf { it.isNotBlank() } ?: t.imageUrl

        val currentIndex = items.indexOfFirst {
            it is AiListItem.TemplateItem && it.template.id == t.id
        }
        // 1-based position of the template in the feed, e.g. index 4 gives 5. A template not in
        // the feed is reported as position 1.
        val canonicalIndex = if (currentIndex >= 0) currentIndex + 1 else 1

        // A caller-supplied item wins. Otherwise the feed is scanned forward from the template,
        // wrapping around and skipping native ad items. There are at most size - 1 steps, so the
        // template itself is never chosen. With 6 items and the template at 5, the first step
        // checks position 0. A template not in the feed gives null.
        val nextDisplayItem = if (customNextDisplayItem != null) {
            customNextDisplayItem
        } else if (currentIndex >= 0 && items.isNotEmpty()) {
            var nextItem: AiListItem?
            var nextPos: Int = -1
            
            val size = items.size
            var offset = 1
            var found: AiListItem? = null
            while (offset < size) {
                val tempPos = (currentIndex + offset) % items.size
                val tempItem = items[tempPos]
                if (tempItem !is AiListItem.NativeAdItem) {
                    found = tempItem
                    nextPos = tempPos
                    break
                }
                offset++
            }
            nextItem = found
            if (nextItem == null) null else {
                when (nextItem) {
                    is AiListItem.NativeAdItem -> null
                    is AiListItem.TemplateItem -> {
                        // Artwork prefers a non-blank videoThumb over imageUrl, and the title
                        // prefers a non-blank description over the template name.
                        val tm = nextItem.template
                        NextDisplayItemInfo(
                            position = nextPos,
                            isMood = false,
                            artworkUrl = tm.videoThumb?.takeIf { it.isNotBlank() } ?: tm.imageUrl.orEmpty(),
                            badgeText = context.getString(R.string.badge_template),
                            templateId = tm.id,
                            title = tm.description?.takeIf { it.isNotBlank() } ?: tm.template,
                            subtitle = "",
                            uniqueKey = nextItem.stableKey()
                        )
                    }
                    is AiListItem.MoodItem -> {
                        // Sleep ringtones are labelled as sleep and wakeup ones as alarm.
                        // ringtoneId uses the same id-or-url key as the feed dedup, and the title
                        // falls back to the mood name.
                        val soundTypeLabel = if (nextItem.soundType == com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType.SLEEP)
                            context.getString(R.string.type_sleep)
                        else
                            context.getString(R.string.type_alarm)
                        
                        NextDisplayItemInfo(
                            position = nextPos,
                            isMood = true,
                            backgroundResId = nextItem.backgroundResId,
                            badgeText = context.getString(R.string.badge_mood).formatNameValue(nextItem.moodName.uppercase(Locale.getDefault())),
                            ringtoneId = nextItem.ringtone.id.ifEmpty { nextItem.ringtone.url ?: "" },
                            title = nextItem.ringtone.name?.takeIf { it.isNotBlank() } ?: nextItem.moodName,
                            subtitle = context.getString(R.string.ai_next_display_mood_record_line, soundTypeLabel, nextItem.durationFormatted),
                            uniqueKey = nextItem.stableKey()
                        )
                    }
                }
            }
        } else null

        // Music vibe is fixed to "default" and isVip to false; isCover equal to 1 marks the photo
        // URL as a cover.
        return DataAiTemplateSend(
            templateId = t.id,
            templateName = t.template,
            templateDescription = t.description,
            userName = finalUserName,
            templateMusicVibe = "default",
            templatePhotoUrl = thumbImage,
            templateVideoThumb = t.videoThumb,
            templateBeatUrl = t.templateBeatUrl,
            templateVoiceUrl = t.templateVoiceUrl,
            templateVoiceText = t.templateVoiceText,
            promptVideo = lyricText,
            isCoverUrl = t.isCover == 1,
            isVip = false,
            nextDisplayItem = nextDisplayItem,
            entryPoint = entryPoint,
            positionViewInDetail = canonicalIndex,
            template_from = t.template
        )
    }


    /**
     * Wraps from the first item to the last; like nextTemplate, it does not touch the session.
     */
    fun previousTemplate() {
        val items = _uiState.value.items
        if (items.isNotEmpty()) {
            var prevIndex = _uiState.value.currentIndex - 1
            if (prevIndex < 0) prevIndex = items.size - 1
            _uiState.update { it.copy(currentIndex = prevIndex, currentItem = items.getOrNull(prevIndex)) }
        }
    }

    /**
     * An empty feed starts loadTemplates with this id, which selects it once loading finishes. An
     * id not in a loaded feed leaves the selection unchanged. Nothing is persisted.
     */
    fun selectTemplateById(templateId: Int) {
        val items = _uiState.value.items
        if (items.isEmpty()) {
            loadTemplates(templateId)
            return
        }
        val index = items.indexOfFirst { it is AiListItem.TemplateItem && it.template.id == templateId }
        if (index >= 0) {
            _uiState.update { it.copy(currentIndex = index, currentItem = items.getOrNull(index)) }
        }
    }

    fun showGuide() {
        _uiState.update { it.copy(isGuideShown = true) }
    }

    /**
     * The stored name is what prepareTemplateSendData uses when it is called without a userName.
     */
    fun updateUserName(name: String) {
        _uiState.update { it.copy(userName = name) }
    }
}
