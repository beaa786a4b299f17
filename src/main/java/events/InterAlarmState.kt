/*
 * Pairs two required booleans, and both are public read-only properties.
 */
package events

class InterAlarmState(val isShowInter: Boolean, val isExploreAlarm: Boolean)
