/*
 * Builds and refreshes the media-style notification for PlayerService, with previous, play/pause,
 * next and close buttons whose intents go back to the service. createNotification must run first:
 * on Android O and later it registers the channel, then it fills the shared builder and passes the
 * built notification to a callback. If any step throws, it passes a plain notification with only
 * the app name instead. showNotification, updateNotification and updateMetadata reuse that builder
 * and skip their work until it exists. The two post methods reread the player's playing state
 * before reposting under id 101, which cancelNotification removes.
 */
package app.playback

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.audio.PlayerService
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.ApiCompat
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class PlaybackNotifier(private val service: PlayerService) {

    /**
     * Set only in createNotification, so every other user checks isInitialized first.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Low importance, with lights, vibration and badge turned off. createNotification calls this
     * on every run, but only when SDK is O or later, because channels exist only there.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2(channel: String) {
        val channelName = service.getString(R.string.app_name)
        val channelCompat = NotificationChannelCompat.Builder(channel, NotificationManagerCompat.IMPORTANCE_LOW)
            .setName(channelName).setLightsEnabled(false).setVibrationEnabled(false).setShowBadge(false).build()
        getNotificationManager().createNotificationChannel(channelCompat)
    }

    /**
     * Returns the builder's own action list, which is a restricted member and hence the lint
     * suppression, so that one button can be replaced in place.
     */
    @SuppressLint("RestrictedApi")
    private fun getActions(): ArrayList<NotificationCompat.Action> {
        return notificationBuilder.mActions
    }

    private fun getNotificationManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(service)
    }

    private fun createAction(action: String): NotificationCompat.Action {
        // The action string is both the button title and the intent action, and ApiCompat picks
        // the icon from it.
        return NotificationCompat.Action.Builder(ApiCompat.getActionIcon(action), action, createPendingIntent(action)).build()
    }

    private fun createPendingIntent(playerAction: String): PendingIntent {
        val intent = Intent()
        intent.action = playerAction
        intent.component = ComponentName(service, PlayerService::class.java)
        // Each button gets its own request code, for example "NEXT_GO" gives 104. Any unknown
        // action falls back to 100.
        val requestCode = when (playerAction) {
            "PREV_GO" -> 102
            "PLAY_PAUSE_GO" -> 103
            "NEXT_GO" -> 104
            "CLOSE_GO" -> 105
            else -> 100
        }
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's data
        // instead of keeping the old one.
        val flag = if (ApiCompat.shouldUseImmutableFlag()) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getService(service, requestCode, intent, flag)
    }

    /**
     * Looked up through the app singleton on every call, so each read sees the current player.
     */
    private fun getRingtonePlayer() = MainApp.getInstance().ringtonePlayer.get()

    private fun updatePlayPauseAction() {
        try {
            // The play/pause action sits at index 1, after the previous action.
            if (this::notificationBuilder.isInitialized && getActions().size > 1) {
                // Relies on createNotification adding previous first, so play/pause sits at index
                // 1. A new action is built so the next build takes whatever icon ApiCompat now
                // gives.
                getActions()[1] = createAction("PLAY_PAUSE_GO")
            }
        } catch (e: Exception) {
            // Failures are only logged, and updateNotification still reposts the notification.
            AppLogger.logDebug("Error updatePlayPauseAction -> ${e.message}")
        }
    }

    private fun updateMediaSession() {
        val mediaSession = service.mediaSession
        // The session gets only the duration here, because title and artist go on the builder in
        // updateMetadata. If mediaSession is null, both session calls are skipped.
        mediaSession?.setMetadata(MediaMetadataCompat.Builder().putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getRingtonePlayer().getDuration().toLong()).build())
        val playerState = if (getRingtonePlayer().isPlaying()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        // The state is only ever playing or paused, and speed 1.0 lets the system advance the
        // shown position between updates. The action mask lets system controls offer play/pause,
        // skip and seek.
        val playbackState = PlaybackStateCompat.Builder()
            .setState(playerState, getRingtonePlayer().getPosition().toLong(), 1.0f)
            .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SEEK_TO)
            .build()
        mediaSession?.setPlaybackState(playbackState)
    }

    fun cancelNotification() {
        // 101 is the same id that showNotification and updateNotification post under.
        getNotificationManager().cancel(101)
    }

    fun createNotification(onCreated: (Notification) -> Unit) {
        var notification: Notification
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel2("CHANNEL_PLAYBACK_SERVICE_MPGO")
            }
            notificationBuilder = NotificationCompat.Builder(service, "CHANNEL_PLAYBACK_SERVICE_MPGO")
            val resultIntent = Intent(service, MainActivity::class.java)
            resultIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Opens MainActivity with action "notify_media". CLEAR_TOP with SINGLE_TOP brings an
            // existing instance forward instead of stacking another.
            resultIntent.action = "notify_media"
            val flags = if (ApiCompat.shouldUseImmutableFlag()) PendingIntent.FLAG_IMMUTABLE else 0
            val resultPendingIntent = PendingIntent.getActivity(service, 106, resultIntent, flags)
            notificationBuilder
                .setContentIntent(resultPendingIntent)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSilent(true).setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setLargeIcon(null as Bitmap?)
                .setOngoing(getRingtonePlayer().isPlaying())
                .setSmallIcon(R.drawable.sys_ic_notification)
                .addAction(createAction("PREV_GO"))
                .addAction(createAction("PLAY_PAUSE_GO"))
                .addAction(createAction("NEXT_GO"))
                .addAction(createAction("CLOSE_GO"))
                .setStyle(
                    MediaStyle().setMediaSession(service.mediaSession?.sessionToken).setShowActionsInCompactView(0, 1, 2)
                )
            // Called after the builder is assigned, so its isInitialized check passes and the
            // title and text are set before the first build.
            updateMetadata()
            notification = notificationBuilder.build()
        } catch (e: Exception) {
            AppLogger.logDebug("Error MusicNotify createNotification -> ${e.message}")
            // Gives onCreated a notification even on failure. This fallback has no actions, media
            // style or tap target.
            notification = NotificationCompat.Builder(service, "CHANNEL_PLAYBACK_SERVICE_MPGO")
                .setSmallIcon(R.drawable.sys_ic_notification)
                .setContentTitle(service.getString(R.string.app_name))
                .setSilent(true).build()
        }
        onCreated(notification)
    }

    /**
     * Unlike createNotification, the tap target here is DetailActivity or MainActivity and carries
     * no "notify_media" action. It reuses request code 106.
     */
    fun showNotification(isDetailActivity: Boolean) {
        if (this::notificationBuilder.isInitialized) {
            val activityToLaunch = if (isDetailActivity) DetailActivity::class.java else MainActivity::class.java
            val intent = Intent(service, activityToLaunch)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val flags = if (ApiCompat.shouldUseImmutableFlag()) PendingIntent.FLAG_IMMUTABLE else 0
            val pendingIntent = PendingIntent.getActivity(service, 106, intent, flags)
            // Ongoing follows the playing state, so the user can swipe the notification away only
            // while the player is paused.
            notificationBuilder.setOngoing(getRingtonePlayer().isPlaying())
            notificationBuilder.setContentIntent(pendingIntent)
            val notificationManager = getNotificationManager()
            notificationManager.notify(101, notificationBuilder.build())
        }
    }

    fun updateNotification() {
        try {
            if (this::notificationBuilder.isInitialized) {
                // Order matters: the session is updated first, then the ongoing flag and
                // play/pause button, and the repost comes last. Any exception leaves the previous
                // notification in place.
                updateMediaSession()
                notificationBuilder.setOngoing(getRingtonePlayer().isPlaying())
                updatePlayPauseAction()
                val notificationManager = getNotificationManager()
                notificationManager.notify(101, notificationBuilder.build())
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error MusicNotify updateNotification -> ${e.message}")
        }
    }

    /**
     * Changes only the builder, so the result shows after the next build. onDone runs even when
     * the builder does not exist yet.
     */
    fun updateMetadata(onDone: (() -> Unit)? = null) {
        if (this::notificationBuilder.isInitialized) {
            val metadata = getRingtonePlayer().getMediaMetadata()
            var title: CharSequence? = metadata?.getText(MediaMetadataCompat.METADATA_KEY_TITLE)
            // If the metadata has no title, the current ringtone's name is used. An empty result
            // is not set, so the previous title stays.
            if (title == null) title = getRingtonePlayer().getCurrentRingtone()?.name
            if (!title.isNullOrEmpty()) notificationBuilder.setContentTitle(title)
            val artist = metadata?.getText(MediaMetadataCompat.METADATA_KEY_ARTIST)
            // An empty or "<unknown>" artist is replaced by the app name.
            if (artist.isNullOrEmpty() || artist == "<unknown>") {
                notificationBuilder.setContentText(service.getString(R.string.app_name))
            } else {
                notificationBuilder.setContentText(artist)
            }
        }
        onDone?.invoke()
    }
}
