/*
 * Holds a single read-only boolean; instances compare by identity, not by their contents.
 */
package events

class OkState(val isOk: Boolean)
