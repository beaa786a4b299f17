package com.lorbevel.best_ringtone.free2017.audio

import com.lorbevel.best_ringtone.free2017.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The preview's media notification: started in the foreground with its controls wired back to the service. */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceDetailTest {

    @Test
    fun startingTheServicePostsTheMediaNotificationWithItsControls() {
        val service = Robolectric.buildService(PlayerService::class.java).create().startCommand(0, 1).get()
        val shadow = shadowOf(service)
        assertEquals(101, shadow.lastForegroundNotificationId)
        val actions = shadow.lastForegroundNotification.actions
        assertEquals(listOf("PREV_GO", "PLAY_PAUSE_GO", "NEXT_GO", "CLOSE_GO"), actions.map { it.title.toString() })
        // Nothing plays yet, so the play/pause control offers play.
        assertEquals(R.drawable.ic_play, actions[1].getIcon().resId)
        val next = shadowOf(actions[2].actionIntent).savedIntent
        assertEquals("NEXT_GO", next.action)
        assertEquals(PlayerService::class.java.name, next.component?.className)
    }
}
