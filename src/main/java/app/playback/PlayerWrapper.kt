/*
 * Plays one audio URI at a time through a focus-aware ExoPlayer whose network reads pass through a
 * shared on-disk cache, and reports prepared, completed and error events to a PlaybackCallback.
 * The init block builds the player and a data source chain in which local URIs are opened directly
 * and others through the cache with a fixed HTTP factory upstream. loadAndPlay stops the player,
 * builds a progressive source for the new URI and starts it; PlayerListener then turns state
 * changes into callbacks, using duration as a once-per-load marker. The companion holds the
 * process-wide cache, HTTP factory and a background scope whose preload jobs warm the cache with
 * the first bytes of a URL.
 */
package app.playback


import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build

import androidx.media.AudioAttributesCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

import app.crc.CrcHelper

import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch


class PlayerWrapper(
    private val callback: PlaybackCallback?
) {
    /**
     * Marker for the current load: -1 until the first STATE_READY after loadAndPlay, then the
     * player's duration in milliseconds.
     */
    private var duration = -1
    private val mediaSourceFactory: DataSource.Factory
    /**
     * Declared as ExoPlayer, so setAudioFocusListener casts back to AudioFocusPlayer to reach its
     * listener setter.
     */
    val player: ExoPlayer
    private val playerListener: PlayerListener = PlayerListener()

    /**
     * Long milliseconds narrowed to Int, whose range covers up to 2,147,483,647 ms, about 24.8
     * days.
     */
    fun getPosition(): Int = player.currentPosition.toInt()

    fun getPlayerDuration(): Int = player.duration.toInt()

    /**
     * Every state other than STATE_READY counts as buffering.
     */
    fun isBuffering(): Boolean = player.playbackState != Player.STATE_READY

    fun isPlaying(): Boolean = player.isPlaying

    /**
     * Routed through setPlayWhenReady, which requests focus only when playing.
     */
    fun pause() {
        player.playWhenReady = false
    }

    fun release() {
        player.release()
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    // Sets the audio focus listener.
    fun setAudioFocusListener(audioFocusChangeListener: AudioFocusListener) {
        (player as? AudioFocusPlayer)?.setFocusListener(audioFocusChangeListener)
    }

    // Loads and plays audio from the specified path.
    fun loadAndPlay(audioPath: String?) {
        // Reset first so the new item's first STATE_READY stores its duration and fires onPrepared
        // again.
        duration = -1
        player.stop()
        // Removed here and added back as the last step, so repeated calls never register the
        // listener twice.
        player.removeListener(playerListener)
        val mediaItem =
            MediaItem
                .Builder()
                .setUri(Uri.parse(audioPath))
                .build()
        // Building the MediaSource directly makes the player read through mediaSourceFactory, not
        // the DefaultMediaSourceFactory given to the builder.
        val mediaSource =
            ProgressiveMediaSource
                .Factory(mediaSourceFactory)
                .createMediaSource(mediaItem)

        player.setMediaSource(mediaSource)
        player.prepare()
        // Both this line and play() reach AudioFocusPlayer.setPlayWhenReady(true); once the first
        // request is granted, the second finds hasFocus true and skips the system call.
        player.playWhenReady = true
        player.play()
        player.addListener(playerListener)
    }

    fun play() {
        player.playWhenReady = true
    }

    /**
     * Calls come from PlayerListener: onPrepared at most once per load, onCompletion only with a
     * positive stored duration, onError with the player's error.
     */
    interface PlaybackCallback {
        fun onPrepared()

        fun onCompletion()

        fun onError(error: PlaybackException?)
    }

    private inner class PlayerListener : Player.Listener {
        // Monitors the playback state.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    // Later STATE_READY reports within the same load do not repeat onPrepared.
                    if (duration == -1) {
                        // Example: a 30-second file stores 30000, which later lets STATE_ENDED
                        // send onCompletion.
                        duration = getPlayerDuration()
                        callback?.onPrepared()
                    }
                }
                Player.STATE_ENDED -> {
                    // Completion needs a positive duration, so STATE_ENDED before any STATE_READY
                    // report, or with a duration read as 0 or less, reports nothing.
                    if (duration > 0) {
                        callback?.onCompletion()
                    }
                }
            }
        }

        // Notifies when the playing state changes.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // Runs on both start and stop, so the notification is refreshed on every play or
            // pause; a null session callback skips the refresh.
            val ringtonePlayer = MainApp.getInstance().ringtonePlayer.get()
            ringtonePlayer.getSessionCallback()?.updateNotification()
        }

        // Reports any player errors encountered.
        override fun onPlayerError(error: PlaybackException) {
            callback?.onError(error)
        }
    }

    companion object {
        // Singleton instance for the media cache used for audio playback caching.
        private val mediaCacheLazy: Lazy<SimpleCache> =
            lazy {
                createMediaCache()
            }

        // Creates the media cache used for audio playback caching.
        fun createMediaCache(): SimpleCache {
            // Every call builds a new SimpleCache over the same folder; the library allows one
            // live instance per folder, so other code reads mediaCache instead.
            val databaseProvider =
                StandaloneDatabaseProvider(
                    MainApp.getInstance()
                )
            val downloadDirectory =
                File(
                    MainApp.getInstance().cacheDir,
                    "media_cache"
                )
            // LRU eviction caps the folder at 104857600 bytes, that is 100 × 1024 × 1024 or 100
            // MiB, dropping least recently used spans first.
            val evictor = LeastRecentlyUsedCacheEvictor(104857600L)
            return SimpleCache(downloadDirectory, evictor, databaseProvider)
        }

        // Singleton instance for the HTTP data source factory used for audio playback caching.
        private val httpFactoryLazy =
            lazy {
                createHttpFactory()
            }

        // Creates the HTTP data source factory used for audio playback caching.
        fun createHttpFactory(): DefaultHttpDataSource.Factory {
            val factory =
                DefaultHttpDataSource
                    .Factory()
                    .setUserAgent("User-Agent" + System.getProperty("http.agent"))
                    .setConnectTimeoutMs(15000)
                    .setReadTimeoutMs(15000)
                    .setAllowCrossProtocolRedirects(true)
            // Built once, when the lazy factory is first read, so these header values go unchanged
            // with every later playback and preload request from it.
            val extraHeaders =
                hashMapOf(
                    "AppID" to AppSessionMng.getInstance().apiKey,
                    "deviceID" to CrcHelper.getStringCRC32(Build.MODEL),
                    "mobileID" to MainApp.getMobileId()
                )
            factory.setDefaultRequestProperties(extraHeaders)
            return factory
        }

        // Public accessor for media cache.
        val mediaCache: SimpleCache
            get() = mediaCacheLazy.value

        // Public accessor for HTTP data source factory.
        val httpFactory: HttpDataSource.Factory
            get() = httpFactoryLazy.value

        // Checks if the specified media URL has more than 10 KB cached.
        private fun hasCachedBytes(url: String): Boolean {
            if (url.isEmpty()) return false

            val spans = mediaCache.getCachedSpans(url)
            if (spans.isEmpty()) return false

            val cachedBytes = spans.sumOf { it.length }
            // Spans are keyed by the URL string, matching the key CacheDataSource derives from a
            // URI. Example: spans of 8192 and 4096 sum to 12288, above 10240, so preload is
            // skipped; one 8192-byte span is not enough.
            return cachedBytes > 10240L
        }

        // Coroutine scope for preloading operations.
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // Sets of URLs and jobs for preloading operations.
        private val preloadingUrls: MutableSet<String> = Collections.synchronizedSet(HashSet())
        /**
         * The synchronized wrappers guard single calls, while iteration must hold the map's lock
         * as cancelPreloads does; finished jobs stay here until cancelPreloads clears them.
         */
        private val preloadJobs: MutableMap<String, Job> = Collections.synchronizedMap(HashMap())

        // Builds the media cache and the HTTP factory ahead of the first load.
        fun ensureInitialized() {
            // Reading each property forces its lazy value, so cache disk and database setup
            // happens here rather than on the first PlayerWrapper or preload.
            mediaCache
            httpFactory
        }

        // Cancels all preloading operations.
        fun cancelPreloads() {
            AppLogger.logInfo("OptimizePlayer ---> Canceling all preloads...")
            // Cancellation is cooperative, so a job already reading may run on; its finally block
            // still removes its URL and closes its source.
            synchronized(preloadJobs) {
                preloadJobs.values.forEach { it.cancel() }
                preloadJobs.clear()
            }
            preloadingUrls.clear()
        }

        // Preloads the specified media URL.
        fun preload(
            url: String,
            name: String
        ) {
            if (url.isEmpty()) return

            // Only URLs past the cache check and still reading are in this set, so a call arriving
            // while an earlier job is queued or checking the cache passes this test.
            if (preloadingUrls.contains(url)) {
                AppLogger.logInfo("OptimizePlayer ---> Return preload because in progress: $name")
                return
            }

            // That earlier job, or a finished one, is cancelled and replaced, keeping one recorded
            // job per URL.
            preloadJobs[url]?.cancel()

            val job =
                scope.launch {
                    if (hasCachedBytes(url)) {
                        AppLogger.logInfo("OptimizePlayer ---> Preload skipped: $name")
                        return@launch
                    }
                    preloadingUrls.add(url)
                    AppLogger.logInfo("OptimizePlayer ---> Preload RINGTONE: $name url: $url")
                    var cacheDataSource: CacheDataSource? = null
                    try {
                        // Position 0 and length -1 ask for the resource from its start with no set
                        // end; the null key lets the cache key come from the URI.
                        val dataSpec =
                            DataSpec(
                                Uri.parse(url),
                                0,
                                -1L,
                                null
                            )
                        val upstreamFactory = httpFactory
                        // A CacheDataSource built with a cache writes what it reads from the HTTP
                        // upstream into that cache, which is what fills it here.
                        cacheDataSource =
                            CacheDataSource
                                .Factory()
                                .setCache(mediaCache)
                                .setUpstreamDataSourceFactory(upstreamFactory)
                                .createDataSource()
                        val buffer = ByteArray(8192)
                        var totalRead = 0L

                        cacheDataSource.open(dataSpec)

                        // Example: a 20000-byte file reads 8192, 8192 and 3616 before -1 ends the
                        // loop; since a read can return less than a full buffer, the total can
                        // pass 65536 by under 8192.
                        while (totalRead < 65536L) {
                            val bytesRead = cacheDataSource.read(buffer, 0, buffer.size)
                            if (bytesRead == -1) break
                            totalRead += bytesRead.toLong()
                        }
                        AppLogger.logInfo("OptimizePlayer ---> Preload success: $name")
                    } catch (e: Exception) {
                        AppLogger.logDebug("OptimizePlayer ---> Preload failed $name: ${e.message}")
                    } finally {
                        // Removed on every outcome, so a failed or finished URL can be preloaded
                        // again.
                        preloadingUrls.remove(url)
                        try {
                            cacheDataSource?.close()
                        } catch (e: Exception) {
                            AppLogger.logDebug("OptimizePlayer ---> Error closing cacheDataSource: ${e.message}")
                        }
                    }
                }
            preloadJobs[url] = job
        }
    }

    init {
        val application = MainApp.getInstance()
        val dataSourceFactory = DefaultMediaSourceFactory(MainApp.getInstance())
        val audioManager =
            MainApp
                .getInstance()
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioAttributes =
            AudioAttributesCompat.Builder()
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .build()

        // In order: keep at least 3000 ms buffered, at most 50000 ms, start after 1000 ms, and
        // resume after a rebuffer once 2000 ms is buffered.
        val loadControl =
            DefaultLoadControl
                .Builder()
                .setBufferDurationsMs(
                    3000,
                    50000,
                    1000,
                    2000
                ).build()

        val mainExoPlayer =
            ExoPlayer
                .Builder(application)
                .setMediaSourceFactory(dataSourceFactory)
                .setLoadControl(loadControl)
                .build()

        // Wrapping here means every playWhenReady write through player passes the focus request in
        // AudioFocusPlayer.
        player = AudioFocusPlayer(audioAttributes, audioManager, mainExoPlayer)

        // Reads through the media cache with the HTTP factory upstream; flag 2 ignores the cache on errors.
        val cacheDataSourceFactory =
            CacheDataSource
                .Factory()
                .setCache(mediaCache)
                .setUpstreamDataSourceFactory(httpFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // DefaultDataSource opens local schemes such as file and content itself and hands others,
        // such as http and https, to the cache factory.
        mediaSourceFactory = DefaultDataSource.Factory(application, cacheDataSourceFactory)
    }
}
