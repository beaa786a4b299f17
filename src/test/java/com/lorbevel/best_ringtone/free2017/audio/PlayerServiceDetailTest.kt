package com.lorbevel.best_ringtone.free2017.audio

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import app.playback.PlayerWrapper
import app.playback.RingtonePlayer
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    @Test
    fun playAsksForAudioFocus() {
        AppHost.install()
        val audioManager = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        PlayerWrapper(null).player.play()
        assertNotNull(shadowOf(audioManager).lastAudioFocusRequest)
    }

    /** A one-second silent 8 kHz 16-bit mono WAV, as a downloaded ringtone's file. */
    private fun silentWav(file: File) = file.apply {
        val data = 16000
        writeBytes(ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array())
    }

    private fun settleUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun aHeadsetButtonPausesThePreviewOnceAndUnpluggingTheHeadsetPausesIt() {
        AppHost.install()
        val app = RuntimeEnvironment.getApplication()
        val player = MainApp.getInstance().ringtonePlayer.get()
        AppHost.loopTones(player)
        val file = silentWav(File(app.filesDir, "silence.wav"))
        player.playRingtone(Ringtone(id = "90", name = "Silence", file = file.path, isOnline = false), null, inui = player.getDetailMode())
        assertTrue(settleUntil { player.isPlaying() })

        // One press of the headset's play/pause button pauses it.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isPlaying())

        player.playPause()
        assertTrue(settleUntil { player.isPlaying() })
        // Unplugging the headset pauses it rather than letting it go on through the speaker.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isPlaying())
        assertEquals(RingtonePlayer.PlayerState.PAUSE, player.getState())
        player.stopPlayer()
    }
}
