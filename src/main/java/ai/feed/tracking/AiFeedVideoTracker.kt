/*
 * Tracks one video impression at a time in a swipeable AI feed and reports a summary event when
 * that impression ends. startFeedSession resets the feed index and maps the entry point. Each new
 * selection ends the previous open impression as a swipe and starts the next one one index further
 * on. Playback callbacks add played media time, known duration, loop count and the highest percent
 * reached to the active impression. endImpression turns that state into ids, play percent and wait
 * time, sends them to exactly one sink and clears the impression; after onAppBackground,
 * selections are ignored until startFeedSession runs again.
 */
package ai.feed.tracking

import androidx.media3.exoplayer.ExoPlayer
import analytics.events.AnalyticsTracker
import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.ui.ai.AiListItem
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import app.url.ServerUrls
import java.util.UUID
import kotlin.math.max

/**
 * Every timestamp comes from timeProvider, so wait times are differences between two of its
 * readings. When onLogEvent is non-null it receives events instead of eventTrackingManager.
 */
class AiFeedVideoTracker(
    private val eventTrackingManager: AnalyticsTracker? = null,
    private val timeProvider: () -> Long = { android.os.SystemClock.elapsedRealtime() },
    private val onLogEvent: ((
        ringId: String?,
        templateId: String?,
        entryPoint: String?,
        feedIndex: Int?,
        playPercent: Int?,
        loopCount: Int?,
        typeMood: String?,
        storage: String?,
        waitTime: Int?,
    ) -> Unit)? = null,
) {

    private var sessionId: String = ""
    // Feed position given to the next impression. It only advances when a selection ends a
    // still-open impression, so if endImpression is called directly, the next selection reuses the
    // same index.
    private var feedIndex: Int = 0
    private var entryPoint: String? = null
    // At most one impression is tracked; it is null between an end and the next selection.
    private var activeImpression: ActiveImpression? = null
    private var inBackground = false
    // Last storage domain resolved from a template. Templates with no domain of their own fall
    // back to it, and mood items use it first.
    private var storageUrl: String? = null

    fun startFeedSession(
        rawEntryPoint: String,
        initialTemplate: AiTemplateModel? = null,
    ) {
        sessionId = UUID.randomUUID().toString()
        feedIndex = 0
        inBackground = false
        // An unknown raw value maps to null and clears the entry point here, whereas
        // updateEntryPoint keeps the previous value.
        entryPoint = mapEntryPoint(rawEntryPoint)
        if (initialTemplate != null) {
            val domain = extractDomain(initialTemplate.url)
            // Prefers the domain of url and falls back to videoUrl. If both are blank, storageUrl
            // becomes blank here, unlike updateStorageUrl, which skips blank results. Without a
            // template, the previous session's value is kept.
            storageUrl = if (domain.isBlank()) extractDomain(initialTemplate.videoUrl) else domain
        }
        logDebug("AiFeedVideoTracker: startFeedSession sessionId=$sessionId, entryPoint=$entryPoint")
    }

    fun updateEntryPoint(rawEntryPoint: String) {
        if (rawEntryPoint.isBlank()) return
        val mapped = mapEntryPoint(rawEntryPoint)
        if (mapped != null) {
            entryPoint = mapped
        }
    }

    fun updateStorageUrl(template: AiTemplateModel?) {
        if (template == null) return
        val domain = extractDomain(template.url)
        val resolvedStorage = if (domain.isBlank()) extractDomain(template.videoUrl) else domain
        if (resolvedStorage.isNotBlank()) {
            storageUrl = resolvedStorage
        }
    }

    fun onItemSelected(
        item: AiListItem,
        player: ExoPlayer?,
    ) {
        if (inBackground) {
            logDebug("AiFeedVideoTracker: Ignored onItemSelected while app is in background")
            return
        }

        val current = activeImpression
        // Re-selecting an item equal to the open one keeps its counters running instead of
        // reporting a zero-length impression.
        if (current != null && !current.isEnded) {
            if (current.item == item) {
                logDebug("AiFeedVideoTracker: Item re-selected without page change, keep active impression")
                return
            }
            endImpression(player, reason = "swipe_to_next")
            // The index is incremented after the old impression is reported, so it carries the old
            // index. For example, a swipe from the first item reports index 0 and the new
            // impression gets 1.
            feedIndex++
        }
        startImpression(item, feedIndex)
    }

    fun onPlaybackStarted(player: ExoPlayer?) {
        val impression = activeImpression ?: return
        if (impression.isEnded) return

        val now = timeProvider()
        // Only the first start is recorded, so wait time measures selection to first playback;
        // resumes after a pause do not move it.
        if (impression.playbackStartTimestampMs == null) {
            impression.playbackStartTimestampMs = now
        }

        val duration = player?.duration ?: 0L
        if (duration > 0L) {
            impression.knownDurationMs = duration
        }

        val currentPosition = player?.currentPosition ?: 0L
        // Time is credited only for forward movement while already playing. For example, a
        // baseline of 2000 and a position of 5000 add 3000. A backward seek adds nothing but still
        // resets the baseline.
        if (impression.isPlaying && currentPosition > impression.lastRecordedPositionMs) {
            impression.playedMediaMs += (currentPosition - impression.lastRecordedPositionMs)
        }
        impression.lastRecordedPositionMs = max(currentPosition, 0L)
        impression.isPlaying = true

        if (impression.knownDurationMs > 0L && currentPosition > 0L) {
            // The ratio is capped at 1.0 and floored, so 4500 of 10000 gives 45 and 9990 of 10000
            // gives 99. Only a higher value replaces the stored maximum.
            val progress = (currentPosition.toDouble() / impression.knownDurationMs).coerceAtMost(1.0)
            val percent =
                kotlin.math.floor(progress * 100)
                    .toInt()
            if (percent > impression.maxRecordedPercent) {
                impression.maxRecordedPercent = percent
            }
        }
        logDebug(
            "AiFeedVideoTracker: onPlaybackStarted pos=$currentPosition, waitTime=${impression.playbackStartTimestampMs?.minus(
                impression.requestPlayTimestampMs,
            )}",
        )
    }

    fun onPlaybackPaused(player: ExoPlayer?) {
        val impression = activeImpression ?: return
        // A second pause without a start in between is ignored, so the same stretch is not
        // credited twice.
        if (impression.isEnded || !impression.isPlaying) return

        updatePlaybackProgress(player)
        impression.isPlaying = false
    }

    fun onAppBackground(player: ExoPlayer?) {
        // The flag stays set until startFeedSession, so onItemSelected keeps returning early after
        // this.
        if (inBackground) return
        inBackground = true
        logDebug("AiFeedVideoTracker: onAppBackground, ending current impression")
        endImpression(player, reason = "app_background")
    }

    fun onAutoReplayStarted(
        oldPositionMs: Long,
        newPositionMs: Long,
        player: ExoPlayer?,
    ) {
        val impression = activeImpression ?: return
        if (impression.isEnded) return

        val duration = player?.duration ?: 0L
        val effectiveDuration = if (duration > 0L) duration else impression.knownDurationMs

        // An old position of 0 or less is treated as having reached the end. For example, a
        // baseline of 7000 with duration 10000 credits 3000 before the loop restarts.
        val segmentEnd = if (oldPositionMs > 0L) oldPositionMs else effectiveDuration
        if (segmentEnd > impression.lastRecordedPositionMs) {
            impression.playedMediaMs += (segmentEnd - impression.lastRecordedPositionMs)
        }

        impression.loopCount += 1
        impression.hasCompletedFullLoop = true
        // Any completed loop makes endImpression report 100 regardless of position.
        impression.maxRecordedPercent = 100
        impression.lastRecordedPositionMs = max(newPositionMs, 0L)

        if (effectiveDuration > 0L) {
            impression.knownDurationMs = effectiveDuration
        }
        logDebug(
            "AiFeedVideoTracker: onAutoReplayStarted loopCount=${impression.loopCount}, " +
                "playedMediaMs=${impression.playedMediaMs}",
        )
    }

    fun updatePosition(newPositionMs: Long) {
        val impression = activeImpression ?: return
        if (impression.isEnded) return
        // Moves the baseline without crediting played time, so a seek jump is not counted as
        // watched.
        impression.lastRecordedPositionMs = max(newPositionMs, 0L)
    }

    fun updateDuration(player: ExoPlayer?) {
        val impression = activeImpression ?: return
        if (impression.isEnded) return
        val duration = player?.duration ?: 0L
        if (duration > 0L) {
            impression.knownDurationMs = duration
        }
    }

    private fun startImpression(
        item: AiListItem,
        feedIndex: Int,
    ) {
        // Taken at selection, before any playback, as the start point for wait time.
        val requestPlayTimestampMs = timeProvider()
        if (item is AiListItem.TemplateItem) {
            // Updates the shared storageUrl so later mood items can reuse a template's domain.
            updateStorageUrl(item.template)
        }

        val impressionId = UUID.randomUUID().toString()
        activeImpression = ActiveImpression(
            impressionId = impressionId,
            item = item,
            feedIndex = feedIndex,
            requestPlayTimestampMs = requestPlayTimestampMs,
        )
        logDebug("AiFeedVideoTracker: startImpression item=$item, feedIndex=$feedIndex")
    }

    fun endImpression(
        player: ExoPlayer?,
        reason: String,
    ) {
        val impression = activeImpression ?: return
        if (impression.isEnded) return

        // Marking the impression ended first makes any repeated call return at the check above.
        impression.isEnded = true
        updatePlaybackProgress(player)

        val effectiveDuration =
            if (player != null) {
                val playerDuration = player.duration
                if (playerDuration > 0L) playerDuration else impression.knownDurationMs
            } else {
                impression.knownDurationMs
            }

        // The impression counts as played if playback started, any media time was credited, or the
        // player is currently past zero.
        val playedRealPlayback =
            impression.playbackStartTimestampMs != null ||
                impression.playedMediaMs > 0L ||
                (player?.currentPosition ?: 0L) > 0L

        // Gives 0 when nothing played or the duration is unknown, and 100 after any loop.
        // Otherwise it takes the larger of the stored maximum and the current position's percent,
        // raised to at least 1. For example, a maximum of 30 with the player at 2500 of 10000
        // gives 30, and played-but-at-zero gives 1.
        val resolvedPlayPercent =
            when {
                !playedRealPlayback || effectiveDuration <= 0L -> 0
                impression.hasCompletedFullLoop || impression.loopCount > 0 -> 100
                else -> {
                    val effectivePosition = max(player?.currentPosition ?: 0L, 0L)
                    val currentPercent =
                        kotlin.math.floor(
                            ((effectivePosition.toDouble() / effectiveDuration).coerceAtMost(1.0)) * 100
                        )
                            .toInt()
                    max(impression.maxRecordedPercent, currentPercent).let {
                        if (it <= 0) 1 else it.coerceAtMost(100)
                    }
                }
            }

        // Null when playback never started. Negative differences are clamped to 0 before narrowing
        // to Int.
        val waitTime =
            impression.playbackStartTimestampMs?.let {
                max(it - impression.requestPlayTimestampMs, 0L).toInt()
            }

        val item = impression.item
        val ringId: String?
        val templateId: String
        val typeMood: String?
        var storageToSend: String?

        when (item) {
            is AiListItem.TemplateItem -> {
                // Each item type fills its own id field and sends "-2" in the other.
                ringId = "-2"
                // Uses the template's template field, then its id, then "-2", skipping blank
                // values at each step.
                templateId = item.template.template.ifBlank { item.template.id.toString() }.ifBlank { "-2" }
                typeMood = "none"

                val domain = extractDomain(item.template.url)
                storageToSend = if (domain.isBlank()) extractDomain(item.template.videoUrl) else domain
                // Template storage order is url domain, then videoUrl domain, then the session
                // storageUrl, and blank becomes null.
                if (storageToSend.isNullOrBlank()) storageToSend = storageUrl
                if (storageToSend.isNullOrBlank()) storageToSend = null
            }
            is AiListItem.MoodItem -> {
                // The ring id is trimmed; a blank id is sent as null and logged.
                ringId = item.ringtone.id.trim().ifBlank {
                    logError("AiFeedVideoTracker: Mood item has missing ring id, omitting ringid")
                    null
                }
                templateId = "-2"
                typeMood = item.moodKey.ifBlank { null }

                // Mood items try the session storageUrl before the ringtone's own url, the reverse
                // of the template order.
                storageToSend = storageUrl
                if (storageToSend.isNullOrBlank()) storageToSend = null

                if (storageToSend == null) {
                    val domain = extractDomain(item.ringtone.url)
                    storageToSend = if (domain.isBlank()) null else domain
                }
            }
            is AiListItem.NativeAdItem -> {
                // Native ads do not report AI feed video events.
                activeImpression = null
                // Returns after clearing, so no event is sent for this impression.
                return
            }
        }

        logDebug(
            "AiFeedVideoTracker: recordAiFeedVideoEvent reason=$reason, ringId=$ringId, templateId=$templateId, " +
                "entryPoint=$entryPoint, feedIndex=${impression.feedIndex}, playPercent=$resolvedPlayPercent, " +
                "loopCount=${impression.loopCount}, typeMood=$typeMood, storage=$storageToSend, waitTime=$waitTime",
        )

        // Exactly one sink receives the event: the callback when given, otherwise the analytics
        // tracker, which may itself be null.
        if (onLogEvent != null) {
            onLogEvent.invoke(
                ringId,
                templateId,
                entryPoint,
                impression.feedIndex,
                resolvedPlayPercent,
                impression.loopCount,
                typeMood,
                storageToSend,
                waitTime,
            )
        } else {
            eventTrackingManager?.logAiFeedVideo(
                ringId = ringId,
                templateId = templateId,
                entryPoint = entryPoint,
                feedIndex = impression.feedIndex,
                playPercent = resolvedPlayPercent,
                loopCount = impression.loopCount,
                typeMood = typeMood,
                storage = storageToSend,
                waitTime = waitTime,
            )
        }

        // Cleared so the next selection starts fresh without incrementing feedIndex.
        activeImpression = null
    }

    private fun updatePlaybackProgress(player: ExoPlayer?) {
        val impression = activeImpression ?: return
        // Without a player nothing is updated, since position and duration come only from it.
        if (impression.isEnded || player == null) return

        val currentPosition = player.currentPosition
        val playerDuration = player.duration
        if (playerDuration > 0L) {
            impression.knownDurationMs = playerDuration
        }

        // While paused the baseline is left in place, and the next start credits the gap from
        // there.
        if (impression.isPlaying) {
            if (currentPosition > impression.lastRecordedPositionMs) {
                impression.playedMediaMs += (currentPosition - impression.lastRecordedPositionMs)
            }
            impression.lastRecordedPositionMs = currentPosition
        }

        if (impression.knownDurationMs > 0L && currentPosition > 0L) {
            val progress = (currentPosition.toDouble() / impression.knownDurationMs).coerceAtMost(1.0)
            val percent = kotlin.math.floor(progress * 100).toInt()
            if (percent > impression.maxRecordedPercent) {
                impression.maxRecordedPercent = percent
            }
        }
    }

    // Two raw values map to each reported entry point. Any other value is logged and yields null.
    private fun mapEntryPoint(rawEntryPoint: String): String? {
        return when (rawEntryPoint) {
            "home_card", "ring_ai" -> "home_card"
            "music_picker", "explore_ai_alarm" -> "music_picker"
            "feature_intro", "start_swiping" -> "feature_intro"
            "alarm_banner", "banner_ai_alarm_tab" -> "alarm_banner"
            else -> {
                logError("AiFeedVideoTracker: Missing entry point mapping for rawEntryPoint='$rawEntryPoint'")
                null
            }
        }
    }

    private fun extractDomain(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val resolvedUrl =
            try {
                ServerUrls.getInstance().resolveUrl(url) ?: url
            } catch (_: Throwable) {
                url
            }
        var domain =
            resolvedUrl
                .replace("http://", "")
                .replace("https://", "")
                .replace("www.", "")
        val slashIndex = domain.indexOf("/")
        if (slashIndex > 0) domain = domain.substring(0, slashIndex)
        return domain.trim()
    }

    private fun logDebug(msg: String) {
        // Logging failures are swallowed so they never interrupt tracking.
        runCatching { AppLogger.logInfo(msg) }
    }

    private fun logError(msg: String) {
        runCatching { AppLogger.logDebug(msg) }
    }

    // Mutable counters for a single impression. Times and positions are in milliseconds, and
    // maxRecordedPercent stays within 0 to 100.
    private data class ActiveImpression(
        val impressionId: String,
        val item: AiListItem,
        val feedIndex: Int,
        val requestPlayTimestampMs: Long,
        var playbackStartTimestampMs: Long? = null,
        var lastRecordedPositionMs: Long = 0L,
        var playedMediaMs: Long = 0L,
        var knownDurationMs: Long = 0L,
        var loopCount: Int = 0,
        var maxRecordedPercent: Int = 0,
        var hasCompletedFullLoop: Boolean = false,
        var isPlaying: Boolean = false,
        var isEnded: Boolean = false,
    )
}
