/*
 * Has the same shape as ShowState but is a distinct type, so neither can be assigned to the other.
 */
package events

class ShowStatus(val isShow: Boolean)
