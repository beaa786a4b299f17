/*
 * Foreground media-playback service that ties the shared ringtone player from MainApp to itself
 * and turns notification actions, media-session callbacks and raw media-button key events into
 * player calls. onCreate builds a partial wake lock, the playback notifier and a
 * MediaSessionCompat, then attaches itself to the player. onStartCommand with no action promotes
 * the service to the foreground; other actions drive the player. onDestroy releases the session,
 * stops the player, unregisters its receivers and releases the wake lock.
 */
package com.lorbevel.best_ringtone.free2017.audio

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.session.MediaButtonReceiver
import android.view.KeyEvent
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.utils.ApiCompat
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import app.playback.PlaybackNotifier
import app.playback.RingtonePlayer

class PlayerService : Service() {

    /**
     * Built once in onCreate as a partial, non-reference-counted lock; it stays null when
     * PowerManager is unavailable.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var started = false
    private lateinit var musicNotificationManager: PlaybackNotifier

    /**
     * Resolved through MainApp on every access rather than cached in the service.
     */
    private val player: RingtonePlayer
        get() = MainApp.getInstance().ringtonePlayer.get()

    /**
     * onCreate, onBind and startForegroundNotification each call this, so whichever runs first
     * creates the notifier and later calls keep it.
     */
    private fun ensureNotificationManager() {
        if (!this::musicNotificationManager.isInitialized) {
            musicNotificationManager = PlaybackNotifier(this)
        }
    }

    /**
     * If building the notification or entering the foreground throws, the ongoing flag is cleared
     * and the service stops itself instead of staying started without a notification.
     */
    private fun startForegroundNotification() {
        try {
            ensureNotificationManager()
            getMusicNotificationManager().createNotification { notification ->
                startForegroundCompat(notification)
            }
            
            player.setOngoing(true)
        } catch (e: Exception) {
            com.lorbevel.best_ringtone.free2017.utils.AppLogger.logDebug("PlayerService startForeground failed: ${e.message}")
            player.setOngoing(false)
            stopSelf()
        }
    }

    /**
     * Uses the fixed notification id 101 with the media-playback service type; ServiceCompat
     * handles API levels that take no type argument.
     */
    private fun startForegroundCompat(notification: Notification) {
        ServiceCompat.startForeground(
            this,
            101,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        )
    }

    /**
     * Does nothing when the lock was never created or is not currently held.
     */
    private fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) it.release()
        }
    }

    /**
     * The 25000 ms timeout lets the lock expire by itself after 25 seconds. A call while the lock
     * is held is skipped, so it does not extend that timeout.
     */
    fun acquireWakeLock() {
        if (wakeLock != null && !wakeLock!!.isHeld)
            wakeLock?.acquire(25000)
    }

    private val binder: IBinder = LocalBinder()

    /**
     * Attaches the player again on bind. The returned LocalBinder hands same-process clients this
     * service instance.
     */
    override fun onBind(intent: Intent): IBinder {
        ensureNotificationManager()
        synchronized(Unit) {
            player.attachService(this)
        }
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        
        if (wakeLock == null) {
            wakeLock = ContextCompat.getSystemService(this, PowerManager::class.java)
                ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PlayerService::class.java.name)
                ?.apply { setReferenceCounted(false) }
        }

        ensureNotificationManager()
        setupMediaSession()

        player.attachService(this)
    }

    /**
     * The session is deactivated and its callback and receiver are cleared before release, so no
     * media callbacks reach the player once it is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()

        val session = mediaSession
        if (session != null && session.isActive) {
            session.isActive = false
            session.setCallback(null)
            session.setMediaButtonReceiver(null)
            session.release()
        }
        mediaSession = null

        player.setOngoing(false)
        player.stopPlayer()
        player.unregisterReceivers()

        releaseWakeLock()

        started = false
    }
    inner class LocalBinder : Binder() {
        val service: PlayerService
            get() = this@PlayerService
    }

    // --------------------------
    // MediaSessionCompat handling
    // --------------------------
    var mediaSession: MediaSessionCompat? = null

    /**
     * The early return makes repeat calls keep the first session. Media-button broadcasts go
     * through MediaButtonReceiver with request code 0, and the pending intent is immutable where
     * the platform supports it.
     */
    @Suppress("DEPRECATION")
    fun setupMediaSession() {
        if (mediaSession != null) return

        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        val receiverComponent = ComponentName(applicationContext, MediaButtonReceiver::class.java)
        var flags = 0
        if (ApiCompat.supportsImmutableFlags()) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        val mediaButtonPendingIntent =
            PendingIntent.getBroadcast(applicationContext, 0, mediaButtonIntent, flags)

        mediaSession = MediaSessionCompat(
            this,
            packageName,
            receiverComponent,
            mediaButtonPendingIntent
        )

        mediaSession?.isActive = true
        mediaSession?.setCallback(mediaSessionCallback)
        mediaSession?.setMediaButtonReceiver(mediaButtonPendingIntent)
    }

    fun getMusicNotificationManager(): PlaybackNotifier = musicNotificationManager
    fun setMusicNotificationManager(d: PlaybackNotifier) { musicNotificationManager = d }

    /**
     * onPlay and onPause both call playPause, so each toggles the current state rather than
     * forcing one.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            player.playPause()
        }

        override fun onPause() {
            player.playPause()
        }

        override fun onSkipToNext() {
            player.skipTrack(true)
        }

        override fun onSkipToPrevious() {
            player.skipTrack(false)
        }

        override fun onStop() {
            player.stopPlaybackService(true, true, false)
        }

        // Returning true marks the event as handled, so the session's default dispatch to onPlay
        // or onPause does not also run.
        override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
            return handleMediaButton(mediaButtonEvent)
        }
    }

    /**
     * Only ACTION_DOWN events with a KeyEvent extra are acted on. It returns true when a key is
     * consumed, and false for other actions, unknown key codes, a missing extra or an exception.
     */
    fun handleMediaButton(intent: Intent?): Boolean {
        if (intent == null) return false
        try {
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false

            // Falls back to the current time when the event carries no time.
            val eventTime = if (event.eventTime != 0L) event.eventTime else System.currentTimeMillis()
            if (event.action == android.view.KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    android.view.KeyEvent.KEYCODE_HEADSETHOOK,
                    android.view.KeyEvent.KEYCODE_MEDIA_PLAY,
                    android.view.KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        // A second press within 400 ms counts as a double click and skips to the next track
                        if (eventTime - lastClickTime <= 400) {
                            clickCount = 2
                        } else {
                            clickCount = 1
                        }
                        // With lastClickTime 1000, a press at 1300 (gap 300) skips to the next
                        // track, while a press at 1500 (gap 500) toggles play/pause. Since
                        // lastClickTime moves on every press, a third quick press also skips.
                        if (clickCount == 2) {
                            player.skipTrack(true)
                        } else {
                            player.playPause()
                        }
                        lastClickTime = eventTime
                        return true
                    }
                    android.view.KeyEvent.KEYCODE_MEDIA_STOP -> {
                        player.stopPlaybackService(true, true, false)
                        return true
                    }
                    android.view.KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        player.skipTrack(true)
                        return true
                    }
                    android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        player.skipTrack(false)
                        return true
                    }
                    android.view.KeyEvent.KEYCODE_MEDIA_CLOSE -> {
                        player.stopPlaybackService(true, true, false)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Kept between events for double-click detection; lastClickTime starts at 0 before any press.
     */
    private var clickCount = 0
    private var lastClickTime = 0L

    /**
     * A null intent or null action both go to the foreground notification. START_NOT_STICKY keeps
     * the system from recreating the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        started = true
        if (intent?.action == null) {
            startForegroundNotification()
        }

        intent?.let { safeIntent ->
            try {
                val action = safeIntent.action
                if (action != null) {
                    val currentPlayer = player
                    when (action) {
                        "NEXT_GO" -> currentPlayer.skipTrack(true)
                        "PLAY_PAUSE_GO" -> {
                            // When no ringtone is current, it publishes the current ringtone
                            // instead of toggling playback.
                            if (player.getCurrentRingtone() == null) {
                                player.publishCurrentRingtone()
                            } else {
                                currentPlayer.playPause()
                            }
                        }
                        "PREV_GO" -> currentPlayer.skipTrack(false)
                        "CLOSE_GO" -> {
                            // Playback is paused transiently before the service-stop call.
                            currentPlayer.pauseTransient()
                            currentPlayer.stopPlaybackService(true, true, false)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return START_NOT_STICKY
    }
}
