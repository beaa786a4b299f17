/*
 * Callback through which focus changes reach playback code; false means lost.
 */
package app.playback

interface AudioFocusListener {
    fun onAudioFocusChanged(gainFocus: Boolean)
}
