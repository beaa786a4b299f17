/*
 * Wraps an ExoPlayer so that starting playback first asks the system for audio focus, and turns
 * later focus changes into AudioFocusListener calls. Class delegation hands every Player member to
 * the wrapped player, and the explicit overrides forward unchanged except play(), which calls
 * setPlayWhenReady. setPlayWhenReady(true) requests focus while hasFocus is false, using an
 * AudioFocusRequest built once on API 26+ and the stream-type call below that. The system then
 * reports changes to focusChangeListener, which records whether the player was playing and
 * notifies the registered listener, leaving pausing and resuming to it. hasFocus and
 * wasPlayingBeforeLoss are the state shared between the request path and the change handler.
 */
package app.playback

import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

import android.annotation.TargetApi
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView

import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import androidx.media.AudioAttributesCompat

import com.lorbevel.best_ringtone.free2017.utils.AppLogger

// A player that handles audio focus.
class AudioFocusPlayer(
    private val audioAttributes: AudioAttributesCompat,
    private val audioManager: AudioManager,
    private val player: ExoPlayer
) : ExoPlayer by player {
    /**
     * Set through setFocusListener; every notification from the change handler goes to it, and a
     * null value drops them.
     */
    private var focusListener: AudioFocusListener? = null
    /**
     * True after a granted request or when the request threw; the loss branches set it false only
     * when the player was playing, and the gain branch never sets it.
     */
    private var hasFocus = false
    /**
     * Written on every loss report from the player's current isPlaying, and read on gain to decide
     * whether to ask the listener to resume; nothing here clears it afterwards.
     */
    private var wasPlayingBeforeLoss = false

    // Listener for audio focus changes.
    private val focusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            handleFocusChange(focusChange)
        }

    // Lazily builds an audio focus request for API 26 and above.
    @RequiresApi(Build.VERSION_CODES.O)
    private val focusRequestLazy =
        lazy {
            // Built on first use by requestFocusApi26, so one request object with the same
            // listener and attributes serves every later request.
            buildFocusRequest()
        }

    fun setFocusListener(listener: AudioFocusListener?) {
        this.focusListener = listener
    }

    // Handles changes in audio focus.
    private fun handleFocusChange(focusChange: Int) {
        // Codes other than the three handled here, such as a loss that only asks for ducking, fall
        // through the when and change nothing.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                AppLogger.logInfoWithTag("hehe", "AUDIOFOCUS_GAIN")
                // Resume playback if it was paused due to audio focus loss.
                if (wasPlayingBeforeLoss && !player.isPlaying && !hasFocus) {
                    // Example: while playing, AUDIOFOCUS_LOSS_TRANSIENT sets wasPlayingBeforeLoss
                    // true and hasFocus false; if the listener then paused, the next gain meets
                    // all three checks and the listener gets true. The class does not restart the
                    // player itself.
                    focusListener?.onAudioFocusChanged(true)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                AppLogger.logInfoWithTag("hehe", "AUDIOFOCUS_LOSS ")
                // Pause playback when audio focus is lost.
                wasPlayingBeforeLoss = player.isPlaying
                // When the player was not playing, hasFocus keeps its value and no listener call
                // is made.
                if (wasPlayingBeforeLoss) {
                    // Pausing is left to the listener; with none set, this branch only clears
                    // hasFocus and the player keeps playing.
                    focusListener?.onAudioFocusChanged(false)
                    hasFocus = false
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                AppLogger.logInfoWithTag("hehe", "AUDIOFOCUS_LOSS_TRANSIENT ")
                // Pause playback when audio focus is temporarily lost.
                wasPlayingBeforeLoss = player.isPlaying
                // Handled exactly like a permanent loss, so the listener receives the same false
                // for both.
                if (wasPlayingBeforeLoss) {
                    focusListener?.onAudioFocusChanged(false)
                    hasFocus = false
                }
            }
        }
    }

    // Builds an audio focus request.
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildFocusRequest(): AudioFocusRequest =
        createFocusRequest()

    @TargetApi(Build.VERSION_CODES.O)
    private fun createFocusRequest(): AudioFocusRequest {
        // GAIN asks for focus of unlimited duration; the request carries the media attributes and
        // the same focusChangeListener used on older APIs.
        val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)

        // unwrap() yields the platform AudioAttributes held by the compat object, which the
        // platform builder takes.
        return builder
            .setAudioAttributes(
                audioAttributes.unwrap() as android.media.AudioAttributes
            ).setOnAudioFocusChangeListener(focusChangeListener)
            .build()
    }

    // Retrieves the cached audio focus request.
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getFocusRequest(): AudioFocusRequest = focusRequestLazy.value

    // Requests audio focus.
    private fun requestFocus() {
        // Both branches yield an AUDIOFOCUS_REQUEST_* code and hasFocus becomes true only for
        // GRANTED; any other code leaves it false, so the next setPlayWhenReady(true) asks again.
        hasFocus =
            try {
                when {
                    // Below API 26 the request is identified by the listener and the attributes'
                    // legacy stream type, with the same GAIN duration.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> requestFocusApi26()
                    else ->
                        @Suppress("DEPRECATION")
                        audioManager.requestAudioFocus(
                            focusChangeListener,
                            audioAttributes.legacyStreamType,
                            AudioManager.AUDIOFOCUS_GAIN
                        )
                } == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            } catch (e: Exception) {
                // A failed request is treated as granted.
                true
            }
    }

    // Requests audio focus for API 26 and above.
    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestFocusApi26(): Int = audioManager.requestAudioFocus(getFocusRequest())

    /**
     * The members below forward unchanged to the wrapped player; only setPlayWhenReady touches
     * audio focus, and play() goes through it.
     */
    override fun getCurrentCues(): CueGroup = player.currentCues

    override fun isLoading(): Boolean = player.isLoading

    override fun getCurrentMediaItemIndex(): Int = player.currentMediaItemIndex

    override fun getApplicationLooper(): Looper = player.applicationLooper

    override fun seekToNext() {
        player.seekToNext()
    }

    override fun getVideoSize(): VideoSize = player.videoSize

    override fun isCurrentMediaItemDynamic(): Boolean = player.isCurrentMediaItemDynamic

    override fun getPlaybackSuppressionReason(): Int = player.playbackSuppressionReason

    override fun seekToPrevious() {
        player.seekToPrevious()
    }

    override fun getMediaMetadata(): MediaMetadata = player.mediaMetadata

    override fun getBufferedPosition(): Long = player.bufferedPosition

    override fun getPlayerError(): ExoPlaybackException? = player.playerError

    override fun setMediaSource(mediaSource: MediaSource) {
        player.setMediaSource(mediaSource)
    }

    override fun prepare() {
        player.prepare()
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        player.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        player.clearVideoTextureView(textureView)
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        player.playbackParameters = playbackParameters
    }

    override fun getTotalBufferedDuration(): Long = player.totalBufferedDuration

    override fun setMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
    }

    override fun getContentPosition(): Long = player.contentPosition

    override fun getCurrentAdGroupIndex(): Int = player.currentAdGroupIndex

    override fun getCurrentAdIndexInAdGroup(): Int = player.currentAdIndexInAdGroup

    override fun getCurrentPeriodIndex(): Int = player.currentPeriodIndex

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getCurrentTimeline(): Timeline = player.currentTimeline

    override fun getDuration(): Long = player.duration

    override fun getPlayWhenReady(): Boolean = player.playWhenReady

    override fun getPlaybackParameters(): PlaybackParameters = player.playbackParameters

    override fun getPlaybackState(): Int = player.playbackState

    override fun getRepeatMode(): Int = player.repeatMode

    override fun getShuffleModeEnabled(): Boolean = player.shuffleModeEnabled

    /**
     * The annotation states the 0.0 to 1.0 range; the wrapped player's value is returned as is.
     */
    @FloatRange(from = 0.0, to = 1.0)
    override fun getVolume(): Float = player.volume

    override fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    /**
     * The change handler reads this same wrapped state when deciding whether a loss interrupted
     * playback.
     */
    override fun isPlaying(): Boolean = player.isPlaying

    override fun isPlayingAd(): Boolean = player.isPlayingAd

    override fun getCurrentTracks(): Tracks = player.currentTracks

    override fun isCurrentMediaItemLive(): Boolean = player.isCurrentMediaItemLive

    override fun isCommandAvailable(i: Int): Boolean = player.isCommandAvailable(i)

    override fun getTrackSelectionParameters(): TrackSelectionParameters = player.trackSelectionParameters

    override fun getContentDuration(): Long = player.contentDuration

    override fun getContentBufferedPosition(): Long = player.contentBufferedPosition

    /**
     * Forwards only, so hasFocus stays as it was and a later play() skips the focus request unless
     * a loss came in between.
     */
    override fun pause() {
        player.pause()
    }

    override fun play() {
        setPlayWhenReady(true)
    }

    override fun isCurrentMediaItemSeekable(): Boolean = player.isCurrentMediaItemSeekable

    override fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    /**
     * Releases the wrapped player only; the focus listener, hasFocus and the cached focus request
     * stay on this object.
     */
    override fun release() {
        player.release()
    }

    override fun getMaxSeekToPreviousPosition(): Long = player.maxSeekToPreviousPosition

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun seekTo(
        mediaItemIndex: Int,
        positionMs: Long
    ) {
        player.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // Focus is requested only when the flag is true, and the flag is forwarded whether or not
        // the request was granted.
        if (playWhenReady && !hasFocus) {
            // After a granted request hasFocus is true, so repeated play calls reach the system
            // again only once a loss branch clears it.
            requestFocus()
        }
        player.playWhenReady = playWhenReady
    }

    override fun setRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        player.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        player.setVideoTextureView(textureView)
    }

    override fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        player.volume = volume
    }

    override fun stop() {
        player.stop()
    }

    override fun seekBack() {
        player.seekBack()
    }

    override fun hasNextMediaItem(): Boolean = player.hasNextMediaItem()

    override fun addMediaItem(mediaItem: MediaItem) {
        player.addMediaItem(mediaItem)
    }

    override fun seekForward() {
        player.seekForward()
    }

    override fun setTrackSelectionParameters(params: TrackSelectionParameters) {
        player.trackSelectionParameters = params
    }

    override fun clearMediaItems() {
        player.clearMediaItems()
    }

    override fun getAudioFormat(): Format? = player.audioFormat
}
