/*
 * Wraps a single read-only boolean that must be given at construction, since it has no default
 * value.
 */
package events

class BackPressState(val isBackPress: Boolean)
