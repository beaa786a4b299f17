/*
 * Holds a single required boolean, exposed read-only as isShow, with no default.
 */
package events

class ShowState(val isShow: Boolean)
