/*
 * As a data class, two instances with equal type values compare equal and hash alike.
 */
package events

data class ReloadAdsEvent(val type: Int) {
    companion object
}
