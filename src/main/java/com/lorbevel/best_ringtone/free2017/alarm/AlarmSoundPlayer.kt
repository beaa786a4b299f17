package com.lorbevel.best_ringtone.free2017.alarm

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.io.File

/**
 * Plays one looping sound at a time for a ringing alarm: the alarm's downloaded file, or the
 * bundled default sound when there is none or it can't be played.
 */
class AlarmSoundPlayer {

    private var mediaPlayer: MediaPlayer? = null

    val isPlaying: Boolean
        get() = try { mediaPlayer?.isPlaying == true } catch (e: IllegalStateException) { false }

    val currentPositionMs: Long
        get() = try { mediaPlayer?.currentPosition?.toLong() ?: 0L } catch (e: IllegalStateException) { 0L }

    val durationMs: Long
        get() = try { mediaPlayer?.duration?.toLong()?.coerceAtLeast(0L) ?: 0L } catch (e: IllegalStateException) { 0L }

    /**
     * Starts [localPath] looping, with the alarm usage unless [asMedia] (the sleep sound) is set.
     */
    fun play(context: Context, localPath: String?, asMedia: Boolean = false) {
        stop()
        val attributes = AudioAttributes.Builder()
            .setUsage(if (asMedia) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_ALARM)
            .setContentType(if (asMedia) AudioAttributes.CONTENT_TYPE_MUSIC else AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val file = localPath?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }
        mediaPlayer = try {
            start(context, attributes, file)
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmSoundPlayer ---> cannot play $localPath: ${e.message}")
            if (file != null) start(context, attributes, null) else null
        }
    }

    private fun start(context: Context, attributes: AudioAttributes, file: File?): MediaPlayer {
        val player = MediaPlayer()
        try {
            player.setAudioAttributes(attributes)
            if (file != null) {
                player.setDataSource(file.absolutePath)
            } else {
                context.resources.openRawResourceFd(R.raw.defaultalarm).use { fd ->
                    player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                }
            }
            player.isLooping = true
            player.prepare()
            player.start()
        } catch (e: Exception) {
            player.release()
            throw e
        }
        return player
    }

    fun pause() {
        if (isPlaying) mediaPlayer?.pause()
    }

    fun resume() {
        val player = mediaPlayer ?: return
        if (!isPlaying) player.start()
    }

    fun stop() {
        mediaPlayer?.let { player ->
            try {
                if (player.isPlaying) player.stop()
            } catch (e: IllegalStateException) {
                AppLogger.logDebug(e.message)
            }
            player.release()
        }
        mediaPlayer = null
    }
}
