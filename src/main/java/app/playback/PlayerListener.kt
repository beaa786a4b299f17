/*
 * Callbacks through which a ringtone player reports preparing, playing, pausing, resuming,
 * progress, completion, errors and the end of list playback.
 */
package app.playback

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

interface PlayerListener {
    fun onResetPlayer()
    fun onProgress(progress: Int)
    fun onBeforePlay(ringName: String?)
    fun onPlay(ringtone: Ringtone?)
    fun onFinishListPlay()
    fun onError()
    fun onComplete()
    fun onPauseRingtone()
    fun onResumeRingtone()
    fun onPrepared(ringName: String?)
    fun onPrepareComplete()
}
