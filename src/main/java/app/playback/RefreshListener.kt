/*
 * A single callback that asks the listener to refresh a list for the given id.
 */
package app.playback

interface RefreshListener {
    fun onRefreshList(id: String)
}
