/*
 * Subclasses supply a fixed list of analytics event name strings.
 */
package analytics.events

abstract class EventNames {
    abstract val eventNames: List<String>

    companion object
}
