/*
 * Wraps one required boolean; as a plain class it has no generated equals or copy.
 */
package events

class DialogShowState(val isShow: Boolean)
