/*
 * Holds one immutable boolean; as a plain class, two instances compare by reference, not by value.
 */
package events

class ConnectedState(val isConnected: Boolean)
