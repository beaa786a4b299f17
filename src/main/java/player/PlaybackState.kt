package player

/** How often the ringtone on show has been played; a page change in the detail starts it again. */
object PlaybackState {
    var playCount = 0

    fun reset() {
        playCount = 0
    }
}
