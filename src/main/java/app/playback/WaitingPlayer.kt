/*
 * Plays one ringtone from its URL through PlayerWrapper and loops it until stopped. playRingtone
 * first stops any current playback, then startSession loads the new URL. PlayerWrapper reports
 * back through the callback overrides: on completion the ringtone seeks to zero and plays again,
 * and on an error playback stops.
 */
package app.playback

import androidx.media3.common.PlaybackException

import android.annotation.SuppressLint

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class WaitingPlayer : PlayerWrapper.PlaybackCallback {

    private var currentRingtone: Ringtone? = null
    /**
     * Built with this as its callback, so onCompletion, onError and onPrepared arrive here.
     */
    private var player = PlayerWrapper(this)

    @SuppressLint("UseKtx")
    private fun startSession(ringtone: Ringtone?) {
        try {
            if (ringtone == null) {
                AppLogger.logDebug("WaitingPlayer Error newSession ringtone null")
                return
            }
            currentRingtone = ringtone
            // Called before each load, so the shared setup exists before loadAndPlay runs.
            PlayerWrapper.ensureInitialized()
            val url = ringtone.url
            AppLogger.logInfo("WaitingPlayer --> Play online with URL: $url")
            player.loadAndPlay(url)
        } catch (e: Exception) {
            AppLogger.logError(e, "newSession")
        }
    }

    // Loops the ringtone from the start.
    private fun replay() {
        seekTo()
        player.play()
        // Also sets playWhenReady on the underlying player, so playback starts as soon as it is
        // ready.
        player.player.playWhenReady = true
    }

    private fun seekTo(position: Long = 0) {
        try {
            player.seekTo(position)
        } catch (e: Exception) {
            AppLogger.logInfo("WaitingPlayer Error ringtonePlayer seekTo: ${e.message}")
        }
    }

    override fun onError(error: PlaybackException?) {
        AppLogger.logError(error, ">>>> WaitingPlayer onError Player get error")
        stop()
    }

    fun playRingtone(ringtone: Ringtone?) {
        // A null ringtone is ignored, and any current playback keeps running.
        ringtone?.let {
            stop()
            startSession(ringtone)
        }
    }

    fun release() {
        stop()
        try {
            player.release()
        } catch (e: Exception) {
            AppLogger.logDebug("WaitingPlayer Error release: ${e.message}")
        }
    }

    fun stop() {
        // Pauses rather than releases the wrapper, so the next playRingtone can reuse it. It also
        // clears currentRingtone.
        try {
            AppLogger.logInfo("WaitingPlayer =============Stop Player")
            player.pause()
            currentRingtone = null
        } catch (e: Exception) {
            AppLogger.logDebug("WaitingPlayer Error stop: ${e.message}")
        }
    }

    override fun onCompletion() {
        AppLogger.logInfo("WaitingPlayer >>>>>>>>>>>>> onCompletion")
        replay()
    }

    override fun onPrepared() {
        AppLogger.logInfo("WaitingPlayer >>>>>>>>>>>>> OnPrepared")
    }

    companion object
}
