package listener

/**
 * A page's play/pause button: toggles the page's ringtone or starts it.
 */
interface PlayPauseAction {
    fun playPause()
}
