/*
 * Plays ringtones, alone or from a queue, on top of PlayerWrapper. It turns PlayerWrapper's
 * prepared, completion and error callbacks into PlayerState changes and into calls on two
 * PlayerListener slots. Each play request goes through startSession, which stops the current item,
 * picks a downloaded file, content uri or remote url, and loads it; onPrepared then starts a
 * ticker that reports progress every half second. On completion, playInUi and the session play
 * mode decide whether playback moves on by shuffle order, by queue order or not at all. Headset,
 * Bluetooth, noisy-audio and media-button broadcasts use the same play, pause and skip paths.
 * attachService must run before any playback, because the receivers, media session and
 * notification all live on the PlayerService.
 */
package app.playback

import androidx.media3.common.PlaybackException
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.util.AndroidRuntimeException
import android.view.KeyEvent
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alarm.RingtoneDao
import app.config.StorageConfig
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.audio.PlayerService
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.tp.inappbilling.utils.postDelayed
import events.RingtoneUiItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import monitoring.MetricsLoggerHelper
import org.greenrobot.eventbus.EventBus

/**
 * Receives PlayerWrapper's playback callbacks. It holds all shared playback state (current
 * ringtone, queue, shuffle order, UI mode), so every public method reads and changes the same
 * fields.
 */
class RingtonePlayer(
    private val appSessionApp: AppSessionApp,
    private val tpMetricsLoggerHelper: MetricsLoggerHelper
) : PlayerWrapper.PlaybackCallback {

    companion object {
        /**
         * Delay between progressTicker runs; each run posts itself again with this delay for as
         * long as the duration is known.
         */
        private const val PROGRESS_INTERVAL_MS = 500L
    }

    /**
     * COUNTING1 to COUNTING3 all count as a running countdown: isCountingDown, playRingtone and
     * pauseCountdown test for any of the three.
     */
    enum class PlayerState {
        INIT, PREPARE, READY, PLAY, PAUSE, PAUSE_BUFFERING,
        COMPLETE, RESET, RELEASE, COUNTING1, COUNTING2, COUNTING3
    }

    /**
     * The JvmName getter and setter keep the generated accessors from clashing with the getState()
     * and setState() functions declared below, which would otherwise have the same JVM signatures.
     */
    @get:JvmName("currentPlayerState")
    @set:JvmName("assignPlayerState")
    var state: PlayerState? = null
        private set
    /**
     * Set by onCompletion and cleared by each new session or restart; stopPlayer reads it so a
     * play that ran to the end is not recorded a second time.
     */
    private var completed = false
    /**
     * Allows one retry per session: startSession clears it and onError sets it before the single
     * fallback attempt.
     */
    private var retried = false
    /**
     * Holds one of listMode, detailMode or backgroundMode; advanceAfterCompletion picks what
     * follows the end of a track from it.
     */
    private var playInUi = "list"
    /**
     * Renamed for the JVM so the getter does not clash with getCurrentRingtone(); stopPlayer and
     * resetOnError set it back to null.
     */
    @get:JvmName("currentRingtoneValue")
    var currentRingtone: Ringtone? = null
        private set
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Passes this object as the callback, so onPrepared, onCompletion and onError below are
     * invoked by the wrapper.
     */
    private val player = PlayerWrapper(this)
    private var primaryListener: PlayerListener? = null
    private var secondaryListener: PlayerListener? = null
    @get:JvmName("sessionCallbackValue")
    var sessionCallback: PlaybackNotifier? = null
        private set
    private var queueListener: RefreshListener? = null
    /**
     * The list object is never replaced: setQueue and playList clear it and refill it, so it never
     * shares storage with a caller's list.
     */
    private var queue: MutableList<Ringtone> = mutableListOf()
    /**
     * A shuffled permutation of queue indices; randomIndex is the position already played within
     * it, and -1 means none yet.
     */
    private var randomOrder: List<Int> = emptyList()
    private var randomIndex = -1
    /**
     * Index of the playing item in queue. playList sets it to -1 when the ringtone is not in the
     * filtered list, so a following skip forward starts at 0.
     */
    private var queueIndex = 0
    private var collectionMode = false
    private var mediaMetadata: MediaMetadataCompat? = null
    /**
     * lateinit and set only by attachService; code that may run earlier checks isInitialized or
     * relies on an enclosing catch.
     */
    private lateinit var playerService: PlayerService
    private var countDownTimer: CountDownTimer? = null
    private var audioSessionId = 0
    private lateinit var playerReceiver: RingtonePlayer.PlayerReceiver
    private var foreground = false
    /**
     * Reports progress and posts itself again while duration is at least one second. Example:
     * duration 30000 and position 12500 give 12 of 30 seconds, so progress 40. A duration under
     * 1000 ms makes totalSec 0, so it reports 0 and stops rescheduling. A negative duration
     * reports 0 without rescheduling.
     */
    private val progressTicker: Runnable =
        Runnable {
            val current = player.getPosition()
            val duration = player.getPlayerDuration()
            if (duration < 0) {
                primaryListener?.onProgress(0)
                secondaryListener?.onProgress(0)
            } else {
                val currentSec = current / 1000
                val totalSec = duration / 1000
                if (totalSec != 0) {
                    // Near completion - notify finish early
                    if (duration - current < 3000) {
                        primaryListener?.onPrepareComplete()
                        secondaryListener?.onPrepareComplete()
                    }
                    currentRingtone?.currentPosition = current
                    val progress = currentSec * 100 / totalSec
                    if (totalSec > 0) {
                        primaryListener?.onProgress(progress)
                        // The secondary listener is given the raw position in milliseconds, not
                        // the percentage the primary listener gets.
                        secondaryListener?.onProgress(player.getPosition())
                    }
                    mainHandler.postDelayed(progressTicker, PROGRESS_INTERVAL_MS)
                } else {
                    primaryListener?.onProgress(0)
                    secondaryListener?.onProgress(0)
                }
            }
        }
    private var snapshot: Ringtone? = null
    private var resumeAfterFocus = false
    @get:JvmName("listModeValue")
    val listMode = "list"
    @get:JvmName("detailModeValue")
    val detailMode = "detail"
    @get:JvmName("backgroundModeValue")
    val backgroundMode = "background"
    private var queueReplaced = false

    /**
     * Starting in INIT lets the first startSession skip stopPlayer, since nothing has been loaded
     * yet.
     */
    init {
        this.setState(RingtonePlayer.PlayerState.INIT)
    }

    /**
     * Used only outside detail and background modes. SHUFFLE follows randomOrder; PLAY_ALL moves
     * one step along the queue and signals the end of the list; any other mode moves on only when
     * collection mode is on, and otherwise playback stays finished.
     */
    private fun handleCompletion() {
        val mode = this.appSessionApp.getPlayMode()
        AppLogger.logInfo("RT-3301 >>> onCompletion: Mode=$mode, isCollection=$collectionMode")

        when {
            mode == AppConstants.PlayMode.SHUFFLE -> {
                AppLogger.logInfo("RT-3301 >>>>>>>>>>>>> onCompletion Mp3 call randomNext")
                playRandomNext()
            }

            mode == AppConstants.PlayMode.PLAY_ALL -> {
                AppLogger.logInfo("RT-3301 >>>>>>>>>>>>> onCompletion Mp3 call SkipPlayAll")
                skipInQueue(true)
            }

            else -> {
                AppLogger.logInfo("RT-3301 >>>>>>>>>>>>> onCompletion Mp3 normal, isInListCollectionOrCate: $collectionMode")
                if (this.collectionMode) {
                    this.skipInQueue(true)
                }
            }
        }
    }

    /**
     * Replaces whatever is loaded with newRingtone. The position is saved only while in PLAY, and
     * the player is stopped unless still in INIT. If canPlayRingtone refuses the ringtone, the
     * method ends there with the old item already stopped and currentRingtone left null. An empty
     * source or any exception reports onError to both listeners.
     */
    private fun startSession(newRingtone: Ringtone, newCallback: PlayerListener?) {
        AppLogger.logInfo("RingtonePlayer FIX >>>>>>>>>>> newSession")
        try {
            // Cancels background preloads before the new load begins.
            PlayerWrapper.cancelPreloads()
            if (this.state == PlayerState.PLAY) {
                this.currentRingtone?.currentPosition = this.player.getPosition()
            }
            if (this.state != PlayerState.INIT) {
                AppLogger.logInfo("RingtonePlayer FIX >>>>>>>>>>> stop")
                // stopPlayer records a partial play, sets state RESET and clears currentRingtone,
                // so the new ringtone is assigned only after this.
                this.stopPlayer()

                this.primaryListener?.onResetPlayer()
                this.secondaryListener?.onResetPlayer()
            }

            if (this.appSessionApp.canPlayRingtone(newRingtone, false)) {
                this.currentRingtone = newRingtone
                // The primary listener is swapped only when the ringtone is accepted; a refused
                // request leaves the previous listener in place.
                this.primaryListener = newCallback
                // Each new session gets a fresh retry, whatever happened to the previous one.
                this.retried = false

                newCallback?.onBeforePlay(newRingtone.name)
                this.secondaryListener?.onBeforePlay(newRingtone.name)

                val (resolvedUrl, isLocal) = resolvePlaybackSource(newRingtone)

                if (resolvedUrl.isNotEmpty()) {
                    AppLogger.logDebug("NewSessionLog --> Play Mode: ${if (isLocal) "Offline" else "Online"} - URL/URI: $resolvedUrl")
                    this.player.loadAndPlay(resolvedUrl)
                    // The loading flag is set only for remote http sources; onPrepared clears it,
                    // and so does the final onError.
                    if (!isLocal && resolvedUrl.startsWith("http")) {
                        newRingtone.setLoadingRing(true)
                    }
                    this.setState(PlayerState.PREPARE)
                    completed = false
                    // Reads playerService, so attachService must already have run; otherwise the
                    // lateinit access throws and the catch below reports an error.
                    this.updateMediaSession()
                } else {
                    AppLogger.logDebug("NewSessionLog --> Cannot play: URL is null or empty")
                    this.notifyError()
                }
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithTag("RingtonePlayer", e, "newSession error")
            this.notifyError()
        }
    }

    private fun notifyError() {
        primaryListener?.onError()
        secondaryListener?.onError()
    }

    /**
     * Background mode moves to the next queue item only while the app is not in the foreground,
     * and detail mode never moves on by itself. Every other value goes through handleCompletion.
     */
    private fun advanceAfterCompletion() {
        if (playInUi == backgroundMode) {
            val app = MainApp.getInstance()
            if (app != null && app.isAppForeground) return
            skipTrack(true)
        } else if (playInUi == detailMode) {
            return
        } else {
            handleCompletion()
        }
    }

    /**
     * Unregisters from both the context and LocalBroadcastManager, because registerReceivers may
     * have used either one. The context call throws IllegalArgumentException for a receiver not
     * registered there, and that case is only logged.
     */
    fun unregisterReceivers() {
        if (!::playerReceiver.isInitialized) return
        try {
            this.playerService.applicationContext.unregisterReceiver(this.playerReceiver)
        } catch (e: IllegalArgumentException) {
            AppLogger.logDebug("unregisterReceiver: ${e.message}")
        }
        LocalBroadcastManager.getInstance(this.playerService.applicationContext)
            .unregisterReceiver(this.playerReceiver)
    }

    private fun registerReceivers() {
        // Drops any earlier receiver first, so repeated attachService calls never leave two
        // receivers handling the same broadcast.
        unregisterReceivers()
        this.playerReceiver = PlayerReceiver()
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG)
        filter.addAction(Intent.ACTION_MEDIA_BUTTON)
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        try {
            // On API 34 and later a context-registered receiver must state whether it is exported,
            // so the three-argument overload is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.playerService.applicationContext.registerReceiver(
                    this.playerReceiver,
                    filter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                this.playerService.applicationContext.registerReceiver(this.playerReceiver, filter)
            }
        } catch (e: AndroidRuntimeException) {
            // If the platform registration throws, the receiver is registered with
            // LocalBroadcastManager instead. That only delivers broadcasts sent inside this
            // process, so system headset and Bluetooth events would not arrive.
            e.printStackTrace()
            val localBroadcastManager = LocalBroadcastManager.getInstance(this.playerService.applicationContext)
            localBroadcastManager.registerReceiver(this.playerReceiver, filter)
        }
    }

    /**
     * Removes the ticker before posting it again so only one progress loop runs. It sets
     * playWhenReady on the underlying player as well as calling play.
     */
    private fun startPlayback() {
        this.mainHandler.removeCallbacks(this.progressTicker)
        this.player.play()
        this.setState(PlayerState.PLAY)
        this.player.player.playWhenReady = true
        this.currentRingtone?.currentPosition = this.player.getPosition()
        this.primaryListener?.onPlay(this.currentRingtone)
        this.secondaryListener?.onPlay(this.currentRingtone)
        this.mainHandler.post(this.progressTicker)
    }

    // Returns the source to play and whether it is a local file or content uri
    private fun resolvePlaybackSource(ringtone: Ringtone): Pair<String, Boolean> {
        // A missing online flag counts as online.
        val online = ringtone.isOnline ?: true
        // Looks for a downloaded copy whenever the file is blank or the item is marked online. A
        // copy that is found overwrites ringtone.file and marks the ringtone offline, which
        // changes the shared object.
        val isOnline = if (ringtone.file.isNullOrBlank() || online) {
            val resolvedFile = resolveLocalFile(ringtone)
            if (resolvedFile != null) {
                ringtone.file = resolvedFile
                ringtone.isOnline = false
                false
            } else {
                online
            }
        } else {
            online
        }

        val localPath = ringtone.file

        if (!localPath.isNullOrBlank()) {
            // A content uri is returned as local before the online flag is checked.
            if (localPath.startsWith("content://")) {
                return Pair(localPath, true)
            }

            val file = File(localPath)
            val localExists = try {
                // Zero-length files count as missing, and any exception from the file checks
                // counts as not existing.
                file.exists() && file.length() > 0
            } catch (e: Exception) {
                false
            }
            AppLogger.logInfo("NewSessionLog Check Local Path: $localPath | Exists: $localExists, isOnline: $isOnline, url: ${ringtone.url}")
            if (localExists && !isOnline) {
                // On Android 10 and later a uri from CommonUtils.getRingtoneUri is tried first; if
                // that gives null, a plain file uri is used when the file is readable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val ctx = MainApp.getInstance().applicationContext
                    val mediaUri = CommonUtils.getRingtoneUri(ctx, localPath)
                    if (mediaUri != null) {
                        return Pair(mediaUri.toString(), true)
                    }
                }
                if (file.canRead()) {
                    return Pair(Uri.fromFile(file).toString(), true)
                }
            }
        }

        AppLogger.logInfo("NewSessionLog Play Online Mode")

        // Only urls beginning with http are used as they are; any other non-empty value is treated
        // as a path relative to the selected storage host.
        val finalUrl = if (!ringtone.url.isNullOrBlank() && ringtone.url!!.startsWith("http")) {
            ringtone.url ?: ""
        } else {
            if (!ringtone.url.isNullOrEmpty()) {
                StorageConfig.selectStoragePath("") + ringtone.url
            } else {
                ""
            }
        }

        return Pair(finalUrl, false)
    }

    /**
     * Builds the expected file name from the ringtone name and the RINGTONE type's short name. It
     * checks the public Ringtones directory first, then the app's own external Ringtones
     * directory. Empty files are skipped, and null means neither directory has a usable copy.
     */
    private fun resolveLocalFile(ringtone: Ringtone): String? {
        val fileName = CommonUtils.buildFileName(
            ringtone.name,
            RingSetType(RingSetType.RingType.RINGTONE).getShortName()
        )
        val publicDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), fileName)
        if (publicDir.exists() && publicDir.length() > 0) {
            AppLogger.logInfo("NewSessionLog Resolved downloaded file from public dir: ${publicDir.absolutePath}")
            return publicDir.absolutePath
        }

        val appDir = MainApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
        val appFile = appDir?.let { File(it, fileName) }
        if (appFile != null && appFile.exists() && appFile.length() > 0) {
            AppLogger.logInfo("NewSessionLog Resolved downloaded file from app dir: ${appFile.absolutePath}")
            return appFile.absolutePath
        }
        return null
    }

    /**
     * Called once per session from onError. It prefers url over path, puts fallbackHost in front
     * of any value that is not http, and passes fallbackHost to ServerUrls.setStorage, which
     * changes the storage for later requests too. With neither url nor path it resets with an
     * error. With no current ringtone it does nothing.
     */
    private fun retryPlayback() {
        val ringtoneInfo = this.currentRingtone
        if (ringtoneInfo != null) {
            var url: String? =
                if (!ringtoneInfo.url.isNullOrEmpty()) ringtoneInfo.url else ringtoneInfo.path
            if (!url.isNullOrEmpty()) {
                if (!url.startsWith("http")) {
                    url = StorageConfig.fallbackHost + url
                }
                ServerUrls.getInstance().setStorage(StorageConfig.fallbackHost)
                AppLogger.logInfo("Retry play ringtone with: $url")
                this.player.loadAndPlay(url)
            } else {
                this.resetOnError()
            }
        }
    }

    /**
     * Maps audio-route changes to playback: an unplug, a Bluetooth disconnect or a noisy-audio
     * event pauses, and a plug-in or Bluetooth connect resumes when not playing. Exceptions are
     * printed and ignored, so a bad broadcast cannot crash the receiver.
     */
    private inner class PlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action
                if (action != null) {
                    when (action) {
                        AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                            val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
                            if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                                this@RingtonePlayer.pauseTransient()
                            } else if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED && !this@RingtonePlayer.isPlaying()) {
                                this@RingtonePlayer.playPause()
                            }
                        }

                        AudioManager.ACTION_HEADSET_PLUG -> {
                            // For ACTION_HEADSET_PLUG, the "state" extra is 0 when a headset is
                            // unplugged and 1 when one is plugged in; -1 marks a missing extra and
                            // is ignored.
                            val state = intent.getIntExtra("state", -1)
                            if (state == 0) {
                                this@RingtonePlayer.pauseTransient()
                            } else if (state == 1 && !this@RingtonePlayer.isPlaying()) {
                                this@RingtonePlayer.playPause()
                            }
                        }

                        AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                            if (this@RingtonePlayer.isPlaying()) {
                                this@RingtonePlayer.pauseTransient()
                            }
                        }

                        BluetoothDevice.ACTION_ACL_CONNECTED -> {
                            // Resuming through playPause restarts the session if the player is
                            // still buffering.
                            if (!this@RingtonePlayer.isPlaying()) {
                                this@RingtonePlayer.playPause()
                            }
                        }

                        BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                            this@RingtonePlayer.pauseTransient()
                        }

                        Intent.ACTION_MEDIA_BUTTON -> {
                            val handled = this@RingtonePlayer.handleMediaButton(intent)
                            if (handled) {
                                // RESULT_OK tells the sender the key was consumed.
                                this.resultCode = Activity.RESULT_OK
                            }
                        }
                    }
                }

                // Aborting an ordered broadcast, such as a media button broadcast, stops
                // lower-priority receivers from also handling it.
                if (this.isOrderedBroadcast) {
                    this.abortBroadcast()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when the key changed playback. PLAY acts only when paused, PAUSE and STOP
     * only when playing, and both simply toggle. NEXT and PREVIOUS are ignored unless something is
     * playing.
     */
    fun handleMediaButton(intent: Intent): Boolean {
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            ?: return false
        // Only ACTION_DOWN is handled, so each press acts once and not again on key up.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false
        } else {
            when (keyEvent.getKeyCode()) {
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    if (!this.isPlaying()) {
                        this.playPause()
                        return true
                    }
                }

                KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    if (this.isPlaying()) {
                        this.playPause()
                        return true
                    }
                }

                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    this.playPause()
                    return true
                }

                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    return if (this.isPlaying()) {
                        // Media buttons skip through skipTrack, which rebuilds the queue through
                        // playList and posts a UI event. Completion uses skipInQueue instead.
                        this.skipTrack(true)
                        true
                    } else {
                        false
                    }
                }

                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    return if (this.isPlaying()) {
                        this.skipTrack(false)
                        true
                    } else {
                        false
                    }
                }
            }

            return false
        }
    }

    /**
     * Stops the ticker, sets RESET, reports the error and forgets the current ringtone. Unlike
     * stopPlayer, it neither pauses the player nor records the play.
     */
    private fun resetOnError() {
        this.mainHandler.removeCallbacks(this.progressTicker)
        this.setState(RingtonePlayer.PlayerState.RESET)
        this.primaryListener?.onError()
        this.secondaryListener?.onError()
        this.currentRingtone = null
    }

    /**
     * Example: a three-item queue may give [2, 0, 1]; with randomIndex at -1, playRandomNext then
     * plays 2, 0 and 1, and after that reports onFinishListPlay. An empty queue keeps the old
     * order.
     */
    fun resetRandomOrder() {
        if (queue.isNotEmpty()) {
            randomOrder = queue.indices.shuffled()
            randomIndex = -1
        }
    }

    fun isRetried(): Boolean = retried

    fun isCountingDown(): Boolean {
        val state = this.state
        return state == PlayerState.COUNTING1 || state == PlayerState.COUNTING2 || state == PlayerState.COUNTING3
    }

    /**
     * Two ringtones match only when the current id is not null and equal; with nothing playing the
     * answer is always false.
     */
    fun isCurrentRingtone(ringtoneInfo: Ringtone): Boolean {
        val currentId = this.currentRingtone?.id
        return currentId != null && currentId == ringtoneInfo.id
    }

    fun isPlaying(): Boolean {
        // Any exception from the wrapper is treated as not playing, so callers such as the
        // broadcast receiver can use it without their own try.
        return try {
            this.player.isPlaying()
        } catch (e: Exception) {
            false
        }
    }

    fun isCollectionMode(): Boolean = this.collectionMode

    /**
     * Does nothing unless playing. If the player is in an illegal state, the player is stopped and
     * both listeners get onError.
     */
    fun pausePlayback() {
        try {
            if (this.player.isPlaying()) {
                this.player.pause()
                this.setState(PlayerState.PAUSE)
                this.mainHandler.removeCallbacks(this.progressTicker)
                this.primaryListener?.onPauseRingtone()
                this.secondaryListener?.onPauseRingtone()
            }
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error RingtonePlayer pause: ${e.message}")
            this.stopPlayer()
            this.primaryListener?.onError()
            this.secondaryListener?.onError()
        }
    }

    fun pauseIfPlaying() {
        if (this.isPlaying()) {
            this.pausePlayback()
        }
    }

    /**
     * A request for the current ringtone toggles play and pause; anything else starts a new
     * session. When ids are empty, the file paths must match too. Example: two items with id ""
     * and different files start a new session.
     */
    fun playOrToggle(ringtone: Ringtone, callback: PlayerListener) {
        val currentRing = currentRingtone
        val shouldToggle = currentRing != null && currentRing.id == ringtone.id
        if (shouldToggle && (currentRing.id.length != 0 || currentRing.file == ringtone.file)) {
            this.playPause()
        } else {
            this.startSession(ringtone, callback)
        }
    }

    /**
     * Toggles the current item. While buffering, it restarts the session for the same ringtone
     * with the same primary listener instead of resuming. Any failure resets with an error.
     */
    fun playPause() {
        try {
            if (this.player.isPlaying()) {
                // Player is playing → pause it
                this.player.pause()
                this.setState(PlayerState.PAUSE)
                this.mainHandler.removeCallbacks(this.progressTicker)
                this.primaryListener?.onPauseRingtone()
                this.secondaryListener?.onPauseRingtone()
            } else {
                // Still buffering: restart the session for the current ringtone
                if (this.player.isBuffering()) {
                    this.countDownTimer?.cancel()
                    val currentRingtone = this.currentRingtone
                    if (currentRingtone != null) {
                        this.startSession(currentRingtone, this.primaryListener)
                    } else {
                        this.resetOnError()
                    }
                } else {
                    // Resume playback
                    this.player.play()
                    this.mainHandler.post(this.progressTicker)
                    this.setState(PlayerState.PLAY)
                    this.primaryListener?.onResumeRingtone()
                    this.secondaryListener?.onResumeRingtone()
                }
            }
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("Error RingtonePlayer playPause: ${e.message}")
            this.resetOnError()
        } catch (e: Exception) {
            AppLogger.logDebug("Unknown error in playPause: ${e.message}")
            this.resetOnError()
        }
    }

    /**
     * Replays the snapshot taken by snapshotRingtone through playList with the current queue. It
     * then posts a RingtoneUiItem with the audio session id. It does nothing until a snapshot
     * exists.
     */
    fun publishCurrentRingtone() {
        val current = snapshot
        if (current != null) {
            this.playList(this.queue, current, null, inUI = this.playInUi)
            EventBus.getDefault().post(RingtoneUiItem(current, this.playInUi, this.audioSessionId))
        }
    }

    fun playRandomNext() {
        if (randomOrder.isEmpty()) {
            secondaryListener?.onFinishListPlay()
            return
        }
        // Moves one step along the shuffled order and ends the list when the order runs out.
        // Example: with 3 entries and randomIndex 2, the next index 3 is out of range, so
        // onFinishListPlay is sent.
        val nextRandomIdx = randomIndex + 1
        if (nextRandomIdx < randomOrder.size) {
            randomIndex = nextRandomIdx
            playQueueIndex(randomOrder[nextRandomIdx])
        } else {
            secondaryListener?.onFinishListPlay()
        }
    }

    /**
     * Plays the queue item at position using the primary listener and the current UI mode, then
     * asks queueListener to refresh. A position out of range is only clamped into queueIndex, and
     * nothing is played.
     */
    fun playQueueIndex(position: Int) {
        AppLogger.logInfo("RT-3301 RingtonePlayer random, queueRingtones: ${this.queue.size}, position: $position")
        if (queue.isNotEmpty()) {
            if (position < 0) {
                queueIndex = 0
            } else if (position >= queue.size) {
                queueIndex = queue.size - 1
            } else {
                queueIndex = position
                val ring = queue[position]
                playRingtone(
                    ringtone = ring,
                    callback = primaryListener,
                    restartIfPlaying = false,
                    inui = playInUi
                )
                queueListener?.onRefreshList(ring.id)
            }
        }
    }

    /**
     * At shuffle position 0 or -1 there is nothing earlier, so the call does nothing.
     */
    fun playRandomPrevious() {
        if (randomOrder.isEmpty()) return
        val currentIdx = randomIndex
        val prevRandomIdx = currentIdx - 1
        AppLogger.logInfo("RT-3301 RandomPreview: Pointer=$currentIdx -> $prevRandomIdx")
        if (prevRandomIdx >= 0) {
            randomIndex = prevRandomIdx
            playQueueIndex(randomOrder[prevRandomIdx])
        }
    }

    fun clearListeners() {
        secondaryListener = null
        queueListener = null
    }

    /**
     * seekTo also posts a UI event for queue[queueIndex], and startPlayback then restarts the
     * ticker from position 0.
     */
    fun restartPlayback() {
        this.completed = false
        this.resumeAfterFocus = true
        this.seekTo(0L)
        this.startPlayback()
    }

    /**
     * The first error in a session triggers one retry from the fallback host. A second error
     * clears the loading flag and resets with onError.
     */
    override fun onError(error: PlaybackException?) {
        if (!retried) {
            retried = true
            retryPlayback()
            return
        }

        currentRingtone?.apply {
            setLoadingRing(false)
            loadingTime = 0
        }

        resetOnError()
        error?.printStackTrace()
        AppLogger.logDebug("Error RingtonePlayer >>>> Player get error: $error")
    }

    /**
     * The seek is applied before the UI event. If queue is empty or queueIndex is -1, the lookup
     * throws, and the catch only logs it, so the seek still takes effect.
     */
    fun seekTo(position: Long) {
        try {
            player.seekTo(position)
            EventBus.getDefault().post(RingtoneUiItem(queue[queueIndex], this.playInUi))
        } catch (e: Exception) {
            AppLogger.logInfo("Error ringtonePlayer seekTo: ${e.message}")
        }
    }

    fun setAudioSessionId(id: Int) {
        this.audioSessionId = id
    }

    fun setAudioFocusListener(audioFocusChangeListener: AudioFocusListener) {
        player.setAudioFocusListener(audioFocusChangeListener)
    }

    fun setQueueListener(callback: RefreshListener) {
        this.queueListener = callback
    }

    fun setPrimaryListener(callback: PlayerListener?) {
        this.primaryListener = callback
    }

    fun setSecondaryListener(callback: PlayerListener?) {
        this.secondaryListener = callback
    }

    /**
     * Must run before any playback. It keeps the service, uses the service's notification manager
     * as the session callback unless one is already set, registers the receivers and sets up the
     * media session.
     */
    fun attachService(playerService: PlayerService) {
        this.playerService = playerService
        if (sessionCallback == null) {
            sessionCallback = playerService.getMusicNotificationManager()
        }
        registerReceivers()
        playerService.setupMediaSession()
    }

    /**
     * Set from outside to say whether the service is already in the foreground;
     * startForegroundService and stopPlaybackService read it.
     */
    fun setOngoing(ongoing: Boolean) {
        this.foreground = ongoing
    }

    fun setPlayInUi(inUi: String) {
        this.playInUi = inUi
    }

    /**
     * Cancels a running countdown before a new session. A null ringtone does only that and leaves
     * playInUi unchanged. restartIfPlaying is accepted but not read.
     */
    fun playRingtone(
        ringtone: Ringtone?,
        callback: PlayerListener?,
        restartIfPlaying: Boolean = false,
        inui: String
    ) {
        val state = this.state
        if (state == PlayerState.COUNTING1 || state == PlayerState.COUNTING2 || state == PlayerState.COUNTING3) {
            this.countDownTimer?.cancel()
        }
        if (ringtone != null) {
            this.playInUi = inui
            this.startSession(ringtone, callback)
        }
    }

    fun setCollectionMode(playAll: Boolean) {
        this.collectionMode = playAll
    }

    /**
     * Replaces the queue contents and builds a new shuffle order for them; queueIndex is left
     * unchanged.
     */
    fun setQueue(listRing: List<Ringtone>) {
        queue.clear()
        queue.addAll(listRing)
        resetRandomOrder()
    }

    /**
     * The notification is refreshed only for PLAY, PAUSE and COMPLETE, and the refresh happens
     * before the new state is stored.
     */
    fun setState(state: PlayerState?) {
        if (state == PlayerState.PLAY || state == PlayerState.PAUSE || state == PlayerState.COMPLETE) {
            this.sessionCallback?.updateNotification()
        }
        this.state = state
    }

    /**
     * Pauses the player when it is playing. While buffering it only marks PAUSE_BUFFERING, so
     * onPrepared can apply the pause later. It tells listeners.
     */
    fun pauseTransient() {
        // While buffering nothing can be paused yet, so only PAUSE_BUFFERING is recorded and
        // onPrepared applies the pause. Listeners get onPauseRingtone even when neither branch
        // changed anything.
        if (player.isBuffering()) {
            this.setState(PlayerState.PAUSE_BUFFERING)
        } else if (this.isPlaying()) {
            this.player.pause()
            this.setState(PlayerState.PAUSE)
            this.mainHandler.removeCallbacks(this.progressTicker)
        }
        this.primaryListener?.onPauseRingtone()
        this.secondaryListener?.onPauseRingtone()
    }

    /**
     * Moves one step along the queue and plays the item through playList, which filters and
     * reloads the queue, then posts a UI event. At either end the index is only clamped and
     * nothing plays. Example: queue size 3, index 2, next gives 3, so the index stays 2 and
     * playback does not move.
     */
    fun skipTrack(isNext: Boolean) {
        AppLogger.logInfo("RT-3301 RingtonePlayer skip, queueRingtones: ${this.queue.size}, isNext: $isNext")
        if (queue.isNotEmpty()) {
            var tempIndex = this.queueIndex
            if (isNext) {
                tempIndex += 1
            } else {
                tempIndex -= 1
            }
            AppLogger.logInfo("RT-3301 RingtonePlayer skip111, tempIndex: $tempIndex")
            if (tempIndex < 0) {
                this.queueIndex = 0
            } else {
                val currentSize = queue.size
                AppLogger.logInfo("RT-3301 RingtonePlayer skip 222, currentSize: $currentSize")
                if (currentSize > 0) {
                    AppLogger.logInfo("RT-3301 RingtonePlayer skip 333, tempIndex: $tempIndex, currentSize: $currentSize ")
                    if (tempIndex >= currentSize) {
                        this.queueIndex = currentSize - 1
                    } else {
                        this.queueIndex = tempIndex
                        val ring = queue[tempIndex]
                        this.playList(
                            ringtoneList = queue,
                            ringtone = ring,
                            callback = this.primaryListener,
                            restartIfPlaying = false,
                            inUI = playInUi
                        )
                        EventBus.getDefault().post(RingtoneUiItem(ring, this.playInUi, this.audioSessionId))
                    }
                }
            }
        }
    }

    /**
     * Drops native ad, loading and alarm placeholder entries before filling the queue. The item is
     * found with indexOf, which uses Ringtone's equals, and -1 means it is not in the filtered
     * list. The shuffle order is not rebuilt here.
     */
    fun playList(
        ringtoneList: List<Ringtone>,
        ringtone: Ringtone?,
        callback: PlayerListener?,
        restartIfPlaying: Boolean = false,
        inUI: String
    ) {
        val filtered = ringtoneList.filter { it.name != "NativeAd" && it.id != "LoadingItemNameId" && it.id != "view_alarm_id" }
        queueReplaced = false
        queue.clear()
        queue.addAll(filtered)
        queueIndex = if (ringtone != null) filtered.indexOf(ringtone) else -1
        this.playRingtone(ringtone, callback, restartIfPlaying, inUI)
    }

    /**
     * Like skipTrack, but it plays the item directly and refreshes queueListener. Stepping past
     * the last item clamps the index and sends onFinishListPlay. Example: with 3 items at index 2,
     * next keeps index 2 and reports the end of the list.
     */
    fun skipInQueue(isNext: Boolean) {
        AppLogger.logInfo("RT-3301 RingtonePlayer skip, queueRingtones: ${this.queue.size}, isNext: $isNext")
        if (queue.isNotEmpty()) {
            var tempIndex = this.queueIndex
            if (isNext) {
                tempIndex += 1
            } else {
                tempIndex -= 1
            }
            if (tempIndex < 0) {
                this.queueIndex = 0
            } else {
                if (tempIndex >= queue.size) {
                    this.queueIndex = queue.size - 1
                    this.secondaryListener?.onFinishListPlay()
                } else {
                    this.queueIndex = tempIndex
                    val ring = queue[tempIndex]
                    this.playRingtone(
                        ringtone = ring,
                        callback = this.primaryListener,
                        restartIfPlaying = false,
                        inui = playInUi
                    )
                    queueListener?.onRefreshList(ring.id)
                }
            }
        }
    }

    /**
     * Starts the service through ContextCompat only while not yet in the foreground. Otherwise it
     * just refreshes the notification. Without attachService it logs and returns.
     */
    fun startForegroundService() {
        if (!::playerService.isInitialized) {
            AppLogger.logDebug("startForeground failed: mPlayerService is not initialized")
            return
        }
        if (!this.foreground) {
            try {
                val intent = Intent(this.playerService, PlayerService::class.java)
                ContextCompat.startForegroundService(this.playerService, intent)
            } catch (exception: Exception) {
                AppLogger.logDebug("startForegroundService failed: ${exception.message}")
            }
        } else {
            this.sessionCallback?.updateNotification()
        }
    }

    /**
     * Records the full play, with the position set to the duration, and stores it through the DAO.
     * It then sets COMPLETE and stops the ticker. The listener calls and the move to the next item
     * run in a delayed post. Finally it asks the service for a wake lock, but only once
     * attachService has run.
     */
    override fun onCompletion() {
        completed = true
        currentRingtone?.let { ringtone ->
            ringtone.currentPosition = ringtone.duration

            var playedRingtone: Ringtone? = null

            // The played item is saved on the IO dispatcher only if recordPlayback's callback
            // supplied one.
            MainScope().launch(Dispatchers.Default) {
                tpMetricsLoggerHelper.recordPlayback(ringtone, playInUi) { sessionItem ->
                    sessionItem.createdDate = System.currentTimeMillis()
                    sessionItem.isRecentPlay = true
                    playedRingtone = sessionItem
                }

                withContext(Dispatchers.IO) {
                    playedRingtone?.let {
                        MainApp.getInstance().ringtoneDao.get().upsertRingtone(it)
                    }
                }
            }
        }
        this.setState(PlayerState.COMPLETE)
        this.mainHandler.removeCallbacks(this.progressTicker)
        postDelayed {
            AppLogger.logInfo(">>>>>>>>>>>>> onCompletion Mp3")
            resumeAfterFocus = false
            this.primaryListener?.onComplete()
            this.secondaryListener?.onComplete()

            AppLogger.logInfo(">>>>>>>>>>>>> onCompletion Mp3 playInUi: $playInUi")
            this.advanceAfterCompletion()
        }
        try {
            if (::playerService.isInitialized) {
                this.playerService.acquireWakeLock()
            }
        } catch (e: UninitializedPropertyAccessException) {
            AppLogger.logDebug(e.message)
        } catch (e: Exception) {
            AppLogger.logDebug(e.message)
        }
    }

    /**
     * If a pause was requested while buffering (PAUSE_BUFFERING), listeners first get onPlay, and
     * a playing player is then paused through playPause. Otherwise it starts the ticker, sets
     * PLAY, clears the loading flag and stores the real duration on the ringtone.
     */
    override fun onPrepared() {
        AppLogger.logInfoWithTag("RingtonePlayer", ">>>>>>>>>>>>> OnPrepared")
        this.primaryListener?.onPrepared(this.currentRingtone?.name)
        this.secondaryListener?.onPrepared(this.currentRingtone?.name)
        if (this.state == PlayerState.PAUSE_BUFFERING) {
            this.setState(PlayerState.PLAY)
            this.primaryListener?.onPlay(this.currentRingtone)
            this.secondaryListener?.onPlay(this.currentRingtone)
            if (this.isPlaying()) {
                this.playPause()
                return
            }
        }
        this.mainHandler.post(this.progressTicker)
        this.setState(PlayerState.PLAY)
        this.currentRingtone?.let {
            it.setLoadingRing(false)
            it.duration = this.player.getPlayerDuration()
            this.primaryListener?.onPlay(it)
            this.secondaryListener?.onPlay(it)
        }
    }

    /**
     * Stores the position and duration on the current ringtone. If the track did not complete, it
     * records a partial play in the background. It then pauses rather than releases the player,
     * sets RESET and clears currentRingtone. Any exception falls back to resetOnError.
     */
    fun stopPlayer() {
        try {
            AppLogger.logInfoWithTag("RingtonePlayer", ">>>> Stop Player, isCompleted: $completed")
            currentRingtone?.let { ringtone ->
                ringtone.currentPosition = player.getPosition()
                ringtone.duration = player.getPlayerDuration()
                if (!completed) {
                    var playedRingtone: Ringtone? = null

                    MainScope().launch(Dispatchers.Default) {
                        AppLogger.logInfoWithTag(
                            "RingtonePlayer",
                            "AlarmR1 >>>> record play"
                        )
                        tpMetricsLoggerHelper.recordPlayback(ringtone, playInUi) { sessionItem ->
                            sessionItem.createdDate = System.currentTimeMillis()
                            sessionItem.isRecentPlay = true
                            playedRingtone = sessionItem
                        }

                        withContext(Dispatchers.IO) {
                            playedRingtone?.let {
                                MainApp.getInstance().ringtoneDao.get().upsertRingtone(it)
                            }
                        }
                    }
                }
            }
            player.pause()
            mainHandler.removeCallbacks(progressTicker)
            this.setState(PlayerState.RESET)
            this.primaryListener?.onResetPlayer()
            this.secondaryListener?.onResetPlayer()
            currentRingtone = null
        } catch (e: IllegalStateException) {
            AppLogger.logDebug("IllegalStateException in RingtonePlayer stop(): ${e.message}")
            this.resetOnError()
        } catch (e: Exception) {
            AppLogger.logDebug("Unknown error in RingtonePlayer stop(): ${e.message}")
            this.resetOnError()
        }
    }

    fun getPosition(): Int {
        return this.player.getPosition()
    }

    /**
     * Only cancels the timer and tells listeners to pause; the COUNTING state itself is left as it
     * is.
     */
    fun pauseCountdown() {
        val state = this.state
        if (state == PlayerState.COUNTING1 || state == PlayerState.COUNTING2 || state == PlayerState.COUNTING3) {
            this.countDownTimer?.cancel()
            this.primaryListener?.onPauseRingtone()
            this.secondaryListener?.onPauseRingtone()
        }
    }

    fun getCurrentRingtone(): Ringtone? {
        return this.currentRingtone
    }

    /**
     * Unlike stopPlayer, it does nothing while paused or buffering, so a paused item stays
     * current.
     */
    fun stopIfPlaying() {
        if (this.isPlaying()) {
            this.stopPlayer()
        }
    }

    fun getDuration(): Int {
        return this.player.getPlayerDuration()
    }

    /**
     * Always stops the player. With an attached service and stopPlayback true, it leaves the
     * foreground, removes the notification and stops the service. When fromFocus is true, the
     * service is kept running. fromUser is not read.
     */
    fun stopPlaybackService(
        stopPlayback: Boolean,
        fromUser: Boolean,
        fromFocus: Boolean
    ) {
        stopPlayer()
        try {
            if (::playerService.isInitialized && stopPlayback) {
                if (this.foreground) {
                    ServiceCompat.stopForeground(this.playerService, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    this.foreground = false
                }
                this.sessionCallback?.cancelNotification()
                if (!fromFocus) {
                    this.playerService.stopSelf()
                }
            }
        } catch (e: Exception) {
            AppLogger.logDebug("stopPlaybackService error: ${e.message}")
        }
    }

    fun getBackgroundMode(): String = this.backgroundMode

    /**
     * Keeps a copy so later changes to the playing ringtone do not affect what
     * publishCurrentRingtone replays.
     */
    fun snapshotRingtone() {
        val ringtone = this.currentRingtone
        if (ringtone != null) {
            this.snapshot = ringtone.copy()
        }
    }

    fun getDetailMode(): String = this.detailMode

    fun getCurrentUi(): String = this.playInUi

    /**
     * Publishes title, url and a fixed icon to the service's media session. It then makes sure the
     * service is in the foreground and refreshes the notification after the metadata update. It
     * does nothing without a current ringtone, and it needs attachService to have run.
     */
    fun updateMediaSession() {
        val mediaMetadataBuilder = MediaMetadataCompat.Builder()
        val ringtoneInfo = this.currentRingtone
        if (ringtoneInfo != null) {
            val title = ringtoneInfo.name
            mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            // The artist and subtitle fields are filled with a fixed "<unknown>" value.
            mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "<unknown>")
            mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "<unknown>")
            mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, ringtoneInfo.url)
            val defaultIcon = ContextCompat.getDrawable(this.playerService, R.drawable.background_finger)
            val iconBitmap = defaultIcon?.toBitmap()
            mediaMetadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, iconBitmap)
            this.mediaMetadata = mediaMetadataBuilder.build()
            val mediaSession = this.playerService.mediaSession
            mediaSession?.setMetadata(this.mediaMetadata)
            this.startForegroundService()
            this.sessionCallback?.let { callback -> callback.updateMetadata { callback.updateNotification() } }
        }
    }

    fun getListMode(): String = this.listMode

    fun getMediaMetadata(): MediaMetadataCompat? = this.mediaMetadata

    fun getSessionCallback(): PlaybackNotifier? = this.sessionCallback
    /**
     * Returns the same field as getCurrentState(); the two functions are interchangeable.
     */
    fun getState(): PlayerState? = this.state

    fun getCurrentState(): PlayerState? = this.state
}
