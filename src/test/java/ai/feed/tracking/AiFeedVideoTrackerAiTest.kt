package ai.feed.tracking

import androidx.media3.exoplayer.ExoPlayer
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.ui.ai.AiListItem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI feed's video event: one per viewed page, with how much of it played. */
@RunWith(RobolectricTestRunner::class)
class AiFeedVideoTrackerAiTest {
    private var position = 0L
    private val player = Proxy.newProxyInstance(ExoPlayer::class.java.classLoader, arrayOf(ExoPlayer::class.java)) { _, m, _ ->
        when (m.name) {
            "getDuration" -> 10_000L
            "getCurrentPosition" -> position
            else -> null
        }
    } as ExoPlayer
    private val events = mutableListOf<List<Any?>>()
    private val tracker = AiFeedVideoTracker(timeProvider = { 1_000L }) { ring, template, entry, index, percent, loops, _, _, _ ->
        events += listOf(ring, template, entry, index, percent, loops)
    }

    private fun page(name: String) = AiListItem.TemplateItem(AiTemplateModel(1, name, "", "", ""))

    @Test
    fun eachPageSendsItsPlayedShareWhenLeftAndAdsSendNothing() {
        tracker.startFeedSession("ring_ai")
        tracker.onItemSelected(page("morning"), player)
        tracker.onPlaybackStarted(player)
        position = 3_000
        tracker.onItemSelected(page("party"), player)
        position = 0
        tracker.onPlaybackStarted(player)
        tracker.onAutoReplayStarted(9_900, 0, player)
        tracker.onItemSelected(AiListItem.NativeAdItem(null as NativeAd?, 0), player)
        tracker.endImpression(player, "back_clicked")

        assertEquals(
            listOf(
                listOf("-2", "morning", "home_card", 0, 30, 0),
                listOf("-2", "party", "home_card", 1, 100, 1),
            ),
            events,
        )
    }
}
